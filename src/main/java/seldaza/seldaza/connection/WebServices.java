/*
 * Sends every request of the app to one remote form-based API and hands back the raw reply text.
 * Each public call method builds a fresh HttpClient with fixed timeouts (20 seconds, except 10 in
 * selectCountry and 50 in clinicList), then posts a UTF-8 form to one address. The form's "method"
 * field names the server operation, and in most calls a "parse" field carries a one-element JSON
 * array made by a matching JsonEncoding helper. The whole reply body is read, trimmed and returned
 * unparsed, or null. Methods returning str catch every Exception; those returning response catch
 * only IOException. Nothing synchronizes the two shared static fields, so callers should use each
 * return value rather than read the fields.
 */
package seldaza.seldaza.connection;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class WebServices {
    /**
     * Read from the seldaza.postURL system property once, when the class is initialized, falling
     * back to the built-in address; setting the property later has no effect. Every call method
     * posts to this one address and selects the server operation only through its "method" form
     * field. The form fields travel in the POST body, so nothing is appended after the trailing
     * "?" of the URL.
     */
    static String postURL = System.getProperty("seldaza.postURL", "https://www.service-host.example/rms/api/index.php?");
    /**
     * Shared by every method that returns response. It is set only after a reply has been read, and
     * a caught IOException clears it, so a failed call returns null and never an earlier reply.
     */
    static String response = null;
    /**
     * Shared scratch value for every method. Each method first stores its outgoing JSON text here.
     * The methods that return str then overwrite it with the reply. If one of those methods fails
     * after building its payload, it returns null, except Orderbooking, which returns that outgoing
     * JSON (its parser reads it as a refused booking). about() sends
     * the current value as its parse field, so its payload depends on which call ran last.
     */
    static String str;
    static String status;
    static String stat;

    private final static String pwd=null;

    // Order cancellation
    public static String orderCancelConfirm(String userid, String orderid, String reasonid) throws IllegalStateException,
            ClientProtocolException, IOException {
        // Asks the server to cancel one order: posts method=ordercancellation with parse holding
        // the three identifiers, and returns the trimmed reply, or null when the request fails
        // with an IOException. For userid "12", orderid "900" and reasonid "3" the parse value is
        // [{"userid":"12","orderid":"900","reasonid":"3"}], though JSONObject does not promise
        // that key order. The declared checked exceptions never escape because the body catches
        // IOException; only unchecked exceptions reach the caller.
        try {
            BasicHttpParams httpParameters = new BasicHttpParams();
            // Connection timeout in milliseconds: if no TCP connection is made within 20 seconds
            // the client throws an IOException subtype, which the catch below turns into a null
            // result.
            HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
            // Socket timeout in milliseconds: a server that stays silent for more than 20 seconds
            // between reads, including while the body is being read, ends the call the same way,
            // with null.
            HttpConnectionParams.setSoTimeout(httpParameters, 20000);
            // Disables Nagle's algorithm so the small form body is sent at once instead of waiting
            // to be coalesced with more data.
            HttpConnectionParams.setTcpNoDelay(httpParameters, true);

            // A new client per call means no connection or cookie is shared between calls; the
            // only state carried from one call to the next is the static fields.
            HttpClient httpclient = new DefaultHttpClient(httpParameters);
            HttpPost httppost = new HttpPost(postURL);
            List nameValuePairs = new ArrayList();
            // The encoder never throws, because its own catch swallows every error; at worst it
            // returns an empty array, and the request then still goes out with parse=[].
            str = JsonEncodingMyOrderCancel(userid, orderid, reasonid).toString();
            nameValuePairs.add(new BasicNameValuePair("method", "ordercancellation"));
            nameValuePairs.add(new BasicNameValuePair("parse", str));
            // Logs the target followed by the pair list; BasicNameValuePair prints as name=value,
            // so the console shows something like [method=ordercancellation,
            // parse=[{"userid":"12",...}]].
            System.out.println("param=" + postURL + nameValuePairs);
            // The entity percent-encodes each name and value as UTF-8 and sets the
            // application/x-www-form-urlencoded content type, so the JSON survives transport: the
            // opening [{" of the parse value goes out as %5B%7B%22, and the fields are joined as
            // method=...&parse=... in list order.
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
            // Blocks the calling thread until the status line and headers arrive or a timeout
            // fires. An HTTP error status does not throw here; the body of an error reply is read
            // and returned like any other reply.
            HttpResponse response1 = httpclient.execute(httppost);
            HttpEntity entity = response1.getEntity();
            // Reads the whole body into memory as one String, using the charset the reply declares
            // when it gives one, and consumes the entity. If the reply carries no entity at all,
            // this call throws an unchecked exception that the IOException catch below does not
            // handle, so it reaches the caller.
            response = EntityUtils.toString(entity);
            // Strips leading and trailing whitespace, so a body made of a newline, then {"ok":1},
            // then a newline is returned as just {"ok":1}; whitespace inside the body is
            // untouched.
            response = response.trim();
            System.out.println("response of dep list =" + response);
        } catch (IOException e) {
            response = null;
            // Only prints the trace to standard error; the caller sees nothing but the null return
            // and cannot tell a timeout from a refused connection.
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Builds the one-element array that orderCancelConfirm sends. JSONObject.put with a null value
     * removes the key instead of storing null, so orderid null yields
     * [{"userid":"12","reasonid":"3"}]. The array is filled last, so a failing put leaves it
     * empty, [], rather than half-built.
     */
    public static JSONArray JsonEncodingMyOrderCancel(String userid, String orderid, String reasonid) {
        JSONArray jsonarray = new JSONArray();
        try {
            JSONObject j = new JSONObject();
            j.put("userid", userid);
            j.put("orderid", orderid);
            j.put("reasonid", reasonid);
            jsonarray.put(j);
        } catch (Exception e) {
        }
        return jsonarray;
    }

    // Cancel reasons
    public static String Cancelorder() throws IllegalStateException, ClientProtocolException, IOException {
        // Fetches the cancellation reasons with only method=cancelreasons and no parse field. It
        // neither reads nor writes str, so an about() call after this one still sends whatever an
        // earlier call left in str.
        try {
            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
            HttpConnectionParams.setSoTimeout(httpParameters, 20000);
            HttpConnectionParams.setTcpNoDelay(httpParameters, true);

            HttpClient httpclient = new DefaultHttpClient(httpParameters);
            HttpPost httppost = new HttpPost(postURL);
            List nameValuePairs = new ArrayList();
            nameValuePairs.add(new BasicNameValuePair("method", "cancelreasons"));
            System.out.println("param=" + postURL + nameValuePairs);
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
            HttpResponse response1 = httpclient.execute(httppost);
            HttpEntity entity = response1.getEntity();
            response = EntityUtils.toString(entity);
            response = response.trim();
            System.out.println("response of dep list =" + response);
        } catch (IOException e) {
            response = null;
            e.printStackTrace();
        }
        return response;
    }

    // Access and version
    public static String getversion() throws IllegalStateException, ClientProtocolException, IOException {
        // Posts method=accessnversion with no parse field and returns the trimmed reply, or null
        // on an IOException. Unlike most calls it logs only the reply, not the outgoing
        // parameters.
        try {
            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
            HttpConnectionParams.setSoTimeout(httpParameters, 20000);
            HttpConnectionParams.setTcpNoDelay(httpParameters, true);

            HttpClient httpclient = new DefaultHttpClient(httpParameters);
            HttpPost httppost = new HttpPost(postURL);
            List nameValuePairs = new ArrayList();
            nameValuePairs.add(new BasicNameValuePair("method", "accessnversion"));
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
            HttpResponse response1 = httpclient.execute(httppost);
            HttpEntity entity = response1.getEntity();
            response = EntityUtils.toString(entity);
            response = response.trim();
            System.out.println("response of hospital  listing =" + response);
        } catch (IOException e) {
            response = null;
            e.printStackTrace();
        }
        return response;
    }

    // Country list
    public static String getcountrylist() throws IllegalStateException, ClientProtocolException, IOException {
        // Posts method=country with no parse field. selectCountry sends the same form with a
        // 10-second timeout instead of 20, and getCountry sends method=country together with a
        // parse payload, so the three differ only in timeout and in that payload.
        try {
            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
            HttpConnectionParams.setSoTimeout(httpParameters, 20000);
            HttpConnectionParams.setTcpNoDelay(httpParameters, true);

            HttpClient httpclient = new DefaultHttpClient(httpParameters);
            HttpPost httppost = new HttpPost(postURL);
            List nameValuePairs = new ArrayList();
            nameValuePairs.add(new BasicNameValuePair("method", "country"));
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
            HttpResponse response1 = httpclient.execute(httppost);
            HttpEntity entity = response1.getEntity();
            response = EntityUtils.toString(entity);
            response = response.trim();
            System.out.println("response of hospital  listing =" + response);
        } catch (IOException e) {
            response = null;
            e.printStackTrace();
        }
        return response;
    }

    // Offer payment
    public static String purchaseoffer(String userid, String offerid, String transid, String conveniencefee,
                                       String bookingfee, String actualprice, String discountedprice, String totalamt,
                                       String email, String mobile, String name, String offertype, String offertitle)
            throws IllegalStateException, ClientProtocolException, IOException {
        // Records an offer payment: posts method=offerpayment with the thirteen caller values plus
        // an empty subofferid. Every amount is passed through as the caller's string, for example
        // "totalamt":"150.00", so nothing here checks that the total matches the fees and prices
        // or that the strings hold numbers.
        try {
            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
            HttpConnectionParams.setSoTimeout(httpParameters, 20000);
            HttpConnectionParams.setTcpNoDelay(httpParameters, true);

            HttpClient httpclient = new DefaultHttpClient(httpParameters);
            HttpPost httppost = new HttpPost(postURL);
            List nameValuePairs = new ArrayList();
            str = JsonEncodingpurchaseoffer(userid, offerid, transid, conveniencefee, bookingfee, actualprice,
                    discountedprice, totalamt, email, mobile, name, offertype, offertitle).toString();
            nameValuePairs.add(new BasicNameValuePair("method", "offerpayment"));
            nameValuePairs.add(new BasicNameValuePair("parse", str));
            System.out.println("param=" + postURL + nameValuePairs);
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
            HttpResponse response1 = httpclient.execute(httppost);
            HttpEntity entity = response1.getEntity();
            response = EntityUtils.toString(entity);
            response = response.trim();
            System.out.println("response offers =" + response);
        } catch (IOException e) {
            response = null;
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Maps each parameter to a key of the same name, and sets subofferid to the empty string on
     * every call. Email, mobile and name are sent exactly as given; a null for any of them drops
     * that key, because JSONObject.put removes a key whose value is null.
     */
    public static JSONArray JsonEncodingpurchaseoffer(String userid, String offerid, String transid,
                                                      String conveniencefee, String bookingfee, String actualprice,
                                                      String discountedprice, String totalamt, String email,
                                                      String mobile, String name, String offertype,
                                                      String offertitle) {
        JSONArray jsonarray = new JSONArray();
        try {
            JSONObject j = new JSONObject();
            j.put("userid", userid);
            j.put("offerid", offerid);
            j.put("subofferid", "");
            j.put("transid", transid);
            j.put("conveniencefee", conveniencefee);
            j.put("bookingfee", bookingfee);
            j.put("actualprice", actualprice);
            j.put("discountedprice", discountedprice);
            j.put("totalamt", totalamt);
            j.put("email", email);
            j.put("mobile", mobile);
            j.put("name", name);
            j.put("offertype", offertype);
            j.put("offertitle", offertitle);
            jsonarray.put(j);
        } catch (Exception e) {
        }
        return jsonarray;
    }

    // Doctor details
    public static String DoctorDetails(String userid) throws IllegalStateException, ClientProtocolException, IOException {
        // Posts method=isdoctor with [{"userid":...}] built by the one-argument
        // JsonEncodingeditprofile. Catches every Exception, not just IOException, and returns str:
        // the reply on success, or null if the request fails.
        try {
            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
            HttpConnectionParams.setSoTimeout(httpParameters, 20000);
            HttpConnectionParams.setTcpNoDelay(httpParameters, true);

            HttpClient httpClient = new DefaultHttpClient(httpParameters);
            HttpPost postRequest = new HttpPost(postURL);
            List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
            // With one String argument, overload resolution picks the one-argument
            // JsonEncodingeditprofile, which writes the key "userid"; the six- and ten-argument
            // forms write "user_id" instead.
            JSONArray json1 = JsonEncodingeditprofile(userid);
            str = json1.toString();

            System.out.println("String returned====" + str);

            valuePairs.add(new BasicNameValuePair("parse", str));
            valuePairs.add(new BasicNameValuePair("method", "isdoctor"));
            postRequest.setEntity(new UrlEncodedFormEntity(valuePairs, "UTF-8"));
            HttpResponse responseGet = httpClient.execute(postRequest);
            HttpEntity resEntity = responseGet.getEntity();
            // From here on str holds the reply, so the outgoing JSON printed above is no longer
            // available to later code.
            str = EntityUtils.toString(resEntity);
            str = str.trim();
            System.out.println("RESPONSE in DoctorDetails webservice= ===" + str);

        } catch (Exception e) {
            str = null;
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Smallest of the three JsonEncodingeditprofile overloads, used by DoctorDetails. For userid
     * "7" it returns [{"userid":"7"}]; a null userid returns [{}] since put drops null values.
     */
    public static JSONArray JsonEncodingeditprofile(String userid) {
        JSONArray jsonarray = new JSONArray();
        try {
            JSONObject j = new JSONObject();
            j.put("userid", userid);
            jsonarray.put(j);
        } catch (Exception e) {
        }
        return jsonarray;
    }

    // Categories with advertisements
    public static String Advwithcategory() throws IllegalStateException, ClientProtocolException, IOException {
        // Posts method=catandadv with no parse field and returns the reply in response, leaving
        // str untouched.
        try {
            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
            HttpConnectionParams.setSoTimeout(httpParameters, 20000);
            HttpConnectionParams.setTcpNoDelay(httpParameters, true);

            HttpClient httpclient = new DefaultHttpClient(httpParameters);
            HttpPost httppost = new HttpPost(postURL);
            List nameValuePairs = new ArrayList();
            nameValuePairs.add(new BasicNameValuePair("method", "catandadv"));
            System.out.println("param=" + postURL + nameValuePairs);
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
            HttpResponse response1 = httpclient.execute(httppost);
            HttpEntity entity = response1.getEntity();
            response = EntityUtils.toString(entity);
            response = response.trim();
            System.out.println("response of dep list =" + response);
        } catch (IOException e) {
            response = null;
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Builds a movie-style filter in which doc_name, hospt_dept and hospt_name are set to empty
     * strings on every call and movietype takes movtyp. For movtyp "2D" the result is
     * [{"doc_name":"","hospt_dept":"","hospt_name":"","movietype":"2D"}]. JsonEncodingMovieList
     * builds the same object with an added language key.
     */
    public static JSONArray JsonEncodingAdList(String docname, String deptname, String hospitalname, String movtyp) {
        JSONArray jsonarray = new JSONArray();
        try {
            JSONObject j = new JSONObject();
            j.put("doc_name", "");
            j.put("hospt_dept", "");
            j.put("hospt_name", "");
            j.put("movietype", movtyp);
            jsonarray.put(j);
        } catch (Exception e) {
        }
        return jsonarray;
    }

    // User credit
    public static String getreferpoints(String userid) throws IllegalStateException, ClientProtocolException, IOException {
        // Requests the user's credit with method=usercredit and parse [{"userid":...}] from
        // JsonEncodingreferpoints; the reply text is returned as it arrives, only trimmed.
        try {
            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
            HttpConnectionParams.setSoTimeout(httpParameters, 20000);
            HttpConnectionParams.setTcpNoDelay(httpParameters, true);

            HttpClient httpclient = new DefaultHttpClient(httpParameters);
            HttpPost httppost = new HttpPost(postURL);
            List nameValuePairs = new ArrayList();
            str = JsonEncodingreferpoints(userid).toString();
            nameValuePairs.add(new BasicNameValuePair("method", "usercredit"));
            nameValuePairs.add(new BasicNameValuePair("parse", str));
            System.out.println("param=" + postURL + nameValuePairs);
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
            HttpResponse response1 = httpclient.execute(httppost);
            HttpEntity entity = response1.getEntity();
            response = EntityUtils.toString(entity);
            response = response.trim();
            System.out.println("response of dep list =" + response);
        } catch (IOException e) {
            response = null;
            e.printStackTrace();
        }
        return response;
    }

    /**
     * For userid "42" it returns [{"userid":"42"}], the same shape that JsonEncodingMyOrders,
     * JsonEncodingAppointmentList, JsonEncodinghomecareList and JsonEncodinghealthbooking build.
     */
    public static JSONArray JsonEncodingreferpoints(String userid) {
        JSONArray jsonarray = new JSONArray();
        try {
            JSONObject j = new JSONObject();
            j.put("userid", userid);
            jsonarray.put(j);
        } catch (Exception e) {
        }
        return jsonarray;
    }

    // Coupon validation
    public static String earnkeyvalidation(String userid, String coupon) throws IllegalStateException,
            ClientProtocolException, IOException {
        // Checks a coupon with method=earnkeyvalidation. The coupon text is passed unchanged, with
        // no trimming or case folding, so " save10 " is sent with its spaces, which the form
        // encoding turns into plus signs: %22+save10+%22 inside the parse value.
        try {
            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
            HttpConnectionParams.setSoTimeout(httpParameters, 20000);
            HttpConnectionParams.setTcpNoDelay(httpParameters, true);

            HttpClient httpclient = new DefaultHttpClient(httpParameters);
            HttpPost httppost = new HttpPost(postURL);
            List nameValuePairs = new ArrayList();
            str = JsonEncodingearnkey(userid, coupon).toString();
            nameValuePairs.add(new BasicNameValuePair("method", "earnkeyvalidation"));
            nameValuePairs.add(new BasicNameValuePair("parse", str));
            System.out.println("param=" + postURL + nameValuePairs);
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
            HttpResponse response1 = httpclient.execute(httppost);
            HttpEntity entity = response1.getEntity();
            response = EntityUtils.toString(entity);
            response = response.trim();
            System.out.println("response of dep list =" + response);
        } catch (IOException e) {
            response = null;
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Puts userid and coupon into one object, for example [{"userid":"42","coupon":"SAVE10"}]; a
     * null coupon yields [{"userid":"42"}].
     */
    public static JSONArray JsonEncodingearnkey(String userid, String coupon) {
        JSONArray jsonarray = new JSONArray();
        try {
            JSONObject j = new JSONObject();
            j.put("userid", userid);
            j.put("coupon", coupon);
            jsonarray.put(j);
        } catch (Exception e) {
        }
        return jsonarray;
    }

    // Edit details (short form)
    public static String ediProfile(String uid, String firstname, String mobile, String reserved3,
                                    String password, String countrycode)
            throws IllegalStateException, ClientProtocolException, IOException {
        // Short form of the profile edit: posts method=edit_details, the same operation as the
        // ten-argument ediProfile, but its payload carries the keys user_id, firstname, lastname,
        // mobile, password and countrycode. Because it catches every Exception and reassigns str,
        // it returns the reply or null.
        try {
            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
            HttpConnectionParams.setSoTimeout(httpParameters, 20000);
            HttpConnectionParams.setTcpNoDelay(httpParameters, true);

            HttpClient httpClient = new DefaultHttpClient(httpParameters);
            HttpPost postRequest = new HttpPost(postURL);
            List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
            // Six String arguments select the six-parameter JsonEncodingeditprofile overload; all
            // six are Strings, so the argument order here must match its parameter order, since a
            // swapped pair would still compile.
            JSONArray json1 = JsonEncodingeditprofile(uid, firstname, mobile, reserved3, password, countrycode);
            str = json1.toString();

            valuePairs.add(new BasicNameValuePair("parse", str));
            valuePairs.add(new BasicNameValuePair("method", "edit_details"));
            postRequest.setEntity(new UrlEncodedFormEntity(valuePairs, "UTF-8"));
            HttpResponse responseGet = httpClient.execute(postRequest);
            HttpEntity resEntity = responseGet.getEntity();
            str = EntityUtils.toString(resEntity);
            str = str.trim();
            System.out.println("RESPONSE in Register webservice= ===" + str);

        } catch (Exception e) {
            str = null;
            e.printStackTrace();
        }
        return str;
    }

    /**
     * lastname is written as an empty string on every call, and the phone number goes under
     * "mobile", whereas the ten-argument overload uses "telephone". For uid "7", firstname "X",
     * mobile "5550100", password "pw" and countrycode "91" the result is
     * [{"user_id":"7","firstname":"X","lastname":"","mobile":"5550100","password":"pw","countrycode":"91"}].
     */
    public static JSONArray JsonEncodingeditprofile(String uid, String firstname, String mobile, String reserved3,
                                                    String password, String countrycode) {
        JSONArray jsonarray = new JSONArray();
        try {
            JSONObject j = new JSONObject();
            j.put("user_id", uid);
            j.put("firstname", firstname);
            j.put("lastname", "");
            j.put("mobile", mobile);
            j.put("password", password);
            j.put("countrycode", countrycode);
            jsonarray.put(j);
        } catch (Exception e) {
        }
        return jsonarray;
    }

    // About us; sends whatever is currently held in str as the parse value
    public static String about() throws IllegalStateException, ClientProtocolException, IOException {
        // Before any other method has run, str is still null. Afterwards it holds the last request
        // JSON, the last reply, or null after a failed call, depending on which call ran last.
        // aboutHospital posts the same aboutus method with an explicit hospital_id.
        try {
            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
            HttpConnectionParams.setSoTimeout(httpParameters, 20000);
            HttpConnectionParams.setTcpNoDelay(httpParameters, true);

            HttpClient httpclient = new DefaultHttpClient(httpParameters);
            HttpPost httppost = new HttpPost(postURL);
            List nameValuePairs = new ArrayList();
            nameValuePairs.add(new BasicNameValuePair("method", "aboutus"));
            // BasicNameValuePair accepts a null value, so before any other call has set str the
            // form still carries a parse field, with no value, instead of throwing here.
            nameValuePairs.add(new BasicNameValuePair("parse", str));
            System.out.println("param=" + postURL + nameValuePairs);
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
            HttpResponse response1 = httpclient.execute(httppost);
            HttpEntity entity = response1.getEntity();
            // about() writes only response, never str, so calling it twice in a row sends the same
            // parse value both times.
            response = EntityUtils.toString(entity);
            response = response.trim();
            System.out.println("response of about us =" + response);
        } catch (IOException e) {
            response = null;
            e.printStackTrace();
        }
        return response;
    }

    // Order details
    public static String viewmyorders(String orderid) throws IllegalStateException, ClientProtocolException, IOException {
        // Fetches one order's details with method=orderlistdetails and parse [{"orderid":...}];
        // getmyorders lists a user's orders instead, keyed by userid.
        try {
            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
            HttpConnectionParams.setSoTimeout(httpParameters, 20000);
            HttpConnectionParams.setTcpNoDelay(httpParameters, true);

            HttpClient httpclient = new DefaultHttpClient(httpParameters);
            HttpPost httppost = new HttpPost(postURL);
            List nameValuePairs = new ArrayList();
            str = JsonEncodingviewMyOrders(orderid).toString();
            nameValuePairs.add(new BasicNameValuePair("method", "orderlistdetails"));
            nameValuePairs.add(new BasicNameValuePair("parse", str));
            System.out.println("param=" + postURL + nameValuePairs);
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
            HttpResponse response1 = httpclient.execute(httppost);
            HttpEntity entity = response1.getEntity();
            response = EntityUtils.toString(entity);
            response = response.trim();
            System.out.println("response of dep list =" + response);
        } catch (IOException e) {
            response = null;
            e.printStackTrace();
        }
        return response;
    }

    /**
     * For orderid "900" it returns [{"orderid":"900"}]; a null orderid gives [{}].
     */
    public static JSONArray JsonEncodingviewMyOrders(String orderid) {
        JSONArray jsonarray = new JSONArray();
        try {
            JSONObject j = new JSONObject();
            j.put("orderid", orderid);
            jsonarray.put(j);
        } catch (Exception e) {
        }
        return jsonarray;
    }

    // Sub categories and items
    public static String categoryitemlist(String catid, String subcatid) throws IllegalStateException,
            ClientProtocolException, IOException {
        // Lists sub-categories and items with method=subcatanditem for a category pair. Both
        // identifiers travel as JSON strings, so a category "4" stays "4" rather than becoming the
        // number 4.
        try {
            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
            HttpConnectionParams.setSoTimeout(httpParameters, 20000);
            HttpConnectionParams.setTcpNoDelay(httpParameters, true);

            HttpClient httpclient = new DefaultHttpClient(httpParameters);
            HttpPost httppost = new HttpPost(postURL);
            List nameValuePairs = new ArrayList();
            str = JsonEncodingCategoryList(catid, subcatid).toString();
            nameValuePairs.add(new BasicNameValuePair("method", "subcatanditem"));
            nameValuePairs.add(new BasicNameValuePair("parse", str));
            System.out.println("param=" + postURL + nameValuePairs);
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
            HttpResponse response1 = httpclient.execute(httppost);
            HttpEntity entity = response1.getEntity();
            response = EntityUtils.toString(entity);
            response = response.trim();
            System.out.println("response of dep list =" + response);
        } catch (IOException e) {
            response = null;
            e.printStackTrace();
        }
        return response;
    }

    /**
     * A null subcatid removes that key: catid "4" and subcatid null give [{"catid":"4"}], so the
     * request has no subcatid key at all rather than a JSON null.
     */
    public static JSONArray JsonEncodingCategoryList(String catid, String subcatid) {
        JSONArray jsonarray = new JSONArray();
        try {
            JSONObject j = new JSONObject();
            j.put("catid", catid);
            j.put("subcatid", subcatid);
            jsonarray.put(j);
        } catch (Exception e) {
        }
        return jsonarray;
    }

    // Order list
    public static String getmyorders(String userid) throws IllegalStateException, ClientProtocolException, IOException {
        // Lists a user's orders with method=orderlist and parse [{"userid":...}], storing the
        // request JSON in str and the reply in response.
        try {
            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
            HttpConnectionParams.setSoTimeout(httpParameters, 20000);
            HttpConnectionParams.setTcpNoDelay(httpParameters, true);

            HttpClient httpclient = new DefaultHttpClient(httpParameters);
            HttpPost httppost = new HttpPost(postURL);
            List nameValuePairs = new ArrayList();
            str = JsonEncodingMyOrders(userid).toString();
            nameValuePairs.add(new BasicNameValuePair("method", "orderlist"));
            nameValuePairs.add(new BasicNameValuePair("parse", str));
            System.out.println("param=" + postURL + nameValuePairs);
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
            HttpResponse response1 = httpclient.execute(httppost);
            HttpEntity entity = response1.getEntity();
            response = EntityUtils.toString(entity);
            response = response.trim();
            System.out.println("response of dep list =" + response);
        } catch (IOException e) {
            response = null;
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Same shape as JsonEncodingreferpoints: userid "42" gives [{"userid":"42"}].
     */
    public static JSONArray JsonEncodingMyOrders(String userid) {
        JSONArray jsonarray = new JSONArray();
        try {
            JSONObject j = new JSONObject();
            j.put("userid", userid);
            jsonarray.put(j);
        } catch (Exception e) {
        }
        return jsonarray;
    }

    // Deal list
    public static String deallist() throws IllegalStateException, ClientProtocolException, IOException {
        // Posts method=deal with no parse field; the reply is returned unparsed, or null on an
        // IOException.
        try {
            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
            HttpConnectionParams.setSoTimeout(httpParameters, 20000);
            HttpConnectionParams.setTcpNoDelay(httpParameters, true);

            HttpClient httpclient = new DefaultHttpClient(httpParameters);
            HttpPost httppost = new HttpPost(postURL);
            List nameValuePairs = new ArrayList();
            nameValuePairs.add(new BasicNameValuePair("method", "deal"));
            System.out.println("param=" + postURL + nameValuePairs);
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
            HttpResponse response1 = httpclient.execute(httppost);
            HttpEntity entity = response1.getEntity();
            response = EntityUtils.toString(entity);
            response = response.trim();
            System.out.println("response of dep list =" + response);
        } catch (IOException e) {
            response = null;
            e.printStackTrace();
        }
        return response;
    }

    // Available locations
    public static String availablelocations() throws IllegalStateException, ClientProtocolException, IOException {
        // Posts method=locations with no parse field; like the other parameterless list calls, it
        // leaves str as the previous call left it.
        try {
            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
            HttpConnectionParams.setSoTimeout(httpParameters, 20000);
            HttpConnectionParams.setTcpNoDelay(httpParameters, true);

            HttpClient httpclient = new DefaultHttpClient(httpParameters);
            HttpPost httppost = new HttpPost(postURL);
            List nameValuePairs = new ArrayList();
            nameValuePairs.add(new BasicNameValuePair("method", "locations"));
            System.out.println("param=" + postURL + nameValuePairs);
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
            HttpResponse response1 = httpclient.execute(httppost);
            HttpEntity entity = response1.getEntity();
            response = EntityUtils.toString(entity);
            response = response.trim();
            System.out.println("response of dep list =" + response);
        } catch (IOException e) {
            response = null;
            e.printStackTrace();
        }
        return response;
    }

    //Login
    public static String Login(String email, String password) throws IllegalStateException, ClientProtocolException, IOException {
        // Posts method=login with [{"email":..,"password":..}]. The password is placed in the JSON
        // unchanged; no hashing or encoding happens here beyond form percent-encoding. Catches
        // every Exception and returns str, so a failure returns null instead of a reply.
        try {
            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
            HttpConnectionParams.setSoTimeout(httpParameters, 20000);
            HttpConnectionParams.setTcpNoDelay(httpParameters, true);

            HttpClient httpClient = new DefaultHttpClient(httpParameters);
            HttpPost postRequest = new HttpPost(postURL);
            List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
            JSONArray json1 = JsonEncodingLogin(email, password);
            str = json1.toString();

            // parse is added before method here, so the body reads parse=...&method=login, whereas
            // the calls that return response add method first and send method=...&parse=....
            valuePairs.add(new BasicNameValuePair("parse", str));
            valuePairs.add(new BasicNameValuePair("method", "login"));
            postRequest.setEntity(new UrlEncodedFormEntity(valuePairs, "UTF-8"));
            HttpResponse responseGet = httpClient.execute(postRequest);
            HttpEntity resEntity = responseGet.getEntity();
            // Overwrites the request JSON with the reply; after a successful login, an about()
            // call would therefore send the login reply as its parse value.
            str = EntityUtils.toString(resEntity);
            str = str.trim();
            System.out.println("RESPONSE in Loginwebservice= ===" + str);

        } catch (Exception e) {
            str = null;
            e.printStackTrace();
        }
        return str;

    }

    /**
     * Builds [{"email":...,"password":...}] from the two arguments as given, with no trimming, so
     * an email typed with a trailing space is sent with that space.
     */
    public static JSONArray JsonEncodingLogin(String email, String password) {
        JSONArray jsonarray = new JSONArray();
        try {
            JSONObject j = new JSONObject();
            j.put("email", email);
            j.put("password", password);

            jsonarray.put(j);
        } catch (Exception e) {

        }
        return jsonarray;
    }

    //Registraion
    public static String Register(String firstname, String lastname, String email, String password, String mobileno, String countrycode) throws IllegalStateException, ClientProtocolException, IOException {
        // Creates an account with method=registration. Catching every Exception, it returns the
        // reply text or null; the phone number is sent under the key mobileno, unlike the edit
        // calls.
        try {
            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
            HttpConnectionParams.setSoTimeout(httpParameters, 20000);
            HttpConnectionParams.setTcpNoDelay(httpParameters, true);

            HttpClient httpClient = new DefaultHttpClient(httpParameters);
            HttpPost postRequest = new HttpPost(postURL);
            List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
            JSONArray json1 = JsonEncodingregister(firstname, lastname, email, password, mobileno, countrycode);
            str = json1.toString();

            valuePairs.add(new BasicNameValuePair("parse", str));
            valuePairs.add(new BasicNameValuePair("method", "registration"));
            postRequest.setEntity(new UrlEncodedFormEntity(valuePairs, "UTF-8"));
            HttpResponse responseGet = httpClient.execute(postRequest);
            HttpEntity resEntity = responseGet.getEntity();
            str = EntityUtils.toString(resEntity);
            str = str.trim();
            System.out.println("RESPONSE in Register webservice= ===" + str);

        } catch (Exception e) {
            str = null;
            e.printStackTrace();
        }

        return str;
    }

    /**
     * Maps the six arguments to keys of the same names; countrycode stays a string, so "091" keeps
     * its leading zero, and a null lastname drops that key.
     */
    public static JSONArray JsonEncodingregister(String firstname, String lastname, String email, String password, String mobileno, String countrycode) {
        JSONArray jsonarray = new JSONArray();
        try {
            JSONObject j = new JSONObject();
            j.put("firstname", firstname);
            j.put("lastname", lastname);
            j.put("email", email);
            j.put("password", password);
            j.put("mobileno", mobileno);
            j.put("countrycode", countrycode);

            jsonarray.put(j);
        } catch (Exception e) {

        }
        return jsonarray;

    }

    // Sub items of an item
    public static String cutitemlist(String itemid) throws IllegalStateException, ClientProtocolException, IOException {
        // Fetches the sub-items of one item with method=subitem and parse [{"itemid":...}].
        try {
            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
            HttpConnectionParams.setSoTimeout(httpParameters, 20000);
            HttpConnectionParams.setTcpNoDelay(httpParameters, true);

            HttpClient httpclient = new DefaultHttpClient(httpParameters);
            HttpPost httppost = new HttpPost(postURL);
            List nameValuePairs = new ArrayList();
            str = JsonEncodingCutList(itemid).toString();
            nameValuePairs.add(new BasicNameValuePair("method", "subitem"));
            nameValuePairs.add(new BasicNameValuePair("parse", str));
            System.out.println("param=" + postURL + nameValuePairs);
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
            HttpResponse response1 = httpclient.execute(httppost);
            HttpEntity entity = response1.getEntity();
            response = EntityUtils.toString(entity);
            response = response.trim();
            System.out.println("response of dep list =" + response);
        } catch (IOException e) {
            response = null;
            e.printStackTrace();
        }
        return response;
    }

    /**
     * itemid "11" gives [{"itemid":"11"}]; a null itemid gives [{}].
     */
    public static JSONArray JsonEncodingCutList(String itemid) {
        JSONArray jsonarray = new JSONArray();
        try {
            JSONObject j = new JSONObject();
            j.put("itemid", itemid);
            jsonarray.put(j);
        } catch (Exception e) {
        }
        return jsonarray;
    }

    //accregister

    public static String accountRegister(String firstname, String lastname, String dob, String telephone,
                                         String email, String password, String pin, String alertmobile1,
                                         String alertmobile2, String fcmregid) throws IllegalStateException, ClientProtocolException, IOException {
        // Registers a member account with method=members and ten fields built by JsonEncodingreg;
        // catching every Exception, it returns the reply or null, and it prints only the reply,
        // not the outgoing JSON.
        try {
            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
            HttpConnectionParams.setSoTimeout(httpParameters, 20000);
            HttpConnectionParams.setTcpNoDelay(httpParameters, true);

            HttpClient httpClient = new DefaultHttpClient(httpParameters);
            HttpPost postRequest = new HttpPost(postURL);
            List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
            JSONArray json1 = JsonEncodingreg(firstname, lastname, dob, telephone, email, password, pin,
                    alertmobile1, alertmobile2, fcmregid);
            str = json1.toString();

            valuePairs.add(new BasicNameValuePair("parse", str));
            valuePairs.add(new BasicNameValuePair("method", "members"));
            postRequest.setEntity(new UrlEncodedFormEntity(valuePairs, "UTF-8"));
            HttpResponse responseGet = httpClient.execute(postRequest);
            HttpEntity resEntity = responseGet.getEntity();
            str = EntityUtils.toString(resEntity);
            str = str.trim();
            System.out.println("RESPONSE in Register webservice= ===" + str);

        } catch (Exception e) {
            str = null;
            e.printStackTrace();
        }

        return str;
    }

    /**
     * Every value is stored as the caller's string, so a pin of "0123" keeps its leading zero and
     * dob is sent in whatever format the caller used. fcmregid is written under the key fcm_regid;
     * the other keys match their parameter names.
     */
    public static JSONArray JsonEncodingreg(String firstname, String lastname, String dob, String telephone,
                                            String email, String password, String pin, String alertmobile1,
                                            String alertmobile2, String fcmregid) {
        JSONArray jsonarray = new JSONArray();
        try {
            JSONObject j = new JSONObject();
            j.put("firstname", firstname);
            j.put("lastname", lastname);
            j.put("dob", dob);
            j.put("telephone", telephone);
            j.put("email", email);
            j.put("password",password);
            j.put("pin", pin);
            j.put("alertmobile1", alertmobile1);
            j.put("alertmobile2", alertmobile2);
            j.put("fcm_regid", fcmregid);

            jsonarray.put(j);
        } catch (Exception e) {

        }
        return jsonarray;

    }


    //appointment list
    public static String findappointmens(String userId) throws IllegalStateException, ClientProtocolException, IOException {
        // Lists the user's appointments with method=viewappnts; the outgoing JSON is printed
        // before sending, then str is replaced by the reply, or by null if anything throws.
        try {
            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
            HttpConnectionParams.setSoTimeout(httpParameters, 20000);
            HttpConnectionParams.setTcpNoDelay(httpParameters, true);

            HttpClient httpClient = new DefaultHttpClient(httpParameters);
            HttpPost postRequest = new HttpPost(postURL);
            List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
            JSONArray json1 = JsonEncodingAppointmentList(userId);
            str = json1.toString();

            System.out.println("String returned====" + str);


            valuePairs.add(new BasicNameValuePair("parse", str));
            valuePairs.add(new BasicNameValuePair("method", "viewappnts"));
            postRequest.setEntity(new UrlEncodedFormEntity(valuePairs, "UTF-8"));
            HttpResponse responseGet = httpClient.execute(postRequest);
            HttpEntity resEntity = responseGet.getEntity();
            str = EntityUtils.toString(resEntity);
            str = str.trim();
            System.out.println("RESPONSE in Loginwebservice= ===" + str);

        } catch (Exception e) {
            str = null;
            e.printStackTrace();
        }
        return str;

    }

    /**
     * userId "42" gives [{"userid":"42"}]; the key is lower-case userid even though the parameter
     * is userId.
     */
    public static JSONArray JsonEncodingAppointmentList(String userId) {
        JSONArray jsonarray = new JSONArray();
        try {
            JSONObject j = new JSONObject();
            j.put("userid", userId);
            jsonarray.put(j);
        } catch (Exception e) {

        }
        return jsonarray;
    }

    // find Hospital List

    public static String findHospital() throws IllegalStateException,
            ClientProtocolException, IOException {
        // Lists hospitals with method=gethospital and no parse field; searchHospital is the
        // filtered form that sends location fields.
        try {
            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
            HttpConnectionParams.setSoTimeout(httpParameters, 20000);
            HttpConnectionParams.setTcpNoDelay(httpParameters, true);

            HttpClient httpclient = new DefaultHttpClient(httpParameters);
            HttpPost httppost = new HttpPost(postURL);
            List nameValuePairs = new ArrayList();
            nameValuePairs.add(new BasicNameValuePair("method", "gethospital"));

            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs,
                    "UTF-8"));
            HttpResponse response1 = httpclient.execute(httppost);
            HttpEntity entity = response1.getEntity();
            response = EntityUtils.toString(entity);
            response = response.trim();
            System.out.println("response of hospital  listing =" + response);
        } catch (IOException e) {
            response = null;
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Wraps one access code as [{"access_code":...}], with a null code giving [{}].
     */
    public static JSONArray JsonEncodinghospital(String accesscode) {
        JSONArray jsonarray = new JSONArray();
        try {
            JSONObject j = new JSONObject();
            j.put("access_code", accesscode);
            jsonarray.put(j);
        } catch (Exception e) {
        }
        return jsonarray;
    }

    // Department listing
    public static String findDepartment(String hosid) throws IllegalStateException,
            ClientProtocolException, IOException {

        // Lists one hospital's departments with method=getdepartments and parse
        // [{"hospital_id":...}] from JsonEncodingDepList; getAllDepartments asks with no
        // hospital_id.
        try {
            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
            HttpConnectionParams.setSoTimeout(httpParameters, 20000);
            HttpConnectionParams.setTcpNoDelay(httpParameters, true);

            HttpClient httpclient = new DefaultHttpClient(httpParameters);
            HttpPost httppost = new HttpPost(postURL);
            List nameValuePairs = new ArrayList();
            str = JsonEncodingDepList(hosid).toString();
            nameValuePairs.add(new BasicNameValuePair("method",
                    "getdepartments"));
            nameValuePairs.add(new BasicNameValuePair("parse", str));
            System.out.println("param=" + postURL + nameValuePairs);
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs,
                    "UTF-8"));
            HttpResponse response1 = httpclient.execute(httppost);
            HttpEntity entity = response1.getEntity();
            response = EntityUtils.toString(entity);
            response = response.trim();
            System.out.println("response of dep list =" + response);
        } catch (IOException e) {
            response = null;
            e.printStackTrace();
        }
        return response;
    }

    // Find Pharmacy
    public static String findPharmacy() throws IllegalStateException,
            ClientProtocolException, IOException {

        // Posts method=findpharmacy with the fixed payload from JsonEncodingPhaList, so every call
        // sends the same form; searchPharmacy is the call that sends a location.
        try {
            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
            HttpConnectionParams.setSoTimeout(httpParameters, 20000);
            HttpConnectionParams.setTcpNoDelay(httpParameters, true);

            HttpClient httpclient = new DefaultHttpClient(httpParameters);
            HttpPost httppost = new HttpPost(postURL);
            List nameValuePairs = new ArrayList();
            str = JsonEncodingPhaList().toString();
            nameValuePairs
                    .add(new BasicNameValuePair("method", "findpharmacy"));
            nameValuePairs.add(new BasicNameValuePair("parse", str));
            System.out.println("param=" + postURL + nameValuePairs);
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs,
                    "UTF-8"));
            HttpResponse response1 = httpclient.execute(httppost);
            HttpEntity entity = response1.getEntity();
            response = EntityUtils.toString(entity);
            response = response.trim();
            System.out.println("response of pha list =" + response);
        } catch (IOException e) {
            response = null;
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Takes no input and returns [{"country":"","state":""}] on every call. getDoctorList and
     * getCountry reuse it as their parse value, so findPharmacy, getDoctorList and getCountry all
     * send this same JSON.
     */
    public static JSONArray JsonEncodingPhaList() {
        JSONArray jsonarray = new JSONArray();
        try {
            JSONObject j = new JSONObject();
            j.put("country", "");
            j.put("state", "");
            jsonarray.put(j);
        } catch (Exception e) {
        }
        return jsonarray;
    }

    /**
     * hosid "3" gives [{"hospital_id":"3"}], the same shape that JsonEncodingAboutUs,
     * JsonEncodingFacility, JsonEncodingOffers, JsonEncodingNo, JsonEncodingInsurance,
     * JsonEncodingTour and JsonEncodingNews build; only the method field of the calling request
     * tells these requests apart.
     */
    public static JSONArray JsonEncodingDepList(String hosid) {
        JSONArray jsonarray = new JSONArray();
        try {
            JSONObject j = new JSONObject();
            j.put("hospital_id", hosid);

            jsonarray.put(j);
        } catch (Exception e) {

        }
        return jsonarray;

    }

    // Description: Find Doctor Listing

    public static String findDoctor(String docname, String deptname,
                                    String hospitalname) throws IllegalStateException,
            ClientProtocolException, IOException {

        // Searches doctors with method=finddoctor by name, department and hospital name. It
        // catches every Exception and returns str, whereas findMovie posts the same method through
        // response and catches only IOException.
        try {
            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
            HttpConnectionParams.setSoTimeout(httpParameters, 20000);
            HttpConnectionParams.setTcpNoDelay(httpParameters, true);

            HttpClient httpClient = new DefaultHttpClient(httpParameters);
            HttpPost postRequest = new HttpPost(postURL);
            List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
            JSONArray json1 = JsonEncodingDoctorList(docname, deptname,
                    hospitalname);
            str = json1.toString();

            System.out.println("String returned====" + str);

            valuePairs.add(new BasicNameValuePair("parse", str));
            valuePairs.add(new BasicNameValuePair("method", "finddoctor"));
            postRequest.setEntity(new UrlEncodedFormEntity(valuePairs,
                    "UTF-8"));
            HttpResponse responseGet = httpClient.execute(postRequest);
            HttpEntity resEntity = responseGet.getEntity();
            str = EntityUtils.toString(resEntity);
            str = str.trim();
            System.out.println("RESPONSE in Loginwebservice= ===" + str);

        } catch (Exception e) {
            str = null;
            e.printStackTrace();
        }
        return str;

    }

    /**
     * Passes the three filters through under doc_name, hospt_dept and hospt_name; an empty string
     * keeps its key while null drops it, so docname "", deptname null and hospitalname "City" give
     * [{"doc_name":"","hospt_name":"City"}].
     */
    public static JSONArray JsonEncodingDoctorList(String docname,
                                                   String deptname, String hospitalname) {
        JSONArray jsonarray = new JSONArray();
        try {
            JSONObject j = new JSONObject();
            j.put("doc_name", docname);
            j.put("hospt_dept", deptname);
            j.put("hospt_name", hospitalname);
            jsonarray.put(j);
        } catch (Exception e) {
        }
        return jsonarray;
    }

    // find movie; sent with the finddoctor method

    public static String findMovie(String docname, String deptname,
                                   String hospitalname, String movietype, String language)
            throws IllegalStateException, ClientProtocolException, IOException {

        // Posts method=finddoctor with the payload from JsonEncodingMovieList; the reply goes to
        // response, and str keeps the request JSON afterwards.
        try {
            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
            HttpConnectionParams.setSoTimeout(httpParameters, 20000);
            HttpConnectionParams.setTcpNoDelay(httpParameters, true);

            HttpClient httpclient = new DefaultHttpClient(httpParameters);
            HttpPost httppost = new HttpPost(postURL);
            List nameValuePairs = new ArrayList();
            str = JsonEncodingMovieList(docname, deptname, hospitalname,
                    movietype, language).toString();
            nameValuePairs.add(new BasicNameValuePair("method", "finddoctor"));
            nameValuePairs.add(new BasicNameValuePair("parse", str));
            System.out.println("param=" + postURL + nameValuePairs);
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs,
                    "UTF-8"));
            HttpResponse response1 = httpclient.execute(httppost);
            HttpEntity entity = response1.getEntity();
            response = EntityUtils.toString(entity);
            response = response.trim();
            System.out.println("response of dep list =" + response);
        } catch (IOException e) {
            response = null;
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Sets doc_name, hospt_dept and hospt_name to empty strings on every call and fills movietype
     * and language from movtyp and lang. For "3D" and "en" the result is
     * [{"doc_name":"","hospt_dept":"","hospt_name":"","movietype":"3D","language":"en"}].
     */
    public static JSONArray JsonEncodingMovieList(String docname,
                                                  String deptname, String hospitalname, String movtyp, String lang) {
        JSONArray jsonarray = new JSONArray();
        try {
            JSONObject j = new JSONObject();
            j.put("doc_name", "");
            j.put("hospt_dept", "");
            j.put("hospt_name", "");
            j.put("movietype", movtyp);
            j.put("language", lang);
            jsonarray.put(j);
        } catch (Exception e) {
        }
        return jsonarray;
    }

    // Description:Home care Booking
    public static String homevisit(String uid, String patname, String age,
                                   String gender, String adds, String landmrk, String bystandername,
                                   String bcontactno, String alternateno, String email, String transid,
                                   String regfee, String procesfee) throws IllegalStateException,
            ClientProtocolException, IOException {

        // Books a home-care visit with method=homecarebooking. All thirteen values, including age
        // and the two fees, are sent as strings exactly as given, and the reply is returned
        // unparsed, or null on an IOException.
        try {
            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
            HttpConnectionParams.setSoTimeout(httpParameters, 20000);
            HttpConnectionParams.setTcpNoDelay(httpParameters, true);

            HttpClient httpclient = new DefaultHttpClient(httpParameters);
            HttpPost httppost = new HttpPost(postURL);
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            // The thirteen arguments are all Strings, so they must stay in the encoder's parameter
            // order; a swapped pair, such as the two contact numbers, would compile and send each
            // value under the other's key.
            str = JsonEncodinghomevisit(uid, patname, age, gender, adds,
                    landmrk, bystandername, bcontactno, alternateno, email, transid,regfee,procesfee).toString();

            nameValuePairs.add(new BasicNameValuePair("method",
                    "homecarebooking"));
            nameValuePairs.add(new BasicNameValuePair("parse", str));
            System.out.println("param=" + postURL + nameValuePairs);
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs,
                    "UTF-8"));
            HttpResponse response1 = httpclient.execute(httppost);
            HttpEntity entity = response1.getEntity();
            response = EntityUtils.toString(entity);
            response = response.trim();
            System.out.println("response offers =" + response);
        } catch (IOException e) {
            response = null;
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Renames several inputs on the way out: uid goes under userid, patname under patientname,
     * adds under address, landmrk under landmark, bcontactno under bystandercontactno, alternateno
     * under alternatecontactno, regfee under registrationfee and procesfee under processingfee.
     */
    public static JSONArray JsonEncodinghomevisit(String uid, String patname,
                                                  String age, String gender, String adds, String landmrk,
                                                  String bystandername, String bcontactno, String alternateno,
                                                  String email, String transid, String regfee, String procesfee) {

        JSONArray jsonarray = new JSONArray();
        try {
            JSONObject j = new JSONObject();
            j.put("userid", uid);
            j.put("patientname", patname);
            j.put("age", age);
            j.put("gender", gender);
            j.put("address", adds);
            j.put("landmark", landmrk);
            j.put("bystandername", bystandername);
            j.put("bystandercontactno", bcontactno);
            j.put("alternatecontactno", alternateno);
            j.put("email", email);
            j.put("transid", transid);
            j.put("registrationfee", regfee);
            j.put("processingfee", procesfee);
            jsonarray.put(j);
        } catch (Exception e) {
        }
        return jsonarray;

    }

    // Order booking

    public static String Orderbooking(String userid, String locationid,
                                      String clinicid, String deltype, String delivadd, String pincode,
                                      ArrayList<String> itemid, ArrayList<String> name,
                                      ArrayList<String> cuttyp, ArrayList<String> cuttypdesc,
                                      ArrayList<String> subitem, String paymentmode,
                                      ArrayList<Double> quantity, ArrayList<String> baseunit,
                                      ArrayList<Double> rate, ArrayList<Double> price,
                                      String timeslots, String amobile, String coupon,double creditval,
                                      double netamt,double totalitemprice,double amttotal)
            throws IllegalStateException, ClientProtocolException, IOException {

        // Books an order with method=bookmyorder from scalar fields plus nine parallel lists. The
        // lists are sent as separate JSON arrays, so items are linked only by position: itemid[0],
        // quantity[0], rate[0] and price[0] describe one line only if the caller built every list
        // in the same order. Nothing here checks that the lists have equal length or that the
        // totals agree with the prices.
        try {
            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
            HttpConnectionParams.setSoTimeout(httpParameters, 20000);
            HttpConnectionParams.setTcpNoDelay(httpParameters, true);

            HttpClient httpClient = new DefaultHttpClient(httpParameters);
            HttpPost postRequest = new HttpPost(postURL);
            List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
            // Calls the private builder; its twenty-three arguments must stay in this exact order,
            // since many share a type and a swapped pair would still compile.
            JSONArray json1 = JsonEncodingorderbooking(userid, locationid,
                    clinicid, deltype, delivadd, pincode, itemid, name,
                    cuttyp, cuttypdesc, subitem,paymentmode,quantity,baseunit,rate,price,timeslots, amobile, coupon,creditval,netamt,totalitemprice,amttotal);
            str = json1.toString();

            System.out.println("String returned====" + str);

            valuePairs.add(new BasicNameValuePair("parse", str));
            valuePairs.add(new BasicNameValuePair("method", "bookmyorder"));
            postRequest.setEntity(new UrlEncodedFormEntity(valuePairs,
                    "UTF-8"));
            HttpResponse responseGet = httpClient.execute(postRequest);
            HttpEntity resEntity = responseGet.getEntity();
            str = EntityUtils.toString(resEntity);
            str = str.trim();
            System.out.println("RESPONSE in BookingDetails webservice= ===" + str);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Builds the booking object. Each ArrayList becomes its own JSON array in list order and each
     * Double becomes a JSON number, for example quantity [1.5, 2.0]. JSONObject.put rejects NaN
     * and infinite doubles with a JSONException: if netamt is NaN, the puts stop there, the empty
     * catch swallows the error, jsonarray.put(j) is never reached, and Orderbooking posts parse=[]
     * instead of a partial order.
     */
    private static JSONArray JsonEncodingorderbooking(String userid,
                                                      String locationid, String clinicid, String deltype,
                                                      String delivadd, String pincode, ArrayList<String> itemid,
                                                      ArrayList<String> name, ArrayList<String> cuttyp,
                                                      ArrayList<String> cuttypdesc, ArrayList<String> subitem,
                                                      String paymentmode, ArrayList<Double> quantity,
                                                      ArrayList<String> baseunit, ArrayList<Double> rate,
                                                      ArrayList<Double> price, String timeslots, String amobile,
                                                      String coupon,double creditval,double netamt,
                                                      double totalitemprice,double amttotal) {
        JSONArray jsonarray = new JSONArray();
        try {
            JSONObject j = new JSONObject();
            j.put("user_id", userid);
            j.put("locid", locationid);
            j.put("clinic_id", clinicid);
            j.put("deltype", deltype);
            j.put("deladd", delivadd);
            j.put("pincode", pincode);
            j.put("alertmobile", amobile);
            j.put("itemid", new JSONArray(itemid));
            j.put("itemname", new JSONArray(name));
            j.put("cuttypeid", new JSONArray(cuttyp));
            j.put("cuttypedesc", new JSONArray(cuttypdesc));
            j.put("subitem", new JSONArray(subitem));
            j.put("paymentmode", paymentmode);
            j.put("quantity", new JSONArray(quantity));
            j.put("baseunit", new JSONArray(baseunit));
            j.put("rate", new JSONArray(rate));
            j.put("price", new JSONArray(price));
            j.put("timeslot", timeslots);
            j.put("coupon", coupon);
            // The four money values are doubles here, unlike the string amounts in most other
            // payloads of this class, so they reach the JSON as numbers; amttotal goes under the
            // key amount_total.
            j.put("creditval",creditval);
            j.put("netamt",netamt);
            j.put("totalitemprice",totalitemprice);
            j.put("amount_total", amttotal);
            jsonarray.put(j);
        } catch (Exception e) {

        }
        return jsonarray;
    }

    // about hospital
    public static String aboutHospital(String hosid)
            throws IllegalStateException, ClientProtocolException, IOException {

        // Unlike about(), this call sets str itself before sending, so repeated calls with the
        // same hosid send identical forms whatever ran in between.
        try {
            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
            HttpConnectionParams.setSoTimeout(httpParameters, 20000);
            HttpConnectionParams.setTcpNoDelay(httpParameters, true);

            HttpClient httpclient = new DefaultHttpClient(httpParameters);
            HttpPost httppost = new HttpPost(postURL);
            List nameValuePairs = new ArrayList();
            str = JsonEncodingAboutUs(hosid).toString();
            nameValuePairs.add(new BasicNameValuePair("method", "aboutus"));
            nameValuePairs.add(new BasicNameValuePair("parse", str));
            System.out.println("param=" + postURL + nameValuePairs);
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs,
                    "UTF-8"));
            HttpResponse response1 = httpclient.execute(httppost);
            HttpEntity entity = response1.getEntity();
            response = EntityUtils.toString(entity);
            response = response.trim();
            System.out.println("response of about us =" + response);
        } catch (IOException e) {
            response = null;
            e.printStackTrace();
        }
        return response;
    }

    /**
     * hosid "3" gives [{"hospital_id":"3"}]; a null hosid gives [{}].
     */
    public static JSONArray JsonEncodingAboutUs(String hosid) {
        JSONArray jsonarray = new JSONArray();
        try {
            JSONObject j = new JSONObject();
            j.put("hospital_id", hosid);
            jsonarray.put(j);
        } catch (Exception e) {
        }
        return jsonarray;
    }

    public static String selectCountry() throws IllegalStateException, ClientProtocolException, IOException {
        // Same form as getcountrylist (method=country, no parse field), but with both timeouts set
        // to 10 seconds.
        try {
            BasicHttpParams httpParameters = new BasicHttpParams();
            // With 10000 ms instead of 20000, a server that takes 12 seconds to accept the
            // connection makes this call return null where getcountrylist would still succeed.
            HttpConnectionParams.setConnectionTimeout(httpParameters, 10000);
            HttpConnectionParams.setSoTimeout(httpParameters, 10000);
            HttpConnectionParams.setTcpNoDelay(httpParameters, true);

            HttpClient httpclient = new DefaultHttpClient(httpParameters);
            HttpPost httppost = new HttpPost(postURL);
            List nameValuePairs = new ArrayList();
            nameValuePairs.add(new BasicNameValuePair("method", "country"));
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
            HttpResponse response1 = httpclient.execute(httppost);
            HttpEntity entity = response1.getEntity();
            response = EntityUtils.toString(entity);
            response = response.trim();
            System.out.println("response of country  listing =" + response);
        } catch (IOException e) {
            response = null;
            e.printStackTrace();
        }
        return response;
    }

    public static String selectState(String country) throws IllegalStateException,
            ClientProtocolException, IOException {

        // Lists states for one country with method=state; the country text is passed through
        // unchanged, so its spelling and case are sent exactly as given.
        try {
            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
            HttpConnectionParams.setSoTimeout(httpParameters, 20000);
            HttpConnectionParams.setTcpNoDelay(httpParameters, true);

            HttpClient httpclient = new DefaultHttpClient(httpParameters);
            HttpPost httppost = new HttpPost(postURL);
            List nameValuePairs = new ArrayList();
            str = JsonEncodingState(country).toString();
            nameValuePairs.add(new BasicNameValuePair("method", "state"));
            nameValuePairs.add(new BasicNameValuePair("parse", str));
            System.out.println("param=" + postURL + nameValuePairs);
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs,
                    "UTF-8"));
            HttpResponse response1 = httpclient.execute(httppost);
            HttpEntity entity = response1.getEntity();
            response = EntityUtils.toString(entity);
            response = response.trim();
            System.out.println("response stateee Newwww =" + response);
        } catch (IOException e) {
            response = null;
            e.printStackTrace();
        }
        return response;
    }

    /**
     * country "IN" gives [{"country":"IN"}]; a null country gives [{}].
     */
    public static JSONArray JsonEncodingState(String country) {
        JSONArray jsonarray = new JSONArray();
        try {
            JSONObject j = new JSONObject();
            j.put("country", country);
            jsonarray.put(j);
        } catch (Exception e) {
        }
        return jsonarray;
    }

    public static String selectCity(String country, String state) throws IllegalStateException,
            ClientProtocolException, IOException {

        // Lists cities with method=city for one country and state pair; both values come from the
        // caller, so nothing from an earlier selectState reply is reused here automatically.
        try {
            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
            HttpConnectionParams.setSoTimeout(httpParameters, 20000);
            HttpConnectionParams.setTcpNoDelay(httpParameters, true);

            HttpClient httpclient = new DefaultHttpClient(httpParameters);
            HttpPost httppost = new HttpPost(postURL);
            List nameValuePairs = new ArrayList();
            str = JsonEncodingCity(country, state).toString();
            nameValuePairs.add(new BasicNameValuePair("method", "city"));
            nameValuePairs.add(new BasicNameValuePair("parse", str));
            System.out.println("param=" + postURL + nameValuePairs);
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs,
                    "UTF-8"));
            HttpResponse response1 = httpclient.execute(httppost);
            HttpEntity entity = response1.getEntity();
            response = EntityUtils.toString(entity);
            response = response.trim();
            System.out.println("response city Newwww =" + response);
        } catch (IOException e) {
            response = null;
            e.printStackTrace();
        }
        return response;
    }

    /**
     * country "IN" and state "KL" give [{"country":"IN","state":"KL"}]; a null state drops that
     * key and leaves [{"country":"IN"}].
     */
    public static JSONArray JsonEncodingCity(String country, String state) {
        JSONArray jsonarray = new JSONArray();
        try {
            JSONObject j = new JSONObject();
            j.put("country", country);
            j.put("state", state);
            jsonarray.put(j);
        } catch (Exception e) {

        }
        return jsonarray;
    }

    // find Facility

    public static String findFacility(String hosid)
            throws IllegalStateException, ClientProtocolException, IOException {

        // Lists a hospital's facilities with method=getfacilities, using the common
        // [{"hospital_id":...}] payload.
        try {
            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
            HttpConnectionParams.setSoTimeout(httpParameters, 20000);
            HttpConnectionParams.setTcpNoDelay(httpParameters, true);

            HttpClient httpclient = new DefaultHttpClient(httpParameters);
            HttpPost httppost = new HttpPost(postURL);
            List nameValuePairs = new ArrayList();
            str = JsonEncodingFacility(hosid).toString();
            nameValuePairs.add(new BasicNameValuePair("method",
                    "getfacilities"));
            nameValuePairs.add(new BasicNameValuePair("parse", str));
            System.out.println("param=" + postURL + nameValuePairs);
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs,
                    "UTF-8"));
            HttpResponse response1 = httpclient.execute(httppost);
            HttpEntity entity = response1.getEntity();
            response = EntityUtils.toString(entity);
            response = response.trim();
            System.out.println("response facilities =" + response);
        } catch (IOException e) {
            response = null;
            e.printStackTrace();
        }
        return response;
    }

    public static JSONArray JsonEncodingFacility(String hosid) {
        JSONArray jsonarray = new JSONArray();
        try {
            JSONObject j = new JSONObject();
            j.put("hospital_id", hosid);

            jsonarray.put(j);
        } catch (Exception e) {

        }
        return jsonarray;

    }

    // find offers
    public static String findSpecialOffer(String hosid)
            throws IllegalStateException, ClientProtocolException, IOException {

        // Lists a hospital's special offers with method=offers; the reply text is returned without
        // being parsed.
        try {
            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
            HttpConnectionParams.setSoTimeout(httpParameters, 20000);
            HttpConnectionParams.setTcpNoDelay(httpParameters, true);

            HttpClient httpclient = new DefaultHttpClient(httpParameters);
            HttpPost httppost = new HttpPost(postURL);
            List nameValuePairs = new ArrayList();
            str = JsonEncodingOffers(hosid).toString();
            nameValuePairs.add(new BasicNameValuePair("method", "offers"));
            nameValuePairs.add(new BasicNameValuePair("parse", str));
            System.out.println("param=" + postURL + nameValuePairs);
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs,
                    "UTF-8"));
            HttpResponse response1 = httpclient.execute(httppost);
            HttpEntity entity = response1.getEntity();
            response = EntityUtils.toString(entity);
            response = response.trim();
            System.out.println("response offers =" + response);
        } catch (IOException e) {
            response = null;
            e.printStackTrace();
        }
        return response;
    }

    public static JSONArray JsonEncodingOffers(String hosid) {
        JSONArray jsonarray = new JSONArray();
        try {
            JSONObject j = new JSONObject();
            j.put("hospital_id", hosid);

            jsonarray.put(j);
        } catch (Exception e) {

        }
        return jsonarray;

    }

    // find emergency No

    public static String findEmergencyNo(String hosid)
            throws IllegalStateException, ClientProtocolException, IOException {

        // Fetches a hospital's emergency number with method=emergency_number, using the same
        // [{"hospital_id":...}] payload as the other per-hospital lookups.
        try {
            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
            HttpConnectionParams.setSoTimeout(httpParameters, 20000);
            HttpConnectionParams.setTcpNoDelay(httpParameters, true);

            HttpClient httpclient = new DefaultHttpClient(httpParameters);
            HttpPost httppost = new HttpPost(postURL);
            List nameValuePairs = new ArrayList();
            str = JsonEncodingNo(hosid).toString();
            nameValuePairs.add(new BasicNameValuePair("method",
                    "emergency_number"));
            nameValuePairs.add(new BasicNameValuePair("parse", str));
            System.out.println("param=" + postURL + nameValuePairs);
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs,
                    "UTF-8"));
            HttpResponse response1 = httpclient.execute(httppost);
            HttpEntity entity = response1.getEntity();
            response = EntityUtils.toString(entity);
            response = response.trim();
            System.out.println("response offers =" + response);
        } catch (IOException e) {
            response = null;
            e.printStackTrace();
        }
        return response;
    }

    public static JSONArray JsonEncodingNo(String hosid) {
        JSONArray jsonarray = new JSONArray();
        try {
            JSONObject j = new JSONObject();
            j.put("hospital_id", hosid);

            jsonarray.put(j);
        } catch (Exception e) {

        }
        return jsonarray;

    }

    // find Insurance

    public static String findInsurance(String hosid)
            throws IllegalStateException, ClientProtocolException, IOException {

        // Fetches a hospital's insurance entries with method=insurance and the common
        // [{"hospital_id":...}] payload; the reply is returned unparsed, or null on an
        // IOException.
        try {
            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
            HttpConnectionParams.setSoTimeout(httpParameters, 20000);
            HttpConnectionParams.setTcpNoDelay(httpParameters, true);

            HttpClient httpclient = new DefaultHttpClient(httpParameters);
            HttpPost httppost = new HttpPost(postURL);
            List nameValuePairs = new ArrayList();
            str = JsonEncodingInsurance(hosid).toString();
            nameValuePairs.add(new BasicNameValuePair("method", "insurance"));
            nameValuePairs.add(new BasicNameValuePair("parse", str));
            System.out.println("param=" + postURL + nameValuePairs);
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs,
                    "UTF-8"));
            HttpResponse response1 = httpclient.execute(httppost);
            HttpEntity entity = response1.getEntity();
            response = EntityUtils.toString(entity);
            response = response.trim();
            System.out.println("response offers =" + response);
        } catch (IOException e) {
            response = null;
            e.printStackTrace();
        }
        return response;
    }

    public static JSONArray JsonEncodingInsurance(String hosid) {
        JSONArray jsonarray = new JSONArray();
        try {
            JSONObject j = new JSONObject();
            j.put("hospital_id", hosid);

            jsonarray.put(j);
        } catch (Exception e) {

        }
        return jsonarray;

    }

    // find tour

    public static String findTour(String hosid) throws IllegalStateException,
            ClientProtocolException, IOException {

        // Fetches a hospital's tours with method=tours and the common [{"hospital_id":...}]
        // payload.
        try {
            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
            HttpConnectionParams.setSoTimeout(httpParameters, 20000);
            HttpConnectionParams.setTcpNoDelay(httpParameters, true);

            HttpClient httpclient = new DefaultHttpClient(httpParameters);
            HttpPost httppost = new HttpPost(postURL);
            List nameValuePairs = new ArrayList();
            str = JsonEncodingTour(hosid).toString();
            nameValuePairs.add(new BasicNameValuePair("method", "tours"));
            nameValuePairs.add(new BasicNameValuePair("parse", str));
            System.out.println("param=" + postURL + nameValuePairs);
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs,
                    "UTF-8"));
            HttpResponse response1 = httpclient.execute(httppost);
            HttpEntity entity = response1.getEntity();
            response = EntityUtils.toString(entity);
            response = response.trim();
            System.out.println("response tour =" + response);
        } catch (IOException e) {
            response = null;
            e.printStackTrace();
        }
        return response;
    }

    public static JSONArray JsonEncodingTour(String hosid) {
        JSONArray jsonarray = new JSONArray();
        try {
            JSONObject j = new JSONObject();
            j.put("hospital_id", hosid);

            jsonarray.put(j);
        } catch (Exception e) {

        }
        return jsonarray;

    }

    // Description:Doctor List
    public static String getDoctorList() throws IllegalStateException, ClientProtocolException, IOException {

        // Lists doctors with method=getdoctor and the fixed payload from JsonEncodingPhaList. It
        // stores that request JSON in str but returns the reply through response, so afterwards
        // str still holds [{"country":"","state":""}].
        try {
            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
            HttpConnectionParams.setSoTimeout(httpParameters, 20000);
            HttpConnectionParams.setTcpNoDelay(httpParameters, true);

            HttpClient httpClient = new DefaultHttpClient(httpParameters);
            HttpPost postRequest = new HttpPost(postURL);
            List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
            JSONArray json1 = JsonEncodingPhaList();
            str = json1.toString();

            valuePairs.add(new BasicNameValuePair("method", "getdoctor"));
            valuePairs.add(new BasicNameValuePair("parse", str));
            System.out.println("param=" + postURL + valuePairs);
            postRequest.setEntity(new UrlEncodedFormEntity(valuePairs,
                    "UTF-8"));
            HttpResponse responseGet = httpClient.execute(postRequest);
            HttpEntity resEntity = responseGet.getEntity();
            response = EntityUtils.toString(resEntity);
            response = response.trim();
            System.out.println("response of pha list =" + response);
        } catch (IOException e) {
            response = null;
            e.printStackTrace();
        }
        return response;
    }

    // book appointment
    public static String fixAppointment(String userid, String clinicid, String reserved2, String date,
                                        String currentdate, String tokennumber, String reserved6, String portalusersino,
                                        String doctorid, String bookingfee, String regfee, String consultfee,
                                        String email, String phone, String patientname, String time, String bookingtype,
                                        String hspin, String doctname)
            throws IllegalStateException, ClientProtocolException, IOException {

        // Books an appointment with method=fixappointments. The caller's values pass through
        // JsonEncodingFixAppointment, which also adds fixed fields; the reply is returned
        // unparsed, or null on an IOException.
        try {
            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
            HttpConnectionParams.setSoTimeout(httpParameters, 20000);
            HttpConnectionParams.setTcpNoDelay(httpParameters, true);

            HttpClient httpclient = new DefaultHttpClient(httpParameters);
            HttpPost httppost = new HttpPost(postURL);
            List nameValuePairs = new ArrayList();
            str = JsonEncodingFixAppointment(userid, clinicid, reserved2, date,
                    currentdate, tokennumber, reserved6, portalusersino,
                    doctorid, bookingfee, regfee, consultfee,
                    email, phone, patientname, time, bookingtype,
                    hspin, doctname).toString();
            nameValuePairs.add(new BasicNameValuePair("method", "fixappointments"));
            nameValuePairs.add(new BasicNameValuePair("parse", str));
            System.out.println("param=" + postURL + nameValuePairs);
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
            HttpResponse response1 = httpclient.execute(httppost);
            HttpEntity entity = response1.getEntity();
            response = EntityUtils.toString(entity);
            response = response.trim();
            System.out.println("response offers =" + response);
        } catch (IOException e) {
            response = null;
            e.printStackTrace();
        }
        return response;
    }

    public static JSONArray JsonEncodingFixAppointment(String userid, String clinicid, String reserved2, String date,
                                                       String currentdate, String tokennumber, String reserved6,
                                                       String portalusersino, String doctorid, String bookingfee,
                                                       String regfee, String consultfee, String email, String phone,
                                                       String patientname, String time, String bookingtype,
                                                       String hspin, String doctname) {
        // Renames several inputs: tokennumber becomes tkn, bookingfee bkngfee, consultfee
        // constfee, patientname name, email emailid, phone phoneno and doctname doctorname. The
        // keys portalmembersino, dob, hsno and clinicname are filled with the literals written
        // below on every call, whatever the caller passed.
        JSONArray jsonarray = new JSONArray();
        try {
            JSONObject j = new JSONObject();
            j.put("user_id", userid);
            j.put("doctor_id", doctorid);
            j.put("clinic_id",clinicid);
            j.put("tkn", tokennumber);
            j.put("bkngfee", bookingfee);
            j.put("regfee", regfee);
            j.put("constfee", consultfee);
            j.put("portalusersino", portalusersino);
            j.put("portalmembersino", "56");
            j.put("name",patientname);
            j.put("emailid", email);
            j.put("phoneno", phone);
            j.put("dob", "24/12/2017");
            j.put("hsno", "00");
            j.put("date", date);
            j.put("current_date", currentdate);
            j.put("time", time);
            j.put("bookingtype",bookingtype);
            j.put("clinicname", "Demo Clinic");
            j.put("hspin", hspin);
            j.put("doctorname", doctname);
            jsonarray.put(j);
        } catch (Exception e) {

        }
        return jsonarray;
    }

    // update billpayment
    public static String updatedeposit(String uid, String patId ,
                                       String mobile ,String email,
                                       String transid, String transtatus, String depoamt,String receiptno,String recieptdt, String patientname) throws IllegalStateException, ClientProtocolException, IOException {

        // Records a bill payment with method=billpayment; the amounts, status and receipt data are
        // passed through as the caller's strings.
        try {
            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
            HttpConnectionParams.setSoTimeout(httpParameters, 20000);
            HttpConnectionParams.setTcpNoDelay(httpParameters, true);

            HttpClient httpclient = new DefaultHttpClient(httpParameters);
            HttpPost httppost = new HttpPost(postURL);
            List nameValuePairs = new ArrayList();
            str = JsonEncodingupdatedeposit(uid, patId , mobile , email,
                    transid, transtatus, depoamt,receiptno,recieptdt,
                    patientname).toString();
            nameValuePairs.add(new BasicNameValuePair("method","billpayment"));
            nameValuePairs.add(new BasicNameValuePair("parse", str));
            System.out.println("param=" + postURL + nameValuePairs);
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs,"UTF-8"));
            HttpResponse response1 = httpclient.execute(httppost);
            HttpEntity entity = response1.getEntity();
            response = EntityUtils.toString(entity);
            response = response.trim();
            System.out.println("response offers =" + response);
        } catch (IOException e) {
            response = null;
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Renames inputs: uid goes under user_id, patId under patid, transid under trnid, depoamt
     * under depamt, transtatus under transtat, receiptno under rcptno and recieptdt under rcptdt.
     */
    public static JSONArray JsonEncodingupdatedeposit(String uid, String patId , String mobile , String email,
                                                      String transid, String transtatus, String depoamt,
                                                      String receiptno, String recieptdt, String patientname) {
        JSONArray jsonarray = new JSONArray();
        try {
            JSONObject j = new JSONObject();
            j.put("user_id", uid);
            j.put("patid", patId);
            j.put("mobile",mobile);
            j.put("email", email);
            j.put("trnid", transid);
            j.put("depamt", depoamt);
            j.put("transtat", transtatus);
            j.put("rcptno",receiptno);
            j.put("rcptdt", recieptdt);
            j.put("patientname", patientname);

            jsonarray.put(j);
        } catch (Exception e) {

        }
        return jsonarray;
    }

    // main bill payment db connection
    public static String maindbconnection(String uid, String transid, String billinfo, String errormsg) throws IllegalStateException, ClientProtocolException, IOException {

        // Posts method=maindbconnpbm with the user, the transaction, a status text and an error
        // text; the reply is returned unparsed, or null on an IOException.
        try {
            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
            HttpConnectionParams.setSoTimeout(httpParameters, 20000);
            HttpConnectionParams.setTcpNoDelay(httpParameters, true);

            HttpClient httpclient = new DefaultHttpClient(httpParameters);
            HttpPost httppost = new HttpPost(postURL);
            List nameValuePairs = new ArrayList();
            str = JsonEncodingmainbillpaymentt(uid,transid,billinfo,errormsg).toString();
            nameValuePairs.add(new BasicNameValuePair("method","maindbconnpbm"));
            nameValuePairs.add(new BasicNameValuePair("parse", str));
            System.out.println("param=" + postURL + nameValuePairs);
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs,"UTF-8"));
            HttpResponse response1 = httpclient.execute(httppost);
            HttpEntity entity = response1.getEntity();
            response = EntityUtils.toString(entity);
            response = response.trim();
            System.out.println("response offers =" + response);
        } catch (IOException e) {
            response = null;
            e.printStackTrace();
        }
        return response;
    }

    /**
     * billinfo is written under hs_status and errormsg under errmsg; a null errormsg drops that
     * key, so uid "42", transid "T1" and billinfo "OK" give
     * [{"user_id":"42","transid":"T1","hs_status":"OK"}].
     */
    public static JSONArray JsonEncodingmainbillpaymentt(String uid, String transid, String billinfo, String errormsg) {
        JSONArray jsonarray = new JSONArray();
        try {
            JSONObject j = new JSONObject();
            j.put("user_id", uid);
            j.put("transid", transid);
            j.put("hs_status",billinfo);
            j.put("errmsg", errormsg);
            jsonarray.put(j);
        } catch (Exception e) {

        }
        return jsonarray;
    }


    // Mainappointment db connectioncall
    public static String mainappdbconnection(String uid, String patientid, String docname, String tokenno, String bookingdate, String returnms, String reserved6) throws IllegalStateException, ClientProtocolException, IOException {

        // Posts method=appntdbconncheck with the object built by JsonEncodingappointmentpaymentt;
        // the reply goes to response and str keeps the request JSON.
        try {
            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
            HttpConnectionParams.setSoTimeout(httpParameters, 20000);
            HttpConnectionParams.setTcpNoDelay(httpParameters, true);

            HttpClient httpclient = new DefaultHttpClient(httpParameters);
            HttpPost httppost = new HttpPost(postURL);
            List nameValuePairs = new ArrayList();
            str = JsonEncodingappointmentpaymentt(uid,patientid,docname,tokenno,bookingdate,returnms).toString();
            nameValuePairs.add(new BasicNameValuePair("method","appntdbconncheck"));
            nameValuePairs.add(new BasicNameValuePair("parse", str));
            System.out.println("param=" + postURL + nameValuePairs);
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs,"UTF-8"));
            HttpResponse response1 = httpclient.execute(httppost);
            HttpEntity entity = response1.getEntity();
            response = EntityUtils.toString(entity);
            response = response.trim();
            System.out.println("response offers =" + response);
        } catch (IOException e) {
            response = null;
            e.printStackTrace();
        }
        return response;
    }

    /**
     * tokenno is written under the key tokeno and patientid under patient_id; docname, bookingdate
     * and returnms keep their own names.
     */
    public static JSONArray JsonEncodingappointmentpaymentt(String uid, String patientid, String docname, String tokenno, String bookingdate, String returnms) {
        JSONArray jsonarray = new JSONArray();
        try {
            JSONObject j = new JSONObject();
            j.put("user_id", uid);
            j.put("patient_id", patientid);
            j.put("docname",docname);
            j.put("tokeno", tokenno);
            j.put("bookingdate",bookingdate);
            j.put("returnms", returnms);

            jsonarray.put(j);
        } catch (Exception e) {

        }
        return jsonarray;
    }

    // book appointment for another
    public static String fixAppointmentforanother(String userid, String clinicid, String reserved2, String date, String currentdate,
                                                  String tkn1, String reserved6, String portalusersino,
                                                  String doctorid, String bkngfee, String regfee, String constfee)
            throws IllegalStateException, ClientProtocolException, IOException {

        // Posts the same fixappointments method as fixAppointment, but its payload has no time,
        // bookingtype, clinicname, hspin or doctorname keys, and its patient details are literals
        // rather than caller input.
        try {
            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
            HttpConnectionParams.setSoTimeout(httpParameters, 20000);
            HttpConnectionParams.setTcpNoDelay(httpParameters, true);

            HttpClient httpclient = new DefaultHttpClient(httpParameters);
            HttpPost httppost = new HttpPost(postURL);
            List nameValuePairs = new ArrayList();
            str = JsonEncodingFixAppointmentAnother(userid, clinicid, reserved2, date,
                    currentdate, tkn1,
                    reserved6, portalusersino,
                    doctorid, bkngfee, regfee,
                    constfee).toString();
            nameValuePairs.add(new BasicNameValuePair("method", "fixappointments"));
            nameValuePairs.add(new BasicNameValuePair("parse", str));
            System.out.println("param=" + postURL + nameValuePairs);
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
            HttpResponse response1 = httpclient.execute(httppost);
            HttpEntity entity = response1.getEntity();
            response = EntityUtils.toString(entity);
            response = response.trim();
            System.out.println("response offers =" + response);
        } catch (IOException e) {
            response = null;
            e.printStackTrace();
        }
        return response;
    }

    public static JSONArray JsonEncodingFixAppointmentAnother(String userid, String clinicid, String reserved2,
                                                              String date, String currentdate, String tkn1,
                                                              String reserved6, String portalusersino,
                                                              String doctorid,
                                                              String bkngfee, String regfee, String constfee) {
        // name, emailid, phoneno, dob, hsno and portalmembersino are the same literals on every
        // call; user_id, doctor_id, clinic_id, tkn, the three fees, portalusersino, date and
        // current_date come from the arguments.
        JSONArray jsonarray = new JSONArray();
        try {
            JSONObject j = new JSONObject();
            j.put("user_id", userid);
            j.put("doctor_id", doctorid);
            j.put("clinic_id",clinicid);
            j.put("tkn", tkn1);
            j.put("bkngfee", bkngfee);
            j.put("regfee", regfee);
            j.put("constfee", constfee);
            j.put("portalusersino", portalusersino);
            j.put("portalmembersino", "56");
            j.put("name","Test User");
            j.put("emailid", "test.user@mail.example");
            j.put("phoneno", "5550100100");
            j.put("dob", "24/12/2017");
            j.put("hsno", "00");
            j.put("date", date);
            j.put("current_date", currentdate);
            jsonarray.put(j);
        } catch (Exception e) {

        }
        return jsonarray;
    }


    // Book appointment for new member
    public static String fixAppointmentforNew(String userid, String clinicid, String reserved2, String date, String currentdate,
                                              String tkn1, String reserved6, String portalusersino,
                                              String doctorid, String bkngfee, String regfee, String constfee)
            throws IllegalStateException, ClientProtocolException, IOException {

        // Posts method=fixappointments through JsonEncodingFixAppointmentNew, whose payload
        // differs from the fixAppointmentforanother one in a single key.
        try {
            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
            HttpConnectionParams.setSoTimeout(httpParameters, 20000);
            HttpConnectionParams.setTcpNoDelay(httpParameters, true);

            HttpClient httpclient = new DefaultHttpClient(httpParameters);
            HttpPost httppost = new HttpPost(postURL);
            List nameValuePairs = new ArrayList();
            str = JsonEncodingFixAppointmentNew(userid, clinicid, reserved2, date,
                    currentdate, tkn1,
                    reserved6, portalusersino,
                    doctorid, bkngfee, regfee,
                    constfee).toString();
            nameValuePairs.add(new BasicNameValuePair("method", "fixappointments"));
            nameValuePairs.add(new BasicNameValuePair("parse", str));
            System.out.println("param=" + postURL + nameValuePairs);
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
            HttpResponse response1 = httpclient.execute(httppost);
            HttpEntity entity = response1.getEntity();
            response = EntityUtils.toString(entity);
            response = response.trim();
            System.out.println("response offers =" + response);
        } catch (IOException e) {
            response = null;
            e.printStackTrace();
        }
        return response;
    }

    public static JSONArray JsonEncodingFixAppointmentNew(String userid, String clinicid, String reserved2,
                                                          String date, String currentdate, String tkn1,
                                                          String reserved6, String portalusersino,
                                                          String doctorid,
                                                          String bkngfee, String regfee, String constfee) {
        // portalmembersino takes the portalusersino argument instead of a literal, so
        // portalusersino "17" sends "17" under both keys; name, emailid, phoneno, dob and hsno are
        // the same literals JsonEncodingFixAppointmentAnother writes.
        JSONArray jsonarray = new JSONArray();
        try {
            JSONObject j = new JSONObject();
            j.put("user_id", userid);
            j.put("doctor_id", doctorid);
            j.put("clinic_id",clinicid);
            j.put("tkn", tkn1);
            j.put("bkngfee", bkngfee);
            j.put("regfee", regfee);
            j.put("constfee", constfee);
            j.put("portalusersino", portalusersino);
            j.put("portalmembersino", portalusersino);
            j.put("name","Test User");
            j.put("emailid", "test.user@mail.example");
            j.put("phoneno", "5550100100");
            j.put("dob", "24/12/2017");
            j.put("hsno", "00");
            j.put("date", date);
            j.put("current_date", currentdate);
            jsonarray.put(j);
        } catch (Exception e) {

        }
        return jsonarray;
    }

    //select the country
    public static String getCountry() throws IllegalStateException,
            ClientProtocolException, IOException {

        // Posts method=country together with the fixed JsonEncodingPhaList payload, so str ends up
        // holding [{"country":"","state":""}] while the reply comes back through response.
        try {
            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
            HttpConnectionParams.setSoTimeout(httpParameters, 20000);
            HttpConnectionParams.setTcpNoDelay(httpParameters, true);

            HttpClient httpClient = new DefaultHttpClient(httpParameters);
            HttpPost postRequest = new HttpPost(postURL);
            List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
            JSONArray json1 = JsonEncodingPhaList();
            str = json1.toString();

            valuePairs.add(new BasicNameValuePair("method", "country"));
            valuePairs.add(new BasicNameValuePair("parse", str));
            System.out.println("param=" + postURL + valuePairs);
            postRequest.setEntity(new UrlEncodedFormEntity(valuePairs,
                    "UTF-8"));
            HttpResponse responseGet = httpClient.execute(postRequest);
            HttpEntity resEntity = responseGet.getEntity();
            response = EntityUtils.toString(resEntity);
            response = response.trim();
            System.out.println("response of pha list =" + response);
        } catch (IOException e) {
            response = null;
            e.printStackTrace();
        }
        return response;
    }

    // Description: Hospital Listing

    public static String searchHospital(String country,String state,String city,String latitude,String longitude) throws IllegalStateException,
            ClientProtocolException, IOException {
        // Searches hospitals with method=findhospital by country, state, city and coordinates.
        // Latitude and longitude are strings, so "9.93" is sent as the JSON string "9.93", not as
        // a number; any formatting or rounding is up to the caller.
        try {
            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
            HttpConnectionParams.setSoTimeout(httpParameters, 20000);
            HttpConnectionParams.setTcpNoDelay(httpParameters, true);

            HttpClient httpClient = new DefaultHttpClient(httpParameters);
            HttpPost postRequest = new HttpPost(postURL);
            List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
            JSONArray json1 = JsonEncodingHospitalList(country,state,city,latitude,longitude);
            str = json1.toString();
            System.out.println("String returned====" + str);

            valuePairs.add(new BasicNameValuePair("parse", str));
            valuePairs.add(new BasicNameValuePair("method", "findhospital"));
            postRequest.setEntity(new UrlEncodedFormEntity(valuePairs,
                    "UTF-8"));
            HttpResponse responseGet = httpClient.execute(postRequest);
            HttpEntity resEntity = responseGet.getEntity();
            str = EntityUtils.toString(resEntity);
            str = str.trim();
            System.out.println("RESPONSE in Loginwebservice= ===" + str);

        } catch (Exception e) {
            str = null;
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Builds [{"country":..,"state":..,"city":..,"latitude":..,"longitude":..}];
     * JsonEncodingPharmacyList produces an identical object from the same five arguments.
     */
    public static JSONArray JsonEncodingHospitalList(String country, String state,String city, String latitude, String longitude) {
        JSONArray jsonarray = new JSONArray();
        try {
            JSONObject j = new JSONObject();
            j.put("country", country);
            j.put("state", state);
            j.put("city", city);
            j.put("latitude", latitude);
            j.put("longitude", longitude);
            jsonarray.put(j);
        } catch (Exception e) {
        }
        return jsonarray;
    }

    // Description: News Listing

    public static String findNews(String hospitalid) throws IllegalStateException, ClientProtocolException, IOException {

        // Lists a hospital's news with method=clinicnews and the common [{"hospital_id":...}]
        // payload.
        try {
            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
            HttpConnectionParams.setSoTimeout(httpParameters, 20000);
            HttpConnectionParams.setTcpNoDelay(httpParameters, true);

            HttpClient httpclient = new DefaultHttpClient(httpParameters);
            HttpPost httppost = new HttpPost(postURL);
            List nameValuePairs = new ArrayList();
            str = JsonEncodingNews(hospitalid).toString();
            nameValuePairs.add(new BasicNameValuePair("method", "clinicnews"));
            nameValuePairs.add(new BasicNameValuePair("parse", str));
            System.out.println("param=" + postURL + nameValuePairs);
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
            HttpResponse response1 = httpclient.execute(httppost);
            HttpEntity entity = response1.getEntity();
            response = EntityUtils.toString(entity);
            response = response.trim();
            System.out.println("response of news =" + response);
        } catch (IOException e) {
            response = null;
            e.printStackTrace();
        }
        return response;
    }

    public static JSONArray JsonEncodingNews(String hosid) {
        JSONArray jsonarray = new JSONArray();
        try {
            JSONObject j = new JSONObject();
            j.put("hospital_id", hosid);

            jsonarray.put(j);
        } catch (Exception e) {

        }
        return jsonarray;

    }

    // Description: Tips

    public static String findTips(String hospitalid) throws IllegalStateException, ClientProtocolException, IOException {

        // Fetches tips with method=tips and type "H". findfirstaid, findpregnancyTips, awards and
        // findcareers post the same method with the same hospital_id and differ only in the type
        // letter their encoder writes: F, P, A and C.
        try {
            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
            HttpConnectionParams.setSoTimeout(httpParameters, 20000);
            HttpConnectionParams.setTcpNoDelay(httpParameters, true);

            HttpClient httpclient = new DefaultHttpClient(httpParameters);
            HttpPost httppost = new HttpPost(postURL);
            List nameValuePairs = new ArrayList();
            str = JsonEncodingTips(hospitalid).toString();
            nameValuePairs.add(new BasicNameValuePair("method", "tips"));
            nameValuePairs.add(new BasicNameValuePair("parse", str));
            System.out.println("param=" + postURL + nameValuePairs);
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
            HttpResponse response1 = httpclient.execute(httppost);
            HttpEntity entity = response1.getEntity();
            response = EntityUtils.toString(entity);
            response = response.trim();
            System.out.println("response of tips =" + response);
        } catch (IOException e) {
            response = null;
            e.printStackTrace();
        }
        return response;
    }

    /**
     * hosid "3" gives [{"hospital_id":"3","type":"H"}]; the type is set here, never by the caller.
     */
    public static JSONArray JsonEncodingTips(String hosid) {
        JSONArray jsonarray = new JSONArray();
        try {
            JSONObject j = new JSONObject();
            j.put("hospital_id", hosid);
            j.put("type", "H");
            jsonarray.put(j);
        } catch (Exception e) {

        }
        return jsonarray;

    }

    // Description: First aid Tips

    public static String findfirstaid(String hospitalid) throws IllegalStateException, ClientProtocolException, IOException {

        // Same request as findTips except that JsonEncodingFirstaid writes type "F".
        try {
            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
            HttpConnectionParams.setSoTimeout(httpParameters, 20000);
            HttpConnectionParams.setTcpNoDelay(httpParameters, true);

            HttpClient httpclient = new DefaultHttpClient(httpParameters);
            HttpPost httppost = new HttpPost(postURL);
            List nameValuePairs = new ArrayList();
            str = JsonEncodingFirstaid(hospitalid).toString();
            nameValuePairs.add(new BasicNameValuePair("method", "tips"));
            nameValuePairs.add(new BasicNameValuePair("parse", str));
            System.out.println("param=" + postURL + nameValuePairs);
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
            HttpResponse response1 = httpclient.execute(httppost);
            HttpEntity entity = response1.getEntity();
            response = EntityUtils.toString(entity);
            response = response.trim();
            System.out.println("response of tips =" + response);
        } catch (IOException e) {
            response = null;
            e.printStackTrace();
        }
        return response;
    }

    /**
     * hosid "3" gives [{"hospital_id":"3","type":"F"}].
     */
    public static JSONArray JsonEncodingFirstaid(String hosid) {
        JSONArray jsonarray = new JSONArray();
        try {
            JSONObject j = new JSONObject();
            j.put("hospital_id", hosid);
            j.put("type", "F");
            jsonarray.put(j);
        } catch (Exception e) {

        }
        return jsonarray;

    }


    // Description: Pregnancy Tips

    public static String findpregnancyTips(String hospitalid) throws IllegalStateException, ClientProtocolException, IOException {

        // Same request as findTips except that JsonEncodingPregnancyTips writes type "P".
        try {
            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
            HttpConnectionParams.setSoTimeout(httpParameters, 20000);
            HttpConnectionParams.setTcpNoDelay(httpParameters, true);

            HttpClient httpclient = new DefaultHttpClient(httpParameters);
            HttpPost httppost = new HttpPost(postURL);
            List nameValuePairs = new ArrayList();
            str = JsonEncodingPregnancyTips(hospitalid).toString();
            nameValuePairs.add(new BasicNameValuePair("method", "tips"));
            nameValuePairs.add(new BasicNameValuePair("parse", str));
            System.out.println("param=" + postURL + nameValuePairs);
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
            HttpResponse response1 = httpclient.execute(httppost);
            HttpEntity entity = response1.getEntity();
            response = EntityUtils.toString(entity);
            response = response.trim();
            System.out.println("response of tips =" + response);
        } catch (IOException e) {
            response = null;
            e.printStackTrace();
        }
        return response;
    }

    /**
     * hosid "3" gives [{"hospital_id":"3","type":"P"}].
     */
    public static JSONArray JsonEncodingPregnancyTips(String hosid) {
        JSONArray jsonarray = new JSONArray();
        try {
            JSONObject j = new JSONObject();
            j.put("hospital_id", hosid);
            j.put("type", "P");
            jsonarray.put(j);
        } catch (Exception e) {

        }
        return jsonarray;

    }


    /// Description: Tips Award

    public static String awards(String hospitalid) throws IllegalStateException, ClientProtocolException, IOException {

        // Same request as findTips except that JsonEncodingAward writes type "A".
        try {
            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
            HttpConnectionParams.setSoTimeout(httpParameters, 20000);
            HttpConnectionParams.setTcpNoDelay(httpParameters, true);

            HttpClient httpclient = new DefaultHttpClient(httpParameters);
            HttpPost httppost = new HttpPost(postURL);
            List nameValuePairs = new ArrayList();
            str = JsonEncodingAward(hospitalid).toString();
            nameValuePairs.add(new BasicNameValuePair("method", "tips"));
            nameValuePairs.add(new BasicNameValuePair("parse", str));
            System.out.println("param=" + postURL + nameValuePairs);
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
            HttpResponse response1 = httpclient.execute(httppost);
            HttpEntity entity = response1.getEntity();
            response = EntityUtils.toString(entity);
            response = response.trim();
            System.out.println("response of tips =" + response);
        } catch (IOException e) {
            response = null;
            e.printStackTrace();
        }
        return response;
    }

    /**
     * hosid "3" gives [{"hospital_id":"3","type":"A"}].
     */
    public static JSONArray JsonEncodingAward(String hosid) {
        JSONArray jsonarray = new JSONArray();
        try {
            JSONObject j = new JSONObject();
            j.put("hospital_id", hosid);
            j.put("type", "A");
            jsonarray.put(j);
        } catch (Exception e) {

        }
        return jsonarray;

    }

    // Description: Tips careers

    public static String findcareers(String hospitalid) throws IllegalStateException, ClientProtocolException, IOException {

        // Same request as findTips except that JsonEncodingCareerTips writes type "C".
        try {
            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
            HttpConnectionParams.setSoTimeout(httpParameters, 20000);
            HttpConnectionParams.setTcpNoDelay(httpParameters, true);

            HttpClient httpclient = new DefaultHttpClient(httpParameters);
            HttpPost httppost = new HttpPost(postURL);
            List nameValuePairs = new ArrayList();
            str = JsonEncodingCareerTips(hospitalid).toString();
            nameValuePairs.add(new BasicNameValuePair("method", "tips"));
            nameValuePairs.add(new BasicNameValuePair("parse", str));
            System.out.println("param=" + postURL + nameValuePairs);
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
            HttpResponse response1 = httpclient.execute(httppost);
            HttpEntity entity = response1.getEntity();
            response = EntityUtils.toString(entity);
            response = response.trim();
            System.out.println("response of tips =" + response);
        } catch (IOException e) {
            response = null;
            e.printStackTrace();
        }
        return response;
    }

    /**
     * hosid "3" gives [{"hospital_id":"3","type":"C"}].
     */
    public static JSONArray JsonEncodingCareerTips(String hosid) {
        JSONArray jsonarray = new JSONArray();
        try {
            JSONObject j = new JSONObject();
            j.put("hospital_id", hosid);
            j.put("type", "C");
            jsonarray.put(j);
        } catch (Exception e) {

        }
        return jsonarray;

    }


    //Description: Doctor Department List - Getalldepartments

    public static String getAllDepartments() throws IllegalStateException,
            ClientProtocolException, IOException {
        // Posts method=list_departments with no parse field, so unlike findDepartment it sends no
        // hospital_id.
        try {
            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
            HttpConnectionParams.setSoTimeout(httpParameters, 20000);
            HttpConnectionParams.setTcpNoDelay(httpParameters, true);

            HttpClient httpclient = new DefaultHttpClient(httpParameters);
            HttpPost httppost = new HttpPost(postURL);
            List nameValuePairs = new ArrayList();
            nameValuePairs.add(new BasicNameValuePair("method", "list_departments"));
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs,
                    "UTF-8"));
            HttpResponse response1 = httpclient.execute(httppost);
            HttpEntity entity = response1.getEntity();
            response = EntityUtils.toString(entity);
            response = response.trim();
            System.out.println("response of dep  listing =" + response);
        } catch (IOException e) {
            response = null;
            e.printStackTrace();
        }
        return response;
    }

    public static String infoDetails() throws IllegalStateException,
            ClientProtocolException, IOException {

        // Posts method=listing with no parse field and returns the reply, or null on an
        // IOException.
        try {
            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
            HttpConnectionParams.setSoTimeout(httpParameters, 20000);
            HttpConnectionParams.setTcpNoDelay(httpParameters, true);
            HttpClient httpclient = new DefaultHttpClient(httpParameters);
            HttpPost httppost = new HttpPost(postURL);
            List nameValuePairs = new ArrayList();
            nameValuePairs.add(new BasicNameValuePair("method", "listing"));
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
            HttpResponse response1 = httpclient.execute(httppost);
            HttpEntity entity = response1.getEntity();
            response = EntityUtils.toString(entity);
            response = response.trim();
            System.out.println("response of  listing =" + response);
        } catch (IOException e) {
            response = null;
            e.printStackTrace();
        }
        return response;
    }

   // Description :find Pharmacy Listing

    public static String searchPharmacy(String country,String state,String city,String latitude,String longitude) throws IllegalStateException,
            ClientProtocolException, IOException {
        // Searches pharmacies with method=find_pharmacy_info by location. It catches every
        // Exception and returns the reply or null; unlike findPharmacy, its payload carries the
        // caller's location.
        try {
            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
            HttpConnectionParams.setSoTimeout(httpParameters, 20000);
            HttpConnectionParams.setTcpNoDelay(httpParameters, true);

            HttpClient httpClient = new DefaultHttpClient(httpParameters);
            HttpPost postRequest = new HttpPost(postURL);
            List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
            JSONArray json1 = JsonEncodingPharmacyList(country,state,city,latitude,longitude);
            str = json1.toString();
            System.out.println("String returned====" + str);

            valuePairs.add(new BasicNameValuePair("parse", str));
            valuePairs.add(new BasicNameValuePair("method", "find_pharmacy_info"));
            postRequest.setEntity(new UrlEncodedFormEntity(valuePairs,
                    "UTF-8"));
            HttpResponse responseGet = httpClient.execute(postRequest);
            HttpEntity resEntity = responseGet.getEntity();
            str = EntityUtils.toString(resEntity);
            str = str.trim();
            System.out.println("RESPONSE of pharmacyyy= ===" + str);

        } catch (Exception e) {
            str = null;
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Same five keys and values as JsonEncodingHospitalList, for example
     * [{"country":"IN","state":"KL","city":"Kochi","latitude":"9.93","longitude":"76.26"}].
     */
    public static JSONArray JsonEncodingPharmacyList(String country, String state,String city, String latitude, String longitude) {
        JSONArray jsonarray = new JSONArray();
        try {
            JSONObject j = new JSONObject();
            j.put("country", country);
            j.put("state", state);
            j.put("city", city);
            j.put("latitude", latitude);
            j.put("longitude", longitude);
            jsonarray.put(j);
        } catch (Exception e) {
        }
        return jsonarray;
    }

    //Description: Push notification - Register

    public static String NotificationRegister(String userId, String registrationId) throws IllegalStateException,
            ClientProtocolException, IOException {
        // Registers a push-notification id for a user with method=get_regid; it catches every
        // Exception and returns the reply or null.
        try {
            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
            HttpConnectionParams.setSoTimeout(httpParameters, 20000);
            HttpConnectionParams.setTcpNoDelay(httpParameters, true);

            HttpClient httpClient = new DefaultHttpClient(httpParameters);
            HttpPost postRequest = new HttpPost(postURL);
            List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
            JSONArray json1 = JsonEncodingNofificationReg(userId, registrationId);
            str = json1.toString();
            System.out.println("String returned====" + str);

            valuePairs.add(new BasicNameValuePair("parse", str));
            valuePairs.add(new BasicNameValuePair("method", "get_regid"));
            postRequest.setEntity(new UrlEncodedFormEntity(valuePairs,
                    "UTF-8"));
            HttpResponse responseGet = httpClient.execute(postRequest);
            HttpEntity resEntity = responseGet.getEntity();
            str = EntityUtils.toString(resEntity);
            str = str.trim();
            System.out.println("push response=" + str);
        } catch (Exception e) {
            str = null;
            e.printStackTrace();
        }
        return str;
    }

    /**
     * userId goes under user_id and registrationId under reg_id: "42" and "abc" give
     * [{"user_id":"42","reg_id":"abc"}].
     */
    public static JSONArray JsonEncodingNofificationReg(String userId, String registrationId) {
        JSONArray jsonarray = new JSONArray();
        try {
            JSONObject j = new JSONObject();
            j.put("user_id", userId);
            j.put("reg_id", registrationId);
            jsonarray.put(j);
        } catch (Exception e) {
        }
        return jsonarray;
    }

    //Description: Clinic List

    public static String clinicList() throws IllegalStateException, ClientProtocolException,IOException {

                  // Lists clinics with method=clinic_list and no parse field.
                  try {
            BasicHttpParams httpParameters = new BasicHttpParams();
            // 50000 ms for both timeouts, the longest in the class, so a stalled server can block
            // the calling thread for up to 50 seconds per wait before null is returned.
            HttpConnectionParams.setConnectionTimeout(httpParameters,50000);
            HttpConnectionParams.setSoTimeout(httpParameters, 50000);
            HttpConnectionParams.setTcpNoDelay(httpParameters, true);
            HttpClient httpClient = new DefaultHttpClient(httpParameters);
            HttpPost postRequest = new HttpPost(postURL);
            List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
            valuePairs.add(new BasicNameValuePair("method", "clinic_list"));
            postRequest.setEntity(new UrlEncodedFormEntity(valuePairs,
                    "UTF-8"));
            HttpResponse responseGet = httpClient.execute(postRequest);
            HttpEntity resEntity = responseGet.getEntity();
            response = EntityUtils.toString(resEntity);
            response = response.trim();
            System.out.println("response of clinic  listing =" + response);
        } catch (IOException e) {
            response = null;
            e.printStackTrace();
        }
        return response;
    }

    //Description: Push notification - Register2

    public static String NotificationRegister2(String userId, String registrationId) throws IllegalStateException,
            ClientProtocolException, IOException {
        // Posts method=addregid; unlike NotificationRegister, its payload puts the first argument
        // under device_token rather than user_id.
        try {
            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
            HttpConnectionParams.setSoTimeout(httpParameters, 20000);
            HttpConnectionParams.setTcpNoDelay(httpParameters, true);

            HttpClient httpClient = new DefaultHttpClient(httpParameters);
            HttpPost postRequest = new HttpPost(postURL);
            List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
            JSONArray json1 = JsonEncodingNofificationReg2(userId, registrationId);
            str = json1.toString();
            System.out.println("String returned====" + str);
            valuePairs.add(new BasicNameValuePair("parse", str));
            valuePairs.add(new BasicNameValuePair("method", "addregid"));
            postRequest.setEntity(new UrlEncodedFormEntity(valuePairs,
                    "UTF-8"));
            HttpResponse responseGet = httpClient.execute(postRequest);
            HttpEntity resEntity = responseGet.getEntity();
            str = EntityUtils.toString(resEntity);
            str = str.trim();
            System.out.println("push response=" + str);
        } catch (Exception e) {
            str = null;
            e.printStackTrace();
        }
        return str;
    }

    /**
     * userId "dev1" and registrationId "abc" give [{"device_token":"dev1","reg_id":"abc"}].
     */
    public static JSONArray JsonEncodingNofificationReg2(String userId, String registrationId) {
        JSONArray jsonarray = new JSONArray();
        try {
            JSONObject j = new JSONObject();
            j.put("device_token", userId);
            j.put("reg_id", registrationId);
            jsonarray.put(j);
        } catch (Exception e) {
        }
        return jsonarray;
    }


    //Description: Push notification - Send

    public static String NotificationPush(String deviceid,String registerid) throws IllegalStateException,
            ClientProtocolException, IOException {
        // Posts method=notify_near_clinic with a device token and an id sent as hospital_id; it
        // returns the reply, or null after any Exception.
        try {
            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
            HttpConnectionParams.setSoTimeout(httpParameters, 20000);
            HttpConnectionParams.setTcpNoDelay(httpParameters, true);

            HttpClient httpClient = new DefaultHttpClient(httpParameters);
            HttpPost postRequest = new HttpPost(postURL);
            List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
            JSONArray json1 = JsonEncodingNotificationPush(deviceid,registerid);
            str = json1.toString();
            System.out.println("String push returned = " + str);

            valuePairs.add(new BasicNameValuePair("parse", str));
            valuePairs.add(new BasicNameValuePair("method",
                    "notify_near_clinic"));
            postRequest.setEntity(new UrlEncodedFormEntity(valuePairs,
                    "UTF-8"));
            HttpResponse responseGet = httpClient.execute(postRequest);
            HttpEntity resEntity = responseGet.getEntity();
            str = EntityUtils.toString(resEntity);
            str = str.trim();
            System.out.println("push response near clinic=" + str);
        } catch (Exception e) {
            str = null;
            e.printStackTrace();
        }
        return str;
    }

    /**
     * deviceid goes under device_token and registerid under hospital_id: "dev1" and "3" give
     * [{"device_token":"dev1","hospital_id":"3"}].
     */
    public static JSONArray JsonEncodingNotificationPush(String deviceid,String registerid) {
        JSONArray jsonarray = new JSONArray();
        try {
            JSONObject j = new JSONObject();
            j.put("device_token", deviceid);
            j.put("hospital_id", registerid);
            jsonarray.put(j);
        } catch (Exception e) {
        }
        return jsonarray;
    }

    // Description: find Password

    public static String forgotPassword(String email) throws IllegalStateException,
            ClientProtocolException, IOException {

        // Asks for a password reset with method=forgot_pass for one email. Unlike most calls it
        // prints neither the request nor the reply; a failure shows only as the stack trace and
        // the null return.
        try {
            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
            HttpConnectionParams.setSoTimeout(httpParameters, 20000);
            HttpConnectionParams.setTcpNoDelay(httpParameters, true);

            HttpClient httpClient = new DefaultHttpClient(httpParameters);
            HttpPost postRequest = new HttpPost(postURL);
            List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
            JSONArray json1 = JsonEncodingForgotPass(email);
            str = json1.toString();
            valuePairs.add(new BasicNameValuePair("parse", str));
            valuePairs.add(new BasicNameValuePair("method", "forgot_pass"));
            postRequest.setEntity(new UrlEncodedFormEntity(valuePairs,
                    "UTF-8"));
            HttpResponse responseGet = httpClient.execute(postRequest);
            HttpEntity resEntity = responseGet.getEntity();
            str = EntityUtils.toString(resEntity);
            str = str.trim();
        } catch (Exception e) {
            str = null;
            e.printStackTrace();
        }
        return str;
    }

    /**
     * The email is sent exactly as given; a null email gives [{}].
     */
    public static JSONArray JsonEncodingForgotPass(String email) {
        JSONArray jsonarray = new JSONArray();
        try {
            JSONObject j = new JSONObject();
            j.put("email", email);
            jsonarray.put(j);
        } catch (Exception e) {

        }
        return jsonarray;
    }

    //  Description: feedback

    public static String feedBackmail(String userId,String message) throws IllegalStateException,
            ClientProtocolException, IOException {

        // Sends feedback with method=feedback. The message is escaped twice on its way out:
        // JSONObject turns a newline into backslash-n, and the form encoding then turns that
        // backslash into %5C, so "Hi", a newline and "there" travel as Hi%5Cnthere inside the
        // parse value.
        try {
            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
            HttpConnectionParams.setSoTimeout(httpParameters, 20000);
            HttpConnectionParams.setTcpNoDelay(httpParameters, true);

            HttpClient httpClient = new DefaultHttpClient(httpParameters);
            HttpPost postRequest = new HttpPost(postURL);
            List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
            JSONArray json1 = JsonEncodingFeedback(userId,message);
            str = json1.toString();
            valuePairs.add(new BasicNameValuePair("parse", str));
            valuePairs.add(new BasicNameValuePair("method", "feedback"));
            postRequest.setEntity(new UrlEncodedFormEntity(valuePairs,
                    "UTF-8"));
            HttpResponse responseGet = httpClient.execute(postRequest);
            HttpEntity resEntity = responseGet.getEntity();
            str = EntityUtils.toString(resEntity);
            str = str.trim();
        } catch (Exception e) {
            str = null;
            e.printStackTrace();
        }
        return str;
    }

    /**
     * userId goes under user_id and message under message; an empty message keeps its key as "",
     * while null drops it.
     */
    public static JSONArray JsonEncodingFeedback(String userId, String message) {
        JSONArray jsonarray = new JSONArray();
        try {
            JSONObject j = new JSONObject();
            j.put("user_id", userId);
            j.put("message",message);
            jsonarray.put(j);
        } catch (Exception e) {

        }
        return jsonarray;
    }



    // Description:Edit_details

    public static String ediProfile(String uid, String firstname, String lastname, String mobileno,
                                    String email,String password,String dob,String pin,
                                    String alertmobile1,String alertmobile2 ) throws IllegalStateException, ClientProtocolException, IOException {

        // Long form of the profile edit: posts the same method=edit_details as the six-argument
        // ediProfile, with the keys user_id, firstname, lastname, telephone, email, password, dob,
        // pin, alertmobile1 and alertmobile2.
        try {
            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
            HttpConnectionParams.setSoTimeout(httpParameters, 20000);
            HttpConnectionParams.setTcpNoDelay(httpParameters, true);

            HttpClient httpClient = new DefaultHttpClient(httpParameters);
            HttpPost postRequest = new HttpPost(postURL);
            List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
            // Ten String arguments select the ten-parameter overload; all are Strings, so their
            // order must match that overload's parameter list exactly.
            JSONArray json1 = JsonEncodingeditprofile(uid,firstname,lastname,mobileno,email,password,dob,pin,alertmobile1,alertmobile2);
            str = json1.toString();

            valuePairs.add(new BasicNameValuePair("parse", str));
            valuePairs.add(new BasicNameValuePair("method", "edit_details"));
            postRequest.setEntity(new UrlEncodedFormEntity(valuePairs, "UTF-8"));
            HttpResponse responseGet = httpClient.execute(postRequest);
            HttpEntity resEntity = responseGet.getEntity();
            str = EntityUtils.toString(resEntity);
            str = str.trim();
            System.out.println("RESPONSE in Register webservice= ===" + str);

        } catch (Exception e) {
            str = null;
            e.printStackTrace();
        }

        return str;
    }

    /**
     * mobileno is written under telephone, while the six-argument overload writes the phone number
     * under mobile; uid goes under user_id, and every other key matches its parameter name.
     */
    public static JSONArray JsonEncodingeditprofile(String uid, String firstname,
                                                    String lastname, String mobileno,
                                                    String email, String password,
                                                    String dob, String pin,
                                                    String alertmobile1,String alertmobile2) {
        JSONArray jsonarray = new JSONArray();
        try {
            JSONObject j = new JSONObject();
            j.put("user_id", uid);
            j.put("firstname", firstname);
            j.put("lastname", lastname);
            j.put("telephone",mobileno);
            j.put("email", email);
            j.put("password", password);
            j.put("dob",dob);
            j.put("pin",pin);
            j.put("alertmobile1",alertmobile1);
            j.put("alertmobile2",alertmobile2);
            jsonarray.put(j);
        } catch (Exception e) {

        }
        return jsonarray;

    }

    // Description: View homevisit appointment

    public static String viewhomevisit(String userId) throws IllegalStateException,
            ClientProtocolException, IOException {
        // Lists the user's home-care bookings with method=viewhomecare; it catches every Exception
        // and returns the reply or null.
        try {
            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
            HttpConnectionParams.setSoTimeout(httpParameters, 20000);
            HttpConnectionParams.setTcpNoDelay(httpParameters, true);

            HttpClient httpClient = new DefaultHttpClient(httpParameters);
            HttpPost postRequest = new HttpPost(postURL);
            List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
            JSONArray json1 = JsonEncodinghomecareList(userId);
            str = json1.toString();

            System.out.println("String returned====" + str);

            valuePairs.add(new BasicNameValuePair("parse", str));
            valuePairs.add(new BasicNameValuePair("method", "viewhomecare"));
            postRequest.setEntity(new UrlEncodedFormEntity(valuePairs,
                    "UTF-8"));
            HttpResponse responseGet = httpClient.execute(postRequest);
            HttpEntity resEntity = responseGet.getEntity();
            str = EntityUtils.toString(resEntity);
            str = str.trim();
            System.out.println("RESPONSE in Loginwebservice= ===" + str);
        } catch (Exception e) {
            str = null;
            e.printStackTrace();
        }
        return str;
    }

    /**
     * userId "42" gives [{"userid":"42"}]; a null userId gives [{}].
     */
    public static JSONArray JsonEncodinghomecareList(String userId) {
        JSONArray jsonarray = new JSONArray();
        try {
            JSONObject j = new JSONObject();
            j.put("userid", userId);
            jsonarray.put(j);
        } catch (Exception e) {

        }
        return jsonarray;

    }

    // Description: view healthcare booking

    public static String viewhealthcare(String userId) throws IllegalStateException,
            ClientProtocolException, IOException {
        // Lists the user's health-package bookings with method=viewhealthpackbooking; same flow
        // and payload shape as viewhomevisit.
        try {
            BasicHttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
            HttpConnectionParams.setSoTimeout(httpParameters, 20000);
            HttpConnectionParams.setTcpNoDelay(httpParameters, true);

            HttpClient httpClient = new DefaultHttpClient(httpParameters);
            HttpPost postRequest = new HttpPost(postURL);
            List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
            JSONArray json1 = JsonEncodinghealthbooking(userId);
            str = json1.toString();

            System.out.println("String returned====" + str);

            valuePairs.add(new BasicNameValuePair("parse", str));
            valuePairs.add(new BasicNameValuePair("method", "viewhealthpackbooking"));
            postRequest.setEntity(new UrlEncodedFormEntity(valuePairs,
                    "UTF-8"));
            HttpResponse responseGet = httpClient.execute(postRequest);
            HttpEntity resEntity = responseGet.getEntity();
            str = EntityUtils.toString(resEntity);
            str = str.trim();
            System.out.println("RESPONSE in Loginwebservice= ===" + str);
        } catch (Exception e) {
            str = null;
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Builds the same [{"userid":...}] object as JsonEncodinghomecareList.
     */
    public static JSONArray JsonEncodinghealthbooking(String userId) {
        JSONArray jsonarray = new JSONArray();
        try {
            JSONObject j = new JSONObject();
            j.put("userid", userId);
            jsonarray.put(j);
        } catch (Exception e) {

        }
        return jsonarray;
    }

}
