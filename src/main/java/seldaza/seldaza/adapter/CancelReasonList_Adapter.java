/*
 * Shows cancellation reasons as checkbox rows and keeps at most one checked. Ids and descriptions
 * arrive as two parallel arrays matched by index, and a boolean array of the same length holds
 * each row's checked state. A click marks only that row, publishes its id to
 * OrderListItem_Adapter.resonid, and calls notifyDataSetChanged so visible rows rebind from the
 * boolean array.
 */
package seldaza.seldaza.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import seldaza.seldaza.R;

public class CancelReasonList_Adapter extends BaseAdapter {
    private FragmentActivity activity;

    /**
     * Index i of Cancel_reasonid pairs with index i of Cancel_reasondesc; the row count comes from
     * the id array, so a shorter description array throws in getView.
     */
    String[] Cancel_reasonid, Cancel_reasondesc;
    Context context;
    /**
     * Static and reassigned by each constructor call, so all instances share the latest inflater.
     */
    private static LayoutInflater inflater = null;

    Typeface font1;

    MyOrdersListAdapter.ViewHolder holder;

    boolean[] array;
    static String posClicked;
    private String[] data;

    public CancelReasonList_Adapter(Context context, String[] Cancel_reasonids, String[] Cancel_reasondescs) {

        this.context = context;
        Cancel_reasonid = Cancel_reasonids;
        Cancel_reasondesc = Cancel_reasondescs;
        // Java fills the new array with false, so no reason is checked until the user clicks one.
        array = new boolean[Cancel_reasonid.length];

        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public static class ViewHolder {
        public LinearLayout li_layout;
        public CheckBox checkBox;
        public TextView reason;
    }

    @Override
    public int getCount() {
        return Cancel_reasonid.length;

    }

    public static String getPosition() {
        return posClicked;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the reason; callers look up the id array themselves.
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
            convertView = inflater.inflate(R.layout.cancel_reasonlist_adapter,
                    parent, false);
            holder = new ViewHolder();
            System.out.println("Reached listview");
            holder.li_layout = (LinearLayout) convertView.findViewById(R.id.li_reason);

            holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);
            holder.reason = (TextView) convertView.findViewById(R.id.txt_reason);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.reason.setText(Cancel_reasondesc[position]);
        // The checked state is set on every bind because a recycled row keeps the checkbox state
        // of the row it showed before.
        holder.checkBox.setChecked(array[position]);
        // A fresh listener is set on each bind so the captured position matches the row now shown.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Only the clicked reason stays checked
                for (int i = 0; i < array.length; i++) {
                    if (i == position) {

                        array[i] = true;
                        // Publish the chosen id at click time; it stays set until another reason
                        // is clicked or a new cancel dialog is built.
                        OrderListItem_Adapter.resonid = Cancel_reasonid[i];
                    } else {
                        array[i] = false;
                    }
                }

                // Redraws every row so the previously checked box clears.
                notifyDataSetChanged();



            }
        });


        return convertView;
    }
}
