/*
 * Application subclass holding mutable values for the whole process; SplashActivity casts the
 * application context to it and stores the access and version codes there.
 */
package seldaza.seldaza.activity;

import android.app.Application;

public class Model extends Application {

    public String	urlselected = "http://www.site.example";
    public String 	accesscode = "0";
    public int		versioncode = 0;

    /**
     * Returns the base URL held in urlselected.
     */
    public String getURL() {
        return urlselected;
    }
    public  String [] countryArrayGlobal = {};
    public  String []stateArrayGlobal = {};
    public  String []cityArrayGlobal = {};

	public double lat = 0.0, longi = 0.0;
	public String facebook = "", twitter = "", googleplus = "";
	public Boolean countryFlag = false, stateFlag = false, cityFlag = false, socialmediaflag = false, gpsFlag = false, pushFlag = false , listing = false;
	public String address = "", depflag = "", infoimage = null, m_currentLatitude = "", m_currentLongitude = "";
	public Boolean locationFetched = false;
}
