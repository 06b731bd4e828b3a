/*
 * Lists the cut types of a deal item with name, price per quantity and image, and on a row tap
 * applies the chosen cut to the deal description screen. Rows are bound by position from parallel
 * arrays handed to the constructor, and each bind installs a click listener. That listener checks
 * the cart for this item and cut through the deal-specific lookup, then writes cart totals or
 * zeros and the cut's details into static fields and views of DealDescription_Fragment. It closes
 * the deal cut dialog last through FullScreenDialogforDeal.calldismissmethod, so those fragment
 * views must already exist on a tap.
 */
package seldaza.seldaza.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import seldaza.seldaza.Fragments.DealDescription_Fragment;
import seldaza.seldaza.R;
import seldaza.seldaza.Utilities.Utilities;
import seldaza.seldaza.database.DataBaseHelperFor_Cart;
import seldaza.seldaza.models.CartReturnModel;

import java.math.BigDecimal;

/**
 * Lists the cut types of a deal item and applies the chosen cut to the deal description screen.
 */
public class DealCutListAdapter extends BaseAdapter implements View.OnClickListener {
    private FragmentActivity activity;

    private String[] data;
    /**
     * Static and shared across instances, so each new adapter replaces the inflater that earlier
     * ones use.
     */
    private static LayoutInflater inflater;
    static String posClicked;
    Typeface font1;
    ViewHolder holder;
    String subcateg_id, selectedsubname, categ_id;
    private String[] subcateg_imagepath;
    private String[] subprice;
    private String[] cuttype_id;
    private String[] cuttypedesc;
    private String[] cuttypebaseunit;
    private String[] cutypefactor;
    private String[] cutypeimg;
    /**
     * Per-cut quantity and price at the same positions as cuttype_id, shown together as price per
     * quantity.
     */
    double[] cuttypeinquat;
    double[] cuttypeprice;
    Context context;
    String item_id;
    double cartid, cutquantity, cutpricecart;
    /**
     * cartReturnModel is replaced on each tap; null means the cart holds no deal entry for this
     * item and cut.
     */
    int uniqueidforitem;   CartReturnModel cartReturnModel = null;
    /**
     * Constructor of class
     */
    public DealCutListAdapter(FragmentActivity context, String[] cuttype_id, String[] cuttypedesc, String[] cuttypebaseunit, String[] cutypefactor, double[] cuttypeinquat, double[] cuttypeprice, String[] cutypeimg, String item_id) {
        // Array references are kept as passed, not copied, and are all read by row position, so
        // each must be at least as long as cuttype_id.
        this.context = context;
        this.cuttype_id = cuttype_id;
        this.cuttypedesc = cuttypedesc;
        this.cuttypebaseunit = cuttypebaseunit;
        this.cutypefactor = cutypefactor;
        this.cuttypeinquat = cuttypeinquat;
        this.cuttypeprice = cuttypeprice;
        this.cutypeimg = cutypeimg;

        this.item_id = item_id;
        this.context = context;
        this.activity = context;

        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Only cuttype_id sets the row count; any shorter companion array raises
        // ArrayIndexOutOfBoundsException when a row beyond its length is bound.
        return cuttype_id.length;
    }

    @Override
    public Object getItem(int position) {
        // Gives back the position, boxed as an Integer, not the cut record.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A row is inflated and its child views found once, then reused through the tagged holder when
     * the list recycles it; both paths end by binding the arrays at this position.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        System.out.println("Reached at conertview of disp adapter=="); {
            ViewHolder holder;

            if (convertView == null) {
                System.out.println("Reached at conertview==null");
                // inflate the layout
                convertView = inflater.inflate(R.layout.subcategorylistitem, parent, false);
                holder = new ViewHolder();
                System.out.println("Reached listview");


                holder.itemname = (TextView) convertView.findViewById(R.id.txt_subitemname);
                holder.itemprice = (TextView) convertView.findViewById(R.id.txt_subitemprice);
                holder.itemimg = (ImageView) convertView.findViewById(R.id.imgv_subcategimag);
                holder.li_layout = (LinearLayout) convertView.findViewById(R.id.layout_item);

                // Every newly inflated row gets its own ImageLoader on the application context,
                // which travels with the holder when the row is recycled.
                holder.imageLoader = new ImageLoader(context.getApplicationContext());

                convertView.setTag(holder);
            } else // holder is recycled
            {
                // Works only because the holder was stored as the tag when this view was first
                // inflated.
                holder = (ViewHolder) convertView.getTag();

            }

            holder.itemname.setText(cuttypedesc[position]);
            // This label puts spaces around the slash and none before the unit, e.g. price 250.0,
            // quantity 500.0, unit gm shows the money prefix then "250.0 / 500.0gm".
            holder.itemprice.setText(Utilities.money+cuttypeprice[position]+" / "+cuttypeinquat[position]+cuttypebaseunit[position]);
            holder.cutid = cuttype_id[position];
            holder.itemimg.setTag(cutypeimg[position]);
            holder.imageLoader.DisplayImage(cutypeimg[position], activity, holder.itemimg);
                // Replaced on each bind so the listener's captured position matches the row
                // currently shown.
                holder.li_layout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The deal lookup takes this item id, the cut id and a "Yes" argument; the
                    // branches below depend only on whether it returns an entry.
                    cartReturnModel = DataBaseHelperFor_Cart.checkforsubitemdeal(context,item_id,cuttype_id[position],"Yes");

                    if(cartReturnModel != null){
                        DealDescription_Fragment.nav.setVisibility(View.VISIBLE);
                        cutquantity = cartReturnModel.getCart_quantity();
                        cutpricecart = cartReturnModel.getCart_price();
                        uniqueidforitem = cartReturnModel.getCartid();
                        String stringquantityitem;
                        String stringpriceitem;
                        // Converts grams to kilograms only from 1000 upward, e.g. 2000.0 gm shows
                        // "2.0 kg" and 750.0 gm shows "750.0 gm".
                        if (cutquantity >= 1000 && cuttypebaseunit[position].equals("gm")) {
                            double quantityitemvalue = cutquantity / 1000;
                            BigDecimal percationtot = round(quantityitemvalue, 2);
                            stringquantityitem = String.valueOf(quantityitemvalue);
                            stringpriceitem = String.valueOf(cutpricecart);
                            DealDescription_Fragment.txt_quantity.setText(stringquantityitem + " kg");
                            DealDescription_Fragment.txt_price.setText(stringpriceitem);
                        } else {
                            stringquantityitem = String.valueOf(cutquantity);
                            stringpriceitem = String.valueOf(cutpricecart);

                            DealDescription_Fragment.txt_quantity.setText(stringquantityitem + " "+ cuttypebaseunit[position]);
                            DealDescription_Fragment.txt_price.setText(stringpriceitem);
                        }
                        // Cart price, quantity and cart id go into the fragment's static fields,
                        // which is how the selection reaches it once the dialog is dismissed.
                        DealDescription_Fragment.subitemtotalpriceincart = cutpricecart;
                        DealDescription_Fragment.subitemquantyincart = cutquantity;
                        DealDescription_Fragment. cartunguid = uniqueidforitem;
                        DealDescription_Fragment.txt_selectcut.setText(cuttypedesc[position]);
                        DealDescription_Fragment.itemprice_cut = cuttypeprice[position];
                        DealDescription_Fragment.itemquantity_cut = cuttypeinquat[position];
                        DealDescription_Fragment.itemunit_cut = cuttypebaseunit[position];
                        DealDescription_Fragment.cuttypeid = cuttype_id[position];
                        DealDescription_Fragment.cutypedesc = cuttypedesc[position];
                        DealDescription_Fragment.itemcutimageurl = cutypeimg[position];
                        // Same price text in both branches, without a space before the unit, e.g.
                        // "250.0 /500.0gm".
                        String originalcutprice = Utilities.money+cuttypeprice[position]+" /"+cuttypeinquat[position]+cuttypebaseunit[position];
                        DealDescription_Fragment.txt_cutprice.setText(originalcutprice);
                        DealDescription_Fragment.txt_cutprice.setVisibility(View.VISIBLE);
                        DealDescription_Fragment.layoutothers.setVisibility(View.VISIBLE);
                    }
                    else{
                        // No cart entry: totals reset to zero and the quantity and price views
                        // show zeros, while the cut's details are applied as in the branch above.
                        DealDescription_Fragment.subitemtotalpriceincart = 0.00;
                        DealDescription_Fragment.subitemquantyincart = 0.00;
                        DealDescription_Fragment.itemcutimageurl = cutypeimg[position];
                        DealDescription_Fragment.txt_selectcut.setText(cuttypedesc[position]);
                        DealDescription_Fragment.itemprice_cut = cuttypeprice[position];
                        DealDescription_Fragment.itemquantity_cut = cuttypeinquat[position];
                        DealDescription_Fragment.itemunit_cut = cuttypebaseunit[position];
                        DealDescription_Fragment.cuttypeid = cuttype_id[position];
                        DealDescription_Fragment.cutypedesc = cuttypedesc[position];

                        String originalcutprice = Utilities.money+cuttypeprice[position]+" /"+cuttypeinquat[position]+cuttypebaseunit[position];
                        DealDescription_Fragment.txt_cutprice.setText(originalcutprice);

                        String originalitemprice = Utilities.money+0.00;
                        DealDescription_Fragment.txt_quantity.setText("0.00");
                        DealDescription_Fragment.txt_price.setText(originalitemprice);

                        DealDescription_Fragment.txt_cutprice.setVisibility(View.VISIBLE);
                        DealDescription_Fragment.layoutothers.setVisibility(View.VISIBLE);
                        // In this branch the view held in nav is hidden last, after the other
                        // views are updated; the found-entry branch shows it first.
                        DealDescription_Fragment.nav.setVisibility(View.GONE);

                    }
                    // call dismiss method
                    DealDescription_Fragment.FullScreenDialogforDeal.calldismissmethod();
                }
            });
        }
        return convertView;
    }

    /**
     * Holds one row's views and image loader so rebinding a recycled row skips the view lookups.
     */
    public static class ViewHolder {
        public ImageLoader imageLoader;
        public String cutid;
        public TextView itemname, itemprice;
        public ImageView itemimg;
        public LinearLayout li_layout;
    }

    /**
     * Returns the static posClicked, one value for all instances.
     */
    public static String getPosition() {
        return posClicked;
    }

    @Override
    public void onClick(View v) {

    }
    /**
     * Rounds half-up after going through a float's decimal string, e.g. round(0.125, 2) builds
     * "0.125" and returns 0.13; round(1.5, 2) returns 1.50.
     */
    public static BigDecimal round(double d, int decimal) {
        return new BigDecimal(Float.toString((float) d)).setScale(decimal,
                BigDecimal.ROUND_HALF_UP);
    }
}
