/*
 * Shows the signed-in user's name, email and phone from the local profile table, with no network
 * call, and opens EditProfile_Fragment from its button.
 */
package seldaza.seldaza.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import seldaza.seldaza.R;
import seldaza.seldaza.Utilities.AppUtils;
import seldaza.seldaza.Utilities.Utilities;
import seldaza.seldaza.database.DataBaseHelperFor_ProfileView;
import seldaza.seldaza.models.Profile_Model;

/**
 * Shows the stored profile of the signed-in user; its button opens EditProfile_Fragment.
 */
public class ProfileFragment extends Fragment {
    TextView txt_name, txt_email, txt_mobile;
    Button btn_edit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.profile_fragment, container, false);
        Utilities.setVisibilitiesForToolbar(getActivity());
        InfoFragment.initHeader(this, view, "Profile");
        txt_name = (TextView) view.findViewById(R.id.txt_name);
        txt_email = (TextView) view.findViewById(R.id.txt_email);
        txt_mobile = (TextView) view.findViewById(R.id.txt_mobile);
        btn_edit = (Button) view.findViewById(R.id.btn_editprofile);

        // The profile is looked up by the stored login id; when no row comes back, the three text
        // views keep what the layout gives them.
        Profile_Model profile = DataBaseHelperFor_ProfileView.getProfileOffline(getActivity(), new AppUtils(getActivity()).getLoginuserid());
        if (profile != null) {
            txt_name.setText(profile.getnewname());
            txt_email.setText(profile.getEmail());
            // Country code and number are joined by one space, so 44 and 12345 show as "44 12345".
            txt_mobile.setText(profile.getCountry_code() + " " + profile.getMobile());
        }
        btn_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditProfile_Fragment fragment = new EditProfile_Fragment();
                // Replaces this screen through Utilities.changeHomeFragment under the tag
                // "EditProfile_Fragment".
                Utilities.getInstance(getActivity()).changeHomeFragment(fragment, "EditProfile_Fragment", getActivity());
            }
        });
        return view;
    }
}
