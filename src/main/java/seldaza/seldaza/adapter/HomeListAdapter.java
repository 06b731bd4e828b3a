/*
 * Feeds the home screen's category list from four parallel arrays (ids, names, image paths and
 * descriptions), with the row count taken from catname. getView reuses cached row widgets through
 * a ViewHolder, sets the name and description, and starts the image load. Tapping the first row
 * opens the deals list. Tapping any other row opens the item list for that category, passing its
 * id and name in a Bundle.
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

import seldaza.seldaza.Fragments.DealListFragment;
import seldaza.seldaza.Fragments.ItemListFragment;
import seldaza.seldaza.R;
import seldaza.seldaza.Utilities.Utilities;

public class HomeListAdapter extends BaseAdapter implements View.OnClickListener {

    Context context;
    /**
     * Parallel arrays indexed by position; each needs at least catname.length entries.
     */
    private String[] categ_id,catname,categ_imagepath, categ_desc;
    private String[] data;
    private FragmentActivity activity;
    private static LayoutInflater inflater = null;
    Typeface font1;
    ViewHolder holder;

    /**
     * The activity is kept both as activity and as context; it supplies the inflater and the image
     * loaders, and it hosts the fragment switches.
     */
    public HomeListAdapter(FragmentActivity activity, String[] categ_id, String[] catname,
            String[] categ_imagepath, String[] categ_desc){
        this.activity=activity;
        this.catname=catname;
        this.categ_id=categ_id;
        this.categ_imagepath=categ_imagepath;
        this.categ_desc=categ_desc;
        context=this.activity;
        inflater = (LayoutInflater) this.activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }


    /**
     * The row count comes from catname alone.
     */
    public int getCount() {
        return catname.length;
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
        // A recycled row brings its ViewHolder in its tag, so child lookups happen only when a row
        // is first inflated.
        if (convertView == null) {
            System.out.println("Reached at conertview==null");
            convertView = inflater.inflate(R.layout.homelistitem, parent,
                    false);
            holder = new ViewHolder();
            
            System.out.println("Reached listview");
          
            holder.categoryname = (TextView) convertView
                    .findViewById(R.id.txt_categoryname);

            holder.categorydesc = (TextView) convertView
                    .findViewById(R.id.tv_content);
            
            holder.categoryimag = (ImageView) convertView
                    .findViewById(R.id.imgv_category);
            
            holder.li_layout = (LinearLayout)convertView
                    .findViewById(R.id.li_listitemlayout);
            holder.imageLoader = new ImageLoader(context.getApplicationContext());
            
            convertView.setTag(holder);
          
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // The listener is replaced on every bind, so it always acts on the position now shown.
        holder.li_layout.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // The first entry opens the deals list, the others a category's items
                if (position==0) {
                    DealListFragment fragment = new DealListFragment();
                    Utilities.getInstance(context).changeHomeFragment(fragment, "DealListFragment", activity);

				}
                else {
                	String selectedmenucategid = categ_id[position];
                	ItemListFragment fragment = new ItemListFragment();
                	Bundle args = new Bundle();
                	args.putString("categoryid", selectedmenucategid);
                	args.putString("categoryname",catname[position]);
                	fragment.setArguments(args);
                	Utilities.getInstance(context).changeHomeFragment(fragment, "ItemListFragment", activity);
				}
            }
        });

        holder.categoryname.setText(catname[position]);
        holder.categorydesc.setText(categ_desc[position]);
        holder.categoryid=categ_id[position];


        holder.categoryimag.setTag(categ_imagepath[position]);
        // The view is tagged with its path before the load starts, and the activity is handed to
        // the loader together with the target view.
        holder.imageLoader.DisplayImage(categ_imagepath[position], activity, holder.categoryimag);



        return convertView;
    }



	
    /**
     * Caches one row's child views and loader; categoryid keeps the category id bound to the row.
     */
    public static class ViewHolder {

        public TextView categoryname;
        public TextView categorydesc;
        public ImageView categoryimag;
        public LinearLayout li_layout;
        public ImageLoader imageLoader;
        public String categoryid;

    }

	/**
	 * Empty; taps are handled by the per-row listeners set in getView.
	 */
	public void onClick(View v) {
		
	}


}
