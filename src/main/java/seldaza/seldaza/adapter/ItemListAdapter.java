/*
 * Supplies the rows of a list of items from parallel per-item arrays, plus category-level values
 * that are the same for every row. getCount takes its length from item_id. getView reuses cached
 * widgets and shows each item's name and price line. Tapping a row packs the chosen item's values,
 * the category values and every full array into a Bundle, then switches the home fragment to the
 * item description screen.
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

import seldaza.seldaza.Fragments.ItemDescription_Fragment;
import seldaza.seldaza.R;
import seldaza.seldaza.Utilities.Utilities;

public class ItemListAdapter extends BaseAdapter implements View.OnClickListener {

	Context context;
    /**
     * Per-item parallel arrays read at the list position; each needs at least item_id.length
     * entries.
     */
    private String[] item_id,itemname,subcateg_imagepath, itemdesc
    ,itembaseunit,itemfactor,itemiscuttype,subcategid,
    subcategname;
    private String[] data;
    /**
     * Category-level values passed unchanged to the description screen for whichever row is
     * tapped.
     */
    String categ_id;
    String subcateg_id;

    /**
     * Per-item quantity and price, read at the same index as the string arrays.
     */
    private double [] iteminquat, itemprice;
    private String[] subprice;
    private FragmentActivity activity; 
    private static LayoutInflater inflater = null;
    private String [] itemimagedesc;

    String selectedsubname;
    Typeface font1;
    String categnm="";
    ViewHolder holder;
    
    /**
     * Stores every array reference as given; the FragmentActivity is later cast back from context
     * when switching fragments.
     */
    public ItemListAdapter(FragmentActivity context, String [] item_id,String [] itemname,
    		String [] subcateg_imagepath,String [] itemdesc,String [] itembasunit, String [] itemfactor, double [] iteminquat, double [] itemprice
    		,String [] itemiscuttype, String [] subcategid, String [] subcategname,String categ_id,String subcateg_id,String selectedsubname,String [] itemimagedesc, String categnm){
    	this.context=context;
    	this.item_id=item_id;
    	this.itemname=itemname;
    	this.subcateg_imagepath=subcateg_imagepath;
    	this.itemdesc=itemdesc;
    	this.itembaseunit=itembasunit;
    	this.itemfactor=itemfactor;
    	this.iteminquat=iteminquat;
    	this.itemprice=itemprice;
    	this.itemiscuttype=itemiscuttype;
    	this.subcategid=subcategid;
    	this.subcategname=subcategname;
    	this.categ_id=categ_id;
    	this.subcateg_id=subcateg_id;
    	this.selectedsubname=selectedsubname;
    	this.itemimagedesc=itemimagedesc;
    	this.categnm=categnm;
    	
    	       
         this.context=context;
    	 inflater = (LayoutInflater) context
                 .getSystemService(context.LAYOUT_INFLATER_SERVICE);

         
       
    }

    /**
     * The row count comes from item_id alone.
     */
    public int getCount() {
        return item_id.length;
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    static String posClicked;
    public static String getPosition() {
        return posClicked;
    }
    public View getView(final int position, View convertView, ViewGroup parent) {
        System.out.println("Reached at conertview of disp adapter==");

        final ViewHolder holder;
        // Child views are looked up only when a row is first inflated; a recycled row supplies its
        // ViewHolder from its tag.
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
            
            holder.itemimg = (ImageView) convertView
                    .findViewById(R.id.imgv_subcategimag);
            holder.li_layout = (LinearLayout)convertView
                    .findViewById(R.id.layout_item);
            holder.imageLoader = new ImageLoader(context.getApplicationContext());
            convertView.setTag(holder);

          }  
        else {
        	holder = (ViewHolder) convertView.getTag();
        }
        holder.itemname.setText(itemname[position]);
        // Example: price 45.0, quantity 0.5 and unit "kg" give Utilities.money followed by
        // "45.0/0.5 kg", with no "Price :" prefix.
        holder.itemprice.setText(Utilities.money+itemprice[position]+"/"+iteminquat[position]+" "+itembaseunit[position]);
        // In this adapter categoryid holds the item id, not a category id.
        holder.categoryid=item_id[position];

        // The list row shows subcateg_imagepath, while the description screen receives
        // itemimagedesc for the same position.
        holder.itemimg.setTag(subcateg_imagepath[position]);
        holder.imageLoader.DisplayImage(subcateg_imagepath[position], activity, holder.itemimg);

        
        // The listener is replaced on every bind, so a recycled row opens the item it now shows.
        holder.li_layout.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                ItemDescription_Fragment fragment = new ItemDescription_Fragment();

                // Pass the selected item and the whole item list to the description screen
                Bundle args = new Bundle();
                args.putString("itemid", item_id[position]);
                args.putString("itemname", itemname[position]);
                args.putString("categname", categnm);
                args.putString("itemdesc", itemdesc[position]);
                args.putDouble("itemprice", itemprice[position]);
                args.putString("itemimageurl", itemimagedesc[position]);
                args.putString("categid", categ_id);
                args.putString("selecsubid", subcateg_id);
                args.putString("subcatname", selectedsubname );
                args.putDouble("selec_iteminquanty",iteminquat[position]);
                args.putString("selec_baseunity",itembaseunit[position]);
                args.putString("iscutype",itemiscuttype[position]);
                // The full arrays let the description screen index the whole item list.
                args.putStringArray("itemarryid", item_id);
                args.putStringArray("itemarryname",itemname);
                args.putStringArray("itemarrydesc",itemdesc);
                args.putDoubleArray("itemarrypri",itemprice);
                args.putStringArray("itemarrycuty",itemiscuttype);
                args.putDoubleArray("itemarryinquant",iteminquat);
                args.putStringArray("itemarrybase",itembaseunit);
                args.putStringArray("itemarryfactor",itemfactor);
                args.putStringArray("subcatidarry",subcategid);
                args.putStringArray("subcatnamearry",subcategname);
                args.putStringArray("itemimgarry",subcateg_imagepath);
                args.putStringArray("itemimgarrydesc",itemimagedesc);
                args.putString("categname",categnm);
               

                fragment.setArguments(args);
                // The cast holds only because the constructor received a FragmentActivity.
                Utilities.getInstance(context).changeHomeFragment(fragment, "ItemDescription_Fragment", (FragmentActivity) context);
            }
        });  
           	
        return convertView;
    }


	/**
	 * Empty; taps go through the per-row listeners.
	 */
	public void onClick(View v) {
		
	}

    /**
     * Caches one row's child views and its image loader, plus the id bound last.
     */
    public static class ViewHolder {

        public TextView itemname;
        public TextView itemprice;
        public ImageView itemimg;
		public LinearLayout li_layout;
		public ImageLoader imageLoader;
		public String categoryid;
    }


}
