/*
 * Shows the items of one category in a list, either rebuilt from arrays passed in the fragment
 * arguments or fetched from the server by the GetSubItems task. The task sends categid and
 * subcategid to WebServices.categoryitemlist on a background thread and parses the reply with
 * Parser. Its onPostExecute then copies Parser's parallel arrays into this fragment's fields, and
 * initializedata builds the ItemListAdapter from them. Choosing a subcategory in the dialog
 * changes subcategid and runs a new task, so these fields are state shared by the dialog, the task
 * and the adapter. The cart icon opens the cart only for a signed-in user whose local cart has
 * items.
 */
package seldaza.seldaza.Fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import seldaza.seldaza.Parser.Parser;
import seldaza.seldaza.R;
import seldaza.seldaza.Utilities.AppUtils;
import seldaza.seldaza.Utilities.Utilities;
import seldaza.seldaza.activity.HomeActivity;
import seldaza.seldaza.activity.LoginSignupActivity;
import seldaza.seldaza.adapter.ItemListAdapter;
import seldaza.seldaza.connection.NetworkInformation;
import seldaza.seldaza.connection.WebServices;
import seldaza.seldaza.database.DataBaseHelperFor_Cart;
import seldaza.seldaza.models.CartReturnModel;

import java.util.ArrayList;

/*****************************************************************************************
 * Name              : ItemList Fragment
 * Description       : to get the item list of a category from server
 ******************************************************************************************/

public class ItemListFragment extends Fragment {

    ImageView back,cart,search;
    /**
     * subcategid starts as "0", and the first server request sends that value unless the arguments
     * replace it.
     */
    String categid,subcategid="0",selectedname;
    /**
     * Parallel arrays: index i in each item array describes the same item. itemimgdesc is filled
     * from the arguments and itemimagedesc from the server reply.
     */
    String[] itemid,itemname,itemimage,itemdesc,itembaseunit,itemfactor,itemcuttype,subcategyid,subcategyname,itemimgdesc,itemimagedesc;
    double [] itemprice,iteminquant;
    GetSubItems getSubItems;
    ProgressDialog pDialog;
    /**
     * These fields are static, so every instance of this fragment shares them. doInBackground
     * writes them on a worker thread and onPostExecute reads parserResp on the main thread.
     */
    static String response,parserResp = "";
    LinearLayout layout_txt;
    TextView txt_head,txt_selectcategory,txt_cartcount;
    ListView itemlist;
    ItemListAdapter itemListAdapter=null;
    ArrayList<CartReturnModel> cartReturnModels=null;
    String categoryname="";
    AppUtils utils;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.itemlist_fragment, container, false);

        //initialize Shared Preference
        Utilities.setVisibilitiesForToolbar(getActivity());
        utils=new AppUtils(getActivity());

        // Views must be bound before the arguments are read, because both branches below write to
        // txt_head.
        initViews(view);

        // With no arguments, nothing is loaded: no header is set and no request is made, and only
        // the listeners are attached.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            categid=bundle.getString("categoryid");
            subcategyid =bundle.getStringArray("subcatidarry");
            categoryname=bundle.getString("categoryname");
            // When the arguments carry a subcategory id array, every item array is restored from
            // them and no server call is made. Otherwise the list is fetched with the default
            // subcategid.
            if (subcategyid!=null && subcategid.length()>0)
            {
                subcategid=bundle.getString("selectedcatid");
                subcategyname=bundle.getStringArray("arrysubcategname");
                itemid=bundle.getStringArray("itemarryid");
                itemname=bundle.getStringArray("itemarryname");
                itemimage=bundle.getStringArray("itemarryimg");
                itemdesc=bundle.getStringArray("itemarrydesc");
                itembaseunit=bundle.getStringArray("itemarrybase");
                itemfactor=bundle.getStringArray("itemarryfactor");
                iteminquant=bundle.getDoubleArray("itemarryinquant");
                itemprice=bundle.getDoubleArray("itemarrypri");
                itemcuttype=bundle.getStringArray("itemarrycuty");
                selectedname=bundle.getString("subcategname");
                itemimgdesc=bundle.getStringArray("itemimgdesarry");
                txt_head.setText(categoryname);
                // Rebuilds the list straight from the restored arrays; initializedataback also
                // puts selectedname on the subcategory label.
                initializedataback(subcategyid,subcategyname,itemid,itemname,itemimage,itemdesc,itembaseunit,itemfactor,iteminquant,itemprice,itemcuttype,
                        selectedname,itemimgdesc);

            }

            else{
                txt_head.setText(categoryname);
                // First load for this category; the response fills the subcategory arrays that the
                // selection dialog needs later.
                callmethodforwebservice();
            }


        }
       initLiseners();

        return  view;
    }

    //************************Fetch the items from server************************//
    public void callmethodforwebservice()
    {
        // Connectivity is checked here before a task is created, and doInBackground checks it
        // again on the worker thread.
        if (Utilities.getInstance(getActivity()).isNetAvailable()) {
            getSubItems=new GetSubItems();
            // The "" argument is ignored; doInBackground reads categid and subcategid from the
            // fields.
            getSubItems.execute("");
        } else {
            Utilities.getInstance(getActivity()).errornetwork();
        }
    }

    private void initLiseners() {
        txt_selectcategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog lists subcategyname, so it shows entries only after the arrays have
                // been restored or fetched.
                calldialogforcategory();

            }
        });
        //************************Cart listener for going cart screen************************//
        cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callfunctionforcart();

            }
        });
        //************************Back press to go to home activity************************//
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a new HomeActivity rather than popping this fragment off the back stack.
                Intent in=new Intent(getActivity(), HomeActivity.class);
                startActivity(in);
            }
        });
    }

    //************************Validation for user whether he login or not************************//
    private void callfunctionforcart() {

        // An empty stored user id is treated as signed out, so the user is asked to log in before
        // the cart can open.
        if (utils.getLoginuserid().equals("")){
            String message = "You need to login to perform the action";
            callforalert(message);
        }
        else
        {
            // The cart contents come from the local database, not from the server.
            cartReturnModels= DataBaseHelperFor_Cart.getcartitems(getActivity());
                if (cartReturnModels!=null && cartReturnModels.size()>0){
                    CartFragment cartFragment= new CartFragment();
                    // The cart replaces this fragment only when the stored cart has at least one
                    // row. A null or empty result shows a toast instead.
                    Utilities.getInstance(getActivity()).changeHomeFragment(cartFragment, "CartFragment", getActivity());
                }
                else
                {
                    Toast.makeText(getActivity(),"Cart is empty",Toast.LENGTH_LONG).show();
                }

        }
    }

    //************************Alert Dialog asking the user to login************************//
    private void callforalert(String message) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Not cancelable, so the dialog closes only through its two buttons.
        builder.setMessage(message).setCancelable(false);
        builder.setNegativeButton(
                "Cancel",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();

                    }
                });
        builder.setPositiveButton(
                "Ok",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                        Intent intent = new Intent(getActivity(), LoginSignupActivity.class);
                        startActivity(intent);
                        // The current activity is finished after the login screen starts, so Back
                        // from the login screen does not return here.
                        getActivity().finish();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();

    }

    private void initViews(View view) {
        txt_selectcategory=(TextView)view.findViewById(R.id.txt_subcategoryselection);
        itemlist=(ListView)view.findViewById(R.id.itemlist);
        back=(ImageView) view.findViewById(R.id.edit_arrow_back);
        back.setVisibility(View.VISIBLE);
        cart=(ImageView)view.findViewById(R.id.imgv_cart);
        search=(ImageView)view.findViewById(R.id.imgv_search);
        search.setVisibility(View.GONE);
        txt_head=(TextView)view.findViewById(R.id.txt_headd);
        txt_cartcount=(TextView)view.findViewById(R.id.txt_cartcount);
        // The cart badge is read once, when the views are created; nothing in this fragment
        // refreshes it later.
        String count = String.valueOf(DataBaseHelperFor_Cart.getcartcount(getActivity()));
        txt_cartcount.setText(count);
    }

    //************************Initialize item list************************//
    private void initializedata(String[] subcategyid, String[] subcategyname, String[] itemid, String[] itemname, String[] itemimage,
                                String[] itemdesc, String[] itembaseunit, String[] itemfactor, double[] iteminquant, double[] itemprice, String[] itemcuttype, String[] itemimgdesc) {
        // The adapter gets whatever the label shows at this moment, which after a dialog choice is
        // the chosen subcategory name.
        String sel_name=txt_selectcategory.getText().toString().trim();
        itemListAdapter= new ItemListAdapter(getActivity(),itemid,itemname,itemimage,itemdesc,itembaseunit,itemfactor,iteminquant,itemprice,itemcuttype,subcategyid,subcategyname,categid,subcategid,sel_name,itemimgdesc,categoryname);
        itemlist.setAdapter(itemListAdapter);
        Utilities.setListViewHeightBasedOnChildren(itemlist);
    }
    //************************Initialize item list from passed arguments************************//
    private void initializedataback(String[] subcategyid, String[] subcategyname, String[] itemid, String[] itemname, String[] itemimage,
                                String[] itemdesc, String[] itembaseunit, String[] itemfactor, double[] iteminquant, double[] itemprice, String[] itemcuttype,
                                    String subcatname,String[] itemimgdesc) {
        // The label is set first, so sel_name below is subcatname with its whitespace trimmed.
        txt_selectcategory.setText(subcatname);
        String sel_name=txt_selectcategory.getText().toString().trim();
        itemListAdapter= new ItemListAdapter(getActivity(),itemid,itemname,itemimage,itemdesc,itembaseunit,itemfactor,iteminquant,itemprice,itemcuttype,subcategyid,subcategyname,categid,subcategid,sel_name,itemimgdesc,categoryname);
        itemlist.setAdapter(itemListAdapter);
        Utilities.setListViewHeightBasedOnChildren(itemlist);
    }
    //************************Dialog for category list************************//

    private void calldialogforcategory() {

        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        alert.setTitle("Select Category");
        alert.setItems(subcategyname, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Depends on subcategyid and subcategyname being parallel. For example, picking
                // the second entry sets subcategid to subcategyid[1] and the label to
                // subcategyname[1].
                subcategid=subcategyid[which];
                String selectText = subcategyname[which];
                txt_selectcategory.setText(selectText);
                // A fresh task is created because an AsyncTask instance can be executed only once.
                getSubItems=new GetSubItems();
                getSubItems.execute("");
            }
        });
        alert.show();
    }

    //************************ assign values to the items************************//
    private class GetSubItems extends AsyncTask<String,Void,String> {
        @Override
        protected void onPreExecute() {
            // The dialog is created on each run and kept in a field so onPostExecute can dismiss
            // it.
            pDialog =new ProgressDialog(getActivity());
            pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    android.graphics.Color.TRANSPARENT));
            pDialog.setIndeterminate(true);
            // Cancelable, so the user can close the spinner while the request continues in the
            // background.
            pDialog.setCancelable(true);
            pDialog.show();
            // The content view is set after show(), so the custom my_progress layout replaces the
            // default progress layout that show() has already built.
            pDialog.setContentView(R.layout.my_progress);
            super.onPreExecute();
        }
        @Override
        protected String doInBackground(String... params) {
            try {
                // The result is reset first, so a missing connection or an empty reply leaves ""
                // and sends onPostExecute to the error branch.
                parserResp = "";
                //Here NetworkInformation.isNetworkAvailable() is a static boolean method to check the internet connectivity
                if (NetworkInformation.isNetworkAvailable(getActivity())) {
                    //This method fetches the item list of the selected category
                    response = WebServices.categoryitemlist(categid, subcategid);
                    System.out.println("responsee dep===" + response);
                    // A null or empty response is never parsed.
                    if (response != null && response.length() > 0) {
                        //This method is use to parsing the reponse
                        parserResp = Parser.parsesubcategory(response);
                    }
                } else {
                    //This toast msg is for when there is no internet connectivity
                    Utilities.getInstance(getActivity()).toastOnMainThread("No Internet Connectivity");
                }
            } catch (Exception ex) {
                // Exceptions are only printed. The task returns whatever parserResp held, which is
                // "" if the failure came before parsing.
                ex.printStackTrace();
            }
            return parserResp;
        }
        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }
        @Override
        protected void onPostExecute(String s) {
            // If the fragment is no longer attached to an activity, no dialog or list work is
            // done.
            if (getActivity() == null) {
                return;
            }

            // The static parserResp is read here rather than the parameter s; both hold the same
            // value returned by doInBackground. "1" is the success code.
            if (parserResp.equals("1"))
            {

                pDialog.dismiss();
                // The subcategory arrays are replaced on each successful fetch, so the selection
                // dialog always lists what the server returned last.
                subcategyid =Parser.getSubcateg_id();
                subcategyname=Parser.getSubcateg_name();
                itemid=Parser.getItem_id();
                itemname=Parser.getItem_name();
                itemimage=Parser.getItem_image();
                itemimagedesc=Parser.getItem_imagedesc();
                itemdesc=Parser.getItem_desc();
                itembaseunit=Parser.getItem_baseunit();
                itemfactor=Parser.getItem_factor();
                iteminquant=Parser.getItem_minquantitypersale();
                itemprice=Parser.getItem_price();
                itemcuttype=Parser.getItem_iscuttype();
                // Rebuilds the list with the newly parsed arrays; the label keeps its current
                // text.
                initializedata(subcategyid,subcategyname,itemid,itemname,itemimage,itemdesc,itembaseunit,itemfactor,iteminquant,itemprice,itemcuttype,itemimagedesc);
            }
            else
            {
                pDialog .dismiss();
                // Any result other than "1" shows the message Parser holds for subcategory errors
                // in a dialog that only its Ok button can close.
                String offererror=Parser.getSubcategoryerror();
                final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(offererror).setCancelable(false);
                builder.setPositiveButton(
                        "Ok",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.cancel();
                            }
                        });
                final AlertDialog alert = builder.create();
                alert.show();
            }
            // A new instance is prepared because a finished AsyncTask cannot be executed again.
            getSubItems=new GetSubItems();
        }
    }

}
