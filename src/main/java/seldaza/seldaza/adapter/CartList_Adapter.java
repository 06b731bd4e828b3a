/*
 * Binds cart entries to rows with name, image, quantity, total and per-unit price, and lets the
 * user step a quantity up or down or delete the entry. Quantities move in steps of the entry's
 * minimum quantity, and the new total is steps times minimum price, less the discount percentage
 * for deals. Each change goes through DataBaseHelperFor_Cart, then a new CartFragment is swapped
 * in, since the adapter's list is not updated. The item fields are shared by all rows: getView
 * fills them while binding and the plus and minus handlers reload them for their own position.
 */
package seldaza.seldaza.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import seldaza.seldaza.Fragments.CartFragment;
import seldaza.seldaza.R;
import seldaza.seldaza.Utilities.Utilities;
import seldaza.seldaza.database.DataBaseHelperFor_Cart;
import seldaza.seldaza.models.CartReturnModel;

import java.util.ArrayList;

public class CartList_Adapter extends BaseAdapter {
    private FragmentActivity activity;
    Context context;
    /**
     * Static and replaced by each constructor call, so instances share the latest inflater.
     */
    private static LayoutInflater inflater = null;

    Typeface font1;
    /**
     * Holds the caller's list reference, not a copy; positions index into it directly.
     */
    ArrayList<CartReturnModel> cartreturn_modelArrayList = new ArrayList<>();
    CutListAdapter.ViewHolder holder;

    String unit,isDeal;
    boolean response;
    /**
     * Scratch state shared by every row: the last row bound or clicked leaves its values here,
     * which is why the handlers read the model again before computing.
     */
    double itemquantity,itemprice,itempercentage,itemquantyincart,itemtotalpriceincart,temval = 0,temvalquant,temprice,valuefordelete = 0;

    int itemid;
    static String posClicked;

    double tempq = 0, tempprice = 0, removetempq = 0, removetempprice = 0;
   String itemname;


    /**
     * The activity serves as context, as host for fragment changes and as source of the inflater.
     */
    public CartList_Adapter(FragmentActivity context, ArrayList<CartReturnModel> array) {

        this.context = context;
        this.cartreturn_modelArrayList = array;

        this.activity = context;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public static class ViewHolder {
        public TextView itemname, itemprice, txtvdata,txt_subitemquantity,txt_priceperunit;
        public int cutid;
        public ImageLoader imageLoader;
        public ImageView itemimg,img_minus,img_plus;
        public Button btn_delete;


    }

    @Override
    public int getCount() {
        return cartreturn_modelArrayList.size();

    }

    public static String getPosition() {
        return posClicked;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        System.out.println("Reached at conertview of disp adapter==");
        if (convertView == null) {

            System.out.println("Reached at conertview==null");
            convertView = inflater.inflate(R.layout.cart_list_item,
                    parent, false);
            holder = new ViewHolder();
            System.out.println("Reached listview");

            holder.itemname = (TextView) convertView.findViewById(R.id.txt_subitemname);
            holder.itemprice = (TextView) convertView.findViewById(R.id.txt_subitemprice);
            holder.itemimg = (ImageView) convertView.findViewById(R.id.cartitem_imag);

            holder.img_minus = (ImageView) convertView.findViewById(R.id.img_minus);
            holder.img_plus = (ImageView) convertView.findViewById(R.id.img_plus);
            holder.txtvdata = (TextView) convertView.findViewById(R.id.txtvdata);
            holder.btn_delete = (Button) convertView.findViewById(R.id.btn_delete);
            holder.txt_subitemquantity = (TextView) convertView.findViewById(R.id.txt_subitemquantity);
            holder.txt_priceperunit = (TextView) convertView.findViewById(R.id.txt_priceperunit);

            // One loader per row view, built from the application context rather than the
            // activity.
            holder.imageLoader = new ImageLoader(context.getApplicationContext());
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        isDeal = cartreturn_modelArrayList.get(position).getCart_isdeal();
        itemid = cartreturn_modelArrayList.get(position).getCartid();
        itemquantyincart =  cartreturn_modelArrayList.get(position).getCart_quantity();
        itemtotalpriceincart = cartreturn_modelArrayList.get(position).getCart_price();
        itemquantity = cartreturn_modelArrayList.get(position).getCart_minquantity();
        itemprice = cartreturn_modelArrayList.get(position).getCart_minimumprice();
        unit = cartreturn_modelArrayList.get(position).getCart_baseunit();
        itempercentage = cartreturn_modelArrayList.get(position).getCart_discountper();

       // Show gram quantities of 1000 and more in kg
       if(itemquantyincart >= 1000 && unit.equals("gm")){

               // With 1500 gm in the cart, 1500 / 1000 gives 1.5, which goes through
               // CutListAdapter.round(..., 2) before showing with a kg suffix. The "gm" match is
               // case-sensitive and needs a non-null unit.
               double value = 1000;
               double temval = itemquantyincart / value;
               temval = CutListAdapter.round(temval, 2).doubleValue();
               String newvalue = String.valueOf(temval);
               holder.txtvdata.setText(newvalue+" kg");
               // The total is the stored cart price, not recomputed for the kg display.
               holder.itemprice.setText(Utilities.money + itemtotalpriceincart);
               holder.txt_subitemquantity.setText("Quantity : "+newvalue+" kg");



       }else{

           // Below 1000, or for any unit other than "gm", the raw double shows with its unit, e.g.
           // "500.0 gm", since converting a double to text keeps the ".0".
           holder.txtvdata.setText(itemquantyincart+" "+unit);
           holder.itemprice.setText(Utilities.money + itemtotalpriceincart);
           holder.txt_subitemquantity.setText("Quantity : "+itemquantyincart+" "+unit);
       }

       // Sub-items are stored with the name "item / cut type" already.
       holder.itemname.setText(cartreturn_modelArrayList.get(position).getCart_itemname());
        // Shows the minimum price, the step price the plus and minus handlers use.
        holder.txt_priceperunit.setText("Price per Unit : "+itemprice);
       holder.itemimg.setTag(cartreturn_modelArrayList.get(position).getCartimageurl());
        holder.imageLoader.DisplayImage(cartreturn_modelArrayList.get(position).getCartimageurl(), activity, holder.itemimg);

        /**
         * Add quantity
         */
        holder.img_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Reload everything for this row, because the shared fields may hold another row's
                // values from the last bind.
                isDeal = cartreturn_modelArrayList.get(position).getCart_isdeal();
                itempercentage = cartreturn_modelArrayList.get(position).getCart_discountper();

                itemid = cartreturn_modelArrayList.get(position).getCartid();
                itemquantyincart =  cartreturn_modelArrayList.get(position).getCart_quantity();
                itemtotalpriceincart = cartreturn_modelArrayList.get(position).getCart_price();
                itemquantity = cartreturn_modelArrayList.get(position).getCart_minquantity();
                itemprice = cartreturn_modelArrayList.get(position).getCart_minimumprice();
                unit = cartreturn_modelArrayList.get(position).getCart_baseunit();

             // isDeal must be non-null; only the exact string "Yes" takes the discount path.
             if(isDeal.equals("Yes")){


                 tempq = 0;
                 tempprice = 0;
                 tempq = itemquantyincart + itemquantity;
                 tempprice = itemtotalpriceincart + itemprice;
                 // The total comes from the step count alone. Example: 1000 in cart, step 500 at
                 // price 100, 10 percent off: tempq = 1500, tempprice = (1500/500)*100 = 300, pq =
                 // 3*10 = 30, final 270.
                 tempprice = (tempq/itemquantity)*itemprice;
                 double pq = (tempprice/100) * itempercentage;
                 final double finaldealprice = tempprice - pq;



                 // The screen is rebuilt only when the update reports success; otherwise nothing
                 // on screen changes.
                 response = DataBaseHelperFor_Cart.updatesubitemtocart(context, tempq,finaldealprice,itemid);
                 if (response){

                     // A new CartFragment replaces the current one so the cart shows the written
                     // values.
                     CartFragment fragment = new CartFragment();
                     Utilities.getInstance(context).changeHomeFragment(fragment, "CartFragment", activity);
                 }


             }
                else{

                 tempq = 0;
                 tempprice = 0;
                 tempq = itemquantity + itemquantyincart;
                 tempprice = itemprice + itemtotalpriceincart;
                 // Same formula without discount: 1000 + 500 gives 1500, priced (1500/500)*100 =
                 // 300.
                 tempprice = (tempq/itemquantity)*itemprice;
                 response = DataBaseHelperFor_Cart.updatesubitemtocart(context, tempq,tempprice,itemid);
                 if (response){

                     CartFragment fragment = new CartFragment();
                     Utilities.getInstance(context).changeHomeFragment(fragment, "CartFragment", activity);
                 }
             }
            }
        });
        holder.img_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                isDeal = cartreturn_modelArrayList.get(position).getCart_isdeal();
                itempercentage = cartreturn_modelArrayList.get(position).getCart_discountper();


                itemid = cartreturn_modelArrayList.get(position).getCartid();
                itemquantyincart = cartreturn_modelArrayList.get(position).getCart_quantity();
                itemtotalpriceincart = cartreturn_modelArrayList.get(position).getCart_price();
                itemquantity = cartreturn_modelArrayList.get(position).getCart_minquantity();
                itemprice = cartreturn_modelArrayList.get(position).getCart_minimumprice();
                unit = cartreturn_modelArrayList.get(position).getCart_baseunit();

                if(isDeal.equals("Yes")){


                    removetempq = 0;
                    removetempprice = 0;
                    removetempq = itemquantyincart - itemquantity;
                    removetempprice = itemtotalpriceincart - itemprice;
                    // Removing one step of 500 from 1000 leaves 500, priced (500/500)*100 = 100
                    // before the discount.
                    removetempprice = (removetempq/itemquantity)*itemprice;
                    double pq = (removetempprice/100) * itempercentage;
                    final double finaldealprice = removetempprice - pq;

                    // A positive quantity is updated, exactly zero deletes the entry, and a
                    // negative one (300 in cart with a step of 500) matches neither branch, so
                    // nothing is written or refreshed.
                    if(removetempq >0){

                        // The update result is not checked here, so the fragment is rebuilt either
                        // way.
                        DataBaseHelperFor_Cart.updatesubitemtocart(context, removetempq,finaldealprice, itemid);
                        CartFragment fragment = new CartFragment();
                        Utilities.getInstance(context).changeHomeFragment(fragment, "CartFragment", activity);

                    }
                    else if (removetempq == 0){

                        // Reaching zero removes the entry by cart id instead of storing a zero
                        // quantity.
                        DataBaseHelperFor_Cart.deletesubutemmfromcart(context, itemid);
                        CartFragment fragment = new CartFragment();
                        Utilities.getInstance(context).changeHomeFragment(fragment, "CartFragment", activity);

                    }
                }
                else{

                    removetempq = 0;
                    removetempprice = 0;
                    removetempq = itemquantyincart - itemquantity;
                    removetempprice = itemtotalpriceincart - itemprice;
                    removetempprice = (removetempq/itemquantity)*itemprice;
                    // Same three outcomes as the deal path, with the price left undiscounted.
                    if(removetempq >0){
                        DataBaseHelperFor_Cart.updatesubitemtocart(context, removetempq,removetempprice, itemid);
                        CartFragment fragment = new CartFragment();
                        Utilities.getInstance(context).changeHomeFragment(fragment, "CartFragment", activity);
                    }
                    else if (removetempq == 0){

                        DataBaseHelperFor_Cart.deletesubutemmfromcart(context, itemid);
                        CartFragment fragment = new CartFragment();
                        Utilities.getInstance(context).changeHomeFragment(fragment, "CartFragment", activity);
                    }
                }

            }
        });
        // Delete drops the entry by cart id whatever its quantity, then rebuilds the cart screen.
        holder.btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                itemid = cartreturn_modelArrayList.get(position).getCartid();

                DataBaseHelperFor_Cart.deletesubutemmfromcart(context, itemid);
                CartFragment fragment = new CartFragment();
                Utilities.getInstance(context).changeHomeFragment(fragment, "CartFragment", activity);
            }
        });

        return convertView;
    }
}
