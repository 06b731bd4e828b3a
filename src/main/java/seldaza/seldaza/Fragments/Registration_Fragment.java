/*
 * Registers a new user. On creation it fetches the country list if the network is up and keeps it
 * in static parallel arrays that the country picker reads. A register tap runs validateregister,
 * and only if no field fails does it execute the Registration task. That task Base64-encodes the
 * password, posts the form and, on success, stores the returned profile in AppUtils and the local
 * profile database before a dialog leads to HomeActivity. Both tasks write the same pDialog field
 * and the static response and parserResp fields, and each replaces its own task field with a fresh
 * instance when it finishes.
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
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import seldaza.seldaza.Parser.Base64;
import seldaza.seldaza.Parser.Parser;
import seldaza.seldaza.R;
import seldaza.seldaza.Utilities.AppUtils;
import seldaza.seldaza.Utilities.Utilities;
import seldaza.seldaza.activity.HomeActivity;
import seldaza.seldaza.connection.NetworkInformation;
import seldaza.seldaza.connection.WebServices;
import seldaza.seldaza.database.DataBaseHelperFor_ProfileView;
import seldaza.seldaza.models.Profile_Model;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Registration_Fragment extends Fragment{
	EditText edt_fname,edt_lname,edt_mobile,edt_email,edt_password,edt_confirmpassword;
	Button btn_register;
	ProgressDialog pDialog;
	ImageView back,cart,search;
	LinearLayout layout_txt;
	TextView txt_head,txt_countrycode;
	GetCountrycodes getCountrycodes;
	private Boolean neterror = false;
	String user_id;
	LinearLayout txt_login;
	String fname ,lname,mobile,email,password,confirmpass,country_code;
	AppUtils utils;
	Registration registration;
	/**
	 * countrycode, countryid and countryname are filled together by GetCountrycodes, and
	 * showcountry reads countrycode and countryname by the same index. Because they are static,
	 * they keep their values across fragment instances.
	 */
	static String [] countrycode;
	static String [] countryid ;
	static String [] countryname;
	/**
	 * Display labels for the picker, rebuilt from the two arrays on every open.
	 */
	static String [] newcountryaeey;
	static String response;
	static String parserResp = "";
	String[] reg_id,reg_name,reg_email,reg_mobile,reg_countrycode,reg_pass;
	Profile_Model profile_model;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.registrationfragment, container,
				false);
		initViews(rootView);
		utils = new AppUtils(getActivity());
		// One task instance is prepared up front; onPostExecute swaps in a new one after each run.
		registration=new Registration();
		if(Utilities.getInstance(getActivity()).isNetAvailable())
		{
			getCountrycodes=new GetCountrycodes();
			getCountrycodes.execute("");
		}else{
			// Without network the list is not fetched, so the picker shows only whatever the
			// static arrays held from an earlier fetch.
			Utilities.getInstance(getActivity()).errornetwork();
		}
		initLiseners();
		return rootView;
	}
	private void initLiseners()
	{
		txt_countrycode.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showcountry();
			}
		});
		//register button click
		btn_register.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// validateregister returns true when something failed, hence the negation. The
				// status check keeps a running task from being executed again, which AsyncTask
				// would reject with an exception.
				if(!validateregister() && registration.getStatus() != AsyncTask.Status.RUNNING){
				registration.execute();
				}
			}
		});
		//login button click
		txt_login.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LoginFragment ld = new LoginFragment();
				Utilities.getInstance(getActivity()).changeloginsignupFragment(ld, "LoginFragment", getActivity());
			}
		});
	}
	private void showcountry() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle("Select Country");
		// Labels are built only when both arrays exist and are non-empty. For a name of India and
		// a code of +91, the label is "India( +91)".
		if(countrycode!=null&&countryname!=null&&countrycode.length>0&&countryname.length>0){
			newcountryaeey = new String[countrycode.length];
			for (int m = 0; m < countrycode.length; m++) {
				String b = countryname[m];
				String t = countrycode[m];
				String a = b +"( "+ t +")";
				newcountryaeey[m] = a;
			}
		}
		builder.setItems(newcountryaeey, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The chosen row index maps back to countrycode, so only the code is shown, and
				// validateregister later reads it as country_code.
				String n = countrycode[which];
				txt_countrycode.setText(n);
			}
		});
		builder.show();
	}
	private void initViews(View rootView)
	{
		txt_countrycode =(TextView)rootView.findViewById(R.id.txt_countrycode);
		edt_fname =(EditText)rootView.findViewById(R.id.edt_fname);
		edt_lname =(EditText)rootView.findViewById(R.id.edt_lname);
		edt_mobile =(EditText)rootView.findViewById(R.id.edt_mobile);
		edt_email =(EditText)rootView.findViewById(R.id.edt_email);
		edt_password =(EditText)rootView.findViewById(R.id.edt_password);
		edt_confirmpassword =(EditText)rootView.findViewById(R.id.edt_confirmpassword);
		txt_login =(LinearLayout)rootView.findViewById(R.id.txt_login);
		btn_register =(Button)rootView.findViewById(R.id.btn_register);
		layout_txt=(LinearLayout)rootView.findViewById(R.id.layout_txtlayout);
		back = (ImageView)rootView.findViewById(R.id.edit_arrow_back);
		cart = (ImageView)rootView.findViewById(R.id.imgv_cart);
		search = (ImageView)rootView.findViewById(R.id.imgv_search);
		txt_head = (TextView)rootView.findViewById(R.id.txt_head);
		layout_txt.setVisibility(View.VISIBLE);
		back.setVisibility(View.GONE);
		cart.setVisibility(View.GONE);
		search.setVisibility(View.GONE);
		txt_head.setText("Registration");
	}
	/**
	 * Returns true when any check fails. Every check runs, so each bad field gets its error, and
	 * focusView ends on the last failing field in check order.
	 */
	private boolean validateregister() {
		fname=edt_fname.getText().toString().trim();
		// lname is not trimmed, so a last name of only spaces counts as non-empty.
		lname=edt_lname.getText().toString();
		mobile=edt_mobile.getText().toString().trim();
		email=edt_email.getText().toString().trim();
		password=edt_password.getText().toString().trim();
		confirmpass=edt_confirmpassword.getText().toString().trim();
		country_code=txt_countrycode.getText().toString().trim();
		String EMAIL_PATTERN = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
		Pattern pattern = Pattern.compile(EMAIL_PATTERN);
		Matcher matcher = pattern.matcher(email);

		boolean cancel = false;
		View focusView = null;
		if (TextUtils.isEmpty(fname)) {
			edt_fname.setError(getString(R.string.errorfname));
			focusView = edt_fname;
			cancel = true;
		}
		if (TextUtils.isEmpty(lname)) {
			edt_lname.setError(getString(R.string.errorlname));
			focusView = edt_lname;
			cancel = true;
		}
		if (TextUtils.isEmpty(mobile)) {
			edt_mobile.setError(getString(R.string.errormobile));
			focusView = edt_mobile;
			cancel = true;
		}
		// The mobile number must be exactly 10 characters, so 9 or 11 fails. An empty number fails
		// here too, and this message replaces the emptiness one on the same field.
		if ((mobile.length()>10)||(mobile.length()<10)) {
			edt_mobile.setError(getString(R.string.errormobilelen));
			focusView = edt_mobile;
			cancel = true;
		}
		if (TextUtils.isEmpty(email)) {
			edt_email.setError(getString(R.string.erroremail));
			focusView = edt_email;
			cancel = true;
		}
		// An empty email also fails the pattern, so this message overwrites the emptiness error
		// set just above.
		if (!matcher.matches()) {
			edt_email.setError(getString(R.string.erroremaillen));
			focusView = edt_email;
			cancel = true;
		}
		if (TextUtils.isEmpty(password)) {
			edt_password.setError(getString(R.string.errorpassword));
			focusView = edt_password;
			cancel = true;
		}
		if (TextUtils.isEmpty(confirmpass)) {
			edt_confirmpassword.setError(getString(R.string.errorpassword));
			focusView = edt_confirmpassword;
			cancel = true;
		}
		// Two empty passwords are equal, so in that case only the emptiness errors are shown.
		if (!password.equals(confirmpass)) {
			edt_confirmpassword.setError(getString(R.string.errorcpassword));
			focusView = edt_confirmpassword;
			cancel = true;
		}
		if (cancel) {
			// There was an error; don't attempt registration and focus the last form field with
			// an error.
			focusView.requestFocus();
		}
		return cancel;
	}

	private class Registration extends AsyncTask<String, Void, String>{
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
				// Reset so that no network, an empty response or an exception leaves "", which
				// routes onPostExecute to the error dialog.
				parserResp = "";
				if (NetworkInformation.isNetworkAvailable(getActivity())) {
					// Only the password is encoded, as UTF-8 bytes turned into Base64; the other
					// fields are sent as typed, using the values validateregister just stored.
					byte[] b1 = password.getBytes("UTF-8");
					String encodedpassword = Base64.encodeBytes(b1);
					response = WebServices.Register(fname,lname,email,encodedpassword,mobile,country_code);
					if (response != null && response.length() > 0) {
						parserResp = Parser.registerationRespose(response);
					}
				} else {
					// parserResp stays "", so after this toast onPostExecute also shows the
					// register error dialog.
					Utilities.getInstance(getActivity()).toastOnMainThread("No Internet Connectivity");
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
			if (getActivity() == null) {
				return;
			}
			// On "1" the Parser getters return arrays filled by registerationRespose, and only
			// element 0 of each is used for the session and the stored profile.
			if(parserResp.equals("1")) {
				pDialog.dismiss();
				reg_id=Parser.getReg_id();
				reg_name=Parser.getReg_name();
				reg_mobile=Parser.getReg_mobile();
				reg_email=Parser.getReg_email();
				reg_pass=Parser.getReg_pass();
				reg_countrycode=Parser.getReg_countrycode();
				utils.setLoginuserid(reg_id[0]);
				utils.setName(reg_name[0]);
				utils.setTelephone(reg_mobile[0]);
				utils.setEmail(reg_email[0]);
				utils.setPassword(reg_pass[0]);
				utils.setCountry(reg_countrycode[0]);
				utils.setFlag("0");
				Profile_Model model=new Profile_Model(reg_id[0],reg_name[0],reg_mobile[0],
						reg_email[0],reg_pass[0],reg_countrycode[0]);
				// The same six values are also written as a Profile_Model row into the local
				// profile database.
				DataBaseHelperFor_ProfileView.addproflie(getActivity(), model);
				utils.setLoginuserid(reg_id[0]);
				utils.setName(reg_name[0]);
				utils.setTelephone(reg_mobile[0]);
				utils.setEmail(reg_email[0]);
				utils.setPassword(reg_pass[0]);
				utils.setCountry(reg_countrycode[0]);
				utils.setFlag("0");
				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
				builder.setMessage("You have successfully registered!")
						.setCancelable(false)
						.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, final int id) {
								// Pressing OK clears the form before opening HomeActivity, so the
								// entered data is not left in the fields.
								edt_confirmpassword.setText("");
								edt_email.setText("");
								edt_fname.setText("");
								edt_lname.setText("");
								edt_mobile.setText("");
								edt_password.setText("");
								Intent intent = new Intent(getActivity(), HomeActivity.class);
								startActivity(intent);
								dialog.cancel();
							}});
				AlertDialog alert = builder.create();
				alert.show();
			}
			else{
				pDialog.dismiss();
				String register_error=Parser.getRegister_error();
				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
				builder.setMessage(register_error)
						.setCancelable(false)
						.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, final int id) {
								dialog.cancel();
							}});
				AlertDialog alert = builder.create();
				alert.show();
			}
			// A finished AsyncTask cannot be executed again, so a fresh instance lets the next
			// valid register tap start a new request.
			registration=new Registration();
		}
	}
	private class GetCountrycodes extends AsyncTask<String, Void, String>{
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
				parserResp = "";
				if (NetworkInformation.isNetworkAvailable(getActivity())) {
					response = WebServices.getcountrylist();
					System.out.println("responsee dep===" + response);
					if (response != null && response.length() > 0) {
						parserResp = Parser.countryRespose(response);
					}
				} else {
					// The picker keeps its previous static arrays, and onPostExecute shows the
					// country error dialog because parserResp is "".
					Utilities.getInstance(getActivity()).toastOnMainThread("No Internet Connectivity");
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
			if (getActivity() == null) {
				return;
			}
			if(parserResp.equals("1")) {
				pDialog.dismiss();
				// These replace the static arrays that showcountry reads, so the picker uses this
				// list from now on.
				countryid=Parser.getCountryid();
				countrycode=Parser.getCountrycode();
				countryname=Parser.getCountryname();
			}
			else{
				pDialog.dismiss();
				String subcategoryerror=Parser.getCountryerror();
				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
				builder.setMessage(subcategoryerror)
						.setCancelable(false)
						.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, final int id) {
								dialog.cancel();
							}});
				AlertDialog alert = builder.create();
				alert.show();
			}
			// The new instance is stored but not executed; only onCreateView starts a fetch.
			getCountrycodes=new GetCountrycodes();
		}
	}	
}
