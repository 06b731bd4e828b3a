/*
 * Drives the checkout screens of HomeActivity under Robolectric, from the cart through delivery
 * options and payment to My Orders, against the server AppTestSupport sets up before each test.
 * The checkout helper seeds the cart database, opens the cart and proceeds. The payment helper
 * fills the delivery form with a fixed locality, slot, address and ticked terms. Most tests chain
 * the two, then check the visible fields, the messages list, the cart count and what the web
 * services report for user 1's orders and credit. Helpers that click, select, pick or answer end
 * with AppTestSupport.settle. The cart rows and PaymentStandIn's paid answer persist between
 * calls, so each test ends unpaid.
 */
package seldaza.seldaza;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import seldaza.seldaza.Fragments.CartFragment;
import seldaza.seldaza.Fragments.DeliveryOption_Fragment;
import seldaza.seldaza.Fragments.MyOrdersFragment;
import seldaza.seldaza.Fragments.OrderPaymentFragment;
import seldaza.seldaza.Fragments.OrderPlaceAfterOnlinePay_Fragment;
import seldaza.seldaza.activity.HomeActivity;
import seldaza.seldaza.connection.WebServices;
import seldaza.seldaza.database.DataBaseHelperFor_Cart;
import seldaza.seldaza.mapdetails.MapsActivity;
import seldaza.seldaza.models.Cart_Model;
import seldaza.seldaza.payment.PaymentStandIn;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static seldaza.seldaza.AppTestSupport.messages;
import static seldaza.seldaza.AppTestSupport.row;
import static seldaza.seldaza.AppTestSupport.shown;
import static seldaza.seldaza.AppTestSupport.texts;

/** Delivery options, current location, payment, online payment, my orders. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    /**
     * The asserted totals fit 180 for Wings and 30 for Eggs: Eggs with the 10 slot charge gives
     * Dhs 40.0, Wings gives 190, and a 50 credit brings Wings down to 140.
     */
    static final Cart_Model WINGS = new Cart_Model("102", "Wings", "", "", "", "", 500, "gm", 180, 180, "not", "", 500, 0.0);
    static final Cart_Model EGGS = new Cart_Model("103", "Eggs", "", "", "", "", 6, "pcs", 30, 30, "not", "", 6, 0.0);

    /**
     * Set by checkout and used by later helpers and assertions; tests that reopen home replace it.
     */
    HomeActivity home;

    @Before
    public void server() throws Exception {
        AppTestSupport.server();
    }

    /**
     * Puts the payment answer back to unpaid so a test that switched it to paid does not carry
     * into the next one.
     */
    @After
    public void unpaid() {
        PaymentStandIn.answerPaid(false);
    }

    /**
     * Opens home as the given user, appends each line to the stored cart, taps the cart icon and
     * proceeds from the cart's bottom bar. With no lines it proceeds with whatever the cart
     * already holds. Returns the delivery options fragment then shown.
     */
    private DeliveryOption_Fragment checkout(String userid, Cart_Model... lines) throws Exception {
        home = AppTestSupport.openHome(userid);
        for (Cart_Model line : lines) {
            DataBaseHelperFor_Cart.addtocart(home, line);
        }
        home.findViewById(R.id.imgv_cart).performClick();
        select(shown(home, CartFragment.class), R.id.bottombarcart, R.id.action_proceed);
        return shown(home, DeliveryOption_Fragment.class);
    }

    /**
     * Selects the bottom navigation item in code, as a tap would, then settles.
     */
    private static void select(Fragment fragment, int bar, int item) throws Exception {
        ((BottomNavigationView) fragment.getView().findViewById(bar)).setSelectedItemId(item);
        AppTestSupport.settle();
    }

    private static void click(Fragment fragment, int id) throws Exception {
        fragment.getView().findViewById(id).performClick();
        AppTestSupport.settle();
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    /**
     * Sets the text without settling; the value is only read when a later click or select acts on
     * it.
     */
    private static void type(Fragment fragment, int id, String text) {
        ((TextView) fragment.getView().findViewById(id)).setText(text);
    }

    /**
     * Clicks item which in the most recent alert dialog, so the picker must have been opened just
     * before.
     */
    private static void pick(int which) throws Exception {
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
        AppTestSupport.settle();
    }

    /**
     * Presses a button of the latest alert dialog, given as AlertDialog.BUTTON_POSITIVE or
     * BUTTON_NEGATIVE.
     */
    private static void answer(int button) throws Exception {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        AppTestSupport.settle();
    }

    /** Locality Marina, the first standard slot, an address, the terms ticked, Proceed. */
    private OrderPaymentFragment payment(DeliveryOption_Fragment options) throws Exception {
        // Index 1 of the locality picker is Marina, since the first test asserts the list
        // [Downtown, Marina].
        click(options, R.id.tv_locality);
        pick(1);
        // The slot list only shows once standard delivery is chosen, so this click must come
        // before opening it.
        click(options, R.id.rad_standarddelivery);
        click(options, R.id.standard_delivery_slots);
        // Slot 0 is 09:00-12:00, which carries the Dhs 10.0 charge.
        pick(0);
        type(options, R.id.ed_deliverysaddress, "12 Main St");
        ((CheckBox) options.getView().findViewById(R.id.checkBox)).setChecked(true);
        select(options, R.id.bottombarproceed, R.id.action_proceed);
        return shown(home, OrderPaymentFragment.class);
    }

    /**
     * The order is placed on the confirmation's negative button; that answer is what produces
     * Order Placed Successfully in the tests.
     */
    private static void placeCashOrder(OrderPaymentFragment payment) throws Exception {
        click(payment, R.id.rad_cashondelivery);
        select(payment, R.id.payment_bottombar, R.id.place_order);
        answer(AlertDialog.BUTTON_NEGATIVE);
    }

    /**
     * Reads user 1's orders straight from the web service, apart from any screen.
     */
    private static JSONObject orders() throws Exception {
        return new JSONObject(WebServices.getmyorders("1"));
    }

    /**
     * User 1's remaining credit as the service formats it, for example 50.00 before any is used.
     */
    private static String credit() throws Exception {
        return new JSONObject(WebServices.getreferpoints("1")).getString("earnamount");
    }

    @Test
    public void checkoutListsTheLocalitiesAndSlotsAndProceedsWithTheSlotsCharge() throws Exception {
        // Seeds Wings and Eggs, then deletes Wings by item id, so the reopened checkout counts 1
        // from the rows still stored.
        DeliveryOption_Fragment options = checkout("1", WINGS, EGGS);
        DataBaseHelperFor_Cart.deletefromcartbyitemid(home, "102");
        options = checkout("1");
        assertEquals("1", text(options, R.id.txt_cartcount));
        click(options, R.id.tv_locality);
        assertEquals("[Downtown, Marina]", Arrays.toString(Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()));
        pick(1);
        click(options, R.id.rad_standarddelivery);
        assertEquals(View.VISIBLE, options.getView().findViewById(R.id.standard_delivery_slots).getVisibility());
        click(options, R.id.standard_delivery_slots);
        assertEquals("[09:00-12:00, 16:00-19:00]", Arrays.toString(Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()));
        pick(0);
        // Picking the first slot sets the delivery charge shown here.
        assertEquals("Dhs 10.0", text(options, R.id.tv_deliverycharge));
        type(options, R.id.ed_deliverysaddress, "12 Main St");
        ((CheckBox) options.getView().findViewById(R.id.checkBox)).setChecked(true);
        // Switching to express after a standard slot was picked leaves no valid delivery choice,
        // so proceeding is refused.
        click(options, R.id.rad_expressdelivery);
        select(options, R.id.bottombarproceed, R.id.action_proceed);
        assertEquals("a standard slot is not taken for express", Arrays.asList("Please select delivery type"), messages());
        click(options, R.id.rad_standarddelivery);
        click(options, R.id.standard_delivery_slots);
        pick(0);
        // After the slot is picked again, proceeding succeeds: the payment screen totals 30 for
        // Eggs plus 10 for the slot, Dhs 40.0.
        select(options, R.id.bottombarproceed, R.id.action_proceed);
        OrderPaymentFragment payment = shown(home, OrderPaymentFragment.class);
        assertEquals("Dhs 10.0", text(payment, R.id.txt_deliverycharge));
        assertEquals("Dhs 40.0", text(payment, R.id.txt_totalprice));
        assertEquals("Marina", text(payment, R.id.txt_location));
    }

    @Test
    public void aNewAddressIsCheckedSavedAndPickedAsTheDeliveryAddress() throws Exception {
        DeliveryOption_Fragment options = checkout("1", WINGS);
        click(options, R.id.txt_selectaddress);
        assertEquals("Address not added", ShadowToast.getTextOfLatestToast());
        click(options, R.id.btn_addressmanually);
        // The address form is a dialog fragment found by its TAG in the support fragment manager.
        Fragment form = home.getSupportFragmentManager().findFragmentByTag(DeliveryOption_Fragment.FullScreenAddressDialog.TAG);
        type(form, R.id.edt_addressname, "Home");
        type(form, R.id.edt_house, "12");
        type(form, R.id.edt_street, "Main St");
        type(form, R.id.edt_landmark, "Park");
        type(form, R.id.edt_city, "Dubai");
        type(form, R.id.edt_pincode, "12345");
        click(form, R.id.btn_saveaddress);
        // A five-digit pincode gets the field error and nothing is saved; six digits pass.
        assertEquals(form.getString(R.string.errorinvalidpincode), ((TextView) form.getView().findViewById(R.id.edt_pincode)).getError());
        type(form, R.id.edt_pincode, "123456");
        click(form, R.id.btn_saveaddress);
        click(options, R.id.txt_selectaddress);
        // The first saved address is item 0 of the picker; the earlier toast shows the picker
        // refuses to open while none exist.
        pick(0);
        assertEquals("Address 1", text(options, R.id.txt_selectaddress));
        // The parts are joined with commas in the order name, house, landmark, street, city,
        // pincode, so landmark comes before street.
        assertEquals("Home,12,Park,Main St,Dubai,123456", text(options, R.id.ed_deliverysaddress));
    }

    @Test
    public void checkoutChecksStopBeforePayment() throws Exception {
        DeliveryOption_Fragment options = checkout("1", WINGS);
        type(options, R.id.ed_mobile, "12345678");
        // Each of the four proceeds adds one message, checked in order below. This one, with an
        // empty address and an eight-digit mobile, also sets both field errors alongside the terms
        // message.
        select(options, R.id.bottombarproceed, R.id.action_proceed);
        assertEquals(options.getString(R.string.erroraddress), ((TextView) options.getView().findViewById(R.id.ed_deliverysaddress)).getError());
        assertEquals(options.getString(R.string.errormobilelen), ((TextView) options.getView().findViewById(R.id.ed_mobile)).getError());
        // Nine digits and an address leave only the unticked terms to block the next proceed.
        type(options, R.id.ed_mobile, "123456789");
        type(options, R.id.ed_deliverysaddress, "12 Main St");
        select(options, R.id.bottombarproceed, R.id.action_proceed);
        ((CheckBox) options.getView().findViewById(R.id.checkBox)).setChecked(true);
        // With terms ticked, the missing locality is reported, then the missing delivery type once
        // a locality is picked.
        select(options, R.id.bottombarproceed, R.id.action_proceed);
        click(options, R.id.tv_locality);
        pick(0);
        select(options, R.id.bottombarproceed, R.id.action_proceed);
        assertEquals(Arrays.asList("Please accept terms and conditions!", "Please accept terms and conditions!",
                "Please select locality", "Please select delivery type"), messages());
        // None of the failed checks moves on to payment.
        assertTrue(shown(home, Fragment.class) instanceof DeliveryOption_Fragment);
    }

    /** The device's geocoder, answering with the addresses a test gives it. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * Shared by every use of this shadow; a test stores the list before triggering the lookup.
         */
        static List<Address> addresses;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return addresses;
        }
    }

    @Test
    @Config(shadows = DeviceGeocoder.class)
    public void theCurrentLocationFillsTheDeliveryAddress() throws Exception {
        DeliveryOption_Fragment options = checkout("1", WINGS);
        LocationManager locations = (LocationManager) home.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(25.2);
        here.setLongitude(55.27);
        here.setTime(System.currentTimeMillis());
        // GPS is enabled with a last known fix so the maps screen has a position to look up.
        Shadows.shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Shadows.shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        Address address = new Address(Locale.US);
        address.setAddressLine(0, "1 Beach Road, Dubai");
        DeviceGeocoder.addresses = Collections.singletonList(address);

        click(options, R.id.btn_currentloc);
        MapsActivity maps = AppTestSupport.follow(home, MapsActivity.class);
        // Feeds a denied result for request code 1 directly; the maps screen toasts, finishes, and
        // the address stays empty.
        maps.onRequestPermissionsResult(1, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        assertEquals("The current location needs the location permission", ShadowToast.getTextOfLatestToast());
        assertTrue(maps.isFinishing());
        assertEquals("", text(options, R.id.ed_deliverysaddress));

        // With the permission granted, the maps screen finishes at once and puts the geocoder's
        // first address line in the field.
        Shadows.shadowOf(home.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        click(options, R.id.btn_currentloc);
        maps = AppTestSupport.follow(home, MapsActivity.class);
        assertTrue(maps.isFinishing());
        assertEquals("1 Beach Road, Dubai", text(options, R.id.ed_deliverysaddress));
    }

    @Test
    public void cashOnDeliveryWithCreditAndACouponPlacesTheOrder() throws Exception {
        OrderPaymentFragment payment = payment(checkout("1", WINGS));
        // User 1 starts with 50.00 of credit.
        assertEquals("50.00", text(payment, R.id.txt_credit));
        click(payment, R.id.btn_applycredit);
        // Applying it takes 50 off 190 (180 for Wings plus the 10 slot charge), leaving Dhs 140.0.
        assertEquals("Dhs 140.0", text(payment, R.id.txt_actualamnt));
        type(payment, R.id.ed_couponcode, "WELCOME");
        click(payment, R.id.btn_verifycoupon);
        // Verifying the coupon brings up a dialog answered with its positive button; an accepted
        // code stays in the field.
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("WELCOME", text(payment, R.id.ed_couponcode));
        placeCashOrder(payment);
        // In order: coupon accepted, the place-order confirmation, the success notice.
        assertEquals(Arrays.asList("Coupon code accepted", "Do you want to place the order?", "Order Placed Successfully"), messages());
        assertEquals(0, DataBaseHelperFor_Cart.getcartcount(home));
        assertEquals("Pending", orders().getJSONArray("orderlist").getJSONObject(0).getString("orderstatus"));
        // The whole credit was used, so it drops to 0.00.
        assertEquals("0.00", credit());
        type(payment, R.id.ed_couponcode, "WELCOME");
        click(payment, R.id.btn_verifycoupon);
        // Index 3 follows the three messages above; the same coupon is refused a second time for
        // this user.
        assertEquals("You have already used this coupon", messages().get(3));
    }

    @Test
    public void aCreditAboveTheTotalLeavesNothingDueAndPlacesTheOrderWithoutPayment() throws Exception {
        OrderPaymentFragment payment = payment(checkout("1", EGGS));
        click(payment, R.id.btn_applycredit);
        // The 50 credit exceeds Eggs' 40 (30 plus 10), so the amount due shows Dhs 0.0 rather than
        // a negative amount.
        assertEquals("Dhs 0.0", text(payment, R.id.txt_actualamnt));
        // No payment method is chosen, yet the order goes through because nothing is due.
        select(payment, R.id.payment_bottombar, R.id.place_order);
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("Order Placed Successfully", messages().get(1));
        // Only the 40 needed was taken, leaving 10.00 of the 50.
        assertEquals("10.00", credit());
    }

    @Test
    public void anInvalidCouponShowsTheServersMessageAndIsCleared() throws Exception {
        OrderPaymentFragment payment = payment(checkout("1", WINGS));
        type(payment, R.id.ed_couponcode, "BOGUS");
        // Two taps, the first without settling, still yield a single Invalid coupon code message.
        payment.getView().findViewById(R.id.btn_verifycoupon).performClick();
        click(payment, R.id.btn_verifycoupon);
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(Arrays.asList("Invalid coupon code"), messages());
        // A refused code is cleared from the field.
        assertEquals("", text(payment, R.id.ed_couponcode));
    }

    @Test
    public void aBookingRefusedByTheServerShowsItsError() throws Exception {
        // The server refuses the booking for user 99. Its message follows the confirmation at
        // index 0, and the cart keeps its line.
        placeCashOrder(payment(checkout("99", WINGS)));
        assertEquals("Please log in to place an order", messages().get(1));
        assertEquals(1, DataBaseHelperFor_Cart.getcartcount(home));
    }

    @Test
    public void aSecondBookingThatGetsNoReplyShowsAnErrorAndKeepsTheCart() throws Exception {
        placeCashOrder(payment(checkout("1", WINGS)));
        OrderPaymentFragment payment = payment(checkout("1", EGGS));
        // The server is swapped and stopped before the second order, so that booking gets no
        // reply.
        AppTestSupport.serverWithout("about").stop();
        placeCashOrder(payment);
        // Indexes 1 to 3 skip the first confirmation: the first order's success, the second
        // confirmation, then the network error.
        assertEquals(Arrays.asList("Order Placed Successfully", "Do you want to place the order?", "Network Error"), messages().subList(1, 4));
        assertEquals(1, DataBaseHelperFor_Cart.getcartcount(home));
    }

    @Test
    public void onlinePaymentBooksOnlyOncePaid() throws Exception {
        OrderPaymentFragment payment = payment(checkout("1", WINGS));
        // Online payment leads to the after-payment fragment. PaymentStandIn's answer, unpaid
        // here, decides whether an order is booked.
        click(payment, R.id.rad_online);
        select(payment, R.id.payment_bottombar, R.id.place_order);
        shown(home, OrderPlaceAfterOnlinePay_Fragment.class);
        assertEquals(Arrays.asList("The payment was not completed. Your order has not been placed."), messages());
        // The orders service reports status 0 and the cart keeps Wings, so nothing was booked.
        assertEquals("0", orders().getString("status"));
        assertEquals(1, DataBaseHelperFor_Cart.getcartcount(home));

        PaymentStandIn.answerPaid(true);
        // Checkout with no lines proceeds with the Wings line kept from the unpaid attempt.
        payment = payment(checkout("1"));
        click(payment, R.id.rad_online);
        select(payment, R.id.payment_bottombar, R.id.place_order);
        shown(home, OrderPlaceAfterOnlinePay_Fragment.class);
        assertEquals("Order Placed Successfully", messages().get(1));
        assertEquals(0, DataBaseHelperFor_Cart.getcartcount(home));
        // The booked price is 180 for Wings plus the 10 slot charge.
        assertEquals("Dhs 190.0", "Dhs " + orders().getJSONArray("orderlist").getJSONObject(0).getDouble("price"));

        // Recreating the activity must show no new message and must not book the order a second
        // time.
        AppTestSupport.homeController.recreate();
        AppTestSupport.settle();
        assertEquals(2, messages().size());
        assertEquals(1, orders().getJSONArray("orderlist").length());
    }

    /** Opens the cancel reasons of the order in the given row of My Orders. */
    private Dialog cancelReasons(ListView list, int position) throws Exception {
        // The summary tap opens a framework DialogFragment tagged FullScreenDialog, found through
        // getFragmentManager rather than the support manager. Its delete button opens the reason
        // dialog returned here.
        row(list, position).findViewById(R.id.txt_summary).performClick();
        AppTestSupport.settle();
        ((android.app.DialogFragment) home.getFragmentManager().findFragmentByTag("FullScreenDialog")).getView().findViewById(R.id.btn_delete).performClick();
        AppTestSupport.settle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void myOrdersListsTheOrdersTheirItemsAndCancelsEachOnlyWithAReason() throws Exception {
        placeCashOrder(payment(checkout("1", WINGS)));
        // Two cash orders, Wings first and then Eggs.
        placeCashOrder(payment(checkout("1", EGGS)));

        home = AppTestSupport.openHome("1");
        home.onNavigationItemSelected(HomeActivity.navigationView.getMenu().findItem(R.id.nav_myorders));
        MyOrdersFragment orders = shown(home, MyOrdersFragment.class);
        ListView list = (ListView) orders.getView().findViewById(R.id.orderlist);
        // The newest order is listed first, so row 1 is the Wings order 5001.
        assertEquals(Arrays.asList("5002", "5001"), texts(list, R.id.txt_orderid));
        assertEquals(Arrays.asList("Pending", "Pending"), texts(list, R.id.txt_orderstatus));

        row(list, 1).findViewById(R.id.txt_viewdetails).performClick();
        AppTestSupport.settle();
        ListView items = (ListView) ((android.app.DialogFragment) home.getFragmentManager().findFragmentByTag("FullScreenDialogNew")).getView().findViewById(R.id.ordersummey);
        assertEquals(Arrays.asList("Wings"), texts(items, R.id.txt_orderitemname));

        Dialog reasons = cancelReasons(list, 1);
        // Saving with no reason ticked only shows a toast and cancels nothing.
        reasons.findViewById(R.id.savep).performClick();
        assertEquals("Please select any reason for cancellation", ShadowToast.getTextOfLatestToast());
        ListView reasonList = (ListView) reasons.findViewById(R.id.cancel_reasonlist);
        // Ticks the checkbox in the second reason row.
        row(reasonList, 1).findViewById(R.id.checkBox).performClick();
        reasons.findViewById(R.id.savep).performClick();
        AppTestSupport.settle();
        assertEquals("Order cancelled succesfully", messages().get(messages().size() - 1));
        answer(AlertDialog.BUTTON_POSITIVE);
        orders = shown(home, MyOrdersFragment.class);
        list = (ListView) orders.getView().findViewById(R.id.orderlist);
        assertEquals(Arrays.asList("Pending", "Cancelled"), texts(list, R.id.txt_orderstatus));
        // Index 1 of the server's list is the same order as row 1 on screen.
        assertEquals("Cancelled", orders().getJSONArray("orderlist").getJSONObject(1).getString("orderstatus"));
        View cancelledRow = row(list, 1);
        assertEquals(View.GONE, cancelledRow.findViewById(R.id.txt_summary).getVisibility());
        // Passing the cancelled row as the recycled view for the pending order shows the adapter
        // makes the summary visible again instead of keeping it GONE.
        View reused = list.getAdapter().getView(0, cancelledRow, list);
        assertEquals(View.VISIBLE, reused.findViewById(R.id.txt_summary).getVisibility());

        // Clears earlier toasts so the assertion below sees one raised by this attempt.
        ShadowToast.reset();
        cancelReasons(list, 0).findViewById(R.id.savep).performClick();
        AppTestSupport.settle();
        assertEquals("Please select any reason for cancellation", ShadowToast.getTextOfLatestToast());
        assertEquals("Pending", orders().getJSONArray("orderlist").getJSONObject(0).getString("orderstatus"));
    }

    @Test
    public void orderRequestsThatLoseTheNetworkSaySoAndCancelNothing() throws Exception {
        placeCashOrder(payment(checkout("1", WINGS)));
        home = AppTestSupport.openHome("1");
        home.onNavigationItemSelected(HomeActivity.navigationView.getMenu().findItem(R.id.nav_myorders));
        ListView list = (ListView) shown(home, MyOrdersFragment.class).getView().findViewById(R.id.orderlist);
        Dialog reasons = cancelReasons(list, 0);
        row((ListView) reasons.findViewById(R.id.cancel_reasonlist), 0).findViewById(R.id.checkBox).performClick();
        // The network goes away after a reason is ticked, so the cancel request itself fails.
        AppTestSupport.offline(false);
        reasons.findViewById(R.id.savep).performClick();
        AppTestSupport.settle();
        assertEquals("No Internet Connectivity", ShadowToast.getTextOfLatestToast());
        assertFalse(messages().contains("Order cancelled succesfully"));

        // Counted before reopening, to show the two failed loads add two error messages and no
        // reason picker.
        int shown = messages().size();
        ShadowToast.reset();
        cancelReasons(list, 0);
        assertEquals("the order's items and the reasons each say so", 2, ShadowToast.shownToastCount());
        assertEquals("errors, not the reason picker", shown + 2, messages().size());
    }
}
