/*
 * Holds one cart entry with no integer id: item and cut-type identifiers, text flags, an image
 * URL, and double quantity, rate, price, minimum quantity and discount values. Values come from
 * the fourteen-argument constructor or from the chainable setters. The object crosses Android
 * component boundaries as a Parcelable through writeToParcel and CREATOR. It stores cart_rate and
 * cart_price separately, and nothing here computes one from the other.
 */
package seldaza.seldaza.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Cart_Model implements Parcelable {
    String cart_itemid;
    String cart_itemname;
    String cart_cuttypeid;
    String cart_cuttypedesc;
    String cart_subitemyesorno;
    String cart_idate;
    double cart_quantity;
    String cart_baseunit;
    /**
     * Both rate and price are plain doubles, set independently by the constructor or the setters,
     * and neither is checked against quantity.
     */
    double cart_rate;
    double cart_price;
    String cart_isdeal;
    double cartminquantity;
    String cartimageurl;
    double cartdiscountper;

    /**
     * Here cart_imageurl comes before cartminquantity, while the parcel stores the minimum
     * quantity before the image URL. The two orders are independent of each other. Callers must
     * follow this order, because neighbouring String and double arguments compile even when
     * swapped.
     */
    public Cart_Model(String cart_itemid, String cart_itemname, String cart_cuttypeid, String cart_cuttypedesc, String cart_subitemyesorno, String cart_idate, double cart_quantity, String cart_baseunit, double cart_rate, double cart_price, String cart_isdeal,String cart_imageurl,double cartminquantity,double cartdiscountper) {
        this.cart_itemid = cart_itemid;
        this.cart_itemname = cart_itemname;
        this.cart_cuttypeid = cart_cuttypeid;
        this.cart_cuttypedesc = cart_cuttypedesc;
        this.cart_subitemyesorno = cart_subitemyesorno;
        this.cart_idate = cart_idate;
        this.cart_quantity = cart_quantity;
        this.cart_baseunit = cart_baseunit;
        this.cart_rate = cart_rate;
        this.cart_price = cart_price;
        this.cart_isdeal = cart_isdeal;
        this.cartimageurl=cart_imageurl;
        this.cartminquantity=cartminquantity;
        this.cartdiscountper=cartdiscountper;
    }

    /**
     * Reads the same fourteen values, with the same types and in the same order, as writeToParcel
     * writes them. Changing one method without the other shifts every later field.
     */
    protected Cart_Model(Parcel in) {
        cart_itemid = in.readString();
        cart_itemname = in.readString();
        cart_cuttypeid = in.readString();
        cart_cuttypedesc = in.readString();
        cart_subitemyesorno = in.readString();
        cart_idate = in.readString();
        cart_quantity = in.readDouble();
        cart_baseunit = in.readString();
        cart_rate = in.readDouble();
        cart_price = in.readDouble();
        cart_isdeal = in.readString();
        // The minimum quantity is read straight after cart_isdeal and before the image URL, to
        // match the write order rather than the constructor's argument order.
        cartminquantity=in.readDouble();
        cartimageurl=in.readString();
        cartdiscountper=in.readDouble();
    }

    /**
     * Android uses this public static CREATOR to unparcel Cart_Model instances and to allocate
     * typed arrays of them.
     */
    public static final Creator<Cart_Model> CREATOR = new Creator<Cart_Model>() {
        @Override
        public Cart_Model createFromParcel(Parcel in) {
            return new Cart_Model(in);
        }

        @Override
        public Cart_Model[] newArray(int size) {
            return new Cart_Model[size];
        }
    };

    /**
     * The flags argument i is unused. Strings and doubles are written interleaved as listed here,
     * and writeString accepts null, which readString returns as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(cart_itemid);
        parcel.writeString(cart_itemname);
        parcel.writeString(cart_cuttypeid);
        parcel.writeString(cart_cuttypedesc);
        parcel.writeString(cart_subitemyesorno);
        parcel.writeString(cart_idate);
        parcel.writeDouble(cart_quantity);
        parcel.writeString(cart_baseunit);
        parcel.writeDouble(cart_rate);
        parcel.writeDouble(cart_price);
        parcel.writeString(cart_isdeal);
        parcel.writeDouble(cartminquantity);
        parcel.writeString(cartimageurl);
        // The discount is the last value in the parcel, so it is the final readDouble in the
        // Parcel constructor.
        parcel.writeDouble(cartdiscountper);
    }

    public double getCartdiscountper() {
        return cartdiscountper;
    }

    /**
     * Returns this so the setters can be chained. Every setter in this class does the same.
     */
    public Cart_Model setCartdiscountper(double cartdiscountper) {
        this.cartdiscountper = cartdiscountper;
        return this;
    }

    public String getCart_itemid() {
        return cart_itemid;
    }

    public Cart_Model setCart_itemid(String cart_itemid) {
        this.cart_itemid = cart_itemid;
        return this;
    }

    public String getCart_itemname() {
        return cart_itemname;
    }

    public Cart_Model setCart_itemname(String cart_itemname) {
        this.cart_itemname = cart_itemname;
        return this;
    }

    public String getCart_cuttypeid() {
        return cart_cuttypeid;
    }

    public Cart_Model setCart_cuttypeid(String cart_cuttypeid) {
        this.cart_cuttypeid = cart_cuttypeid;
        return this;
    }

    public String getCartimageurl() {
        return cartimageurl;
    }

    public Cart_Model setCartimageurl(String cartimageurl) {
        this.cartimageurl = cartimageurl;
        return this;
    }

    public double getCartminquantity() {
        return cartminquantity;
    }

    @Override
    public String toString() {
        // Lists all fourteen fields for logging, with strings quoted. A null string prints as
        // null.
        return "Cart_Model{" +
                "cart_itemid='" + cart_itemid + '\'' +
                ", cart_itemname='" + cart_itemname + '\'' +
                ", cart_cuttypeid='" + cart_cuttypeid + '\'' +
                ", cart_cuttypedesc='" + cart_cuttypedesc + '\'' +
                ", cart_subitemyesorno='" + cart_subitemyesorno + '\'' +
                ", cart_idate='" + cart_idate + '\'' +
                ", cart_baseunit='" + cart_baseunit + '\'' +
                ", cart_isdeal='" + cart_isdeal + '\'' +
                ", cartimageurl='" + cartimageurl + '\'' +
                ", cart_quantity=" + cart_quantity +
                ", cart_price=" + cart_price +
                ", cart_rate=" + cart_rate +
                ", cartminquantity=" + cartminquantity +
                ", cartdiscoutper=" + cartdiscountper +
                '}';
    }

    public Cart_Model setCartminquantity(double cartminquantity) {
        this.cartminquantity = cartminquantity;
        return this;
    }

    public String getCart_cuttypedesc() {
        return cart_cuttypedesc;
    }

    public Cart_Model setCart_cuttypedesc(String cart_cuttypedesc) {
        this.cart_cuttypedesc = cart_cuttypedesc;
        return this;
    }

    public String getCart_subitemyesorno() {
        return cart_subitemyesorno;
    }

    public Cart_Model setCart_subitemyesorno(String cart_subitemyesorno) {
        this.cart_subitemyesorno = cart_subitemyesorno;
        return this;
    }

    public String getCart_idate() {
        return cart_idate;
    }

    public Cart_Model setCart_idate(String cart_idate) {
        this.cart_idate = cart_idate;
        return this;
    }

    public double getCart_quantity() {
        return cart_quantity;
    }

    public Cart_Model setCart_quantity(double cart_quantity) {
        this.cart_quantity = cart_quantity;
        return this;
    }

    public String getCart_baseunit() {
        return cart_baseunit;
    }

    public Cart_Model setCart_baseunit(String cart_baseunit) {
        this.cart_baseunit = cart_baseunit;
        return this;
    }

    public double getCart_rate() {
        return cart_rate;
    }

    public Cart_Model setCart_rate(double cart_rate) {
        this.cart_rate = cart_rate;
        return this;
    }

    public double getCart_price() {
        return cart_price;
    }

    public Cart_Model setCart_price(double cart_price) {
        this.cart_price = cart_price;
        return this;
    }

    public String getCart_isdeal() {
        return cart_isdeal;
    }

    public Cart_Model setCart_isdeal(String cart_isdeal) {
        this.cart_isdeal = cart_isdeal;
        return this;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
