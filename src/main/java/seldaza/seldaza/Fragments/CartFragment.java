/*
 * Shows the cart stored in the local database, with its total and a bottom navigation bar.
 * onCreateView binds views first, then initdata loads the items and price sum and hides the total
 * row for an empty cart. The navigation labels are then centred and the active item's width cap
 * lifted, and finally listeners are attached. The bar's proceed item moves to
 * DeliveryOption_Fragment only for a logged-in user whose displayed total isn't "0". Emptying the
 * cart rebuilds this screen from the database.
 */
package seldaza.seldaza.Fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import seldaza.seldaza.R;
import seldaza.seldaza.Utilities.AppUtils;
import seldaza.seldaza.Utilities.Utilities;
import seldaza.seldaza.activity.HomeActivity;
import seldaza.seldaza.activity.LoginSignupActivity;
import seldaza.seldaza.adapter.CartList_Adapter;
import seldaza.seldaza.database.DataBaseHelperFor_Cart;
import seldaza.seldaza.models.CartReturnModel;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class CartFragment extends Fragment {
    ImageView back;
    ImageView cart;
    ListView cartitemlist;
    LinearLayout layout_txt;
    LinearLayout li_layout;
    BottomNavigationView nav_cart;
    ImageView search;
    /**
     * Sum from sumallpriceincart; the proceed check reads its text in txt_total, not this field.
     */
    int total;
    TextView txt_cartcount;
    TextView txt_close;
    TextView txt_emptycart;
    TextView txt_head;
    TextView txt_nodata;
    TextView txt_total;
    AppUtils utils;
    String userid = "";
    ArrayList<CartReturnModel> cartReturnModels = null;
    CartList_Adapter cartList_adapter = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cart_fragment, container, false);
        Utilities.setVisibilitiesForToolbar(getActivity());
        // initViews must run first: initdata writes to txt_total, cartitemlist and li_layout, and
        // the two layout tweaks need nav_cart.
        initViews(view);
        initdata();
        adjustGravity(this.nav_cart);
        adjustWidth(this.nav_cart);
        initliseners();
        return view;
    }

    private void initdata() {
        this.utils = new AppUtils(getActivity());
        this.utils.getLoginuserid();
        this.cartReturnModels = DataBaseHelperFor_Cart.getcartitems(getActivity());
        this.total = DataBaseHelperFor_Cart.sumallpriceincart(getActivity());
        // The total is set whether or not the list below has items.
        this.txt_total.setText(String.valueOf(this.total));
        if (this.cartReturnModels != null && this.cartReturnModels.size() > 0) {
            this.cartList_adapter = new CartList_Adapter(getActivity(), this.cartReturnModels);
            this.cartitemlist.setAdapter(this.cartList_adapter);
            // Sizing runs after setAdapter because it is based on the adapter's rows.
            Utilities.setListViewHeightBasedOnChildren(this.cartitemlist);
        } else {
            // A null or empty list hides the whole total section, leaving the list view with no
            // adapter.
            this.li_layout.setVisibility(View.GONE);
        }
    }

    private void initliseners() {
        this.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), HomeActivity.class);
                startActivity(intent);
                // Unlike the add-more item, back also finishes the host activity.
                getActivity().finish();
            }
        });
        this.nav_cart.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // Item ids not matched below fall through without action, yet every selection
                // still returns true so the bar marks the item selected.
                switch (item.getItemId()) {
                    case R.id.action_addmoreincart:
                        Intent intent = new Intent(getActivity(), HomeActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.action_proceed:
                        utils = new AppUtils(getActivity());
                        userid = utils.getLoginuserid();
                        // Proceeding needs a non-empty login id; with an empty one the switch
                        // simply breaks.
                        if (!userid.equals("")) {
                            // The test is on the shown text: a total of 0 gives "0" and the toast,
                            // while 250 gives "250" and opens the delivery options.
                            if (!txt_total.getText().toString().equals("0")) {
                                DeliveryOption_Fragment deliveryoption_fragment = new DeliveryOption_Fragment();
                                Utilities.getInstance(getActivity()).changeHomeFragment(deliveryoption_fragment, "DeliveryOption_Fragment", getActivity());
                                break;
                            } else {
                                Toast.makeText(getActivity(), "Not proceed with zero amount", Toast.LENGTH_SHORT).show();
                                break;
                            }
                        }
                        break;
                }
                return true;
            }
        });
        this.txt_emptycart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After every row is deleted, a new CartFragment replaces this one, so initdata
                // runs again on the now-empty table and hides the total section.
                DataBaseHelperFor_Cart.deleteallfromcart(getActivity());
                Toast.makeText(getActivity(), "Deleted successfully", Toast.LENGTH_SHORT).show();
                CartFragment cartfragment = new CartFragment();
                Utilities.getInstance(getActivity()).changeHomeFragment(cartfragment, "HomeFragment", getActivity());
            }
        });
    }

    private void initViews(View view) {
        this.li_layout = (LinearLayout) view.findViewById(R.id.li_total);
        this.cartitemlist = (ListView) view.findViewById(R.id.cartlist);
        this.nav_cart = (BottomNavigationView) view.findViewById(R.id.bottombarcart);
        this.txt_emptycart = (TextView) view.findViewById(R.id.txt_emptycart);
        this.back = (ImageView) view.findViewById(R.id.edit_arrow_back);
        this.back.setVisibility(View.VISIBLE);
        this.layout_txt = (LinearLayout) view.findViewById(R.id.layout_txtlayout);
        this.layout_txt.setVisibility(View.VISIBLE);
        this.txt_head = (TextView) view.findViewById(R.id.txt_head);
        this.txt_head.setText("Cart");
        this.cart = (ImageView) view.findViewById(R.id.imgv_cart);
        this.search = (ImageView) view.findViewById(R.id.imgv_search);
        this.cart.setVisibility(View.GONE);
        this.search.setVisibility(View.GONE);
        this.txt_cartcount = (TextView) view.findViewById(R.id.txt_cartcount);
        String mycount = String.valueOf(DataBaseHelperFor_Cart.getcartcount(getActivity()));
        this.txt_cartcount.setText(mycount);
        this.txt_total = (TextView) view.findViewById(R.id.txt_total);
    }

    // Centers the bottom navigation item labels
    private static void adjustGravity(View view) {
        // The label's parent item view loses its padding and is centred.
        if (view.getId() == R.id.smallLabel) {
            // The casts assume the label's parent is a ViewGroup whose layout params are
            // FrameLayout.LayoutParams.
            ViewGroup itemView = (ViewGroup) view.getParent();
            itemView.setPadding(0, 0, 0, 0);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) itemView.getLayoutParams();
            params.gravity = Gravity.CENTER;
            itemView.setLayoutParams(params);
        }
        // Recursion visits every descendant, so labels are found however deeply the menu nests
        // them.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                adjustGravity(viewGroup.getChildAt(i));
            }
        }
    }

    // Lifts the active item's maximum width through reflection on the support library internals
    private static void adjustWidth(BottomNavigationView v) {
        try {
            // The private fields are looked up by name; if either is absent in the support library
            // in use, the exception is caught and the bar keeps its default widths.
            Field mMenuViewField = v.getClass().getDeclaredField("mMenuView");
            mMenuViewField.setAccessible(true);
            Object mMenuView = mMenuViewField.get(v);
            Field mActiveItemMaxWidth = mMenuView.getClass().getDeclaredField("mActiveItemMaxWidth");
            mActiveItemMaxWidth.setAccessible(true);
            // Integer.MAX_VALUE leaves the active item effectively uncapped, so it can take all
            // the width its layout offers.
            mActiveItemMaxWidth.setInt(mMenuView, Integer.MAX_VALUE);
        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        }
    }

    /**
     * Non-cancelable prompt: Cancel only closes it, while Ok opens LoginSignupActivity and
     * finishes the host activity.
     */
    private void callforalert(String msg) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setMessage(msg).setCancelable(false);
        alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                Intent intent = new Intent(getActivity(), LoginSignupActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        });
        alertDialogBuilder.create().show();
    }
}
