/*
 * Builds the home screen from one server call. onCreateView optionally checks the app version and
 * then starts GetCategories. On a worker thread that task fetches adverts and categories through
 * WebServices.Advwithcategory and Parser.parsecategory. On a "1" status, the category list gets a
 * HomeListAdapter built from the parser's category arrays, and the banner pager gets two bundled
 * banner images plus the advert paths. Any other status shows the parser's error through
 * Utilities.
 */
package seldaza.seldaza.Fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import seldaza.seldaza.Parser.Parser;
import seldaza.seldaza.R;
import seldaza.seldaza.Utilities.Utilities;
import seldaza.seldaza.activity.Model;
import seldaza.seldaza.adapter.HomeListAdapter;
import seldaza.seldaza.adapter.HomeViewPagerAdapter;
import seldaza.seldaza.connection.NetworkInformation;
import seldaza.seldaza.connection.WebServices;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Home screen: banner pager and category list from the server. Row 0 is the Deals entry. Opened
 * from the splash (argument "S" is "S"), it tells the user when a newer version is available.
 */
public class HomeFragment extends Fragment {
    ListView homelist;
    ViewPager viewPager;
    ProgressDialog pDialog;
    /**
     * Static, so every HomeFragment shares it; it is reset to empty at the start of each run.
     */
    static String parserResp = "", response;
    GetCategories getCategories;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_fragment, container, false);
        Utilities.setVisibilitiesForToolbar(getActivity());
        homelist = (ListView) view.findViewById(R.id.homelist);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager_banner);
        Bundle bundle = getArguments();
        if (bundle != null && "S".equals(bundle.getString("S"))) {
            checkversion();
        }
        // A fresh task for each view creation, because a task object can be executed only once.
        getCategories = new GetCategories();
        getCategories.execute("");
        return view;
    }

    // The splash stores the server's version code in Model before Home opens.
    private void checkversion() {
        Model model = (Model) getActivity().getApplicationContext();
        // The notice appears only when the stored server version is strictly higher: 5 against an
        // app version of 4 shows it, while 4 against 4 does not. Its Ok button only closes the
        // dialog.
        if (model.versioncode > Utilities.appuserversion) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage("A newer version of the app is available. Please update.").setCancelable(false);
            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            builder.create().show();
        }
    }

    private class GetCategories extends AsyncTask<String, Void, String> {

        protected void onPreExecute() {
            pDialog = new ProgressDialog(getActivity());
            pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            pDialog.setIndeterminate(true);
            // Back can close the spinner while the request goes on; the list and pager are still
            // filled when it returns.
            pDialog.setCancelable(true);
            pDialog.show();
            pDialog.setContentView(R.layout.my_progress);
            super.onPreExecute();
        }

        protected String doInBackground(String... arg0) {
            try {
                parserResp = "";
                if (NetworkInformation.isNetworkAvailable(getActivity())) {
                    response = WebServices.Advwithcategory();
                    if (response != null && response.length() > 0) {
                        parserResp = Parser.parsecategory(response);
                    }
                } else {
                    // Offline, parserResp stays empty, so onPostExecute takes the error branch.
                    Utilities.getInstance(getActivity()).toastOnMainThread("No Internet Connectivity");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return parserResp;
        }

        protected void onPostExecute(String result) {
            // Once the fragment is detached, its activity and views are gone, so nothing is
            // updated.
            if (getActivity() == null) {
                return;
            }
            pDialog.dismiss();
            if (parserResp.equals("1")) {
                homelist.setAdapter(new HomeListAdapter(getActivity(), Parser.getCategid(), Parser.getCategname(),
                        Parser.getCategimgpath(), Parser.getCatdesc()));
                // The two bundled banner drawables are handed over alongside the server advert
                // paths, and HomeViewPagerAdapter decides how to show them.
                ArrayList<Integer> banners = new ArrayList<Integer>(Arrays.asList(R.drawable.banner_one, R.drawable.banner_two));
                ArrayList<String> adverimages = new ArrayList<String>(Arrays.asList(Parser.getAdvpath()));
                viewPager.setAdapter(new HomeViewPagerAdapter(getActivity(), getActivity().getApplicationContext(), banners, adverimages));
            } else {
                Utilities.getInstance(getActivity()).errorforother(Parser.getDoctorError());
            }
            // Replaces the finished task so a later execute does not hit a used instance.
            getCategories = new GetCategories();
        }
    }
}
