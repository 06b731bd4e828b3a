/*
 * Shows one deal item and lets a logged-in user add it to or take it out of the local cart, with a
 * separate path for deals sold by cut. onCreateView reads the arguments bundle and fills the views
 * through initDataforcutypeyes or initDataforcutypeno. It then wires listeners, and the plus and
 * minus buttons reach one of four add/remove methods chosen by iscutype. Prices follow one rule
 * throughout: quantity divided by a minimum quantity, times a rate, less itempercentage percent.
 * For cut deals, GetCutDealDetails fetches the cut list in the background and shows it in
 * FullScreenDialogforDeal through the static cutListAdapter; the cut-type methods read the static
 * fields cuttypeid, itemprice_cut and itemquantity_cut, which this class itself only resets. Back
 * navigation rebuilds a DealListFragment from the arrays that came in the bundle.
 */
package seldaza.seldaza.Fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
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
import seldaza.seldaza.adapter.DealCutListAdapter;
import seldaza.seldaza.adapter.ImageLoader;
import seldaza.seldaza.connection.NetworkInformation;
import seldaza.seldaza.connection.WebServices;
import seldaza.seldaza.database.DataBaseHelperFor_Cart;
import seldaza.seldaza.models.CartReturnModel;
import seldaza.seldaza.models.Cart_Model;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;

public class DealDescription_Fragment extends Fragment {


    TextView txt_unit,txt_cartcount;
    /**
     * Static, so each onCreateView points these at the newest layout, and any reader sees the
     * views of the last fragment created.
     */
    public static TextView txt_price,txt_selectcut,txt_itemname,txt_description,txt_quantity,txt_cutprice,txt_discountpercentage;
    /**
     * Static like the views above; shown only while the item has a cart row, and hidden when a
     * remove reaches zero.
     */
    public static BottomNavigationView nav;
    ProgressDialog pDialog;
    /**
     * Filled by callfunctionforcart to decide whether the cart screen can open.
     */
    ArrayList<CartReturnModel> cartReturnModels = null;
    ImageView back,cart;
    LinearLayout layoutcut;
    public static LinearLayout layoutothers;
    ImageView imgvadd,imgvremove;
    ImageView imgv_item;
    ImageLoader imageLoader;
    TextView txt_head,txprice;
    LinearLayout layout_txt;
    /**
     * unit is copied from itemunit by both init methods and drives the display suffix and the
     * switch from gm to kg.
     */
    String itemid, itemname, subcategoryidselected,itemimageurl,categoryid,itemdescription,itemunit,unit,selectedsubcategname;
    /**
     * For non-cut deals itemquantity is the step that each plus or minus adds or takes off;
     * itemprice is the price of one such step before discount.
     */
    Double itemquantity,itemprice,itempercentage;
    /**
     * Index-aligned cut options taken from the parser after a successful fetch and handed to
     * DealCutListAdapter.
     */
    String[] cutype_id,cuttype_desc,cuttype_baseunit,cuttype_factor,cuttype_itemcutimg;
    double[] cuttype_minquanty,cuttype_price;
    /**
     * Holds the quantity left after the latest remove.
     */
    double valuefordelete = 0;
    String selectcut = "";
    /**
     * The cart row's minimum quantity; quantities are divided by it to get how many priced units
     * the row holds.
     */
    double itemminq_cart = 0;
    /**
     * Price and quantity of the selected cut. A new cut row starts with them, and itemquantity_cut
     * is the step each cut remove takes off.
     */
    public static double itemprice_cut;
    public static double itemquantity_cut;
    double itempr_min = 0;
    /**
     * Last quantity and total price read from a cart row by one of the add/remove methods.
     */
    double itemquantyincart,itemtotalpriceincart;
    /**
     * The selected cut's id, description, unit and image. They are static and start empty; opening
     * a cut-type deal empties the id and image again, so no cut carries over from the last deal.
     */
    public static String cuttypeid= "", cutypedesc= "",itemunit_cut="",itemcutimageurl="";
    /**
     * initalvalue is the quantity shown when the screen opens; temprice and temvalquant hold the
     * working values of the latest add or remove. Tapping the cut selector zeroes all four.
     */
    double initalvalue = 0, initialprice = 0, temprice = 0, temvalquant = 0;
    /**
     * parserResp is the parser's result code: onPostExecute treats "1" as success and anything
     * else, empty included, as failure.
     */
    static String parserResp = "",response;
    public static double subitemquantyincart,subitemtotalpriceincart;
    /**
     * Replaced from the bundle; onCreateView picks the cut-type setup only for "Yes".
     */
    String iscutype="No";
    Cart_Model cmodel = null;
    float newval;
    int val;

    /**
     * Static so the static nested FullScreenDialogforDeal, which holds no reference to this
     * fragment, can put it on its list.
     */
    static DealCutListAdapter cutListAdapter;
    /**
     * The deal list's arrays as received; callfunctionforbackpress passes them back so the list
     * can be rebuilt.
     */
    String[] arryitemid;
    String[] arryitemname;
    String[] arrydesc;
    double[] arryprice;
    String[] arrysubcategidarry;

    double[] arryinquantity;
    String[] arrybaseubnit;
    String[] arryfactor;
    String[] arrycutype;
    String[] arrysubcategname;
    String[] arryimgpath;
    double[] arrydiscountpercentage;
    String[] arrycategidarry;

    int count;

    Fragment fragment;

    AppUtils utils;
    String userid="";

    /**
     * Replaced with an unstarted task after each run, and a new one is made on every cut fetch.
     */
    GetCutDealDetails getcutdetails;

    public static double cartcutid;
    public static int cartunguid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews must run before the bundle is read, because both init methods and the
        // listeners write to the fields it binds.
        View rootView = inflater.inflate(R.layout.itemdescription_fragment, container, false);
        Utilities.setVisibilitiesForToolbar(getActivity());
        initViews(rootView);

        utils = new AppUtils(getActivity());
        userid = utils.getLoginuserid();

        // Without arguments no item data is loaded, and txt_unit below shows null values.
        Bundle bundle = getArguments();
        if (bundle != null) {
            itemid = bundle.getString("itemid");
            itemname = bundle.getString("itemname");
            subcategoryidselected= bundle.getString("selecsubid");
            itemprice= bundle.getDouble("itemprice");
            itemimageurl= bundle.getString("itemimageurl");
            categoryid= bundle.getString("categid");
            itempercentage= bundle.getDouble("selecteddispercentage");
            itemdescription= bundle.getString("itemdesc");
            itemunit = bundle.getString("selec_baseunity");
            itemquantity= bundle.getDouble("selec_iteminquanty");
            iscutype = bundle.getString("iscutype");


            arryitemid =bundle.getStringArray("itemarryid");
            arryitemname =bundle.getStringArray("itemarryname");
            arrydesc =bundle.getStringArray("itemarrydesc");
            arryprice =bundle.getDoubleArray("itemarrypri");
            arryinquantity =bundle.getDoubleArray("itemarryinquant");
            arrybaseubnit =bundle.getStringArray("itemarrybase");
            arryfactor =bundle.getStringArray("itemarryfactor");
            arrysubcategidarry =bundle.getStringArray("itemarrysubcategid");
            arrycutype =bundle.getStringArray("itemarrycuty");
            arrysubcategname =bundle.getStringArray("subcatnamearry");
            arryimgpath =bundle.getStringArray("itemimgarry");
            arrydiscountpercentage =bundle.getDoubleArray("itemarrydiscountper");
            arrycategidarry =bundle.getStringArray("itemarrycategid");
            // Cut-type deals start at zero with no cut chosen; other deals start from their cart
            // row if there is one.
            if (iscutype.equals("Yes")) {
                initDataforcutypeyes(itemid, itemname, itemdescription, itemimageurl, itemprice, itemunit);
            }
            else{
                initDataforcutypeno(itemid, itemname, itemdescription, itemimageurl, itemprice, itemunit);
            }
        }

        // Shows the base rate, for example itemprice 200.0, itemquantity 500.0, unit gm and 10.0
        // percent give "(" + money + "200.0/500.0 gm ,Discount : 10.0%)".
        txt_unit.setText("(" + Utilities.money + itemprice + "/" + itemquantity + " " + itemunit +" " +",Discount : " + itempercentage + "%"+")");
        // The badge shows the cart count from the database, and each add or remove refreshes it
        // the same way.
        String counts = String.valueOf(DataBaseHelperFor_Cart.getcartcount(getActivity()));
        txt_cartcount.setText(counts);

        initliseners();
        adjustGravity(nav);
        adjustWidth(nav);
        // "Add more" starts HomeActivity and the cart item swaps in CartFragment; returning true
        // marks the tapped item as selected.
        nav.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                switch (item.getItemId()) {

                    case R.id.action_addmore:
                        Intent intent = new Intent(getActivity(), HomeActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.action_cartv:
                        fragment = new CartFragment();
                        Utilities.getInstance(getActivity()).changeHomeFragment(fragment, "CartFragment", getActivity());

                        break;

                }
                return true;
            }

        });
        return rootView;
    }
    /**
     * Starts the cut fetch only when Utilities reports a connection; otherwise only the network
     * error is shown. The task checks the connection again in the background.
     */
    public void callmethodforwebservice() {
        if (Utilities.getInstance(getActivity()).isNetAvailable()) {
            getcutdetails = new GetCutDealDetails();
            getcutdetails.execute("");
        } else {
            Utilities.getInstance(getActivity()).errornetwork();
        }
    }

    /**
     * Cut-type deals open with price 0.00 and quantity initalvalue; the others layout and the cut
     * price stay hidden until a cut is chosen. The nav bar's visibility is left as it was.
     */
    private void initDataforcutypeyes(String itemid, String itemname, String itemdescription, String itemimageurl, double itemprice, String itemunit) {

        // No cut is picked yet, so none is carried over from the deal shown before.
        cuttypeid = "";
        itemprice_cut = 0;
        itemquantity_cut = 0;
        itemcutimageurl = "";
        this.unit = itemunit;

        txt_itemname.setText(itemname);
        txt_price.setText(Utilities.money + "0.00");
        txt_description.setText(itemdescription);
        txt_quantity.setText(initalvalue + " " + this.unit);
        txt_discountpercentage.setText(itempercentage+ " %");
        imageLoader = new ImageLoader(getActivity());
        imgv_item.setTag(itemimageurl);
        imageLoader.DisplayImageItemDesc(itemimageurl, getActivity(), imgv_item);
        layoutothers.setVisibility(View.GONE);
        txt_cutprice.setVisibility(View.GONE);
        // Replaces the "Deal Desciption" title that initViews set.
        txt_head.setText(itemname);



    }

    /**
     * A non-cut item takes its starting quantity and price from its cart row if one exists.
     * initalvalue then holds the cart quantity shown on opening.
     */
    private void initDataforcutypeno(String itemid, String itemname, String itemdescription, String itemimageurl, double itemprice, String itemunit) {
        txt_head.setText(itemname);
        cmodel = DataBaseHelperFor_Cart.checkitemincartorot(getActivity(), itemid);

        if (cmodel != null) {// the item is already in the cart: show its quantity and price from the cart
            nav.setVisibility(View.VISIBLE);
            itemtotalpriceincart = cmodel.getCart_price();
            itemquantyincart = cmodel.getCart_quantity();
            this.unit = itemunit;

            initalvalue = itemquantyincart;
            txt_itemname.setText(itemname);
            txt_price.setText(Utilities.money + itemtotalpriceincart);
            txt_description.setText(itemdescription);

            // Gram totals of 1000 or more show in kg, for example 1500 gm shows "1.5 kg"; the text
            // is built from the unrounded quotient.
            if(itemquantyincart>=1000&&this.unit.equals("gm")) {
                double v = 1000;
                double  quan=itemquantyincart/v;
                BigDecimal one = round(quan, 2);
                String quantity = String.valueOf(quan);
                txt_quantity.setText(quantity + " kg");
            }
            else{
                // Below 1000, or for other units, the raw double shows, for example "500.0 gm".
                txt_quantity.setText(initalvalue + " " + this.unit);
            }


            imageLoader = new ImageLoader(getActivity());
            imgv_item.setTag(itemimageurl);
            imageLoader.DisplayImageItemDesc(itemimageurl, getActivity(), imgv_item);
            // Non-cut deals have no cut row to pick from, so it is hidden in both branches.
            layoutcut.setVisibility(View.GONE);

        } else {
            // item not in the cart yet: hide the bottom navigation

            this.unit = itemunit;
            txt_itemname.setText(itemname);
            txt_price.setText(Utilities.money + "0.00");
            txt_description.setText(itemdescription);
            txt_quantity.setText("" + initalvalue + " " + this.unit);
            imageLoader = new ImageLoader(getActivity());
            imgv_item.setTag(itemimageurl);
            imageLoader.DisplayImageItemDesc(itemimageurl, getActivity(), imgv_item);
            layoutcut.setVisibility(View.GONE);
            nav.setVisibility(View.GONE);
        }
    }

    private void initliseners() {


        // Zeroing the working values first means a newly picked cut starts from nothing rather
        // than from the previous cut's numbers.
        txt_selectcut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                initalvalue = 0;
                initialprice = 0;
                temprice = 0;
                temvalquant = 0;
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
                // An empty stored user id counts as logged out, so the cart is left alone and a
                // login prompt appears.
                if(userid.equals("")){
                    callforalert("You need to login to perform this action");
                }
                else {
                    // Any value other than "No" takes the cut path here.
                    if (iscutype.equals("No")) {
                        callfunctionforaddiscutno();
                    } else {

                        callfunctionforaddiscutyes();
                    }
                }
            }
        });
        imgvremove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(userid.equals("")){
                    callforalert("You need to login to perform this action");
                }
                else {

                    if (iscutype.equals("No")) {
                        callfunctionforremoveiscutno();
                    } else {

                        callfunctionforremoveiscutyes();
                    }
                }


            }
        });

        // The back arrow and the hardware back key from onResume both go to the deal list.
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



    /**
     * Finds the cart row for this item and the selected cut. With no row nothing changes. The step
     * is itemquantity_cut, and the price is rebuilt from the row's minimum quantity, minimum price
     * and discount. For example, with 1000 gm in the cart, a step of 500, a minimum of 500, a
     * minimum price of 300 and a 10 percent discount, the row becomes 500 gm at 300 − 30 = 270.0.
     * The row's discount also overwrites the itempercentage field.
     */
    private void callfunctionforremoveiscutyes() {
        CartReturnModel cmodel = DataBaseHelperFor_Cart.checkforsubitemdeal(getActivity(), itemid, cuttypeid, "Yes");

        if (cmodel != null) {
            int cartid = cmodel.getCartid();
             itemquantyincart = cmodel.getCart_quantity();
             itemtotalpriceincart = cmodel.getCart_price();
            itemminq_cart = cmodel.getCart_minquantity();
            // This local hides the field of the same name, so the field is not changed here.
            double itempr_min = cmodel.getCart_minimumprice();
            itempercentage = cmodel.getCart_discountper();
            double newqty = itemquantyincart;
            double itemqty = itemquantity_cut;
            double newprice = itemtotalpriceincart;
            if (newqty > 0) {
                newqty = newqty - itemqty;
                valuefordelete = newqty;
                newprice = newqty / itemminq_cart;
                newprice = itempr_min * newprice;
                //discouted price
                double initprice = newprice;
                double discount = initprice / 100;
                discount = discount * itempercentage;
                discount = initprice - discount;
                newprice = discount;


                // A result below zero matches no branch, and for units other than gm a result of
                // 1000 or more matches none either, so in those cases nothing is written.
                if(newqty>=1000&&unit.equals("gm")) {
                    double v = 1000;
                    double  quan=newqty/v;
                    BigDecimal one = round(quan, 2);
                    String quantity = String.valueOf(quan);
                    txt_quantity.setText(quantity + " kg");
                    txt_price.setText(Utilities.money + newprice);
                    DataBaseHelperFor_Cart.updatesubitemtocart(getActivity(), newqty, newprice, cartid);
                }
                else if (newqty == 0) {
                    DataBaseHelperFor_Cart.deletesubutemmfromcart(getActivity(), cartid);
                    txt_quantity.setText("0.00" + unit);
                    txt_price.setText(Utilities.money + "0.00");
                    nav.setVisibility(View.GONE);
                } else if (newqty > 0&&newqty<1000) {

                    DataBaseHelperFor_Cart.updatesubitemtocart(getActivity(), newqty, newprice, cartid);
                    txt_quantity.setText(newqty + " " + unit);
                    txt_price.setText(Utilities.money+newprice);
                }

            }
            // The count is refreshed after any change to the row.
            String counts = String.valueOf(DataBaseHelperFor_Cart.getcartcount(getActivity()));
            txt_cartcount.setText(counts);

        }

    }



/**
 * Same arithmetic as the cut-type remove, keyed by item id alone: the step is itemquantity and the
 * rate is the row's cart rate. For example, 1500 gm less 500 leaves 1000; 1000 / 500 = 2, times
 * 200 gives 400, less 10 percent gives 360.0, shown as "1.0 kg". Nothing changes when there is no
 * row.
 */
private void callfunctionforremoveiscutno() {
    //call the method for updating the count and price in cart
    Cart_Model cmodel = DataBaseHelperFor_Cart.checkitemincartorot(getActivity(), itemid);


    if (cmodel != null) {

        this.itemquantyincart = cmodel.getCart_quantity();

        this.itemtotalpriceincart = cmodel.getCart_price();
        // The row's stored discount replaces the field, so later adds use it as well.
        itempercentage = cmodel.getCartdiscountper();
        double itemminq =  cmodel.getCartminquantity();
        double itemprice =  cmodel.getCart_rate();

        double newqty = itemquantyincart;
        double itemqty = itemquantity;
        double newprice = itemprice;
        // An empty row (quantity 0) is left as it is.
        if (newqty > 0) {

            newqty = newqty - itemqty;
            valuefordelete = newqty;
             newprice = newqty / itemminq;
            newprice = itemprice * newprice;
            //discouted price
            double initprice = newprice;
            double discount = initprice / 100;
            discount = discount * itempercentage;
            discount = initprice - discount;
            newprice = discount;

            // Kept so the last branch can display the new quantity.
            temvalquant = newqty;

            if(newqty>=1000&&unit.equals("gm")) {
                double v = 1000;
                double  quantit=newqty/v;
                BigDecimal one = round(quantit, 2);
                String quantity = String.valueOf(quantit);
                txt_quantity.setText(quantity + " kg");
                txt_price.setText(Utilities.money + newprice);
                DataBaseHelperFor_Cart.updatecart(getActivity(), newqty, newprice, itemid);

            }
            else if (newqty == 0) {
                DataBaseHelperFor_Cart.deletefromcartbyitemid(getActivity(), itemid);
                txt_quantity.setText("0.00" + unit);
                txt_price.setText(Utilities.money + "0.00");
                nav.setVisibility(View.GONE);
            } else {
                DataBaseHelperFor_Cart.updatecart(getActivity(), newqty, newprice, itemid);
                txt_quantity.setText(temvalquant + " " + unit);
                txt_price.setText(Utilities.money + newprice);
            }
            }
        // Runs whenever a row existed, even when the quantity was not positive.
        String counts = String.valueOf(DataBaseHelperFor_Cart.getcartcount(getActivity()));
        txt_cartcount.setText(counts);
    }
    }

    private void callfunctionforaddiscutyes() {
        /* check whether the item and its cut are already in the cart
         * if so, add one minimum quantity and recompute the price from the cart's minimum price
         * if not, add it as a new entry
         * */
        CartReturnModel cmodel = DataBaseHelperFor_Cart.checkforsubitemdeal(getActivity(), itemid, cuttypeid, "Yes");
        // The step added is the row's own minimum quantity, not itemquantity_cut. For example, 500
        // gm with a minimum of 500 and a minimum price of 300 becomes 1000 gm; 1000 / 500 = 2, so
        // 600 less 10 percent is 540.0, shown as "1.0 kg". The discount comes from the
        // itempercentage field, not from the row.
        if (cmodel != null) {
            nav.setVisibility(View.VISIBLE);
            int cartid = cmodel.getCartid();
            itemquantyincart = cmodel.getCart_quantity();
            itemtotalpriceincart = cmodel.getCart_price();

            double mimin_q = cmodel.getCart_minquantity();
            double min_price = cmodel.getCart_minimumprice();


            double newqty = itemquantyincart;
            newqty = newqty+mimin_q;
            double itemqty = newqty / mimin_q;

            //apply the discount percentage
            double newprice = min_price * itemqty;
            double initprice = newprice;

            double discount = initprice/100;
            discount = discount * itempercentage;

            discount = initprice - discount;

            newprice = discount;

            DataBaseHelperFor_Cart.updatesubitemtocart(getActivity(), newqty, newprice, cartid);
            String counts = String.valueOf(DataBaseHelperFor_Cart.getcartcount(getActivity()));
            txt_cartcount.setText(counts);
            if(newqty>=1000&&unit.equals("gm")) {
                double v = 1000;
                double  quan=newqty/v;
                BigDecimal one = round(quan, 2);
                String quantity = String.valueOf(quan);
                txt_quantity.setText(quantity + " kg");
                txt_price.setText(Utilities.money + newprice);
            }
            else{
                txt_quantity.setText(newqty + " " + unit);
                txt_price.setText(Utilities.money+newprice);
            }

            } else {

            // first entry for this cut: there is no cart id yet, so insert a new row

            temvalquant = itemquantity_cut;

            temprice = itemprice_cut;

            //getting the discounted price here
            double initprice = temprice;

            double discount = initprice/100;
            discount = discount * itempercentage;

            discount = initprice - discount;

            txt_quantity.setText(temvalquant + unit);
            txt_price.setText(Utilities.money+discount);
             // The cart entry is named after the item plus the cut text currently shown on the
             // selector, for example "Item / Cut".
             selectcut = txt_selectcut.getText().toString().trim();
             String itemtotal = itemname + " / " + selectcut;
            nav.setVisibility(View.VISIBLE);
             Cart_Model cart_model;
            // The row records the cut id, the undiscounted cut price, the discounted price and the
            // cut's quantity. The cut-type remove and add read this row back through
            // checkforsubitemdeal.
            cart_model = new Cart_Model(itemid,itemtotal, cuttypeid, selectcut, "Yes", "", temvalquant, itemunit, itemprice_cut, discount, "Yes", itemcutimageurl, itemquantity_cut, itempercentage);
            DataBaseHelperFor_Cart.addtocart(getActivity(), cart_model);
            String counts = String.valueOf(DataBaseHelperFor_Cart.getcartcount(getActivity()));
            txt_cartcount.setText(counts);

        }

    }

    /**
     * Inserts a row when the item has no cart row; otherwise the row grows by one step.
     */
    private void callfunctionforaddiscutno() {

        //first add of the item or update of the quantity already in the cart

        if (DataBaseHelperFor_Cart.checkitemincartorot(getActivity(), itemid) == null) {
            // First add: the quantity is one step of itemquantity at itemprice less the discount,
            // for example 200 at 10 percent stores 180.0.
            nav.setVisibility(View.VISIBLE);
            temvalquant = itemquantity;
            temprice = itemprice;

            //apply the discount percentage
            double initprice = temprice;

            double discount = initprice/100;
            discount = discount * itempercentage;

            discount = initprice - discount;
            double pricef = discount;
            txt_quantity.setText(temvalquant + unit);
            txt_price.setText(Utilities.money+pricef);
            Cart_Model cart_model = new Cart_Model(itemid, itemname, cuttypeid, "", "", "", temvalquant, itemunit, itemprice, pricef, "Yes", itemimageurl, itemquantity, itempercentage);
            DataBaseHelperFor_Cart.addtocart(getActivity(), cart_model);
            String counts = String.valueOf(DataBaseHelperFor_Cart.getcartcount(getActivity()));
            txt_cartcount.setText(counts);
        } else {

            // Later adds grow the row by itemquantity and reprice the whole row. For example, 500
            // + 500 = 1000; 1000 divided by a cart minimum of 500 is 2, times a cart rate of 200
            // is 400, less 10 percent is 360.0.
            Cart_Model cmodel = DataBaseHelperFor_Cart.checkitemincartorot(getActivity(), itemid);

            itemquantyincart = cmodel.getCart_quantity();

            itemtotalpriceincart = cmodel.getCart_price();
            itemminq_cart = cmodel.getCartminquantity();
            double cartrate = cmodel.getCart_rate();

            double newqty = itemquantyincart;

            double newprice = itemtotalpriceincart;

            temprice = newprice;


            double itemqty = itemquantity;

            temprice = temprice+itemprice;
            newqty = newqty + itemqty;
            temvalquant = newqty;
            itemqty = newqty / itemminq_cart;

            //apply the discount percentage
            newprice = cartrate * itemqty;
            double initprice = newprice;

            double discount = initprice/100;
            discount = discount * itempercentage;

            discount = initprice - discount;

            newprice = discount;


            // The price text is the raw double string, for example "360.0".
            String pricef1 = String.valueOf(newprice);

            DataBaseHelperFor_Cart.updatecart(getActivity(), temvalquant, newprice, itemid);
            String counts = String.valueOf(DataBaseHelperFor_Cart.getcartcount(getActivity()));
            txt_cartcount.setText(counts);
            // Same kg display rule as the remove methods.
            if(newqty>=1000&&unit.equals("gm")) {
                double v = 1000;
                double  quan=newqty/v;
                BigDecimal one = round(quan, 2);
                String quantity = String.valueOf(quan);
                txt_quantity.setText(quantity + " kg");
                txt_price.setText(Utilities.money + pricef1);
            }
            else{
                txt_quantity.setText(temvalquant + " " + unit);
                txt_price.setText(Utilities.money + pricef1);
            }
        }

    }

    /**
     * Reads the login id from AppUtils again here instead of the field. A logged-in user with cart
     * rows goes to CartFragment; with none, only the toast shows.
     */
    private void callfunctionforcart() {
        if(utils.getLoginuserid().equals("")){
            callforalert("You need to login to perform the action");
        }
        else {
            cartReturnModels = DataBaseHelperFor_Cart.getcartitems(getActivity());

            if (cartReturnModels != null && cartReturnModels.size() > 0) {
                CartFragment cartFragment = new CartFragment();
                Utilities.getInstance(getActivity()).changeHomeFragment(cartFragment, "CartFragment", getActivity());

            } else {
                Toast.makeText(getActivity(), "Cart is empty", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Hands the received arrays back to a new DealListFragment. Several keys differ from the ones
     * onCreateView reads (the image array goes out as "itemarryimg" but came in as "itemimgarry"),
     * and the subcategory-name array is not passed on.
     */
    private void callfunctionforbackpress() {
        Fragment fragment = new DealListFragment();
        Bundle  bundle = new Bundle();
        bundle.putStringArray("itemarryid", arryitemid);
        bundle.putStringArray("itemarryname", arryitemname);
        bundle.putStringArray("itemarryimg", arryimgpath);
        bundle.putStringArray("itemarrydesc", arrydesc);
        bundle.putDoubleArray("itemarrypri", arryprice);
        bundle.putStringArray("itemarrycuty", arrycutype);
        bundle.putDoubleArray("itemarryinquant", arryinquantity);
        bundle.putStringArray("itemarrybase", arrybaseubnit);
        bundle.putStringArray("itemarryfactor", arryfactor);
        bundle.putStringArray("itemcategidarry", arrycategidarry);
        bundle.putStringArray("itemsubcategarryimg",arrysubcategidarry);
        bundle.putDoubleArray("itemarrydiscper", arrydiscountpercentage);

        fragment.setArguments(bundle);
        Utilities.getInstance(getActivity()).changeHomeFragment(fragment,"DealListFragment",getActivity());
    }


    /**
     * Binds the shared layout's toolbar and item views and sets fixed labels.
     */
    public void initViews(View itemView) {
        back = (ImageView) itemView.findViewById(R.id.edit_arrow_back);
        cart = (ImageView) itemView.findViewById(R.id.imgv_cart);
        back.setVisibility(View.VISIBLE);
        layout_txt = (LinearLayout) itemView.findViewById(R.id.layout_txtlayout);
        layout_txt.setVisibility(View.VISIBLE);
        txt_unit = (TextView) itemView.findViewById(R.id.txt_unit);
        txt_head = (TextView) itemView.findViewById(R.id.txt_head);
        txt_head.setText("Deal Desciption");
        nav = (BottomNavigationView) itemView.findViewById(R.id.bottombar);
        txt_itemname = (TextView) itemView.findViewById(R.id.txt_itemname);
        txt_price = (TextView) itemView.findViewById(R.id.txt_pricevalue);
        txprice =(TextView) itemView.findViewById(R.id.txprice);
        txprice.setText("Discounted Price");
        txt_description = (TextView) itemView.findViewById(R.id.txt_description);
        txt_selectcut = (TextView) itemView.findViewById(R.id.txt_forselect);
        txt_cutprice = (TextView) itemView.findViewById(R.id.txt_cutprice);
        txt_quantity = (TextView) itemView.findViewById(R.id.txtvdata);
        txt_discountpercentage =  (TextView) itemView.findViewById(R.id.txt_discountpercentage);
        imgv_item = (ImageView) itemView.findViewById(R.id.imgv_item);
        imgvadd = (ImageView) itemView.findViewById(R.id.img_plus);
        imgvremove = (ImageView) itemView.findViewById(R.id.img_minus);
        layoutcut = (LinearLayout) itemView.findViewById(R.id.layout_cut);
        layoutothers = (LinearLayout) itemView.findViewById(R.id.layout_others);
        txt_cartcount = (TextView) itemView.findViewById(R.id.txt_cartcount);
    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume can run when there is no view yet, and there is nothing to attach the key
        // listener to.
        if (getView() == null) {
            return;
        }


        // The root view must hold focus to receive key events. Only the key-up of back is
        // consumed; every other key event returns false and passes on.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    // handle back button
                    callfunctionforbackpress();
                    return true;
                } else
                    return false;
            }
        });

    }

    /**
     * Adjust gravity for the view and all it's children.
     *
     * @param v view.
     */
    private static void adjustGravity(View v) {
        // For the view with id smallLabel, its parent loses its padding and is centered; the cast
        // expects the parent's layout params to be FrameLayout ones.
        if (v.getId() == R.id.smallLabel) {
            ViewGroup parent = (ViewGroup) v.getParent();
            parent.setPadding(0, 0, 0, 0);

            FrameLayout.LayoutParams labelLayoutParams = (FrameLayout.LayoutParams) parent.getLayoutParams();
            labelLayoutParams.gravity = Gravity.CENTER;
            parent.setLayoutParams(labelLayoutParams);
        }

        // Recurses depth-first so labels anywhere under the nav bar are reached.
        if(v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            for(int i=0; i<vg.getChildCount(); i++)
                adjustGravity(vg.getChildAt(i));
        }
    }

    /**
     * Increase width of each bottom navigation item as much as possible.
     *
     * @param bottomNavigationView bottom navigation.
     */
    private static void adjustWidth(BottomNavigationView bottomNavigationView) {
        try {
            // Reaches private support-library fields by reflection. If a field name is missing or
            // access is refused, the exception is swallowed and the items keep their default
            // width.
            Field mMenuViewField = bottomNavigationView.getClass().getDeclaredField("mMenuView");
            mMenuViewField.setAccessible(true);
            Object mMenuView = mMenuViewField.get(bottomNavigationView);
            Field mActiveItemMaxWidth = mMenuView.getClass().getDeclaredField("mActiveItemMaxWidth");
            mActiveItemMaxWidth.setAccessible(true);
            // Integer.MAX_VALUE lifts the cap on the active item's width.
            mActiveItemMaxWidth.setInt(mMenuView, Integer.MAX_VALUE);
        } catch (NoSuchFieldException | IllegalAccessException ignored) {}
    }

    /**
     * Rounds half-up to decimalPlace digits by way of the float's shortest decimal string, for
     * example 1.005 becomes "1.005" and then 1.01. Going through float keeps only about seven
     * significant digits.
     */
    public static BigDecimal round(double d , int decimalPlace) {
        BigDecimal bd = new BigDecimal(Float.toString((float) d));
        bd = bd.setScale(decimalPlace, BigDecimal.ROUND_HALF_UP);
        return bd;
    }

    /**
     * Fetches and parses the cut list for itemid off the main thread, then either opens the cut
     * dialog or shows the parser's error.
     */
    private class GetCutDealDetails extends AsyncTask<String, Void, String> {


        /**
         * The progress dialog can be cancelled; its custom layout is set after show() so it
         * replaces the content the dialog builds for itself.
         */
        protected void onPreExecute() {
            pDialog = new ProgressDialog(getActivity());
            pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            pDialog.setIndeterminate(true);
            pDialog.setCancelable(true);
            pDialog.show();
            pDialog.setContentView(R.layout.my_progress);
            super.onPreExecute();


        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // Reset so a failed or offline run returns an empty code rather than the previous
                // run's.
                parserResp = "";
                if (NetworkInformation.isNetworkAvailable(getActivity())) {
                    // response and parserResp are static. parserResp changes only on a non-empty
                    // response, so an empty or throwing call leaves it empty.
                    response = WebServices.cutitemlist(itemid);
                    System.out.println("responsee dep==="+response);

                    if(response!=null&&response.length()>0) {
                        parserResp = Parser.parsecutdetails(response);
                    }

                } else {
                    // This runs on a background thread, so the toast is sent to the main thread.
                    Utilities.getInstance(getActivity()).toastOnMainThread("No Internet Connectivity");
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

        @Override
        protected void onPostExecute(String s) {
            // Stops if the fragment has been detached, since the dialogs below need an activity.
            if (getActivity() == null) {
                return;
            }

            // Reads the static parserResp, which holds the same value as s.
            if (parserResp.equals("1")) {

                pDialog.dismiss();
                cutype_id = Parser.getCut_typeid();
                cuttype_desc =Parser.getCut_typedesc();
                cuttype_baseunit= Parser.getCut_baseunit();
                cuttype_factor = Parser.getCut_factor();
                cuttype_minquanty =Parser.getCut_minquanty();
                cuttype_price = Parser.getCut_price();
                cuttype_itemcutimg =Parser.getCut_cutimag();

                // The adapter must exist before the dialog is shown, because the dialog's
                // onCreateView reads the static cutListAdapter.
                cutListAdapter = new DealCutListAdapter(getActivity(), cutype_id, cuttype_desc, cuttype_baseunit, cuttype_factor, cuttype_minquanty, cuttype_price, cuttype_itemcutimg, itemid);
                FullScreenDialogforDeal dialogFragment = new FullScreenDialogforDeal();
                dialogFragment.show(getFragmentManager().beginTransaction(), FullScreenDialogforDeal.TAG);

            } else {
                // On failure the parser's error text is shown in an alert that has to be dismissed
                // with Ok.
                pDialog.dismiss();
                String ss = Parser.getCuterror();
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(ss)
                        .setCancelable(false)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                dialog.cancel();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();

            }

            getcutdetails = new GetCutDealDetails();

        }


    }
    /**
     * Login prompt: Cancel only closes it; Ok opens LoginSignupActivity and finishes the current
     * activity, so back does not return here.
     */
    private void callforalert(String s) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(s)
                .setCancelable(false);
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                dialog.cancel();
            }
        });
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                Intent intent = new Intent(getActivity(),LoginSignupActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Full-screen dialog that lists the fetched cuts, using the outer class's static adapter.
     */
    public static class FullScreenDialogforDeal extends DialogFragment {

        public static String TAG = "FullScreenDialog";
        ImageView back,cart;
        LinearLayout layout_txt;
        TextView txt_head,txt_select, txt_close,txt_cartcount,txt_nodata;
        ListView cutlist;
        ImageView search ;
        /**
         * Static so calldismissmethod can dismiss it without an instance; it is set in onStart.
         */
        static Dialog dialog;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The style must be set in onCreate, before the dialog is built, to take effect.
            setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);

        }


        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            super.onCreateView(inflater, container, savedInstanceState);
            View rootView = inflater.inflate(R.layout.layout_full_screen_dialog, container, false);
            back = (ImageView) rootView.findViewById(R.id.edit_arrow_back);
            layout_txt = (LinearLayout) rootView.findViewById(R.id.layout_txtlayout);
            layout_txt.setVisibility(View.VISIBLE);
            txt_head = (TextView) rootView.findViewById(R.id.txt_head);
            search = (ImageView) rootView.findViewById(R.id.imgv_search);
            txt_head.setText("Select Cut");
            cart = (ImageView) rootView.findViewById(R.id.imgv_cart);
            txt_cartcount = (TextView) rootView.findViewById(R.id.txt_cartcount);
            String counts = String.valueOf(DataBaseHelperFor_Cart.getcartcount(getActivity()));
            txt_cartcount.setText(counts);

            cutlist = (ListView) rootView.findViewById(R.id.cutlist);
            // The list height is set from its children after the adapter is attached, so every row
            // is measured.
            cutlist.setAdapter(cutListAdapter);
            Utilities.setListViewHeightBasedOnChildren(cutlist);

            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    calldismissmethod();
                }
            });
            return rootView;
        }

        /**
         * Dismisses the dialog that started most recently; before any onStart the field is still
         * null.
         */
        public static void calldismissmethod() {
            dialog.dismiss();
        }

        @Override
        public void onStart() {
            super.onStart();
            // The dialog's window exists by onStart, so it is stretched to fill the screen here.
            dialog = getDialog();

            if (dialog != null) {
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            }
        }

    }
}
