/*
 * Opens HomeActivity signed in as user 1 against a freshly reset server before each test. The
 * tests walk from home list rows into category item lists, item and deal pages, their cut dialogs,
 * and the cart. Rows are clicked through AppTestSupport.row, which binds a new row view from the
 * list's adapter, and shown waits for each fragment transaction and its request to finish. Cart
 * contents are checked straight from the local cart table, so each plus or minus click can be
 * traced to row count, quantity and price. Calling openHome again starts a new activity, while the
 * cart table keeps its rows across it.
 */
package seldaza.seldaza;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import seldaza.seldaza.Fragments.CartFragment;
import seldaza.seldaza.Fragments.DealDescription_Fragment;
import seldaza.seldaza.Fragments.DealListFragment;
import seldaza.seldaza.Fragments.DeliveryLocationListFragment;
import seldaza.seldaza.Fragments.ItemDescription_Fragment;
import seldaza.seldaza.Fragments.ItemListFragment;
import seldaza.seldaza.activity.HomeActivity;
import seldaza.seldaza.database.DataBaseHelper;
import seldaza.seldaza.database.DataBaseHelperFor_Cart;
import seldaza.seldaza.models.CartReturnModel;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static seldaza.seldaza.AppTestSupport.messages;
import static seldaza.seldaza.AppTestSupport.row;
import static seldaza.seldaza.AppTestSupport.shown;
import static seldaza.seldaza.AppTestSupport.texts;

/** Category items, item and deal pages with cuts, and the cart. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

    /**
     * Reassigned whenever a test calls openHome again, so later lookups go to the newest activity.
     */
    HomeActivity home;

    /**
     * openHome also waits until the home list has an adapter, so its rows can be clicked right
     * away.
     */
    @Before
    public void signedIn() throws Exception {
        AppTestSupport.server();
        home = AppTestSupport.openHome("1");
    }

    /**
     * position is a row of the home list. Row 1 leads to Chicken and row 3 to a category with no
     * items; row 0 opens the deals list instead, so tests open it without this helper.
     */
    private ItemListFragment category(int position) throws Exception {
        row((ListView) home.findViewById(R.id.homelist), position).findViewById(R.id.li_listitemlayout).performClick();
        return shown(home, ItemListFragment.class);
    }

    private ListView list(Fragment fragment, int id) {
        return (ListView) fragment.getView().findViewById(id);
    }

    /**
     * Clicks the row's layout_item inside the given fragment's itemlist. shown times out if a
     * fragment of another type stays in the frame.
     */
    private <T extends Fragment> T open(Fragment list, int position, Class<T> type) throws Exception {
        row(list(list, R.id.itemlist), position).findViewById(R.id.layout_item).performClick();
        return shown(home, type);
    }

    private void click(Fragment fragment, int id) throws Exception {
        fragment.getView().findViewById(id).performClick();
        AppTestSupport.settle();
    }

    private String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    /**
     * Reads the cart table directly, with no screen involved.
     */
    private List<CartReturnModel> cart() {
        return DataBaseHelperFor_Cart.getcartitems(home);
    }

    @Test
    public void aCategoryListsItsItemsAndASubcategoryNarrowsThem() throws Exception {
        // Category 1 lists three items. Picking subcategory item 1, "Parts", fetches again and
        // leaves two.
        ItemListFragment items = category(1);
        assertEquals("Chicken", text(items, R.id.txt_headd));
        assertEquals(Arrays.asList("Chicken Breast", "Wings", "Eggs"), texts(list(items, R.id.itemlist), R.id.txt_subitemname));

        click(items, R.id.txt_subcategoryselection);
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        AppTestSupport.settle();
        assertEquals("Parts", text(items, R.id.txt_subcategoryselection));
        assertEquals(Arrays.asList("Wings", "Eggs"), texts(list(items, R.id.itemlist), R.id.txt_subitemname));

        // offline(false) clears only the active network, the one the background task checks. The
        // pick therefore starts a fetch that ends in the "No Internet Connectivity" toast.
        AppTestSupport.offline(false);
        click(items, R.id.txt_subcategoryselection);
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        AppTestSupport.settle();
        assertEquals("No Internet Connectivity", ShadowToast.getTextOfLatestToast());
        // With the server stopped, another pick must fail as well. The count of 2 requires each
        // failed fetch, offline and unreachable, to add an alert of its own rather than show the
        // earlier list.
        AppTestSupport.unreachable();
        click(items, R.id.txt_subcategoryselection);
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        AppTestSupport.settle();
        assertEquals("each failed fetch shows an error, not the last list", 2, messages().size());
    }

    @Test
    public void aCategoryWithNoItemsShowsTheServersError() throws Exception {
        // Home row 3 opens a category for which the server returns no items, and the server's text
        // is the only alert.
        category(3);
        assertEquals(Arrays.asList("No items found"), messages());
    }

    @Test
    public void plusTwiceThenMinusLeavesOneStepInOneRow() throws Exception {
        // Wings changes in steps of 500 gm at 180 each. Two plus clicks show 1.0 kg.
        ItemDescription_Fragment wings = open(category(1), 1, ItemDescription_Fragment.class);
        click(wings, R.id.img_plus);
        click(wings, R.id.img_plus);
        assertEquals("1.0 kg", text(wings, R.id.txtvdata));
        // The minus goes back to 500.0 gm. The cart must then hold one row of 500 at price 180,
        // not a second row.
        click(wings, R.id.img_minus);
        assertEquals(1, cart().size());
        assertEquals(500.0, cart().get(0).getCart_quantity(), 0);
        assertEquals(180.0, cart().get(0).getCart_price(), 0);
        assertEquals("500.0 gm", text(wings, R.id.txtvdata));
        // Back returns to the item list the page was opened from.
        home.onBackPressed();
        shown(home, ItemListFragment.class);
    }

    @Test
    public void reopeningAnItemInTheCartThenMinusPlusPlusKeepsOneRow() throws Exception {
        click(open(category(1), 1, ItemDescription_Fragment.class), R.id.img_plus);
        // One plus has stored 500 gm. The new home and the reopened page must pick up that row, so
        // minus removes it and two plus clicks give one row of 1000 at 360, that is 2 × 180.
        home = AppTestSupport.openHome("1");
        ItemDescription_Fragment again = open(category(1), 1, ItemDescription_Fragment.class);
        click(again, R.id.img_minus);
        click(again, R.id.img_plus);
        click(again, R.id.img_plus);
        assertEquals(1, cart().size());
        assertEquals(1000.0, cart().get(0).getCart_quantity(), 0);
        assertEquals(360.0, cart().get(0).getCart_price(), 0);
    }

    @Test
    public void aCutItemListsItsCutsAndAddsTheChosenOne() throws Exception {
        ItemDescription_Fragment breast = open(category(1), 0, ItemDescription_Fragment.class);
        // Item 0 needs a cut. txt_forselect opens the full-screen dialog fragment, found by its
        // TAG, whose cutlist holds two cuts.
        click(breast, R.id.txt_forselect);
        ListView cuts = list(home.getSupportFragmentManager().findFragmentByTag(ItemDescription_Fragment.FullScreenDialog.TAG), R.id.cutlist);
        assertEquals(Arrays.asList("Boneless", "Curry cut"), texts(cuts, R.id.txt_subitemname));
        // Picking row 0 writes "Boneless" into the selector. Plus then stores one row named as
        // item / cut, at price 275.
        row(cuts, 0).findViewById(R.id.layout_item).performClick();
        AppTestSupport.settle();
        assertEquals("Boneless", text(breast, R.id.txt_forselect));
        click(breast, R.id.img_plus);
        assertEquals(1, cart().size());
        assertEquals("Chicken Breast / Boneless", cart().get(0).getCart_itemname());
        assertEquals(275.0, cart().get(0).getCart_price(), 0);

        // With the server stopped, reopening the cut selector must add exactly one alert instead
        // of showing the earlier list.
        AppTestSupport.unreachable();
        click(breast, R.id.txt_forselect);
        assertEquals("a failed fetch shows an error, not the last cut list", 1, messages().size());
    }

    @Test
    public void theDealsListShowsTheDealsAndPlusStoresTheDiscountedPriceCutsIncluded() throws Exception {
        // Home row 0 leads to the deals list, which has two deals.
        row((ListView) home.findViewById(R.id.homelist), 0).findViewById(R.id.li_listitemlayout).performClick();
        DealListFragment deals = shown(home, DealListFragment.class);
        assertEquals(Arrays.asList("Lamb Chops", "Chicken Breast"), texts(list(deals, R.id.itemlist), R.id.txt_subitemname));
        DealDescription_Fragment lamb = open(deals, 0, DealDescription_Fragment.class);
        // Plus on Lamb Chops stores one row priced 360.
        click(lamb, R.id.img_plus);
        assertEquals(1, cart().size());
        assertEquals(360.0, cart().get(0).getCart_price(), 0);

        // A new home is opened before the second deal. The lamb row stays in the cart, so the
        // boneless breast becomes row 1.
        home = AppTestSupport.openHome("1");
        row((ListView) home.findViewById(R.id.homelist), 0).findViewById(R.id.li_listitemlayout).performClick();
        DealDescription_Fragment breast = open(shown(home, DealListFragment.class), 1, DealDescription_Fragment.class);
        click(breast, R.id.txt_forselect);
        ListView cuts = list(home.getSupportFragmentManager().findFragmentByTag(DealDescription_Fragment.FullScreenDialogforDeal.TAG), R.id.cutlist);
        row(cuts, 0).findViewById(R.id.layout_item).performClick();
        AppTestSupport.settle();
        click(breast, R.id.img_plus);
        assertEquals("Chicken Breast / Boneless", cart().get(1).getCart_itemname());
        // 233.75 is 0.85 × 275, the price the same cut was stored at from the item page.
        assertEquals(233.75, cart().get(1).getCart_price(), 0);

        AppTestSupport.unreachable();
        click(breast, R.id.txt_forselect);
        assertEquals("a failed fetch shows an error, not the last cut list", 1, messages().size());
    }

    @Test
    public void aDealRemovedToZeroThenAddedAgainKeepsOneRow() throws Exception {
        row((ListView) home.findViewById(R.id.homelist), 0).findViewById(R.id.li_listitemlayout).performClick();
        click(open(shown(home, DealListFragment.class), 0, DealDescription_Fragment.class), R.id.img_plus);
        // The deal is added in one activity and reopened in another. Minus there must empty the
        // cart, and plus must add it back as a single row of 500.
        home = AppTestSupport.openHome("1");
        row((ListView) home.findViewById(R.id.homelist), 0).findViewById(R.id.li_listitemlayout).performClick();
        DealDescription_Fragment again = open(shown(home, DealListFragment.class), 0, DealDescription_Fragment.class);
        click(again, R.id.img_minus);
        assertEquals(0, cart().size());
        click(again, R.id.img_plus);
        assertEquals(1, cart().size());
        assertEquals(500.0, cart().get(0).getCart_quantity(), 0);
    }

    @Test
    public void theCartListsTheRowsAndPlusMinusDeleteAndEmptyChangeThem() throws Exception {
        // Builds a cart of Wings at 180 and a boneless breast at 275, opening a new home between
        // them as the other tests do.
        click(open(category(1), 1, ItemDescription_Fragment.class), R.id.img_plus);
        home = AppTestSupport.openHome("1");
        ItemDescription_Fragment breast = open(category(1), 0, ItemDescription_Fragment.class);
        click(breast, R.id.txt_forselect);
        ListView cuts = list(home.getSupportFragmentManager().findFragmentByTag(ItemDescription_Fragment.FullScreenDialog.TAG), R.id.cutlist);
        row(cuts, 0).findViewById(R.id.layout_item).performClick();
        click(breast, R.id.img_plus);

        home = AppTestSupport.openHome("1");
        // The cart icon opens the cart, whose total is 455 = 180 + 275.
        home.findViewById(R.id.imgv_cart).performClick();
        CartFragment cart = shown(home, CartFragment.class);
        assertEquals(Arrays.asList("Wings", "Chicken Breast / Boneless"), texts(list(cart, R.id.cartlist), R.id.txt_subitemname));
        assertEquals("455", text(cart, R.id.txt_total));

        // Plus on row 0 rebuilds the cart. Wings becomes 1.0 kg and the total 635 = 360 + 275, and
        // the following minus brings it back to 455.
        row(list(cart, R.id.cartlist), 0).findViewById(R.id.img_plus).performClick();
        cart = shown(home, CartFragment.class);
        assertEquals("1.0 kg", ((TextView) row(list(cart, R.id.cartlist), 0).findViewById(R.id.txtvdata)).getText().toString());
        assertEquals("635", text(cart, R.id.txt_total));

        row(list(cart, R.id.cartlist), 0).findViewById(R.id.img_minus).performClick();
        cart = shown(home, CartFragment.class);
        assertEquals("455", text(cart, R.id.txt_total));

        // Deleting row 1 drops the breast, leaving only Wings and a total of 180.
        row(list(cart, R.id.cartlist), 1).findViewById(R.id.btn_delete).performClick();
        cart = shown(home, CartFragment.class);
        assertEquals(Arrays.asList("Wings"), texts(list(cart, R.id.cartlist), R.id.txt_subitemname));
        assertEquals("180", text(cart, R.id.txt_total));

        // Emptying the cart clears the table and hides the total bar.
        click(cart, R.id.txt_emptycart);
        cart = shown(home, CartFragment.class);
        assertEquals(0, cart().size());
        assertEquals(View.GONE, cart.getView().findViewById(R.id.li_total).getVisibility());

        DataBaseHelper helper = new DataBaseHelper(home);
        // onUpgrade is called directly on the open database, from version 1 to 2, and a row is
        // added afterwards to see the cart table still takes it.
        helper.onUpgrade(helper.getWritableDatabase(), 1, 2);
        DataBaseHelperFor_Cart.addtocart(home, CheckoutTest.WINGS);
        assertEquals("the cart works after a database upgrade", 1, cart().size());
    }

    /** Every row of the list is laid out on screen, one below the other. */
    private void allRowsLaidOut(ListView list) {
        // Every adapter row must have a laid-out child, so no row is left unbound for lack of
        // space.
        assertEquals(list.getAdapter().getCount(), list.getChildCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row must have height and start at or below the previous row's bottom, so that
            // no two rows overlap.
            assertTrue(list.getChildAt(i).getHeight() > 0);
            assertTrue(list.getChildAt(i).getTop() >= (i == 0 ? 0 : list.getChildAt(i - 1).getBottom()));
        }
    }

    /**
     * These qualifiers give this test alone a 320 by 533 dp hdpi screen.
     */
    @Test
    @Config(qualifiers = "w320dp-h533dp-hdpi")
    public void onAPhoneScreenTheItemCutAndDeliveryListsShowEveryRow() throws Exception {
        ItemListFragment items = category(1);
        allRowsLaidOut(list(items, R.id.itemlist));
        click(open(items, 0, ItemDescription_Fragment.class), R.id.txt_forselect);
        allRowsLaidOut(list(home.getSupportFragmentManager().findFragmentByTag(ItemDescription_Fragment.FullScreenDialog.TAG), R.id.cutlist));

        // Opens home signed out and picks delivery locations from the drawer. That list must also
        // lay out every row.
        home = AppTestSupport.openHome("");
        home.onNavigationItemSelected(HomeActivity.navigationView.getMenu().findItem(R.id.nav_delivloca));
        allRowsLaidOut(list(shown(home, DeliveryLocationListFragment.class), R.id.deliverylocationlist));
    }
}
