/*
 * Turns JSON reply text into static fields that the rest of the app reads back through getters.
 * Each parse method reads "status" and "error"; when status is "1" it copies one or more JSON
 * arrays into parallel static arrays sized by the array length, so index i of every array in a
 * group describes the same record. A parse call therefore has to run before the matching getters,
 * and each successful call overwrites what the previous call of its kind stored. Some fields have
 * more than one writer (the clinic arrays, the order arrays, advpath, offerbookstatus), so they
 * hold whatever the last writer stored. Every parse method catches all exceptions and returns its
 * status field as it stands at that point; most map any status other than "1" to "0" and then keep
 * the old arrays.
 */
package seldaza.seldaza.Parser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Parser {
    /**
     * Shared JSON object for the "listing" section. It starts empty and is replaced wholesale by
     * infoResponse on status "1" or by setListing. getListing hands out this same object, so a
     * change made through one caller's reference is seen by every other reader.
     */
    public static JSONObject listing = new JSONObject();

    /**
     * Patient pin and date of birth per user, filled by parseRegisterResponse from the "pin" and
     * "dob" keys at the same index as userid.
     */
    static String[] pat_id, pat_dob;

    /**
     * Parallel arrays from registerationRespose, one slot per entry of "User_details". Index i of
     * each array describes the same user, and all have length reg_len after a successful parse.
     */
    static String[] reg_id,reg_name,reg_email,reg_mobile,reg_pass, reg_countrycode;
    static int reg_len;

    /**
     * Outcome of registerationRespose. Once that method has read a reply, register_status is
     * either "1" or "0", and register_error holds the reply's "error" text, or "" when the key is
     * absent.
     */
    static String register_error, register_status;

    /**
     * Written by creditststus. creditvalue takes "earnamount" only when status is "1", so a failed
     * check leaves the previous amount in place.
     */
    static String creditvalue, creditstatus, crediterror;
    /**
     * Written by coupounvalidation, which reads nothing but status and error.
     */
    static String coupounstatus, coupounerror;

   public static String getCreditvalue() {
        return creditvalue;
    }

    public static void setCreditvalue(String creditvalue) {
        Parser.creditvalue = creditvalue;
    }

    public static String getCreditstatus() {
        return creditstatus;
    }

    public static void setCreditstatus(String creditstatus) {
        Parser.creditstatus = creditstatus;
    }

    public static String getCrediterror() {
        return crediterror;
    }

    public static void setCrediterror(String crediterror) {
        Parser.crediterror = crediterror;
    }

    public static String getCoupounstatus() {
        return coupounstatus;
    }

    public static void setCoupounstatus(String coupounstatus) {
        Parser.coupounstatus = coupounstatus;
    }

    public static String getCoupounerror() {
        return coupounerror;
    }

    public static void setCoupounerror(String coupounerror) {
        Parser.coupounerror = coupounerror;
    }

    public static int getReg_len() {
        return reg_len;
    }

    public static void setReg_len(int reg_len) {
        Parser.reg_len = reg_len;
    }

    public static String[] getReg_id() {
        return reg_id;
    }

    public static void setReg_id(String[] reg_id) {
        Parser.reg_id = reg_id;
    }

    public static String[] getReg_name() {
        return reg_name;
    }

    public static void setReg_name(String[] reg_name) {
        Parser.reg_name = reg_name;
    }

    public static String[] getReg_email() {
        return reg_email;
    }

    public static void setReg_email(String[] reg_email) {
        Parser.reg_email = reg_email;
    }

    public static String[] getReg_pass() {
        return reg_pass;
    }

    public static void setReg_pass(String[] reg_pass) {
        Parser.reg_pass = reg_pass;
    }

    public static String[] getReg_mobile() {
        return reg_mobile;
    }

    public static void setReg_mobile(String[] reg_mobile) {
        Parser.reg_mobile = reg_mobile;
    }

    public static String[] getReg_countrycode() {
        return reg_countrycode;
    }

    public static void setReg_countrycode(String[] reg_countrycode) {
        Parser.reg_countrycode = reg_countrycode;
    }

    public static String getRegister_status() {
        return register_status;
    }

    public static void setRegister_status(String register_status) {
        Parser.register_status = register_status;
    }

    public static String getRegister_error() {
        return register_error;
    }

    public static void setRegister_error(String register_error) {
        Parser.register_error = register_error;
    }

    /**
     * Status and error of parselocationlist, whose data lands in the avail_*, delivery* and
     * express* arrays.
     */
    static String locliststatus, loclisterror;

    public static String getLocliststatus() {
        return locliststatus;
    }

    public static void setLocliststatus(String locliststatus) {
        Parser.locliststatus = locliststatus;
    }

    public static String getLoclisterror() {
        return loclisterror;
    }

    public static void setLoclisterror(String loclisterror) {
        Parser.loclisterror = loclisterror;
    }

    /**
     * Shared by parsemyordercancelconfirm and offerbookingresponse. Both write here, so these
     * fields hold the result of whichever of the two ran last.
     */
    static String offerbookstatus, offerbookerror;

    public static String getOfferbookstatus() {
        return offerbookstatus;
    }

    public static void setOfferbookstatus(String offerbookstatus) {
        Parser.offerbookstatus = offerbookstatus;
    }

    public static String getOfferbookerror() {
        return offerbookerror;
    }

    public static void setOfferbookerror(String offerbookerror) {
        Parser.offerbookerror = offerbookerror;
    }

    /**
     * Written by parseUserType from "User_details". designation_userid and designation_drhis are
     * index-aligned and have designationlistlen entries.
     */
    static String designationstatus, designationerror, designation_drhis[], designation_userid[];
    static int designationlistlen;

    public static int getDesignationlistlen() {
        return designationlistlen;
    }

    public static String[] getDesignation_userid() {
        return designation_userid;
    }

    public static String getDesignationstatus() {
        return designationstatus;
    }

    public static String getDesignationerror() {
        return designationerror;
    }

    /**
     * Two alert numbers per user, filled by parseRegisterResponse from "alertmobile1" and
     * "alertmobile2" at the same index as userid.
     */
    static String[] alertone, alertwo;

    public static String[] getAlertone() {
        return alertone;
    }

    public static void setAlertone(String[] alertone) {
        Parser.alertone = alertone;
    }

    public static String[] getAlertwo() {
        return alertwo;
    }

    public static void setAlertwo(String[] alertwo) {
        Parser.alertwo = alertwo;
    }

    /**
     * Within this class only versionResponse writes this group, and it sets only accesscode and
     * versioncode. The other fields keep their Java defaults, null or 0, unless they are assigned
     * from outside.
     */
    static int   versioncode;
    static String accesscode, upgrade, taskupgrade, upgrademenu, upgradenew, removeadv_promocode, advtamount;
    static int   userappversiion;

    public static int getVersioncode() {
        return versioncode;
    }

    public static String getAccesscode() {
        return accesscode;
    }

    public static String getUpgrade() {
        return upgrade;
    }

    public static String getTaskupgrade() {
        return taskupgrade;
    }

    public static String getUpgrademenu() {
        return upgrademenu;
    }

    public static String getUpgradenew() {
        return upgradenew;
    }

    public static int getUserappversiion() {
        return userappversiion;
    }

    public static String getRemoveadv_promocode() {
        return removeadv_promocode;
    }

    public static String getAdvtamount() {
        return advtamount;
    }

    /**
     * Express delivery options from the "express" array of parselocationlist, aligned by index. A
     * missing "deliverycharge" is stored as NaN by optDouble.
     */
    static String[] express__typeid, express_name;
    static double[] expressdeliverycharge;
    static int   expresslistlen;

    public static String[] getExpress__typeid() {
        return express__typeid;
    }

    public static void setExpress__typeid(String[] express__typeid) {
        Parser.express__typeid = express__typeid;
    }

    public static String[] getExpress_name() {
        return express_name;
    }

    public static void setExpress_name(String[] express_name) {
        Parser.express_name = express_name;
    }

    public static double[] getExpressdeliverycharge() {
        return expressdeliverycharge;
    }

    public static void setExpressdeliverycharge(double[] expressdeliverycharge) {
        Parser.expressdeliverycharge = expressdeliverycharge;
    }

    public static int getExpresslistlen() {
        return expresslistlen;
    }

    public static void setExpresslistlen(int expresslistlen) {
        Parser.expresslistlen = expresslistlen;
    }

    /**
     * Category descriptions, filled by parsecategory at the same index as categid and categname.
     */
    static String[] catdesc;

    public static String[] getCatdesc() {
        return catdesc;
    }

    public static void setCatdesc(String[] catdesc) {
        Parser.catdesc = catdesc;
    }

    public static void setListing(JSONObject listing) {
        Parser.listing = listing;
    }

   /**
    * Order item ids, names and images. parsemyorders fills them together with the other order
    * arrays, while parseallorders leaves them as they were.
    */
   static String[] order_itemid, order_itemname, order_image;

    /**
     * Booking fees per clinic, filled by hospitalResponse. They start as empty arrays, so a getter
     * called before any parse returns an array of length 0 rather than null.
     */
    static String[] booking_fee = new String[0], appsbooking_fee = new String[0];

    public static void setBooking_fee(String[] booking_fee) {
        Parser.booking_fee = booking_fee;
    }

    public static void setAppsbooking_fee(String[] appsbooking_fee) {
        Parser.appsbooking_fee = appsbooking_fee;
    }

    /**
     * Written by parsemyorders only, so after a parseallorders call it may still describe the
     * earlier detailed list.
     */
    public static String[] getOrder_itemname() {
        return order_itemname;
    }

    public static void setOrder_itemname(String[] order_itemname) {
        Parser.order_itemname = order_itemname;
    }

    public static String[] getOrder_image() {
        return order_image;
    }

    public static void setOrder_image(String[] order_image) {
        Parser.order_image = order_image;
    }

    public static String[] getOrder_itemid() {
        return order_itemid;
    }

    public static void setOrder_itemid(String[] order_itemid) {
        Parser.order_itemid = order_itemid;
    }

    /**
     * Status and error shared by parsemyorders and parseallorders, so they reflect whichever of
     * the two was called later.
     */
    static String orderliststatus, orderlisterror;
    /**
     * Delivery charge per order, written only by parseallorders. parsemyorders does not touch it,
     * so after a parsemyorders call its length can differ from orderlen.
     */
    static double[] order_deliverychage;

    public static double[] getOrder_deliverychage() {
        return order_deliverychage;
    }

    public static void setOrder_deliverychage(double[] order_deliverychage) {
        Parser.order_deliverychage = order_deliverychage;
    }

    public static String getOrderliststatus() {
        return orderliststatus;
    }

    public static void setOrderliststatus(String orderliststatus) {
        Parser.orderliststatus = orderliststatus;
    }

    public static String getOrderlisterror() {
        return orderlisterror;
    }

    public static void setOrderlisterror(String orderlisterror) {
        Parser.orderlisterror = orderlisterror;
    }

    /**
     * Number of orders from the last successful parsemyorders or parseallorders.
     */
    static int          orderlen;

    public static int getOrderlen() {
        return orderlen;
    }

    public static void setOrderlen(int orderlen) {
        Parser.orderlen = orderlen;
    }

    /**
     * Per-order arrays indexed by position in "orderlist". parsemyorders replaces all of them.
     * parseallorders replaces only order_id, order_idate, order_despatchdate, order_orderstatus
     * and order_price, so the rest keep the length and content of the last parsemyorders call and
     * need not line up with orderlen.
     */
    static String[] order_id, order_cuttypeid, order_deliveryaddress, order_idate, order_paymentmode, order_timeslot, order_baseunit, order_despatchdate, order_despatchsalesman, order_orderstatus;
    static  double[] order_quantity, order_rate, order_price;


    public static String[] getOrder_id() {
        return order_id;
    }

    public static void setOrder_id(String[] order_id) {
        Parser.order_id = order_id;
    }

    public static String[] getOrder_cuttypeid() {
        return order_cuttypeid;
    }

    public static void setOrder_cuttypeid(String[] order_cuttypeid) {
        Parser.order_cuttypeid = order_cuttypeid;
    }

    public static String[] getOrder_deliveryaddress() {
        return order_deliveryaddress;
    }

    public static void setOrder_deliveryaddress(String[] order_deliveryaddress) {
        Parser.order_deliveryaddress = order_deliveryaddress;
    }

    public static String[] getOrder_idate() {
        return order_idate;
    }

    public static void setOrder_idate(String[] order_idate) {
        Parser.order_idate = order_idate;
    }

    public static String[] getOrder_paymentmode() {
        return order_paymentmode;
    }

    public static void setOrder_paymentmode(String[] order_paymentmode) {
        Parser.order_paymentmode = order_paymentmode;
    }

    public static String[] getOrder_timeslot() {
        return order_timeslot;
    }

    public static void setOrder_timeslot(String[] order_timeslot) {
        Parser.order_timeslot = order_timeslot;
    }

    public static String[] getOrder_baseunit() {
        return order_baseunit;
    }

    public static void setOrder_baseunit(String[] order_baseunit) {
        Parser.order_baseunit = order_baseunit;
    }

    public static String[] getOrder_despatchdate() {
        return order_despatchdate;
    }

    public static void setOrder_despatchdate(String[] order_despatchdate) {
        Parser.order_despatchdate = order_despatchdate;
    }

    public static String[] getOrder_despatchsalesman() {
        return order_despatchsalesman;
    }

    public static void setOrder_despatchsalesman(String[] order_despatchsalesman) {
        Parser.order_despatchsalesman = order_despatchsalesman;
    }

    public static String[] getOrder_orderstatus() {
        return order_orderstatus;
    }

    public static void setOrder_orderstatus(String[] order_orderstatus) {
        Parser.order_orderstatus = order_orderstatus;
    }

    public static double[] getOrder_quantity() {
        return order_quantity;
    }

    public static void setOrder_quantity(double[] order_quantity) {
        Parser.order_quantity = order_quantity;
    }

    public static double[] getOrder_rate() {
        return order_rate;
    }

    public static void setOrder_rate(double[] order_rate) {
        Parser.order_rate = order_rate;
    }

    public static double[] getOrder_price() {
        return order_price;
    }

    public static void setOrder_price(double[] order_price) {
        Parser.order_price = order_price;
    }

   /**
    * Deal list from parsedeals, aligned by index and of length dealen. Price, minimum quantity and
    * discount are doubles read with optDouble, so a missing value becomes NaN rather than 0.
    */
   static  int dealen;
   static  String[] deal_itemid, deal_itemcode, deal_itemname, deal_image, deal_catid, deal_subcatid, deal_itemdesc, deal_baseunit, deal_factor, deal_iscuttype;
   static  double[] deal_minquatpersale, deal_price, deal_discountper;

    public static int getDealen() {
        return dealen;
    }

    public static void setDealen(int dealen) {
        Parser.dealen = dealen;
    }

    public static String[] getDeal_itemid() {
        return deal_itemid;
    }

    public static void setDeal_itemid(String[] deal_itemid) {
        Parser.deal_itemid = deal_itemid;
    }

    public static String[] getDeal_itemcode() {
        return deal_itemcode;
    }

    public static void setDeal_itemcode(String[] deal_itemcode) {
        Parser.deal_itemcode = deal_itemcode;
    }

    public static String[] getDeal_itemname() {
        return deal_itemname;
    }

    public static void setDeal_itemname(String[] deal_itemname) {
        Parser.deal_itemname = deal_itemname;
    }

    public static String[] getDeal_image() {
        return deal_image;
    }

    public static void setDeal_image(String[] deal_image) {
        Parser.deal_image = deal_image;
    }

    public static String[] getDeal_catid() {
        return deal_catid;
    }

    public static void setDeal_catid(String[] deal_catid) {
        Parser.deal_catid = deal_catid;
    }

    public static String[] getDeal_subcatid() {
        return deal_subcatid;
    }

    public static void setDeal_subcatid(String[] deal_subcatid) {
        Parser.deal_subcatid = deal_subcatid;
    }

    public static String[] getDeal_itemdesc() {
        return deal_itemdesc;
    }

    public static void setDeal_itemdesc(String[] deal_itemdesc) {
        Parser.deal_itemdesc = deal_itemdesc;
    }

    public static String[] getDeal_baseunit() {
        return deal_baseunit;
    }

    public static void setDeal_baseunit(String[] deal_baseunit) {
        Parser.deal_baseunit = deal_baseunit;
    }

    public static String[] getDeal_factor() {
        return deal_factor;
    }

    public static void setDeal_factor(String[] deal_factor) {
        Parser.deal_factor = deal_factor;
    }

    public static double[] getDeal_minquatpersale() {
        return deal_minquatpersale;
    }

    public static void setDeal_minquatpersale(double[] deal_minquatpersale) {
        Parser.deal_minquatpersale = deal_minquatpersale;
    }

    public static double[] getDeal_price() {
        return deal_price;
    }

    public static void setDeal_price(double[] deal_price) {
        Parser.deal_price = deal_price;
    }

    public static String[] getDeal_iscuttype() {
        return deal_iscuttype;
    }

    public static void setDeal_iscuttype(String[] deal_iscuttype) {
        Parser.deal_iscuttype = deal_iscuttype;
    }

    public static double[] getDeal_discountper() {
        return deal_discountper;
    }

    public static void setDeal_discountper(double[] deal_discountper) {
        Parser.deal_discountper = deal_discountper;
    }

    /**
     * Item fields from the "item" array of parsesubcategory. item_price and
     * item_minquantitypersale hold NaN where the key is missing.
     */
    static String[] item_imagedesc;
    static double[] item_minquantitypersale, item_price;

   public static String[] getItem_imagedesc() {
        return item_imagedesc;
    }

    public static void setItem_imagedesc(String[] item_imagedesc) {
        Parser.item_imagedesc = item_imagedesc;
    }

    public static double[] getItem_minquantitypersale() {
        return item_minquantitypersale;
    }

    public static void setItem_minquantitypersale(double[] item_minquantitypersale) {
        Parser.item_minquantitypersale = item_minquantitypersale;
    }

    public static double[] getItem_price() {
        return item_price;
    }

    public static void setItem_price(double[] item_price) {
        Parser.item_price = item_price;
    }

    /**
     * Cut options from the "subitem" array of parsecutdetails, aligned by index, with cutlen
     * entries.
     */
    static int cutlen;
    static String[] cut_typeid, cut_typedesc, cut_baseunit, cut_factor, cut_cutimag;
    static double[] cut_minquanty, cut_price;
    static String[] cuttypeid, cuttypedesc;

    public static int getCutlen() {
        return cutlen;
    }

    public static void setCutlen(int cutlen) {
        Parser.cutlen = cutlen;
    }

    public static String[] getCut_typeid() {
        return cut_typeid;
    }

    public static void setCut_typeid(String[] cut_typeid) {
        Parser.cut_typeid = cut_typeid;
    }

    public static String[] getCut_typedesc() {
        return cut_typedesc;
    }

    public static void setCut_typedesc(String[] cut_typedesc) {
        Parser.cut_typedesc = cut_typedesc;
    }

    public static String[] getCut_baseunit() {
        return cut_baseunit;
    }

    public static void setCut_baseunit(String[] cut_baseunit) {
        Parser.cut_baseunit = cut_baseunit;
    }

    public static String[] getCut_factor() {
        return cut_factor;
    }

    public static void setCut_factor(String[] cut_factor) {
        Parser.cut_factor = cut_factor;
    }

    public static double[] getCut_minquanty() {
        return cut_minquanty;
    }

    public static void setCut_minquanty(double[] cut_minquanty) {
        Parser.cut_minquanty = cut_minquanty;
    }

    public static double[] getCut_price() {
        return cut_price;
    }

    public static void setCut_price(double[] cut_price) {
        Parser.cut_price = cut_price;
    }

    public static String[] getCut_cutimag() {
        return cut_cutimag;
    }

    public static void setCut_cutimag(String[] cut_cutimag) {
        Parser.cut_cutimag = cut_cutimag;
    }

    /**
     * Status and error of parsecutdetails.
     */
    static String cutstatus, cuterror;

    public static String getCutstatus() {
        return cutstatus;
    }

    public static void setCutstatus(String cutstatus) {
        Parser.cutstatus = cutstatus;
    }

    public static String getCuterror() {
        return cuterror;
    }

    public static void setCuterror(String cuterror) {
        Parser.cuterror = cuterror;
    }

    /**
     * Further item fields of parsesubcategory, aligned with item_id.
     */
    static String[] item_desc, item_baseunit, item_factor, item_iscuttype;

   public static String[] getItem_desc() {
        return item_desc;
    }

    public static void setItem_desc(String[] item_desc) {
        Parser.item_desc = item_desc;
    }

    public static String[] getItem_baseunit() {
        return item_baseunit;
    }

    public static void setItem_baseunit(String[] item_baseunit) {
        Parser.item_baseunit = item_baseunit;
    }

    public static String[] getItem_factor() {
        return item_factor;
    }

    public static void setItem_factor(String[] item_factor) {
        Parser.item_factor = item_factor;
    }

    public static String[] getItem_iscuttype() {
        return item_iscuttype;
    }

    public static void setItem_iscuttype(String[] item_iscuttype) {
        Parser.item_iscuttype = item_iscuttype;
    }


    /**
     * Counts and arrays of parsesubcategory. The subcateg_* arrays have subcateglen entries from
     * "Subcat" and the item_* arrays have itemlen entries from "item". The two lists are
     * independent, so their indices don't match.
     */
    static int subcateglen, itemlen;
    static String[] subcateg_id, subcateg_name, item_id, item_name, item_image, itemid, itemname, subitem;

    public static String[] getSubcateg_id() {
        return subcateg_id;
    }

    public static void setSubcateg_id(String[] subcateg_id) {
        Parser.subcateg_id = subcateg_id;
    }

    public static String[] getSubcateg_name() {
        return subcateg_name;
    }

    public static void setSubcateg_name(String[] subcateg_name) {
        Parser.subcateg_name = subcateg_name;
    }

    public static String[] getItem_id() {
        return item_id;
    }

    public static void setItem_id(String[] item_id) {
        Parser.item_id = item_id;
    }

   public static String[] getItem_name() {
        return item_name;
    }

    public static void setItem_name(String[] item_name) {
        Parser.item_name = item_name;
    }

    public static String[] getItem_image() {
        return item_image;
    }

    public static void setItem_image(String[] item_image) {
        Parser.item_image = item_image;
    }

    public static int getSubcateglen() {
        return subcateglen;
    }

    public static void setSubcateglen(int subcateglen) {
        Parser.subcateglen = subcateglen;
    }

    public static int getItemlen() {
        return itemlen;
    }

    public static void setItemlen(int itemlen) {
        Parser.itemlen = itemlen;
    }

    /**
     * Error text of parsesubcategory; its status is kept in subcategoryliststatus.
     */
    static String subcategoryerror;

    public static String getSubcategoryerror() {
        return subcategoryerror;
    }

    public static void setSubcategoryerror(String subcategoryerror) {
        Parser.subcategoryerror = subcategoryerror;
    }

    /**
     * Booking and convenience fee per offer, filled by offerResponse at the same index as offrid.
     */
    static String[] offrbookingfee, offrconviencefee;

    public static String[] getOffrbookingfee() {
        return offrbookingfee;
    }

    public static void setOffrbookingfee(String[] offrbookingfee) {
        Parser.offrbookingfee = offrbookingfee;
    }

    public static String[] getOffrconviencefee() {
        return offrconviencefee;
    }

    public static void setOffrconviencefee(String[] offrconviencefee) {
        Parser.offrconviencefee = offrconviencefee;
    }

    /**
     * Tip arrays from tipsResponse, each of length tipslen. drcode is filled by viewpagerResponse
     * instead, from each doctor's "dridhis" value. tipslen starts at 0 before any parse.
     */
    static int tipslen = 0;
    static String[] tipssid, tipscusid, tipstype, tipsimage, tipshead, tipsdesc, drcode;

    public static int getTipslen() {
        return tipslen;
    }

    public static void setTipslen(int tipslen) {
        Parser.tipslen = tipslen;
    }

    public static String[] getTipssid() {
        return tipssid;
    }

    public static String[] getTipscusid() {
        return tipscusid;
    }

    /**
     * Filled by viewpagerResponse from "dridhis", one code per doctor, not by tipsResponse.
     */
    public static String[] getDrcode() {
        return drcode;
    }

    public static String[] getTipsimage() {
        return tipsimage;
    }

    public static String[] getTipshead() {
        return tipshead;
    }

    public static String[] getTipsdesc() {
        return tipsdesc;
    }

    public static void setTipsdesc(String[] tipsdesc) {
        Parser.tipsdesc = tipsdesc;
    }

    /**
     * Appointment list of parseAppointmentList. applen starts at 0, and each array has applen
     * entries after a successful parse.
     */
    static String appliststatus, applisterror;
    static int applen = 0;
    static String[] appdate, appsession, apptoken, appdocname, apppatientname, apppatientid, appbookedby, appbookingfee, appregistrationfee, appconsultationfee, appbookedon;

    public static String getAppliststatus() {
        return appliststatus;
    }

    public static String getApplisterror() {
        return applisterror;
    }

    public static int getApplen() {
        return applen;
    }

    public static String[] getAppdate() {
        return appdate;
    }

    public static String[] getAppsession() {
        return appsession;
    }

    public static String[] getApptoken() {
        return apptoken;
    }

    public static String[] getAppdocname() {
        return appdocname;
    }

    public static String[] getApppatientname() {
        return apppatientname;
    }

    public static String[] getApppatientid() {
        return apppatientid;
    }

    public static String[] getAppbookedby() {
        return appbookedby;
    }

    public static String[] getAppbookingfee() {
        return appbookingfee;
    }

    public static String[] getAppregistrationfee() {
        return appregistrationfee;
    }

    public static String[] getAppconsultationfee() {
        return appconsultationfee;
    }

    public static String[] getAppbookedon() {
        return appbookedon;
    }

    /**
     * Of this group, bookingRespose writes only booking_status, booking_error and bookinglistlen,
     * the last being the length of "Order_details".
     */
    static String booking_status, booking_error;
    static int    bookinglistlen;
    static String[] bookingid, booking_amut, bookinglocid, bookdeliverytypeid, delivdate, deliveryaddress;
    static String[] canceldate, cancelledby, cancelreason, paymentmode, price, quantity, rate, rcptdate, receivedbyname, receivedperson, despatchdate, despatchsalesman, pincode, baseunit, bookingfeetrue_false;

    public static String getBooking_status() {
        return booking_status;
    }

    public static String getBooking_error() {
        return booking_error;
    }

    /**
     * Country list of countryRespose. len is its entry count, and countryid, countrycode and
     * countryname are aligned by index.
     */
    static String country_status, country_error;
    static String[] country, countryid, countrycode, countryname;
   static int             len;

   /**
    * Status and error shared by hospitalResponse, pharmacyResponse and hospitalResponse2.
    * hpimageshow is filled only by hospitalResponse2.
    */
   static String hperror, hpstatus, hpimageshow[];

    /**
     * Clinic arrays shared by the three hospital parsers, each of length hplen after a parse. Most
     * start as empty arrays, so getters return length 0 before any parse. latitude and longitude
     * start with one entry, "0.000000". address1, address2 and the three link arrays have no
     * initial value and stay null until hospitalResponse or hospitalResponse2 runs. Each parser
     * replaces only the arrays it allocates, so the arrays it skips keep the previous parser's
     * length.
     */
    static int    hplen;
    static String[] hpid = new String[0], hospitalcode = new String[0], authocode = new String[0],
            app_username = new String[0], ap_username = new String[0], cusid = new String[0], uid = new String[0],
            clincflag = new String[0], clincname = new String[0], countryy = new String[0], state = new String[0],
            cityy = new String[0], area = new String[0], gmap = new String[0], fid = new String[0], dep = new String[0],
            photo = new String[0], aboutclinic = new String[0], contact = new String[0], emergncyno = new String[0],
            emaill = new String[0], url = new String[0], latitude = {"0.000000"}, longitude = {"0.000000"},
            udate = new String[0], distance = new String[0], address1, address2, facebooklink, twitterlink, googlelink,
            databaseurl = new String[0], distance1;

    /**
     * Filled only by hospitalResponse, from the "username" key; the array is empty before that.
     */
    public static String[] getApp_username() {
        return app_username;
    }

    /**
     * Filled only by hospitalResponse, from "autho_code"; the array is empty before that.
     */
    public static String[] getAuthocode() {
        return authocode;
    }

    /**
     * The "pharmacy_listing" value read by infoResponse.
     */
    static String pharmacylist;

    /**
     * Parses a country list reply. On status "1" it copies each entry of the "country" array into
     * countryid, countrycode and countryname, sets len, and returns the stored status. The error
     * text goes into countryerror, which getCountryerror reads. The status is kept only in
     * country_status, which getCountrystatus does not read.
     */
    public static String countryRespose(String response) {

        try {
            JSONObject object = new JSONObject(response);
            // If the text isn't valid JSON, the JSONObject constructor has already thrown and
            // nothing has been assigned, so the method returns country_status from the previous
            // call (null before the first). optString gives "" for a missing key.
            country_status = object.optString("status").toString();
            countryerror = object.optString("error");
            // Only the text "1" counts as success. optString turns a numeric 1 into "1", so both
            // forms pass, and any other value goes to the else branch.
            if (country_status.equals("1")) {
                // getJSONArray throws if "country" is missing or is not an array. That happens
                // before the arrays are replaced, so the old list and len survive while the status
                // stays "1".
                JSONArray jsonArray = object.getJSONArray("country");

                // All three arrays are sized from one length, so index i describes one country. An
                // empty "country" array gives length 0 and an empty list.
                len = jsonArray.length();
                countryid = new String[len];
                countrycode = new String[len];
                countryname = new String[len];
                // getJSONObject(i) throws if an entry is not an object. The arrays then keep the
                // entries filled so far and null beyond them, while len already holds the full
                // count.
                for (int i = 0; i < len; i++) {
                    countryid[i] = jsonArray.getJSONObject(i).optString("countryid").toString();
                    countrycode[i] = jsonArray.getJSONObject(i).optString("countrycode").toString();
                    countryname[i] = jsonArray.getJSONObject(i).optString("name").toString();
                }
            } else {
                // Any other status, such as "2" or "", becomes "0", so callers compare only
                // against "1" and "0". The old country arrays are left as they were.
                country_status = "0";
                System.out.println("cstatus" + country_status);
            }

        } catch (Exception e) {

        }
        // Returns the field, not a local, so a swallowed exception still yields the last status
        // that was assigned.
        return country_status;
    }

    /**
     * Reads a booking reply. It stores status and error and, on status "1", records the length of
     * "Order_details" in bookinglistlen. Unlike most parsers here, a reply it cannot read sets the
     * status to "0" with a fixed error message.
     */
    public static String bookingRespose(String response) {

        try {
            JSONObject object = new JSONObject(response);
            booking_status = object.optString("status").toString();
            booking_error = object.optString("error");
            if (booking_status.equals("1")) {
                JSONArray jsonArray = object.getJSONArray("Order_details");
                bookinglistlen = jsonArray.length();
                for (int i = 0; i < bookinglistlen; i++) {

                }


            } else {
                // Any status other than "1" is reported as "0", and booking_error keeps the
                // reply's own text.
                booking_status = "0";
                System.out.println("cstatus" + booking_status);
            }

        } catch (Exception e) {
            // A reply that can't be read (such as the request text a failed call returns) is a
            // refused booking.
            booking_status = "0";
            // Overwrites any error text already read from the reply, so callers see this fixed
            // message whenever parsing stops partway, even after status and error were read.
            booking_error = "Network Error";
        }
        return booking_status;
    }

    /**
     * Status and error of homecareresult.
     */
    static String         homecarestatus, homecareerror;
    /**
     * Status and error of cancelorder. cancellen and the cancel_reason arrays hold the contents of
     * its "cancel_reasonlist".
     */
    static String         cancelorderstatus, cancelordererror;
    static int    cancellen;
    static String[] cancel_reasonid, cancel_reasondesc;

    /**
     * Returns countrystatus, which countryRespose does not write (it uses country_status). Within
     * this class only setCountrystatus assigns it.
     */
    public static String getCountrystatus() {
        return countrystatus;
    }

    public static void setCountrystatus(String countrystatus) {
        Parser.countrystatus = countrystatus;
    }

    /**
     * countryRespose writes this error field, so it pairs with that method's return value.
     */
    public static String getCountryerror() {
        return countryerror;
    }

    public static void setCountryerror(String countryerror) {
        Parser.countryerror = countryerror;
    }

    /**
     * Filled by countryRespose from "countryid", aligned with countrycode and countryname.
     */
    public static String[] getCountryid() {
        return countryid;
    }

    public static void setCountryid(String[] countryid) {
        Parser.countryid = countryid;
    }

    /**
     * Filled by countryRespose from each entry's "name" key.
     */
    public static String[] getCountryname() {
        return countryname;
    }

    public static void setCountryname(String[] countryname) {
        Parser.countryname = countryname;
    }

    public static String[] getCountrycode() {
        return countrycode;
    }

    public static void setCountrycode(String[] countrycode) {
        Parser.countrycode = countrycode;
    }

    public static String[] getBooking_amut() {
        return booking_amut;
    }

    public static String[] getCancel_reasonid() {
        return cancel_reasonid;
    }

    public static String[] getCancel_reasondesc() {
        return cancel_reasondesc;
    }

    public static String getCancelorderstatus() {
        return cancelorderstatus;
    }

    public static String getCancelordererror() {
        return cancelordererror;
    }

    /**
     * Parses the cancel-reasons reply. On status "1" it fills cancel_reasonid and
     * cancel_reasondesc from "cancel_reasonlist", index-aligned with cancellen entries, and
     * returns the stored status.
     */
    public static String cancelorder(String response) {

        try {
            JSONObject object = new JSONObject(response);
            cancelorderstatus = object.optString("status").toString();
            System.out.println("cstatus at parser==" + cancelorderstatus);
            cancelordererror = object.optString("error");
            System.out.println("error at parser==" + cancelordererror);
            if (cancelorderstatus.equals("1")) {
                JSONArray jsonArray = object.getJSONArray("cancel_reasonlist");
                // cancellen is set before the arrays are built, so if an entry fails to read,
                // cancellen still reports the full count while the later slots hold null.
                cancellen = jsonArray.length();
               cancel_reasonid = new String[cancellen];
               cancel_reasondesc = new String[cancellen];
                for (int i = 0; i< cancellen; i++) {
                   cancel_reasonid[i] = jsonArray.getJSONObject(i).optString("reasonid").toString();
                   cancel_reasondesc[i] = jsonArray.getJSONObject(i).optString("description").toString();

                }
                // Reads the first entry of advpath, which parsecategory or viewpagerResponse
                // fills. If advpath is null or empty, control moves to the catch after the reasons
                // are stored, and the status stays "1".
                System.out.println("  advpath===" + advpath[0]);
            } else {
                // A status other than "1" becomes "0", and the previous reason arrays and
                // cancellen stay as they were.
                cancelorderstatus = "0";
                cancelordererror = object.optString("error");
            }
        } catch (Exception e) {
        }
        return cancelorderstatus;
    }
    /**
     * Handles a cancel-confirmation reply that carries no list. It only records status and error
     * in the offer-booking fields, mapping any status but "1" to "0", so getOfferbookstatus
     * afterwards reports this result.
     */
    public static String parsemyordercancelconfirm(String response){
        try {
            JSONObject object = new JSONObject(response);
            offerbookstatus = object.optString("status").toString();
            System.out.println("ivide" + offerbookstatus);
            offerbookerror = object.optString("error");
            System.out.println("ippo ivide" + offerbookstatus);

            // The test is inverted because there is nothing to read on success; only the failure
            // path needs work.
            if (!offerbookstatus.equals("1")) {
                offerbookstatus = "0";
                offerbookerror = object.optString("error");
            }
        }catch (Exception e){}
        return offerbookstatus;
    }
    /**
     * View-order arrays of parservieworder, each of length vieworderlen. Quantity and price are
     * doubles from optDouble, so they are NaN when absent.
     */
    static String vieworderliststatus, vieworderlisterror, vieworderid[], vieworderitemname[], vieworderbaseunit[], vieworderimage[];
    static int vieworderlen;
    static double vieworderquantity[], vieworderprice[];


    public static String[] getVieworderid() {
        return vieworderid;
    }

    public static String[] getVieworderitemname() {
        return vieworderitemname;
    }

    public static String[] getVieworderbaseunit() {
        return vieworderbaseunit;
    }

    public static double[] getVieworderquantity() {
        return vieworderquantity;
    }

    public static double[] getVieworderprice() {
        return vieworderprice;
    }

    public static String getVieworderlisterror() {
        return vieworderlisterror;
    }

    public static String[] getVieworderimage() {
        return vieworderimage;
    }

    /**
     * Parses the line items of one order from "orderdetails" into the six vieworder arrays and
     * returns the stored status.
     */
    public static String parservieworder(String response) {

        try {
            JSONObject object = new JSONObject(response);
            vieworderliststatus = object.optString("status").toString();
            System.out.println("cstatus at parser==" + drliststatus);
            vieworderlisterror = object.optString("error");
            System.out.println("error at parser==" + drlisterror);
            if (vieworderliststatus.equals("1")) {
                JSONArray jsonArray = object.getJSONArray("orderdetails");
                // All six arrays share vieworderlen, so row i in each is one line item. For
                // example, a reply with two items gives length 2 and rows 0 and 1.
                vieworderlen = jsonArray.length();
                vieworderid = new String[ vieworderlen];
                vieworderitemname = new String[vieworderlen];
                vieworderquantity = new double[vieworderlen];
                vieworderbaseunit = new String[vieworderlen];
                vieworderprice = new double[vieworderlen];
                vieworderimage = new String[vieworderlen];
                for (int i = 0; i < vieworderlen; i++) {
                  vieworderid[i] = jsonArray.getJSONObject(i).optString("orderid").toString();
                    vieworderitemname[i] = jsonArray.getJSONObject(i).optString("itemname").toString();
                    // optDouble returns NaN when "quantity" is missing or not a number. For
                    // example, "abc" stores NaN, while the text "2.5" is parsed to 2.5.
                    vieworderquantity[i] = jsonArray.getJSONObject(i).optDouble("quantity");
                    vieworderbaseunit[i] = jsonArray.getJSONObject(i).optString("baseunit").toString();
                    vieworderprice[i] = jsonArray.getJSONObject(i).optDouble("price");
                    vieworderimage[i] = jsonArray.getJSONObject(i).optString("image");


                }
                // This read of the first advpath entry runs after the loop, so if it throws, every
                // line item is already stored and the status is "1".
                System.out.println("  advpath===" + advpath[0]);
            } else {
                // A status other than "1" becomes "0", and the previous line items remain.
                vieworderliststatus = "0";
                vieworderlisterror = object.optString("error");
            }
        } catch (Exception e) {
        }
        return vieworderliststatus;
    }
    /**
     * Reads a credit reply. On status "1" the "earnamount" value becomes creditvalue as text.
     * Otherwise the status becomes "0" and creditvalue is left untouched. Returns creditstatus.
     */
    public static String creditststus(String response){
        try {
            JSONObject object = new JSONObject(response);
            creditstatus = object.optString("status").toString();
            crediterror = object.optString("error").toString();
            if (creditstatus.equals("1")) {
             creditvalue = object.optString("earnamount").toString();


            } else {
                creditstatus = "0";
                System.out.println("cstatus" + register_status);
            }

        } catch (Exception e) {

        }
        return creditstatus;
    }

    /**
     * Validates a coupon reply by its status alone: "1" is kept, anything else becomes "0", and
     * coupounerror keeps the reply's text either way.
     */
    public static String coupounvalidation(String response){
        try {
            JSONObject object = new JSONObject(response);
            coupounstatus = object.optString("status").toString();
            coupounerror = object.optString("error").toString();
            if (coupounstatus.equals("1")) {
                System.out.println("cstatus" + coupounstatus);
            } else {
                coupounstatus = "0";
                System.out.println("cstatus" + register_status);
            }

        } catch (Exception e) {

        }
        return coupounstatus;
    }

    /**
     * Fills the reg_* arrays from "User_details" on status "1", one slot per user with reg_len
     * entries, and returns register_status. parseRegisterResponse reads the same array name into
     * different fields, so the two don't overwrite each other's users.
     */
    public static String registerationRespose(String response) {

        try {
            JSONObject object = new JSONObject(response);
            register_status = object.optString("status").toString();
            // optString("error") gives "" when the reply has no error key, so register_error is
            // not null once this line has run.
            register_error = object.optString("error").toString();
            if (register_status.equals("1")) {
                JSONArray jsonArray = object.getJSONArray("User_details");

                reg_len = jsonArray.length();
                reg_id = new String[reg_len];
                reg_name = new String[reg_len];
                reg_email = new String[reg_len];
                reg_mobile = new String[reg_len];
                reg_pass = new String[reg_len];
                reg_countrycode = new String[reg_len];
                for (int i = 0; i < reg_len; i++) {
                    reg_id[i] = jsonArray.getJSONObject(i).optString("pid").toString();
                    reg_name[i] = jsonArray.getJSONObject(i).optString("name").toString();
                    reg_email[i] = jsonArray.getJSONObject(i).optString("email").toString();
                    reg_mobile[i] = jsonArray.getJSONObject(i).optString("mobile").toString();
                    reg_pass[i] = jsonArray.getJSONObject(i).optString("password").toString();
                    reg_countrycode[i] = jsonArray.getJSONObject(i).optString("countrycode").toString();
                }
            } else {
                // A status other than "1" becomes "0". register_error keeps the reply text, and
                // the reg_* arrays keep the previous users.
                register_status = "0";
                System.out.println("cstatus" + register_status);
            }

        } catch (Exception e) {

        }
        return register_status;
    }

   /**
    * City names from cityResponse, with citylistlen entries.
    */
   static String cityerror, citystatus;
    static int citylistlen;
    static String[] cityname;

   /**
    * State names from stateResponse, with statelistlen entries.
    */
   static String stateerror, statestatus;
    static int statelistlen;
    static String[] statename;

    /**
     * countryerror belongs to countryRespose. cntrystatus, cntryerror and cntrylistlen belong to
     * counResponse. Within this class countrystatus is set only through setCountrystatus.
     */
    static String countryerror, countrystatus, cntryerror, cntrystatus;
    static int cntrylistlen;

    /**
     * Status and error of parseRegisterResponse; reglen counts its users.
     */
    static String regstatus, regerror;
    static int    reglen;
    /**
     * User arrays of parseRegisterResponse, aligned by index. pwd holds each "password" value and
     * phno each "mobile" value.
     */
    static String[] userid, username,gender, email, phno, pwd, city, address;

    /**
     * User ids from the "pid" key of parseRegisterResponse. registerationRespose stores the same
     * key in reg_id instead.
     */
    public static String[] getUserId() {
        return userid;
    }

    public static String[] getUserName() {
        return username;
    }

    public static String[] getUserEmail() {
        return email;
    }

    public static String[] getUserPhno() {
        return phno;
    }

    public static String[] getUserPassword() {
        return pwd;
    }

    public static String[] getUserCity() {
        return city;
    }

    /**
     * The "pin" values read by parseRegisterResponse, aligned with userid.
     */
    public static String[] getPat_id() {
        return pat_id;
    }

    public static void setPat_id(String[] pat_id) {
        Parser.pat_id = pat_id;
    }

    public static String[] getPat_dob() {
        return pat_dob;
    }

    public static void setPat_dob(String[] pat_dob) {
        Parser.pat_dob = pat_dob;
    }

    public static String[] getUserCountry() {
        return country;
    }

    public static String[] getUserAddress() {
        return address;
    }

    public static String[] getUserGender() {
        return gender;
    }

    public static String getRegError() {
        return regerror;
    }

    public static String getRegStatus() {
        return regstatus;
    }

    /**
     * Reads a user reply. On status "1" it allocates the user arrays, pat_id, pat_dob, alertone
     * and alertwo at the length of "User_details" and fills index i from entry i, then returns
     * regstatus. alertone and alertwo, which also have setters, are replaced here.
     */
    public static String parseRegisterResponse(String response) {

        try {
            JSONObject object = new JSONObject(response);
            regstatus = object.optString("status").toString();
            System.out.println("cstatus at parser==" + regstatus);
            regerror = object.optString("error");
            System.out.println("error at parser==" + regstatus);
            if (regstatus.equals("1")) {
                JSONArray jsonArray = object.getJSONArray("User_details");
                System.out.println("reachedddddispensary1");
                reglen = jsonArray.length();
                userid = new String[reglen];
                username = new String[reglen];
                gender = new String[reglen];
                email = new String[reglen];
                phno = new String[reglen];
                pwd = new String[reglen];
                address = new String[reglen];
                city = new String[reglen];
                country = new String[reglen];
                pat_id = new String[reglen];
                pat_dob = new String[reglen];
                alertone = new String[reglen];
                alertwo = new String[reglen];


                // Reads entry 0 before the loop. With an empty "User_details" this throws, so the
                // new arrays stay at length 0 with nothing filled, and the caught exception leaves
                // regstatus at "1".
                System.out.println("S_id" + jsonArray.getJSONObject(0).optString("name").toString());

                for (int i = 0; i < reglen; i++) {

                    userid[i] = jsonArray.getJSONObject(i).optString("pid").toString();
                    username[i] = jsonArray.getJSONObject(i).optString("name").toString();
                    gender[i] = jsonArray.getJSONObject(i).optString("gender").toString();
                    email[i] = jsonArray.getJSONObject(i).optString("email").toString();
                    phno[i] = jsonArray.getJSONObject(i).optString("mobile").toString();
                    pwd[i] = jsonArray.getJSONObject(i).optString("password").toString();
                    pat_id[i] = jsonArray.getJSONObject(i).optString("pin").toString();
                    pat_dob[i] = jsonArray.getJSONObject(i).optString("dob").toString();
                    alertone[i] = jsonArray.getJSONObject(i).optString("alertmobile1").toString();
                    alertwo[i] = jsonArray.getJSONObject(i).optString("alertmobile2").toString();
                }

                // username[0] and email[0] are read only after the loop, so when there is at least
                // one user, the arrays are complete before these prints run.
                System.out.println("  name===" + username[0]);
                System.out.println(" mail ===" + email[0]);


            } else {
                // A status other than "1" becomes "0". The error is read again into regerror, and
                // the previous user arrays remain.
                regstatus = "0";
                regerror = object.optString("error");
                System.out.println("strstatus" + regstatus);
            }

        } catch (Exception e) {

        }
        return regstatus;
    }

    /**
     * Parses the "clinic_details" array into the shared clinic arrays. Unlike the other two clinic
     * parsers, it also fills databaseurl, hospitalcode, authocode, app_username, booking_fee and
     * appsbooking_fee. Returns hpstatus. The arrays it does not allocate, distance and
     * hpimageshow, keep their previous contents and length.
     */
    public static String hospitalResponse(String response) {

        try {
            JSONObject object = new JSONObject(response);
            hpstatus = object.optString("status").toString();
            System.out.println("ivide" + hpstatus);
            hperror = object.optString("error");
            System.out.println("ippo ivide" + regstatus);

            if (hpstatus.equals("1")) {
                JSONArray jsonArray = object.getJSONArray("clinic_details");
                System.out.println("reacheddddd");
                // hplen is set before any allocation, so every array below gets the same length
                // and index i is one clinic. For example, three clinics give hplen 3, and hpid[2]
                // is the third "cid".
                hplen = jsonArray.length();
                hpid = new String[hplen];

                cusid = new String[hplen];
                uid = new String[hplen];
                clincflag = new String[hplen];
                clincname = new String[hplen];
                countryy = new String[hplen];
                state = new String[hplen];
                cityy = new String[hplen];
                area = new String[hplen];
                gmap = new String[hplen];
                fid = new String[hplen];
                dep = new String[hplen];
                photo = new String[hplen];
                aboutclinic = new String[hplen];
                contact = new String[hplen];
                emergncyno = new String[hplen];
                emaill = new String[hplen];
                url = new String[hplen];
                // Replaces the one-entry {"0.000000"} defaults. After this call latitude has one
                // slot per clinic, and a clinic without the key gets "".
                latitude = new String[hplen];
                longitude = new String[hplen];
                udate = new String[hplen];
                address1 = new String[hplen];
                address2 = new String[hplen];
                facebooklink = new String[hplen];
                twitterlink = new String[hplen];
                googlelink = new String[hplen];
                databaseurl = new String[hplen];
                hospitalcode = new String[hplen];
                authocode = new String[hplen];
                app_username = new String[hplen];
                // These fee arrays are replaced only by this parser; pharmacyResponse and
                // hospitalResponse2 leave them at the length set by this call.
                booking_fee = new String[hplen];
                appsbooking_fee = new String[hplen];
                for (int i = 0; i < hplen; i++) {

                    hpid[i] = jsonArray.getJSONObject(i).optString("cid").toString();
                    cusid[i] = jsonArray.getJSONObject(i).optString("cusid").toString();
                    uid[i] = jsonArray.getJSONObject(i).optString("uid").toString();
                    clincflag[i] = jsonArray.getJSONObject(i).optString("clinic_flag").toString();
                    clincname[i] = jsonArray.getJSONObject(i).optString("clinicname").toString();
                    countryy[i] = jsonArray.getJSONObject(i).optString("country").toString();
                    state[i] = jsonArray.getJSONObject(i).optString("state").toString();
                    cityy[i] = jsonArray.getJSONObject(i).optString("city").toString();
                    area[i] = jsonArray.getJSONObject(i).optString("area").toString();
                    fid[i] = jsonArray.getJSONObject(i).optString("fid").toString();
                    dep[i] = jsonArray.getJSONObject(i).optString("departments").toString();
                    photo[i] = jsonArray.getJSONObject(i).optString("photo").toString();
                    aboutclinic[i] = jsonArray.getJSONObject(i).optString("aboutclinic").toString();
                    contact[i] = jsonArray.getJSONObject(i).optString("contact").toString();
                    emergncyno[i] = jsonArray.getJSONObject(i).optString("emergency_number").toString();
                    emaill[i] = jsonArray.getJSONObject(i).optString("email").toString();
                    url[i] = jsonArray.getJSONObject(i).optString("url").toString();
                    latitude[i] = jsonArray.getJSONObject(i).optString("latitude").toString();
                    longitude[i] = jsonArray.getJSONObject(i).optString("longitude").toString();
                    udate[i] = jsonArray.getJSONObject(i).optString("udate").toString();
                    address1[i] = jsonArray.getJSONObject(i).optString("address1").toString();
                    address2[i] = jsonArray.getJSONObject(i).optString("address2").toString();
                    facebooklink[i] = jsonArray.getJSONObject(i).optString("fb").toString();
                    twitterlink[i] = jsonArray.getJSONObject(i).optString("twitter").toString();
                    googlelink[i] = jsonArray.getJSONObject(i).optString("google").toString();
                    databaseurl[i]=jsonArray.getJSONObject(i).optString("database_url").toString();
                    hospitalcode[i] = jsonArray.getJSONObject(i).optString("hospital_code").toString();
                    authocode[i] = jsonArray.getJSONObject(i).optString("autho_code").toString();
                    app_username[i] = jsonArray.getJSONObject(i).optString("username").toString();
                    booking_fee[i] = jsonArray.getJSONObject(i).optString("booking_fee").toString();
                    appsbooking_fee[i] = jsonArray.getJSONObject(i).optString("appsbooking_fee").toString();

                }

                // Prints hpid[0] after the loop. With zero clinics this throws into the catch, but
                // every array has already been replaced with length 0 and hpstatus stays "1".
                System.out.println("  address1===" + hpid[0]);
                System.out.println(" cusid ===" + cusid[0]);


            } else {
                // A status other than "1" becomes "0", and all clinic arrays keep the previous
                // parser's data.
                hpstatus = "0";
                hperror = object.optString("error");

            }

        } catch (Exception e) {

        }
        return hpstatus;
    }

    /**
     * Follows the same pattern as hospitalResponse but reads "hospital_detail" and replaces a
     * smaller set: the core clinic fields plus gmap, without the address, link, database, code or
     * fee arrays. After it runs, address1 and the fee arrays may still describe a different list,
     * so their index i need not match hpid[i].
     */
    public static String pharmacyResponse(String response) {

        try {
            JSONObject object = new JSONObject(response);
            hpstatus = object.optString("status").toString();
            System.out.println("cstatus at parser==" + hpstatus);
            hperror = object.optString("error");
            System.out.println("error at parser==" + regstatus);

            if (hpstatus.equals("1")) {
                JSONArray jsonArray = object.getJSONArray("hospital_detail");
                System.out.println("reacheddddd");
                hplen = jsonArray.length();
                hpid = new String[hplen];
                cusid = new String[hplen];
                uid = new String[hplen];
                clincflag = new String[hplen];
                clincname = new String[hplen];
                countryy = new String[hplen];
                state = new String[hplen];
                cityy = new String[hplen];
                area = new String[hplen];
                gmap = new String[hplen];
                fid = new String[hplen];
                dep = new String[hplen];
                photo = new String[hplen];
                aboutclinic = new String[hplen];
                contact = new String[hplen];
                emergncyno = new String[hplen];
                emaill = new String[hplen];
                url = new String[hplen];
                latitude = new String[hplen];
                longitude = new String[hplen];
                udate = new String[hplen];
                for (int i = 0; i < hplen; i++) {
                    hpid[i] = jsonArray.getJSONObject(i).optString("cid").toString();
                    cusid[i] = jsonArray.getJSONObject(i).optString("cusid").toString();
                    uid[i] = jsonArray.getJSONObject(i).optString("uid").toString();
                    clincflag[i] = jsonArray.getJSONObject(i).optString("clinic_flag").toString();
                    clincname[i] = jsonArray.getJSONObject(i).optString("clinicname").toString();
                    countryy[i] = jsonArray.getJSONObject(i).optString("country").toString();
                    state[i] = jsonArray.getJSONObject(i).optString("state").toString();
                    cityy[i] = jsonArray.getJSONObject(i).optString("city").toString();
                    area[i] = jsonArray.getJSONObject(i).optString("area").toString();
                    // gmap is filled here from the "gmap" key; hospitalResponse2 does not replace
                    // gmap.
                    gmap[i] = jsonArray.getJSONObject(i).optString("gmap").toString();
                    fid[i] = jsonArray.getJSONObject(i).optString("fid").toString();
                    dep[i] = jsonArray.getJSONObject(i).optString("departments").toString();
                    photo[i] = jsonArray.getJSONObject(i).optString("photo").toString();
                    aboutclinic[i] = jsonArray.getJSONObject(i).optString("aboutclinic").toString();
                    contact[i] = jsonArray.getJSONObject(i).optString("contact").toString();
                    emergncyno[i] = jsonArray.getJSONObject(i).optString("emergency_number").toString();
                    emaill[i] = jsonArray.getJSONObject(i).optString("email").toString();
                    url[i] = jsonArray.getJSONObject(i).optString("url").toString();
                    latitude[i] = jsonArray.getJSONObject(i).optString("latitude").toString();
                    longitude[i] = jsonArray.getJSONObject(i).optString("longitude").toString();
                    udate[i] = jsonArray.getJSONObject(i).optString("udate").toString();


                }

                // Same post-loop print as in hospitalResponse: a reply with no entries sends
                // control to the catch with the empty arrays stored and hpstatus at "1".
                System.out.println("  hpid===" + hpid[0]);
                System.out.println(" cusid ===" + cusid[0]);


            } else {
                hpstatus = "0";
                hperror = object.optString("error");

            }

        } catch (Exception e) {

        }
        return hpstatus;
    }

    /**
     * Returns the shared array itself. Its contents depend on which of the three clinic parsers
     * ran last.
     */
    public static String[] getHospId() {
        return hpid;
    }

    public static String[] getHospCusId() {
        return cusid;
    }

    public static String[] getHospUid() {
        return uid;
    }

    public static String[] getHospClincFlag() {
        return clincflag;
    }

    public static String[] getHospClincName() {
        return clincname;
    }
    /**
     * Filled only by hospitalResponse from "database_url"; the array is empty before that.
     */
    public static String[] getDatabaseurl() {
        return databaseurl;
    }

    public static String[] getHospitalcode() {
        return hospitalcode;
    }

    public static String[] getHospCountry() {
        return countryy;
    }

    public static String[] getHospCity() {
        return cityy;
    }

    public static String[] getHospState() {
        return state;
    }

    public static String[] getHospArea() {
        return area;
    }

    /**
     * gmap gets its values from pharmacyResponse; hospitalResponse2 leaves it untouched.
     */
    public static String[] getHospGmap() {
        return gmap;
    }

    public static String[] getHospFid() {
        return fid;
    }

    public static String[] getHospDep() {
        return dep;
    }

    public static String[] getHospPhoto() {
        return photo;
    }

    public static String[] getHospAboutClinic() {
        return aboutclinic;
    }

    public static String[] getHospContact() {
        return contact;
    }

    public static String[] getHospENo() {
        return emergncyno;
    }

    public static String[] getHospEmail() {
        return emaill;
    }

    public static String[] getHospUrl() {
        return url;
    }

    /**
     * Before any clinic parse this returns the one-entry default {"0.000000"}, not an empty array,
     * so index 0 exists until a parse with zero clinics replaces it.
     */
    public static String[] getHospLatitude() {
        return latitude;
    }

    public static String[] getHospLongitude() {
        return longitude;
    }

    public static String[] getHospUdate() {
        return udate;
    }

    /**
     * distance is filled only by hospitalResponse2, from the "distance" key; it starts as an empty
     * array.
     */
    public static String[] getDistance() {
        return distance;
    }

    /**
     * Null until hospitalResponse or hospitalResponse2 runs, because address1 has no initial
     * value.
     */
    public static String[] getAddress1() {
        return address1;
    }

    public static String[] getAddress2() {
        return address2;
    }

    public static String[] getFacebook() {
        return facebooklink;
    }

    public static String[] getTwitter() {
        return twitterlink;
    }

    public static String[] getGoogle() {
        return googlelink;
    }

    /**
     * hpimageshow is filled only by hospitalResponse2, from "image_show", and is null before that.
     */
    public static String[] getImageShow() {
        return hpimageshow;
    }



    /**
     * Of these arrays, only banner, movietype and videolink are written in this class, by
     * viewpagerResponse, with one entry per doctor.
     */
    static String[] banner, movietype, videolink, video_url, censorshiptype, language, release_date, videotitle1, videotitle2, videotitle3, videotitle4, videotitle5, videotitle6, videotitle7,
            videotitle8, videoimage_movie1, videoimage_movie2, videoimage_movie3, videoimage_movie4, videoimage_movie5, videoimage_movie6, videoimage_movie7, videoimage_movie8, video_url1, video_url2, video_url3, video_url4,
            video_url5, video_url6, video_url7, video_url8;

    public static String[] getBanner() {
        return banner;
    }

    public static String[] getMovietype() {
        return movietype;
    }

    public static String[] getVideolink() {
        return videolink;
    }

    public static String[] getVideo_url() {
        return video_url;
    }

    public static String[] getCensorshiptype() {
        return censorshiptype;
    }

    public static String[] getLanguage() {
        return language;
    }

    public static String[] getRelease_date() {
        return release_date;
    }

    public static String[] getVideotitle1() {
        return videotitle1;
    }

    public static String[] getVideotitle2() {
        return videotitle2;
    }

    public static String[] getVideotitle3() {
        return videotitle3;
    }

    public static String[] getVideotitle4() {
        return videotitle4;
    }

    public static String[] getVideotitle5() {
        return videotitle5;
    }

    public static String[] getVideotitle6() {
        return videotitle6;
    }

    public static String[] getVideotitle7() {
        return videotitle7;
    }

    public static String[] getVideotitle8() {
        return videotitle8;
    }

    public static String[] getVideoimage_movie1() {
        return videoimage_movie1;
    }

    public static String[] getVideoimage_movie2() {
        return videoimage_movie2;
    }

    public static String[] getVideoimage_movie3() {
        return videoimage_movie3;
    }

    public static String[] getVideoimage_movie4() {
        return videoimage_movie4;
    }

    public static String[] getVideoimage_movie5() {
        return videoimage_movie5;
    }

    public static String[] getVideoimage_movie6() {
        return videoimage_movie6;
    }

    public static String[] getVideoimage_movie7() {
        return videoimage_movie7;
    }

    public static String[] getVideoimage_movie8() {
        return videoimage_movie8;
    }

    public static String[] getVideo_url1() {
        return video_url1;
    }

    public static String[] getVideo_url2() {
        return video_url2;
    }

    public static String[] getVideo_url3() {
        return video_url3;
    }

    public static String[] getVideo_url4() {
        return video_url4;
    }

    public static String[] getVideo_url5() {
        return video_url5;
    }

    public static String[] getVideo_url6() {
        return video_url6;
    }

    public static String[] getVideo_url7() {
        return video_url7;
    }

    public static String[] getVideo_url8() {
        return video_url8;
    }

    /**
     * advpath has two writers with different meanings: parsecategory stores ad image paths from
     * "Ads", and viewpagerResponse stores doctor ids from "did". categimgpath, categid and
     * categname come from parsecategory's "category" array.
     */
    static String[]  advpath,categimgpath,categid,categname;

    /**
     * Status and error of parsecategory; getDoctorError returns drlisterror.
     */
    static String drliststatus, drlisterror;
    /**
     * Counts from parsecategory: categorylistlen for categories and advlistlen for ads.
     */
    static int    categorylistlen, advlistlen, drlistlen;

    /**
     * Status of parsesubcategory.
     */
    static String subcategoryliststatus;

    public static String[] getAdvpath() {
        return advpath;
    }

    public static void setAdvpath(String[] advpath) {
        Parser.advpath = advpath;
    }

    public static String[] getCategimgpath() {
        return categimgpath;
    }

    public static void setCategimgpath(String[] categimgpath) {
        Parser.categimgpath = categimgpath;
    }

    public static String[] getCategid() {
        return categid;
    }

    public static void setCategid(String[] categid) {
        Parser.categid = categid;
    }

    public static String[] getCategname() {
        return categname;
    }

    public static void setCategname(String[] categname) {
        Parser.categname = categname;
    }

    public static String getSubcategoryliststatus() {
        return subcategoryliststatus;
    }

    public static void setSubcategoryliststatus(String subcategoryliststatus) {
        Parser.subcategoryliststatus = subcategoryliststatus;
    }

    /**
     * Reads a subcategory reply that holds two independent arrays, "Subcat" and "item". On status
     * "1" both are fetched first, so a missing one throws before any field is replaced. Each array
     * is then copied into its own set of arrays. Returns subcategoryliststatus.
     */
    public static String parsesubcategory(String response) {

        try {
            JSONObject object = new JSONObject(response);
            subcategoryliststatus = object.optString("status").toString();
            System.out.println("cstatus at parser==" + drliststatus);
            subcategoryerror = object.optString("error");
            System.out.println("error at parser==" + drlisterror);
            if (subcategoryliststatus.equals("1")) {
                JSONArray jsonArray = object.getJSONArray("Subcat");
                JSONArray jsonArray1 = object.getJSONArray("item");

                // The two lengths are separate. For example, 2 subcategories and 5 items give
                // subcateglen 2 and itemlen 5, so the subcateg_* and item_* arrays are indexed
                // independently.
                subcateglen = jsonArray.length();
                itemlen = jsonArray1.length();
               subcateg_id = new String[subcateglen];
               subcateg_name = new String[subcateglen];
               item_id = new String[itemlen];
               item_name = new String[itemlen];
                item_image = new String[itemlen];
                item_imagedesc = new String[itemlen];
               item_desc = new String[itemlen];
               item_baseunit = new String[itemlen];
               item_factor = new String[itemlen];
               item_minquantitypersale = new double[itemlen];
               item_price = new double[itemlen];
               item_iscuttype = new String[itemlen];
                // Items are copied before subcategories. If an item entry fails, the subcategory
                // arrays are already allocated but hold only null.
                for (int i = 0; i < itemlen; i++) {
                    item_id[i] = jsonArray1.getJSONObject(i).optString("itemid").toString();
                    item_name[i] = jsonArray1.getJSONObject(i).optString("itemname").toString();
                    item_imagedesc[i] = jsonArray1.getJSONObject(i).optString("descriptionimage").toString();
                    item_image[i] = jsonArray1.getJSONObject(i).optString("image").toString();
                    item_desc[i] = jsonArray1.getJSONObject(i).optString("itemdesc").toString();
                    item_baseunit[i] = jsonArray1.getJSONObject(i).optString("baseunit").toString();
                    item_factor[i] = jsonArray1.getJSONObject(i).optString("factor").toString();
                    // Numbers use optDouble, so a price given as the text "12.50" or as the number
                    // 12.5 both give 12.5, and a missing key gives NaN.
                    item_minquantitypersale[i] = jsonArray1.getJSONObject(i).optDouble("minquantitypersale");
                    item_price[i] = jsonArray1.getJSONObject(i).optDouble("price");
                    item_iscuttype[i] = jsonArray1.getJSONObject(i).optString("iscuttype").toString();
                }

               for (int i = 0; i < subcateglen; i++) {
                    subcateg_id[i] = jsonArray.getJSONObject(i).optString("subcatid").toString();
                    subcateg_name[i] = jsonArray.getJSONObject(i).optString("subcatname").toString();
                }

                // Runs after both loops, so a throw here cannot leave either list half filled.
                System.out.println("  advpath===" + advpath[0]);
            } else {
                // A status other than "1" becomes "0", and both lists keep the previous reply's
                // data.
                subcategoryliststatus = "0";
                subcategoryerror = object.optString("error");
            }
        } catch (Exception e) {
        }
        return subcategoryliststatus;
    }

    /**
     * Status and error of parsedeals.
     */
    static String dealliststatus, deallisterror;
    /**
     * abtusstatus, abtdes and imageshow come from aboutusResponse.
     */
    static String         abtusstatus, abtdes, imageshow;
    /**
     * Arrays filled by several parsers: cntryname by counResponse, the fac* arrays by
     * facilityResponse, and the offr* arrays by offerResponse.
     */
    static String[]       cntryname, facid, facname, facdescription, facimage, facfee, offrid, offrhsid, offrtitle, offrdes, offrImg, offrListImg, offrpackageprice, offrdiscountprice, offrnetamount;
    /**
     * Status and error pairs for infoResponse, tipsResponse, newsResponse, offerResponse,
     * facilityResponse, numberResponse and insuranceResponse. image is the logo from infoResponse,
     * abtphoto is the about-us photo, and hspidd and hspno are the clinic id and emergency number
     * read by numberResponse.
     */
    static String infostatus, image, abtphoto, hspid, tipserror, tipsstatus, nwsstatus, nwserror, offrerror, offrstatus, facstatus, facerror, noerror, nostatus, hspidd, hspno, insstatus, inserror, abterror;
    /**
     * Tour arrays (tourimage, videos, videoimage, videoname) of TourResponse, insurance arrays of
     * insuranceResponse, and news arrays of newsResponse.
     */
    static String[] videos, tourimage, videoimage, videoname, insid, insuid, inscusid, inscid, inscompany, inscontact, insremarks, nwsid, nwcusid, nwuid, news, nwsimage, nwsdate, nwsupadaterid, nwsupadaterdate, nwshead;

    public static String getDealliststatus() {
        return dealliststatus;
    }

    public static void setDealliststatus(String dealliststatus) {
        Parser.dealliststatus = dealliststatus;
    }

    public static String getDeallisterror() {
        return deallisterror;
    }

    public static void setDeallisterror(String deallisterror) {
        Parser.deallisterror = deallisterror;
    }

    /**
     * Copies the "deal" array into the deal_* arrays on status "1", each sized dealen and aligned
     * by index, and returns dealliststatus.
     */
    public static String parsedeals(String response) {

        try {
            JSONObject object = new JSONObject(response);
            dealliststatus = object.optString("status").toString();
            System.out.println("cstatus at parser==" + drliststatus);
            deallisterror = object.optString("error");
            System.out.println("error at parser==" + drlisterror);
            if (dealliststatus.equals("1")) {
                JSONArray jsonArray = object.getJSONArray("deal");

                dealen = jsonArray.length();
                deal_itemid = new String[dealen] ;
                deal_itemname = new String[dealen] ;
                deal_image= new String[dealen] ;
                deal_catid = new String[dealen] ;
                deal_subcatid = new String[dealen] ;
                deal_itemdesc = new String[dealen] ;
                deal_baseunit= new String[dealen] ;
                deal_factor = new String[dealen] ;
                deal_minquatpersale = new double[dealen] ;
                deal_price = new double[dealen] ;
                deal_iscuttype= new String[dealen] ;
                deal_discountper= new double[dealen] ;
                for (int i = 0; i <dealen; i++) {

                    deal_itemid[i] = jsonArray.getJSONObject(i).optString("itemid").toString();
                    deal_itemname[i] = jsonArray.getJSONObject(i).optString("itemname").toString();
                    deal_image [i]= jsonArray.getJSONObject(i).optString("image").toString();
                    deal_catid [i]= jsonArray.getJSONObject(i).optString("catid").toString();
                    deal_subcatid [i]= jsonArray.getJSONObject(i).optString("subcatid").toString();
                    deal_itemdesc [i]= jsonArray.getJSONObject(i).optString("itemdesc").toString();
                    deal_baseunit [i]= jsonArray.getJSONObject(i).optString("baseunit").toString();
                    deal_factor [i]= jsonArray.getJSONObject(i).optString("factor").toString();
                    deal_minquatpersale [i]= jsonArray.getJSONObject(i).optDouble("minquantitypersale");
                    deal_price [i]= jsonArray.getJSONObject(i).optDouble("price");
                    deal_iscuttype[i]= jsonArray.getJSONObject(i).optString("iscuttype").toString();
                    // discountper is a double, so a missing value becomes NaN. NaN compares false
                    // to every number, so a test such as deal_discountper[i] > 0 is false for it.
                    deal_discountper [i]= jsonArray.getJSONObject(i).optDouble("discountper");

                }


                System.out.println("  advpath===" + advpath[0]);
            } else {
                // A status other than "1" becomes "0", and the previous deals remain.
                dealliststatus = "0";
                deallisterror = object.optString("error");
            }
        } catch (Exception e) {
        }
        return dealliststatus;
    }

    /**
     * Fills every order array from "orderlist" on status "1", sizing all of them by orderlen so
     * index i is one order line, and returns orderliststatus. Its arrays and status are shared
     * with parseallorders.
     */
    public static String parsemyorders(String response) {

        try {
            JSONObject object = new JSONObject(response);
            orderliststatus = object.optString("status").toString();
            System.out.println("cstatus at parser==" + drliststatus);
            orderlisterror = object.optString("error");
            System.out.println("error at parser==" + drlisterror);
            if (orderliststatus.equals("1")) {
                JSONArray jsonArray = object.getJSONArray("orderlist");

                // orderlen and every array here are replaced together, which realigns the arrays
                // that parseallorders leaves alone.
                orderlen = jsonArray.length();
               order_id = new String[orderlen] ;
               order_itemid = new String[orderlen] ;
               order_cuttypeid = new String[orderlen] ;
               order_itemname = new String[orderlen] ;
                order_deliveryaddress = new String[orderlen] ;
                order_idate = new String[orderlen] ;
                order_paymentmode = new String[orderlen] ;
               order_timeslot = new String[orderlen] ;
                order_baseunit = new String[orderlen] ;
               order_despatchdate = new String[orderlen] ;
                order_despatchsalesman = new String[orderlen] ;
               order_image = new String[orderlen] ;
                order_quantity = new double[orderlen] ;
                order_rate = new double[orderlen] ;
                order_price = new double[orderlen] ;
               order_orderstatus = new String[orderlen] ;
                for (int i = 0; i <orderlen; i++) {
                    order_id[i] = jsonArray.getJSONObject(i).optString("orderid").toString();
                    order_itemid [i]= jsonArray.getJSONObject(i).optString("itemid").toString();
                     order_cuttypeid [i]= jsonArray.getJSONObject(i).optString("cuttypeid").toString();
                     order_itemname [i]= jsonArray.getJSONObject(i).optString("itemname").toString();
                     order_deliveryaddress [i]= jsonArray.getJSONObject(i).optString("deliveryaddress").toString();
                     order_idate [i]= jsonArray.getJSONObject(i).optString("idate").toString();
                     order_paymentmode [i]= jsonArray.getJSONObject(i).optString("paymentmode").toString();
                     order_timeslot [i]= jsonArray.getJSONObject(i).optString("timeslot").toString();
                     order_baseunit [i]= jsonArray.getJSONObject(i).optString("baseunit").toString();
                    order_despatchdate [i]= jsonArray.getJSONObject(i).optString("despatchdate").toString();
                     order_despatchsalesman [i]= jsonArray.getJSONObject(i).optString("despatchsalesman").toString();
                     order_orderstatus[i]= jsonArray.getJSONObject(i).optString("orderstatus").toString();
                    order_image[i]= jsonArray.getJSONObject(i).optString("image").toString();
                    // Quantity, rate and price are read as doubles (NaN if absent); the other
                    // fields, dates included, stay as text.
                    order_quantity [i]= jsonArray.getJSONObject(i).optDouble("quantity");
                     order_rate [i]= jsonArray.getJSONObject(i).optDouble("rate");
                   order_price [i]= jsonArray.getJSONObject(i).optDouble("price");

                }


                System.out.println("  advpath===" + advpath[0]);
            } else {
                orderliststatus = "0";
                orderlisterror = object.optString("error");
            }
        } catch (Exception e) {
        }
        return orderliststatus;
    }
    /**
     * Reads an order summary from the same "orderlist" key but replaces only the id, date,
     * despatch date, status, price and delivery charge. Arrays it skips, such as order_itemname or
     * order_quantity, keep the length of the last parsemyorders reply, so after this call they
     * must not be indexed by orderlen.
     */
    public static String parseallorders(String response) {

        try {
            JSONObject object = new JSONObject(response);
            orderliststatus = object.optString("status").toString();
            System.out.println("cstatus at parser==" + drliststatus);
            orderlisterror = object.optString("error");
            System.out.println("error at parser==" + drlisterror);
            if (orderliststatus.equals("1")) {
                JSONArray jsonArray = object.getJSONArray("orderlist");

                orderlen = jsonArray.length();
                order_id = new String[orderlen] ;
                order_idate = new String[orderlen] ;
                order_despatchdate = new String[orderlen] ;
                order_price = new double[orderlen] ;
                order_orderstatus = new String[orderlen] ;
                // order_deliverychage is written only here.
                order_deliverychage = new double[orderlen] ;

                for (int i = 0; i <orderlen; i++) {
                    order_id[i] = jsonArray.getJSONObject(i).optString("orderid").toString();
                    order_idate [i]= jsonArray.getJSONObject(i).optString("idate").toString();
                    order_despatchdate [i]= jsonArray.getJSONObject(i).optString("despatchdate").toString();
                    order_orderstatus[i]= jsonArray.getJSONObject(i).optString("orderstatus").toString();
                    order_price [i]= jsonArray.getJSONObject(i).optDouble("price");
                    order_deliverychage [i]= jsonArray.getJSONObject(i).optDouble("deliverycharge");

                }


                System.out.println("  advpath===" + advpath[0]);
            } else {
                orderliststatus = "0";
                orderlisterror = object.optString("error");
            }
        } catch (Exception e) {
        }
        return orderliststatus;
    }

    /**
     * Parses the cut options of an item from "subitem" into the cut_* arrays, of length cutlen,
     * and returns cutstatus.
     */
    public static String parsecutdetails(String response) {

        try {
            JSONObject object = new JSONObject(response);
            cutstatus = object.optString("status").toString();
            System.out.println("cstatus at parser==" + drliststatus);
            cuterror = object.optString("error");
            System.out.println("error at parser==" + drlisterror);
            if (cutstatus.equals("1")) {
                JSONArray jsonArray = object.getJSONArray("subitem");

                cutlen = jsonArray.length();
                cut_typeid = new String[cutlen] ;
                cut_typedesc = new String[cutlen] ;
                cut_baseunit = new String[cutlen] ;
                cut_factor= new String[cutlen] ;
                cut_minquanty = new double[cutlen] ;
                cut_price = new double[cutlen] ;
                cut_cutimag= new String[cutlen] ;

                for (int i = 0; i <cutlen; i++) {

                    cut_typeid[i] = jsonArray.getJSONObject(i).optString("cuttypeid").toString();
                    cut_typedesc[i] = jsonArray.getJSONObject(i).optString("cuttypedesc").toString();
                    cut_baseunit [i]= jsonArray.getJSONObject(i).optString("baseunit").toString();
                    cut_factor [i]= jsonArray.getJSONObject(i).optString("factor").toString();
                    cut_minquanty [i]= jsonArray.getJSONObject(i).optDouble("minquantitypersale");
                    cut_price [i]= jsonArray.getJSONObject(i).optDouble("price");
                    // The image comes from the "itemcutimg" key, not the "image" key used for
                    // items and deals.
                    cut_cutimag[i]= jsonArray.getJSONObject(i).optString("itemcutimg").toString();

                }


                System.out.println("  advpath===" + advpath[0]);
            } else {
                cutstatus = "0";
                cuterror = object.optString("error");
            }
        } catch (Exception e) {
        }
        return cutstatus;
    }

    /**
     * Reads the category reply. On status "1" it needs both "Ads" and "category". It copies
     * category ids, names, images and descriptions into four aligned arrays and ad image paths
     * into advpath, then returns drliststatus.
     */
    public static String parsecategory(String response) {

        try {
            JSONObject object = new JSONObject(response);
            drliststatus = object.optString("status").toString();
            System.out.println("cstatus at parser==" + drliststatus);
            drlisterror = object.optString("error");
            System.out.println("error at parser==" + drlisterror);
            if (drliststatus.equals("1")) {
                JSONArray jsonArray1 = object.getJSONArray("Ads");
                JSONArray jsonArray = object.getJSONArray("category");

                System.out.println("reachedddddispensary1");
                // The two lists have separate lengths. For example, 4 categories and 2 ads give
                // categorylistlen 4 and advlistlen 2, and advpath is sized 2.
                categorylistlen = jsonArray.length();
                advlistlen = jsonArray1.length();
                // Replacing advpath here overwrites any doctor ids that viewpagerResponse stored
                // there, so getDoctorId returns ad paths after this call.
                advpath = new String[advlistlen];
                categid = new String[categorylistlen];
                categname = new String[categorylistlen];
                categimgpath = new String[categorylistlen];
                catdesc = new String[categorylistlen];
                for (int i = 0; i < categorylistlen; i++) {
                    categid[i] = jsonArray.getJSONObject(i).optString("catid").toString();
                    categname[i] = jsonArray.getJSONObject(i).optString("catname").toString();
                    categimgpath[i] = jsonArray.getJSONObject(i).optString("catimage").toString();
                    catdesc[i] = jsonArray.getJSONObject(i).optString("catdesc").toString();
                }
                for (int i = 0; i < advlistlen; i++) {
                    advpath[i] = jsonArray1.getJSONObject(i).optString("imagepath").toString();
                }

                // advpath was just filled here, so this read throws only when "Ads" is empty. The
                // catch then keeps drliststatus at "1" with both lists stored.
                System.out.println("  advpath===" + advpath[0]);
            } else {
                // A status other than "1" becomes "0", and categories and ads keep their previous
                // values.
                drliststatus = "0";
                drlisterror = object.optString("error");
            }
        } catch (Exception e) {
        }
        return drliststatus;
    }

    /**
     * Counts of parselocationlist: loclistlen for "locations" and deliveryoptionlistlen for
     * "standard".
     */
    static int loclistlen, deliveryoptionlistlen;
    /**
     * Location and standard delivery arrays of parselocationlist. The avail_* arrays share
     * loclistlen and the delivery* arrays share deliveryoptionlistlen.
     */
    static String[] avail_locid, avail_locname , deliverytypeid, delivery_option, delivery_timeslot;
    static double[] avail_delicveycharge, delivery_chargebytype;

    public static int getLoclistlen() {
        return loclistlen;
    }

    public static void setLoclistlen(int loclistlen) {
        Parser.loclistlen = loclistlen;
    }

    public static String[] getAvail_locid() {
        return avail_locid;
    }

    public static void setAvail_locid(String[] avail_locid) {
        Parser.avail_locid = avail_locid;
    }

    public static String[] getAvail_locname() {
        return avail_locname;
    }

    public static void setAvail_locname(String[] avail_locname) {
        Parser.avail_locname = avail_locname;
    }

    /**
     * Charges per location as doubles. NaN marks a location whose reply had no usable charge.
     */
    public static double[] getAvail_delicveycharge() {
        return avail_delicveycharge;
    }

    public static void setAvail_delicveycharge(double[] avail_delicveycharge) {
        Parser.avail_delicveycharge = avail_delicveycharge;
    }

    public static int getDeliveryoptionlistlen() {
        return deliveryoptionlistlen;
    }

    public static void setDeliveryoptionlistlen(int deliveryoptionlistlen) {
        Parser.deliveryoptionlistlen = deliveryoptionlistlen;
    }

    public static String[] getDeliverytypeid() {
        return deliverytypeid;
    }

    public static void setDeliverytypeid(String[] deliverytypeid) {
        Parser.deliverytypeid = deliverytypeid;
    }

    public static String[] getDelivery_option() {
        return delivery_option;
    }

    public static void setDelivery_option(String[] delivery_option) {
        Parser.delivery_option = delivery_option;
    }

    public static String[] getDelivery_timeslot() {
        return delivery_timeslot;
    }

    public static void setDelivery_timeslot(String[] delivery_timeslot) {
        Parser.delivery_timeslot = delivery_timeslot;
    }

    public static double[] getDelivery_chargebytype() {
        return delivery_chargebytype;
    }

    public static void setDelivery_chargebytype(double[] delivery_chargebytype) {
        Parser.delivery_chargebytype = delivery_chargebytype;
    }

    /**
     * This is the same array that getHospLongitude returns, so the setter below replaces it for
     * every clinic reader.
     */
    public static String[] getLongitude() {
        return longitude;
    }

    public static void setLongitude(String[] longitude) {
        Parser.longitude = longitude;
    }

    /**
     * Reads three independent arrays, "locations", "standard" and "express", all fetched before
     * any field changes, and copies each into its own aligned group. Returns locliststatus.
     */
    public static String parselocationlist(String response) {

        try {
            JSONObject object = new JSONObject(response);
            locliststatus = object.optString("status").toString();
            System.out.println("cstatus at parser==" + drliststatus);
            loclisterror = object.optString("error");
            System.out.println("error at parser==" + drlisterror);
            if (locliststatus.equals("1")) {
                JSONArray jsonArray = object.getJSONArray("locations");
                JSONArray jsonArray2 = object.getJSONArray("standard");
                JSONArray jsonArray3 = object.getJSONArray("express");

                System.out.println("reachedddddispensary1");
                // Each length comes from its own array. For example, 5 locations, 2 standard
                // options and 1 express option give 5, 2 and 1.
                deliveryoptionlistlen = jsonArray2.length();
                loclistlen = jsonArray.length();
                expresslistlen= jsonArray3.length();

                avail_locid = new String[loclistlen];
                avail_locname = new String[loclistlen];
                avail_delicveycharge = new double[loclistlen];
                deliverytypeid = new String[deliveryoptionlistlen];
                delivery_option = new String[deliveryoptionlistlen];
                delivery_timeslot = new String[deliveryoptionlistlen];
                delivery_chargebytype= new double[deliveryoptionlistlen];
                express__typeid = new String[expresslistlen];
                express_name = new String[expresslistlen];
                expressdeliverycharge= new double[expresslistlen];

                for (int i = 0; i < loclistlen; i++) {
                    avail_locid[i] = jsonArray.getJSONObject(i).optString("locid").toString();
                    avail_locname[i] = jsonArray.getJSONObject(i).optString("locname").toString();
                    avail_delicveycharge[i] = jsonArray.getJSONObject(i).optDouble("deliverycharge");
                }
                for (int i = 0; i < deliveryoptionlistlen; i++) {
                    deliverytypeid[i] = jsonArray2.getJSONObject(i).optString("deliverytypeid").toString();
                    delivery_option[i] = jsonArray2.getJSONObject(i).optString("delivery_option").toString();
                    delivery_timeslot[i] = jsonArray2.getJSONObject(i).optString("timeslot").toString();
                    // Charges use optDouble, so a missing "deliverycharge" is NaN, and adding it
                    // to a total makes the total NaN as well.
                    delivery_chargebytype[i] = jsonArray2.getJSONObject(i).optDouble("deliverycharge");
                }
                for (int i = 0; i < expresslistlen; i++) {
                    express__typeid[i] = jsonArray3.getJSONObject(i).optString("deliverytypeid").toString();
                    // express_name comes from "delivery_option", the same key that fills
                    // delivery_option for standard entries.
                    express_name [i]= jsonArray3.getJSONObject(i).optString("delivery_option").toString();
                    expressdeliverycharge[i] = jsonArray3.getJSONObject(i).optDouble("deliverycharge");
                }

                // All three groups are stored before this read, so a throw from it only skips the
                // print and leaves locliststatus at "1".
                System.out.println("  advpath===" + advpath[0]);
            } else {
                locliststatus = "0";
                loclisterror = object.optString("error");
            }
        } catch (Exception e) {
        }
        return locliststatus;
    }

    /**
     * Doctor arrays of viewpagerResponse (the dr* arrays, specilization, drappointproior) and
     * trailer arrays of parserTrailerList (movieid, video_title, video_image, description,
     * category, video).
     */
    static String[]  drname, drdept, drimage,specilization, drinformation, dremail, drcontactnum, draddress, drclinicname, dreducation, drclinicid, dreducationflag, dreducationtext, drappointproior, movieid, video_title,
            video_image, description, category, video;
    /**
     * Status and error of TourResponse.
     */
    static String tourstatus, tourerror;

    /**
     * Returns advpath, which holds doctor ids only after viewpagerResponse; after parsecategory it
     * holds ad image paths instead.
     */
    public static String[] getDoctorId() {
        return advpath;
    }

    public static String[] getDoctorName() {
        return drname;
    }

    public static String[] getDoctorSpecialization() {
        return specilization;
    }

    public static String[] getDoctorAddress() {
        return draddress;
    }

    public static String[] getDoctorImage() {
        return drimage;
    }

    public static String[] getDoctorClinicId() {
        return drclinicid;
    }

    public static String[] getDoctorEduFlag() {
        return dreducationflag;
    }

    public static String[] getDoctorEduText() {
        return dreducationtext;
    }

    /**
     * Holds the decoded information text, not the raw value from the reply.
     */
    public static String[] getDoctorInformation() {
        return drinformation;
    }

    public static String[] getDoctorEmail() {
        return dremail;
    }

    public static String[] getDoctorCoontactNum() {
        return drcontactnum;
    }

    public static String[] getDoctorDept() {
        return drdept;
    }

    public static String[] getDoctorEducation() {
        return dreducation;
    }

    public static String[] getDoctorClinicName() {
        return drclinicname;
    }

    public static String[] getMovieid() {
        return movieid;
    }

    public static String[] getVideo_title() {
        return video_title;
    }

    public static String[] getVideo_image() {
        return video_image;
    }

    public static String[] getDescription() {
        return description;
    }

    public static String[] getCategory() {
        return category;
    }

    public static String[] getVideo() {
        return video;
    }

    /**
     * Status, error and entry count of parserTrailerList.
     */
    static String trailerstatus, trailererror;
    static int trailerlstlen;

    public static String getTrailerstatus() {
        return trailerstatus;
    }

    public static String getTrailererror() {
        return trailererror;
    }

    /**
     * Copies the "gallery" array into six aligned trailer arrays on status "1" and returns
     * trailerstatus.
     */
    public static String parserTrailerList(String response){
        try {
            JSONObject object = new JSONObject(response);
            trailerstatus = object.optString("status").toString();
            System.out.println("cstatus at parser==" + trailerstatus);
            trailererror = object.optString("error");
            System.out.println("error at parser==" + trailererror);
            if (trailerstatus.equals("1")) {
                JSONArray jsonArray = object.getJSONArray("gallery");

                System.out.println("reachedddddhereee");
                trailerlstlen = jsonArray.length();
                movieid = new String[trailerlstlen];
                video_title = new String[trailerlstlen];
                video_image = new String[trailerlstlen];
                description = new String[trailerlstlen];
                category = new String[trailerlstlen];
                video = new String[trailerlstlen];

                for (int i = 0; i < trailerlstlen; i++) {

                    movieid[i] = jsonArray.getJSONObject(i).optString("movieid").toString();
                    video_title[i] = jsonArray.getJSONObject(i).optString("video_title").toString();
                    video_image[i] = jsonArray.getJSONObject(i).optString("video_image").toString();
                    description[i] = jsonArray.getJSONObject(i).optString("description").toString();
                    category[i] = jsonArray.getJSONObject(i).optString("category").toString();
                    video[i] = jsonArray.getJSONObject(i).optString("video").toString();

                }

                // Prints videos[0], an array that TourResponse sizes. If it is null or empty,
                // control moves to the catch after all trailer rows are stored, and trailerstatus
                // stays "1".
                System.out.println("videos===" + videos[0]);

            } else {
                // A status other than "1" becomes "0", and the previous trailer arrays remain.
                trailerstatus = "0";
                trailererror = object.optString("error");
            }
        } catch (Exception e) {

        }
        return trailerstatus;
    }

    /**
     * Filled from "appntonlineminpdays" by viewpagerResponse and kept as text.
     */
    public static String[] getDoctorAppoPriorDays() {
        return drappointproior;
    }

    /**
     * Returns drlisterror, which parsecategory writes; viewpagerResponse stores its error in
     * viewerror.
     */
    public static String getDoctorError() {
        return drlisterror;
    }

    /**
     * Reads only the first entry of "hospital_detail": its about text, photo and image flag go
     * into abtdes, abtphoto and imageshow. abtlen records the entry count even though the other
     * entries are ignored. Returns abtusstatus.
     */
    public static String aboutusResponse(String response)

    {
        try {
            JSONObject object = new JSONObject(response);
            abtusstatus = object.optString("status").toString();
            System.out.println("cstatus at parser==" + abtusstatus);
            abterror = object.optString("error");
            System.out.println("error at parser==" + abterror);
            if (abtusstatus.equals("1")) {
                JSONArray jsonArray = object.getJSONArray("hospital_detail");
                System.out.println("reacheddispensary1");
                abtlen = jsonArray.length();
                // With an empty array, abtlen is already 0 when this lookup of index 0 throws, so
                // the text and photo keep their earlier values and abtusstatus stays "1".
                abtdes = jsonArray.getJSONObject(0).optString("aboutclinic").toString();
                // Spaces become %20 so the photo path can be used in a URL; for example "about
                // us.jpg" becomes "about%20us.jpg". Other characters are left unchanged.
                abtphoto = jsonArray.getJSONObject(0).optString("photo").toString().replaceAll(" ", "%20");
                imageshow = jsonArray.getJSONObject(0).optString("image_show").toString();
                System.out.println("hspid===" + hspid);
            } else {
                abtusstatus = "0";
                abterror = object.optString("error");
            }
        } catch (Exception e) {
        }
        return abtusstatus;
    }

    public static String getAbtDescription() {
        return abtdes;
    }

    /**
     * The value already has its spaces replaced with %20.
     */
    public static String getAbtPhoto() {
        return abtphoto;
    }

    public static String getAbtError() {
        return abterror;
    }

    public static String getAbtImageShow() {
        return imageshow;
    }

    public static String getAbtHspId() {
        return hspid;
    }

    /**
     * Entry count from the last aboutusResponse with status "1".
     */
    static int             abtlen;

    public static String getHomecarestatus() {
        return homecarestatus;
    }

    public static void setHomecarestatus(String homecarestatus) {
        Parser.homecarestatus = homecarestatus;
    }

    public static String getHomecareerror() {
        return homecareerror;
    }

    public static void setHomecareerror(String homecareerror) {
        Parser.homecareerror = homecareerror;
    }

    /**
     * Records a home-care request result. Status and error are stored as given, without mapping
     * other values to "0", so a reply that lacks "status" returns "".
     */
    public static String homecareresult(String response) {
        try {
            JSONObject object = new JSONObject(response);
            homecarestatus = object.optString("status").toString();
            homecareerror = object.optString("error");

        } catch (Exception e) {
        }
        return homecarestatus;
    }

    /**
     * Parses a plain list of country names: each entry's "country" value goes into cntryname in
     * reply order, and cntrystatus is returned.
     */
    public static String counResponse(String response)

    {
        try {
            JSONObject object = new JSONObject(response);
            cntrystatus = object.optString("status").toString();
            System.out.println("cstatus at parser==" + cntrystatus);
            cntryerror = object.optString("error");
            System.out.println("error at parser==" + cntryerror);
            if (cntrystatus.equals("1")) {
                JSONArray jsonArray = object.getJSONArray("country");
                System.out.println("reachedddddhereee");
                cntrylistlen = jsonArray.length();
                cntryname = new String[cntrylistlen];
                for (int i = 0; i < cntrylistlen; i++) {
                    cntryname[i] = jsonArray.getJSONObject(i).optString("country").toString();
                }

                // Reads cntryname[0]. An empty list sends control to the catch with the empty
                // array stored and the status at "1".
                System.out.println("  cntryname===" + cntryname[0]);
            } else {
                cntrystatus = "0";
                cntryerror = object.optString("error");

            }
        } catch (Exception e) {
        }
        return cntrystatus;
    }

    /**
     * Names from counResponse, not from countryRespose, which fills countryname.
     */
    public static String[] getCountryList() {
        return cntryname;
    }

    /**
     * Entry count of the last health package booking list.
     */
    static int healthbooklen;

    /**
     * Status, error and per-booking fields of parseHealthBookinglist. Prices and fees are kept as
     * text, not numbers.
     */
    static String heathbookstatus, healthbookerror;
    static String[] healthconviencefee, healthbookingfee, healthtotalamt, healthemail, healthmobile, healthname, healthoffertitile, healthactualprice, healthdiscountedprice, healthbookedon;

    public static String[] getHealthbookedon() {
        return healthbookedon;
    }

    public static String[] getHealthconviencefee() {
        return healthconviencefee;
    }

    public static void setHealthconviencefee(String[] healthconviencefee) {
        Parser.healthconviencefee = healthconviencefee;
    }

    public static String[] getHealthbookingfee() {
        return healthbookingfee;
    }

    public static void setHealthbookingfee(String[] healthbookingfee) {
        Parser.healthbookingfee = healthbookingfee;
    }

    public static String[] getHealthtotalamt() {
        return healthtotalamt;
    }

    public static void setHealthtotalamt(String[] healthtotalamt) {
        Parser.healthtotalamt = healthtotalamt;
    }

    public static String[] getHealthemail() {
        return healthemail;
    }

    public static void setHealthemail(String[] healthemail) {
        Parser.healthemail = healthemail;
    }

    public static String[] getHealthmobile() {
        return healthmobile;
    }

    public static void setHealthmobile(String[] healthmobile) {
        Parser.healthmobile = healthmobile;
    }

    public static String[] getHealthname() {
        return healthname;
    }

    public static void setHealthname(String[] healthname) {
        Parser.healthname = healthname;
    }

    public static String[] getHealthoffertitile() {
        return healthoffertitile;
    }

    public static void setHealthoffertitile(String[] healthoffertitile) {
        Parser.healthoffertitile = healthoffertitile;
    }

    public static String[] getHealthactualprice() {
        return healthactualprice;
    }

    public static void setHealthactualprice(String[] healthactualprice) {
        Parser.healthactualprice = healthactualprice;
    }

    public static String[] getHealthdiscountedprice() {
        return healthdiscountedprice;
    }

    public static void setHealthdiscountedprice(String[] healthdiscountedprice) {
        Parser.healthdiscountedprice = healthdiscountedprice;
    }

    public static String getHeathbookstatus()

   {
        return heathbookstatus;
    }

    public static int getHealthbooklen() {
        return healthbooklen;
    }

    public static String getHealthbookerror() {
        return healthbookerror;
    }

    /**
     * Count, status, error and per-booking arrays of parseHomeCareList.
     */
    static int homecarelistlen;
    static String homecareliststatus, homecarelisterror;
    static String[] homecarelistbookingno, homecarelistpname, homecarelistage, homecarelistgender, homecarelistaddress, homecarelistlandmark, homecarelistbystandname, homecarelistbystandmobile, homecarelistregistrationfee, homecarelistemail, homecarelisttransdate;

    public static String[] getHomecarelisttransdate() {
        return homecarelisttransdate;
    }

    public static String getHomecareliststatus() {
        return homecareliststatus;
    }

    public static void setHomecareliststatus(String homecareliststatus) {
        Parser.homecareliststatus = homecareliststatus;
    }

    public static String getHomecarelisterror() {
        return homecarelisterror;
    }

    public static void setHomecarelisterror(String homecarelisterror) {
        Parser.homecarelisterror = homecarelisterror;
    }

    public static int getHomecarelistlen() {
        return homecarelistlen;
    }

    public static void setHomecarelistlen(int homecarelistlen) {
        Parser.homecarelistlen = homecarelistlen;
    }

    public static String[] getHomecarelistpname() {
        return homecarelistpname;
    }

    public static void setHomecarelistpname(String[] homecarelistpname) {
        Parser.homecarelistpname = homecarelistpname;
    }

    public static String[] getHomecarelistage() {
        return homecarelistage;
    }

    public static void setHomecarelistage(String[] homecarelistage) {
        Parser.homecarelistage = homecarelistage;
    }

    public static String[] getHomecarelistgender() {
        return homecarelistgender;
    }

    public static void setHomecarelistgender(String[] homecarelistgender) {
        Parser.homecarelistgender = homecarelistgender;
    }

    public static String[] getHomecarelistaddress() {
        return homecarelistaddress;
    }

    public static void setHomecarelistaddress(String[] homecarelistaddress) {
        Parser.homecarelistaddress = homecarelistaddress;
    }

    public static String[] getHomecarelistlandmark() {
        return homecarelistlandmark;
    }

    public static void setHomecarelistlandmark(String[] homecarelistlandmark) {
        Parser.homecarelistlandmark = homecarelistlandmark;
    }

    public static String[] getHomecarelistbystandname() {
        return homecarelistbystandname;
    }

    public static void setHomecarelistbystandname(String[] homecarelistbystandname) {
        Parser.homecarelistbystandname = homecarelistbystandname;
    }

    public static String[] getHomecarelistbystandmobile() {
        return homecarelistbystandmobile;
    }

    public static void setHomecarelistbystandmobile(String[] homecarelistbystandmobile) {
        Parser.homecarelistbystandmobile = homecarelistbystandmobile;
    }

    public static String[] getHomecarelistemail() {
        return homecarelistemail;
    }

    public static void setHomecarelistemail(String[] homecarelistemail) {
        Parser.homecarelistemail = homecarelistemail;
    }

    public static String[] getHomecarelistregistrationfee() {
        return homecarelistregistrationfee;
    }

    public static void setHomecarelistregistrationfee(String[] homecarelistregistrationfee) {
        Parser.homecarelistregistrationfee = homecarelistregistrationfee;
    }

    public static String[] getHomecarelistbookingno() {
        return homecarelistbookingno;
    }

    /**
     * Copies each "homecare_booking" entry into eleven aligned arrays of length homecarelistlen
     * and returns homecareliststatus.
     */
    public static String parseHomeCareList(String response) {
        try {
            JSONObject object = new JSONObject(response);
            homecareliststatus = object.optString("status").toString();
            System.out.println("cstatus at parser==" + appliststatus);
            homecarelisterror = object.optString("error");
            System.out.println("error at parser==" + applisterror);
            if (homecareliststatus.equals("1")) {
                JSONArray jsonArray = object.getJSONArray("homecare_booking");
                System.out.println("reachedddddispensary1");
                homecarelistlen = jsonArray.length();
                homecarelistbookingno = new String[homecarelistlen];
                homecarelistpname = new String[homecarelistlen];
                homecarelistage = new String[homecarelistlen];
                homecarelistgender = new String[homecarelistlen];
                homecarelistaddress = new String[homecarelistlen];
                homecarelistlandmark = new String[homecarelistlen];
                homecarelistbystandname = new String[homecarelistlen];
                homecarelistbystandmobile = new String[homecarelistlen];
                homecarelistemail = new String[homecarelistlen];
                homecarelistregistrationfee = new String[homecarelistlen];
                homecarelisttransdate = new String[homecarelistlen];
                System.out.println("reachedddddispensary2");
                for (int i = 0; i < homecarelistlen; i++) {
                    // The booking number comes from the "bookingid" key and the booking date from
                    // "idate".
                    homecarelistbookingno[i] = jsonArray.getJSONObject(i).optString("bookingid").toString();
                    homecarelistpname[i] = jsonArray.getJSONObject(i).optString("patientname").toString();
                    homecarelistage[i] = jsonArray.getJSONObject(i).optString("age").toString();
                    homecarelistgender[i] = jsonArray.getJSONObject(i).optString("gender").toString();
                    homecarelistaddress[i] = jsonArray.getJSONObject(i).optString("address").toString();
                    homecarelistlandmark[i] = jsonArray.getJSONObject(i).optString("landmark").toString();
                    homecarelistbystandname[i] = jsonArray.getJSONObject(i).optString("bystandername").toString();
                    homecarelistbystandmobile[i] = jsonArray.getJSONObject(i).optString("bystandercontactno").toString();
                    homecarelistregistrationfee[i] = jsonArray.getJSONObject(i).optString("registrationfee").toString();
                    homecarelistemail[i] = jsonArray.getJSONObject(i).optString("email").toString();
                    homecarelisttransdate[i] = jsonArray.getJSONObject(i).optString("idate").toString();

                }

            } else {
                // A status other than "1" becomes "0", and the previous booking arrays remain.
                homecareliststatus = "0";
                homecarelisterror = object.optString("error");
            }
        } catch (Exception e) {
        }
        return homecareliststatus;
    }

    /**
     * Copies each "healthpackage_booking" entry into ten aligned text arrays of length
     * healthbooklen and returns heathbookstatus. Fees and prices stay as strings.
     */
    public static String parseHealthBookinglist(String response) {
        try {
            JSONObject object = new JSONObject(response);
            heathbookstatus = object.optString("status").toString();
            System.out.println("cstatus at parser==" + appliststatus);
            healthbookerror = object.optString("error");
            System.out.println("error at parser==" + applisterror);
            if (heathbookstatus.equals("1")) {
                JSONArray jsonArray = object.getJSONArray("healthpackage_booking");
                System.out.println("reachedddddispensary1");
                healthbooklen = jsonArray.length();
                healthconviencefee = new String[healthbooklen];
                healthbookingfee = new String[healthbooklen];
                healthtotalamt = new String[healthbooklen];
                healthemail = new String[healthbooklen];
                healthmobile = new String[healthbooklen];
                healthname = new String[healthbooklen];
                healthoffertitile = new String[healthbooklen];
                healthactualprice = new String[healthbooklen];
                healthdiscountedprice = new String[healthbooklen];
                healthbookedon = new String[healthbooklen];
                System.out.println("reachedddddispensary2");
                for (int i = 0; i < healthbooklen; i++) {
                    healthconviencefee[i] = jsonArray.getJSONObject(i).optString("conveniencefee").toString();
                    healthbookingfee[i] = jsonArray.getJSONObject(i).optString("bookingfee").toString();
                    healthtotalamt[i] = jsonArray.getJSONObject(i).optString("totalamt").toString();
                    healthemail[i] = jsonArray.getJSONObject(i).optString("email").toString();
                    healthmobile[i] = jsonArray.getJSONObject(i).optString("mobile").toString();
                    healthname[i] = jsonArray.getJSONObject(i).optString("name").toString();
                    healthoffertitile[i] = jsonArray.getJSONObject(i).optString("offertitle").toString();
                    healthactualprice[i] = jsonArray.getJSONObject(i).optString("actualprice").toString();
                    healthdiscountedprice[i] = jsonArray.getJSONObject(i).optString("discountedprice").toString();
                    // The booking date is the "idate" value, stored as given.
                    healthbookedon[i] = jsonArray.getJSONObject(i).optString("idate").toString();

                }

            } else {
                heathbookstatus = "0";
                healthbookerror = object.optString("error");
            }
        } catch (Exception e) {
        }
        return heathbookstatus;
    }

    /**
     * Parses the state names of a "state" array into statename and returns statestatus.
     */
    public static String stateResponse(String response)

    {
        try {
            JSONObject object = new JSONObject(response);
            statestatus = object.optString("status").toString();
            System.out.println("cstatus at parser==" + statestatus);
            stateerror = object.optString("error");
            System.out.println("error at parser==" + stateerror);
            if (statestatus.equals("1")) {
                JSONArray jsonArray = object.getJSONArray("state");
                System.out.println("reachedddddhereee");
                statelistlen = jsonArray.length();
                statename = new String[statelistlen];
                for (int i = 0; i < statelistlen; i++) {
                    statename[i] = jsonArray.getJSONObject(i).optString("state").toString();
                }

                // An empty state list makes this read throw. statename is already the new empty
                // array, and statestatus stays "1".
                System.out.println("  cntryname===" + statename[0]);
            } else {
                statestatus = "0";
                stateerror = object.optString("error");
            }
        } catch (Exception e) {
        }
        return statestatus;
    }

    public static String[] getStateList() {
        return statename;
    }

    /**
     * Parses the "city" array into cityname in reply order and returns citystatus. There is no
     * print after the loop, so an empty list returns "1" with an empty array without reaching the
     * catch.
     */
    public static String cityResponse(String response)

    {
        try {
            JSONObject object = new JSONObject(response);
            citystatus = object.optString("status").toString();
            System.out.println("cstatus at parser==" + citystatus);
            cityerror = object.optString("error");
            System.out.println("error at parser==" + cityerror);
            if (citystatus.equals("1")) {
                JSONArray jsonArray = object.getJSONArray("city");
                citylistlen = jsonArray.length();
                cityname = new String[citylistlen];
                for (int i = 0; i < citylistlen; i++) {
                    cityname[i] = jsonArray.getJSONObject(i).optString("city").toString();
                }
            } else {
                citystatus = "0";
                cityerror = object.optString("error");

            }
        } catch (Exception e) {
        }
        return citystatus;
    }

    public static String[] getCityList() {
        return cityname;
    }

    /**
     * Reads "hospital_facilities" into five aligned arrays of length faclistlen on status "1" and
     * returns facstatus.
     */
    public static String facilityResponse(String response)

    {
        try {
            JSONObject object = new JSONObject(response);
            facstatus = object.optString("status").toString();
            System.out.println("cstatus at parser==" + facstatus);
            facerror = object.optString("error");
            System.out.println("error at parser==" + facerror);
            if (facstatus.equals("1")) {
                JSONArray jsonArray = object.getJSONArray("hospital_facilities");
                System.out.println("reacheddddd");
                faclistlen = jsonArray.length();
                facid = new String[faclistlen];
                facname = new String[faclistlen];
                facdescription = new String[faclistlen];
                facimage = new String[faclistlen];
                facfee = new String[faclistlen];
                for (int i = 0; i < faclistlen; i++) {
                    facid[i] = jsonArray.getJSONObject(i).optString("fid").toString();
                    facname[i] = jsonArray.getJSONObject(i).optString("facilityname").toString();
                    // The reply spells the description key "discription".
                    facdescription[i] = jsonArray.getJSONObject(i).optString("discription").toString();
                    // Spaces in the image path become %20, as in the other image fields; no other
                    // escaping is done.
                    facimage[i] = jsonArray.getJSONObject(i).optString("image").toString().replaceAll(" ", "%20");
                    facfee[i] = jsonArray.getJSONObject(i).optString("fee").toString();
                }
            } else {
                facstatus = "0";
                facerror = object.optString("error");
            }
        } catch (Exception e) {
        }
        return facstatus;
    }

    /**
     * Entry count of facilityResponse.
     */
    static int             faclistlen;

    public static String[] getFacId() {
        return facid;
    }

    public static String[] getFacName() {
        return facname;
    }

    public static String[] getFacDes() {
        return facdescription;
    }

    public static String[] getFacImage() {
        return facimage;
    }

    public static String[] getFacFee() {
        return facfee;
    }

    public static String getFacError() {
        return facerror;
    }

    /**
     * Offer icons from the "offer_icon" key; getOffrImage returns the "offer_image" values
     * instead.
     */
    public static String[] getOffrListImg() {
        return offrListImg;
    }

    public static String[] getOffrpackageprice() {
        return offrpackageprice;
    }

    public static String[] getOffrdiscountprice() {
        return offrdiscountprice;
    }

    public static String[] getOffrnetamount() {
        return offrnetamount;
    }

    /**
     * Copies offers from the "hospital_detail" array into eleven aligned text arrays, including
     * the booking and convenience fee arrays declared apart from the others, and returns
     * offrstatus.
     */
    public static String offerResponse(String response) {
        try {
            JSONObject object = new JSONObject(response);
            offrstatus = object.optString("status").toString();
            System.out.println("cstatus at parser==" + offrstatus);
            offrerror = object.optString("error");
            System.out.println("error at parser==" + offrerror);
            if (offrstatus.equals("1")) {
                JSONArray jsonArray = object.getJSONArray("hospital_detail");
                System.out.println("reacheddddd");
                offrlstlen = jsonArray.length();
                offrid = new String[offrlstlen];
                offrhsid = new String[offrlstlen];
                offrtitle = new String[offrlstlen];
                offrdes = new String[offrlstlen];
                offrImg = new String[offrlstlen];
                offrListImg = new String[offrlstlen];
                offrpackageprice = new String[offrlstlen];
                offrdiscountprice = new String[offrlstlen];
                offrnetamount = new String[offrlstlen];
                offrbookingfee = new String[offrlstlen];
                offrconviencefee = new String[offrlstlen];
                for (int i = 0; i < offrlstlen; i++) {
                    offrid[i] = jsonArray.getJSONObject(i).optString("oid").toString();
                    offrhsid[i] = jsonArray.getJSONObject(i).optString("cid").toString();
                    offrtitle[i] = jsonArray.getJSONObject(i).optString("title").toString();
                    offrdes[i] = jsonArray.getJSONObject(i).optString("offer_details").toString();
                    offrImg[i] = jsonArray.getJSONObject(i).optString("offer_image").toString();
                    offrListImg[i] = jsonArray.getJSONObject(i).optString("offer_icon").toString();
                    // Prices and the net amount stay as strings, so any sum over them has to parse
                    // them first.
                    offrdiscountprice[i] = jsonArray.getJSONObject(i).optString("discountprice").toString();
                    offrnetamount[i] = jsonArray.getJSONObject(i).optString("netamount").toString();
                    offrpackageprice[i] = jsonArray.getJSONObject(i).optString("packageprice").toString();
                    offrbookingfee[i] = jsonArray.getJSONObject(i).optString("bookingfee").toString();
                    offrconviencefee[i] = jsonArray.getJSONObject(i).optString("conveniencefee").toString();

                }
            } else {
                offrstatus = "0";
                offrerror = object.optString("error");
            }
        } catch (Exception e) {
        }
        return offrstatus;
    }

    /**
     * Entry count of offerResponse.
     */
    static int             offrlstlen;

    public static String[] getOffrId() {
        return offrid;
    }

    public static String[] getOffrHospId() {
        return offrhsid;
    }

    public static String[] getOffrTitle() {
        return offrtitle;
    }

    public static String[] getOffrDes() {
        return offrdes;
    }

    public static String getOffrError() {
        return offrerror;
    }

    public static String[] getOffrImage() {
        return offrImg;
    }

    /**
     * Reads the clinic id and emergency number from the first "hospital_detail" entry into hspidd
     * and hspno and returns nostatus; any further entries are ignored.
     */
    public static String numberResponse(String response)

    {
        try {
            JSONObject object = new JSONObject(response);
            nostatus = object.optString("status").toString();
            System.out.println("cstatus at parser==" + abtusstatus);
            noerror = object.optString("error");
            System.out.println("error at parser==" + abterror);
            if (nostatus.equals("1")) {
                JSONArray jsonArray = object.getJSONArray("hospital_detail");
                System.out.println("reachedddddispensary1");

                // With an empty array this lookup of index 0 throws, so hspidd and hspno keep
                // their earlier values and nostatus stays "1".
                hspidd = jsonArray.getJSONObject(0).optString("cid").toString();
                hspno = jsonArray.getJSONObject(0).optString("emergency_number").toString();
                System.out.println("  hspid===" + hspid);
            } else {
                nostatus = "0";
                noerror = object.optString("error");
            }
        } catch (Exception e) {
        }
        return nostatus;
    }

    public static String getEmHspId() {
        return hspidd;
    }

    public static String getEmHspNo() {
        return hspno;
    }

    public static String getEmHspError() {
        return noerror;
    }

    /**
     * Copies "insurance" entries into seven aligned arrays of length inslen and returns insstatus.
     */
    public static String insuranceResponse(String response)

    {
        try {
            JSONObject object = new JSONObject(response);
            insstatus = object.optString("status").toString();
            System.out.println("cstatus at parser==" + insstatus);
            inserror = object.optString("error");
            System.out.println("error at parser==" + inserror);
            if (insstatus.equals("1")) {
                JSONArray jsonArray = object.getJSONArray("insurance");
                System.out.println("reacheddddd");
                inslen = jsonArray.length();
                insid = new String[inslen];
                insuid = new String[inslen];
                inscusid = new String[inslen];
                inscid = new String[inslen];
                inscompany = new String[inslen];
                inscontact = new String[inslen];
                insremarks = new String[inslen];
                for (int i = 0; i < inslen; i++) {
                    insid[i] = jsonArray.getJSONObject(i).optString("insurance_id").toString();
                    insuid[i] = jsonArray.getJSONObject(i).optString("uid").toString();
                    inscusid[i] = jsonArray.getJSONObject(i).optString("cusid").toString();
                    inscid[i] = jsonArray.getJSONObject(i).optString("cid").toString();
                    inscompany[i] = jsonArray.getJSONObject(i).optString("in_company").toString();
                    inscontact[i] = jsonArray.getJSONObject(i).optString("contact").toString();
                    insremarks[i] = jsonArray.getJSONObject(i).optString("remarks").toString();
                }
            } else {
                insstatus = "0";
                inserror = object.optString("error");
            }
        } catch (Exception e) {
        }
        return insstatus;
    }

    /**
     * Entry count of insuranceResponse.
     */
    static int             inslen;

    public static String[] getInsId() {
        return insid;
    }

    public static String[] getInsUid() {
        return insuid;
    }

    public static String[] getInsCusid() {
        return inscusid;
    }

    public static String[] getInsCid() {
        return inscid;
    }

    public static String[] getInsCompany() {
        return inscompany;
    }

    public static String[] getInsContact() {
        return inscontact;
    }

    public static String[] getInsRemarks() {
        return insremarks;
    }

    public static String getInsError() {
        return inserror;
    }

    /**
     * Copies entries of the "Latest news" array, whose key contains a space, into nine aligned
     * arrays of length nwslen and returns nwsstatus.
     */
    public static String newsResponse(String response)

    {
        try {
            JSONObject object = new JSONObject(response);
            nwsstatus = object.optString("status").toString();
            System.out.println("cstatus at parser==" + nwsstatus);
            nwserror = object.optString("error");
            System.out.println("error at parser==" + nwserror);
            if (nwsstatus.equals("1")) {
                JSONArray jsonArray = object.getJSONArray("Latest news");
                System.out.println("reacheddddd");
                nwslen = jsonArray.length();
                nwsid = new String[nwslen];
                nwcusid = new String[nwslen];
                nwuid = new String[nwslen];
                news = new String[nwslen];
                nwsimage = new String[nwslen];
                nwsdate = new String[nwslen];
                nwsupadaterid = new String[nwslen];
                nwsupadaterdate = new String[nwslen];
                nwshead = new String[nwslen];
                for (int i = 0; i < nwslen; i++) {
                    nwsid[i] = jsonArray.getJSONObject(i).optString("news_id").toString();
                    nwcusid[i] = jsonArray.getJSONObject(i).optString("cusid").toString();
                    nwuid[i] = jsonArray.getJSONObject(i).optString("uid").toString();
                    news[i] = jsonArray.getJSONObject(i).optString("news").toString();
                    // Spaces in the news image path become %20.
                    nwsimage[i] = jsonArray.getJSONObject(i).optString("news_image").toString().replaceAll(" ", "%20");
                    nwsdate[i] = jsonArray.getJSONObject(i).optString("date").toString();
                    nwsupadaterid[i] = jsonArray.getJSONObject(i).optString("updater_id").toString();
                    nwsupadaterdate[i] = jsonArray.getJSONObject(i).optString("update_date").toString();
                    nwshead[i] = jsonArray.getJSONObject(i).optString("newshead").toString();
                }
            } else {
                nwsstatus = "0";
                nwserror = object.optString("error");
            }
        } catch (Exception e) {
        }
        return nwsstatus;
    }

    /**
     * Entry count of newsResponse.
     */
    static int             nwslen;

    /**
     * Status and count of clinicResponse.
     */
    static String clinicstatus;
    static int cliniclistlen;

    /**
     * Clinic ids and names from clinicResponse, aligned by index.
     */
    static String [] clinicid, clinicname;

    public static String[] getTipstype() {
        return tipstype;
    }

    /**
     * Copies each "appointments" entry into eleven aligned text arrays of length applen and
     * returns appliststatus. Fees stay as strings.
     */
    public static String parseAppointmentList(String response) {
        try {
            JSONObject object = new JSONObject(response);
            appliststatus = object.optString("status").toString();
            System.out.println("cstatus at parser==" + appliststatus);
            applisterror = object.optString("error");
            System.out.println("error at parser==" + applisterror);
            if (appliststatus.equals("1")) {
                JSONArray jsonArray = object.getJSONArray("appointments");
                System.out.println("reachedddddispensary1");
                applen = jsonArray.length();
                appdate = new String[applen];
                appsession = new String[applen];
                apptoken = new String[applen];
                appdocname = new String[applen];
                apppatientname = new String[applen];
                apppatientid = new String[applen];
                appbookedby = new String[applen];
                appbookingfee = new String[applen];
                appregistrationfee = new String[applen];
                appconsultationfee = new String[applen];
                appbookedon = new String[applen];
                System.out.println("reachedddddispensary2");
                for (int i = 0; i < applen; i++) {
                    appdate[i] = jsonArray.getJSONObject(i).optString("appntdate").toString();
                    appsession[i] = jsonArray.getJSONObject(i).optString("session").toString();
                    apptoken[i] = jsonArray.getJSONObject(i).optString("token").toString();
                    appdocname[i] = jsonArray.getJSONObject(i).optString("doctor").toString();
                    apppatientname[i] = jsonArray.getJSONObject(i).optString("patientname").toString();
                    // The patient id is the "pin" value, the same key that parseRegisterResponse
                    // reads into pat_id.
                    apppatientid[i] = jsonArray.getJSONObject(i).optString("pin").toString();
                    appbookedby[i] = jsonArray.getJSONObject(i).optString("bookedby").toString();
                    appbookingfee[i] = jsonArray.getJSONObject(i).optString("booking_fee").toString();
                    appregistrationfee[i] = jsonArray.getJSONObject(i).optString("registration_fee").toString();
                    appconsultationfee[i] = jsonArray.getJSONObject(i).optString("consultation_fee").toString();
                    appbookedon[i] = jsonArray.getJSONObject(i).optString("idate").toString();
                }

            } else {
                appliststatus = "0";
                applisterror = object.optString("error");
            }
        } catch (Exception e) {
        }
        return appliststatus;
    }

    /**
     * Entry count of TourResponse.
     */
    static int tourlistlen;
    public static void setTipstype(String[] tipstype) {
        Parser.tipstype = tipstype;
    }

    /**
     * Copies "hospital_tips" entries into six aligned arrays of length tipslen, turning spaces in
     * image paths into %20, and returns tipsstatus.
     */
    public static String tipsResponse(String response)

    {
        try {
            JSONObject object = new JSONObject(response);
            tipsstatus = object.optString("status").toString();
            System.out.println("cstatus at parser==" + tipsstatus);
            tipserror = object.optString("error");
            System.out.println("error at parser==" + tipserror);
            if (tipsstatus.equals("1")) {
                JSONArray jsonArray = object.getJSONArray("hospital_tips");
                System.out.println("reacheddddd");
                tipslen = jsonArray.length();
                tipssid = new String[tipslen];
                tipscusid = new String[tipslen];
                tipstype = new String[tipslen];
                tipsimage = new String[tipslen];
                tipshead = new String[tipslen];
                tipsdesc = new String[tipslen];
                for (int i = 0; i < tipslen; i++) {
                    tipssid[i] = jsonArray.getJSONObject(i).optString("tips_id").toString();
                    tipscusid[i] = jsonArray.getJSONObject(i).optString("cusid").toString();
                    tipstype[i] = jsonArray.getJSONObject(i).optString("type").toString();
                    // tipshead takes the "title" value and tipsdesc takes the "t_desc" value.
                    tipshead[i] = jsonArray.getJSONObject(i).optString("title").toString();
                    tipsimage[i] = jsonArray.getJSONObject(i).optString("image").toString().replaceAll(" ", "%20");
                    tipsdesc[i] = jsonArray.getJSONObject(i).optString("t_desc").toString();
                }
            } else {
                tipsstatus = "0";
                tipserror = object.optString("error");
            }
        } catch (Exception e) {
        }
        return tipsstatus;
    }

    public static String[] getNwsId() {
        return nwsid;
    }

    public static String[] getNwsCusId() {
        return nwcusid;
    }

    public static String[] getNwsUid() {
        return nwuid;
    }

    public static String[] getNews() {
        return news;
    }

    public static String[] getNwsImage() {
        return nwsimage;
    }

    public static String[] getNwsDate() {
        return nwsdate;
    }

    public static String[] getNwsUpdaterId() {
        return nwsupadaterid;
    }

    public static String[] getNwsUpdaterDate() {
        return nwsupadaterdate;
    }

    public static String getNwsError() {
        return nwserror;
    }

    public static String[] getNwsHead() {
        return nwshead;
    }

    /**
     * Parses "hospital_detail" into two views. The fixed arrays tourimage, videoimage and
     * videoname have one slot per entry, while the lists videos2, videoimage2, videoname2 and
     * tourimage2 keep only entries with a non-empty video or image. Returns tourstatus. The lists
     * are cleared only on status "1", so a failed reply leaves the previous lists in place.
     */
    public static String TourResponse(String response) {
        try {
            JSONObject object = new JSONObject(response);
            tourstatus = object.optString("status").toString();
            System.out.println("cstatus at parser==" + statestatus);
            tourerror = object.optString("error");
            System.out.println("error at parser==" + stateerror);
            if (tourstatus.equals("1")) {
                JSONArray jsonArray = object.getJSONArray("hospital_detail");
                System.out.println("reachedddddhereee");
                tourlistlen = jsonArray.length();
                tourimage = new String[tourlistlen];
                videos = new String[tourlistlen];
                videoimage = new String[tourlistlen];
                videoname = new String[tourlistlen];
                // Clearing the shared lists before the loop stops new entries from being appended
                // to an earlier reply's data. Callers holding these list objects see them emptied.
                videoNum=0;
                videos2.clear();
                videoimage2.clear();
                videoname2.clear();
                tourimage2.clear();
                for (int i = 0; i < tourlistlen; i++) {
                    // An entry counts as a video only when its "video" text is non-empty. Its
                    // image and title are appended in the same step, so index k in videos2,
                    // videoimage2 and videoname2 is one video. For example, entries with videos
                    // "", "a.mp4" and "b.mp4" give videos2 = [a.mp4, b.mp4], while videoimage
                    // still has three slots.
                    if(!jsonArray.getJSONObject(i).optString("video").toString().equals("") ){
                        System.out.println("videos :"+jsonArray.getJSONObject(i).optString("video").toString());
                        videos2.add(jsonArray.getJSONObject(i).optString("video").toString());
                        videoimage2.add(jsonArray.getJSONObject(i).optString("video_image").toString());
                        videoname2.add(jsonArray.getJSONObject(i).optString("video_title").toString());

                    }
                    // Images are filtered separately, so tourimage2 indices don't match videos2
                    // indices. Replacing spaces with %20 can't turn a non-empty path into an empty
                    // one, so this test gives the same result as checking the raw value.
                    if(!jsonArray.getJSONObject(i).optString("images").toString().replaceAll(" ", "%20").equals("")){
                        tourimage2.add(jsonArray.getJSONObject(i).optString("images").toString().replaceAll(" ", "%20"));
                    }
                    // The fixed arrays keep every entry, empty strings included, so index i here
                    // is entry i of the reply.
                    tourimage[i] = jsonArray.getJSONObject(i).optString("images").toString().replaceAll(" ", "%20");
                    videoimage[i] = jsonArray.getJSONObject(i).optString("video_image").toString();
                    videoname[i] = jsonArray.getJSONObject(i).optString("video_title").toString();
                }
                System.out.println("videos===" + videos[0]);
            } else {
                // A status other than "1" becomes "0", and both the arrays and the lists keep the
                // last successful reply.
                tourstatus = "0";
                tourerror = object.optString("error");
            }
        } catch (Exception e) {

        }

        return tourstatus;
    }

    /**
     * One slot per reply entry, empty strings included; tourimage2 holds only the non-empty paths.
     */
    public static String[] getTourImage() {
        return tourimage;
    }

    public static String[] getTourVideos() {
        return videos;
    }
    /**
     * Lists that TourResponse clears and refills in place. Because they are public, any code can
     * modify them, and the next successful TourResponse discards those changes.
     */
    public static ArrayList<String> videos2=new ArrayList<>();
    public static ArrayList<String> tourimage2=new ArrayList<>();
    private static int videoNum = 0;
    public static ArrayList<String> videoimage2=new ArrayList<>();
    public static ArrayList<String> videoname2=new ArrayList<>();


    /**
     * Returns the list object itself, so a caller that keeps it sees the next successful
     * TourResponse empty and refill it.
     */
    public static ArrayList<String> getTourVideos2() {
        return videos2;
    }

    public static String getTourError() {
        return tourerror;
    }

    /**
     * Aligned with the reply entries, not with videos2; videoimage2 holds the image for each entry
     * of videos2.
     */
    public static String[] getTourVideoImage() {
        return videoimage;
    }

    public static String[] getTourVideoName() {
        return videoname;
    }

   static String fixerror, fixstatus;

    /**
     * Stores status and error as given, without mapping the status to "1" or "0", and returns the
     * status text ("" when the key is absent).
     */
    public static String fixResponse(String response) {
        try {
            JSONObject object = new JSONObject(response);
            fixstatus = object.optString("status").toString();
            fixerror = object.optString("error");
        } catch (Exception e) {
        }
        return fixstatus;
    }

    public static String getFixerror() {
        return fixerror;
    }

    public static JSONObject getListing() {
        return listing;
    }


    static String mainbillstatus, mainbillerror;

    /**
     * Same status-only pattern as fixResponse, writing to mainbillstatus and mainbillerror.
     */
    public static String maindbconnection(String response) {
        try {
            JSONObject object = new JSONObject(response);
            mainbillstatus = object.optString("status").toString();
            mainbillerror = object.optString("error");

        } catch (Exception e) {
        }
        return mainbillstatus;
    }

    public static String getMainbillstatus() {
        return mainbillstatus;
    }

    public static String getMainbillerror() {
        return mainbillerror;
    }

    /**
     * Parses the "hospital_detail" array into the clinic arrays plus the distance, address, social
     * link and image_show arrays. It replaces neither gmap nor databaseurl, hospitalcode,
     * authocode, app_username or the fee arrays, so those keep an earlier parser's data. Returns
     * hpstatus.
     */
    public static String hospitalResponse2(String response) {

        try {
            JSONObject object = new JSONObject(response);
            hpstatus = object.optString("status").toString();
            System.out.println("ivide" + hpstatus);
            hperror = object.optString("error");
            System.out.println("ippo ivide" + regstatus);

            if (hpstatus.equals("1")) {
                JSONArray jsonArray = object.getJSONArray("hospital_detail");
                System.out.println("reacheddddd");
                hplen = jsonArray.length();
                hpid = new String[hplen];
                cusid = new String[hplen];
                uid = new String[hplen];
                clincflag = new String[hplen];
                clincname = new String[hplen];
                countryy = new String[hplen];
                state = new String[hplen];
                cityy = new String[hplen];
                area = new String[hplen];
                fid = new String[hplen];
                dep = new String[hplen];
                photo = new String[hplen];
                aboutclinic = new String[hplen];
                contact = new String[hplen];
                emergncyno = new String[hplen];
                emaill = new String[hplen];
                url = new String[hplen];
                latitude = new String[hplen];
                longitude = new String[hplen];
                udate = new String[hplen];
                // distance is filled only here, with one text value per clinic.
                distance = new String[hplen];
                address1 = new String[hplen];
                address2 = new String[hplen];
                facebooklink = new String[hplen];
                twitterlink = new String[hplen];
                googlelink = new String[hplen];
                hpimageshow = new String[hplen];


                System.out.println("reachedddddispensary2");
                for (int i = 0; i < hplen; i++) {

                    hpid[i] = jsonArray.getJSONObject(i).optString("cid").toString();
                    cusid[i] = jsonArray.getJSONObject(i).optString("cusid").toString();
                    uid[i] = jsonArray.getJSONObject(i).optString("uid").toString();
                    clincflag[i] = jsonArray.getJSONObject(i).optString("clinic_flag").toString();
                    clincname[i] = jsonArray.getJSONObject(i).optString("clinicname").toString();
                    countryy[i] = jsonArray.getJSONObject(i).optString("country").toString();
                    state[i] = jsonArray.getJSONObject(i).optString("state").toString();
                    cityy[i] = jsonArray.getJSONObject(i).optString("city").toString();
                    area[i] = jsonArray.getJSONObject(i).optString("area").toString();
                    fid[i] = jsonArray.getJSONObject(i).optString("fid").toString();
                    dep[i] = jsonArray.getJSONObject(i).optString("departments").toString();
                    photo[i] = jsonArray.getJSONObject(i).optString("photo").toString();
                    aboutclinic[i] = jsonArray.getJSONObject(i).optString("aboutclinic").toString();
                    contact[i] = jsonArray.getJSONObject(i).optString("contact").toString();
                    emergncyno[i] = jsonArray.getJSONObject(i).optString("emergency_number").toString();
                    emaill[i] = jsonArray.getJSONObject(i).optString("email").toString();
                    url[i] = jsonArray.getJSONObject(i).optString("url").toString();
                    latitude[i] = jsonArray.getJSONObject(i).optString("latitude").toString();
                    longitude[i] = jsonArray.getJSONObject(i).optString("longitude").toString();
                    udate[i] = jsonArray.getJSONObject(i).optString("udate").toString();
                    distance[i] = jsonArray.getJSONObject(i).optString("distance").toString();
                    address1[i] = jsonArray.getJSONObject(i).optString("address1").toString();
                    address2[i] = jsonArray.getJSONObject(i).optString("address2").toString();
                    facebooklink[i] = jsonArray.getJSONObject(i).optString("fb").toString();
                    twitterlink[i] = jsonArray.getJSONObject(i).optString("twitter").toString();
                    googlelink[i] = jsonArray.getJSONObject(i).optString("google").toString();
                    // The image_show values go into hpimageshow, which only this parser writes.
                    hpimageshow[i] = jsonArray.getJSONObject(i).optString("image_show").toString();

                }

                // Reads address1[0] after the loop. Zero clinics send control to the catch with
                // the empty arrays stored and hpstatus at "1".
                System.out.println("  address1 in parser===" + address1[0]);
                System.out.println(" cusid ===" + cusid[0]);


            } else {
                hpstatus = "0";
                hperror = object.optString("error");

            }

        } catch (Exception e) {

        }
        return hpstatus;
    }

    /**
     * Status and error of versionResponse.
     */
    static String versionstatus,versionerror;
    static int versionlen;

    public static String getVersionerror() {
        return versionerror;
    }

    /**
     * Reads a version check. On status "1" it stores accesscode as text and app_version as an int.
     * On any other status it returns "0" and leaves both values from the last success.
     */
    public static String versionResponse(String response){
        try {
            JSONObject object = new JSONObject(response);
            versionstatus = object.optString("status").toString();
            System.out.println("ivide" + versionstatus);
            versionerror = object.optString("error");
            System.out.println("ippo ivide" + versionstatus);

            if (versionstatus.equals("1")) {
             accesscode=object.optString("accesscode").toString();
                // optInt gives 0 when "app_version" is missing, and converts a text value such as
                // "12" to 12.
                versioncode=object.optInt("app_version");
            } else {
                versionstatus = "0";
                versionerror = object.optString("error");
            }
        } catch (Exception e) {

        }
        return versionstatus;
    }

   /**
    * Status and error of AllDepResponse, plus its department arrays. listerror is written only
    * when the status is not "1".
    */
   static String listerror, lststatus;
    static String[] alldepid, alldepartname, depname, list;
    static int deplistlen;


    /**
     * Copies "list_departments" into alldepid and alldepartname, aligned by index with deplistlen
     * entries, and returns lststatus. The error is read only on failure.
     */
    public static String AllDepResponse(String response) {

        try {
            JSONObject object = new JSONObject(response);
            lststatus = object.optString("status").toString();
            System.out.println("cstatus at parser==" + statestatus);

            if (lststatus.equals("1")) {
                JSONArray jsonArray = object.getJSONArray("list_departments");
                deplistlen = jsonArray.length();
                alldepid = new String[deplistlen];
                alldepartname = new String[deplistlen];
                for (int i = 0; i < deplistlen; i++) {
                    alldepid[i] = jsonArray.getJSONObject(i).optString("depid").toString();
                    alldepartname[i] = jsonArray.getJSONObject(i).optString("department").toString();
                }
            } else {
                lststatus = "0";
                listerror = object.optString("error");

            }
        } catch (Exception e) {
        }
        return lststatus;
    }

    public static String[] getAllDepId() {
        return alldepid;
    }

    public static String[] getAllDepName() {
        return alldepartname;
    }

    /**
     * Values that infoResponse reads from the "listing" object; cliniclist holds the
     * "clinic_listing" value.
     */
    static String cliniclist, twitter, facebook, google,instagram, docaddress, docdepflag;


    public static String getInstagram() {
        return instagram;
    }

    /**
     * On status "1" it replaces the shared listing object with the reply's "listing" object and
     * copies its clinic and pharmacy listing values, logo, social links, doctor address and
     * department flag into single string fields. Returns infostatus; the reply's error is not
     * read.
     */
    public static String infoResponse(String response) {
        try {
            JSONObject object = new JSONObject(response);
            infostatus = object.optString("status").toString();
            if (infostatus.equals("1")) {
                System.out.println(".......");
            // getJSONObject throws if "listing" is missing or is not an object. The catch then
            // leaves listing and every field below unchanged, while infostatus stays "1".
            listing = object.getJSONObject("listing");
                cliniclist = listing.optString("clinic_listing").toString();
                pharmacylist = listing.optString("pharmacy_listing").toString();
                image = listing.optString("logo").toString();
                facebook = listing.optString("fb").toString();
                twitter = listing.optString("twitter").toString();
                google = listing.optString("google").toString();
                instagram = listing.optString("instagram").toString();
                docaddress = listing.optString("finddoctor_address").toString();
                docdepflag = listing.optString("department_flag").toString();
                System.out.println("image at parser====="+image);
            } else {
                infostatus = "0";

            }
        } catch (Exception e) {
        }
        return infostatus;
    }

    /**
     * The "logo" value of the listing object.
     */
    public static String getInfoImage() {
        return image;
    }

    public static String getClinicListing() {
        return cliniclist;
    }

    public static String getPharmacyListing() {
        return pharmacylist;
    }

    public static String getFacebookLink() {
        return facebook;
    }

    public static String getTwitterLink() {
        return twitter;
    }

    public static String getGoogleLink() {
        return google;
    }

    public static String getDocAddress() {
        return docaddress;
    }

    public static String getDocDepFlag() {
        return docdepflag;
    }


    /**
     * Status, message and error of forgotResponse.
     */
    static String pwdstatus, passMsg, passError;

  /**
   * Copies clinic ids and names from "hospital_detail" into clinicid and clinicname, of length
   * cliniclistlen, and returns clinicstatus. No error text is kept.
   */
  public static String clinicResponse(String response) {
        try {
            JSONObject object = new JSONObject(response);
            clinicstatus = object.optString("status").toString();
            if (clinicstatus.equals("1")) {
                JSONArray jsonArray = object.getJSONArray("hospital_detail");
                cliniclistlen = jsonArray.length();
                clinicid = new String[cliniclistlen];
                clinicname = new String[cliniclistlen];
                for (int i = 0; i < cliniclistlen; i++) {
                    clinicid[i] = jsonArray.getJSONObject(i).optString("cid").toString();
                    clinicname[i] = jsonArray.getJSONObject(i).optString("clinicname").toString();
                }
            } else {
                clinicstatus = "0";

            }
        } catch (Exception e) {
        }
        return clinicstatus;
    }

    public static String[] getClinicId() {
        return clinicid;
    }

    public static String[] getClinicName() {
        return clinicname;
    }
    /**
     * Stores the status, message and error of a password reply without normalising the status, so
     * it returns the raw value, or "" when the key is absent.
     */
    public static String forgotResponse(String response) {

        try {
            JSONObject object = new JSONObject(response);
            pwdstatus = object.optString("status").toString();
            passMsg = object.optString("message");
            passError = object.optString("error");
        } catch (Exception ignored) {

        }
        return pwdstatus;

    }

    public static String getPasswordMessage() {
        return passMsg;
    }

    public static String getPasswordError() {
        return passError;
    }

    /**
     * Returns an empty array until hospitalResponse fills it; pharmacyResponse and
     * hospitalResponse2 leave it alone.
     */
    public static String[] getBooking_fee() {
        return booking_fee;
    }

    public static String[] getAppsbooking_fee() {
        return appsbooking_fee;
    }
    static String[] movie, moviehead, movieimage, moviedate;
    static String movieerror, moviestatus;
    static int             movielen;

    /**
     * Online request flag per doctor, from the "request_flag" key read by viewpagerResponse,
     * aligned with drname.
     */
    static String[] dronlineflag;

    public static String[] getDronlineflag() {
        return dronlineflag;
    }

    /**
     * viewistlen, viewstatus and viewerror are written by viewpagerResponse.
     */
    static  int viewistlen;
   static String[]  viewimage,viewbanner,viewmovietype,viewvideolink;
    static String  viewstatus, viewerror;

    public static String[] getDesignation_drhis() {
        return designation_drhis;
    }

    /**
     * Reads "User_details" into designation_userid and designation_drhis, from the "userid" and
     * "dridhis" keys, and returns designationstatus. designationerror is the reply's error text as
     * given.
     */
    public static String parseUserType(String response){
        try {
            JSONObject object = new JSONObject(response);
            designationstatus = object.optString("status").toString();
            designationerror = object.optString("error").toString();
            if (designationstatus.equals("1")) {
                JSONArray jsonArray = object.getJSONArray("User_details");
                designationlistlen = jsonArray.length();
                designation_userid = new String[designationlistlen];
                designation_drhis = new String[designationlistlen];

                for (int i = 0; i < designationlistlen; i++) {

                    designation_userid[i] = jsonArray.getJSONObject(i).optString("userid").toString();
                    designation_drhis[i] = jsonArray.getJSONObject(i).optString("dridhis").toString();
                }
            } else {
                // A status other than "1" becomes "0", and the previous arrays remain.
                designationstatus = "0";
            }
        }catch (Exception e){}
        return  designationstatus;
    }

    /**
     * Records an offer booking result in offerbookstatus and offerbookerror, mapping any status
     * but "1" to "0". parsemyordercancelconfirm writes the same two fields.
     */
    public static String offerbookingresponse(String response){
        try {
            JSONObject object = new JSONObject(response);
            offerbookstatus = object.optString("status").toString();
            System.out.println("ivide" + offerbookstatus);
            offerbookerror = object.optString("error");
            System.out.println("ippo ivide" + offerbookstatus);

            if (!offerbookstatus.equals("1")) {
                offerbookstatus = "0";
                offerbookerror = object.optString("error");
            }
        }catch (Exception e){}
      return offerbookstatus;
    }
    public static String getViewstatus() {
        return viewstatus;
    }

    public static String getViewerror() {
        return viewerror;
    }

    public static String[] getViewimage() {
        return viewimage;
    }

    public static String[] getViewbanner() {
        return viewbanner;
    }

    public static String[] getViewmovietype() {
        return viewmovietype;
    }

    public static String[] getViewvideolink() {
        return viewvideolink;
    }

    /**
     * Parses the doctor list from "clinic_details" into twenty aligned arrays of length
     * viewistlen. Doctor ids go into advpath, and each doctor's "information" is decoded with
     * Base64.decode and read as UTF-8 text. Returns viewstatus.
     */
    public static String viewpagerResponse(String response)

    {
        try {
            JSONObject object = new JSONObject(response);
            viewstatus = object.optString("status").toString();
            System.out.println("cstatus at parser==" + viewstatus);
            viewerror = object.optString("error");
            System.out.println("error at parser==" + viewerror);
            if (viewstatus.equals("1")) {
                // This is the same array name that hospitalResponse reads, but here each entry is
                // treated as a doctor.
                JSONArray jsonArray = object.getJSONArray("clinic_details");
                System.out.println("reachedddddispensary1");
                viewistlen = jsonArray.length();
                // Overwrites advpath, so the ad image paths from parsecategory are gone after this
                // call and getDoctorId returns these ids.
                advpath = new String[viewistlen];
                dronlineflag= new String[viewistlen];
                drcode = new String[viewistlen];
                drname = new String[viewistlen];
                specilization = new String[viewistlen];
                draddress = new String[viewistlen];
                drimage = new String[viewistlen];
                drinformation = new String[viewistlen];
                dremail = new String[viewistlen];
                drcontactnum = new String[viewistlen];
                drdept = new String[viewistlen];
                dreducation = new String[viewistlen];
                drclinicid = new String[viewistlen];
                dreducationtext = new String[viewistlen];
                dreducationflag = new String[viewistlen];
                drclinicname = new String[viewistlen];
                drappointproior = new String[viewistlen];
                banner = new String[viewistlen];
                movietype = new String[viewistlen];
                videolink = new String[viewistlen];

                System.out.println("reachedddddispensary2");
                for (int i = 0; i < viewistlen; i++) {

                    advpath[i] = jsonArray.getJSONObject(i).optString("did").toString();
                    dronlineflag[i]=jsonArray.getJSONObject(i).optString("request_flag").toString();
                    drcode[i] = jsonArray.getJSONObject(i).optString("dridhis").toString();
                    drname[i] = jsonArray.getJSONObject(i).optString("name").toString();
                    specilization[i] = jsonArray.getJSONObject(i).optString("specialisation").toString();
                    draddress[i] = jsonArray.getJSONObject(i).optString("address").toString();
                    drimage[i] = jsonArray.getJSONObject(i).optString("image").toString().replaceAll(" ", "%20");

                    // The text is passed to Base64.decode as UTF-8 bytes, and getBytes declares a
                    // checked exception that the catch below absorbs. If the decode throws for
                    // entry i, that entry's later fields and all later doctors stay null while
                    // viewstatus remains "1".
                    byte[] dataTwo = Base64.decode(jsonArray.getJSONObject(i).optString("information").toString().getBytes("UTF-8"));
                    String decodedString = new String(dataTwo, "UTF8");
                    drinformation[i]=decodedString;
                    dremail[i] = jsonArray.getJSONObject(i).optString("email").toString();
                    drcontactnum[i] = jsonArray.getJSONObject(i).optString("contactno").toString();
                    drdept[i] = jsonArray.getJSONObject(i).optString("department").toString();
                    dreducation[i] = jsonArray.getJSONObject(i).optString("education").toString();
                    drclinicid[i] = jsonArray.getJSONObject(i).optString("cid").toString();
                    dreducationflag[i] = jsonArray.getJSONObject(i).optString("education_flag").toString();
                    dreducationtext[i] = jsonArray.getJSONObject(i).optString("education_text").toString();
                    drclinicname[i] = jsonArray.getJSONObject(i).optString("clinicname").toString();
                    drappointproior[i] = jsonArray.getJSONObject(i).optString("appntonlineminpdays").toString();
                    banner[i] = jsonArray.getJSONObject(i).optString("banner").toString();
                    movietype[i] = jsonArray.getJSONObject(i).optString("movietype").toString();
                    videolink[i] = jsonArray.getJSONObject(i).optString("video_link").toString();
                }

                // advpath was filled in this loop, so only an empty doctor list makes this read
                // throw.
                System.out.println("  advpath===" + advpath[0]);
            } else {
                // A status other than "1" becomes "0", and the previous doctor arrays, advpath
                // included, remain.
                viewstatus = "0";
                viewerror = object.optString("error");

            }
        } catch (Exception e) {
        }
        return viewstatus;
    }

}
