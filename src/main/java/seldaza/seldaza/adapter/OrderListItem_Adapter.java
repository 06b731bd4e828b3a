/*
 * Lists a user's orders as rows and runs the order-summary and cancellation flow from them. A
 * row's summary link stores that order's id and status in static fields and opens
 * FullScreenDialog; its details link does the same and opens FullScreenDialogNew. Both dialogs run
 * ViewOrder, which fetches the order's items and fills the static ordersummeylist that the
 * dialog's view has just assigned. From FullScreenDialog a pending order can be cancelled:
 * CancelOrder fetches reasons, callDialogueforCancelorder lets the user pick one, and
 * CancelOrderConfirm sends userid, selctedid and resonid. Much of the state, including context,
 * the progress dialog and the parse result, is static and shared by every instance and task.
 */
package seldaza.seldaza.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import seldaza.seldaza.Fragments.ItemDescription_Fragment;
import seldaza.seldaza.Fragments.MyOrdersFragment;
import seldaza.seldaza.Parser.Parser;
import seldaza.seldaza.R;
import seldaza.seldaza.Utilities.Utilities;
import seldaza.seldaza.connection.NetworkInformation;
import seldaza.seldaza.connection.WebServices;

/**
 * Adapter for the order rows; getView binds one position of the parallel order arrays to a
 * recycled row.
 */
public class OrderListItem_Adapter extends BaseAdapter implements View.OnClickListener {

    /**
     * Reason-picking dialog built by callDialogueforCancelorder; it is static so its OK and cancel
     * listeners can dismiss it.
     */
    public static Dialog finaldialog;
    Typeface font1;
    /**
     * Item details of the order last loaded by ViewOrder; each successful load overwrites them.
     */
    public static String[] vieworderitemname, vieworderbaseunit, vieworderimage;
    public static double[] vieworderprice, vieworderquantity;
    /**
     * Status of the row last clicked; FullScreenDialog shows its cancel button only when this
     * equals "Pending".
     */
    public static String order_status = "";
    /**
     * Id of the order last clicked; ViewOrder and CancelOrderConfirm read it, and an empty value
     * stops the dialogs from loading anything.
     */
    public static String selctedid = "";
    static Button ok;
    MyOrdersListAdapter.ViewHolder holder;
    static MyOrdersListAdapter myOrdersListAdapter;
    /**
     * One progress dialog shared by all three tasks; each onPreExecute replaces it and each
     * onPostExecute dismisses whichever one is current.
     */
    static ProgressDialog pDialog;
    static CancelOrder cancelOrder;
    static CancelOrderConfirm cancelOrderConfirm;
    /**
     * Raw reply of the latest web call made by any of the tasks.
     */
    static String response;
    /**
     * Parallel arrays of reason ids and descriptions copied from Parser by CancelOrder and handed
     * to CancelReasonList_Adapter.
     */
    static String[] cancel_reasonid, cancel_reasondesc;
    static Button cancelp;
    static ListView cancel_reasonlist;
    static CancelReasonList_Adapter cancelReasonList_adapter;
    /**
     * Reason chosen for cancellation; OK in the reason dialog refuses to proceed while it is
     * empty.
     */
    static String resonid = "";
    public ViewOrder viewOrder;
    /**
     * Result code of the latest parse; "1" is the only value the tasks treat as success, and all
     * three tasks write this one field.
     */
    static String parserResp = "";
    static String userid = "";
    /**
     * List inside the full-screen dialog; onCreateView sets it and ViewOrder fills it later, so a
     * dialog's view must exist before its load finishes.
     */
    static ListView ordersummeylist;
    String categ_id;
    String subcateg_id;
    String selectedsubname;
    static String posClicked;
    private static LayoutInflater inflater = null;
    public Activity act;
    private String data[];
    private FragmentActivity activity;
    /**
     * Static, so each new adapter replaces the context used by every task and dialog, including
     * ones started from an earlier adapter.
     */
    static Context context;
    /**
     * Parallel to orderid: orderprice and orderdelchage at index i belong to order i.
     */
    double[] orderprice, orderdelchage;
    /**
     * Static like context, so constructing an adapter replaces the arrays that every instance
     * reads.
     */
    public static String[] orderdate, orderdespatchdate, orderid, orderstatus;

    /**
     * Every array must have at least orderid.length entries, because getCount uses that length and
     * getView indexes each array by position. Taking a FragmentActivity keeps the later cast in
     * CancelOrderConfirm valid.
     */
    public OrderListItem_Adapter(FragmentActivity context, String[] orderid, String[] orderdate, String[] orderdespatchdate, double[] orderprice, String[] orderstatus, String userid, double[] orderdelchage) {
        this.context = context;
        this.act = context;
        this.orderid = orderid;
        this.orderdate = orderdate;
        this.orderdespatchdate = orderdespatchdate;
        this.orderprice = orderprice;
        this.orderdelchage = orderdelchage;
        this.orderstatus = orderstatus;
        this.context = context;
        this.userid = userid;
        // The inflater is static and is fetched again from the newest context on each
        // construction.
        inflater = (LayoutInflater) context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null orderid throws here; an empty one shows no rows.
        return orderid.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than order data; callers that need an order read the
        // static arrays.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        System.out.println("Reached at conertview of disp adapter==");
        final ViewHolder holder;
        if (convertView == null) {
            System.out.println("Reached at conertview==null");
            convertView = inflater.inflate(R.layout.orderlistitem, parent, false);
            holder = new ViewHolder();
            System.out.println("Reached listview");
            holder.txt_orderid = (TextView) convertView.findViewById(R.id.txt_orderid);
            holder.txt_orderprice = (TextView) convertView.findViewById(R.id.txt_orderprice);
            holder.txt_orderdate = (TextView) convertView.findViewById(R.id.txt_orderdate);
            holder.txt_oderstatus = (TextView) convertView.findViewById(R.id.txt_orderstatus);
            holder.txtdeliverychage = (TextView) convertView.findViewById(R.id.txt_deliveychage);
            holder.txt_cancel = (TextView) convertView.findViewById(R.id.txt_summary);
            holder.txtdetailsvief = (TextView) convertView.findViewById(R.id.txt_viewdetails);
            holder.li_layout = (LinearLayout) convertView.findViewById(R.id.layout_item);
            holder.delivery_layout = (LinearLayout) convertView.findViewById(R.id.delivery_layout);
            holder.imageLoader = new ImageLoader(context.getApplicationContext());

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.txt_orderid.setText(orderid[position]);
        // The double is concatenated as Java formats it, so a price of 250 shows as the money
        // prefix followed by "250.0".
        holder.txt_orderprice.setText(Utilities.money + orderprice[position]);
        holder.txt_orderdate.setText(orderdate[position]);
        holder.txt_oderstatus.setText(orderstatus[position]);
        // The comparison is exact and case-sensitive, so only "Cancelled" hides the summary link.
        // Each branch sets the visibility, since a reused row may hold another order's.
        if (orderstatus[position].equals("Cancelled")) {
            holder.txt_cancel.setVisibility(View.GONE);
        } else {
            holder.txt_cancel.setVisibility(View.VISIBLE);
        }
        // An exact zero hides the delivery row; 40.5 shows it with the money prefix and "40.5".
        // Both branches set visibility, so recycled rows do not keep a stale state.
        if (orderdelchage[position] == 0) {
            holder.delivery_layout.setVisibility(View.GONE);
        } else {
            holder.delivery_layout.setVisibility(View.VISIBLE);
            holder.txtdeliverychage.setText(Utilities.money + orderdelchage[position]);

        }
        // Listeners are replaced on every bind so each one captures this call's position; a click
        // copies that order's id and status into the statics before the dialog reads them.
        holder.txt_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                selctedid = orderid[position];
                order_status = orderstatus[position];
                FullScreenDialog fulldesc = new FullScreenDialog();
                // Platform FragmentManager, matching the android.app.DialogFragment these dialogs
                // extend; a support FragmentTransaction is a different type and could not be
                // passed to show.
                android.app.FragmentManager ft = act.getFragmentManager();
                FragmentTransaction fft = ft.beginTransaction();
                fulldesc.show(fft, ItemDescription_Fragment.FullScreenDialog.TAG);
            }
        });


        // Same steps as the summary link, but this opens FullScreenDialogNew, which offers only a
        // Back button and no cancellation.
        holder.txtdetailsvief.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                selctedid = orderid[position];
                order_status = orderstatus[position];
                FullScreenDialogNew fulldesc = new FullScreenDialogNew();
                android.app.FragmentManager ft = act.getFragmentManager();
                FragmentTransaction fft = ft.beginTransaction();
                fulldesc.show(fft, FullScreenDialogNew.TAG);
            }
        });


        return convertView;
    }

    public static String getPosition() {
        return posClicked;
    }

    @Override
    public void onClick(View view) {

    }



    /**
     * First step of cancelling: asks the server through WebServices.Cancelorder and, on code "1",
     * opens the reason dialog with the reasons that Parser collected.
     */
    public static class CancelOrder extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            // Built on the static context, so the spinner appears over whichever activity the
            // newest adapter received.
            pDialog = new ProgressDialog(context);
            // A transparent window background leaves only the my_progress layout visible.
            pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    android.graphics.Color.TRANSPARENT));

            pDialog.setIndeterminate(true);
            pDialog.setCancelable(true);
            pDialog.show();
            // The content is set after show() because the dialog installs its own layout when
            // first shown, which would replace a layout set earlier.
            pDialog.setContentView(R.layout.my_progress);

            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // Cleared first so a failed or skipped call cannot leave an earlier task's "1"
                // behind.
                parserResp = "";

                if (NetworkInformation.isNetworkAvailable(context)) {

                    response = WebServices.Cancelorder();
                    if (response != null && response.length() > 0) {

                        parserResp = Parser.cancelorder(response);

                    }
                } else {
                    // doInBackground runs off the UI thread, so the message goes through
                    // toastOnMainThread instead of calling Toast directly.
                    Utilities.getInstance(context).toastOnMainThread("No Internet Connectivity");
                }
            } catch (Exception e) {
                // Any exception is only printed; parserResp keeps "" or whatever the parser set,
                // and onPostExecute takes the error branch unless the value is "1".
                e.printStackTrace();
            }
            // parserResp is set only when a non-empty response arrives. With no network or an
            // empty reply it stays empty, as the task cleared it first.
            return parserResp;

        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        /**
         * Runs on the UI thread and reads the static parserResp, which equals result because
         * doInBackground returns it. Any value other than "1", including "" after no network,
         * shows Parser's cancel-order error text in a non-cancelable alert.
         */
        @Override
        protected void onPostExecute(String result) {

            /*
             * Execute Alertbox
             */
            if (parserResp.equals("1")) {
                pDialog.dismiss();

                // Reasons are copied from Parser before the dialog is built, because
                // CancelReasonList_Adapter is created from these static arrays.
                cancel_reasonid = Parser.getCancel_reasonid();
                cancel_reasondesc = Parser.getCancel_reasondesc();
                callDialogueforCancelorder();

            } else {
                pDialog.dismiss();
                String error = Parser.getCancelordererror();
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage(error)
                        .setCancelable(false)
                        .setPositiveButton("Ok",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });

                builder.create().show();
            }
        }

    }

    /**
     * Builds the reason picker on the static context from cancel_reasonid and cancel_reasondesc,
     * which CancelOrder must already have filled. Cancel closes it; OK starts CancelOrderConfirm
     * only once resonid is non-empty.
     */
    public static void callDialogueforCancelorder() {
        finaldialog = new Dialog(context);
        // The title feature must be requested before setContentView, because Android rejects
        // feature requests once content has been added.
        finaldialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        finaldialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));

        finaldialog.setContentView(R.layout.cancelreasonlist_fragment);
        cancelp = (Button) finaldialog.findViewById(R.id.cancelp);
        ok = (Button) finaldialog.findViewById(R.id.savep);
        cancel_reasonlist = (ListView) finaldialog.findViewById(R.id.cancel_reasonlist);
        // No reason is ticked in a new dialog, so none is carried over from an earlier one.
        resonid = "";

        cancelReasonList_adapter = new CancelReasonList_Adapter(context, cancel_reasonid, cancel_reasondesc);
        cancel_reasonlist.setAdapter(cancelReasonList_adapter);
        // Called after setAdapter because the height is derived from the adapter's rows.
        Utilities.setListViewHeightBasedOnChildren(cancel_reasonlist);
        cancelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finaldialog.dismiss();
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty string means nothing was chosen, so the picker stays open and shows a
                // toast.
                if (resonid.equals("")) {
                    Toast.makeText(context, "Please select any reason for cancellation", Toast.LENGTH_LONG).show();
                } else {
                    // The picker is closed first; the confirm task then shows its own spinner.
                    finaldialog.dismiss();
                    cancelOrderConfirm = new CancelOrderConfirm();
                    // The argument is ignored; doInBackground reads userid, selctedid and resonid
                    // from the statics.
                    cancelOrderConfirm.execute("");
                }
            }
        });
        finaldialog.show();
    }

    /**
     * Second step of cancelling: sends the user id, the selected order id and the chosen reason
     * id, then reports the outcome.
     */
    public static class CancelOrderConfirm extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            pDialog = new ProgressDialog(context);
            pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    android.graphics.Color.TRANSPARENT));

            pDialog.setIndeterminate(true);
            pDialog.setCancelable(true);
            pDialog.show();
            pDialog.setContentView(R.layout.my_progress);

            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                parserResp = "";

                if (NetworkInformation.isNetworkAvailable(context)) {

                    // The values are read at run time, so they reflect the last row clicked and
                    // the last reason chosen.
                    response = WebServices.orderCancelConfirm(userid, selctedid, resonid);
                    if (response != null && response.length() > 0) {

                        parserResp = Parser.parsemyordercancelconfirm(response);

                    }
                } else {
                    Utilities.getInstance(context).toastOnMainThread("No Internet Connectivity");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return parserResp;

        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        /**
         * On "1" it shows a success alert whose OK reloads the orders by swapping in a new
         * MyOrdersFragment; otherwise it shows Parser's offer-book error text.
         */
        @Override
        protected void onPostExecute(String result) {

            /*
             * Execute Alertbox
             */
            if (parserResp.equals("1")) {
                pDialog.dismiss();
                Parser.getOfferbookstatus();

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage("Order cancelled succesfully")
                        .setCancelable(false)
                        .setPositiveButton("Ok",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                        MyOrdersFragment fragment = new MyOrdersFragment();
                                        // The cast holds because context comes from the
                                        // constructor's FragmentActivity parameter.
                                        Utilities.getInstance(context).changeHomeFragment(fragment, "MyOrdersFragment", (FragmentActivity) context);


                                    }
                                });

                builder.create().show();
            } else {
                pDialog.dismiss();
                String error = Parser.getOfferbookerror();
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage(error)
                        .setCancelable(false)
                        .setPositiveButton("Ok",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });

                builder.create().show();
            }
        }

    }

    /*Show view order details of myorders*/
    public static class ViewOrder extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            pDialog = new ProgressDialog(context);
            pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    android.graphics.Color.TRANSPARENT));

            pDialog.setIndeterminate(true);
            pDialog.setCancelable(true);
            pDialog.show();
            pDialog.setContentView(R.layout.my_progress);

            super.onPreExecute();
        }

        /**
         * Loads the items of selctedid from the server; doInBackground must not touch views, so
         * filling the list waits for onPostExecute.
         */
        @Override
        protected String doInBackground(String... params) {
            try {
                parserResp = "";

                if (NetworkInformation.isNetworkAvailable(context)) {

                    // selctedid is read here, after the dialog checked that it was non-empty
                    // before starting this task.
                    response = WebServices.viewmyorders(selctedid);
                    if (response != null && response.length() > 0) {

                        parserResp = Parser.parservieworder(response);
                    }
                } else {
                    Utilities.getInstance(context).toastOnMainThread("No Internet Connectivity");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return parserResp;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        /**
         * On "1" it copies Parser's item arrays into the statics and binds them to
         * ordersummeylist, the list of whichever full-screen dialog last created its view.
         */
        @Override
        protected void onPostExecute(String result) {

            /*
             * Execute Alertbox
             */

            if (parserResp.equals("1")) {
                pDialog.dismiss();

                vieworderitemname = Parser.getVieworderitemname();
                vieworderquantity = Parser.getVieworderquantity();
                vieworderbaseunit = Parser.getVieworderbaseunit();
                vieworderprice = Parser.getVieworderprice();
                vieworderimage = Parser.getVieworderimage();

                myOrdersListAdapter = new MyOrdersListAdapter(context, selctedid, vieworderitemname,
                        vieworderquantity, vieworderbaseunit, vieworderprice, vieworderimage);
                ordersummeylist.setAdapter(myOrdersListAdapter);

                // Measured again here because the list only gets its rows now; the call in
                // onCreateView ran before the async load finished.
                Utilities.setListViewHeightBasedOnChildren(ordersummeylist);

            } else {
                pDialog.dismiss();
                String error = Parser.getVieworderlisterror();
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage(error)
                        .setCancelable(false)
                        .setPositiveButton("Ok",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });

                builder.create().show();
            }
        }

    }

    /*Show view order details of ITEM in order summary of myorders*/
    public static class FullScreenDialog extends DialogFragment {

        public static String TAG = "FullScreenDialog";
        /**
         * Set in onStart from getDialog(); calldismissmethod dismisses through it, so it must not
         * run before the dialog has started. It is static, so opening another FullScreenDialog
         * replaces it.
         */
        static Dialog dialog;
        LinearLayout layout_txt;
        ImageView back, cart, search;
        TextView txt_head, txt_cartcount;
        BottomNavigationView nav_cancel;
        TextView btn_cancel;
        TextView txt_close, txt_select, txt_nodata;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The full-screen style is applied in onCreate, before the dialog is created, so that
            // it takes effect.
            setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            super.onCreateView(inflater, container, savedInstanceState);
            // Same layout as FullScreenDialogNew; the two differ only in how btn_delete is shown
            // and what it does.
            View view = inflater.inflate(R.layout.layout_fullscreen_orderlist_dialogue, container, false);
            search = (ImageView) view.findViewById(R.id.imgv_search);
            back = (ImageView) view.findViewById(R.id.edit_arrow_back);
            back.setVisibility(View.VISIBLE);
            layout_txt = (LinearLayout) view.findViewById(R.id.layout_txtlayout);
            layout_txt.setVisibility(View.VISIBLE);
            txt_head = (TextView) view.findViewById(R.id.txt_head);
            txt_head.setText("Order List");
            cart = (ImageView) view.findViewById(R.id.imgv_cart);
            cart.setVisibility(View.GONE);
            search.setVisibility(View.GONE);
            txt_cartcount = (TextView) view.findViewById(R.id.txt_cartcount);

            // Assigned before ViewOrder starts, so onPostExecute finds this dialog's list.
            ordersummeylist = (ListView) view.findViewById(R.id.ordersummey);
            btn_cancel = (TextView) view.findViewById(R.id.btn_delete);

            // Only an exact "Pending" shows the cancel button; any other status leaves the
            // visibility the layout gives it.
            if (order_status.equals("Pending")) {
                btn_cancel.setVisibility(View.VISIBLE);
            }

            // An empty selctedid means no row set it, so nothing is loaded.
            if (!selctedid.equals("")) {
                new ViewOrder().execute("");
            }
            // Runs while the list is still empty; ViewOrder measures it again once the rows
            // arrive.
            Utilities.setListViewHeightBasedOnChildren(ordersummeylist);

            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    calldismissmethod();
                }
            });

            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The summary closes before CancelOrder starts; the reason dialog then opens
                    // on the static context, not on this fragment.
                    calldismissmethod();
                    new CancelOrder().execute("");
                }
            });

            return view;
        }

        public static void calldismissmethod() {
            dialog.dismiss();
        }

        @Override
        public void onStart() {
            super.onStart();
            // getDialog() is null when the fragment is not shown as a dialog, so the size is set
            // only when a dialog exists. MATCH_PARENT on both sides makes the window fill the
            // screen.
            dialog = getDialog();
            if (dialog != null) {
                int width = ViewGroup.LayoutParams.MATCH_PARENT;
                int height = ViewGroup.LayoutParams.MATCH_PARENT;
                dialog.getWindow().setLayout(width, height);
            }
        }
    }

    /*Show view order details of ITEM in order summary of Orderlist*/
    public static class FullScreenDialogNew extends DialogFragment {

        public static String TAG = "FullScreenDialogNew";
        static Dialog dialog;
        LinearLayout layout_txt;
        ImageView back, cart, search;
        TextView txt_head, txt_cartcount;
        BottomNavigationView nav_cancel;
        TextView btn_cancel;
        TextView txt_close, txt_select, txt_nodata;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            super.onCreateView(inflater, container, savedInstanceState);
            View view = inflater.inflate(R.layout.layout_fullscreen_orderlist_dialogue, container, false);
            search = (ImageView) view.findViewById(R.id.imgv_search);
            back = (ImageView) view.findViewById(R.id.edit_arrow_back);
            back.setVisibility(View.VISIBLE);
            layout_txt = (LinearLayout) view.findViewById(R.id.layout_txtlayout);
            layout_txt.setVisibility(View.VISIBLE);
            txt_head = (TextView) view.findViewById(R.id.txt_head);
            txt_head.setText("Order List");
            cart = (ImageView) view.findViewById(R.id.imgv_cart);
            cart.setVisibility(View.GONE);
            search.setVisibility(View.GONE);
            txt_cartcount = (TextView) view.findViewById(R.id.txt_cartcount);

            ordersummeylist = (ListView) view.findViewById(R.id.ordersummey);
            btn_cancel = (TextView) view.findViewById(R.id.btn_delete);
            // The delete button is relabelled and always shown, and its click only closes the
            // dialog, so this variant never cancels an order.
            btn_cancel.setText("Back");
            btn_cancel.setVisibility(View.VISIBLE);

            if (!selctedid.equals("")) {
                new ViewOrder().execute("");
            }
            Utilities.setListViewHeightBasedOnChildren(ordersummeylist);

            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    calldismissmethod();
                }
            });

            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    calldismissmethod();
                }
            });

            return view;
        }

        /**
         * Follows the same static-dialog rule as FullScreenDialog: it works only after onStart has
         * stored the dialog.
         */
        public static void calldismissmethod() {
            dialog.dismiss();
        }

        @Override
        public void onStart() {
            super.onStart();
            dialog = getDialog();
            if (dialog != null) {
                int width = ViewGroup.LayoutParams.MATCH_PARENT;
                int height = ViewGroup.LayoutParams.MATCH_PARENT;
                dialog.getWindow().setLayout(width, height);
            }
        }
    }


    /**
     * Caches a row's views in the convertView tag so getView looks them up only when a row is
     * inflated.
     */
    public static class ViewHolder {
        public ImageLoader imageLoader;
        public String itemid, cuttypeid;
        public TextView txt_orderid, txt_orderprice, txt_orderdate, txt_cancel, txt_oderstatus, txtdeliverychage, txtdetailsvief;
        public ImageView itemimg;
        public LinearLayout delivery_layout;
        public Button btn_delete;
        public LinearLayout li_layout;
    }
}
