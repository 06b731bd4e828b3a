/*
 * Holds one address record as an int id plus sixteen strings, and lets it be passed between
 * Android components as a Parcelable. Values enter through the seventeen-argument constructor or
 * through the setters, each of which returns this so calls such as
 * setAddressname(a).setAddresscity(b) can be chained. writeToParcel and the Parcel constructor
 * work as a pair. The first writes the id and then the strings in a fixed order, and the second,
 * reached through CREATOR, reads them back in that same order.
 */
package seldaza.seldaza.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressModel implements Parcelable {
    /**
     * The fields have package-private access, so other classes in seldaza.seldaza.models can read
     * and assign them directly without going through the setters.
     */
    String addressname,addressemail,addressphone,addresshouseno,addresslandmark,addressstreet,addresspincode,addresscity;
    /**
     * The seven newfeild strings, a to g, go through the constructor, setters, toString and both
     * parcel methods just like the named fields. In the parcel they follow addresscity, in that
     * letter order.
     */
    String addressnewfeilda,addressnewfeildb,addressnewfeildc,addressnewfeildd,addressnewfeilde,addressnewfeildf,addressnewfeildg;
    String addressuserid;
    /**
     * There is no getter or setter for the id, so it keeps the value given to the full constructor
     * or read from a parcel. Outside the class it shows only through toString and writeToParcel.
     */
    int addressid;

    public String getAddressuserid() {
        return addressuserid;
    }

    /**
     * Returns this instead of void so several setters can be chained on one instance. The same
     * holds for every setter in this class.
     */
    public AddressModel setAddressuserid(String addressuserid) {
        this.addressuserid = addressuserid;
        return this;
    }

    public String getAddressname() {
        return addressname;
    }

    @Override
    public String toString() {
        // Lists all seventeen fields and puts the strings in quotes. A null string prints as the
        // text null, for example addressname='null'.
        return "AddressModel{" +
                "addressid=" + addressid +
                ", addressuserid='" + addressuserid + '\'' +
                ", addressname='" + addressname + '\'' +
                ", addressemail='" + addressemail + '\'' +
                ", addressphone='" + addressphone + '\'' +
                ", addresshouseno='" + addresshouseno + '\'' +
                ", addresslandmark='" + addresslandmark + '\'' +
                ", addressstreet='" + addressstreet + '\'' +
                ", addresspincode='" + addresspincode + '\'' +
                ", addresscity='" + addresscity + '\'' +
                ", addressnewfeilda='" + addressnewfeilda + '\'' +
                ", addressnewfeildb='" + addressnewfeildb + '\'' +
                ", addressnewfeildc='" + addressnewfeildc + '\'' +
                ", addressnewfeildd='" + addressnewfeildd + '\'' +
                ", addressnewfeilde='" + addressnewfeilde + '\'' +
                ", addressnewfeildf='" + addressnewfeildf + '\'' +
                ", addressnewfeildg='" + addressnewfeildg + '\'' +
                '}';
    }

    /**
     * The id comes first and the user id second, the same order the parcel uses, so a record
     * rebuilt from a parcel keeps each value in the same slot as the original.
     */
    public AddressModel(int addressid, String addressuserid, String addressname, String addressemail, String addressphone,
                        String addresshouseno, String addresslandmark, String addressstreet, String addresspincode,
                        String addresscity, String addressnewfeilda, String addressnewfeildb, String addressnewfeildc,
                        String addressnewfeildd, String addressnewfeilde, String addressnewfeildf, String addressnewfeildg) {
        this.addressid = addressid;
        this.addressuserid = addressuserid;
        this.addressname = addressname;
        this.addressemail = addressemail;
        this.addressphone = addressphone;
        this.addresshouseno = addresshouseno;
        this.addresslandmark = addresslandmark;
        this.addressstreet = addressstreet;
        this.addresspincode = addresspincode;
        this.addresscity = addresscity;
        this.addressnewfeilda = addressnewfeilda;
        this.addressnewfeildb = addressnewfeildb;
        this.addressnewfeildc = addressnewfeildc;
        this.addressnewfeildd = addressnewfeildd;
        this.addressnewfeilde = addressnewfeilde;
        this.addressnewfeildf = addressnewfeildf;
        this.addressnewfeildg = addressnewfeildg;
    }

    public AddressModel setAddressname(String addressname) {
        this.addressname = addressname;
        return this;
    }

    public String getAddressemail() {
        return addressemail;
    }

    public AddressModel setAddressemail(String addressemail) {
        this.addressemail = addressemail;
        return this;
    }

    public String getAddressphone() {
        return addressphone;
    }

    public AddressModel setAddressphone(String addressphone) {
        this.addressphone = addressphone;
        return this;
    }

    public String getAddresshouseno() {
        return addresshouseno;
    }

    public AddressModel setAddresshouseno(String addresshouseno) {
        this.addresshouseno = addresshouseno;
        return this;
    }

    public String getAddresslandmark() {
        return addresslandmark;
    }

    public AddressModel setAddresslandmark(String addresslandmark) {
        this.addresslandmark = addresslandmark;
        return this;
    }

    public String getAddressstreet() {
        return addressstreet;
    }

    public AddressModel setAddressstreet(String addressstreet) {
        this.addressstreet = addressstreet;
        return this;
    }

    public String getAddresspincode() {
        return addresspincode;
    }

    public AddressModel setAddresspincode(String addresspincode) {
        this.addresspincode = addresspincode;
        return this;
    }

    public String getAddresscity() {
        return addresscity;
    }

    public AddressModel setAddresscity(String addresscity) {
        this.addresscity = addresscity;
        return this;
    }

    public String getAddressnewfeilda() {
        return addressnewfeilda;
    }

    public AddressModel setAddressnewfeilda(String addressnewfeilda) {
        this.addressnewfeilda = addressnewfeilda;
        return this;
    }

    public String getAddressnewfeildb() {
        return addressnewfeildb;
    }

    public AddressModel setAddressnewfeildb(String addressnewfeildb) {
        this.addressnewfeildb = addressnewfeildb;
        return this;
    }

    public String getAddressnewfeildc() {
        return addressnewfeildc;
    }

    public AddressModel setAddressnewfeildc(String addressnewfeildc) {
        this.addressnewfeildc = addressnewfeildc;
        return this;
    }

    public String getAddressnewfeildd() {
        return addressnewfeildd;
    }

    public AddressModel setAddressnewfeildd(String addressnewfeildd) {
        this.addressnewfeildd = addressnewfeildd;
        return this;
    }

    public String getAddressnewfeilde() {
        return addressnewfeilde;
    }

    public AddressModel setAddressnewfeilde(String addressnewfeilde) {
        this.addressnewfeilde = addressnewfeilde;
        return this;
    }

    public String getAddressnewfeildf() {
        return addressnewfeildf;
    }

    public AddressModel setAddressnewfeildf(String addressnewfeildf) {
        this.addressnewfeildf = addressnewfeildf;
        return this;
    }

    public String getAddressnewfeildg() {
        return addressnewfeildg;
    }

    public AddressModel setAddressnewfeildg(String addressnewfeildg) {
        this.addressnewfeildg = addressnewfeildg;
        return this;
    }

    /**
     * Reads an int and then sixteen strings, in exactly the order writeToParcel writes them.
     * Parcel values carry no names, so adding, removing or reordering a read here without the same
     * change in writeToParcel moves every later value into the wrong field.
     */
    protected AddressModel(Parcel in) {
        addressid = in.readInt();
        addressuserid = in.readString();
        addressname = in.readString();
        addressemail = in.readString();
        addressphone = in.readString();
        addresshouseno = in.readString();
        addresslandmark = in.readString();
        addressstreet = in.readString();
        addresspincode = in.readString();
        addresscity = in.readString();
        addressnewfeilda = in.readString();
        addressnewfeildb = in.readString();
        addressnewfeildc = in.readString();
        addressnewfeildd = in.readString();
        addressnewfeilde = in.readString();
        addressnewfeildf = in.readString();
        addressnewfeildg = in.readString();
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild an AddressModel from a
     * parcel. newArray lets it allocate typed arrays when an array of these is read.
     */
    public static final Creator<AddressModel> CREATOR = new Creator<AddressModel>() {
        @Override
        public AddressModel createFromParcel(Parcel in) {
            return new AddressModel(in);
        }

        @Override
        public AddressModel[] newArray(int size) {
            return new AddressModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, so the CONTENTS_FILE_DESCRIPTOR flag
        // never applies.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(addressid);
        // writeString accepts null, and readString then returns null, so a string field that was
        // never set comes back as null after the round trip.
        parcel.writeString(addressuserid);
        parcel.writeString(addressname);
        parcel.writeString(addressemail);
        parcel.writeString(addressphone);
        parcel.writeString(addresshouseno);
        parcel.writeString(addresslandmark);
        parcel.writeString(addressstreet);
        parcel.writeString(addresspincode);
        parcel.writeString(addresscity);
        parcel.writeString(addressnewfeilda);
        parcel.writeString(addressnewfeildb);
        parcel.writeString(addressnewfeildc);
        parcel.writeString(addressnewfeildd);
        parcel.writeString(addressnewfeilde);
        parcel.writeString(addressnewfeildf);
        parcel.writeString(addressnewfeildg);
    }
}
