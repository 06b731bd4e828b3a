/*
 * Has no layout of its own. Once the location permission is held, it takes the newest last known
 * fix and stores it in the application's Model. It then turns the fix into an address line with
 * the Geocoder and writes that line into the delivery address field. Every path through
 * useLocation, and a denied permission, ends in finish().
 */
package seldaza.seldaza.mapdetails;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import seldaza.seldaza.Fragments.DeliveryOption_Fragment;
import seldaza.seldaza.activity.Model;

import java.util.List;
import java.util.Locale;

/**
 * Puts the device's current location into the checkout's delivery address. No map is drawn: the
 * last known location is turned into an address line by the Geocoder. The location permission is
 * asked for first when it has not been granted.
 */
public class MapsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            useLocation();
        } else {
            // The answer arrives in onRequestPermissionsResult, which does not look at the request
            // code.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the request is interrupted, counts as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            useLocation();
        } else {
            Toast.makeText(this, "The current location needs the location permission", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    private void useLocation() {
        Model model = (Model) getApplicationContext();
        Location location = null;
        try {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // Only enabled providers are asked, and the fix with the latest time wins; a network
            // fix taken after the last GPS fix is preferred over it.
            for (String provider : locationManager.getProviders(true)) {
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null && (location == null || last.getTime() > location.getTime())) {
                    location = last;
                }
            }
        } catch (SecurityException e) {
            // Thrown if the permission is missing at this call; location then stays null and the
            // activity finishes below.
            e.printStackTrace();
        }
        if (location == null) {
            Toast.makeText(this, "Current location is not available", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // Model keeps the coordinates both as doubles and as strings, and locationFetched is set
        // even if no address is found afterwards.
        model.lat = location.getLatitude();
        model.longi = location.getLongitude();
        model.m_currentLatitude = String.valueOf(model.lat);
        model.m_currentLongitude = String.valueOf(model.longi);
        model.locationFetched = true;
        // Cleared first, so a failed or empty geocoder lookup leaves an empty address rather than
        // an earlier one.
        model.address = "";
        try {
            List<Address> addresses = new Geocoder(this, Locale.getDefault()).getFromLocation(model.lat, model.longi, 1);
            if (addresses != null && addresses.size() > 0) {
                Address found = addresses.get(0);
                StringBuilder line = new StringBuilder();
                // getMaxAddressLineIndex is -1 when the address has no lines, which leaves the
                // text empty; two lines A and B become "A, B".
                for (int i = 0; i <= found.getMaxAddressLineIndex(); i++) {
                    line.append(i > 0 ? ", " : "").append(found.getAddressLine(i));
                }
                model.address = line.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (model.address.equals("")) {
            Toast.makeText(this, "No address found for the current location", Toast.LENGTH_LONG).show();
        } else if (DeliveryOption_Fragment.ed_deliverysaddress != null) {
            DeliveryOption_Fragment.ed_deliverysaddress.setText(model.address);
        }
        finish();
    }
}
