/*
 * Shows a list of deals held as twelve arrays, which either arrive in the fragment's arguments or
 * are fetched from a web service by a background task. onCreateView inflates the layout, finds the
 * views, picks one of these two sources and then attaches the click listeners. Both paths end in
 * initializedata, which hands the arrays to a DealListAdapter in one fixed order. The fetch path
 * keeps its result in static fields and, on success, reads the parsed arrays from Parser's static
 * getters in onPostExecute. The cart icon opens CartFragment only for a logged-in user with a
 * non-empty cart.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import seldaza.seldaza.Parser.Parser;
import seldaza.seldaza.R;
import seldaza.seldaza.Utilities.AppUtils;
import seldaza.seldaza.Utilities.Utilities;
import seldaza.seldaza.activity.HomeActivity;
import seldaza.seldaza.activity.LoginSignupActivity;
import seldaza.seldaza.adapter.DealListAdapter;
import seldaza.seldaza.connection.NetworkInformation;
import seldaza.seldaza.connection.WebServices;
import seldaza.seldaza.database.DataBaseHelperFor_Cart;
import seldaza.seldaza.models.CartReturnModel;

import java.util.ArrayList;

public class DealListFragment extends Fragment {
    GetDealList getdeallist;
    ProgressDialog pDialog;
    /**
     * Static, so every instance of this fragment shares these two fields; doInBackground clears
     * parserResp at the start of each run so an earlier "1" cannot carry into a later run's
     * onPostExecute check.
     */
    static String parserResp = "", response;
    TextView  txt_head, txt_cartcount;
    ImageView cart, search, back;
    ListView itemlist;

    /**
     * These arrays are only ever passed together, by position, to the adapter; their order in each
     * initializedata call must match its parameter order.
     */
    String[] deal_itemid;
    String[] deal_name;
    String[] deal_image;
    String[] deal_catid;
    String[] deal_subcatid;
    String[] deal_factor;
    String[] deal_iscuttype;
    double[] deal_minquatpersale;
    double[] deal_price;
    String[] deal_itemdesc;
    String[] deal_baseunit;
    double[] deal_discountper;
    ArrayList<CartReturnModel> cartReturnModels = null;
    DealListAdapter dealListAdapter = null;
    String categid, selectedname, subcategid = "0";
    AppUtils utils;
    LinearLayout layout_txt;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View convertView = inflater.inflate(R.layout.deallist_fragment, container,
                false);
        Utilities.setVisibilitiesForToolbar(getActivity());
        utils = new AppUtils(getActivity());
        initViews(convertView);

        // Deals passed in as arguments are shown directly; otherwise they are fetched from the server
        Bundle bundle = this.getArguments();
        // Bundle getters return null for a missing key, so each key must match the one the caller
        // used when it filled the arguments.
        if (bundle != null) {
            deal_itemid = bundle.getStringArray("itemarryid");
            deal_name = bundle.getStringArray("itemarryname");
            deal_image = bundle.getStringArray("itemarryimg");
            deal_catid = bundle.getStringArray("itemcategidarry");
            deal_subcatid = bundle.getStringArray("itemsubcategarryimg");
            deal_itemdesc = bundle.getStringArray("itemarrydesc");
            deal_baseunit = bundle.getStringArray("itemarrybase");
            deal_factor = bundle.getStringArray("itemarryfactor");
            deal_minquatpersale = bundle.getDoubleArray("itemarryinquant");
            deal_price = bundle.getDoubleArray("itemarrypri");
            deal_iscuttype = bundle.getStringArray("itemarrycuty");
            deal_discountper = bundle.getDoubleArray("itemarrydiscper");

            initializedata(deal_itemid, deal_name, deal_image, deal_catid,
                    deal_subcatid, deal_itemdesc, deal_baseunit, deal_factor,
                    deal_minquatpersale, deal_price, deal_iscuttype,deal_discountper);
        } else {
            // Only this branch contacts the server and shows the progress dialog; the argument
            // path fills the list at once.
            callmethodforwebservice();
        }
        // Must come after initViews, because the listeners are attached to the cart and back views
        // that initViews looks up.
        initLiseners();
        return convertView;
    }

    public void callmethodforwebservice() {
        // Without a connection the list is never filled and only the network error is shown.
        if (Utilities.getInstance(getActivity()).isNetAvailable()) {
            getdeallist = new GetDealList();
            // The empty-string argument is ignored by doInBackground.
            getdeallist.execute("");
        } else {
            Utilities.getInstance(getActivity()).errornetwork();
        }
    }

    private void initLiseners() {
        cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callfunctionforcart();
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts a new HomeActivity instead of removing this fragment.
                Intent i = new Intent(getActivity(), HomeActivity.class);
                startActivity(i);
            }
        });

    }

    private void callfunctionforcart() {
        // An empty user id is treated as not logged in, and the alert offers to go to login.
        if(utils.getLoginuserid().equals("")){
            callforalert("You need to login to perform the action");
        } else {
            // The cart is read from the local database on every click, so items added after the
            // view was built are counted.
            cartReturnModels = DataBaseHelperFor_Cart.getcartitems(getActivity());
            if (cartReturnModels != null && cartReturnModels.size()>0) {
                CartFragment newFragment = new CartFragment();
                Utilities.getInstance(getActivity()).changeHomeFragment(newFragment, "CartFragment", getActivity());
            } else {
                Toast.makeText(getActivity(), "Cart is empty", Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * setCancelable(false) means only the buttons close the alert. Cancel just dismisses it, while
     * Ok opens LoginSignupActivity and finishes the hosting activity, so Back will not return
     * here.
     */
    private void callforalert(String error) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(error)
                .setCancelable(false);

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                Intent intent = new Intent(getActivity(), LoginSignupActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        });
        final AlertDialog alert = builder.create();
        alert.show();
    }
    private void initViews(View v) {
        itemlist = (ListView) v.findViewById(R.id.itemlist);
        back = (ImageView) v.findViewById(R.id.edit_arrow_back);
        back.setVisibility(View.VISIBLE);
        layout_txt = (LinearLayout) v.findViewById(R.id.layout_txtlayout);
        layout_txt.setVisibility(View.VISIBLE);
        cart = (ImageView) v.findViewById(R.id.imgv_cart);
        search = (ImageView) v.findViewById(R.id.imgv_search);
        search.setVisibility(View.GONE);
        txt_head = (TextView) v.findViewById(R.id.txt_head);
        txt_cartcount = (TextView) v.findViewById(R.id.txt_cartcount);
        // Read only once when the view is built; nothing in this fragment updates the badge
        // afterwards.
        String totCartcount = String.valueOf(DataBaseHelperFor_Cart.getcartcount(getActivity()));

        txt_cartcount.setText(totCartcount);
        txt_head.setText("Deals");
    }

    private void initializedata(String[] deal_itemid2, String[] deal_name2,
                                String[] deal_image2, String[] deal_categid2,
                                String[] deal_subcatyid2, String[] deal_itemdesc2,
                                String[] deal_baseunit2, String[] deal_factor2,
                                double[] deal_minquatpersale2, double[] deal_price2,
                                String[] deal_iscuttype2, double[] deal_discountper2) {

        dealListAdapter = new DealListAdapter(getActivity(), deal_itemid2, deal_name2,
                deal_image2, deal_categid2, deal_subcatyid2, deal_itemdesc2,
                deal_baseunit2, deal_factor2, deal_minquatpersale2,
                deal_price2, deal_iscuttype2, deal_discountper2);
        itemlist.setAdapter(dealListAdapter);
        // Called after setAdapter, since it sizes the list from the adapter's rows.
        Utilities.setListViewHeightBasedOnChildren(itemlist);
    }


    /**
     * Fetches and parses the deal list off the UI thread. onPostExecute then either fills the list
     * from Parser or shows Parser's error text in an alert.
     */
    private class GetDealList extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            pDialog = new ProgressDialog(getActivity());
            // The window background is made transparent and the custom layout is set after show(),
            // so only my_progress is visible instead of the default dialog frame.
            pDialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            pDialog.setIndeterminate(true);
            // The user can dismiss the spinner with Back, but this does not stop the task, and
            // onPostExecute still runs.
            pDialog.setCancelable(true);
            pDialog.show();
            pDialog.setContentView(R.layout.my_progress);
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... arg0) {
            try {
                parserResp = "";

                // Checked again here because the connection can drop between
                // callmethodforwebservice and this call. The toast goes through toastOnMainThread
                // because doInBackground runs off the UI thread.
                if (NetworkInformation.isNetworkAvailable(getActivity())) {
                    response = WebServices.deallist();

                    System.out.println("responsee dep===" + response);
                    // A null or empty response is never parsed, so parserResp stays empty.
                    if (response != null && response.length() > 0) {
                        // The result is "1" on success, and this call also fills the static arrays
                        // that onPostExecute reads from Parser.
                        parserResp = Parser.parsedeals(response);
                    }
                } else {
                    Utilities.getInstance(getActivity()).toastOnMainThread("No Internet Connectivity");
                }

            } catch (Exception e) {
                // Any exception is printed and swallowed. parserResp then keeps its value ("" if
                // the failure came before parsing), so onPostExecute takes the error branch.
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
            // A detached fragment has no activity, so the method returns before touching the
            // dialog or building an alert.
            if (getActivity() == null) {
                return;
            }

            // Reads the static field rather than result; both hold the same value because
            // doInBackground returns parserResp.
            if (parserResp.equals("1")) {
                pDialog.dismiss();
                deal_itemid = Parser.getDeal_itemid();
                deal_name = Parser.getDeal_itemname();
                deal_image = Parser.getDeal_image();
                deal_catid = Parser.getDeal_catid();
                deal_subcatid = Parser.getDeal_subcatid();
                deal_itemdesc = Parser.getDeal_itemdesc();
                deal_baseunit = Parser.getDeal_baseunit();
                deal_factor = Parser.getDeal_factor();
                deal_minquatpersale = Parser.getDeal_minquatpersale();
                deal_price = Parser.getDeal_price();
                deal_iscuttype = Parser.getDeal_iscuttype();
                deal_discountper = Parser.getDeal_discountper();
                initializedata(deal_itemid, deal_name, deal_image, deal_catid,
                        deal_subcatid, deal_itemdesc, deal_baseunit, deal_factor,
                        deal_minquatpersale, deal_price, deal_iscuttype,deal_discountper);

            } else {
                pDialog.dismiss();
                // When nothing was parsed (no network, an empty response or an exception before
                // parsing), this is whatever error text Parser already holds.
                String error = Parser.getDeallisterror();
                final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(error)
                        .setCancelable(false)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                final AlertDialog alert = builder.create();
                alert.show();
            }
            // An AsyncTask instance can be executed only once, so the finished task is replaced
            // with a fresh, unstarted one.
            getdeallist = new GetDealList();
        }

    }


}
