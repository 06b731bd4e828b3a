/*
 * Shows a static info page and holds initHeader, the header setup that MyOrdersFragment,
 * OrderPlaceAfterOnlinePay_Fragment and ProfileFragment also call, each with its own title.
 */
package seldaza.seldaza.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import seldaza.seldaza.R;
import seldaza.seldaza.Utilities.Utilities;
import seldaza.seldaza.activity.HomeActivity;
import seldaza.seldaza.database.DataBaseHelperFor_Cart;

/**
 * Static information page; its text is in the layout.
 */
public class InfoFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.info_fragment, container, false);
        Utilities.setVisibilitiesForToolbar(getActivity());
        initHeader(this, view, "Info");
        return view;
    }

    /**
     * The shared header of the screens added later: back starts HomeActivity, the cart icon
     * opens the cart, and the badge shows the cart count.
     */
    static void initHeader(final Fragment fragment, View view, String head) {
        // Any layout passed here needs the ids edit_arrow_back, imgv_cart, txt_head and
        // txt_cartcount. The badge count is read from the cart database once, so it shows the
        // count as it was when the header was set up.
        ImageView back = (ImageView) view.findViewById(R.id.edit_arrow_back);
        ImageView cart = (ImageView) view.findViewById(R.id.imgv_cart);
        ((TextView) view.findViewById(R.id.txt_head)).setText(head);
        ((TextView) view.findViewById(R.id.txt_cartcount)).setText(String.valueOf(DataBaseHelperFor_Cart.getcartcount(fragment.getActivity())));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts HomeActivity with a plain intent that has no flags; the current activity
                // is not finished here.
                fragment.startActivity(new Intent(fragment.getActivity(), HomeActivity.class));
            }
        });
        cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utilities.getInstance(fragment.getActivity()).callfunctionforcart(fragment.getActivity());
            }
        });
    }
}
