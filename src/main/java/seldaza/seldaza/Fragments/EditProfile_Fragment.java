/*
 * Shows an editable profile for the logged-in user, filled from the offline profile record, and
 * sends the edited profile to the server. onCreateView binds the views, reads the stored values,
 * starts GetCountrycodes when a network is present for the country picker, then fills the views
 * and wires the listeners. Save runs validateregister and, when it passes, the EditProfile task.
 * On success that task writes the returned values to preferences and the local database, then
 * switches to ProfileFragment. Both tasks write the static parserResp and response fields and
 * reuse the one pDialog field.
 */
package seldaza.seldaza.Fragments;

import android.app.AlertDialog;
import android.app.Dialog;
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
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class EditProfile_Fragment extends Fragment {
    /**
     * Parse status shared by both background tasks. Each task resets it to empty before its
     * request, and each onPostExecute treats only "1" as success.
     */
    static String parserResp = "";
    EditText ed_name,ed_mobile,confirmpwd,newpwd,oldpwd;
    TextView ed_email, ed_password,txt_head,txt_countrycode,tooltile;
    ImageView back,search,cart;
    /**
     * Working copies of the profile. validateregister overwrites name, mobile, email, password and
     * country_code from the views, and EditProfile sends those values; oldp, newp and confirmp
     * hold the password dialog's inputs.
     */
    String name, mobile, email, password, country_code,user_id,oldp,newp,confirmp;
    AppUtils utils;
    /**
     * Filled from Parser after a successful update; only index 0 of each array is read.
     */
    String[] reg_id, reg_name, reg_mobile, reg_email, reg_pass,reg_countrycode;
    Profile_Model profile_model;
    Button save,cancelp,ok;
    DataBaseHelperFor_ProfileView dataBaseHelperFor_profileView;
    ProgressDialog pDialog;
    GetCountrycodes getCountrycodes;
    static String response;
    /**
     * Country arrays from the last successful country request, kept static so they outlive this
     * fragment instance. newcountryaeey holds the labels that showcountry builds from them.
     */
    static String[] countryid, countrycode, countryname,newcountryaeey;
    LinearLayout terms,layout_txt;
    /**
     * Pending update task. An AsyncTask instance can be executed only once, so onPostExecute
     * replaces it for the next save.
     */
    EditProfile editprofile;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.editprofile_newfragment, container, false);
        Utilities.setVisibilitiesForToolbar(getActivity());
        utils = new AppUtils(getActivity());
        user_id = utils.getLoginuserid();
        // Looks up the stored profile for the saved user id. When no record is found the String
        // fields stay null, and setText(null) leaves the views empty.
        profile_model = DataBaseHelperFor_ProfileView.getProfileOffline(getActivity(),user_id);
        if (profile_model != null) {
            name = profile_model.getnewname();
            mobile = profile_model.getMobile();
            email = profile_model.getEmail();
            password = profile_model.getPassword();
            country_code = profile_model.getCountry_code();
        }
        // Views must be bound before initData and initLiseners touch them.
        initViews(view);
        // Created before the listeners are set, so the first save click already has a task to
        // execute.
        editprofile = new EditProfile();
        // Without a network no country list is fetched here, so the picker can only use arrays
        // left from an earlier successful load.
        if (Utilities.getInstance(getActivity()).isNetAvailable()) {
            getCountrycodes = new GetCountrycodes();
            getCountrycodes.execute("");
        }else {
            Utilities.getInstance(getActivity()).errornetwork();
        }
        initData();
        initLiseners();

        return view;
    }


    /**
     * Copies the loaded values into the views. The email view is disabled and not focusable, so it
     * can't be edited, but validateregister still reads it back and sends it.
     */
    private void initData() {
        ed_name.setText(name);
        txt_countrycode.setText(country_code);
        ed_mobile.setText(mobile);
        ed_email.setText(email);
        ed_password.setText(password);
        ed_email.setEnabled(false);
        ed_email.setFocusableInTouchMode(false);
    }

    private void initLiseners() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), HomeActivity.class);
                startActivity(i);
            }
        });
        txt_countrycode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showcountry();
            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // validateregister returns true when any check fails. The update therefore runs
                // only on valid input, and not while an earlier update task is still running.
                if (!validateregister() && editprofile.getStatus() != AsyncTask.Status.RUNNING){
                    editprofile.execute();
                }
            }
        });
        ed_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds the password dialog anew on every tap and rebinds the dialog field views.
                // An accepted new password only goes into ed_password; it reaches the server on
                // the next save.
                final Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                        android.graphics.Color.TRANSPARENT));

                dialog.setContentView(R.layout.passwordchange_fragment);
                oldpwd=(EditText)dialog.findViewById(R.id.oldpwd);
                newpwd=(EditText)dialog.findViewById(R.id.newpwd);
                confirmpwd=(EditText)dialog.findViewById(R.id.confirmpwd);
                cancelp=(Button)dialog.findViewById(R.id.cancelp);
                ok=(Button)dialog.findViewById(R.id.savep);

                cancelp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        oldpwd.setText("");
                        newpwd.setText("");
                        confirmpwd.setText("");
                        dialog.dismiss();

                    }
                });
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        oldp=oldpwd.getText().toString().trim();
                        newp=newpwd.getText().toString().trim();
                        confirmp=confirmpwd.getText().toString().trim();

                        // Checks run in order and only the first failure shows its alert. The old
                        // password must equal the stored profile password, so with no stored
                        // profile every change is refused. Example: a new password "abc12" (5
                        // characters) fails the length rule, while "abc123" passes if the confirm
                        // field matches it.
                        if(oldp.trim().equals("")){
                            showAlert("Please enter your old password!");
                        }else if(profile_model == null || !oldp.trim().equals(profile_model.getPassword())){
                            showAlert("Old password you entered is not correct!");
                        }else if(newp.trim().equals("")){
                            showAlert("Please enter your new password!");
                        }else if(newp != null && newp.length() < 6){
                            showAlert("Please enter at least 6 characters!");
                        }else if(!newp.equals(confirmp)){
                            showAlert("Your new password and confirm password must be same!");
                        }else{
                            ed_password.setText(newp);
                            oldpwd.setText("");
                            newpwd.setText("");
                            confirmpwd.setText("");
                            dialog.dismiss();
                        }

                    }
                });
                dialog.show();
            }
        });

    }

    /**
     * Shows a modal message whose only Ok button closes it. setCancelable(false) stops the back
     * key from dismissing it.
     */
    private void showAlert(String message){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Lists each country as name followed by "( code)", e.g. name "X" and code "+1" give "X( +1)".
     * Only the chosen code is written into txt_countrycode. The tapped index is used directly on
     * countrycode, so countryname and countrycode must match in length and order.
     */
    private void showcountry() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle("Select Country");

        // The country lists stay null until the country request has succeeded
        if( countrycode != null && countryname != null && countrycode.length > 0 && countryname.length > 0){
            // Rebuilt from the current arrays each time the picker opens.
            newcountryaeey = new String[countrycode.length];
            for (int i = 0; i < countrycode.length; i++) {
                String country = countryname[i] + "( " + countrycode[i] + ")";
                newcountryaeey[i] = country;
            }
        }

        builder.setItems(newcountryaeey, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                String  strName = countrycode[which];
                txt_countrycode.setText(strName);

            }
        });

        builder.show();
    }


    /**
     * Binds the header views from the fragment layout: back and the "Edit Profile" title are
     * shown, and search and cart are hidden. ed_email and ed_password are TextViews, so a password
     * change goes only through the dialog.
     */
    private void initViews(View view) {
        back = (ImageView) view.findViewById(R.id.edit_arrow_back);
        search = (ImageView) view.findViewById(R.id.imgv_search);
        cart = (ImageView) view.findViewById(R.id.imgv_cart);
        layout_txt = (LinearLayout) view.findViewById(R.id.layout_txtlayout);
        txt_head = (TextView) view.findViewById(R.id.txt_head);
        layout_txt.setVisibility(View.VISIBLE);
        back.setVisibility(View.VISIBLE);
        cart.setVisibility(View.GONE);
        search.setVisibility(View.GONE);
        txt_head.setText("Edit Profile");
        ed_name = (EditText) view.findViewById(R.id.ed_name);
        txt_countrycode = (TextView) view.findViewById(R.id.txt_countrycode);
        ed_mobile = (EditText) view.findViewById(R.id.ed_mobile);
        ed_email = (TextView) view.findViewById(R.id.ed_email);
        ed_password = (TextView) view.findViewById(R.id.ed_password);

        save = (Button) view.findViewById(R.id.btn_register);
    }
    private class GetCountrycodes extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            // setCancelable(true) lets the back key dismiss the spinner, but the request keeps
            // running in the background.
            pDialog = new ProgressDialog(getActivity());
            pDialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(android.graphics.Color.TRANSPARENT));
            pDialog.setIndeterminate(true);
            pDialog.setCancelable(true);
            pDialog.show();
            pDialog.setContentView(R.layout.my_progress);
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                parserResp = "";
                // The network is checked again on the worker thread. Its absence is reported
                // through toastOnMainThread because doInBackground does not run on the UI thread.
                if (NetworkInformation.isNetworkAvailable(getActivity())) {
                    response = WebServices.getcountrylist();
                    System.out.println("responsee dep===" + response);

                    // countryRespose returns the status string, and on "1" onPostExecute reads the
                    // parsed arrays through Parser's getters. An exception before parsing is only
                    // printed and leaves parserResp empty.
                    if (response != null && response.length() > 0) {
                        parserResp = Parser
                                .countryRespose(response);
                    }
                } else {
                    Utilities.getInstance(getActivity()).toastOnMainThread("No Internet Connectivity");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return parserResp;

        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(String result) {
            // Returns when the fragment is detached, because every following step needs the
            // activity.
            if (getActivity() == null) {
                return;
            }
            // Any status other than "1" shows Parser's country error text in an alert. That
            // includes the empty status left by no network, an empty reply or an exception.
            if (parserResp.equals("1")) {
                pDialog.dismiss();
                countryid = Parser.getCountryid();
                countrycode = Parser.getCountrycode();
                countryname = Parser.getCountryname();
            } else {
                pDialog.dismiss();
                String strMsg = Parser.getCountryerror();
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        getActivity());
                builder.setMessage(strMsg)
                        .setCancelable(false)
                        .setPositiveButton("Ok",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int id) {
                                        dialog.cancel();
                                    }
                                });
                AlertDialog alert = builder.create();
                alert.show();

            }
            // Leaves a fresh task in getCountrycodes, since a finished AsyncTask cannot be
            // executed again.
            getCountrycodes = new GetCountrycodes();

        }

    }

    /**
     * Returns true when input is invalid. Each failing check sets its own error and focus target,
     * so a later failure takes the focus: an empty name plus a 12-digit mobile ends with focus on
     * ed_mobile. An empty mobile gets only the empty-field error, because its length of 0 does not
     * exceed 10.
     */
    private boolean validateregister() {
        boolean cancel = false;
        View focusView = null;

        name = ed_name.getText().toString().trim();
        mobile = ed_mobile.getText().toString().trim();
        email = ed_email.getText().toString().trim();
        password = ed_password.getText().toString().trim();
        country_code = txt_countrycode.getText().toString().trim();

        Pattern EMAIL_ADDRESS_PATTERN = Pattern.compile(
                "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@"
                        + "[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$"
        );
        Matcher matcher = EMAIL_ADDRESS_PATTERN.matcher(email);

        if (TextUtils.isEmpty(name)) {
            ed_name.setError(getString(R.string.errorfname));
            focusView = ed_name;
            cancel = true;
        }
        if (TextUtils.isEmpty(mobile)) {
            ed_mobile.setError(getString(R.string.errormobile));
            focusView = ed_mobile;
            cancel = true;
        }
        if (mobile.length() > 10) {
            ed_mobile.setError(getString(R.string.errormobilelen));
            focusView = ed_mobile;
            cancel = true;
        }
        if (TextUtils.isEmpty(password)) {
            ed_password.setError(getString(R.string.errorpassword));
            focusView = ed_password;
            cancel = true;
        }

        // Each failing branch sets focusView together with cancel, so focusView is non-null here.
        if (cancel) {
            focusView.requestFocus();
        }
        return cancel;

    }

    /**
     * Sends the profile using the String fields that validateregister has just refreshed, so it
     * must only be executed after that check.
     */
    private class EditProfile extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            pDialog = new ProgressDialog(getActivity());
            pDialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(android.graphics.Color.TRANSPARENT));
            pDialog.setIndeterminate(true);
            pDialog.setCancelable(true);
            pDialog.show();
            pDialog.setContentView(R.layout.my_progress);
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                parserResp = "";
                if (NetworkInformation.isNetworkAvailable(getActivity())) {
                    // The password is sent as Base64 of its UTF-8 bytes, and the other values go
                    // exactly as validateregister read them.
                    String en_password = Base64.encodeBytes(password.getBytes("UTF-8"));
                    response = WebServices.ediProfile(user_id,name,mobile,email,en_password,country_code);
                    if (response != null && response.length() > 0) {
                        // registerationRespose parses the reply and returns the status; the
                        // returned profile is then read through Parser's reg_ getters.
                        parserResp = Parser.registerationRespose(response);
                    }
                } else {
                    Utilities.getInstance(getActivity()).toastOnMainThread("No Internet Connectivity");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return parserResp;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(String result) {
            if (getActivity() == null) {
                return;
            }

            // On success, index 0 of each returned array is written to AppUtils. A Profile_Model
            // is stored through addproflie, the helper class that getProfileOffline also reads
            // from.
            if (parserResp.equals("1")) {
                pDialog.dismiss();
                reg_id = Parser.getReg_id();
                reg_name = Parser.getReg_name();
                reg_mobile = Parser.getReg_mobile();
                reg_email = Parser.getReg_email();
                reg_pass = Parser.getReg_pass();
                reg_countrycode = Parser.getReg_countrycode();


                utils.setLoginuserid(reg_id[0]);
                utils.setName(reg_name[0]);
                utils.setTelephone(reg_mobile[0]);
                utils.setEmail(reg_email[0]);
                utils.setPassword(reg_pass[0]);
                utils.setCountry(reg_countrycode[0]);
                utils.setFlag("0");
                Profile_Model model = new Profile_Model(reg_id[0], reg_name[0], reg_mobile[0], reg_email[0], reg_pass[0], reg_countrycode[0]);
                DataBaseHelperFor_ProfileView.addproflie(getActivity(), model);


                utils.setLoginuserid(reg_id[0]);
                utils.setName(reg_name[0]);
                utils.setTelephone(reg_mobile[0]);
                utils.setEmail(reg_email[0]);
                utils.setPassword(reg_pass[0]);
                utils.setCountry(reg_countrycode[0]);
                utils.setFlag("0");
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("You have successfully updated!")
                        .setCancelable(false)
                        .setPositiveButton("Ok",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int id) {

                                        // Ok clears the form and swaps in ProfileFragment through
                                        // changeHomeFragment.
                                        ed_email.setText("");
                                        ed_name.setText("");
                                        ed_password.setText("");
                                        txt_countrycode.setText("");
                                        ed_mobile.setText("");
                                        ProfileFragment profileFragment = new ProfileFragment();
                                        Utilities.getInstance(getActivity()).changeHomeFragment(profileFragment, "ProfileFragment", getActivity());
                                        dialog.cancel();
                                    }
                                });

                AlertDialog alert = builder.create();
                alert.show();


            } else {
                pDialog.dismiss();
                // Failure, including an empty status, shows Parser's register error text.
                String strMsg = Parser.getRegister_error();
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        getActivity());
                builder.setMessage(strMsg)
                        .setCancelable(false)
                        .setPositiveButton("Ok",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int id) {

                                        dialog.cancel();
                                    }
                                });
                AlertDialog alert = builder.create();
                alert.show();

            }
            // Replaces the finished task so the next save can execute. The RUNNING check in the
            // save listener only guards a task that is still in progress.
            editprofile = new EditProfile();
        }

    }
}
