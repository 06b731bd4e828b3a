/*
 * Runs the checkout step where the user picks a delivery locality, a standard or express delivery
 * slot, an address and an optional mobile number, then moves on to payment. When the view is
 * created, the fragment binds its views, starts a background fetch of locations and slots, wires
 * the click handlers and restyles the bottom bar. The fetch fills parallel arrays from Parser, and
 * the picker dialogs read those arrays by index to set the chosen ids, slot name and charge.
 * Addresses are saved through a full-screen dialog into the local address table and later picked
 * from a list that fills the shared address field. Proceeding first validates the form, then
 * checks that a locality and a slot were chosen, and hands every choice to OrderPaymentFragment in
 * a Bundle.
 */
package seldaza.seldaza.Fragments;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import seldaza.seldaza.Parser.Parser;
import seldaza.seldaza.R;
import seldaza.seldaza.Utilities.AppUtils;
import seldaza.seldaza.Utilities.Utilities;
import seldaza.seldaza.connection.NetworkInformation;
import seldaza.seldaza.connection.WebServices;
import seldaza.seldaza.database.DataBaseHelperFor_Address;
import seldaza.seldaza.database.DataBaseHelperFor_Cart;
import seldaza.seldaza.mapdetails.MapsActivity;
import seldaza.seldaza.models.AddressModel;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Holds the checkout selections as plain fields. Each picker dialog and the proceed check read and
 * write them on the main thread.
 */
public class DeliveryOption_Fragment extends Fragment
{
    ImageView back, cart, search;
    TextView txt_head, tooltile, txt_cartcount;
    TextView btn_proceed;
    LinearLayout layout_txt;

    /**
     * Parallel arrays filled after a successful fetch: index i of the id array and index i of the
     * name array describe the same locality.
     */
    String[] avail_locid,avail_locname;
    double[]avail_delicveycharge;

    RadioButton rad_standarddelivery,rad_expressdelivery;
    TextView standard_delivery_slots,express_delivery_slots, tv_locality, tv_deliverycharge,btn_currentloc,btn_addressmanually;

    String delivery_charge,locality;
    String txt_standelivery,txt_expressdelivery;
    BottomNavigationView nav;
    LinearLayout terms;
    CheckBox checkBox;

    ImageView img_add;

    EditText  ed_mobile;
    /**
     * Static, so the address list dialog's click handler can write the chosen address into it; it
     * points at the view from the latest initViews call.
     */
    public static TextView ed_deliverysaddress;
    static String customeraddress ="";
    /**
     * Static and shared by every instance of this fragment; the worker thread writes them during
     * the fetch and onPostExecute then reads parserResp.
     */
    static String response; static String parserResp = "";
    String  userid, mobile,deliv_address = "", address;
    AppUtils utils;

    /**
     * Holds the task for the fetch in progress; each fetch builds a new instance before executing
     * it.
     */
    GetAvailableLocations getAvailableLocations;
    ProgressDialog pDialog;

    //Selected locality String
    String selectedlocationid = "",selecteddeliverytypeid = "";
    String selecteddeliverylotname = "", selectedlocationname = "";
    /**
     * Parallel by index with delivery_chargebytype: the slot at position i has type id
     * standardtypeid[i] and charge delivery_chargebytype[i].
     */
    String[] standardtypeid, standdelivery_option,standdelivery_timeslot;
    double[] delivery_chargebytype;
    /**
     * Charge of the slot last picked; clearslotselection resets it to 0 when the delivery type
     * changes.
     */
    double deliveryprice = 0.0;
    /**
     * Parallel by index with expressdeliverycharge, in the same way as the standard arrays.
     */
    String[] expresstypeid,expressname;
    double[] expressdeliverycharge;

    ListView addresslist;
    TextView txt_selectaddress;
    /**
     * Replaced by a fresh database read on each tap of txt_selectaddress.
     */
    ArrayList<AddressModel> view_address_arraylist = new ArrayList<>();
    ArrayList<AddressModel> address_model_arry = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // initViews must run before initLiseners and before the nav bar tweaks, because it assigns
        // every view those steps touch. The fetch only starts an async task, so its result arrives
        // after the listeners are in place.
        View rootView = inflater.inflate(R.layout.deliveryoption_fragment, container, false);
        Utilities.setVisibilitiesForToolbar(getActivity());
        utils = new AppUtils(getActivity());
        userid = utils.getLoginuserid();
        initViews(rootView);
        callwebservicegetavailablelocation();
        initLiseners();
        adjustGravity(nav);
        adjustWidth(nav);

        return rootView;

    }

    /**
     * Starts a fetch only when the network is up and shows the network error otherwise. A new task
     * object is made each time because an AsyncTask instance can execute only once.
     */
    private void callwebservicegetavailablelocation() {
        if (Utilities.getInstance(getActivity()).isNetAvailable()){
            getAvailableLocations = new GetAvailableLocations();
            getAvailableLocations.execute("");
        }else {
            Utilities.getInstance(getActivity()).errornetwork();
        }
    }

    /**
     * Walks the view tree depth-first from the given view. Each view whose id is smallLabel has
     * its parent's padding cleared and is centred within it. The cast assumes that parent sits in
     * a FrameLayout, so any other layout params type would throw ClassCastException.
     */
    private static void adjustGravity(View view) {
        if (view.getId() == R.id.smallLabel) {
            ViewGroup parent = ((ViewGroup) view.getParent());
            parent.setPadding(0, 0, 0, 0);
            FrameLayout.LayoutParams params = ((FrameLayout.LayoutParams) parent.getLayoutParams());
            params.gravity = Gravity.CENTER;
            parent.setLayoutParams(params);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                adjustGravity(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    // Lets bottom navigation items take the full width by lifting the menu view's item width limit via reflection
    @SuppressLint("RestrictedApi")
    private static void adjustWidth(BottomNavigationView navigationView) {
        // The reflected field names are private internals of the support library's
        // BottomNavigationView. If they are missing or blocked, the exception is swallowed and the
        // bar keeps its default item widths.
        try {
            Field mMenuViewField = navigationView.getClass().getDeclaredField("mMenuView");
            mMenuViewField.setAccessible(true);
            Object mMenuView = mMenuViewField.get(navigationView);
            Field mActiveItemMaxWidth = mMenuView.getClass().getDeclaredField("mActiveItemMaxWidth");
            mActiveItemMaxWidth.setAccessible(true);
            mActiveItemMaxWidth.setInt(mMenuView, Integer.MAX_VALUE);
        } catch (NoSuchFieldException | IllegalAccessException e) {
        }
    }

    /**
     * Every handler here uses views assigned in initViews, so this must run after it.
     */
    private void initLiseners() {

        txt_selectaddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reading the table again on each tap means addresses saved through
                // FullScreenAddressDialog since the last tap show up in the list.
                view_address_arraylist = DataBaseHelperFor_Address.getAddress(getActivity());
                if (view_address_arraylist==null || view_address_arraylist.size()<=0){
                    Toast.makeText(getActivity(), "Address not added", Toast.LENGTH_SHORT).show();
                }else {
                    calldialogforviewaddress(view_address_arraylist);
                }
            }
        });

        // Going back replaces this fragment with a new CartFragment rather than popping a back
        // stack entry.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                CartFragment fragment = new CartFragment();
                Utilities.getInstance(getActivity()).changeHomeFragment(fragment, "CartFragment",getActivity());

            }
        });

        tv_locality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the picker when a fetch has already filled the arrays; otherwise it starts
                // a new fetch, and the user taps again once it finishes.
                if (avail_locid != null && avail_locid.length>0){
                    calldialogforavailablelocation();
                }else {
                    callwebservicegetavailablelocation();
                }

            }
        });

        nav.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                switch (item.getItemId()){
                    // validateregister returns true when a field is invalid, so the locality and
                    // slot check runs only on a valid form.
                    case R.id.action_proceed:
                        //replace Proceed Fragment
                        if (!validateregister()){
                         chkforlocandslotselect();
                        }
                        break;

                }
                // Returning true tells BottomNavigationView to show the item as selected.
                return true;
            }
        });

        btn_currentloc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), MapsActivity.class);
                startActivity(intent);
            }
        });

        btn_addressmanually.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same action as img_add: shows the add-address dialog through a new fragment
                // transaction.
                FullScreenAddressDialog dialog = new FullScreenAddressDialog();
                dialog.show(getFragmentManager().beginTransaction(), FullScreenAddressDialog.TAG);
            }
        });

        rad_standarddelivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both buttons are set explicitly so exactly one type is checked, and only that
                // type's slot view is shown.
                rad_standarddelivery.setChecked(true);
                rad_expressdelivery.setChecked(false);
                standard_delivery_slots.setVisibility(View.VISIBLE);
                express_delivery_slots.setVisibility(View.GONE);
                // Drops any slot of the other type so its id and charge are not sent with this
                // type.
                clearslotselection();

            }
        });

        rad_expressdelivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rad_standarddelivery.setChecked(false);
                rad_expressdelivery.setChecked(true);
                standard_delivery_slots.setVisibility(View.GONE);
                express_delivery_slots.setVisibility(View.VISIBLE);
                clearslotselection();

            }
        });

        standard_delivery_slots.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the standard slot list if the fetch returned one, and fetches again
                // otherwise.
                if (standardtypeid != null && standardtypeid.length>0){
                    callforstandard_slotselection();
                }else {
                    callwebservicegetavailablelocation();
                }

            }
        });

        express_delivery_slots.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same rule for express: picks from the list if one is loaded, otherwise starts a
                // fetch.
                if (expresstypeid != null && expresstypeid.length>0){
                    callforexpressslotselection();
                }else {
                    callwebservicegetavailablelocation();
                }

            }
        });

        terms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAlert("Order cannot be cancelled without proper reason.");
            }
        });

        img_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FullScreenAddressDialog dialog = new FullScreenAddressDialog();
                dialog.show(getFragmentManager().beginTransaction(), FullScreenAddressDialog.TAG);
            }
        });

    }

    public void calldialogforviewaddress(final ArrayList<AddressModel> arraylist){
        // Joins six fields of each address with commas. For example, name "Home", house "12",
        // landmark "Park", street "Main", city "Town" and pincode "123456" give
        // "Home,12,Park,Main,Town,123456". By string concatenation, a null field shows as "null".
        final String[] items = new String[arraylist.size()];
        for (int i=0; i< arraylist.size();i++){
             items[i] = arraylist.get(i).getAddressname()+","+ arraylist.get(i).getAddresshouseno()+","+
                    arraylist.get(i).getAddresslandmark()+","+arraylist.get(i).getAddressstreet()+","+
                    arraylist.get(i).getAddresscity()+","+arraylist.get(i).getAddresspincode();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Select Address");

        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Labels the choice by 1-based position, so picking the first entry shows "Address
                // 1".
                txt_selectaddress.setText("Address "+ (i+1));
                ed_deliverysaddress.setText(items[i]);
            }
        });
        builder.show();
    }

    private void chkforlocandslotselect() {

        // Both ids must be non-empty to proceed. When both are missing, the locality message wins
        // because it is checked first.
        if (!selectedlocationid.equalsIgnoreCase("") && !selecteddeliverytypeid.equalsIgnoreCase("")){
            //replace Proceed Fragment
            OrderPaymentFragment orderPaymentFragment = new OrderPaymentFragment();
            Bundle bundle = new Bundle();
            // The Bundle key spells "deliveryslotname" while the field is selecteddeliverylotname,
            // so the receiving fragment must read this exact key.
            bundle.putString("selecteddeliveryslotname",selecteddeliverylotname);
            bundle.putString("selectedlocationname",selectedlocationname);
            bundle.putString("selectedlocationid",selectedlocationid);
            bundle.putString("selecteddeliverytypeid",selecteddeliverytypeid);
            // deliveryprice is the charge of the slot picked for the checked delivery type, and
            // stays 0.0 until one is picked.
            bundle.putDouble("delivery_charge",deliveryprice);
            // address and mobile were read and trimmed by validateregister, which always runs just
            // before this method. mobile may be an empty string, because the number is optional.
            bundle.putString("address",address);
            bundle.putString("mobile",mobile);
            orderPaymentFragment.setArguments(bundle);
            Utilities.getInstance(getActivity()).changeHomeFragment(orderPaymentFragment,"OrderPaymentFragment",getActivity());
        }else if (selectedlocationid.equalsIgnoreCase("")){
            Utilities.getInstance(getActivity()).errorforother("Please select locality");
        }else {
            Utilities.getInstance(getActivity()).errorforother("Please select delivery type");
        }

    }

    /**
     * Switching the delivery type drops the slot picked so far, so a slot of the other type is not
     * carried over.
     */
    private void clearslotselection() {
        // Resets the charge shown and both slot labels so the screen matches the empty selection.
        selecteddeliverytypeid = "";
        selecteddeliverylotname = "";
        deliveryprice = 0;
        tv_deliverycharge.setText("");
        standard_delivery_slots.setText("Select slot");
        express_delivery_slots.setText("Select slot");
    }

    /**
     * Tapping position i takes the id, name and charge at index i, so expresstypeid and
     * expressdeliverycharge must be at least as long as expressname.
     */
    private void callforexpressslotselection() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Select ExpressDelivery");

        builder.setItems(expressname, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                selecteddeliverytypeid = expresstypeid[i];
                selecteddeliverylotname = expressname[i];
                deliveryprice = expressdeliverycharge[i];
                // The double is concatenated as-is, so a charge of 40.0 shows as "Dhs 40.0".
                tv_deliverycharge.setText(Utilities.money+deliveryprice);
                express_delivery_slots.setText(selecteddeliverylotname);
            }
        });
        builder.show();
    }

    /**
     * The list shows the time slot strings, and position i also selects standardtypeid[i] and
     * delivery_chargebytype[i].
     */
    private void callforstandard_slotselection() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Select StandardDelivery");

        builder.setItems(standdelivery_timeslot, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                selecteddeliverytypeid = standardtypeid[i];
                selecteddeliverylotname = standdelivery_timeslot[i];
                deliveryprice = delivery_chargebytype[i];
                tv_deliverycharge.setText(Utilities.money+deliveryprice);
                standard_delivery_slots.setText(selecteddeliverylotname);
            }
        });
        builder.show();
    }

    private void initViews(View view) {

        back = view.findViewById(R.id.edit_arrow_back);
        search = view.findViewById(R.id.imgv_search);
        cart = view.findViewById(R.id.imgv_cart);
        txt_cartcount = view.findViewById(R.id.txt_cartcount);
        // The cart count is read once when the view is built and is not refreshed while this
        // screen is open.
        String cartcountlast =  String.valueOf(DataBaseHelperFor_Cart.getcartcount(getActivity()));
        txt_cartcount.setText(cartcountlast);
        layout_txt = view.findViewById(R.id.layout_txtlayout);
        txt_head = view.findViewById(R.id.txt_head);
        layout_txt.setVisibility(View.VISIBLE);

        // Reuses the shared toolbar views: it shows back and the title, and hides cart and search.
        back.setVisibility(View.VISIBLE);
        cart.setVisibility(View.GONE);
        search.setVisibility(View.GONE);
        txt_head.setText("CheckOut");
        rad_standarddelivery = view.findViewById(R.id.rad_standarddelivery);
        rad_expressdelivery = view.findViewById(R.id.rad_expressdelivery);
        standard_delivery_slots = view.findViewById(R.id.standard_delivery_slots);
        express_delivery_slots = view.findViewById(R.id.express_delivery_slots);
        tv_locality = view.findViewById(R.id.tv_locality);
        tv_deliverycharge = view.findViewById(R.id.tv_deliverycharge);
        btn_currentloc = view.findViewById(R.id.btn_currentloc);
        btn_addressmanually = view.findViewById(R.id.btn_addressmanually);
        nav = view.findViewById(R.id.bottombarproceed);
        checkBox = view.findViewById(R.id.checkBox);
        terms = view.findViewById(R.id.terms);
        ed_deliverysaddress = view.findViewById(R.id.ed_deliverysaddress);
        ed_mobile = view.findViewById(R.id.ed_mobile);
        txt_selectaddress = view.findViewById(R.id.txt_selectaddress);
        img_add = view.findViewById(R.id.img_add);

    }

    /**
     * Returns true when something is invalid. Every check runs, so several errors can show at
     * once, and focus goes to the last failing item, which is the terms row whenever the box is
     * unchecked. It also stores the trimmed address and mobile that chkforlocandslotselect puts in
     * the Bundle.
     */
    private boolean validateregister() {

        boolean cancel = false;
        View focusView = null;
        locality = tv_locality.getText().toString().trim();
        delivery_charge = tv_deliverycharge.getText().toString().trim();
        address = ed_deliverysaddress.getText().toString().trim();
        mobile = ed_mobile.getText().toString().trim();

        if (TextUtils.isEmpty(address)) {
            ed_deliverysaddress.setError(getString(R.string.erroraddress));
            focusView = ed_deliverysaddress;
            cancel = true;
        }

        // The mobile number is optional: an empty field passes. Any other value must be exactly 9
        // characters, so 8 or 10 characters raise the length error.
        if (!mobile.equalsIgnoreCase("")){
            if (mobile.length() > 9 || mobile.length()< 9) {
                ed_mobile.setError(getString(R.string.errormobilelen));
                focusView = ed_mobile;
                cancel = true;
            }
        }

        // The terms alert shows as well as any field errors.
        if (!checkBox.isChecked()){
            showAlert("Please accept terms and conditions!");
            focusView = terms;
            cancel = true;
        }

        if (cancel) {
            // There was an error; don't attempt register and focus the last
            // form field with an error.
            focusView.requestFocus();
        }

        return cancel;
    }

    /**
     * Not cancelable, so only the Ok button closes the alert.
     */
    private void showAlert(String msg){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();

    }

    private void calldialogforavailablelocation() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Select Location");

        // Position i in the list selects avail_locid[i], so the two arrays must line up.
        builder.setItems(avail_locname, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                selectedlocationid = avail_locid[i];
                selectedlocationname = avail_locname[i];
                tv_locality.setText(selectedlocationname);

            }
        });
        builder.show();

    }

    /**
     * Receives every array parsed after a successful fetch. The pickers read the fragment fields
     * set in onPostExecute, not these parameters.
     */
    private void initialisefortextviewsselection(String[] avail_locid, String[] avail_locname, double[] avail_delicveycharge,
                                                 String[] standardtypeid, String[] standdelivery_option, String[] standdelivery_timeslot,
                                                 double[] delivery_chargebytype, String[] expresstypeid, String[] expressname,
                                                 double[] expressdeliverycharge) {

    }

    /**
     * Static nested, so it holds no reference to the checkout fragment. A saved address reaches
     * the checkout screen only when txt_selectaddress next reads the database.
     */
    public static class FullScreenAddressDialog extends DialogFragment {

        public static String TAG = "FullScreenAddressDialog";
        TextView txt_select, txt_close;
        EditText edt_name, edt_houseno, edt_street, edt_city,edt_landmark,edt_pincode;
        Button btnsaveaddress;

        /**
         * Static and set in onStart, so calldismissmethod closes whichever instance's dialog
         * started most recently.
         */
        static Dialog dialog;
        String strname,strhouseno,strstreet,strcity,strlandmark,strpincode;
        String address = "";


        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The style must be set before the dialog is created, which is why it happens in
            // onCreate rather than in onCreateView.
            setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);

        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            super.onCreateView(inflater, container, savedInstanceState);
            View view = inflater.inflate(R.layout.layout_full_screenaddress_dialog, container, false);
            txt_select = view.findViewById(R.id.txtt_logorreg);
            txt_select.setText("Add Adress");
            txt_close = view.findViewById(R.id.txtt_close);

            edt_name = view.findViewById(R.id.edt_addressname);
            edt_houseno = view.findViewById(R.id.edt_house);
            edt_street = view.findViewById(R.id.edt_street);
            edt_landmark = view.findViewById(R.id.edt_landmark);
            edt_city = view.findViewById(R.id.edt_city);
            edt_pincode = view.findViewById(R.id.edt_pincode);
            btnsaveaddress = view.findViewById(R.id.btn_saveaddress);

            btnsaveaddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // validdateaddress returns true on error, so the address is saved and the
                    // dialog closed only when every field passes.
                    if (!validdateaddress()){

                        // Built from the trimmed field values read during validation; the
                        // remaining string arguments are left blank.
                        AddressModel model = new AddressModel(0,"userid",strname,"","",strhouseno,
                                strlandmark,strstreet,strpincode,strcity,"","","","","","","");

                        // Joins the fields with spaces but puts no space between city and pincode,
                        // so city "Town" with pincode "123456" ends as "Town123456".
                        address = strname+" "+strhouseno+" "+strlandmark+" "+strstreet+" "+strcity+strpincode;
                        DataBaseHelperFor_Address.addaddresstodb(getActivity(),model);
                        calldismissmethod();
                    }

                }
            });

            txt_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    calldismissmethod();
                }
            });

            return view;
        }

        /**
         * All six fields are required. The checks run in order and each failure moves the focus,
         * so the last failing field, with pincode checked last, gets the focus.
         */
        private boolean validdateaddress() {

            boolean cancel = false;
            View focusView = null;
            strname = edt_name.getText().toString().trim();
            strhouseno = edt_houseno.getText().toString().trim();
            strstreet = edt_street.getText().toString().trim();
            strlandmark = edt_landmark.getText().toString().trim();
            strcity = edt_city.getText().toString().trim();
            strpincode = edt_pincode.getText().toString().trim();
            // Check for a valid name.
            if (TextUtils.isEmpty(strname)) {
                edt_name.setError(getString(R.string.errorname));
                focusView = edt_name;
                cancel = true;
            }

            if (TextUtils.isEmpty(strhouseno)) {
                edt_houseno.setError(getString(R.string.errorhouse));
                focusView = edt_houseno;
                cancel = true;
            }

            if (TextUtils.isEmpty(strstreet)) {
                edt_street.setError(getString(R.string.errorstreet));
                focusView = edt_street;
                cancel = true;
            }

            if (TextUtils.isEmpty(strcity)) {
                edt_city.setError(getString(R.string.errorcity));
                focusView = edt_city;
                cancel = true;
            }

            if (TextUtils.isEmpty(strlandmark)) {
                edt_landmark.setError(getString(R.string.errorlandmark));
                focusView = edt_landmark;
                cancel = true;
            }

            if (TextUtils.isEmpty(strpincode)) {
                edt_pincode.setError(getString(R.string.errorpincode));
                focusView = edt_pincode;
                cancel = true;
            }

            // The length test runs only for a non-empty pincode, so an empty one gets just the
            // required-field error. It measures the EditText's own text, not the trimmed copy, and
            // anything other than 6 characters fails, for example "12345".
            if (!TextUtils.isEmpty(strpincode)){
                if (edt_pincode.length() > 6 || edt_pincode.length()< 6) {
                    edt_pincode.setError(getString(R.string.errorinvalidpincode));
                    focusView = edt_pincode;
                    cancel = true;
                }
            }

            if (cancel) {
                // There was an error; don't attempt register and focus the last
                // form field with an error.
                focusView.requestFocus();
            }
            return cancel;
        }

        /**
         * Dismisses through the static dialog reference, which onStart must already have set.
         */
        public static  void calldismissmethod(){
            dialog.dismiss();
        }

        @Override
        public void onStart() {
            super.onStart();
           // The window exists only once the dialog has started, so the full-screen size is
           // applied here. getDialog can return null when the fragment is not shown as a dialog.
           dialog = getDialog();
            if (dialog != null) {
                int width = ViewGroup.LayoutParams.MATCH_PARENT;
                int height = ViewGroup.LayoutParams.MATCH_PARENT;
                dialog.getWindow().setLayout(width, height);
            }
        }


    }

    /**
     * Inner class, so it writes the fragment's fields and reads getActivity() from both the worker
     * thread and the main thread.
     */
    private class GetAvailableLocations extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            pDialog = new ProgressDialog(getActivity());
            // The transparent background and the custom content view, set after show, make the
            // spinner appear with only the my_progress layout.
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

                // Checks the network again on the worker thread, and reports an outage through the
                // utility class rather than touching views here.
                if (NetworkInformation.isNetworkAvailable(getActivity())) {

                    response = WebServices.availablelocations();
                    System.out.println("responsee dep===" + response);

                    // Parses only non-empty response text; Parser keeps the parsed arrays and the
                    // error text for onPostExecute to read.
                    if (response != null && response.length() > 0) {

                        parserResp = Parser.parselocationlist(response);
                    }

                } else {
                    Utilities.getInstance(getActivity()).toastOnMainThread("No Internet Connectivity");
                }

            } catch (Exception e) {
                // Any exception is printed and the task still returns parserResp, so onPostExecute
                // decides success from that value alone.
                e.printStackTrace();
            }

            // This returns the static parserResp, which stays empty when no response text arrives.
            return parserResp;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(String result) {
            // Stops when the fragment is no longer attached, because the dialogs built below need
            // an activity.
            if (getActivity() == null) {
                return;
            }

            // "1" is the value checked for success; the other arrays are then copied from Parser's
            // static getters into this fragment.
            if (parserResp.equals("1")) {
                pDialog.dismiss();

               avail_locid = Parser.getAvail_locid();
                avail_locname = Parser.getAvail_locname();
               avail_delicveycharge = Parser.getAvail_delicveycharge();

               // The standard arrays line up by index, and so do the three express arrays, which
               // the slot pickers rely on.
               standardtypeid = Parser.getDeliverytypeid();
               standdelivery_option = Parser.getDelivery_option();
               standdelivery_timeslot = Parser.getDelivery_timeslot();
               delivery_chargebytype = Parser.getDelivery_chargebytype();

               expresstypeid = Parser.getExpress__typeid();
               expressname = Parser.getExpress_name();
               expressdeliverycharge = Parser.getExpressdeliverycharge();
                initialisefortextviewsselection(avail_locid,avail_locname,avail_delicveycharge, standardtypeid,
                        standdelivery_option, standdelivery_timeslot, delivery_chargebytype,
                        expresstypeid, expressname, expressdeliverycharge);

            } else {
                pDialog.dismiss();
                // On any other result, shows the error text that Parser kept, in a dialog that
                // only Ok closes.
                String errormsg = Parser.getLoclisterror();
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(errormsg)
                        .setCancelable(false)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

                AlertDialog alert = builder.create();
                alert.show();
            }
            // Leaves the field holding a new unstarted task, because an AsyncTask that has run
            // cannot execute again.
            getAvailableLocations = new GetAvailableLocations();
        }
    }
}
