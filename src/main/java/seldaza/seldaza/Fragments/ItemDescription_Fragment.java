/*
 * Shows one product's detail screen and lets a logged-in user add or remove fixed steps of that
 * product in the local cart database. Items sold by cut first fetch their cut options from a web
 * service and list them in a full-screen dialog. onCreateView reads the item and the whole item
 * list from the arguments, picks the cut or no-cut setup by "iscutype", then wires the click and
 * back-key handlers. Each add or remove reads the current cart row, adds or subtracts one step
 * (the item's own quantity and price, or the selected cut's), writes the row back, and refreshes
 * the labels and the cart badge. The selected cut lives in public static fields that this class
 * reads but never assigns apart from the reset in initDataforcutypeyes. Going back rebuilds
 * ItemListFragment from the same arrays.
 */
package seldaza.seldaza.Fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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
import android.view.WindowManager;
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
import seldaza.seldaza.adapter.CutListAdapter;
import seldaza.seldaza.adapter.ImageLoader;
import seldaza.seldaza.connection.NetworkInformation;
import seldaza.seldaza.connection.WebServices;
import seldaza.seldaza.database.DataBaseHelperFor_Cart;
import seldaza.seldaza.models.CartReturnModel;
import seldaza.seldaza.models.Cart_Model;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;

public class ItemDescription_Fragment extends Fragment
{
   // THE REMOVE AND ADD BUTTON DOES NOT HAVE TOAST FOR COMPARISON WITH MIN AND MAX QUAYNTY

    public static BottomNavigationView nav;
    /**
     * Describes the whole item list the user came from; received from the arguments and handed
     * back unchanged in callfunctionforbackpress.
     */
    String[] arryitemname,arrydesc,arryimgpath,arryimgdesc,arrybaseubnit,arryfactor,arrysubcategidarry,arrycutype,arrysubcategname,arryitemid;
    double[] arryprice,arryinquantity;
    /**
     * unit is the display unit set by the init methods, and it is compared against "gm" to decide
     * when to show kilograms.
     */
    String itemid,itemname,itemdescription,itemimageurl,itemunit,subcategoryidselected,categoryid,selectedsubcategname,unit;
    /**
     * Picks between the cut and no-cut paths in onCreateView and in both quantity buttons;
     * onCreateView tests for "Yes", the buttons test for "No".
     */
    String iscutype="No",categname="";
    /**
     * One step of the item: every no-cut add adds itemquantity and itemprice to the cart row, e.g.
     * a step of 250 gm at 5.0 takes a row from 250/5.0 to 500/10.0.
     */
    Double itemprice,itemquantity;
   /**
    * Static so these labels can be reached without a reference to this fragment instance.
    */
   public static TextView txt_selectcut,txt_price,txt_cutprice,txt_quantity,txt_itemname,txt_description;
    TextView txt_head,txt_unit,txt_cartcount;
    ImageView imgvadd,imgvremove,imgv_item,cart,back;
    ImageLoader imageLoader;
    AppUtils utils;
    LinearLayout layoutcut,layout_txt;
    public static LinearLayout layoutothers;
    Fragment fragment;
    /**
     * Holds the cut label text at the moment a new cut row is created; it is appended to the item
     * name stored in the cart.
     */
    String selectcut="";
    float newval;
    /**
     * parserResp is written on the background thread and read in onPostExecute, where "1" means
     * the cut list was parsed.
     */
    static String parserResp="",response;
    /**
     * itemquantity_cut and itemprice_cut are one step of the currently selected cut; the cut add
     * and remove paths use them the way the no-cut paths use itemquantity and itemprice.
     */
    public static  double cartcutid,itemquantity_cut,subitemquantyincart,subitemtotalpriceincart,itemprice_cut;
    public static int cartunguid;
    /**
     * cuttypeid is half of the cart lookup key for cut items, together with itemid.
     */
    public static String cuttypeid="",cutypedesc="",itemunit_cut="",itemcutimageurl="";
    ArrayList<CartReturnModel> cartReturnModels=null;
    /**
     * initalvalue is the quantity shown when the screen opens; temval and temprice hold the last
     * computed quantity and price; valuefordelete is the quantity left after one removal.
     */
    double initalvalue=0,itemquantyincart,initialprice=0,temprice=0,temval=0,valuefordelete=0;
    double itemtotalpriceincart;
    Cart_Model cmodel=null;
    FullScreenDialog frdialog;
    ProgressDialog pDialog;
    /**
     * A fresh task is created on each cut tap in callmethodforwebservice, because an AsyncTask
     * instance can be executed only once.
     */
    GetCutDetails getcutdetails;
    String[] cutype_id,cuttype_desc,cuttype_baseunit,cuttype_factor,cuttype_itemcutimg;
    double[] cuttype_minquanty,cuttype_price;
    String userid="";
    /**
     * Static so the static nested FullScreenDialog can read it; onPostExecute sets it before
     * showing the dialog, and that order must be kept.
     */
    static CutListAdapter cutListAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view=inflater.inflate(R.layout.itemdescrip_fragment,container,false);
        Utilities.setVisibilitiesForToolbar(getActivity());
        // Views must be bound before the init methods below write text and visibility to them.
        initViews(view);
        utils=new AppUtils(getActivity());
        // Captured once here; the add handler reads it again on each tap, the remove handler uses
        // whatever value was last stored.
        userid=utils.getLoginuserid();
        Bundle bundle=getArguments();
        if(bundle!=null)
        {
            this.itemid=bundle.getString("itemid");
            this.itemname=bundle.getString("itemname");
            this.selectedsubcategname=bundle.getString("subcatname");
            this.itemdescription=bundle.getString("itemdesc");
            this.itemimageurl=bundle.getString("itemimageurl");
            this.itemprice=bundle.getDouble("itemprice");
            this.categoryid=bundle.getString("categid");
            this.subcategoryidselected=bundle.getString("selecsubid");
            this.itemunit=bundle.getString("selec_baseunity");
            this.itemquantity=bundle.getDouble("selec_iteminquanty");
            this.iscutype=bundle.getString("iscutype");
            this.arryitemid=bundle.getStringArray("itemarryid");
            this.arryitemname=bundle.getStringArray("itemarryname");
            this.arrydesc=bundle.getStringArray("itemarrydesc");
            this.arryprice=bundle.getDoubleArray("itemarrypri");
            this.arryinquantity=bundle.getDoubleArray("itemarryinquant");
            this.arrybaseubnit=bundle.getStringArray("itemarrybase");
            this.arryfactor=bundle.getStringArray("itemarryfactor");
            this.arrysubcategidarry=bundle.getStringArray("subcatidarry");
            this.arrycutype=bundle.getStringArray("itemarrycuty");
            this.arrysubcategname=bundle.getStringArray("subcatnamearry");
            this.arryimgpath=bundle.getStringArray("itemimgarry");
            this.arryimgdesc=bundle.getStringArray("itemimgarrydesc");
            this.categname=bundle.getString("categname");
            // Cut items start with nothing chosen, while no-cut items show their existing cart row
            // if there is one.
            if(iscutype.equals("Yes"))
            {
                initDataforcutypeyes(itemid,itemname,itemdescription,itemimageurl,itemprice,itemunit);
            }
            else
            {
                initDataforcutypeno(itemid,itemname,itemdescription,itemimageurl,itemprice,itemunit);
            }
        }

        // Update the unit tab
        String text2="("+Utilities.money+itemprice+"/"+itemquantity+" "+itemunit+")";
        // The unit label reads, for example, "(" + money + "5.0/250.0 gm)" for a 5.0 price, a
        // 250.0 quantity and a "gm" unit.
        txt_head.setText(itemname);
        txt_unit.setText(text2);
        // Update cart count
        String cotcount=String.valueOf(DataBaseHelperFor_Cart.getcartcount(getActivity()));
        // The badge shows the cart count straight from the database, so it reflects rows added on
        // other screens.
        txt_cartcount.setText(cotcount);
        // Listeners are set after the data is loaded, and the bottom bar tweaks run after
        // initViews has bound nav.
        initliseners();
        adjustGravity(nav);
        adjustWidth(nav);
        // Bottom navigation Listener
        nav.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener()
        {
            @Override
            public boolean onNavigationItemSelected(MenuItem item)
            {
                // "Add more" starts HomeActivity as a new activity, while the cart item swaps in
                // CartFragment through the shared Utilities helper; returning true marks the
                // tapped item as selected.
                switch (item.getItemId())
                {
                    case R.id.action_addmore:
                        Intent intent=new Intent(getActivity(), HomeActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.action_cartv:
                        fragment=new CartFragment();
                        Utilities.getInstance(getActivity()).changeHomeFragment(fragment,"CartFragment",getActivity());
                        break;
                }
                return true;
            }
        });
        return view;
    }



    /**
     * Converts the availability flag to a string only to switch on it; with a connection it runs a
     * new GetCutDetails, otherwise it shows the shared network error.
     */
    public void callmethodforwebservice()
    {
        boolean checknetwoek= Utilities.getInstance(getActivity()).isNetAvailable();
        switch (String.valueOf(checknetwoek))
        {
            case "true":
                getcutdetails = new GetCutDetails();
                getcutdetails.execute("");
                break;
            case "false":
                Utilities.getInstance(getActivity()).errornetwork();
                break;
        }
    }

    /**
     * No cart lookup happens here because cut rows are keyed by itemid plus cuttypeid, and no cut
     * is chosen yet; price and quantity start at zero, and the other section and the cut price
     * stay hidden until a cut is picked.
     */
    private void initDataforcutypeyes(final String itemid, String itemname, String itemdesc, String itemurl, double itemprice, String itemunit)
    {
        // No cut is picked yet, so none is carried over from the item shown before.
        cuttypeid="";
        itemprice_cut=0;
        itemquantity_cut=0;
        itemcutimageurl="";
        this.unit=itemunit;
        txt_itemname.setText(itemname);
        txt_price.setText(Utilities.money+"0.00");
        txt_description.setText(itemdesc);
        txt_quantity.setText(initalvalue+" "+unit);
        imageLoader=new ImageLoader(getActivity());
        imgv_item.setTag(itemurl);
        imageLoader.DisplayImageItemDesc(itemurl,getActivity(),imgv_item);
        layoutothers.setVisibility(View.GONE);
        txt_cutprice.setVisibility(View.GONE);
    }

    /**
     * Looks the item up in the cart by itemid: with a row, it shows the stored total and quantity
     * and reveals the bottom bar; without one, it shows zero; the cut selector is hidden either
     * way.
     */
    private void initDataforcutypeno(String itemid, String itemname,String itemdesc,String itemurl, double itemprice, String itemunit) {
        cmodel=DataBaseHelperFor_Cart.checkitemincartorot(getActivity(),itemid);
        if(cmodel!=null)
        {
            nav.setVisibility(View.VISIBLE);
            itemtotalpriceincart=cmodel.getCart_price();
            itemquantyincart=cmodel.getCart_quantity();
            this.unit=itemunit;
            // The stored cart quantity becomes the starting value, so the label matches the cart.
            initalvalue=itemquantyincart;
            txt_itemname.setText(itemname);
            txt_price.setText(Utilities.money+itemtotalpriceincart);
            txt_description.setText(itemdesc);
            // Quantities of 1000 gm or more are shown in kilograms, e.g. 1500 gm gives 1500/1000 =
            // 1.5 and the label "1.5 kg".
            if(itemquantyincart>=1000 && unit.equals("gm"))
            {
                double b=itemquantyincart/1000f;
                round(b,2);
                String nn=String.valueOf(b);
                txt_quantity.setText(nn+" "+"kg");
            }
            else
            {
                txt_quantity.setText(initalvalue+" "+unit);
            }
            imageLoader=new ImageLoader(getActivity());
            imgv_item.setTag(itemurl);
            imageLoader.DisplayImageItemDesc(itemurl,getActivity(),imgv_item);
            layoutcut.setVisibility(View.GONE);
        }
        else
        {
            this.unit=itemunit;
            txt_itemname.setText(itemname);
            txt_price.setText(Utilities.money+"0.00");
            txt_description.setText(itemdesc);
            txt_quantity.setText(initalvalue+" "+unit);
            imageLoader=new ImageLoader(getActivity());
            imgv_item.setTag(itemurl);
            imageLoader.DisplayImageItemDesc(itemurl,getActivity(),imgv_item);
            layoutcut.setVisibility(View.GONE);
        }
    }

    private void initliseners()
    {
        // Open dialog and show the listview with Cut types.
        txt_selectcut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initalvalue=0;
                initialprice=0;temprice=0;temval=0;
                callmethodforwebservice();
            }
        });

        imgv_item.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
            }
        });

        // Add item quantity
        imgvadd.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Read again on each tap so a login made since the screen opened is honoured.
                userid=utils.getLoginuserid();
                if(userid.equals(""))
                {
                    callforalert("You need to login to perform this action");
                }
                else
                {
                    // Only the exact value "No" takes the no-cut path; any other value takes the
                    // cut path.
                    if(iscutype.equals("No"))
                    {
                        callfunctionforaddiscutno();
                    }
                    else
                    {
                        callfunctionforaddiscutyes();
                    }
                }
            }
        });

        // Remove item quantity
        imgvremove.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if(userid.equals(""))
                {
                    callforalert("You need to login to perform this action");
                }
                else
                {
                    if(iscutype.equals("No"))
                    {
                        callfunctionforremoveiscutno();
                    }
                    else
                    {
                        callfunctionforremoveiscutyes();
                    }
                }
            }
        });

        // Go back to the itemlist
        back.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                callfunctionforbackpress();
            }
        });

        // Move to cart
        cart.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                callfunctionforcart();
            }
        });
    }

    /**
     * Cancel only closes the alert; Ok opens LoginSignupActivity and finishes the current
     * activity, so it does not stay under the login screen.
     */
    private void callforalert(String msg) {
        AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());
        builder.setMessage(msg);
        builder.setCancelable(false);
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
                Intent intent=new Intent(getActivity(), LoginSignupActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        });
        AlertDialog dialog=builder.create();
        dialog.show();
    }


    /**
     * Looks up the cart row for this item and the selected cut and takes off one cut step. For
     * example, a row of 750 gm at 30.0 with a 250 gm step at 10.0 becomes 500 gm at 20.0. With no
     * matching row nothing changes, not even the badge.
     */
    private void callfunctionforremoveiscutyes()
    {

        double ittcost=0;
        double qty=0,pri;
        CartReturnModel crmodel=DataBaseHelperFor_Cart.checkforsubitem(getActivity(),itemid,cuttypeid);
        if(crmodel!=null)
        {
            int id=0;
            id=crmodel.getCartid();
            itemquantyincart=crmodel.getCart_quantity();
            itemtotalpriceincart=crmodel.getCart_price();
            qty=itemquantity_cut;pri=itemprice_cut;ittcost=itemtotalpriceincart;
            // Work happens only when the stored quantity is positive; the badge below is refreshed
            // whenever a row was found.
            if(itemquantyincart>0)
            {
                valuefordelete=itemquantyincart-qty;
                temprice=ittcost-pri;
                String nnprice=String.valueOf(temprice);
                temval=valuefordelete;
                // Of the three outcomes, 1000 gm or more updates the row and shows kilograms,
                // exactly zero deletes the row, and any positive rest updates the row in the
                // stored unit.
                if(valuefordelete>=1000 && unit.equals("gm"))
                {
                    double b=valuefordelete/1000f;
                    round(b,2);
                    String nn=String.valueOf(b);
                    txt_quantity.setText(nn+" "+"kg");
                    txt_price.setText(Utilities.money+nnprice);
                    DataBaseHelperFor_Cart.updatesubitemtocart(getActivity(),valuefordelete,temprice,id);
                }
                else if(valuefordelete==0)
                {
                    DataBaseHelperFor_Cart.deletesubutemmfromcart(getActivity(),id);
                    txt_quantity.setText("0.00"+unit);
                    txt_price.setText(Utilities.money+"0.00");
                    nav.setVisibility(View.GONE);
                }
                else if(valuefordelete>0)
                {
                    DataBaseHelperFor_Cart.updatesubitemtocart(getActivity(),valuefordelete,temprice,id);
                    txt_quantity.setText(temval+" "+unit);
                    txt_price.setText(Utilities.money + nnprice);
                }
            }
            // Cart count update
            String count=String.valueOf(DataBaseHelperFor_Cart.getcartcount(getActivity()));
            txt_cartcount.setText(count);
        }
    }

    /**
     * Same steps as the cut removal, but the row is found by itemid alone and one step is the
     * item's own itemquantity and itemprice.
     */
    private void callfunctionforremoveiscutno()
    {
        Cart_Model cmodel=null;
        double qty=0,pri=0,tcst=0;
        cmodel=DataBaseHelperFor_Cart.checkitemincartorot(getActivity(),itemid);
        if(cmodel!=null)
        {
            itemquantyincart=cmodel.getCart_quantity();
            itemtotalpriceincart=cmodel.getCart_price();
            qty=itemquantity;pri=itemprice;tcst=itemtotalpriceincart;
            if(itemquantyincart>0)
            {
                valuefordelete=itemquantyincart-qty;
                temprice=tcst-pri;
                String pp=String.valueOf(temprice);
                temval=valuefordelete;
                // Here the final else takes every result that is neither 1000 gm or more nor
                // exactly zero.
                if(valuefordelete>=1000 && unit.equals("gm"))
                {
                    double b=valuefordelete/1000f;
                    round(b,2);
                    String nn=String.valueOf(b);
                    txt_quantity.setText(nn+" "+"kg");
                    txt_price.setText(Utilities.money+pp);
                    DataBaseHelperFor_Cart.updatecart(getActivity(),valuefordelete,temprice,itemid);
                }
                else if(valuefordelete==0)
                {
                    // Deleting by itemid removes the item's row, and the bottom bar is hidden to
                    // match the empty state.
                    DataBaseHelperFor_Cart.deletefromcartbyitemid(getActivity(),itemid);
                    nav.setVisibility(View.GONE);
                    txt_quantity.setText("0.00"+unit);
                    txt_price.setText(Utilities.money+"0.00");
                }
                else
                {
                    DataBaseHelperFor_Cart.updatecart(getActivity(),valuefordelete,temprice,itemid);
                    txt_quantity.setText(temval+" "+unit);
                    txt_price.setText(Utilities.money+pp);
                }

            }
            // Update cart  count
            String count=String.valueOf(DataBaseHelperFor_Cart.getcartcount(getActivity()));
            txt_cartcount.setText(count);
        }

    }

    /**
     * With an existing row for this item and cut, one cut step is added to its quantity and price.
     * Otherwise a new row is created holding exactly one step, named "item / cut" and using the
     * cut's image.
     */
    private void callfunctionforaddiscutyes()
    {
        double qty=0,pri;
        String price;
        CartReturnModel crmodel=DataBaseHelperFor_Cart.checkforsubitem(getActivity(),itemid,cuttypeid);
        int id=0;
        if(crmodel !=null)
        {
            nav.setVisibility(View.VISIBLE);
            id=crmodel.getCartid();
            itemquantyincart=crmodel.getCart_quantity();
            itemtotalpriceincart=crmodel.getCart_price();
            qty=itemquantity_cut;pri=itemprice_cut;
            // New total is the stored price plus one step price, e.g. 20.0 + 10.0 = 30.0, and the
            // new quantity is the stored quantity plus one step.
            temprice=itemtotalpriceincart;
            temprice=temprice+pri;
            price=String.valueOf(temprice);
            temval=itemquantyincart+qty;
            // The row is written before the labels are set, so the badge count read next already
            // includes this change.
            DataBaseHelperFor_Cart.updatesubitemtocart(getActivity(),temval,temprice,id);
            String count=String.valueOf(DataBaseHelperFor_Cart.getcartcount(getActivity()));
            txt_cartcount.setText(count);
            if(temval>=1000 && unit.equals("gm"))
            {
                double b=temval/1000f;
                round(b,2);
                String nn=String.valueOf(b);
                txt_quantity.setText(nn+" "+"kg");
                txt_price.setText(Utilities.money+price);
            }
            else
            {
                txt_quantity.setText(temval+" "+unit);
                txt_price.setText(Utilities.money + price);
            }
        }
        else
        {
            // A first add for this cut shows one step's quantity and price, with no space between
            // the number and the unit.
            temval=itemquantity_cut;
            temprice=itemprice_cut;
            String bprice = String.valueOf(temprice);
            txt_quantity.setText(temval+unit);
            txt_price.setText(Utilities.money + bprice);
            // The cut label's current text becomes part of the stored name, e.g. "Fish / Fillet"
            // for item "Fish" and label "Fillet".
            selectcut=txt_selectcut.getText().toString().trim();
            String newname=itemname+" / "+selectcut;
            Cart_Model cmodel=new Cart_Model(itemid,newname,cuttypeid,selectcut,"Yes","",temval,itemunit,itemprice_cut,temprice,"not",itemcutimageurl,itemquantity_cut,0.0);
            // Login is checked again here before anything is written; without a user id the row is
            // built but not saved.
            if(userid.equals(""))
            {
                callforalert("You need to login to perform this function");
            }
            else
            {
                nav.setVisibility(View.VISIBLE);
                DataBaseHelperFor_Cart.addtocart(getActivity(), cmodel);
                String count=String.valueOf(DataBaseHelperFor_Cart.getcartcount(getActivity()));
                txt_cartcount.setText(count);
            }
        }
    }
    private void callfunctionforaddiscutno()
    {
        // A new cart entry is needed only when the item has no entry in the cart
        if(DataBaseHelperFor_Cart.checkitemincartorot(getActivity(),itemid)==null)
        {
            // The bottom bar appears once something of this item is in the cart.
            nav.setVisibility(View.VISIBLE);
            temval=itemquantity;
            temprice=itemprice;
            String bprice = String.valueOf(temprice);
            txt_quantity.setText(temval+unit);
            txt_price.setText(Utilities.money + bprice);
            // The new row stores one step: quantity itemquantity, unit price itemprice and total
            // itemprice, with empty cut fields.
            Cart_Model cmodel=new Cart_Model(itemid,itemname,cuttypeid,"","","",temval,itemunit,itemprice,temprice,"not",itemimageurl,itemquantity,0.0);
            DataBaseHelperFor_Cart.addtocart(getActivity(),cmodel);
            String count=String.valueOf(DataBaseHelperFor_Cart.getcartcount(getActivity()));
            txt_cartcount.setText(count);
        }
        else
        {
            double qty=0,pri;
            Cart_Model cmodel=null;
            // The row is read a second time because the null check above did not keep it.
            cmodel=DataBaseHelperFor_Cart.checkitemincartorot(getActivity(),itemid);
            itemquantyincart=cmodel.getCart_quantity();
            itemtotalpriceincart=cmodel.getCart_price();
            qty=itemquantity;pri=itemprice;
            temprice=itemtotalpriceincart;
            temprice=temprice+pri;
            String stp = String.valueOf(temprice);
            // For example, a row of 750 gm at 15.0 with a 250 gm step at 5.0 becomes 1000 gm at
            // 20.0 and is shown as "1.0 kg".
            temval=itemquantyincart+qty;
            DataBaseHelperFor_Cart.updatecart(getActivity(),temval,temprice,itemid);
            String count=String.valueOf(DataBaseHelperFor_Cart.getcartcount(getActivity()));
            txt_cartcount.setText(count);
            if(temval>=1000 && unit.equals("gm"))
            {
                double b=temval/1000f;
                round(b,2);
                String nn=String.valueOf(b);
                txt_quantity.setText(nn+" "+"kg");
                txt_price.setText(Utilities.money+stp);
            }
            else
            {
                txt_quantity.setText(temval+" "+unit);
                txt_price.setText(Utilities.money + stp);
            }
        }
    }

    /**
     * Requires a login and a cart with at least one row before it opens CartFragment; an empty or
     * null list only shows a toast.
     */
    private void callfunctionforcart()
    {
        if(utils.getLoginuserid().equals(""))
        {
            callforalert("You need to login to perform the action");
        }
        else
        {
            cartReturnModels=DataBaseHelperFor_Cart.getcartitems(getActivity());
            if(cartReturnModels!=null && cartReturnModels.size()>0)
            {
                CartFragment cartFragment=new CartFragment();
                Utilities.getInstance(getActivity()).changeHomeFragment(cartFragment,"CartFragment",getActivity());
            }
            else
            {
                Toast.makeText(getActivity(),"Cart is empty",Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Rebuilds ItemListFragment from the arrays received in onCreateView so the list opens on the
     * same category and subcategory. Several keys differ from the ones read there: item images
     * arrive as "itemimgarry" and leave as "itemarryimg", and subcategory names arrive as
     * "subcatnamearry" and leave as "arrysubcategname". Renaming a key on either side needs care.
     */
    private void callfunctionforbackpress()
    {
        Fragment itemList_fragment = new ItemListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("categoryid", categoryid);
        bundle.putStringArray("subcatidarry", arrysubcategidarry);
        bundle.putString("selectedcatid", subcategoryidselected);
        bundle.putStringArray("arrysubcategname", arrysubcategname);
        bundle.putStringArray("itemarryid", arryitemid);
        bundle.putStringArray("itemarryname", arryitemname);
        bundle.putStringArray("itemarrydesc", arrydesc);
        bundle.putDoubleArray("itemarrypri", arryprice);
        bundle.putStringArray("itemarrycuty", arrycutype);
        bundle.putDoubleArray("itemarryinquant", arryinquantity);
        bundle.putStringArray("itemarrybase", arrybaseubnit);
        bundle.putStringArray("itemarryfactor", arryfactor);
        bundle.putStringArray("itemarryimg", arryimgpath);
        bundle.putString("subcategname", selectedsubcategname);
        bundle.putStringArray("itemimgdesarry", arryimgdesc);
        bundle.putString("categoryname", categname);
        itemList_fragment.setArguments(bundle);
        Utilities.getInstance(getActivity()).changeHomeFragment(itemList_fragment, "ItemListFragment", getActivity());
    }

    /**
     * Binds every view this fragment touches, including the static nav and labels, and shows the
     * back arrow and the title area that the shared toolbar layout may keep hidden.
     */
    public void initViews(View view)
    {
        back=view.findViewById(R.id.edit_arrow_back);
        cart=view.findViewById(R.id.imgv_cart);
        back.setVisibility(View.VISIBLE);
        layout_txt=view.findViewById(R.id.layout_txtlayout);
        layout_txt.setVisibility(View.VISIBLE);
        txt_head=view.findViewById(R.id.txt_head);
        txt_unit=view.findViewById(R.id.txt_unit);
        nav=view.findViewById(R.id.bottombar);
        txt_itemname=view.findViewById(R.id.txt_itemname);
        txt_price=view.findViewById(R.id.txt_pricevalue);
        txt_description=view.findViewById(R.id.txt_description);
        txt_selectcut=view.findViewById(R.id.txt_forselect);
        txt_cutprice=view.findViewById(R.id.txt_cutprice);
        txt_quantity=view.findViewById(R.id.txtvdata);
        imgv_item=view.findViewById(R.id.imgv_item);
        imgvadd=view.findViewById(R.id.img_plus);
        imgvremove=view.findViewById(R.id.img_minus);
        layoutcut=view.findViewById(R.id.layout_cut);
        layoutothers=view.findViewById(R.id.layout_others);
        txt_cartcount=view.findViewById(R.id.txt_cartcount);
    }

    // To handle the back button thing.
    @Override
    public void onResume()
    {
        super.onResume();
        // Without a view there is nothing to attach the key listener to.
        if(getView()==null)
        {
            return;
        }
        // The root view must be focusable and focused, or it never receives the hardware back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener( new View.OnKeyListener()
        {
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event )
            {
                // Only ACTION_UP is handled, so one press, which sends both a down and an up
                // event, navigates back once; returning true stops the activity's own back
                // handling.
                if( event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK )
                {
                    callfunctionforbackpress();
                    return true;
                }
                return false;
            }
        } );
    }


    /**
     * Walks the whole view tree recursively; for each view with id smallLabel it clears the
     * parent's padding and centres that parent in its frame. The cast requires the parent's layout
     * params to be FrameLayout.LayoutParams.
     */
    private static void adjustGravity(View view) {
        int id = view.getId();
        if (id == R.id.smallLabel) {
            ViewGroup vg = ((ViewGroup) view.getParent());
            vg.setPadding(0, 0, 0, 0); //Center the pic
            FrameLayout.LayoutParams llp = (FrameLayout.LayoutParams) vg.getLayoutParams();
            llp.gravity = Gravity.CENTER;
            vg.setLayoutParams(llp);
        }

        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            for (int i = 0; i < vg.getChildCount(); i++) {
                adjustGravity(vg.getChildAt(i));
            }
        }
    }

    /**
     * Uses reflection to read the BottomNavigationView's private mMenuView and set its
     * mActiveItemMaxWidth to Integer.MAX_VALUE, so the active item's width is not capped. If
     * either field is missing or cannot be accessed, the exception is caught and the default width
     * stays.
     */
    private static void adjustWidth(BottomNavigationView bnv) {
        try{
            Field mMenuViewField = bnv.getClass().getDeclaredField("mMenuView");
            mMenuViewField.setAccessible(true);
            Object mMenuView = mMenuViewField.get(bnv);

            Field mActiveItemMaxWidth = mMenuView.getClass().getDeclaredField("mActiveItemMaxWidth");
            mActiveItemMaxWidth.setAccessible(true);
            mActiveItemMaxWidth.setInt(mMenuView, Integer.MAX_VALUE);
        }catch(NoSuchFieldException | IllegalAccessException ex){
        }

    }

    /**
     * Full-screen dialog listing the cuts from the static cutListAdapter; onCreate applies the
     * full-screen style and onStart stretches the window to fill the screen.
     */
    public static class FullScreenDialog extends android.support.v4.app.DialogFragment
    {
        public static String TAG = "FullScreenDialog";

        ListView cutlist;
        TextView txt_head,txt_select,txt_nodata,txt_cartcount,txt_close;
        ImageView cart,back,search;
        /**
         * Static so the static calldismissmethod can close the dialog; it is assigned in onStart.
         */
        static Dialog dialog;
        LinearLayout layout_txt;


        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
        {
            super.onCreateView(inflater, container, savedInstanceState);
            View view = inflater.inflate(R.layout.layout_full_screen_dialog, container, false);
            back=view.findViewById(R.id.edit_arrow_back);
            back.setVisibility(View.VISIBLE);
            layout_txt=view.findViewById(R.id.layout_txtlayout);
            layout_txt.setVisibility(View.VISIBLE);
            txt_head=view.findViewById(R.id.txt_head);
            search=view.findViewById(R.id.imgv_search);
            txt_head.setText("Select Cut");
            cart=view.findViewById(R.id.imgv_cart);
            txt_cartcount=view.findViewById(R.id.txt_cartcount);
            // The dialog shows its own copy of the cart badge, read when its view is created.
            String count=String.valueOf(DataBaseHelperFor_Cart.getcartcount(getActivity()));
            txt_cartcount.setText(count);
            cutlist=view.findViewById(R.id.cutlist);
            // The adapter must already be set by onPostExecute, since the dialog takes it from the
            // static field.
            cutlist.setAdapter(cutListAdapter);
            Utilities.setListViewHeightBasedOnChildren(cutlist);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    calldismissmethod();
                }
            });
            return view;
        }

        /**
         * Closes whichever dialog was stored by the latest onStart; calling it before any onStart
         * has run finds a null field.
         */
        public static void calldismissmethod()
        {
            dialog.dismiss();
        }

        @Override
        public void onStart()
        {
            super.onStart();
            dialog = getDialog();
            if (dialog != null)
            {
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            }
        }
    }


    /**
     * Goes through the float's decimal string before rounding half up, e.g. 2.345 becomes "2.345"
     * and then 2.35 at precision 2.
     */
    public static BigDecimal round(double unrounded, int precision) {
        BigDecimal bd = new BigDecimal(Float.toString((float) unrounded));
        BigDecimal rounded = bd.setScale(precision, BigDecimal.ROUND_HALF_UP);
        return rounded;
    }

    /**
     * Shows a progress dialog, fetches and parses the cut list off the main thread, then either
     * builds the cut adapter and opens FullScreenDialog or shows the parser's error message.
     */
    private class GetCutDetails extends AsyncTask<String, Void, String>
    {
        @Override
        protected void onPreExecute() {
            pDialog=new ProgressDialog(getActivity());
            // A transparent window background plus the custom my_progress layout replaces the
            // standard progress box; setContentView is called after show.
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
                // Reset first so a failed call cannot reuse a previous "1" and show a stale list.
                parserResp = "";
                if (NetworkInformation.isNetworkAvailable(getActivity())) {
                    // The request is keyed by this item's id, and a null or empty response leaves
                    // parserResp empty.
                    response = WebServices.cutitemlist(itemid);
                    System.out.println("responsee dep===" + response);
                    if (response != null && response.length() > 0) {
                        parserResp = Parser.parsecutdetails(response);
                    }
                }
                else
                {
                    // The toast is posted to the main thread because this method runs on a
                    // background thread.
                    Utilities.getInstance(getActivity()).toastOnMainThread("No Internet Connectivity");
                }
            } catch (Exception e) {
                // Any exception leaves parserResp as it was set before the failure, which sends
                // onPostExecute to the error branch unless parsing had already returned "1".
                e.printStackTrace();
            }
            return parserResp;
        }
        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }
        @Override
        protected void onPostExecute(String result)
        {
            // If the fragment is no longer attached, there is no context for the dialogs, so
            // nothing is shown.
            if (getActivity() == null) {
                return;
            }

            if (parserResp.equals("1"))
            {
                pDialog.dismiss();
                // The parser keeps the parsed cut fields in static state, read here right after a
                // successful parse.
                cutype_id= Parser.getCut_typeid();
                cuttype_desc= Parser.getCut_typedesc();
                cuttype_baseunit= Parser.getCut_baseunit();
                cuttype_factor= Parser.getCut_factor();
                cuttype_minquanty= Parser.getCut_minquanty();
                cuttype_price= Parser.getCut_price();
                cuttype_itemcutimg= Parser.getCut_cutimag();
                // The adapter is built before the dialog is shown because FullScreenDialog
                // attaches it in onCreateView.
                cutListAdapter=new CutListAdapter(getActivity(),cutype_id,cuttype_desc,cuttype_baseunit,cuttype_factor,cuttype_minquanty,cuttype_price,cuttype_itemcutimg,itemid);
                FullScreenDialog fdialogFragment = new FullScreenDialog();
                fdialogFragment.show(getFragmentManager().beginTransaction(), FullScreenDialog.TAG);
            }
            else
            {
                pDialog.dismiss();
                // Any result other than "1" shows the message the parser kept for the failed
                // request.
                String error=Parser.getCuterror();
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(error)
                        .setCancelable(false)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
            getcutdetails = new GetCutDetails();
        }
    }
}
