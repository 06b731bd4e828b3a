/*
 * Shows one item's name, price, description and image from the fragment's arguments, and lets the
 * user load that item's cut options from a web service and pick one in a full-screen dialog.
 * onCreateView inflates the layout, binds the views and the cart count, fills them from the
 * arguments, then wires the click listeners and the bottom navigation. Tapping the select-cut text
 * checks the network and runs GetCutDetails in the background; if the parse result is "1" it
 * stores a CutListAdapter in a static field that FullScreenDialog reads, and otherwise it shows
 * the parser's error in an alert. The back arrow and the hardware back key both open
 * DealListFragment, handing back the item arrays this screen received.
 */
package seldaza.seldaza.Fragments;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import seldaza.seldaza.Parser.Parser;
import seldaza.seldaza.R;
import seldaza.seldaza.Utilities.Utilities;
import seldaza.seldaza.adapter.CutListAdapter;
import seldaza.seldaza.adapter.ImageLoader;
import seldaza.seldaza.connection.NetworkInformation;
import seldaza.seldaza.connection.WebServices;
import seldaza.seldaza.database.DataBaseHelperFor_Cart;

import java.lang.reflect.Field;

public class Dealdesc_Fragment extends Fragment {
    public TextView txt_itemname, txt_description, txt_selectcut, txt_cutprice, txt_quantity, txt_cartcount;
    /**
     * Static, so every instance of this fragment shares one price view, and the latest initViews
     * call decides which view that is.
     */
    public static TextView txt_price;
    ImageView imgv_item, imgvadd, imgvremove, cart, back;

    String itemid, itemname, itemDesc, itemimageurl, itemprice, categoryid, subcategoryidselected;
    ImageLoader imageLoader;
    /**
     * Arrays received from the previous list screen; this fragment only keeps them so
     * callfunctionforbackpress can pass them back when it rebuilds that screen.
     */
    String[] arryitemid, arryitemname, arrydesc, arryprice, arryimgpath, arrycutype, arryinquantity, arrybaseubnit, arryfactor, arrycategidarry, arrysubcategidarry, arrydiscountper;
    BottomNavigationView nav;
    Fragment fragment;

    /**
     * These are static, so they are shared by every instance. parserResp is cleared when a request
     * starts and set only when a non-empty response comes back.
     */
    static String response, parserResp = "";
    /**
     * Filled from Parser's getters after a successful parse and passed together to CutListAdapter.
     */
    String[] cuttype_baseunit, cuttype_desc, cuttype_factor, cuttype_itemcutimg, cutype_id;
    String selectedsubcategname;
    double[] cuttype_minquanty, cuttype_price;
    /**
     * Static so that the static nested FullScreenDialog can read it without an outer instance; it
     * must be assigned before that dialog builds its view.
     */
    static CutListAdapter adapter_subcategory;
    ProgressDialog pDialog;
    /**
     * An AsyncTask runs only once, so a new instance is made before each execute and again at the
     * end of each run.
     */
    GetCutDetails getcutdetails;
    FullScreenDialog frdialog;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.itemdescription_fragment, container, false);
        Utilities.setVisibilitiesForToolbar(getActivity());
        initViews(view);
        // Without arguments every item field stays null and initData is skipped, so the views keep
        // their layout defaults.
        Bundle b = getArguments();
        if (b != null) {
            itemid = getArguments().getString("itemid");
            itemname = getArguments().getString("itemname");
            itemimageurl = getArguments().getString("itemimageurl");
            itemprice = getArguments().getString("itemprice");
            itemDesc = getArguments().getString("itemdesc");
            categoryid = getArguments().getString("categid");
            subcategoryidselected = getArguments().getString("selecsubid");
            arryitemid = getArguments().getStringArray("itemarryid");
            arryitemname = getArguments().getStringArray("itemarryname");
            arrydesc = getArguments().getStringArray("itemarrydesc");
            arryprice = getArguments().getStringArray("itemarrypri");
            arrycutype = getArguments().getStringArray("itemarrycuty");
            arryinquantity = getArguments().getStringArray("itemarryinquant");
            arrybaseubnit = getArguments().getStringArray("itemarrybase");
            arryfactor = getArguments().getStringArray("itemarryfactor");
            arryimgpath = getArguments().getStringArray("itemimgarry");
            arrycategidarry = getArguments().getStringArray("itemarrycategid");
            arrysubcategidarry = getArguments().getStringArray("itemarrysubcategid");
            arrydiscountper = getArguments().getStringArray("itemarrydiscountper");
            // Only the single-item values go to the views; the arrays are kept for the back
            // navigation.
            initData(itemid, itemname, itemDesc, itemimageurl, itemprice);
        }
        // Must run after initViews, because the listeners and both nav adjustments use the views
        // bound there.
        initliseners();
        adjustGravity(nav);
        adjustWidth(nav);
        // Both menu items replace this fragment through Utilities; returning true lets the tapped
        // item show as selected.
        nav.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_addmore:
                        fragment = new HomeFragment();
                        Utilities.getInstance(getActivity()).changeHomeFragment(fragment, "HomeFragment", getActivity());
                        break;
                    case R.id.action_cartv:
                        fragment = new CartFragment();
                        Utilities.getInstance(getActivity()).changeHomeFragment(fragment, "CartFragment", getActivity());
                        Toast.makeText(getActivity(), "2", Toast.LENGTH_SHORT).show();
                        break;
                }
                return true;
            }
        });
        return view;
    }

    @SuppressLint("ValidFragment")
    public static class FullScreenDialog extends DialogFragment {
        public static String TAG = "FullScreenDialog";
        TextView txt_select, txt_close;
        ListView cutlist;
        /**
         * Static and assigned in onStart, so calldismissmethod dismisses the dialog that started
         * most recently.
         */
        static Dialog dialog;
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Called in onCreate, before the dialog is created, so the full-screen style applies
            // to it.
            setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            super.onCreateView(inflater, container, savedInstanceState);
            View view = inflater.inflate(R.layout.layout_full_screen_dialog, container, false);
            txt_select = (TextView) view.findViewById(R.id.txtt_logorreg);
            txt_select.setText("Select Cut");
            txt_close = (TextView) view.findViewById(R.id.txtt_close);
            cutlist = (ListView) view.findViewById(R.id.cutlist);
            cutlist.setAdapter(adapter_subcategory);
            // Runs after setAdapter because it sizes the list from the adapter's child views.
            Utilities.setListViewHeightBasedOnChildren(cutlist);
            txt_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    calldismissmethod();
                }
            });
            return view;
        }
        public static void calldismissmethod(){
            dialog.dismiss();
        }
        @Override
        public void onStart() {
            super.onStart();
            // The window exists only once the dialog has started, so the MATCH_PARENT size for
            // width and height is set here to make the dialog fill the screen.
            dialog = getDialog();
            if (dialog != null) {
                int width = ViewGroup.LayoutParams.MATCH_PARENT;
                int height = ViewGroup.LayoutParams.MATCH_PARENT;
                dialog.getWindow().setLayout(width, height);
            }
        }
    }

    /**
     * Starts the request only when Utilities reports a network; otherwise it shows the Utilities
     * network error and nothing runs.
     */
    public void callmethodforwebservice() {
        if (Utilities.getInstance(getActivity()).isNetAvailable()) {
            getcutdetails = new GetCutDetails();
            // The "" argument is ignored; doInBackground reads itemid from the fragment instead.
            getcutdetails.execute("");
        } else {
            Utilities.getInstance(getActivity()).errornetwork();
        }
    }

    private void initData(String itemid, String itemname, String itemDesc, String itemimageurl, String itemprice) {
        txt_itemname.setText(itemname);
        txt_price.setText(itemprice);
        txt_description.setText(itemDesc);
        imageLoader = new ImageLoader(getActivity());
        // Tags the image view with its URL before ImageLoader loads the image into it.
        imgv_item.setTag(itemimageurl);
        imageLoader.DisplayImage(itemimageurl, getActivity(), imgv_item);
    }


    private void initliseners() {
        txt_selectcut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callmethodforwebservice();
            }
        });

        imgv_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        imgvadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        imgvremove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callfunctionforbackpress();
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
        CartFragment cartfrag = new CartFragment();
        Utilities.getInstance(getActivity()).changeHomeFragment(cartfrag, "CartFragment", getActivity());
    }

    /**
     * Rebuilds the list screen from the arrays held here rather than returning through the back
     * stack.
     */
    private void callfunctionforbackpress() {
        Fragment fragment = new DealListFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putStringArray("itemarryid", arryitemid);
        bundle1.putStringArray("itemarryname", arryitemname);
        bundle1.putStringArray("itemarryimg", arryimgpath);
        bundle1.putStringArray("itemarrydesc", arrydesc);
        bundle1.putStringArray("itemarrypri", arryprice);
        bundle1.putStringArray("itemarrycuty", arrycutype);
        bundle1.putStringArray("itemarryinquant", arryinquantity);
        bundle1.putStringArray("itemarrybase", arrybaseubnit);
        bundle1.putStringArray("itemarryfactor", arryfactor);
        bundle1.putStringArray("itemcategidarry", arrycategidarry);
        bundle1.putStringArray("itemsubcategarryimg", arrysubcategidarry);
        bundle1.putStringArray("itemarrydiscper", arrydiscountper);
        fragment.setArguments(bundle1);
        Utilities.getInstance(getActivity()).changeHomeFragment(fragment, "DealListFragment", getActivity());

    }

    public void initViews(View view) {
        back = (ImageView) view.findViewById(R.id.edit_arrow_back);
        back.setVisibility(View.VISIBLE);
        nav = (BottomNavigationView) view.findViewById(R.id.bottombar);
        txt_itemname = (TextView) view.findViewById(R.id.txt_itemname);
        txt_price = (TextView) view.findViewById(R.id.txt_pricevalue);
        txt_description = (TextView) view.findViewById(R.id.txt_description);
        txt_selectcut = (TextView) view.findViewById(R.id.txt_forselect);
        txt_cutprice = (TextView) view.findViewById(R.id.txt_cutprice);
        txt_quantity = (TextView) view.findViewById(R.id.txtvdata);
        imgv_item = (ImageView) view.findViewById(R.id.imgv_item);
        imgvadd = (ImageView) view.findViewById(R.id.img_plus);
        imgvremove = (ImageView) view.findViewById(R.id.img_minus);
        cart = (ImageView) view.findViewById(R.id.imgv_cart);
        txt_cartcount = (TextView) view.findViewById(R.id.txt_cartcount);
        // The int is turned into a String first, because setText(int) would treat the number as a
        // resource id.
        int counter = DataBaseHelperFor_Cart.getcartidlast(getActivity());
        String counterdata = String.valueOf(counter);
        txt_cartcount.setText(counterdata);
    }

    @Override
    public void onResume() {
        super.onResume();
        View view = getView();
        if (view == null) {
            return;
        }
        // A view receives key events only while it has focus, so it is made focusable in touch
        // mode and asked for focus before the listener is set.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_UP is handled, so a single back press, which delivers a down and an
                // up event, triggers navigation once; returning true consumes it.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    callfunctionforbackpress();
                    return true;
                }
                return false;
            }
        });
    }

    // Centers the bottom navigation labels by walking the view tree
    private static void adjustGravity(View v) {
        if (v.getId() == R.id.smallLabel) {
            ViewGroup parent = (ViewGroup) v.getParent();
            parent.setPadding(0, 0, 0, 0);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) parent.getLayoutParams();
            params.gravity = Gravity.CENTER;
            parent.setLayoutParams(params);
        }
        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            for (int i = 0; i < vg.getChildCount(); i++) {
                adjustGravity(vg.getChildAt(i));
            }
        }
    }

    // Lifts the active item width limit of the bottom navigation via reflection
    private static void adjustWidth(BottomNavigationView nav) {
        try {
            Field mMenuViewField = nav.getClass().getDeclaredField("mMenuView");
            mMenuViewField.setAccessible(true);
            Object mMenuView = mMenuViewField.get(nav);
            Field mActiveItemMaxWidth = mMenuView.getClass().getDeclaredField("mActiveItemMaxWidth");
            mActiveItemMaxWidth.setAccessible(true);
            mActiveItemMaxWidth.setInt(mMenuView, Integer.MAX_VALUE);
        } catch (NoSuchFieldException e) {

        } catch (IllegalAccessException e) {

        }
    }

    /**
     * Fetches and parses the cut list for itemid off the main thread, then shows either the cut
     * dialog or an error alert on the main thread.
     */
    private class GetCutDetails extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            // Created in onPreExecute, which runs on the main thread; the custom progress layout
            // is set only after show().
            pDialog = new ProgressDialog(getActivity());
            pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            pDialog.setIndeterminate(true);
            pDialog.setCancelable(true);
            pDialog.show();
            pDialog.setContentView(R.layout.my_progress);
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // Reset at the start of each run so a failed request cannot reuse the previous
                // request's parse result.
                parserResp = "";
                boolean connection = NetworkInformation.isNetworkAvailable(getActivity());

                if (connection == true) {
                    response = WebServices.cutitemlist(itemid);
                    System.out.println("responsee dep===" + response);
                    // A null or empty response leaves parserResp at "", which sends onPostExecute
                    // to the error branch.
                    if (response != null && response.length() > 0) {
                        parserResp = Parser.parsecutdetails(response);
                    }
                } else {
                    // Goes through toastOnMainThread because this method runs on a background
                    // thread.
                    Utilities.getInstance(getActivity()).toastOnMainThread("No Internet Connectivity");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This returns the static parserResp, which stays empty when this run gets no
            // response.
            return parserResp;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(String result) {
            // A detached fragment has no activity to show dialogs on, so nothing more is done.
            if (getActivity() == null) {
                return;
            }
            // Checks the static parserResp, which holds the same value as result; only "1" counts
            // as success.
            if (parserResp.equals("1")) {
                pDialog.dismiss();
                cutype_id = Parser.getCut_typeid();
                cuttype_desc = Parser.getCut_typedesc();
                cuttype_baseunit = Parser.getCut_baseunit();
                cuttype_factor = Parser.getCut_factor();
                cuttype_minquanty = Parser.getCut_minquanty();
                cuttype_price = Parser.getCut_price();
                cuttype_itemcutimg = Parser.getCut_cutimag();
                // The adapter is stored before the dialog is shown because FullScreenDialog reads
                // it in its own onCreateView.
                adapter_subcategory = new CutListAdapter(getActivity(), cutype_id, cuttype_desc, cuttype_baseunit, cuttype_factor, cuttype_minquanty, cuttype_price, cuttype_itemcutimg, itemid);
                new FullScreenDialog()
                        .show(getFragmentManager().beginTransaction(),
                                FullScreenDialog.TAG);

            } else {
                pDialog.dismiss();
                // The alert text comes from Parser, so it reflects the last parse the parser ran.
                String cuterror = Parser.getCuterror();
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(cuterror).setCancelable(false)
                        .setPositiveButton("Ok",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });
                AlertDialog alert = builder.create();
                alert.show();
            }
            // Prepares a fresh task, since this one can never run again.
            getcutdetails = new GetCutDetails();
        }
    }
}
