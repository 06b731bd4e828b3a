/*
 * Fills a list of location names from parallel arrays of ids, names and delivery charges, with the
 * row count taken from locationid. getView inflates a row once and caches its TextView in a
 * ViewHolder, which it keeps as the view's tag. Each bind writes the name and also stores that
 * location's id and delivery charge in the holder, so code that reads the row's tag can recover
 * them. The adapter itself does not react to clicks.
 */
package seldaza.seldaza.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import seldaza.seldaza.R;

public class LocationListAdapter extends BaseAdapter implements View.OnClickListener {

	Context context;
    /**
     * Parallel arrays indexed by position; locationname needs at least locationid.length entries.
     */
    private String[] locationid, locationname;
    private String[] data;

    /**
     * Delivery charge per location, read at the same index as the id and name.
     */
    private double [] locationdeliverycharge;
    private FragmentActivity activity; 
    private static LayoutInflater inflater = null;
    Typeface font1;
    ViewHolder holder;
    
    
    public LocationListAdapter(FragmentActivity context, String[] locationid, String[] locationname,
    		double []  locationdeliverycharge) {
        this.context=context;
        this.locationid=locationid;
        this.locationname=locationname;
        this.locationdeliverycharge=locationdeliverycharge;
        this.context=context;
        inflater = (LayoutInflater) context
                .getSystemService(context.LAYOUT_INFLATER_SERVICE);
       
    }

    /**
     * The row count comes from locationid alone.
     */
    public int getCount() {
        return locationid.length;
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
        // Only a new row looks up its TextView; a recycled row reuses the holder stored in its
        // tag.
        if (convertView == null) {
            System.out.println("Reached at conertview==null");
        	convertView = inflater.inflate(R.layout.location_listitem, parent,
                    false);
        	
        	holder = new ViewHolder();
            
            System.out.println("Reached listview");
            

            holder.locnmae = (TextView) convertView
                    .findViewById(R.id.txt_locationanme);

          
            convertView.setTag(holder);


        } else {
        	holder = (ViewHolder) convertView.getTag();
        }

        holder.locnmae.setText(locationname[position]);
        // The id and charge are not shown on screen; they ride along in the holder, reachable
        // through the row's getTag().
        holder.locid=locationid[position];
        holder.locdeliverycharge=locationdeliverycharge[position];

           	
        return convertView;
    }


	/**
	 * Empty; any click handling on rows must be attached by whoever hosts the list.
	 */
	public void onClick(View v) {
		
	}

    /**
     * Holds the row's name view together with the id and delivery charge bound last.
     */
    public static class ViewHolder {

        public TextView locnmae;
        public String locid;
        public double locdeliverycharge;

    }


}
