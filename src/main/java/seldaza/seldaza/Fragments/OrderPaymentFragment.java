/*
 * Runs the payment step of checkout: it totals the locally stored cart, adds the delivery charge
 * passed in the fragment arguments, shows the user's credit, and lets the user apply that credit,
 * check a coupon and pick cash on delivery ("CD") or online payment ("PG"). onCreateView calls
 * initViews before initData, because initData writes into those views and starts GetCredits.
 * Placing an order either sends everything to the server through OrderBooking or hands the amounts
 * to OrderPlaceAfterOnlinePay_Fragment. The three AsyncTask inner classes share the static
 * response and parserResp fields and the pDialog field. Each task replaces its own field with a
 * fresh instance when it finishes, because an AsyncTask instance can be executed only once.
 */
package seldaza.seldaza.Fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import seldaza.seldaza.Parser.Parser;
import seldaza.seldaza.R;
import seldaza.seldaza.Utilities.AppUtils;
import seldaza.seldaza.Utilities.Utilities;
import seldaza.seldaza.activity.HomeActivity;
import seldaza.seldaza.connection.NetworkInformation;
import seldaza.seldaza.connection.WebServices;
import seldaza.seldaza.database.DataBaseHelperFor_Cart;
import seldaza.seldaza.models.CartReturnModel;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class OrderPaymentFragment extends Fragment {

    ImageView back, search, cart;
    LinearLayout layout_txt, terms, layotcredit, layoutcreditaftersuccess;
    TextView txt_head;
    BottomNavigationView nav;
    TextView txt_itemprice, txt_deliverycharge, txt_totalprice, txt_credit, txt_actualamnt, txt_location, txt_addrees;
    EditText ed_couponcode;
    TextView btn_applycredit, btn_verifycoupon;
    /**
     * Raw reply of the most recent web service call. It is static, so it is shared by all three
     * tasks and every instance, and each call overwrites it.
     */
    static String response;
    String user_id;
    /**
     * Static and shared by all three tasks and every instance of this fragment. Each task clears it
     * first, so a call that returns null or empty leaves it empty, and onPostExecute branches on
     * that value.
     */
    static String parserResp = "";
    ProgressDialog pDialog;
    /**
     * Fixed pincode that is sent with every booking and passed on to the online payment fragment.
     */
    String pincode = "789456";
    String couponcode = "";
    /**
     * These nine lists are parallel. initData appends one entry per cart row to each, so index i
     * refers to the same cart item in every list, and OrderBooking sends them together.
     */
    ArrayList<String> itemid = new ArrayList<String>();
    ArrayList<String> itemname = new ArrayList<String>();
    ArrayList<String> cuttypeid = new ArrayList<String>();
    ArrayList<String> cuttypedesc = new ArrayList<String>();
    ArrayList<String> subitem = new ArrayList<String>();
    ArrayList<String> baseunit = new ArrayList<String>();
    ArrayList<Double> quantity = new ArrayList<Double>();
    ArrayList<Double> rate = new ArrayList<Double>();
    ArrayList<Double> price = new ArrayList<Double>();
    OrderBooking orderbooking;
    Couponvalidation couponvalidation;
    GetCredits getCredits;
    RadioButton rad_cashondelivery, rad_online;
    /**
     * Cart sum plus delivery charge before any credit. It stays fixed after initData and is sent
     * alongside netamount so both figures reach the server.
     */
    double amount_total = 0.0;
    AppUtils utils;
    /**
     * Empty until a payment radio button is clicked. It becomes "CD" or "PG" from the radios, or
     * "CP" when the place-order handler finds nothing left to pay.
     */
    String paymentmode = "";
    double pricetotal;
    TextView tooltile;
    String selectedlocationname, selecteddeliverytypeid, selectedlocationid, address, mobile, selecteddeliverylotname;
    /**
     * Credit that was actually applied. It stays 0.0 unless the apply-credit button is pressed,
     * and it is sent with the order and the online-pay bundle.
     */
    Double creditval = 0.0;
    /**
     * Amount still to pay after credit, never below zero. Its sign decides which place-order path
     * runs.
     */
    double totalpricefromcart = 0.0, delivery_charge = 0.0, netamount = 0;
    String deltype, deladd, locid, clinic_id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.orderpayment_fragment, container, false);
        // Views must be bound first, because initData sets their text and GetCredits shows its
        // dialog against the activity.
        initViews(rootView);
        utils = new AppUtils(getActivity());
        user_id = utils.getLoginuserid();
        // All three tasks are created before initData runs, because initData executes getCredits
        // at once.
        orderbooking = new OrderBooking();
        couponvalidation = new Couponvalidation();
        getCredits = new GetCredits();
        Bundle bundle = getArguments();
        // With no arguments, initData is skipped and the totals and netamount stay 0. Pressing
        // place order then takes the zero-amount "CP" path.
        if (bundle != null) {
            selecteddeliverylotname = bundle.getString("selecteddeliveryslotname");
            selectedlocationname = bundle.getString("selectedlocationname");
            selectedlocationid = bundle.getString("selectedlocationid");
            selecteddeliverytypeid = bundle.getString("selecteddeliverytypeid");
            // Bundle.getDouble gives 0.0 when the key is absent, so a missing delivery charge adds
            // nothing to the total.
            delivery_charge = bundle.getDouble("delivery_charge");
            address = bundle.getString("address");
            mobile = bundle.getString("mobile");
            initData();
        }
        adjustGravity(nav);
        adjustWidth(nav);
        initListeners();
        return rootView;
    }

    private void initData() {
        // Example: a cart sum of 250.0 and a delivery charge of 30.0 give 280.0, which is stored
        // in pricetotal, amount_total and netamount. Each is shown as Utilities.money followed by
        // Java's double text, "280.0".
        totalpricefromcart = DataBaseHelperFor_Cart.sumallpriceincart(getActivity());
        txt_itemprice.setText(Utilities.money + totalpricefromcart);
        txt_deliverycharge.setText(Utilities.money + delivery_charge);
        pricetotal = delivery_charge + totalpricefromcart;
        amount_total = pricetotal;
        netamount = pricetotal;
        txt_totalprice.setText(Utilities.money + pricetotal);
        txt_actualamnt.setText(Utilities.money + pricetotal);
        txt_location.setText(selectedlocationname);
        txt_addrees.setText(address);
        ArrayList<CartReturnModel> cartReturnModelArrayList = DataBaseHelperFor_Cart.getcartitems(getActivity());
        if (cartReturnModelArrayList != null) {
            // Each cart row adds exactly one value to every parallel list, which keeps them
            // aligned by index. A null result from the database leaves all nine lists empty.
            for (int i = 0; i < cartReturnModelArrayList.size(); i++) {
                itemid.add(cartReturnModelArrayList.get(i).getCart_itemid());
                itemname.add(cartReturnModelArrayList.get(i).getCart_itemname());
                cuttypeid.add(cartReturnModelArrayList.get(i).getCart_cuttypeid());
                cuttypedesc.add(cartReturnModelArrayList.get(i).getCart_cuttypedesc());
                subitem.add(cartReturnModelArrayList.get(i).getCart_subitemyesorno());
                baseunit.add(cartReturnModelArrayList.get(i).getCart_baseunit());
                quantity.add(Double.valueOf(cartReturnModelArrayList.get(i).getCart_quantity()));
                rate.add(Double.valueOf(cartReturnModelArrayList.get(i).getCart_minimumprice()));
                price.add(Double.valueOf(cartReturnModelArrayList.get(i).getCart_price()));
            }
        }
        // Fetches the user's credit; the result becomes the txt_credit text that the apply-credit
        // button later parses.
        getCredits.execute("");
    }

    private void initViews(View rootView) {
        back = (ImageView) rootView.findViewById(R.id.edit_arrow_back);
        search = (ImageView) rootView.findViewById(R.id.imgv_search);
        cart = (ImageView) rootView.findViewById(R.id.imgv_cart);
        layout_txt = (LinearLayout) rootView.findViewById(R.id.layout_txtlayout);
        txt_head = (TextView) rootView.findViewById(R.id.txt_head);

        layout_txt.setVisibility(View.VISIBLE);
        back.setVisibility(View.VISIBLE);
        cart.setVisibility(View.GONE);
        search.setVisibility(View.GONE);
        txt_head.setText("Payment");
        layotcredit = (LinearLayout) rootView.findViewById(R.id.layout_credit);
        layoutcreditaftersuccess = (LinearLayout) rootView.findViewById(R.id.layout_creditafterapply);
        nav = (BottomNavigationView) rootView.findViewById(R.id.payment_bottombar);
        txt_itemprice = (TextView) rootView.findViewById(R.id.txt_itemprice);
        txt_deliverycharge = (TextView) rootView.findViewById(R.id.txt_deliverycharge);
        txt_totalprice = (TextView) rootView.findViewById(R.id.txt_totalprice);
        txt_credit = (TextView) rootView.findViewById(R.id.txt_credit);
        txt_actualamnt = (TextView) rootView.findViewById(R.id.txt_actualamnt);
        txt_location = (TextView) rootView.findViewById(R.id.txt_location);
        txt_addrees = (TextView) rootView.findViewById(R.id.txt_deladdress);
        ed_couponcode = (EditText) rootView.findViewById(R.id.ed_couponcode);
        btn_applycredit = (TextView) rootView.findViewById(R.id.btn_applycredit);
        btn_verifycoupon = (TextView) rootView.findViewById(R.id.btn_verifycoupon);
        rad_cashondelivery = (RadioButton) rootView.findViewById(R.id.rad_cashondelivery);
        rad_online = (RadioButton) rootView.findViewById(R.id.rad_online);
    }


    /**
     * Asks for confirmation before booking. The positive button is labelled "No" and only closes
     * the dialog, while the negative button, labelled "Yes", starts OrderBooking.
     */
    public void confirmfororderplaced() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("Do you want to place the order?")
                .setCancelable(false)
                .setPositiveButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                })
                .setNegativeButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Calling execute on a running AsyncTask throws IllegalStateException, so
                        // repeated taps are ignored while a booking is in flight. A finished task
                        // has already been replaced in its onPostExecute, so its status here is
                        // PENDING.
                        if (orderbooking.getStatus() != AsyncTask.Status.RUNNING) {
                            orderbooking.execute("");
                        }
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();

    }

    private void initListeners() {
        nav.setOnNavigationItemSelectedListener
                (new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem item) {

                        switch (item.getItemId()) {
                            case R.id.place_order:
                                // If something is still owed, a payment mode must be chosen: "CD"
                                // goes to the confirmation and "PG" goes to the online-pay screen.
                                // If credit covered everything, the mode is forced to "CP" and the
                                // order is confirmed without any radio choice.
                                if (netamount > 0) {
                                    if (paymentmode.equals("CD") || paymentmode.equals("PG")) {
                                        callmethodfororder();
                                    } else {
                                        alertdialog("Please choose atleast one Payment mode");
                                    }
                                } else {
                                    paymentmode = "CP";
                                    confirmfororderplaced();
                                }
                                break;
                        }
                        return true;
                    }
                });

        btn_applycredit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is either the value GetCredits received or "0.00", and parseDouble
                // throws NumberFormatException on anything that is not numeric.
                String scrd = txt_credit.getText().toString();
                creditval = Double.parseDouble(scrd.toString());
                // Example: a pricetotal of 280.0 with 50.0 credit leaves 230.0, and 300.0 credit
                // gives -20.0, which is floored to 0.0. The subtraction always starts from
                // pricetotal, so credit never accumulates.
                netamount = pricetotal - creditval;
                if (netamount <= 0) {
                    netamount = 0.0;
                }
                txt_actualamnt.setText(Utilities.money + netamount);
                // The button and the credit layout are hidden after use, so credit can be applied
                // only once per view.
                txt_credit.setText("0.00");
                btn_applycredit.setVisibility(View.GONE);
                layotcredit.setVisibility(View.GONE);
                layoutcreditaftersuccess.setVisibility(View.VISIBLE);
            }
        });

        btn_verifycoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                couponcode = ed_couponcode.getText().toString();
                // An empty code shows a field error and starts no request. The toast below appears
                // in both cases.
                if (couponcode.equals("")) {
                    ed_couponcode.setError("Coupon code empty");
                    ed_couponcode.setFocusable(true);
                } else if (couponvalidation.getStatus() != AsyncTask.Status.RUNNING) {
                    // The coupon result does not change netamount here. Only the couponcode field
                    // travels on with the order, and it is cleared if validation fails.
                    couponvalidation.execute("");
                }
                Toast.makeText(getActivity(), "verify coupon", Toast.LENGTH_SHORT).show();
            }
        });

        rad_cashondelivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each radio click sets the mode and checks its own button while unchecking the
                // other, which keeps the two mutually exclusive.
                paymentmode = "CD";
                rad_cashondelivery.setChecked(true);
                rad_online.setChecked(false);
            }
        });

        rad_online.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paymentmode = "PG";
                rad_cashondelivery.setChecked(false);
                rad_online.setChecked(true);
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back to a new DeliveryOption_Fragment. The delivery choices held here are
                // not passed back to it.
                Fragment fragment = new DeliveryOption_Fragment();
                Utilities.getInstance(getActivity()).changeHomeFragment(fragment, "DeliveryOption_Fragment", getActivity());
            }
        });

    }

    /**
     * Shows a single-button alert with the given message. The alert is not cancelable, so it
     * closes only through "Ok".
     */
    private void alertdialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(msg)
                .setCancelable(false);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();

    }


    private void callmethodfororder() {
        // Online payment skips the confirmation and passes every order field to the next fragment.
        // These key names, including spellings such as "addres" and "coupouncode", are the ones
        // the receiving fragment has to read.
        if (paymentmode.equals("PG")) {
            Fragment fragment = new OrderPlaceAfterOnlinePay_Fragment();
            Bundle bundle = new Bundle();
            // Example: a cart of 250.0, delivery of 30.0 and credit of 50.0 send totalprice 230.0,
            // amount_total 280.0, totalpricefromcart 250.0 and credit 50.0.
            bundle.putDouble("totalprice", netamount);
            bundle.putString("userid", user_id);
            bundle.putString("seleclocid", selectedlocationid);
            bundle.putString("selectdeli", selecteddeliverytypeid);
            bundle.putString("addres", address);
            bundle.putString("mobile", mobile);
            bundle.putString("pinc", pincode);
            bundle.putString("selectslotname", selecteddeliverylotname);
            bundle.putString("coupouncode", couponcode);
            bundle.putDouble("credit", creditval);
            bundle.putDouble("totalpricefromcart", totalpricefromcart);
            bundle.putDouble("amount_total", amount_total);
            fragment.setArguments(bundle);
            Utilities.getInstance(getActivity()).changeHomeFragment(fragment, "OrderPlaceAfterOnlinePay_Fragment", getActivity());
        } else {
            confirmfororderplaced();

        }

    }


    // Centers the label containers of the bottom navigation items
    private static void adjustGravity(View view) {
        final int viewId = view.getId();
        // Walks the whole view tree depth first. Each view with id smallLabel has its parent's
        // padding removed and its parent's gravity set to CENTER. The cast assumes that parent
        // uses FrameLayout.LayoutParams and throws ClassCastException if it does not.
        if (viewId == R.id.smallLabel) {
            final ViewGroup parent = (ViewGroup) view.getParent();
            parent.setPadding(0, 0, 0, 0);
            final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) parent.getLayoutParams();
            layoutParams.gravity = Gravity.CENTER;
            parent.setLayoutParams(layoutParams);
        }
        if (view instanceof ViewGroup) {
            final ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0, count = viewGroup.getChildCount(); i < count; i++) {
                adjustGravity(viewGroup.getChildAt(i));
            }
        }
    }


    // Lifts the maximum width of the active bottom navigation item via reflection
    private static void adjustWidth(BottomNavigationView navigation) {
        try {
            // Reads the private mMenuView field of BottomNavigationView and sets its
            // mActiveItemMaxWidth to Integer.MAX_VALUE. getDeclaredField searches only the exact
            // runtime class, so a subclass, or a library build without these field names, falls
            // into the empty catches and the default widths stay.
            final Field mMenuViewField = navigation.getClass().getDeclaredField("mMenuView");
            mMenuViewField.setAccessible(true);
            final Object mMenuView = mMenuViewField.get(navigation);
            final Field mActiveItemMaxWidth = mMenuView.getClass().getDeclaredField("mActiveItemMaxWidth");
            mActiveItemMaxWidth.setAccessible(true);
            mActiveItemMaxWidth.setInt(mMenuView, Integer.MAX_VALUE);
        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        }
    }


    /**
     * Fetches the user's credit and writes it to txt_credit. On any failure it writes "0.00"
     * instead.
     */
    private class GetCredits extends AsyncTask<String, Void, String> {

        protected void onPreExecute() {
            pDialog = new ProgressDialog(getActivity());
            // ProgressDialog installs its own layout when it is first shown, so the custom layout
            // is set after show() to replace it.
            pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            pDialog.setIndeterminate(true);
            pDialog.setCancelable(true);
            pDialog.show();
            pDialog.setContentView(R.layout.my_progress);
            super.onPreExecute();

        }

        protected String doInBackground(String... arg0) {
            try {
                // Resetting the shared status first means an earlier task's "1" cannot be read as
                // this task's success. A failed or empty call leaves it as "".
                parserResp = "";
                if (NetworkInformation.isNetworkAvailable(getActivity())) {
                    response = WebServices.getreferpoints(user_id);
                    System.out.println("responsee dep===" + response);
                    if (response != null && response.length() > 0) {
                        // A status of "1" means success. The credit amount itself is read
                        // afterwards through Parser.getCreditvalue.
                        parserResp = Parser.creditststus(response);
                    }
                } else {
                    Utilities.getInstance(getActivity()).toastOnMainThread("No Internet Connectivity");
                    pDialog.dismiss();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // onPostExecute reads the static parserResp rather than this return value; both hold
            // the same string.
            return parserResp;
        }

        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        protected void onPostExecute(String result) {
            // The failure branch writes "0.00", so the apply-credit parse gets a number even when
            // the call fails.
            if (parserResp.equals("1")) {
                pDialog.dismiss();
                String crditvl = Parser.getCreditvalue();
                txt_credit.setText(crditvl);
            } else {
                pDialog.dismiss();
                txt_credit.setText("0.00");
            }
            // A finished AsyncTask cannot be executed again, so a fresh instance is stored for any
            // later run.
            getCredits = new GetCredits();

        }

    }


    /**
     * Sends the entered coupon code for validation and shows the server's message in an alert.
     */
    private class Couponvalidation extends AsyncTask<String, Void, String> {

        protected void onPreExecute() {
            pDialog = new ProgressDialog(getActivity());
            pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            pDialog.setIndeterminate(true);
            pDialog.setCancelable(true);
            pDialog.show();
            pDialog.setContentView(R.layout.my_progress);
            super.onPreExecute();

        }

        protected String doInBackground(String... arg0) {
            try {
                parserResp = "";
                if (NetworkInformation.isNetworkAvailable(getActivity())) {
                    // Uses the couponcode captured at click time in btn_verifycoupon.
                    response = WebServices.earnkeyvalidation(user_id, couponcode);
                    System.out.println("responsee dep===" + response);
                    if (response != null && response.length() > 0) {
                        parserResp = Parser.coupounvalidation(response);
                    }
                } else {
                    Utilities.getInstance(getActivity()).toastOnMainThread("No Internet Connectivity");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return parserResp;
        }

        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        protected void onPostExecute(String result) {
            // Returns early when the fragment is no longer attached, because the builders below
            // need an activity context.
            if (getActivity() == null) {
                return;
            }
            // Both branches show Parser.getCoupounerror. On success couponcode is kept, so it goes
            // into the booking or the PG bundle.
            if (parserResp.equals("1")) {
                pDialog.dismiss();
                String err = Parser.getCoupounerror();
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(err)
                        .setCancelable(false);
                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();

            } else {
                pDialog.dismiss();
                String err = Parser.getCoupounerror();
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(err)
                        .setCancelable(false);
                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        // On failure, pressing Ok clears the field and couponcode, so a rejected
                        // code is never sent with the order.
                        ed_couponcode.setText("");
                        couponcode = "";
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();

            }
            // Replaced so that a later verify tap can execute again.
            couponvalidation = new Couponvalidation();

        }

    }


    /**
     * Sends the whole order to the server and, on success, empties the cart and returns to
     * HomeActivity.
     */
    private class OrderBooking extends AsyncTask<String, Void, String> {

        protected void onPreExecute() {
            pDialog = new ProgressDialog(getActivity());
            pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            pDialog.setIndeterminate(true);
            pDialog.setCancelable(true);
            pDialog.show();
            pDialog.setContentView(R.layout.my_progress);
            super.onPreExecute();

        }

        protected String doInBackground(String... arg0) {
            try {
                parserResp = "";
                if (NetworkInformation.isNetworkAvailable(getActivity())) {
                    // Sends the parallel item lists together with the payment mode, the applied
                    // credit, and the three amounts: net, cart-only and pre-credit total.
                    response = WebServices.Orderbooking(user_id, selectedlocationid, "2",
                            selecteddeliverytypeid, address, pincode, itemid, itemname,
                            cuttypeid, cuttypedesc, subitem, paymentmode, quantity,
                            baseunit, rate, price, selecteddeliverylotname, mobile,
                            couponcode, creditval, netamount, totalpricefromcart,
                            amount_total);
                    if (response != null && response.length() > 0) {
                        parserResp = Parser.bookingRespose(response);
                    }
                } else {
                    Utilities.getInstance(getActivity()).toastOnMainThread("No Internet Connectivity");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return parserResp;
        }

        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        protected void onPostExecute(String result) {
            if (getActivity() == null) {
                return;
            }
            // A status of "1" means the booking succeeded. Any other value shows the message from
            // Parser.getBooking_error.
            if (parserResp.equals("1")) {
                pDialog.dismiss();
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("Order Placed Successfully")
                        .setCancelable(false);
                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        Intent intent = new Intent(getActivity(), HomeActivity.class);
                        startActivity(intent);

                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
                // The cart is emptied as soon as the success alert appears, not when Ok is
                // pressed, so it is cleared even if the user never taps Ok.
                DataBaseHelperFor_Cart.deleteallfromcart(getActivity());
            } else {
                pDialog.dismiss();
                String meg = Parser.getBooking_error();
                alertdialog(meg);
            }
            // Replaced so that a failed booking can be retried from the confirmation dialog.
            orderbooking = new OrderBooking();

        }
    }
}
