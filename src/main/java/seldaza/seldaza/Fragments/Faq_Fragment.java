/*
 * Shows a FAQ screen with a header, a back button that starts HomeActivity, and a cart icon whose
 * badge count comes from the local cart table. Tapping the cart requires a logged-in user and a
 * non-empty cart before CartFragment opens. Otherwise it offers a login prompt or shows a toast.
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

public class Faq_Fragment extends Fragment {
    TextView txtv_head, text1, text2, txt_cartcount;
    ImageView back, cart;
    LinearLayout layout_txt;
    AppUtils utils;
    /**
     * Stays null until the cart icon is tapped.
     */
    ArrayList<CartReturnModel> cartReturnModels = null;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.faq_fragment, container, false);
        Utilities.setVisibilitiesForToolbar(getActivity());
        utils = new AppUtils(getActivity());
        initViews(view);
        initLiseners();
        return view;
    }

    private void initLiseners() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), HomeActivity.class);
                startActivity(i);
            }
        });
        cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callfunctionforcart();
            }
        });

    }

    /**
     * An empty saved user id counts as logged out and leads to the login prompt. Otherwise the
     * cart items are read from the database, and CartFragment opens only for a list with at least
     * one item; a null or empty list shows "Cart is empty".
     */
    private void callfunctionforcart() {
        if (utils.getLoginuserid().equals("")) {
            callforalert("You need to login to perform the action");
        }else{
            cartReturnModels = DataBaseHelperFor_Cart.getcartitems(getActivity());
            if (cartReturnModels != null && cartReturnModels.size() > 0) {
                CartFragment cartFragment = new CartFragment();
                Utilities.getInstance(getActivity()).changeHomeFragment(cartFragment, "CartFragment", getActivity());
            }else{
                Toast.makeText(getActivity(),"Cart is empty",Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Cancel only closes the alert. Ok opens LoginSignupActivity and finishes the host activity,
     * so going back does not return to it.
     */
    private void callforalert(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message)
                .setCancelable(false);
        builder.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.cancel();

                    }
                });
        builder.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.cancel();
                        Intent i = new Intent(getActivity(), LoginSignupActivity.class);
                        startActivity(i);
                        getActivity().finish();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();

    }
    private void initViews(View view) {
        back = (ImageView) view.findViewById(R.id.edit_arrow_back);
        back.setVisibility(View.VISIBLE);
        layout_txt = (LinearLayout) view.findViewById(R.id.layout_txtlayout);
        layout_txt.setVisibility(View.VISIBLE);
        txtv_head = (TextView) view.findViewById(R.id.txt_head);
        text1 = (TextView) view.findViewById(R.id.text1);
        text2 = (TextView) view.findViewById(R.id.text2);
        txtv_head.setText("Faq");
        txt_cartcount =(TextView)view.findViewById(R.id.txt_cartcount);
        cart =(ImageView)view.findViewById(R.id.imgv_cart);

        // The badge count is read only here, once, when the views are bound.
        String count = String.valueOf(DataBaseHelperFor_Cart.getcartcount(getActivity()));
        txt_cartcount.setText(count);
    }
}
