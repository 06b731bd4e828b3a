/*
 * Holds one cart line that carries an int cartid, together with item and cut-type identifiers,
 * text flags, an image URL, and double quantity, price, minimum and discount values. It is built
 * either through the fifteen-argument constructor or from a Parcel through CREATOR. The parcel
 * layout does not follow the constructor's argument order. writeToParcel and the Parcel
 * constructor both use eight strings, four doubles, the image URL, cartid and then the discount.
 */
package seldaza.seldaza.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CartReturnModel implements Parcelable {
    String cart_itemid;
    String cart_itemname;
    String cart_cuttypeid;
    String cart_cuttypedesc;
    String cart_subitemyesorno;
    String cart_idate;
    String cart_baseunit;
    /**
     * Flags such as cart_subitemyesorno and cart_isdeal are kept as free text, and nothing in this
     * class checks or converts their values.
     */
    String cart_isdeal;
    String cartimageurl;
    /**
     * The quantities and prices are doubles, so fractional amounts are kept but with binary
     * rounding. For example, 0.1 + 0.2 gives 0.30000000000000004, not exactly 0.3.
     */
    double cart_quantity;
    double cart_price;
    double cart_minimumprice;
    double cart_minquantity;
    int cartid;
    double cart_discountper;

    public double getCart_discountper() {
        return cart_discountper;
    }

    /**
     * Returns this so the setters can be chained. Every setter in this class follows the same
     * pattern.
     */
    public CartReturnModel setCart_discountper(double cart_discountper) {
        this.cart_discountper = cart_discountper;
        return this;
    }

    /**
     * cartid comes first and cartimageurl and the discount come last. Many neighbouring arguments
     * share the types String or double, so swapping two of them still compiles and silently stores
     * values in the wrong fields.
     */
    public CartReturnModel(int cartid,String cart_itemid, String cart_itemname, String cart_cuttypeid, String cart_cuttypedesc, String cart_subitemyesorno, String cart_idate, String cart_baseunit, String cart_isdeal, double cart_quantity, double cart_price, double cart_minimumprice, double cart_minquantity,String cartimageurl,double cart_discountper) {
        this.cartid = cartid;
        this.cart_itemid = cart_itemid;
        this.cart_itemname = cart_itemname;
        this.cart_cuttypeid = cart_cuttypeid;
        this.cart_cuttypedesc = cart_cuttypedesc;
        this.cart_subitemyesorno = cart_subitemyesorno;
        this.cart_idate = cart_idate;
        this.cart_baseunit = cart_baseunit;
        this.cart_isdeal = cart_isdeal;
        this.cart_quantity = cart_quantity;
        this.cart_price = cart_price;
        this.cart_minimumprice = cart_minimumprice;
        this.cart_minquantity = cart_minquantity;
        this.cartimageurl = cartimageurl;
        this.cart_discountper=cart_discountper;
    }

    /**
     * Must read the same types in the same sequence that writeToParcel writes them. A parcel has
     * no field names, so one mismatch shifts every later value.
     */
    protected CartReturnModel(Parcel in) {
        cart_itemid = in.readString();
        cart_itemname = in.readString();
        cart_cuttypeid = in.readString();
        cart_cuttypedesc = in.readString();
        cart_subitemyesorno = in.readString();
        cart_idate = in.readString();
        cart_baseunit = in.readString();
        cart_isdeal = in.readString();
        // The four doubles sit between cart_isdeal and cartimageurl in the stream. Moving one of
        // them in only one of the two methods would make readDouble consume bytes that belong to
        // another field.
        cart_quantity = in.readDouble();
        cart_price = in.readDouble();
        cart_minimumprice = in.readDouble();
        cart_minquantity = in.readDouble();
        cartimageurl = in.readString();
        // cartid is read near the end, not first, because writeToParcel writes it after the image
        // URL.
        cartid = in.readInt();
        cart_discountper = in.readDouble();
    }

    /**
     * Android finds this public static CREATOR field to rebuild instances from a parcel. newArray
     * sizes typed arrays for array reads.
     */
    public static final Creator<CartReturnModel> CREATOR = new Creator<CartReturnModel>() {
        @Override
        public CartReturnModel createFromParcel(Parcel in) {
            return new CartReturnModel(in);
        }

        @Override
        public CartReturnModel[] newArray(int size) {
            return new CartReturnModel[size];
        }
    };

    /**
     * The flags argument i is unused. The order of these writes is the layout that the Parcel
     * constructor must mirror.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(cart_itemid);
        parcel.writeString(cart_itemname);
        parcel.writeString(cart_cuttypeid);
        parcel.writeString(cart_cuttypedesc);
        parcel.writeString(cart_subitemyesorno);
        parcel.writeString(cart_idate);
        parcel.writeString(cart_baseunit);
        parcel.writeString(cart_isdeal);
        parcel.writeDouble(cart_quantity);
        parcel.writeDouble(cart_price);
        parcel.writeDouble(cart_minimumprice);
        parcel.writeDouble(cart_minquantity);
        parcel.writeString(cartimageurl);
        parcel.writeInt(cartid);
        parcel.writeDouble(cart_discountper);
    }

    public String getCart_itemid() {
        return cart_itemid;
    }

    public CartReturnModel setCart_itemid(String cart_itemid) {
        this.cart_itemid = cart_itemid;
        return this;
    }

    public String getCart_itemname() {
        return cart_itemname;
    }

    public CartReturnModel setCart_itemname(String cart_itemname) {
        this.cart_itemname = cart_itemname;
        return this;
    }

    public String getCart_cuttypeid() {
        return cart_cuttypeid;
    }

    public CartReturnModel setCart_cuttypeid(String cart_cuttypeid) {
        this.cart_cuttypeid = cart_cuttypeid;
        return this;
    }

    public String getCart_cuttypedesc() {
        return cart_cuttypedesc;
    }

    public String getCartimageurl() {
        return cartimageurl;
    }

    public CartReturnModel setCartimageurl(String cartimageurl) {
        this.cartimageurl = cartimageurl;
        return this;
    }

    public double getCart_minimumprice() {
        return cart_minimumprice;
    }

    public CartReturnModel setCart_minimumprice(double cart_minimumprice) {
        this.cart_minimumprice = cart_minimumprice;
        return this;
    }

    public double getCart_minquantity() {
        return cart_minquantity;
    }

    public CartReturnModel setCart_minquantity(double cart_minquantity) {
        this.cart_minquantity = cart_minquantity;
        return this;
    }

    public CartReturnModel setCart_cuttypedesc(String cart_cuttypedesc) {
        this.cart_cuttypedesc = cart_cuttypedesc;
        return this;
    }

    public String getCart_subitemyesorno() {
        return cart_subitemyesorno;
    }

    public CartReturnModel setCart_subitemyesorno(String cart_subitemyesorno) {
        this.cart_subitemyesorno = cart_subitemyesorno;
        return this;
    }

    public String getCart_idate() {
        return cart_idate;
    }

    public CartReturnModel setCart_idate(String cart_idate) {
        this.cart_idate = cart_idate;
        return this;
    }

    public String getCart_baseunit() {
        return cart_baseunit;
    }

    public CartReturnModel setCart_baseunit(String cart_baseunit) {
        this.cart_baseunit = cart_baseunit;
        return this;
    }

    public String getCart_isdeal() {
        return cart_isdeal;
    }

    public CartReturnModel setCart_isdeal(String cart_isdeal) {
        this.cart_isdeal = cart_isdeal;
        return this;
    }

    public double getCart_quantity() {
        return cart_quantity;
    }

    public CartReturnModel setCart_quantity(double cart_quantity) {
        this.cart_quantity = cart_quantity;
        return this;
    }

    public double getCart_price() {
        return cart_price;
    }

    public CartReturnModel setCart_price(double cart_price) {
        this.cart_price = cart_price;
        return this;
    }

    public int getCartid() {
        return cartid;
    }

    public CartReturnModel setCartid(int cartid) {
        this.cartid = cartid;
        return this;
    }

    @Override
    public String toString() {
        // Builds a debug string in which string fields are quoted. Null values print as null.
        return "CartReturnModel{" +
                "cartid=" + cartid +
                ", cart_itemid='" + cart_itemid + '\'' +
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
                ", cart_minimumprice=" + cart_minimumprice +
                ", cart_minquantity=" + cart_minquantity +
                '}';
    }

    /**
     * Returns 0 since no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
