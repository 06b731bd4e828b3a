/*
 * Charges the payable amount through OnlinePayment.pay when the screen first opens. If that
 * returns true, it runs OrderBooking, which sends the cart's lines and the checkout values from
 * the arguments to WebServices.Orderbooking. The argument values are read once in onCreateView and
 * forwarded unchanged; totalprice is both the amount charged and one of the totals sent. A reply
 * parsed to "1" shows success, empties the cart and goes to HomeActivity on Ok. Any other reply
 * shows the booking error and leaves the cart as it was.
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
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import seldaza.seldaza.Parser.Parser;
import seldaza.seldaza.R;
import seldaza.seldaza.Utilities.Utilities;
import seldaza.seldaza.activity.HomeActivity;
import seldaza.seldaza.connection.NetworkInformation;
import seldaza.seldaza.connection.WebServices;
import seldaza.seldaza.database.DataBaseHelperFor_Cart;
import seldaza.seldaza.models.CartReturnModel;
import seldaza.seldaza.payment.OnlinePayment;

import java.util.ArrayList;

/**
 * Takes the payable amount through the online payment service and, once paid, books the order
 * with payment mode "PG" the way OrderPaymentFragment books a cash order.
 */
public class OrderPlaceAfterOnlinePay_Fragment extends Fragment {
    /**
     * Static, so every instance shares it; each booking run resets it to empty first.
     */
    static String parserResp = "", response;
    ProgressDialog pDialog;
    /**
     * These are filled from the arguments; a missing double key reads as 0.0 and a missing string
     * key as null, and either is sent as it is.
     */
    double totalprice, credit, totalpricefromcart, amount_total;
    String userid, seleclocid, selectdeli, addres, mobile, pinc, selectslotname, coupouncode;
    OrderBooking orderbooking;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.orderplace_fragment, container, false);
        Utilities.setVisibilitiesForToolbar(getActivity());
        InfoFragment.initHeader(this, view, "Online Payment");
        // The caller has to supply these arguments, since every checkout value below comes from
        // them.
        Bundle bundle = getArguments();
        totalprice = bundle.getDouble("totalprice");
        userid = bundle.getString("userid");
        seleclocid = bundle.getString("seleclocid");
        selectdeli = bundle.getString("selectdeli");
        addres = bundle.getString("addres");
        mobile = bundle.getString("mobile");
        pinc = bundle.getString("pinc");
        selectslotname = bundle.getString("selectslotname");
        coupouncode = bundle.getString("coupouncode");
        credit = bundle.getDouble("credit");
        totalpricefromcart = bundle.getDouble("totalpricefromcart");
        amount_total = bundle.getDouble("amount_total");
        ((TextView) view.findViewById(R.id.txt_amount)).setText("Amount to pay: " + Utilities.money + totalprice);

        orderbooking = new OrderBooking();
        // Pays and books only when the screen is opened, not when it is restored.
        if (savedInstanceState == null) {
            // pay is called directly in onCreateView, and its boolean decides the path: true books
            // the order, false shows the failure and sends nothing to the booking service.
            if (OnlinePayment.pay(totalprice)) {
                orderbooking.execute("");
            } else {
                alert("The payment was not completed. Your order has not been placed.", false);
            }
        }
        return view;
    }

    /**
     * The dialog closes only through Ok; when tohome is true, Ok also starts HomeActivity.
     */
    private void alert(String msg, final boolean tohome) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(msg).setCancelable(false);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                if (tohome) {
                    startActivity(new Intent(getActivity(), HomeActivity.class));
                }
            }
        });
        builder.create().show();
    }

    private class OrderBooking extends AsyncTask<String, Void, String> {

        protected void onPreExecute() {
            pDialog = new ProgressDialog(getActivity());
            pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            pDialog.setIndeterminate(true);
            // Back can close the spinner, but the booking request still runs and reports its
            // result.
            pDialog.setCancelable(true);
            pDialog.show();
            pDialog.setContentView(R.layout.my_progress);
            super.onPreExecute();
        }

        protected String doInBackground(String... arg0) {
            try {
                parserResp = "";
                if (NetworkInformation.isNetworkAvailable(getActivity())) {
                    // Each cart line is split across parallel lists, with one entry per line at
                    // the same index in every list, which is the shape Orderbooking takes.
                    ArrayList<String> itemid = new ArrayList<String>(), itemname = new ArrayList<String>(),
                            cuttypeid = new ArrayList<String>(), cuttypedesc = new ArrayList<String>(),
                            subitem = new ArrayList<String>(), baseunit = new ArrayList<String>();
                    ArrayList<Double> quantity = new ArrayList<Double>(), rate = new ArrayList<Double>(), price = new ArrayList<Double>();
                    for (CartReturnModel line : DataBaseHelperFor_Cart.getcartitems(getActivity())) {
                        itemid.add(line.getCart_itemid());
                        itemname.add(line.getCart_itemname());
                        cuttypeid.add(line.getCart_cuttypeid());
                        cuttypedesc.add(line.getCart_cuttypedesc());
                        subitem.add(line.getCart_subitemyesorno());
                        baseunit.add(line.getCart_baseunit());
                        // Numeric cart fields become Double here; a value that Double.valueOf
                        // cannot read throws, is caught below and leaves parserResp empty.
                        quantity.add(Double.valueOf(line.getCart_quantity()));
                        rate.add(Double.valueOf(line.getCart_minimumprice()));
                        price.add(Double.valueOf(line.getCart_price()));
                    }
                    // "PG" marks this booking as paid online; the other values and the four totals
                    // are passed through as received.
                    response = WebServices.Orderbooking(userid, seleclocid, "2", selectdeli, addres, pinc,
                            itemid, itemname, cuttypeid, cuttypedesc, subitem, "PG", quantity, baseunit, rate,
                            price, selectslotname, mobile, coupouncode, credit, totalprice, totalpricefromcart,
                            amount_total);
                    if (response != null && response.length() > 0) {
                        parserResp = Parser.bookingRespose(response);
                    }
                } else {
                    // Offline, nothing is sent and parserResp stays empty, so the booking error is
                    // shown.
                    Utilities.getInstance(getActivity()).toastOnMainThread("No Internet Connectivity");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return parserResp;
        }

        protected void onPostExecute(String result) {
            if (getActivity() == null) {
                return;
            }
            pDialog.dismiss();
            // The cart is emptied only on success, after the alert is shown; on failure its lines
            // stay for another attempt.
            if (parserResp.equals("1")) {
                alert("Order Placed Successfully", true);
                DataBaseHelperFor_Cart.deleteallfromcart(getActivity());
            } else {
                alert(Parser.getBooking_error(), false);
            }
            // A fresh task, because a used one cannot be executed again.
            orderbooking = new OrderBooking();
        }
    }
}
