/*
 * Shows the delivery locations fetched from a web service, with a back button and a cart button in
 * the toolbar. onCreateView binds the views, shows the cart count from the local cart database,
 * starts the background fetch when a network is available and then wires the buttons.
 * GetAvailableLocations shows a progress dialog, calls the web service on a worker thread and
 * hands the reply to Parser, whose status string decides the outcome. On success, onPostExecute
 * reads the parsed arrays back from Parser's static getters and builds the list adapter; otherwise
 * it shows Parser's error message. Parsing must run before those getters are read, because Parser
 * holds the results between the two calls.
 */
package seldaza.seldaza.Fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import seldaza.seldaza.adapter.LocationListAdapter;
import seldaza.seldaza.connection.NetworkInformation;
import seldaza.seldaza.connection.WebServices;
import seldaza.seldaza.database.DataBaseHelperFor_Cart;
import seldaza.seldaza.models.CartReturnModel;

import java.util.ArrayList;

public class DeliveryLocationListFragment extends Fragment{

    ImageView back,search,cart;
    ListView deliverylist;
    /**
     * Parallel arrays: index i of the id, name and charge arrays describes the same location. They
     * are set only when a fetch succeeds.
     */
    String[] avail_locid,avail_locname;
    double[] avail_delicveycharge;
    LocationListAdapter locationListAdapter=null;
    /**
     * parserResp starts as an empty string, so the equals check in onPostExecute never meets null;
     * each fetch clears it before its request.
     */
    static String response,parserResp="";
    GetAvailableLocations getAvailableLocations;
    LinearLayout layout_txt;
    TextView txt_cartcount,txtv_head;
    String[] deliverytypeid;
    String[] delivery_option,delivery_timeslot;
    double[] delivery_charge;
    ProgressDialog pDialog;
    /**
     * Filled only when a logged-in user taps the cart button.
     */
    ArrayList<CartReturnModel> cartReturnModels=null;
    AppUtils utils;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.delivery_fragment, container,false);
        Utilities.setVisibilitiesForToolbar(getActivity());
        utils=new AppUtils(getActivity());
        // initViews must run first, because intLiseners sets listeners on back and cart, which
        // stay null until initViews finds them.
        initViews(view);
        initdata();
        intLiseners();
        return view;
    }
    private void intLiseners() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens HomeActivity with a new intent rather than popping this fragment off the
                // back stack.
                Intent intent=new Intent(getActivity(),HomeActivity.class);
                startActivity(intent);
            }
        });
        cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callfunctionforcart();
            }
        });
    }

    private void callfunctionforcart() {
        // An empty login id is treated as not logged in, so the user gets the login prompt instead
        // of the cart.
        if(utils.getLoginuserid().equals("")){
            callforalert("You need to login to perform the action");
        }
        else {
            cartReturnModels = DataBaseHelperFor_Cart.getcartitems(getActivity());

            // A null or empty cart shows a toast and does not open CartFragment.
            if (cartReturnModels != null && cartReturnModels.size() > 0) {
                android.support.v4.app.Fragment fragment = new CartFragment();
                Utilities.getInstance(getActivity()).changeHomeFragment(fragment, "CartFragment", getActivity());
            } else {
                Toast.makeText(getActivity(), "Cart is empty", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside it. Ok opens LoginSignupActivity and
     * finishes the hosting activity; Cancel only closes the dialog.
     */
    private void callforalert(String msg) {
        AlertDialog.Builder alertDialogBuilder1 = new AlertDialog.Builder(getActivity());
        alertDialogBuilder1.setMessage(msg)
                .setCancelable(false);
        alertDialogBuilder1.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        alertDialogBuilder1.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        Intent intent = new Intent(getActivity(), LoginSignupActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                    }
                });
        AlertDialog alertDialog1 = alertDialogBuilder1.create();
        alertDialog1.show();
    }

    private void initdata() {
        if (Utilities.getInstance(getActivity()).isNetAvailable()) {
           getAvailableLocations=new GetAvailableLocations();
           // The empty-string argument is ignored, because doInBackground never reads params.
           getAvailableLocations.execute("");
        }
        else{
            Utilities.getInstance(getActivity()).errornetwork();
        }
    }
    private void initViews(View view) {
        back=(ImageView) view.findViewById(R.id.edit_arrow_back);
        back.setVisibility(View.VISIBLE);
        layout_txt=(LinearLayout) view.findViewById(R.id.layout_txtlayout);
        layout_txt.setVisibility(View.VISIBLE);
        txtv_head=(TextView) view.findViewById(R.id.txt_head);
        txtv_head.setText("Delivery Locations");
        deliverylist=(ListView) view.findViewById(R.id.deliverylocationlist);
        txt_cartcount=(TextView) view.findViewById(R.id.txt_cartcount);
        cart=(ImageView) view.findViewById(R.id.imgv_cart);
        // The count is read once when the view is created and is not refreshed later in this
        // class.
        String count= String.valueOf(DataBaseHelperFor_Cart.getcartcount(getActivity()));
        txt_cartcount.setText(count);
    }
    private void intializelocationlist(String[] avail_locid,String[] avail_locname,double[] avail_delicveycharge) {
        locationListAdapter=new LocationListAdapter(getActivity(),avail_locid,avail_locname,avail_delicveycharge);
        if(locationListAdapter!=null){
            deliverylist.setAdapter(locationListAdapter);
            // Runs after the adapter is set, so the height can be measured from the rows that
            // adapter produces.
            Utilities.setListViewHeightBasedOnChildren(deliverylist);
        }
    }
    private class GetAvailableLocations extends AsyncTask<String,Void,String> {
        @Override
        protected void onPreExecute() {

            // Kept in a field so onPostExecute can dismiss it. Because it is cancelable, the back
            // key can close it while the task keeps running.
            pDialog = new ProgressDialog(getActivity());
            pDialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(android.graphics.Color.TRANSPARENT));
            pDialog.setIndeterminate(true);
            pDialog.setCancelable(true);
            pDialog.show();
            // Called after show so the custom layout replaces the dialog's default content.
            pDialog.setContentView(R.layout.my_progress);

            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                parserResp = "";
                if( NetworkInformation.isNetworkAvailable( getActivity() ) == true ){
                    // A blocking network call, which is why it runs here on the worker thread.
                    response = WebServices.availablelocations();
                    System.out.println("responsee dep==="+response);
                    // An empty or null response is not parsed, so parserResp stays empty.
                    if (response!=null && response.length()>0){
                        parserResp = Parser.parselocationlist(response);
                    }
                } else {
                    // doInBackground runs off the main thread, so the toast is posted through a
                    // helper that shows it on the main thread.
                    Utilities.getInstance(getActivity()).toastOnMainThread("No Internet Connectivity");
                }
            }
            catch(Exception e){
                e.printStackTrace();
            }
            // onPostExecute reads the static parserResp rather than this returned value s. The two
            // match unless another instance wrote the field in between.
            return parserResp;
        }

        @Override
        protected void onProgressUpdate(Void... values) {

            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(String s) {
            // When the fragment is no longer attached there is no activity to build views or
            // dialogs with, so nothing more is done.
            if (getActivity() == null) {
                return;
            }

            // "1" is the success status returned by Parser.parselocationlist. Anything else,
            // including "" after no network, an empty response or an exception, leads to the error
            // dialog.
            if(parserResp.equals("1")) {
                pDialog.dismiss();
                // These getters return the arrays that parselocationlist filled during this fetch.
                avail_locid = Parser.getAvail_locid();
                avail_locname = Parser.getAvail_locname();
                avail_delicveycharge = Parser.getAvail_delicveycharge();
                intializelocationlist(avail_locid, avail_locname, avail_delicveycharge);

            }
            else{
                pDialog.dismiss();
                // When parselocationlist did not run on this fetch, as with no network or an empty
                // response, this is whatever message Parser already holds.
                String msg = Parser.getLoclisterror();
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                alertDialogBuilder
                        .setMessage(msg)
                        .setCancelable(false)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int arg1) {
                                dialog.cancel();

                            }
                        });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
            // An AsyncTask can run only once, so keep a fresh instance ready
            getAvailableLocations=new GetAvailableLocations();

        }

    }
}
