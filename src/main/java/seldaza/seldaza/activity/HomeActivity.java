/*
 * Hosts the main screen: a toolbar with a cart badge, a navigation drawer, and a content frame
 * whose fragment is swapped through Utilities.changeHomeFragment. onCreate reads the cart count
 * from the cart database, shows HomeFragment with the launch flag, and chooses which drawer items
 * to show from the stored login user id. Drawer choices, the cart icon and the back key each lead
 * to another fragment or to LoginSignupActivity. Actions that need a login go through callforalert
 * when the id is empty. Signing out clears the local tables and restarts this activity, so
 * onCreate rebuilds the drawer for the logged-out state.
 */
package seldaza.seldaza.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import seldaza.seldaza.Fragments.Aboutus_Fragment;
import seldaza.seldaza.Fragments.CartFragment;
import seldaza.seldaza.Fragments.Contact_usFragment;
import seldaza.seldaza.Fragments.DealListFragment;
import seldaza.seldaza.Fragments.DeliveryLocationListFragment;
import seldaza.seldaza.Fragments.DeliveryOption_Fragment;
import seldaza.seldaza.Fragments.EditProfile_Fragment;
import seldaza.seldaza.Fragments.Faq_Fragment;
import seldaza.seldaza.Fragments.HomeFragment;
import seldaza.seldaza.Fragments.InfoFragment;
import seldaza.seldaza.Fragments.ItemListFragment;
import seldaza.seldaza.Fragments.MyOrdersFragment;
import seldaza.seldaza.Fragments.OrderPaymentFragment;
import seldaza.seldaza.Fragments.OrderPlaceAfterOnlinePay_Fragment;
import seldaza.seldaza.Fragments.ProfileFragment;
import seldaza.seldaza.Fragments.ReferAndEarn_Fragment;
import seldaza.seldaza.R;
import seldaza.seldaza.Utilities.AppUtils;
import seldaza.seldaza.Utilities.Utilities;
import seldaza.seldaza.database.DataBaseHelperFor_Address;
import seldaza.seldaza.database.DataBaseHelperFor_Cart;
import seldaza.seldaza.database.DataBaseHelperFor_ProfileView;
import seldaza.seldaza.models.CartReturnModel;

import java.util.ArrayList;

public class HomeActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Static, so all instances share one reference, and each onCreate overwrites it.
     */
    public static Toolbar toolbar;
    public static NavigationView navigationView;
    ImageView imgcart;
    TextView txt_cartcount;
    /**
     * Login user id read once in onCreate, where an empty string means logged out; the My Orders
     * check tests this copy, so a login change only shows after the activity is recreated.
     */
    String  userid = "";
    AppUtils utils;
    ArrayList<CartReturnModel> cartReturnModels = null;
    DrawerLayout drawer;
    Bundle bun;
    /**
     * Launch flag forwarded to HomeFragment under key S; it stays O when the intent has no extras,
     * as when this activity restarts itself.
     */
    String flag = "O";
    ImageView nav_drwwer;
    /**
     * count and val both hold the cart item count read in onCreate.
     */
    int count;
    String total_count;
    int val = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        bun = getIntent().getExtras();

        // With extras present the flag takes the S extra, which is null if that key is absent;
        // SplashActivity always supplies S with the value S.
        if (bun !=null)
        {
           flag = bun.getString("S");
        }

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        imgcart = (ImageView) findViewById(R.id.imgv_cart);
        txt_cartcount = (TextView) findViewById(R.id.txt_cartcount);

        utils = new AppUtils(HomeActivity.this);

        // The badge shows the stored cart count as text, so 3 stored items show 3; in this class
        // it is only changed again when an empty cart resets it to 0.
        val = DataBaseHelperFor_Cart.getcartcount(HomeActivity.this);
        count = val;

        String s = String.valueOf(count);
        txt_cartcount.setText(s);


        // HomeFragment gets the flag through its arguments, which are set before the fragment is
        // handed to the fragment swap.
        HomeFragment fragment = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("S", flag);
        fragment.setArguments(bundle);
        Utilities.getInstance(HomeActivity.this).changeHomeFragment(fragment, "HomeFragment", HomeActivity.this);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        // The default hamburger indicator is turned off and a custom icon is shown instead; with
        // the indicator disabled the toggle calls the navigation click listener set below, which
        // opens the drawer.
        toggle.setDrawerIndicatorEnabled(false);
        toggle.setHomeAsUpIndicator(R.mipmap.nav_dr);

        navigationView = (NavigationView) findViewById(R.id.nav_view);

        userid = utils.getLoginuserid();

        // Logged out shows only Login; logged in hides Login and shows Logout and Profile.
        if (userid.equals("")) {

            navigationView.getMenu().findItem(R.id.nav_login).setVisible(true);
            navigationView.getMenu().findItem(R.id.nav_logout).setVisible(false);
            navigationView.getMenu().findItem(R.id.nav_profile).setVisible(false);

        } else {

            navigationView.getMenu().findItem(R.id.nav_login).setVisible(false);
            navigationView.getMenu().findItem(R.id.nav_logout).setVisible(true);
            navigationView.getMenu().findItem(R.id.nav_profile).setVisible(true);


        }
        navigationView.setNavigationItemSelectedListener(this);

        toggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.openDrawer(Gravity.START);
            }
        });



        imgcart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The id is read fresh here, unlike the userid field, so a login made since
                // onCreate is seen.
                if (utils.getLoginuserid().equals("")){
                    callforalert("You need to login to perform the action");
                }
                else {

                    cartReturnModels = DataBaseHelperFor_Cart.getcartitems(HomeActivity.this);

                    // The cart opens only when the database returns at least one item; a null or
                    // empty list shows a toast and sets the badge to 0 so it matches the database.
                    if(cartReturnModels!=null && cartReturnModels.size()>0)
                    {

                        CartFragment fragment_cart = new CartFragment();
                        Utilities.getInstance(HomeActivity.this).changeHomeFragment(fragment_cart, "CartFragment", HomeActivity.this);


                    }

                    else
                    {
                        Toast.makeText(getApplicationContext(), "Cart is empty", Toast.LENGTH_LONG).show();
                        txt_cartcount.setText("0");
                    }

                }
            }
        });
    }

    @Override
    public void onBackPressed() {

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frame_home);

        // An open drawer is closed first and the key goes no further.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else if (!(fragment instanceof ItemListFragment) && !(fragment instanceof DealListFragment) && !(fragment instanceof CartFragment) && !(fragment instanceof ReferAndEarn_Fragment) && !(fragment instanceof ProfileFragment) && !(fragment instanceof Aboutus_Fragment) && !(fragment instanceof Faq_Fragment) && !(fragment instanceof MyOrdersFragment) && !(fragment instanceof Contact_usFragment) && !(fragment instanceof InfoFragment) && !(fragment instanceof DeliveryLocationListFragment)) {

            // Reached only for fragments outside the list above: payment and order-placement
            // screens and delivery options return to the cart, profile editing returns to the
            // profile, the home fragment asks to exit, and anything else gets the default back
            // handling.
            if ((fragment instanceof OrderPaymentFragment) || (fragment instanceof OrderPlaceAfterOnlinePay_Fragment)) {

                CartFragment fragment_cart = new CartFragment();
                Utilities.getInstance(HomeActivity.this).changeHomeFragment(fragment_cart, "CartFragment", HomeActivity.this);
            } else if (fragment instanceof DeliveryOption_Fragment) {

                CartFragment fragment_cart = new CartFragment();
                Utilities.getInstance(HomeActivity.this).changeHomeFragment(fragment_cart, "CartFragment", HomeActivity.this);
            } else if (fragment instanceof EditProfile_Fragment) {

                ProfileFragment fragment_profile = new ProfileFragment();
                Utilities.getInstance(HomeActivity.this).changeHomeFragment(fragment_profile, "ProfileFragment", HomeActivity.this);

            } else if (fragment instanceof HomeFragment) {
                callmethodforexitapp();
            } else {

                super.onBackPressed();
            }
        } else {

            // Any fragment in the list restarts this activity with no extras, so flag falls back
            // to O and the drawer and badge are rebuilt; for example, back from CartFragment lands
            // on a fresh HomeFragment.
            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Confirms leaving the app; Yes empties the cart table, sends the task to the background and
     * kills this process, so the cart does not carry over to the next start, while No only
     * dismisses.
     */
    private void callmethodforexitapp() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this);
        // Not cancelable, so the dialog closes only through its two buttons.
        builder.setMessage("Do you want to exit the app?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                DataBaseHelperFor_Cart.deleteallfromcart(HomeActivity.this);
                moveTaskToBack(true);
                Process.killProcess(Process.myPid());
                finish();
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Home has no action of its own; choosing it only closes the drawer below.
        if (id == R.id.nav_home) {

        }

        else if (id == R.id.nav_refe) {

            ReferAndEarn_Fragment fragment_referAndEarn = new ReferAndEarn_Fragment();
            Utilities.getInstance(HomeActivity.this).changeHomeFragment(fragment_referAndEarn, "ReferAndEarn_Fragment", HomeActivity.this);

        }

        else if (id == R.id.nav_myorders) {

            // Tests the userid field captured in onCreate, not the stored value.
            if (userid.equals("")) {
                callforalert("You need to login to perform this action");
            }

            else {
                MyOrdersFragment fragment_my_orders = new MyOrdersFragment();
                Utilities.getInstance(HomeActivity.this).changeHomeFragment(fragment_my_orders, "MyOrdersFragment", HomeActivity.this);

            }
        }
        else if (id == R.id.nav_aboutus) {

            Aboutus_Fragment fragment_aboutus = new Aboutus_Fragment();
            Utilities.getInstance(HomeActivity.this).changeHomeFragment(fragment_aboutus, "Aboutus_Fragment", HomeActivity.this);


        }

        else if (id == R.id.nav_delivloca) {

            DeliveryLocationListFragment fragment_delivLoca = new DeliveryLocationListFragment();
            Utilities.getInstance(HomeActivity.this).changeHomeFragment(fragment_delivLoca, "DeliveryLocationListFragment", HomeActivity.this);

        }

        else if (id == R.id.nav_contactus) {

            Contact_usFragment fragment_contact_us = new Contact_usFragment();
            Utilities.getInstance(HomeActivity.this).changeHomeFragment(fragment_contact_us, "Contact_usFragment", HomeActivity.this);
        }
        else if (id == R.id.nav_info) {

            InfoFragment fragment_info = new InfoFragment();
            Utilities.getInstance(HomeActivity.this).changeHomeFragment(fragment_info, "InfoFragment", HomeActivity.this);

        } else  if (id == R.id.nav_logout) {

            signoutClicked();

        }
        else  if (id == R.id.nav_login) {

            // Login replaces this activity; the back key on the login screen returns by starting a
            // new HomeActivity.
            Intent intent = new Intent(HomeActivity.this, LoginSignupActivity.class);
            startActivity(intent);
            finish();
        }

        else  if (id == R.id.nav_profile) {

            ProfileFragment fragment_profile = new ProfileFragment();
            Utilities.getInstance(HomeActivity.this).changeHomeFragment(fragment_profile, "ProfileFragment", HomeActivity.this);

        } else if (id == R.id.nav_shareapp) {

            // Shares a plain-text recommendation through the system chooser; any exception thrown
            // while building or starting it is ignored.
            try {
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_SUBJECT, "Grill Street  App-Android Apps on Google Play" + "\n\n");
                i.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application" + "\n\n" + "https://play.google.com/store/apps/details?id=seldaza.seldaza" + "\n\n");
                startActivity(Intent.createChooser(i, "choose one"));
            } catch (Exception e) {
            }

        }

        else if (id == R.id.nav_faq) {

            Faq_Fragment fragment_faq = new Faq_Fragment();
            Utilities.getInstance(HomeActivity.this).changeHomeFragment(fragment_faq, "Faq_Fragment", HomeActivity.this);

        }

        // Looks up the drawer again instead of using the field; both refer to the same layout
        // view.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);

        // Returning true marks the tapped item as selected, whichever branch ran.
        return true;
    }

    /**
     * The button roles are crossed: the positive button is labelled No and only dismisses, while
     * the negative button labelled Yes performs the sign-out.
     */
    public void signoutClicked() {

        AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this);
        builder.setMessage("Do you want to signout?").setCancelable(false).setPositiveButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        }).setNegativeButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {


                // Sign-out empties the local cart, profile and address tables, then blanks the
                // stored user id and flag.
                DataBaseHelperFor_Cart.deleteallfromcart(HomeActivity.this);
                DataBaseHelperFor_ProfileView.deleteallprofile(HomeActivity.this);
                DataBaseHelperFor_Address.deletealladdress(HomeActivity.this);

                dialog.cancel();

                utils.setLoginuserid("");
                utils.setFlag("");

                Toast.makeText(HomeActivity.this, "Successfuly sign out", Toast.LENGTH_SHORT).show();
                // Restarting this activity lets onCreate read the empty id and show Login instead
                // of Logout and Profile.
                Intent intent = new Intent(HomeActivity.this, HomeActivity.class);
                startActivity(intent);
                finish();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();

    }


    /**
     * Login prompt for actions that need an account: Ok dismisses, opens LoginSignupActivity and
     * finishes this one, while Cancel only dismisses.
     */
    private void callforalert(String msg) {

        AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this);
        builder.setMessage(msg).setCancelable(false);

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                Intent intent = new Intent(HomeActivity.this, LoginSignupActivity.class);
                startActivity(intent);
                finish();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }
}
