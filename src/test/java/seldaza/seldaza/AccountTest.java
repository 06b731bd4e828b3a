/*
 * Drives the login and signup activity and the home activity under Robolectric against a local API
 * server. signedOut resets that server before each test and clears the stored login id. The small
 * helpers type into and read the views of whatever fragment AppTestSupport.shown returns, and
 * click waits for progress dialogs to close. logIn chains the login screen, waitForLogin and
 * follow to reach HomeActivity. Assertions read back through AppUtils preferences, the local
 * profile, cart and address tables, and the alert texts that AppTestSupport.messages collects. The
 * order of actions in a test therefore decides which messages appear in that list.
 */
package seldaza.seldaza;

import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import seldaza.seldaza.Fragments.EditProfile_Fragment;
import seldaza.seldaza.Fragments.ForgotPassword_Fragment;
import seldaza.seldaza.Fragments.LoginFragment;
import seldaza.seldaza.Fragments.ProfileFragment;
import seldaza.seldaza.Fragments.ReferAndEarn_Fragment;
import seldaza.seldaza.Fragments.Registration_Fragment;
import seldaza.seldaza.Utilities.AppUtils;
import seldaza.seldaza.Utilities.Utilities;
import seldaza.seldaza.activity.HomeActivity;
import seldaza.seldaza.activity.LoginSignupActivity;
import seldaza.seldaza.database.DataBaseHelperFor_Address;
import seldaza.seldaza.database.DataBaseHelperFor_Cart;
import seldaza.seldaza.database.DataBaseHelperFor_ProfileView;
import seldaza.seldaza.models.AddressModel;
import seldaza.seldaza.models.Cart_Model;

import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static seldaza.seldaza.AppTestSupport.messages;
import static seldaza.seldaza.AppTestSupport.shown;

/** Log in, register, forgot password, profile and edit, sign out, refer and earn. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Preference wrapper shared with the app. Reading getLoginuserid is how these tests tell
     * whether a login or registration took effect: it holds "" while nobody is signed in.
     */
    AppUtils utils;

    /**
     * Runs before every test. server() starts the shared server once, resets it to its seed and
     * repoints WebServices at it. Setting the login id to "" makes each test begin signed out,
     * even after an earlier test logged in.
     */
    @Before
    public void signedOut() throws Exception {
        AppTestSupport.server();
        utils = new AppUtils(org.robolectric.RuntimeEnvironment.getApplication());
        utils.setLoginuserid("");
    }

    /**
     * Writes straight into the field with setText. getView must be non-null, so call this only on
     * a fragment returned by shown.
     */
    private static void type(Fragment fragment, int id, String text) {
        ((TextView) fragment.getView().findViewById(id)).setText(text);
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    /**
     * Returns the error the form's validation set on the field, or null when the field passed.
     */
    private static CharSequence error(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getError();
    }

    /**
     * Unlike a bare performClick, this waits through settle until no progress dialog is showing.
     * Tests that wait for a login result or a new alert call performClick themselves and then
     * waitForLogin.
     */
    private static void click(Fragment fragment, int id) throws Exception {
        fragment.getView().findViewById(id).performClick();
        AppTestSupport.settle();
    }

    /**
     * Each call builds a new LoginSignupActivity through Robolectric's full setup lifecycle.
     */
    private LoginSignupActivity loginScreen() {
        return Robolectric.buildActivity(LoginSignupActivity.class).setup().get();
    }

    /** Waits until someone is logged in or one more message is shown. */
    private void waitForLogin() throws Exception {
        // The count is taken before the main looper delivers the response, so any alert added
        // later ends the wait, whether it is an error or a success.
        final int shown = messages().size();
        AppTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Either condition ends the wait. waitFor fails the test after 15 s if neither one
                // holds.
                return !utils.getLoginuserid().equals("") || messages().size() > shown;
            }
        });
    }

    /**
     * Returns null when the login id stays "", and the caller then checks messages. Otherwise it
     * follows the activity start the login screen issued and returns the new HomeActivity. follow
     * throws if that start is not HomeActivity.
     */
    private HomeActivity logIn(String email, String password) throws Exception {
        LoginSignupActivity screen = loginScreen();
        LoginFragment login = shown(screen, LoginFragment.class);
        type(login, R.id.edt_username, email);
        type(login, R.id.edt_password, password);
        // The login fragment's submit button has the id btn_register. It is clicked without settle
        // so that waitForLogin watches for the response.
        login.getView().findViewById(R.id.btn_register).performClick();
        waitForLogin();
        return utils.getLoginuserid().equals("") ? null : AppTestSupport.follow(screen, HomeActivity.class);
    }

    private static void pick(HomeActivity home, int item) {
        // Calls the drawer handler directly with the menu item taken from the static
        // HomeActivity.navigationView, without opening the drawer.
        home.onNavigationItemSelected(HomeActivity.navigationView.getMenu().findItem(item));
    }

    @Test
    public void logInStoresTheUserAndTheDrawerOffersProfileAndSignOut() throws Exception {
        // The mixed-case email still logs in as user "1", the same id the lowercase address gets
        // in the other tests.
        HomeActivity home = logIn("Demo@Example.com", "demo123");
        assertEquals("1", utils.getLoginuserid());
        Menu menu = HomeActivity.navigationView.getMenu();
        assertTrue(menu.findItem(R.id.nav_profile).isVisible());
        assertTrue(menu.findItem(R.id.nav_logout).isVisible());
        assertFalse(menu.findItem(R.id.nav_login).isVisible());
        // The profile for user 1 is already in the local table once login finishes, so it is read
        // here without another request.
        assertEquals("Demo User", DataBaseHelperFor_ProfileView.getProfileOffline(home, "1").getnewname());
        // Asserts only that getPassword does not hold the plain password, whatever else it may
        // hold.
        assertFalse("the password is not kept in the preferences", "demo123".equals(utils.getPassword()));
    }

    @Test
    public void aWrongPasswordShowsTheServersError() throws Exception {
        // logIn returns null because the login id stays "". The only alert shown is the server's
        // error text.
        assertNull(logIn("demo@example.com", "wrong"));
        assertEquals(Arrays.asList("Invalid email or password"), messages());
    }

    /**
     * Opens the signup form from the login fragment and fills every field with valid values; tests
     * then change single fields. The last name carries a trailing space, which the success test
     * expects to appear trimmed as "Asha Rao".
     */
    private Registration_Fragment registration() throws Exception {
        LoginSignupActivity screen = loginScreen();
        click(shown(screen, LoginFragment.class), R.id.lay_signup);
        Registration_Fragment form = shown(screen, Registration_Fragment.class);
        type(form, R.id.edt_fname, "Asha");
        type(form, R.id.edt_lname, "Rao ");
        type(form, R.id.edt_mobile, "9876543210");
        type(form, R.id.edt_email, "asha@example.com");
        type(form, R.id.edt_password, "secret1");
        type(form, R.id.edt_confirmpassword, "secret1");
        return form;
    }

    @Test
    public void registeringWithAPickedCountryCreatesTheUserAndLogsIn() throws Exception {
        Registration_Fragment form = registration();
        // The country code field opens a list dialog. Picking item 1 of it sets the field to
        // "+91".
        click(form, R.id.txt_countrycode);
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("+91", text(form, R.id.txt_countrycode));
        // Clicked without settle so that waitForLogin counts messages from before the response.
        // The new account gets id "2", and its profile is stored locally under that id.
        form.getView().findViewById(R.id.btn_register).performClick();
        waitForLogin();
        assertEquals(Arrays.asList("You have successfully registered!"), messages());
        assertEquals("2", utils.getLoginuserid());
        assertEquals("Asha Rao", DataBaseHelperFor_ProfileView.getProfileOffline(form.getActivity(), "2").getnewname());
    }

    @Test
    public void registrationChecksItsFieldsBeforeAnyRequest() throws Exception {
        // Three fields are made invalid at once: a five-digit mobile, an email with no dot after
        // the @, and a mismatched confirmation. Each field gets its own error string.
        Registration_Fragment form = registration();
        type(form, R.id.edt_mobile, "98765");
        type(form, R.id.edt_email, "asha@example");
        type(form, R.id.edt_confirmpassword, "other");
        click(form, R.id.btn_register);
        assertEquals(form.getString(R.string.errormobilelen), error(form, R.id.edt_mobile));
        assertEquals(form.getString(R.string.erroremaillen), error(form, R.id.edt_email));
        assertEquals(form.getString(R.string.errorcpassword), error(form, R.id.edt_confirmpassword));
        // No login id and no alert: validation stops the submit before any request is sent.
        assertEquals("", utils.getLoginuserid());
        assertTrue(messages().isEmpty());
    }

    @Test
    public void aRegisteredEmailIsRefusedWithTheServersMessage() throws Exception {
        Registration_Fragment form = registration();
        // Only the email changes, to the demo address that already exists, so the form passes
        // validation and the refusal comes from the server.
        type(form, R.id.edt_email, "demo@example.com");
        form.getView().findViewById(R.id.btn_register).performClick();
        waitForLogin();
        assertEquals(Arrays.asList("Email already registered"), messages());
        assertEquals("", utils.getLoginuserid());
    }

    @Test
    public void aFailedCountryListShowsItsOwnError() throws Exception {
        // serverWithout starts a new server whose countries entry is emptied. Merely opening the
        // signup form, without touching the country field, must then raise the "No countries"
        // alert.
        AppTestSupport.serverWithout("countries");
        LoginSignupActivity screen = loginScreen();
        click(shown(screen, LoginFragment.class), R.id.lay_signup);
        shown(screen, Registration_Fragment.class);
        assertEquals(Arrays.asList("No countries"), messages());
    }

    @Test
    public void forgotPasswordAnswersAKnownEmailWithTheServersMessage() throws Exception {
        LoginSignupActivity screen = loginScreen();
        click(shown(screen, LoginFragment.class), R.id.forgotpass);
        ForgotPassword_Fragment forgot = shown(screen, ForgotPassword_Fragment.class);
        // Submitting with the email empty only sets the field error. That is why the message list
        // below holds just the two later server answers.
        click(forgot, R.id.btn_submit);
        assertEquals(forgot.getString(R.string.erroremail), error(forgot, R.id.edt_email));

        // An unknown email and then a known one produce two alerts, in that order.
        type(forgot, R.id.edt_email, "nobody@example.com");
        click(forgot, R.id.btn_submit);
        type(forgot, R.id.edt_email, "demo@example.com");
        click(forgot, R.id.btn_submit);
        assertEquals(Arrays.asList("Email not registered", "Reset instructions were sent to demo@example.com"), messages());
        // Pressing the positive button on the last alert returns the screen to the login fragment.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shown(screen, LoginFragment.class);
    }

    @Test
    public void profileShowsTheUserAndItsEditsAndNewPasswordReachTheServer() throws Exception {
        HomeActivity home = logIn("demo@example.com", "demo123");
        pick(home, R.id.nav_profile);
        ProfileFragment profile = shown(home, ProfileFragment.class);
        assertEquals("Demo User", text(profile, R.id.txt_name));
        assertEquals("demo@example.com", text(profile, R.id.txt_email));
        // The mobile is shown as the country code and the number joined by one space.
        assertEquals("+971 5550100100", text(profile, R.id.txt_mobile));

        click(profile, R.id.btn_editprofile);
        EditProfile_Fragment edit = shown(home, EditProfile_Fragment.class);
        type(edit, R.id.ed_name, "Demo Changed");
        type(edit, R.id.ed_mobile, "5550199999");
        // The password field opens a dialog instead of taking text. Its old, new and confirm
        // fields are filled and saved before the form is submitted, and the logins below show the
        // new password took effect.
        click(edit, R.id.ed_password);
        Dialog change = ShadowDialog.getLatestDialog();
        ((TextView) change.findViewById(R.id.oldpwd)).setText("demo123");
        ((TextView) change.findViewById(R.id.newpwd)).setText("newpass1");
        ((TextView) change.findViewById(R.id.confirmpwd)).setText("newpass1");
        change.findViewById(R.id.savep).performClick();
        click(edit, R.id.btn_register);
        // Waits until any alert exists, since none had been shown in this test before the update
        // response.
        AppTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !messages().isEmpty();
            }
        });
        assertEquals(Arrays.asList("You have successfully updated!"), messages());
        // Confirming the success alert goes back to the profile, which now shows the edited name
        // and mobile.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        profile = shown(home, ProfileFragment.class);
        assertEquals("Demo Changed", text(profile, R.id.txt_name));
        assertEquals("+971 5550199999", text(profile, R.id.txt_mobile));

        // Signs out by clearing the id, then logs in twice: the old password now gives null and
        // the new one succeeds.
        utils.setLoginuserid("");
        assertNull(logIn("demo@example.com", "demo123"));
        home = logIn("demo@example.com", "newpass1");

        // With the local profile rows deleted, EditProfile_Fragment is opened directly through
        // Utilities. Entering the current password "newpass1" as the old one is then rejected, and
        // that rejection is the latest alert.
        DataBaseHelperFor_ProfileView.deleteallprofile(home);
        Utilities.getInstance(home).changeHomeFragment(new EditProfile_Fragment(), "EditProfile_Fragment", home);
        click(shown(home, EditProfile_Fragment.class), R.id.ed_password);
        change = ShadowDialog.getLatestDialog();
        ((TextView) change.findViewById(R.id.oldpwd)).setText("newpass1");
        change.findViewById(R.id.savep).performClick();
        assertEquals("Old password you entered is not correct!", messages().get(messages().size() - 1));
    }

    @Test
    public void accountRequestsThatCannotReachTheServerFailInsteadOfRepeatingAnEarlierSuccess() throws Exception {
        HomeActivity home = logIn("demo@example.com", "demo123");
        pick(home, R.id.nav_profile);
        click(shown(home, ProfileFragment.class), R.id.btn_editprofile);
        EditProfile_Fragment edit = shown(home, EditProfile_Fragment.class);
        // Both the edit form and the registration form are prepared while the server still
        // answers. unreachable then points the app at a stopped server.
        Registration_Fragment form = registration();
        AppTestSupport.unreachable();
        // Each submit is clicked twice, so the second attempt runs after the first has failed. No
        // success alert may appear.
        edit.getView().findViewById(R.id.btn_register).performClick();
        edit.getView().findViewById(R.id.btn_register).performClick();
        waitForLogin();
        assertFalse(messages().contains("You have successfully updated!"));

        utils.setLoginuserid("");
        // A fresh login screen with valid credentials still leaves the id "", because every
        // request fails to connect.
        LoginFragment login = shown(loginScreen(), LoginFragment.class);
        type(login, R.id.edt_username, "demo@example.com");
        type(login, R.id.edt_password, "demo123");
        login.getView().findViewById(R.id.btn_register).performClick();
        login.getView().findViewById(R.id.btn_register).performClick();
        waitForLogin();
        assertEquals("", utils.getLoginuserid());

        // The registration form prepared earlier is submitted last, and it too must not sign
        // anyone in.
        form.getView().findViewById(R.id.btn_register).performClick();
        form.getView().findViewById(R.id.btn_register).performClick();
        waitForLogin();
        assertEquals("", utils.getLoginuserid());
    }

    @Test
    public void signOutEmptiesTheCartProfileAndAddressesAndTheLogin() throws Exception {
        HomeActivity home = logIn("demo@example.com", "demo123");
        // A cart row and an address are written straight into the local tables so that sign-out
        // has something to clear.
        DataBaseHelperFor_Cart.addtocart(home, new Cart_Model("102", "Wings", "", "", "", "", 500, "gm", 180, 180, "not", "", 500, 0.0));
        DataBaseHelperFor_Address.addaddresstodb(home, new AddressModel(0, "1", "Home", "", "", "12", "Park", "Main St", "123456", "Dubai", "", "", "", "", "", "", ""));
        pick(home, R.id.nav_logout);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to signout?", Shadows.shadowOf(confirm).getMessage().toString());
        // In this sign-out confirmation it is the negative button that signs out.
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppTestSupport.settle();
        // After it, the login id, cart count, profile of user 1 and address list are all empty.
        assertEquals("", utils.getLoginuserid());
        assertEquals(0, DataBaseHelperFor_Cart.getcartcount(home));
        assertNull(DataBaseHelperFor_ProfileView.getProfileOffline(home, "1"));
        assertTrue(DataBaseHelperFor_Address.getAddress(home).isEmpty());
    }

    @Test
    public void referAndEarnShowsTheUsersCredit() throws Exception {
        HomeActivity home = logIn("demo@example.com", "demo123");
        pick(home, R.id.nav_refe);
        final ReferAndEarn_Fragment refer = shown(home, ReferAndEarn_Fragment.class);
        // The credit of user 1 is shown with two decimals.
        assertEquals("50.00", text(refer, R.id.txt_creditvalue));
    }
}
