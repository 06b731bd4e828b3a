/*
 * Signs a user in with email and password. onCreateView first sends a user who is already signed
 * in straight to HomeActivity. Otherwise a click on the login button validates both fields and
 * runs the Login task, which sends the email and a Base64-encoded password to WebServices.Login.
 * On a "1" parser result, the first returned record is stored in AppUtils and in the profile
 * database, then HomeActivity opens and this activity finishes. Any other result shows the
 * server's error and clears the form. The signup and forgot-password links swap in other fragments
 * through Utilities.changeloginsignupFragment.
 */
package seldaza.seldaza.Fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import seldaza.seldaza.Parser.Base64;
import seldaza.seldaza.Parser.Parser;
import seldaza.seldaza.R;
import seldaza.seldaza.Utilities.AppUtils;
import seldaza.seldaza.Utilities.Utilities;
import seldaza.seldaza.activity.HomeActivity;
import seldaza.seldaza.connection.NetworkInformation;
import seldaza.seldaza.connection.WebServices;
import seldaza.seldaza.database.DataBaseHelperFor_ProfileView;
import seldaza.seldaza.models.Profile_Model;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*****************************************************************************************
 * Name              : Login Fragment
 * Description       : to login user using email and password
 ******************************************************************************************/

public class LoginFragment extends Fragment {
    EditText edt_username, edt_password;
    LinearLayout layout_txt, lay_signup;
    Button btn_login;
    TextView forgotpass, txt_head, txt_close, txt_registernow, txt_logorreg;
    ImageView back, cart, search;
    String mail, pass;
    Login loginTask;
    ProgressDialog pDialog;
    /**
     * Static, so these fields are shared by every instance of this fragment. They are written on
     * the worker thread and read in onPostExecute.
     */
    static String parserResp = "", response;
    /**
     * Parallel arrays from the parser; only index 0, the first returned record, is used.
     */
    String reg_id[], reg_name[], reg_mobile[], reg_email[], reg_pass[], reg_countrycode[];
    AppUtils utils;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.loginfragment, container, false);

        //FOR ENABLE THE VISIBILITY AND INITIALIZATION OF VIEWS
        initViews(view);

        //CHECK THE SIGN IN STATUS
        utils = new AppUtils(getActivity());
        // This must run after utils is created, because it reads the stored user id and flag.
        checkSignInStatus();

        // The task is created in advance so the login button can check its status before the first
        // execution.
        loginTask = new Login();
        initLiseners();
        return view;
    }

    //IF ALREADY SIGNED IN THEN CALL THE HOMEACTIVITY
    public void checkSignInStatus() {
        String reg = utils.getFlag();
        // Redirects only when a user id is stored and the flag is empty. A stored id with a
        // non-empty flag stays on this screen.
        if (!utils.getLoginuserid().equals("") && reg.equals("")) {
            System.out.println("check sign2");
            startActivity(new Intent(getActivity(), HomeActivity.class));
            // Finishing removes the login activity, so Back from HomeActivity does not return to
            // it.
            getActivity().finish();
        }
    }

    //FOR ON CLICK LISTENERS
    private void initLiseners() {
        lay_signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //CALL THE REGISTER FRAGMENT
                Registration_Fragment registerFragment = new Registration_Fragment();
                Utilities.getInstance(getActivity()).changeloginsignupFragment(registerFragment, "Registration_Fragment", getActivity());

            }
        });
        forgotpass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //CALL THE FORGOTPASS FRAGMENT
                ForgotPassword_Fragment forgotPassword_fragment = new ForgotPassword_Fragment();
                Utilities.getInstance(getActivity()).changeloginsignupFragment(forgotPassword_fragment, "ForgotPassword_Fragment", getActivity());
            }
        });
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //TO VALIDATE THE TEXT FIELDS
                boolean err = validateregister();
                // validateregister returns true when a field failed. The status check stops a
                // second execute while a request is in flight.
                if (!err && loginTask.getStatus() != AsyncTask.Status.RUNNING) {
                    //CALL THE ASYNCHRONOUS TASK
                    loginTask.execute();
                }
            }
        });
    }

    private void initViews(View view) {
        //INITIALIZATION OF VIEWS
        txt_registernow = (TextView) view.findViewById(R.id.txt_registernow);
        edt_username = (EditText) view.findViewById(R.id.edt_username);
        edt_password = (EditText) view.findViewById(R.id.edt_password);
        btn_login = (Button) view.findViewById(R.id.btn_register);
        lay_signup = (LinearLayout) view.findViewById(R.id.lay_signup);
        forgotpass = (TextView) view.findViewById(R.id.forgotpass);
        layout_txt = (LinearLayout) view.findViewById(R.id.layout_txtlayout);
        back = (ImageView) view.findViewById(R.id.edit_arrow_back);
        cart = (ImageView) view.findViewById(R.id.imgv_cart);
        search = (ImageView) view.findViewById(R.id.imgv_search);
        txt_head = (TextView) view.findViewById(R.id.txt_head);

        //ENABLE AND DISABLE VISIBILITY OF VIEWS
        layout_txt.setVisibility(View.VISIBLE);
        back.setVisibility(View.GONE);
        cart.setVisibility(View.GONE);
        search.setVisibility(View.GONE);
        txt_head.setText("Login");
    }

    //VALIDATION TO VALIDATE FOR THE MAIL AND PASSWORD FIELDS
    private boolean validateregister() {
        // Both values are trimmed, so a password made only of spaces counts as empty. The values
        // are kept in fields because doInBackground reads them.
        mail = edt_username.getText().toString().trim();
        pass = edt_password.getText().toString().trim();
        boolean cancel = false;
        View focusView = null;
        String regex = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(mail);

        // Both empty checks run. Because the password check sets focusView last, focus goes to the
        // password field when both are empty.
        if (TextUtils.isEmpty(mail)) {
            edt_username.setError(getString(R.string.erroremail));
            focusView = edt_username;
            cancel = true;
        }
        if (TextUtils.isEmpty(pass)) {
            edt_password.setError(getString(R.string.errorpassword));
            focusView = edt_password;
            cancel = true;

        }
        // focusView is non-null whenever cancel is true, because every branch that sets cancel
        // also sets focusView.
        if (cancel) {
            // There was an error; don't attempt login and focus the
            // form field with an error.
            focusView.requestFocus();
        }
        return cancel;
    }

    //LAST FUNCTION IS TO CALL THE ASYNCHRONOUS TASK FOR LOGIN TO SERVER.
    private class Login extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            // The same transparent, cancelable spinner with the my_progress layout as in the item
            // list. The content view is set after show() so it replaces the default one.
            pDialog = new ProgressDialog(getActivity());
            pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    android.graphics.Color.TRANSPARENT));
            pDialog.setIndeterminate(true);
            pDialog.setCancelable(true);
            pDialog.show();
            pDialog.setContentView(R.layout.my_progress);
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // Reset before each attempt, so a missing network or an empty reply sends
                // onPostExecute to the error branch.
                parserResp = "";
                if (NetworkInformation.isNetworkAvailable(getActivity())) {
                    //ENCODE THE PASSWORD
                    String encodedBytes = Base64.encodeBytes(pass.getBytes("UTF-8"));
                    //WEBSERVICE ACTIVITY CALL FOR LOGIN
                    response = WebServices.Login(mail, encodedBytes);
                    if (response != null && response.length() > 0) {
                        //PARSER CALL FOR LOGIN
                        parserResp = Parser.registerationRespose(response);
                    }
                } else {
                    //ALERT MSG WHEN INTERNETCONNECTIVITY IS NOT AVAILABLE
                    Utilities.getInstance(getActivity()).toastOnMainThread("No Internet Connectivity");
                }
            } catch (Exception ex) {
                // Exceptions are only printed; the returned value is whatever parserResp held at
                // that point.
                ex.printStackTrace();
            }
            return parserResp;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);

        }
        @Override
        protected void onPostExecute(String s) {
            // If the fragment is no longer attached to an activity, the result is not handled.
            if (getActivity() == null) {
                return;
            }
            // Success is the parser result "1", read from the static field rather than from s.
            if (parserResp.equals("1")) {
                //FOR STORING THE VALUES FROM PARSERS
                pDialog.dismiss();
                reg_id = Parser.getReg_id();
                reg_name = Parser.getReg_name();
                reg_mobile = Parser.getReg_mobile();
                reg_email = Parser.getReg_email();
                reg_pass = Parser.getReg_pass();
                reg_countrycode = Parser.getReg_countrycode();

                // SHAREDPREFERENCE CALLS
                utils.setLoginuserid(reg_id[0]);
                utils.setName(reg_name[0]);
                utils.setTelephone(reg_mobile[0]);
                utils.setEmail(reg_email[0]);
                utils.setPassword(reg_pass[0]);
                utils.setCountry(reg_countrycode[0]);

                //PROFILE DATABASE CALL
                Profile_Model addproflie = new Profile_Model(reg_id[0], reg_name[0], reg_mobile[0], reg_email[0], reg_pass[0], reg_countrycode[0]);
                // The same first record is also saved as a Profile_Model in the local profile
                // database.
                DataBaseHelperFor_ProfileView.addproflie(getActivity(), addproflie);

                //SHAREDPREFERENCE CALL
                utils.setLoginuserid(reg_id[0]);
                utils.setName(reg_name[0]);
                utils.setTelephone(reg_mobile[0]);
                utils.setEmail(reg_email[0]);
                utils.setPassword(reg_pass[0]);
                utils.setCountry(reg_countrycode[0]);
                Toast.makeText(getActivity(), "You have successfully signed in", Toast.LENGTH_SHORT).show();
                //MOVE TO THE HOMEACTIVITY
                Intent in = new Intent(getActivity(), HomeActivity.class);
                startActivity(in);
                // Finishing after starting HomeActivity keeps the login screen out of the back
                // stack.
                getActivity().finish();
            } else {
                //SHOW THE ERROR FROM THE SERVER IN AN ALERTDIALOG
                pDialog.dismiss();
                // On failure, the message Parser holds for registration errors is shown in a
                // dialog that only its Ok button closes.
                String registererror = Parser.getRegister_error();
                // Both fields are cleared, so the next attempt fails validation until the user
                // types again.
                edt_username.setText("");
                edt_password.setText("");
                final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(registererror).setCancelable(false);
                builder.setPositiveButton(
                        "Ok",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.cancel();
                            }
                        });
                final AlertDialog alert = builder.create();
                alert.show();
            }
            // A finished AsyncTask cannot be executed again, so a new one replaces it for the next
            // button click.
            loginTask = new Login();
        }
    }
}
