/*
 * Stores the app's user, session and purchase settings as strings in one private SharedPreferences
 * file named "settings". Every instance setter opens an editor, puts one string under its key
 * constant and commits; every instance getter returns the stored string or "" when the key is
 * absent. Instances built from any Context share the same file, so a value written through one
 * instance is read back through another. Passwords are the one value changed before storage: they
 * are kept as Base64 text of their SHA-256 digest. The static getters return key and file names,
 * not stored values.
 */
package seldaza.seldaza.Utilities;

import android.content.Context;
import android.content.SharedPreferences;

import seldaza.seldaza.Parser.Base64;

import java.security.MessageDigest;

public class AppUtils {
    /**
     * Each constant is the key of one stored value; renaming a string leaves values already saved
     * under the old key unreadable by the new getters.
     */
    private static final String PatientID = "patientid";
    private static final String FROMSPLASH = "FROMSPLASH";
    private static final String DEVICEID = "DEVICEID";
    private static final String Loginstatus = "Loginstatus";
    private static final String Loginuserid= "Loginid";
    private static final String Loginusername= "username";
    private static final String Searchuserid= "searchid";
    private static final String Searchname= "searchname";
    private static final String Searchprofpic= "searchpic";
    private static final String Likeflag= "likeflag";
    private static final String Showupmenu= "menu";
    private static final String Upgrade= "upgrade";

    /**
     * Upgradenew's key "upgradene" differs from Upgrade's "upgrade", so the two setters keep
     * separate values.
     */
    private static final String Upgradenew= "upgradene";
    private static final String Taskup= "taskupgrade";
    private static final String Advamount= "advmount";
    private static final String Advpromocode= "advpromocode";
    private static final String Alertwo= "alertwo";

    private static final String Alertone= "alertone";
    /**
     * The two notification ids are public ints, not preference keys, and hold different values.
     */
    public static final int NOTIFICATION_ID_BIG_IMAGE = 101;
    /**
     * File name passed to getSharedPreferences; getSharedPrefs exposes it so other code can open
     * the same file directly.
     */
    private static final String SHARED_PREFS = "settings";
    public static final int NOTIFICATION_ID = 100;
    private static final String Latitude = "Latitude";
    private static final String Longitude = "Longitude";

    private static final String PhoneNum = "number";
    private static final String Password = "password";
    private static final String Email = "email";
    private static final String Name = "name";
    private static final String Dob = "dob";
    private static final String Country = "countrycode";
    private static final String ImageId = "imageid";
    private static final String FLAG = "flag";
    private static final String HOSPID = "hospid";

    private static final String DATETIME = "datetime";

    private static final String Hospital = "position";
    private static final String CityPosition = "cposition";
    private static final String bookingamt ="bookamt";

    private static final String bookingtruefalse = "bookingtruefalse";
    private static final String GCMID = "gcmid";
    /**
     * Reassigned by each setter before use, so no pending edit carries over from one call to the
     * next.
     */
    private SharedPreferences.Editor edit;
    /**
     * Opened once in the constructor and read by every getter.
     */
    private SharedPreferences prefs;

    /**
     * MODE_PRIVATE keeps the file readable only by this app; the Context is used only here and not
     * stored.
     */
    public AppUtils(Context context) {
        prefs = context
                .getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Like every setter, commit() writes synchronously, so the call returns only after the file is
     * saved and blocks the calling thread meanwhile.
     */
    public void setadvpromocode(String id) {
        System.out.println("Loginuserid setted is==" + id);
        edit = prefs.edit();
        edit.putString(Advpromocode, id);
        edit.commit();
    }
    /**
     * Like the other instance getters, returns "" when nothing was stored, so an unset key and a
     * stored empty string look the same to callers.
     */
    public String getadvpromocode() {
        System.out.println("Loginuserid getting===" + Advpromocode);
        return prefs.getString(Advpromocode, "");
    }
    public void setupgrade(String id) {
        System.out.println("Loginuserid setted is==" + id);
        edit = prefs.edit();
        edit.putString(Upgrade, id);
        edit.commit();
    }
    public String getUpgrade() {
        System.out.println("Loginuserid getting===" + Upgrade);
        return prefs.getString(Upgrade, "");
    }

    public void setupgradenew(String id) {
        System.out.println("Loginuserid setted is==" + id);
        edit = prefs.edit();
        edit.putString(Upgradenew, id);
        edit.commit();
    }
    public String getUpgradenew() {
        System.out.println("Loginuserid getting===" + Upgrade);
        return prefs.getString(Upgradenew, "");
    }
    public void setadvamount(String id) {
        System.out.println("Loginuserid setted is==" + id);
        edit = prefs.edit();
        edit.putString(Advamount, id);
        edit.commit();
    }
    public String getadvamount() {
        System.out.println("Loginuserid getting===" + Advamount);
        return prefs.getString(Advamount, "");
    }

    public void settaskupgrade(String id) {
        System.out.println("Loginuserid setted is==" + id);
        edit = prefs.edit();
        edit.putString(Taskup, id);
        edit.commit();
    }
    public String gettaskupgrade() {
        System.out.println("Loginuserid getting===" + Advamount);
        return prefs.getString(Taskup, "");
    }
    public void setshowupmenu(String id) {
        System.out.println("Loginuserid setted is==" + id);
        edit = prefs.edit();
        edit.putString(Showupmenu, id);
        edit.commit();
    }
    public String getshowupmenu() {
        System.out.println("Loginuserid getting===" + Advamount);
        return prefs.getString(Showupmenu, "");
    }
    /**
     * Despite the name the value is stored and returned as a string, with "" until set.
     */
    public void setSplashBool(String value) {
        System.out.println("Loginstatus setted is==" + value);
        edit = prefs.edit();
        edit.putString(FROMSPLASH, value);
        edit.commit();
    }
    /**
     * The key is the literal "someDetail", not one of the constants; reading it back needs the
     * same literal with getSharedPreferences(getSharedPrefs(), ...).
     */
    public void setSomeDetail(String value) {
        edit = prefs.edit();
        edit.putString("someDetail", value);
        edit.commit();
    }
    public String getSplashBool() {
        System.out.println("Loginstatus getting");
        return prefs.getString(FROMSPLASH, "");
    }
    public void setDeviceID(String value) {
        System.out.println("Loginstatus setted is==" + value);
        edit = prefs.edit();
        edit.putString(DEVICEID, value);
        edit.commit();
    }
    public String getDeviceID() {
        System.out.println("Loginstatus getting");
        return prefs.getString(DEVICEID, "");
    }
    public void setFlag(String value) {
        System.out.println("flag setted is==" + value);
        edit = prefs.edit();
        edit.putString(FLAG, value);
        edit.commit();
    }
    public String getFlag() {
        System.out.println("flag getting");
        return prefs.getString(FLAG, "");
    }

    public void setLoginstatus(String value) {
        System.out.println("Loginstatus setted is==" + value);
        edit = prefs.edit();
        edit.putString(Loginstatus, value);
        edit.commit();
    }
    public String getLoginstatus() {
        System.out.println("Loginstatus getting");
        return prefs.getString(Loginstatus, "");
    }
    /**
     * An empty stored id is how Utilities.callfunctionforcart decides the user is logged out, so
     * storing "" here makes that check treat the user as logged out.
     */
    public void setLoginuserid(String id) {
        System.out.println("Loginuserid setted is==" + id);
        edit = prefs.edit();
        edit.putString(Loginuserid, id);
        edit.commit();
    }
    public String getLoginuserid() {
        System.out.println("Loginuserid getting===" + Loginuserid);
        return prefs.getString(Loginuserid, "");
    }
    /**
     * Stored under "username", separate from the id key "Loginid".
     */
    public void setLoginusername(String id) {
        System.out.println("Loginuserid setted is==" + id);
        edit = prefs.edit();
        edit.putString(Loginusername, id);
        edit.commit();
    }
    public String getLoginusername() {
        System.out.println("Loginuserid getting===" + Loginuserid);
        return prefs.getString(Loginusername, "");
    }

    /**
     * Writes key "position" (constant Hospital); setHospitalId writes "hospid", so the two
     * hospital setters and their getters hold independent values.
     */
    public void setHospId(String id) {
        edit = prefs.edit();
        edit.putString(Hospital, id);
        edit.commit();
    }

    public String getHospId() {
        return prefs.getString(Hospital, "");
    }

    /**
     * No instance getter reads this key; getBookingtruefalse returns the key name, not this value.
     */
    public void setBookingtruefalse(String id) {
        System.out.println("review position setted is==" + id);
        edit = prefs.edit();
        edit.putString(bookingtruefalse, id);
        edit.commit();
    }

    public void setBookingamt(String id) {
        System.out.println("review position setted is==" + id);
        edit = prefs.edit();
        edit.putString(bookingamt, id);
        edit.commit();
    }

    /**
     * Reads key "cposition"; returns "" until something writes that key.
     */
    public String getCityId() {
        System.out.println("Loginuserid getting===" + Loginuserid);
        return prefs.getString(CityPosition, "");
    }

    public void setGCMID(String id) {
        edit = prefs.edit();
        edit.putString(GCMID, id);
        edit.commit();
    }
    public String getGCMId() {
        return prefs.getString(GCMID, "");
    }

    /**
     * Stores the string as given; no date format is parsed or checked.
     */
    public void setCurrentDateTime(String date) {
        edit = prefs.edit();
        edit.putString(DATETIME, date);
        edit.commit();
    }
    public String getCurrentDateTime() {
        return prefs.getString(DATETIME, "");
    }

    public void setHospitalId(String hospId) {
        edit = prefs.edit();
        edit.putString(HOSPID, hospId);
        edit.commit();
    }

    public String getHospitalId() {
        return prefs.getString(HOSPID, "");
    }

    public void setName(String name) {
        edit = prefs.edit();
        edit.putString(Name, name);
        edit.commit();
    }

    public String getName() {
        return prefs.getString(Name, "");
    }

    public String getDob() {
        return prefs.getString(Dob, "");
    }
    public String getPatientID() {
        return prefs.getString(PatientID, "");
    }
    public void setPatientID(String pid) {
        edit = prefs.edit();
        edit.putString(PatientID, pid);
        edit.commit();
    }
    public String getAlertone() {
        return prefs.getString(Alertone, "");
    }
    public void setAlertone(String pone) {
        edit = prefs.edit();
        edit.putString(Alertone, pone);
        edit.commit();
    }
    public String getCountry() {
        return prefs.getString(Country, "");
    }
    public void setCountry(String pone) {
        edit = prefs.edit();
        edit.putString(Country, pone);
        edit.commit();
    }
    public String getAlertwo() {
        return prefs.getString(Alertwo, "");
    }
    public void setAlertwo(String ptwo) {
        edit = prefs.edit();
        edit.putString(Alertwo, ptwo);
        edit.commit();
    }

    public void setDob(String dob) {
        edit = prefs.edit();
        edit.putString(Dob, dob);
        edit.commit();
    }

    public void setTelephone(String telephone) {
        edit = prefs.edit();
        edit.putString(PhoneNum, telephone);
        edit.commit();
    }

    public String getTelephone() {
        return prefs.getString(PhoneNum, "");
    }

    public void setEmail(String id) {
        edit = prefs.edit();
        edit.putString(Email, id);
        edit.commit();
    }

    public String getEmail() {
        return prefs.getString(Email, "");
    }

    public void setPassword(String password) {
        edit = prefs.edit();
        // Only a SHA-256 digest is kept, so the password itself is never written to the preferences.
        try {
            // SHA-256 always yields 32 bytes whatever the password length, and the same password
            // always gives the same stored text, so a check must hash the candidate the same way
            // and compare the strings.
            edit.putString(Password, Base64.encodeBytes(MessageDigest.getInstance("SHA-256").digest(password.getBytes("UTF-8"))));
        } catch (Exception e) {
            // A null password throws NullPointerException and lands here like a digest or encoding
            // failure; nothing is put, commit still runs, and any earlier digest stays in place.
            e.printStackTrace();
        }
        edit.commit();
    }

    /** The digest that setPassword stored, not the password. */
    public String getPassword() {
        return prefs.getString(Password, "");
    }

    /**
     * Returns the key string "bookamt", not the amount saved by setBookingamt; the amount is read
     * with getSharedPreferences(getSharedPrefs(), MODE_PRIVATE).getString(getBookingamt(), "").
     */
    public static String getBookingamt() {
        return bookingamt;
    }

    /**
     * Likewise returns the key "bookingtruefalse", not the stored flag.
     */
    public static String getBookingtruefalse() {
        return bookingtruefalse;
    }

    public static String getSharedPrefs() {
        return SHARED_PREFS;
    }
}
