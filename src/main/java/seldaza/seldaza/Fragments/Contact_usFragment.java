/*
 * Shows a contact screen with a toolbar titled "Contact Us", back and cart icons visible, search
 * hidden, and the cart badge filled from the local database. The back button opens HomeActivity
 * without finishing the host. The cart button checks the login id from AppUtils, then opens
 * CartFragment when the database holds items and otherwise shows a toast. A signed-out user gets a
 * dialog leading to login instead.
 */
package seldaza.seldaza.Fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import seldaza.seldaza.R;
import seldaza.seldaza.Utilities.AppUtils;
import seldaza.seldaza.Utilities.Utilities;
import seldaza.seldaza.activity.HomeActivity;
import seldaza.seldaza.activity.LoginSignupActivity;
import seldaza.seldaza.database.DataBaseHelperFor_Cart;
import seldaza.seldaza.models.CartReturnModel;

import java.util.ArrayList;

public class Contact_usFragment extends Fragment {
    ImageView back;
    ImageView cart;
    LinearLayout layout_txt;
    ImageView search;
    TextView txt_cartcount;
    TextView txt_head;
    AppUtils utils;
    ArrayList<CartReturnModel> cartReturnModels = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cont_act_fragment, container, false);
        Utilities.setVisibilitiesForToolbar(getActivity());
        // utils must exist before the cart listener can run, since callfunctionforcart reads the
        // login id from it.
        this.utils = new AppUtils(getActivity());
        initViews(view);
        initListener();
        return view;
    }

    private void initListener() {
        this.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), HomeActivity.class);
                startActivity(intent);
            }
        });
        this.cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callfunctionforcart();
            }
        });
    }

    private void callfunctionforcart() {
        // An empty login id counts as signed out; the user is offered the login screen instead of
        // the cart.
        if (this.utils.getLoginuserid().equals("")) {
            callforalert("You need to login to perform the action");
            return;
        }
        this.cartReturnModels = DataBaseHelperFor_Cart.getcartitems(getActivity());
        // A null or empty list gives the "Cart is empty" toast and leaves this screen in place.
        if (this.cartReturnModels != null && this.cartReturnModels.size() > 0) {
            CartFragment cartfragment = new CartFragment();
            Utilities.getInstance(getActivity()).changeHomeFragment(cartfragment, "CartFragment", getActivity());
            return;
        }
        Toast.makeText(getActivity(), "Cart is empty", Toast.LENGTH_LONG).show();
    }

    /**
     * The dialog ignores Back and outside taps; Ok opens LoginSignupActivity and finishes the host
     * activity so it is not returned to, while Cancel only closes.
     */
    private void callforalert(String msg) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setMessage(msg).setCancelable(false);
        alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                Intent intent = new Intent(getActivity(), LoginSignupActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        });
        alertDialogBuilder.create().show();
    }

    private void initViews(View view) {
        this.layout_txt = (LinearLayout) view.findViewById(R.id.layout_txtlayout);
        this.back = (ImageView) view.findViewById(R.id.edit_arrow_back);
        this.cart = (ImageView) view.findViewById(R.id.imgv_cart);
        this.search = (ImageView) view.findViewById(R.id.imgv_search);
        this.txt_head = (TextView) view.findViewById(R.id.txt_head);
        this.txt_cartcount = (TextView) view.findViewById(R.id.txt_cartcount);
        // The badge reflects the count when the view is built and isn't refreshed by this
        // fragment.
        String mycount = String.valueOf(DataBaseHelperFor_Cart.getcartcount(getActivity()));
        this.txt_cartcount.setText(mycount);
        this.layout_txt.setVisibility(View.VISIBLE);
        this.back.setVisibility(View.VISIBLE);
        this.cart.setVisibility(View.VISIBLE);
        this.search.setVisibility(View.GONE);
        this.txt_head.setText("Contact Us");
    }
}
