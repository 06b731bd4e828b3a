/*
 * Lists the signed-in user's orders. onCreateView reads the login id from AppUtils and starts
 * GetOrders. On a worker thread that task fetches the orders with WebServices.getmyorders and
 * parses them with Parser.parseallorders. A "1" status fills the list from the parser's order
 * arrays; any other status shows the parser's order-list error.
 */
package seldaza.seldaza.Fragments;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import seldaza.seldaza.Parser.Parser;
import seldaza.seldaza.R;
import seldaza.seldaza.Utilities.AppUtils;
import seldaza.seldaza.Utilities.Utilities;
import seldaza.seldaza.adapter.OrderListItem_Adapter;
import seldaza.seldaza.connection.NetworkInformation;
import seldaza.seldaza.connection.WebServices;

/**
 * The signed-in user's orders from the server.
 */
public class MyOrdersFragment extends Fragment {
    ListView orderlist;
    String userid;
    ProgressDialog pDialog;
    /**
     * Static, so every instance shares it; it is reset to empty at the start of each run.
     */
    static String parserResp = "", response;
    GetOrders getOrders;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.myorders_fragment, container, false);
        Utilities.setVisibilitiesForToolbar(getActivity());
        InfoFragment.initHeader(this, view, "My Orders");
        orderlist = (ListView) view.findViewById(R.id.orderlist);
        // Read once per view creation, then both sent with the request and handed to the adapter.
        userid = new AppUtils(getActivity()).getLoginuserid();
        getOrders = new GetOrders();
        getOrders.execute("");
        return view;
    }

    private class GetOrders extends AsyncTask<String, Void, String> {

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
                    response = WebServices.getmyorders(userid);
                    if (response != null && response.length() > 0) {
                        parserResp = Parser.parseallorders(response);
                    }
                } else {
                    // Offline, parserResp stays empty, so the order-list error is shown
                    // afterwards.
                    Utilities.getInstance(getActivity()).toastOnMainThread("No Internet Connectivity");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return parserResp;
        }

        protected void onPostExecute(String result) {
            // Once the fragment is detached, there is no activity or list to update.
            if (getActivity() == null) {
                return;
            }
            pDialog.dismiss();
            if (parserResp.equals("1")) {
                // The parser's id, date, despatch date, price, status and delivery charge arrays
                // go to the adapter side by side, together with userid.
                orderlist.setAdapter(new OrderListItem_Adapter(getActivity(), Parser.getOrder_id(), Parser.getOrder_idate(),
                        Parser.getOrder_despatchdate(), Parser.getOrder_price(), Parser.getOrder_orderstatus(), userid,
                        Parser.getOrder_deliverychage()));
            } else {
                Utilities.getInstance(getActivity()).errorforother(Parser.getOrderlisterror());
            }
            // A fresh task, because a used one cannot be executed again.
            getOrders = new GetOrders();
        }
    }
}
