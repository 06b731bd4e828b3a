/*
 * Shows the user's referral credits and lets them share an invitation to the app. On view creation
 * it sets up the toolbar, reads the logged-in user id from AppUtils and starts GetCredits.
 * GetCredits fetches the referral points off the main thread, then on the main thread either shows
 * the credit value or shows an error dialog. The refer button builds a plain-text share intent
 * whose referral code is the same user id behind a fixed prefix. The response and parserResp
 * fields are static, so every instance of this fragment shares them.
 */
package seldaza.seldaza.Fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import seldaza.seldaza.Parser.Parser;
import seldaza.seldaza.R;
import seldaza.seldaza.Utilities.AppUtils;
import seldaza.seldaza.Utilities.Utilities;
import seldaza.seldaza.activity.HomeActivity;
import seldaza.seldaza.connection.NetworkInformation;
import seldaza.seldaza.connection.WebServices;

public class ReferAndEarn_Fragment extends Fragment{
	ProgressDialog pDialog;
	TextView tooltile;
	TextView txt_head, txtv_head;
	LinearLayout layout_txt;
	Button btn_refer;
	String userid;
	GetCredits getCredits;
	ImageView back, cart, search;
	TextView txt_credits;
	LinearLayout terms;
	AppUtils utils;
	static String response;
	static String parserResp = "";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.referandearn_fragment, container,
				false);
		Utilities.setVisibilitiesForToolbar(getActivity());
		// utils must exist before initViews runs, because initViews reads the user id from it and
		// then starts the fetch.
		utils = new AppUtils(getActivity());
		initViews(rootView);
		initLiseners();
		return rootView;
	}
	private void initLiseners()
	{
		btn_refer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Any failure while building or starting the chooser is swallowed, so the tap
				// simply does nothing.
				try{
					Intent sendIntent = new Intent();
					sendIntent.setAction(Intent.ACTION_SEND);

					sendIntent.setType("text/plain");
					sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Grill Street App-Android Apps on Google Play"+'\n'+'\n');
					// The code is plain concatenation, so a user id of 42 gives a message ending
					// in EAT42.
					String referalcode="\nUse  referel code EAT"+userid;
					sendIntent.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application"+'\n'+'\n'+'\n'+"https://play.google.com/store/apps/details?id=seldaza.seldaza"+'\n'+'\n'+referalcode);
					startActivity(Intent.createChooser(sendIntent,"choose one"));
				}catch(Exception e){}
			}
		});
		//back button click
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent(getActivity(),HomeActivity.class);
				startActivity(in);
			}
		});
	}
	private void initViews(View rootView)
	{
		back = (ImageView)rootView.findViewById(R.id.edit_arrow_back);
		search = (ImageView)rootView.findViewById(R.id.imgv_search);
		cart = (ImageView)rootView.findViewById(R.id.imgv_cart);
		layout_txt = (LinearLayout)rootView.findViewById(R.id.layout_txtlayout);
		txt_head = (TextView)rootView.findViewById(R.id.txt_head);
		layout_txt.setVisibility(View.VISIBLE);
		back.setVisibility(View.VISIBLE);
		cart.setVisibility(View.GONE);
		search.setVisibility(View.GONE);
		txt_head.setText("Refer and Earn");
		btn_refer=(Button)rootView.findViewById(R.id.btn_refer);
		txt_credits = (TextView)rootView.findViewById(R.id.txt_creditvalue);
		userid = utils.getLoginuserid();
		getCredits = new GetCredits();
		// The task starts only after userid is read, so the request carries that id; the string
		// argument is ignored by doInBackground.
		getCredits.execute("");
	}
	private class GetCredits extends AsyncTask<String, Void, String>{
		@Override
		protected void onPreExecute() {
			pDialog = new ProgressDialog(getActivity());
			pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			pDialog.setIndeterminate(true);
			pDialog.setCancelable(true);
			pDialog.show();
			pDialog.setContentView(R.layout.my_progress);
			super.onPreExecute();
		}
		@Override
		protected String doInBackground(String... arg0) {
			try {
				// Resetting first means a missing network, an empty response or an exception
				// leaves "", which sends onPostExecute to the error dialog.
				parserResp = "";
				if (NetworkInformation.isNetworkAvailable(getActivity())) {
					response = WebServices.getreferpoints(userid);
					System.out.println("responsee dep===" + response);
					if (response != null && response.length() > 0) {
						parserResp = Parser.creditststus(response);
					}
				} else {
					// The toast is posted to the main thread; parserResp stays "", so the error
					// dialog from onPostExecute follows as well.
					Utilities.getInstance(getActivity()).toastOnMainThread("No Internet Connectivity");
					pDialog.dismiss();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return parserResp;
		}
		@Override
		protected void onProgressUpdate(Void... values) {
			super.onProgressUpdate(values);
		}
		@Override
		protected void onPostExecute(String result) {
			// If the fragment is no longer attached, no UI is touched.
			if (getActivity() == null) {
				return;
			}
			// "1" from Parser.creditststus means success, and the value or error text is then read
			// from Parser's getters, which that parse call fills.
			if(parserResp.equals("1")) {
				pDialog.dismiss();
				String creditvalue=Parser.getCreditvalue();
				txt_credits.setText(creditvalue);
			}
			else{
				pDialog.dismiss();
				String crediterror=Parser.getCrediterror();
				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
				builder.setMessage(crediterror)
						.setCancelable(false)
						.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, final int id) {
								dialog.cancel();
							}});
				AlertDialog alert = builder.create();
				alert.show();
			}
			// An AsyncTask instance can run only once, so a fresh one is kept for any later run;
			// it is not executed here.
			getCredits = new GetCredits();
		}
	}	
}
