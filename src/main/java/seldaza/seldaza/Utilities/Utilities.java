/*
 * Groups screen helpers around one lazily created instance and a static Context that getInstance
 * overwrites on each call. isNetAvailable, errornetwork, errorforother, toastOnMainThread and the
 * static getcustomerid read that Context, so getInstance must run with a live Context first.
 * Fragment swaps replace frame_home or frame_loginsignup and push the change onto the back stack.
 * The cart entry point checks the AppUtils login id, then the DataBaseHelperFor_Cart count, and
 * shows a login dialog, the CartFragment or a toast.
 */
package seldaza.seldaza.Utilities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import seldaza.seldaza.Fragments.CartFragment;
import seldaza.seldaza.Fragments.HomeFragment;
import seldaza.seldaza.R;
import seldaza.seldaza.activity.HomeActivity;
import seldaza.seldaza.activity.LoginSignupActivity;
import seldaza.seldaza.database.DataBaseHelperFor_Cart;

import java.io.File;
import java.io.FileInputStream;

public class Utilities {
    /**
     * Static, so the last Context given to getInstance applies to every holder of the shared
     * instance.
     */
    private static Context mContext;
    private static Utilities mUtilities;

    public static int admin_id = 5;
    public static String customerid = "115";
    public static String money = "Dhs ";
    public static int appuserversion = 1;
    public static String med_url = "http://www.apps.example/clinic/medicaldp/";

    public static String PREFS_LOGIN_STATUS = "LOGIN";

    public Utilities() {
    }

    public static Utilities getInstance(Context context) {
        mContext = context;
        if (mUtilities == null) {
            mUtilities = new Utilities();
            return mUtilities;
        }
        return mUtilities;

    }

    /**
     * Reads "Customerid" from the "LOGIN" file, "" if absent, not the static customerid field;
     * needs getInstance to have run.
     */
    public static String getcustomerid() {
        SharedPreferences settings = mContext.getSharedPreferences(PREFS_LOGIN_STATUS, Context.MODE_PRIVATE);
        return settings.getString("Customerid", "");
    }


    public static void showSnackbar(String message, Activity context) {
    }

    /**
     * Sizes a ListView to the full height of its rows by measuring every adapter view and adding
     * the dividers; does nothing without an adapter.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return;
        }
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        int totalHeight = 0;
        View view = null;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // The previous row's view is passed as convertView, so an adapter that reuses it
            // measures every row on one view object.
            view = listAdapter.getView(i, view, listView);
            if (i == 0) {
                view.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            totalHeight += view.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows: 3 rows of 50 px with a 2 px divider give 150 + 2 × 2 =
        // 154 px.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    /**
     * Replaces frame_home's fragment and records the swap on the back stack under tag, so Back
     * returns to the previous one; commit() runs asynchronously. A null fragment is only logged.
     */
    public void changeHomeFragment(Fragment fragment, String tag, FragmentActivity activity) {
        if (fragment != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction().addToBackStack(tag);
            transaction.replace(R.id.frame_home, fragment, tag).commit();
        } else {
            Log.e("FragmenttChild", "Error in creating fragment");
        }
    }

    public void changeloginsignupFragment(Fragment fragment, String tag, FragmentActivity activity) {
        if (fragment != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction().addToBackStack(tag);
            transaction.replace(R.id.frame_loginsignup, fragment, tag).commit();
        } else {
            Log.e("FragmenttChild", "Error in creating fragment");
        }
    }

    /**
     * Returns a directory path with a trailing slash on external storage; nothing is created on
     * disk.
     */
    public static String getTempFile() {
        String path = Environment.getExternalStorageDirectory().getPath()
                + "/Androidhub4you/";
        return path;
    }

    /**
     * Returns null when the directory still does not exist, and the File object for an already
     * existing file because createNewFile then just returns false.
     */
    public static File createFileInSDCard(String dirPath, String fileName) {
        File newFile = null;
        File dir = new File(dirPath);

        try {
            // Make sure the directory exists.
            if (!dir.exists() && dir.mkdirs()) {
                System.out.println("Directory created");
            } else {
                System.out.println("Directory is not created");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (dir.exists()) {
                newFile = new File(dir, fileName);
                newFile.createNewFile();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return newFile;
    }

    /**
     * Decodes an image file downscaled by a power of two so its longer side lands near 400 px;
     * returns null on any failure.
     */
    public static Bitmap decodeFile(File file) {

        int size = 400;
        Bitmap inPreSizeBitmap = null;

        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // First pass reads only the width and height, so no pixels are allocated for a large
            // image.
            options.inJustDecodeBounds = true;
            FileInputStream fis = new FileInputStream(file);
            BitmapFactory.decodeStream(fis, null, options);
            fis.close();

            // Power-of-two sample size that brings the larger side close to the target size
            int sampleSize = 1;
            if (options.outHeight > size || options.outWidth > size) {
                // Rounds log base 0.5 of the ratio: 1600 × 1200 gives ratio 0.25, exponent 2,
                // sample 4, so 400 × 300 px; a 1000 px side gives ratio 0.4, exponent 1.32 rounded
                // to 1, sample 2.
                double ratio = size / (double) Math.max(options.outHeight, options.outWidth);
                sampleSize = (int) Math.pow(2d, (int) Math.round(Math.log(ratio)
                        / Math.log(0.5d)));
            }

            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inSampleSize = sampleSize;
            fis = new FileInputStream(file);
            inPreSizeBitmap = BitmapFactory.decodeStream(fis, null, o);
            fis.close();
        } catch (Exception e) {

        }
        return inPreSizeBitmap;
    }


    /**
     * Shows the static HomeActivity toolbar and navigation view only while HomeFragment is the
     * fragment in frame_home and hides them otherwise; both fields must already be set.
     */
    public static void setVisibilitiesForToolbar(FragmentActivity activity) {
        if (activity.getSupportFragmentManager().findFragmentById(R.id.frame_home) instanceof HomeFragment) {

            HomeActivity.toolbar.setVisibility(View.VISIBLE);
            HomeActivity.navigationView.setVisibility(View.VISIBLE);

        } else {

            HomeActivity.toolbar.setVisibility(View.GONE);
            HomeActivity.navigationView.setVisibility(View.GONE);
        }
    }

    /**
     * True only when Wi-Fi or mobile data is connected; any exception, such as a null NetworkInfo
     * or null mContext, gives false.
     */
    public Boolean isNetAvailable() {
        try {
            ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if (wifiNetwork.isConnected() || mobileNetwork.isConnected()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * The builder uses mContext, which must be an Activity for the dialog window to show; the
     * dialog cannot be dismissed except by OK.
     */
    public void errornetwork() {
        AlertDialog.Builder a_builder = new AlertDialog.Builder(mContext);
        a_builder.setCancelable(false);
        a_builder.setMessage("Error in Network connection");
        a_builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = a_builder.create();
        alert.show();
    }

    /**
     * Shows a long toast from any thread. A toast can only be built on the main thread, so the
     * background tasks hand theirs over to it.
     */
    public void toastOnMainThread(final String message) {
        // Captured now, so a later getInstance call with another Context does not change where
        // this toast is shown.
        final Context context = mContext;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    public void errorforother(String error) {
        AlertDialog.Builder a_builder = new AlertDialog.Builder(mContext);
        a_builder.setCancelable(false);
        a_builder.setMessage(error);
        a_builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = a_builder.create();
        alert.show();
    }

    /**
     * The header's cart icon on the screens added later: asks a logged-out user to log in, opens
     * the cart when it holds items, and says so when it is empty.
     */
    public void callfunctionforcart(final FragmentActivity activity) {
        // An empty stored login id means logged out; AppUtils reads the "settings" file.
        if (new AppUtils(activity).getLoginuserid().equals("")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("You need to login to perform the action").setCancelable(false);
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    // The current activity is finished after starting login, so Back does not
                    // return to it.
                    activity.startActivity(new Intent(activity, LoginSignupActivity.class));
                    activity.finish();
                }
            });
            builder.create().show();
        } else if (DataBaseHelperFor_Cart.getcartcount(activity) > 0) {
            changeHomeFragment(new CartFragment(), "CartFragment", activity);
        } else {
            Toast.makeText(activity, "Cart is empty", Toast.LENGTH_LONG).show();
        }
    }
}
