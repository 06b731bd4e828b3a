/*
 * Asks the server to send a password reset for an email address. The submit handler stores the
 * trimmed email in mail and starts the ForgotPassword task. On a worker thread that task checks
 * connectivity, calls WebServices.forgotPassword and reduces the reply to a status with
 * Parser.forgotResponse. On the main thread a status of "1" shows the server's message and then
 * opens LoginFragment; any other status shows the server's error and keeps the user here.
 */
package seldaza.seldaza.Fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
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
import android.widget.TextView;

import seldaza.seldaza.Parser.Parser;
import seldaza.seldaza.R;
import seldaza.seldaza.Utilities.Utilities;
import seldaza.seldaza.connection.NetworkInformation;
import seldaza.seldaza.connection.WebServices;

/*****************************************************************************************
 * Name              : Forgot Password Fragment
 * Description       : to ask the server to send the password reset of an email
 ******************************************************************************************/

public class ForgotPassword_Fragment extends Fragment {
    EditText edt_email;
    Button btn_submit;
    String mail;
    ProgressDialog pDialog;
    /**
     * Static, so every instance of this fragment shares it; each run resets it to empty before the
     * request, so a status from an earlier run is not reused.
     */
    static String parserResp = "", response;
    ForgotPassword forgotTask;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.forgotpassword_fragment, container, false);
        // Hides the back, cart and search controls of the shared header, which this screen does
        // not use.
        view.findViewById(R.id.edit_arrow_back).setVisibility(View.GONE);
        view.findViewById(R.id.imgv_cart).setVisibility(View.GONE);
        view.findViewById(R.id.imgv_search).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.txt_head)).setText("Forgot Password");
        edt_email = (EditText) view.findViewById(R.id.edt_email);
        btn_submit = (Button) view.findViewById(R.id.btn_submit);
        // An AsyncTask can be executed only once; onPostExecute swaps in a new instance so the
        // next tap can send again.
        forgotTask = new ForgotPassword();
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mail = edt_email.getText().toString().trim();
                // Only emptiness is checked; because of the trim above, an entry of spaces alone
                // also counts as empty.
                if (TextUtils.isEmpty(mail)) {
                    edt_email.setError(getString(R.string.erroremail));
                    edt_email.requestFocus();
                } else if (forgotTask.getStatus() != AsyncTask.Status.RUNNING) {
                    forgotTask.execute();
                }
            }
        });
        return view;
    }

    /**
     * The dialog closes only through Ok; when backtologin is true, Ok also replaces this screen
     * with LoginFragment.
     */
    private void alert(String msg, final boolean backtologin) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(msg).setCancelable(false);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                if (backtologin) {
                    LoginFragment fragment_login = new LoginFragment();
                    Utilities.getInstance(getActivity()).changeloginsignupFragment(fragment_login, "LoginFragment", getActivity());
                }
            }
        });
        builder.create().show();
    }

    private class ForgotPassword extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            pDialog = new ProgressDialog(getActivity());
            pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            pDialog.setIndeterminate(true);
            pDialog.setCancelable(true);
            pDialog.show();
            // The spinner layout is set after show() so it replaces the content the dialog creates
            // when shown. Cancelable lets back close the spinner, but the request still runs and
            // reports its result.
            pDialog.setContentView(R.layout.my_progress);
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                parserResp = "";
                if (NetworkInformation.isNetworkAvailable(getActivity())) {
                    response = WebServices.forgotPassword(mail);
                    if (response != null && response.length() > 0) {
                        parserResp = Parser.forgotResponse(response);
                    }
                } else {
                    // Offline, a toast is posted to the main thread and parserResp stays empty, so
                    // onPostExecute shows the server error path.
                    Utilities.getInstance(getActivity()).toastOnMainThread("No Internet Connectivity");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return parserResp;
        }

        @Override
        protected void onPostExecute(String s) {
            // A detached fragment has no activity for dialogs, so the result is dropped.
            if (getActivity() == null) {
                return;
            }
            pDialog.dismiss();
            if ("1".equals(parserResp)) {
                alert(Parser.getPasswordMessage(), true);
            } else {
                alert(Parser.getPasswordError(), false);
            }
            forgotTask = new ForgotPassword();
        }
    }
}
