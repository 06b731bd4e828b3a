/*
 * Hosts the login flow in the frame_loginsignup container, starting on LoginFragment through
 * Utilities.changeloginsignupFragment.
 */
package seldaza.seldaza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import seldaza.seldaza.Fragments.ForgotPassword_Fragment;
import seldaza.seldaza.Fragments.LoginFragment;
import seldaza.seldaza.Fragments.Registration_Fragment;
import seldaza.seldaza.R;
import seldaza.seldaza.Utilities.Utilities;

public class LoginSignupActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loginsignup);

        LoginFragment fragment_login = new LoginFragment();
        Utilities.getInstance(LoginSignupActivity.this).changeloginsignupFragment(fragment_login, "LoginFragment", LoginSignupActivity.this);
    }

    @Override
    public void onBackPressed() {

        // Back moves the registration or password screens to the login fragment, and the login
        // fragment to a new HomeActivity while finishing this one; any other fragment leaves the
        // key without effect, since the default handling is never called.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frame_loginsignup);

        if ((fragment instanceof Registration_Fragment) || (fragment instanceof ForgotPassword_Fragment)) {

            LoginFragment fragment_login = new LoginFragment();
            Utilities.getInstance(LoginSignupActivity.this).changeloginsignupFragment(fragment_login, "LoginFragment", LoginSignupActivity.this);

        }

        else if (fragment instanceof LoginFragment ) {

            Intent intent = new Intent(LoginSignupActivity.this, HomeActivity.class);
            startActivity(intent);
            finish();
        }
    }

}
