/*
 * Supplies the rows of a deals list from parallel arrays given to the constructor, where index i
 * in every array describes the same deal. getCount takes the row count from the image array, and
 * getView binds one position at a time. For each row it fills in the name, a price line and a
 * discount line, and starts an image load. Tapping a row packs the chosen deal's values, plus
 * every full array, into a Bundle and switches the home fragment to the deal description screen.
 */
package seldaza.seldaza.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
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

public class DealListAdapter extends BaseAdapter implements View.OnClickListener {

	Context context;
    /**
     * Parallel arrays read at the list position, so each must hold at least dealimage.length
     * entries.
     */
    private String[] dealitemid, dealname, dealitemdesc, dealbaseunit,dealfactor, dealiscuttype, dealimage,
    dealcatid, dealsubcatid;
    private String[] data;
    String categ_id;
    String subcateg_id;

    /**
     * Numeric columns read at the same index as the string arrays; concatenation prints them with
     * Java's default double format, so 2 appears as "2.0".
     */
    private double [] dealminquatpersale,dealprice,dealdiscountper;
    private String[] subcateg_imagepath,subprice;
    private FragmentActivity activity; 
    private static LayoutInflater inflater = null;
    Typeface font1;
    String selectedsubname;
    ViewHolder holder;

    /**
     * The context parameter is a FragmentActivity, which lets the click handler cast the stored
     * Context back when it switches fragments.
     */
    public DealListAdapter(FragmentActivity context, String[] dealitemid, String[] dealname,
            String[] dealimage,String [] dealcatid,String [] dealsubcatid, String [] dealitemdesc,String [] 
            dealbaseunit,String [] dealfactor,double [] dealminquatpersale, double []  dealprice,String [] dealiscuttype, double [] dealdiscountper) {
        this.context=context;
        this.dealitemid=dealitemid;
        this.dealname=dealname;
        this.dealimage=dealimage;
        this.dealcatid=dealcatid;
        this.dealsubcatid=dealsubcatid;
        this.dealitemdesc=dealitemdesc;
        this.dealbaseunit=dealbaseunit;
        this.dealfactor=dealfactor;
        this.dealminquatpersale=dealminquatpersale;
        this.dealprice=dealprice;
        this.dealiscuttype=dealiscuttype;
        this.dealdiscountper=dealdiscountper;
        // The inflater lives in a static field, so each new adapter of this class replaces the one
        // every instance inflates with.
        inflater = (LayoutInflater) context
                .getSystemService(context.LAYOUT_INFLATER_SERVICE);
       
    }

    /**
     * The count comes from dealimage alone; any other array shorter than it throws
     * ArrayIndexOutOfBoundsException in getView at the missing index.
     */
    public int getCount() {
        return dealimage.length;
    }

    /**
     * Returns the position itself, boxed as an Integer, rather than deal data.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    static String posClicked;
    /**
     * Reads the static posClicked, which all instances of this class share.
     */
    public static String getPosition() {
        return posClicked;
    }
    /**
     * position is final so the anonymous click listener below can capture it.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        System.out.println("Reached at conertview of disp adapter==");

        final ViewHolder holder;
        // Only a freshly inflated row looks up its child views; a recycled row carries its
        // ViewHolder in its tag, which avoids a findViewById on every bind.
        if (convertView == null) {
            System.out.println("Reached at conertview==null");
        	convertView = inflater.inflate(R.layout.subcategorylistitem, parent,
                    false);
        	
        	holder = new ViewHolder();
            
            System.out.println("Reached listview");
            

            holder.itemname = (TextView) convertView
                    .findViewById(R.id.txt_subitemname);

            holder.itemprice = (TextView) convertView
                    .findViewById(R.id.txt_subitemprice);
            
            holder.discountedprice = (TextView) convertView
                    .findViewById(R.id.txt_discountedprice);
            
            holder.itemimg = (ImageView) convertView
                    .findViewById(R.id.imgv_subcategimag);
            
            holder.li_layout = (LinearLayout)convertView
                    .findViewById(R.id.layout_item);
            // Each newly inflated row gets its own ImageLoader, built on the application context.
            holder.imageLoader = new ImageLoader(context.getApplicationContext());
            convertView.setTag(holder);


        } else {
        	holder = (ViewHolder) convertView.getTag();
        }

        holder.itemname.setText(dealname[position]);
        // Example: with price 120.0, minimum quantity 1.0 and base unit "kg", the line reads
        // "Price :" followed by Utilities.money, then "120.0/1.0 kg".
        holder.itemprice.setText("Price :"+Utilities.money+dealprice[position]+"/"+dealminquatpersale[position]+" "+dealbaseunit[position]);
        holder.discountedprice.setText("Discount : "+dealdiscountper[position]+"%");

        holder.categoryid=dealcatid[position];


        holder.itemimg.setTag(dealimage[position]);
        holder.imageLoader.DisplayImage(dealimage[position], activity, holder.itemimg);

        
        // A new listener is set on every bind and replaces the one from the row's earlier
        // position, so a recycled row opens the deal it now shows.
        holder.li_layout.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                DealDescription_Fragment fragment = new DealDescription_Fragment();

                // Pass the selected deal and the whole deal list to the description screen
                Bundle args = new Bundle();
                args.putString("itemid", dealitemid[position]);
                args.putString("itemname", dealname[position]);
                args.putDouble("itemprice", dealprice[position]);
                args.putString("itemimageurl", dealimage[position]);
                args.putString("categid", dealcatid[position]);
                args.putString("selecsubid", dealsubcatid[position]);
                args.putString("subcatname", selectedsubname );
                args.putString("itemdesc", dealitemdesc[position]);
                args.putString("selec_baseunity",dealbaseunit[position]);
                args.putDouble("selec_iteminquanty",dealminquatpersale[position]);
                args.putString("iscutype",dealiscuttype[position]);
                args.putDouble("selecteddispercentage",dealdiscountper[position]);
                // Whole arrays travel with the single values so the description screen can index
                // into the full deal list.
                args.putStringArray("itemarryid", dealitemid);
                args.putStringArray("itemarryname",dealname);
                args.putStringArray("itemarrydesc",dealitemdesc);
                args.putStringArray("itemimgarry",dealimage);
                args.putDoubleArray("itemarrypri",dealprice);
                args.putStringArray("itemarrycuty",dealiscuttype);
                args.putDoubleArray("itemarryinquant",dealminquatpersale);
                args.putStringArray("itemarrybase",dealbaseunit);
                args.putStringArray("itemarryfactor",dealfactor);
                args.putStringArray("itemarrybase",dealbaseunit);
                args.putStringArray("itemarrycategid",dealcatid);
                args.putStringArray("itemarrysubcategid",dealsubcatid);
                args.putDoubleArray("itemarrydiscountper",dealdiscountper);

                fragment.setArguments(args);
                // The cast holds only because the constructor received a FragmentActivity.
                Utilities.getInstance(context).changeHomeFragment(fragment, "DealDescription_Fragment", (FragmentActivity) context);

            }
        });  
           	
        return convertView;
    }


	/**
	 * Required by View.OnClickListener but empty; row taps go through the per-row listeners set in
	 * getView.
	 */
	public void onClick(View v) {
		
	}

    /**
     * Caches one row's child views and its image loader; categoryid keeps the category id of the
     * deal most recently bound to the row.
     */
    public static class ViewHolder {
        public TextView itemname;
        public TextView itemprice;
        public TextView discountedprice;
        public ImageView itemimg;
        public LinearLayout li_layout;
        public ImageLoader imageLoader;
        public String categoryid;

    }


}
