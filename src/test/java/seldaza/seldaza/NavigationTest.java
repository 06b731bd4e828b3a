/*
 * Opens HomeActivity through AppTestSupport and checks the drawer's information screens, delivery
 * locations, sharing, the notification page, login prompts, the cart icon and the back key. Most
 * checks read the views of the fragment then shown and the messages list. The open helper calls
 * onNavigationItemSelected directly with a drawer item and returns the fragment of the expected
 * type. The leave helper covers a screen abandoned while its request is pending: the progress
 * dialog is cancelled and the activity destroyed before the reply is let through.
 */
package seldaza.seldaza;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import seldaza.seldaza.Fragments.Aboutus_Fragment;
import seldaza.seldaza.Fragments.CartFragment;
import seldaza.seldaza.Fragments.Contact_usFragment;
import seldaza.seldaza.Fragments.DeliveryLocationListFragment;
import seldaza.seldaza.Fragments.Faq_Fragment;
import seldaza.seldaza.Fragments.InfoFragment;
import seldaza.seldaza.Fragments.LoginFragment;
import seldaza.seldaza.Fragments.OrderPaymentFragment;
import seldaza.seldaza.Utilities.Utilities;
import seldaza.seldaza.activity.HomeActivity;
import seldaza.seldaza.activity.LoginSignupActivity;
import seldaza.seldaza.activity.NotificationActivity;
import seldaza.seldaza.database.DataBaseHelperFor_Cart;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static seldaza.seldaza.AppTestSupport.messages;
import static seldaza.seldaza.AppTestSupport.shown;
import static seldaza.seldaza.AppTestSupport.texts;

/** Information screens, share, the push page, the drawer, cart icon and back keys. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    /**
     * Each test starts with the server as AppTestSupport sets it up; one about-us test swaps in a
     * server without the about reply.
     */
    @Before
    public void server() throws Exception {
        AppTestSupport.server();
    }

    /**
     * Bypasses the drawer UI by calling the activity's callback with the menu item, then returns
     * the fragment shown, typed as asked.
     */
    private static <T extends Fragment> T open(HomeActivity home, int item, Class<T> type) throws Exception {
        home.onNavigationItemSelected(HomeActivity.navigationView.getMenu().findItem(item));
        return shown(home, type);
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void aboutUsShowsTheServersTextAndPhoto() throws Exception {
        Aboutus_Fragment about = open(AppTestSupport.openHome(""), R.id.nav_aboutus, Aboutus_Fragment.class);
        assertEquals("AboutUs", text(about, R.id.txt_head));
        // Title, description and photo all come from the server's about reply.
        assertEquals("Fresh meat, cut to order and delivered in the slot you choose.", text(about, R.id.description));
        assertEquals(View.VISIBLE, about.getView().findViewById(R.id.image).getVisibility());
    }

    @Test
    public void aboutUsShowsTheServersError() throws Exception {
        // Without the about reply the screen shows the server's error and hides the description.
        AppTestSupport.serverWithout("about");
        Aboutus_Fragment about = open(AppTestSupport.openHome(""), R.id.nav_aboutus, Aboutus_Fragment.class);
        assertEquals(Arrays.asList("Not available"), messages());
        assertEquals(View.GONE, about.getView().findViewById(R.id.description).getVisibility());
    }

    @Test
    public void contactFaqAndInfoOpenFromTheDrawerWithTheirText() throws Exception {
        HomeActivity home = AppTestSupport.openHome("");
        Contact_usFragment contact = open(home, R.id.nav_contactus, Contact_usFragment.class);
        assertEquals("Contact Us", text(contact, R.id.txt_head));
        Faq_Fragment faq = open(home, R.id.nav_faq, Faq_Fragment.class);
        assertEquals("Faq", text(faq, R.id.txt_head));
        assertTrue(text(faq, R.id.text1).startsWith("How do I order?"));
        InfoFragment info = open(home, R.id.nav_info, InfoFragment.class);
        assertEquals("Info", text(info, R.id.txt_head));
        // The info screen hides the toolbar HomeActivity keeps in a static field.
        assertEquals(View.GONE, HomeActivity.toolbar.getVisibility());
        // Back from info starts a HomeActivity rather than returning to an earlier fragment.
        home.onBackPressed();
        AppTestSupport.follow(home, HomeActivity.class);
    }

    @Test
    public void deliveryLocationsListTheServersLocalities() throws Exception {
        DeliveryLocationListFragment locations = open(AppTestSupport.openHome(""), R.id.nav_delivloca, DeliveryLocationListFragment.class);
        // Rows come from the server's localities in their order, the same two the checkout picker
        // offers.
        assertEquals(Arrays.asList("Downtown", "Marina"), texts((ListView) locations.getView().findViewById(R.id.deliverylocationlist), R.id.txt_locationanme));
    }

    @Test
    public void offlineTheNetworkNoticeClosesWithItsButton() throws Exception {
        HomeActivity home = AppTestSupport.openHome("");
        // Going offline once home is open makes the next request fail with the network notice.
        AppTestSupport.offline(true);
        open(home, R.id.nav_delivloca, DeliveryLocationListFragment.class);
        assertEquals(Arrays.asList("Error in Network connection"), messages());
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        // The notice offers a negative button, and pressing it dismisses the notice.
        assertEquals(View.VISIBLE, notice.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        notice.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppTestSupport.settle();
        assertFalse(notice.isShowing());
    }

    /** The user cancels the spinner and the screen goes away before the reply comes. */
    private static void leave(ActivityController<?> screen) throws Exception {
        ((android.support.v4.app.FragmentActivity) screen.get()).getSupportFragmentManager().executePendingTransactions();
        // Pending transactions run first so the progress dialog is up. Cancelling it acts as the
        // user backing out, and the screen is then paused, stopped and destroyed before settle
        // lets the reply arrive.
        ShadowDialog.getLatestDialog().cancel();
        screen.pause().stop().destroy();
        AppTestSupport.settle();
    }

    @Test
    public void aScreenLeftBeforeItsReplyComesIsLeftAlone() throws Exception {
        // About us and delivery locations each start a request from the drawer; the test passes if
        // the late reply to a destroyed screen throws nothing.
        for (int item : new int[]{R.id.nav_aboutus, R.id.nav_delivloca}) {
            HomeActivity home = AppTestSupport.openHome("");
            home.onNavigationItemSelected(HomeActivity.navigationView.getMenu().findItem(item));
            leave(AppTestSupport.homeController);
        }
        HomeActivity home = AppTestSupport.openHome("");
        // Tapping the first category row also starts a request before the screen is left.
        AppTestSupport.row((ListView) home.findViewById(R.id.homelist), 0).findViewById(R.id.li_listitemlayout).performClick();
        leave(AppTestSupport.homeController);

        ActivityController<LoginSignupActivity> login = Robolectric.buildActivity(LoginSignupActivity.class).setup();
        Fragment form = shown(login.get(), LoginFragment.class);
        ((TextView) form.getView().findViewById(R.id.edt_username)).setText("demo@example.com");
        ((TextView) form.getView().findViewById(R.id.edt_password)).setText("demo123");
        // Submitting the login form starts the last request, on its own LoginSignupActivity
        // controller.
        form.getView().findViewById(R.id.btn_register).performClick();
        leave(login);
    }

    @Test
    public void shareStartsAChooserForTheAppsLink() throws Exception {
        HomeActivity home = AppTestSupport.openHome("");
        home.onNavigationItemSelected(HomeActivity.navigationView.getMenu().findItem(R.id.nav_shareapp));
        // Share starts a chooser wrapping a plain-text send intent whose text holds the app's
        // store link.
        Intent chooser = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=seldaza.seldaza"));
    }

    @Test
    public void thePushPageShowsItsTitleAndMessage() {
        // The page reads its title and message from the launching intent's extras.
        Intent push = new Intent().putExtra("title", "Weekend offer").putExtra("message", "15% off chicken").putExtra("imageUrl", "");
        NotificationActivity page = Robolectric.buildActivity(NotificationActivity.class, push).setup().get();
        assertEquals("Weekend offer", ((TextView) page.findViewById(R.id.txt_titile)).getText().toString());
        assertEquals("15% off chicken", ((TextView) page.findViewById(R.id.txt_msg)).getText().toString());
    }

    @Test
    public void loginRequiredPromptsAndTheCartIconSayWhenTheCartIsEmpty() throws Exception {
        HomeActivity home = AppTestSupport.openHome("");
        // With this user id, both My Orders and the cart icon ask for a login, with slightly
        // different wording.
        home.onNavigationItemSelected(HomeActivity.navigationView.getMenu().findItem(R.id.nav_myorders));
        home.findViewById(R.id.imgv_cart).performClick();
        assertEquals(Arrays.asList("You need to login to perform this action", "You need to login to perform the action"), messages());
        // The positive answer leads to LoginSignupActivity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppTestSupport.settle();
        AppTestSupport.follow(home, LoginSignupActivity.class);

        home = AppTestSupport.openHome("1");
        // User 1 with an empty cart only gets a toast.
        home.findViewById(R.id.imgv_cart).performClick();
        assertEquals("Cart is empty", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backOnHomeAsksToExitAndYesEmptiesTheCart() throws Exception {
        HomeActivity home = AppTestSupport.openHome("1");
        DataBaseHelperFor_Cart.addtocart(home, CheckoutTest.WINGS);
        // Back on the home screen asks before exiting, and the positive answer empties the stored
        // cart.
        home.onBackPressed();
        assertEquals(Arrays.asList("Do you want to exit the app?"), messages());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppTestSupport.settle();
        assertEquals(0, DataBaseHelperFor_Cart.getcartcount(home));
    }

    @Test
    public void backFromAPaymentStepReturnsToTheCart() throws Exception {
        HomeActivity home = AppTestSupport.openHome("1");
        DataBaseHelperFor_Cart.addtocart(home, CheckoutTest.WINGS);
        // Puts the payment screen in place directly through Utilities; back then goes to the cart,
        // not to delivery options.
        Utilities.getInstance(home).changeHomeFragment(new OrderPaymentFragment(), "OrderPaymentFragment", home);
        shown(home, OrderPaymentFragment.class);
        home.onBackPressed();
        shown(home, CartFragment.class);
    }
}
