/*
 * Fills a list view with one row per ordered item, taking its data from parallel arrays that share
 * the same index. getCount takes the row count from the item-name array, so every other array must
 * be at least that long. getView inflates the row layout only when it gets no recycled view and
 * keeps that row's child views in a ViewHolder stored as the view's tag. On later calls it reuses
 * that holder, then fills in the name, price, quantity and image for the requested position.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import seldaza.seldaza.R;

public class MyOrdersListAdapter extends BaseAdapter implements android.view.View.OnClickListener {

	private static LayoutInflater inflater = null;
	private String[] data;
	private FragmentActivity activity;
	static String posClicked;
	Context context;
	String[] orderitemname,orderbaseunit,orderimage,order_status,order_date;
	double[] orderquantity,orderprice;
	String order_id;
	Typeface font1;
	ViewHolder holder;
	
	/**
	 * Stores references to the caller's arrays, so later changes to those arrays show up in rows
	 * that are redrawn.
	 */
	public MyOrdersListAdapter(Context context,String order_id,String[] orderitemname,
			double[] orderquantity,String[] orderbaseunit,double[] orderprice,String[] orderimage) {
		this.context=context;
		this.order_id=order_id;
		this.orderitemname=orderitemname;
		this.orderbaseunit=orderbaseunit;
		this.orderimage=orderimage;
		this.orderquantity=orderquantity;
		this.orderprice=orderprice;
		this.context = context;
		this.inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
	}

	/**
	 * Caches a row's child views so findViewById runs only when a row is first inflated.
	 */
	public static class ViewHolder {
		public TextView itemname,itemprice,itemquantity,orderdate,oderstatus;
		public ImageLoader imageLoader;
		public ImageView itemimg;
		public Button btn_delete;
		public LinearLayout  li_layout;
		public String itemid;
		public String cuttypeid;
	}

	@Override
	public int getCount() {
		// Position i reads index i of every data array.
		return orderitemname.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed position itself, not the row's data.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public void onClick(View v) {
		
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		System.out.println("Reached at conertview of disp adapter==");
		ViewHolder holder;
		if (convertView == null) {
			System.out.println("Reached at conertview==null");
			convertView = inflater.inflate(R.layout.myorderlistitem, parent, false);
			holder = new ViewHolder();
			System.out.println("Reached listview");
			holder.itemname=(TextView)convertView.findViewById(R.id.txt_orderitemname);
			holder.itemprice=(TextView)convertView.findViewById(R.id.txt_orderpriceperunit);
			holder.itemquantity=(TextView)convertView.findViewById(R.id.txt_oquqnatity);
			holder.orderdate=(TextView)convertView.findViewById(R.id.txt_orderdate);
			holder.oderstatus=(TextView)convertView.findViewById(R.id.txt_orderstatus);
			holder.itemimg=(ImageView)convertView.findViewById(R.id.imgv_ordimg);
			holder.li_layout = (LinearLayout) convertView.findViewById(R.id.layout_item);
			holder.imageLoader = new ImageLoader(context.getApplicationContext());
			// The tag is how the else branch gets this holder back when the view is recycled.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.itemname.setText(orderitemname[position]);
		// Concatenating a double gives text such as "12.5", or "12.0" for a whole price.
		holder.itemprice.setText(""+orderprice[position]);
		// Only gram quantities above 1000 are shown in kilograms: 1500.0 gm becomes "1.5/kg",
		// while exactly 1000.0 gm stays "1000.0/gm".
		if (orderquantity[position]>1000 && orderbaseunit[position].equals("gm")) {
			double kilos=orderquantity[position]/1000;
			holder.itemquantity.setText(kilos+"/kg");		
			}
			else{
				holder.itemquantity.setText(orderquantity[position]+"/"+orderbaseunit[position]);
			}
		// A recycled view is re-tagged with its current row's image string before the image is
		// shown.
		holder.itemimg.setTag(orderimage[position]);
		holder.imageLoader.DisplayImage(orderimage[position], activity,holder.itemimg);
		
		return convertView;
	}

	public static String getPosition()
	{
		return posClicked;
	}
	
}
