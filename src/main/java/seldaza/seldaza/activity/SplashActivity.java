/*
 * Shows a full-screen splash and opens HomeActivity, with extra S set to S, 3 s later through
 * delayIntentHandler. Meanwhile GetVersion fetches the version from the web service off the main
 * thread and copies the parsed access and version codes into the Model application object. On the
 * first run, onResume listens for the registrationComplete broadcast; when it arrives, the
 * activity shows the stored registration id and restarts the 3 s wait. Push broadcasts only record
 * their message. Receivers are registered in onResume and removed in onPause.
 */
package seldaza.seldaza.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import seldaza.seldaza.Parser.Parser;
import seldaza.seldaza.R;
import seldaza.seldaza.Utilities.NotificationUtils;
import seldaza.seldaza.connection.NetworkInformation;
import seldaza.seldaza.connection.WebServices;

public class SplashActivity extends AppCompatActivity {

    private static final String TAG = SplashActivity.class.getSimpleName();
    SharedPreferences prefs = null;
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    String txtRegId, txtMessage;
    /**
     * flag is passed to HomeActivity as extra S.
     */
    String flag = "S", accesscode;
    /**
     * Static, so every GetVersion run shares it; each run clears it before fetching.
     */
    static String parserResp = "";
    ProgressDialog pDialog;
    static String response ;
    Model model;
    int versioncode;
    GetVersion getVersion;
    InputMethodManager imm;
    private Boolean neterror = false;
    /** Holds the one pending launch of HomeActivity. */
    private final Handler launchHandler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so makefullscreen runs first.
        makefullscreen();
        setContentView(R.layout.splash);
        // The cast holds only while Model is the application class of this app.
        model = (Model) getApplicationContext();
        getVersion = new GetVersion();
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED | InputMethodManager.SHOW_IMPLICIT, 0);
        delayIntentHandler();

        prefs = this.getSharedPreferences(
                "eatfresh.eatfresh", Context.MODE_PRIVATE);

        /**
         * Broadcast receiver callback notifications
         */
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {

                // checking for type intent filter
                if (intent.getAction().equals("registrationComplete")) {
                    displayFirebaseRegId();
                    delayIntentHandler();


                } else if (intent.getAction().equals("pushNotification")) {

                    // new push notification is received
                    String message = intent.getStringExtra("message");
                    txtMessage = message;
                }
            }
        };

        // A new GetVersion is PENDING, so this executes it.
        if (getVersion.getStatus() != AsyncTask.Status.RUNNING) {

            System.out.println("reached inside follower ");
            getVersion.execute("");

        }

    }

    /**
     * Each call replaces the pending launch with a new one 3 s later, so HomeActivity opens once.
     * The callers are onCreate, onResume on runs after the first, and the registration broadcast.
     */
    private void delayIntentHandler() {

        launchHandler.removeCallbacksAndMessages(null);
        launchHandler.postDelayed(new Runnable() {

            @Override
            public void run() {

                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);

                Bundle bundle=new Bundle();
                bundle.putString("S", flag);
                intent.putExtras(bundle);

                startActivity(intent);

                // Finishing removes the splash, so back from HomeActivity does not come here.
                finish();
            }
        }, 3000);
    }

    /**
     * Reads regId from the aht_firebase preferences (null when absent), shows it in a toast and
     * keeps it in txtRegId.
     */
    private void displayFirebaseRegId() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences(
                "aht_firebase", Context.MODE_PRIVATE);
        String regId = pref.getString("regId", null);
        Toast.makeText(getApplicationContext(), regId, Toast.LENGTH_SHORT)
                .show();

        Log.e(TAG, "Firebase reg id received");

        txtRegId = regId;
    }

    private void makefullscreen() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Disable Virtual Keyboard
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

    }

    @Override
    public void onResume() {
        super.onResume();

        // on first run wait for the registration complete broadcast
        if (prefs.getBoolean("firstrun", true)) {
            LocalBroadcastManager.getInstance(getApplicationContext())
                    .registerReceiver(mRegistrationBroadcastReceiver,
                            new IntentFilter("registrationComplete"));
            prefs.edit().putBoolean("firstrun", false).commit();
        } else {
            delayIntentHandler();
        }

        // register new push message receiver
        // by doing this, the activity will be notified each time a new message
        // arrives
        LocalBroadcastManager.getInstance(getApplicationContext())
                .registerReceiver(mRegistrationBroadcastReceiver,
                        new IntentFilter("pushNotification"));

        // clear the notification area when the app is opened
        NotificationUtils.clearNotifications(getApplicationContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(getApplicationContext())
                .unregisterReceiver(mRegistrationBroadcastReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the splash (back) cancels the launch that is still pending.
        launchHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d("onStart", "onStart");
    }

    private class GetVersion extends AsyncTask<String, Void, String>
    {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();



        }

        @Override
        protected String doInBackground(String... f_url) {

            try {
                // Cleared first so an offline or failed run leaves it empty and onPostExecute
                // takes the error branch.
                parserResp = "";

                if (NetworkInformation.isNetworkAvailable(SplashActivity.this)) {

                    neterror = false;

                    response = WebServices.getversion();

                    // Only a non-empty response is parsed. Otherwise parserResp stays empty, as it
                    // was cleared above.
                    if (response != null && response.length() > 0)
                    {
                        parserResp = Parser.versionResponse(response);

                    }
                }
                else {

                    neterror = true;

                }

            }

            catch (Exception e1) {
                // After an exception the run returns parserResp as it stands.
                e1.printStackTrace();
            }


            return parserResp;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(String resp) {

            // Only the result 1 copies the parser's access code and version code into Model; any
            // other value, including empty, calls Parser.getVersionerror and ignores its result.
            if (parserResp.equals("1")) {

                accesscode = Parser.getAccesscode();
                versioncode = Parser.getVersioncode();

                model.accesscode = accesscode;
                model.versioncode = versioncode;


            } else {

                Parser.getVersionerror();

            }
            // A fresh instance is kept because an AsyncTask can be executed only once.
            getVersion = new GetVersion();
        }
    }
}
