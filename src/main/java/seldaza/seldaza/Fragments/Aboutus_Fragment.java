/*
 * Shows an about-us screen whose text and optional image come from a web service. onCreateView
 * starts an AboutUs AsyncTask, then binds views and click listeners. The task shows a progress
 * dialog and, when the network is available, fetches and parses the reply on a worker thread.
 * onPostExecute then picks one of three outcomes by the parser status held in the static
 * parserResp. The static fields are shared by every instance of this fragment, so a later fetch
 * overwrites what an earlier one stored.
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
import android.widget.TextView;
import android.widget.Toast;

import seldaza.seldaza.Parser.Parser;
import seldaza.seldaza.R;
import seldaza.seldaza.Utilities.AppUtils;
import seldaza.seldaza.Utilities.Utilities;
import seldaza.seldaza.activity.HomeActivity;
import seldaza.seldaza.activity.LoginSignupActivity;
import seldaza.seldaza.adapter.ImageLoader;
import seldaza.seldaza.connection.NetworkInformation;
import seldaza.seldaza.connection.WebServices;
import seldaza.seldaza.database.DataBaseHelperFor_Cart;
import seldaza.seldaza.models.CartReturnModel;

import java.util.ArrayList;

public class Aboutus_Fragment extends Fragment {
    /**
     * The three values below are copied from Parser's getters only on a "1" status in
     * onPostExecute; imageshow decides whether abtphoto is loaded at all.
     */
    static String abtdes;
    static String abtphoto;
    static String imageshow;
    /**
     * Holds the current task; onPostExecute replaces it with a new instance because an AsyncTask
     * object can be executed only once.
     */
    static AboutUs aboutUs;
    /**
     * Static, so its value outlives this fragment. Each fetch clears it to "" first, which
     * onPostExecute treats as a network error until a non-empty response is parsed.
     */
    static String parserResp = "";
    static String response;
    ImageView back;
    ImageView cart;
    TextView description;
    ImageView image;
    ImageLoader imageLoader;
    LinearLayout layout_txt;
    ProgressDialog pDialog;
    TextView txt_cartcount;
    TextView txtv_head;
    AppUtils utils;
    ArrayList<CartReturnModel> cartReturnModels = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.aboutus_fragment, container, false);
        Utilities.setVisibilitiesForToolbar(getActivity());
        this.utils = new AppUtils(getActivity());
        aboutUs = new AboutUs();
        if (aboutUs.getStatus() != AsyncTask.Status.RUNNING) {
            // doInBackground ignores its argument, so the empty string passed here carries
            // nothing.
            aboutUs.execute("");
        }
        // Starting the task before the views are bound is still correctly ordered: onPostExecute
        // is posted to the main thread, which is busy running this method, so description and
        // image are assigned before it reads them.
        initViews(view);
        initLiseners();
        return view;
    }

    private void initLiseners() {
        this.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts HomeActivity without finishing the host activity, which stays on the back
                // stack.
                Intent i = new Intent(getActivity(), HomeActivity.class);
                startActivity(i);
            }
        });
        this.cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callfunctionforcart();
            }
        });
    }

    /**
     * An empty login id counts as signed out and triggers the login prompt. Otherwise the cart is
     * read from the local database, and a null or empty list gives a toast instead of opening
     * CartFragment.
     */
    private void callfunctionforcart() {
        if (this.utils.getLoginuserid().equals("")) {
            callforalert("You need to login to perform the action");
            return;
        }
        this.cartReturnModels = DataBaseHelperFor_Cart.getcartitems(getActivity());
        if (this.cartReturnModels != null && this.cartReturnModels.size() > 0) {
            CartFragment cartfragment = new CartFragment();
            Utilities.getInstance(getActivity()).changeHomeFragment(cartfragment, "CartFragment", getActivity());
            return;
        }
        Toast.makeText(getActivity(), "Cart is empty", Toast.LENGTH_LONG).show();
    }

    /**
     * The dialog can't be dismissed with Back or an outside tap; Cancel only closes it, while Ok
     * opens LoginSignupActivity and finishes the host activity so the user does not return here.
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

    private void initViews(View view) {
        this.back = (ImageView) view.findViewById(R.id.edit_arrow_back);
        this.back.setVisibility(View.VISIBLE);
        this.layout_txt = (LinearLayout) view.findViewById(R.id.layout_txtlayout);
        this.layout_txt.setVisibility(View.VISIBLE);
        this.txtv_head = (TextView) view.findViewById(R.id.txt_head);
        this.description = (TextView) view.findViewById(R.id.description);
        this.image = (ImageView) view.findViewById(R.id.image);
        this.txt_cartcount = (TextView) view.findViewById(R.id.txt_cartcount);
        this.cart = (ImageView) view.findViewById(R.id.imgv_cart);
        // The badge shows the database count at the moment the view is built; nothing in this
        // fragment refreshes it afterwards.
        String mycount = String.valueOf(DataBaseHelperFor_Cart.getcartcount(getActivity()));
        this.txt_cartcount.setText(mycount);
        this.txtv_head.setText("AboutUs");
    }

    private class AboutUs extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            pDialog = new ProgressDialog(getActivity());
            // A transparent window background leaves only the custom my_progress layout visible.
            pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            pDialog.setIndeterminate(true);
            // Cancelling the dialog with Back hides it but does not stop the task, which still
            // reaches onPostExecute.
            pDialog.setCancelable(true);
            pDialog.show();
            // ProgressDialog builds its own layout when first shown, so the custom content is set
            // after show() to replace it.
            pDialog.setContentView(R.layout.my_progress);
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... arg0) {
            try {
                parserResp = "";
                // When offline no request is made, and parserResp stays empty.
                if (NetworkInformation.isNetworkAvailable(getActivity())) {
                    response = WebServices.about();
                    System.out.println("responsee about us===" + response);
                    // Only a non-empty response is parsed. A null or empty reply leaves parserResp
                    // empty.
                    if (response != null && response.length() > 0) {
                        parserResp = Parser.aboutusResponse(response);
                    }
                } else {
                    Utilities.getInstance(getActivity()).toastOnMainThread("No Internet Connectivity");
                    pDialog.dismiss();
                }
                return parserResp;
            } catch (Exception e) {
                e.printStackTrace();
                return parserResp;
            }
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(String result) {
            // A null activity means the fragment is no longer attached, and the Toast, ImageLoader
            // and Utilities calls below all need it.
            if (getActivity() == null) {
                return;
            }
            // The check reads the static parserResp rather than result, though doInBackground
            // returns that same value. "1" is the success branch.
            if (parserResp.equals("1")) {
                pDialog.dismiss();
                abtdes = Parser.getAbtDescription();
                abtphoto = Parser.getAbtPhoto();
                imageshow = Parser.getAbtImageShow();
                description.setVisibility(View.VISIBLE);
                image.setVisibility(View.VISIBLE);
                description.setText(abtdes);
                // Only the exact value "Y" shows the photo; any other value, for example "N",
                // hides the image view. The view is tagged with the photo URL before the loader is
                // given the same URL.
                if (imageshow.equals("Y")) {
                    image.setTag(abtphoto);
                    imageLoader = new ImageLoader(getActivity().getApplicationContext());
                    imageLoader.DisplayImageItemDesc(abtphoto, getActivity(), image);
                    System.out.println("abtdes name=" + abtdes);
                } else {
                    image.setVisibility(View.GONE);
                }
            } else if (parserResp.equals("")) {
                pDialog.dismiss();
                Toast.makeText(getActivity(), "Network Error", Toast.LENGTH_LONG).show();
            } else {
                pDialog.dismiss();
                // Any other non-empty status shows Parser's stored error message through
                // errorforother.
                Utilities.getInstance(getActivity()).errorforother(Parser.getAbtError());
            }
            aboutUs = new AboutUs();
        }
    }
}
