/*
 * Stores and reads rows of the address table in the database that DataBaseHelper opens. Each
 * static method builds its own DataBaseHelper from the given Context, opens the writable database,
 * runs one statement and closes the database before it returns, so no connection is kept between
 * calls and callers need no setup order. AddressModel carries the seventeen columns both ways:
 * addaddresstodb copies its getters into ContentValues, and the two read methods rebuild models
 * through its seventeen-argument constructor in column order. getAddressOffline filters by user
 * id, getAddress returns the rows of every user, and deletealladdress empties the table.
 */
package seldaza.seldaza.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import seldaza.seldaza.models.AddressModel;

import java.util.ArrayList;

public class DataBaseHelperFor_Address
{
    /**
     * Name of the table that every query here targets. It must match the table that
     * DataBaseHelper.onCreate creates.
     */
    public static final String TABLE_ADDRESS = "address";

    // Address table column names
    private static final String KEY_ADDRESSID = "addressid";
    private static final String KEY_PROFILE_USERID = "add_userid";
    private static final String KEY_ADDRESSCONTACTNO = "phone";
    private static final String KEY_ADDRESSSTREET = "add_street";
    private static final String KEY_ADDRESS_PINCODE = "add_pincode";
    private static final String KEY_ADDRESS_CITY = "add_city";
    private static final String KEY_PROFILEADRESS_NAME = "addressname";
    private static final String KEY_ADDRESS_EMAIL = "contactaddressemail";

    private static final String KEY_ADRESSHOUSENO = "add_houseno";
    private static final String KEY_ADRESSLANDMARK = "add_landmark";

    /**
     * The seven extra columns are written from getAddressnewfeilda through getAddressnewfeildg.
     * They are read back into constructor positions 11 to 17, in the order a to g.
     */
    private static final String KEY_ADDRESSNEWFIELD_A = "add_newfielda";
    private static final String KEY_ADDRESSNEWFIELD_B = "add_newfieldb";
    private static final String KEY_ADDRESSNEWFIELD_C = "add_newfieldc";
    private static final String KEY_ADDRESSNEWFIELD_D = "add_newfieldd";
    private static final String KEY_ADDRESSNEWFIELD_E = "add_newfielde";
    private static final String KEY_ADDRESSNEWFIELD_F = "add_newfieldf";
    private static final String KEY_ADDRESSNEWFIELD_G = "add_newfieldg";

    /**
     * This is the same statement text that DataBaseHelper.onCreate runs for the address table.
     * Every key constant above must name one of its columns, because getColumnIndexOrThrow throws
     * IllegalArgumentException for a name it cannot find.
     */
    public static final String CREATE_TABLE_ADDRESSVIEW = "CREATE TABLE " + "address" + "("
            + "addressid" + " INTEGER PRIMARY KEY,"
            + "add_userid" + " TEXT,"
            + "addressname" + " TEXT,"
            + "contactaddressemail" + " TEXT,"
            + "phone" + " TEXT,"
            + "add_houseno" + " TEXT,"
            + "add_landmark" + " TEXT,"
            + "add_street" + " TEXT,"
            + "add_pincode" + " TEXT,"
            + "add_city" + " TEXT,"
            + "add_newfielda" + " TEXT,"
            + "add_newfieldb" + " TEXT,"
            + "add_newfieldc" + " TEXT,"
            + "add_newfieldd" + " TEXT,"
            + "add_newfielde" + " TEXT,"
            + "add_newfieldf" + " TEXT,"
            + "add_newfieldg" + " TEXT"
            + ")";



    /**
     * Inserts one address and reports success as a boolean. addressid is left out of the values,
     * so SQLite assigns the row id. A getter that returns null makes ContentValues store SQL NULL
     * in that column.
     */
    public static boolean addaddresstodb(
            Context context,
            AddressModel address_model
    )
    {
        DataBaseHelper dbhelper = new DataBaseHelper(context);
        SQLiteDatabase db = dbhelper.getWritableDatabase();
        if (db != null)
        {
            ContentValues c = new ContentValues();
            c.put(KEY_PROFILE_USERID, address_model.getAddressuserid());
            c.put(KEY_PROFILEADRESS_NAME, address_model.getAddressname());
            c.put(KEY_ADDRESS_EMAIL, address_model.getAddressemail());
            c.put(KEY_ADDRESSCONTACTNO, address_model.getAddressphone());
            c.put(KEY_ADRESSHOUSENO, address_model.getAddresshouseno());
            c.put(KEY_ADRESSLANDMARK, address_model.getAddresslandmark());
            c.put(KEY_ADDRESSSTREET, address_model.getAddressstreet());
            c.put(KEY_ADDRESS_PINCODE, address_model.getAddresspincode());
            c.put(KEY_ADDRESS_CITY, address_model.getAddresscity());
            c.put(KEY_ADDRESSNEWFIELD_A, address_model.getAddressnewfeilda());
            c.put(KEY_ADDRESSNEWFIELD_B, address_model.getAddressnewfeildb());
            c.put(KEY_ADDRESSNEWFIELD_C, address_model.getAddressnewfeildc());
            c.put(KEY_ADDRESSNEWFIELD_D, address_model.getAddressnewfeildd());
            c.put(KEY_ADDRESSNEWFIELD_E, address_model.getAddressnewfeilde());
            c.put(KEY_ADDRESSNEWFIELD_F, address_model.getAddressnewfeildf());
            c.put(KEY_ADDRESSNEWFIELD_G, address_model.getAddressnewfeildg());
            // db.insert returns the new row id, or -1 when the insert fails. For example, the
            // first insert into an empty table gets id 1, so the method returns true, while a
            // failed insert gives -1 and returns false.
            long rowId = db.insert(TABLE_ADDRESS, null, c);
            db.close();
            return rowId > 0;
        }
        else
        {
            db.close();
            // Boolean.parseBoolean returns true only for the text "true" in any case, so a null
            // argument makes this branch return false.
            return Boolean.parseBoolean(null);
        }
    }


    /**
     * Scans the user's rows and keeps only the last row the loop visits. It returns null when the
     * user has none or the cursor is null. Without ORDER BY, SQLite does not promise which row
     * comes last.
     */
    public static AddressModel getAddressOffline(Context context, String userId)
    {
        DataBaseHelper dbhelper = new DataBaseHelper(context);
        SQLiteDatabase db = dbhelper.getWritableDatabase();
        AddressModel addressmodel = null;
        if (db != null)
        {
            // userId is passed as a bound argument, so quotes inside it cannot change the SQL.
            // String.valueOf turns a null userId into the text "null", so that call matches rows
            // whose add_userid holds that text, not rows where it is NULL.
            Cursor cursor = db.rawQuery("SELECT * FROM " + "address" + " WHERE " + KEY_PROFILE_USERID + "=?", new String[]{String.valueOf(userId)});
            if (cursor == null || !cursor.moveToFirst())
            {
            }
            else
            {

                do
                {
                    {
                        // Each column is looked up by name, not by position, so this read does not
                        // depend on the column order of SELECT *.
                        int aid = cursor.getInt(cursor.getColumnIndexOrThrow(KEY_ADDRESSID));
                        String auserid = cursor.getString(cursor.getColumnIndexOrThrow(KEY_PROFILE_USERID));
                        String aname = cursor.getString(cursor.getColumnIndexOrThrow(KEY_PROFILEADRESS_NAME));
                        String aemail = cursor.getString(cursor.getColumnIndexOrThrow(KEY_ADDRESS_EMAIL));
                        String aphone = cursor.getString(cursor.getColumnIndexOrThrow(KEY_ADDRESSCONTACTNO));
                        String ahouse = cursor.getString(cursor.getColumnIndexOrThrow(KEY_ADRESSHOUSENO));
                        String alanmark = cursor.getString(cursor.getColumnIndexOrThrow(KEY_ADRESSLANDMARK));
                        String astreet = cursor.getString(cursor.getColumnIndexOrThrow(KEY_ADDRESSSTREET));
                        String apincode = cursor.getString(cursor.getColumnIndexOrThrow(KEY_ADDRESS_PINCODE));
                        String acity = cursor.getString(cursor.getColumnIndexOrThrow(KEY_ADDRESS_CITY));
                        String a_new_a = cursor.getString(cursor.getColumnIndexOrThrow(KEY_ADDRESSNEWFIELD_A));
                        String a_new_b = cursor.getString(cursor.getColumnIndexOrThrow(KEY_ADDRESSNEWFIELD_B));
                        String a_new_c = cursor.getString(cursor.getColumnIndexOrThrow(KEY_ADDRESSNEWFIELD_C));
                        String a_new_d = cursor.getString(cursor.getColumnIndexOrThrow(KEY_ADDRESSNEWFIELD_D));
                        String a_new_e = cursor.getString(cursor.getColumnIndexOrThrow(KEY_ADDRESSNEWFIELD_E));
                        String a_new_f = cursor.getString(cursor.getColumnIndexOrThrow(KEY_ADDRESSNEWFIELD_F));
                        String a_new_g = cursor.getString(cursor.getColumnIndexOrThrow(KEY_ADDRESSNEWFIELD_G));
                        addressmodel = new AddressModel(aid, auserid, aname, aemail, aphone, ahouse, alanmark, astreet, apincode, acity, a_new_a, a_new_b, a_new_c, a_new_d, a_new_e, a_new_f, a_new_g);
                    }
                }
                while (cursor.moveToNext());
            }
        }
        db.close();
        return addressmodel;
    }


    /**
     * Deletes the rows of every user, not just one. The table has no AUTOINCREMENT, so once it is
     * empty, the next insert through addaddresstodb gets id 1 again.
     */
    public static void deletealladdress(Context context)
    {
        DataBaseHelper dbhelper = new DataBaseHelper(context);
        SQLiteDatabase db = dbhelper.getWritableDatabase();
        if (db != null)
        {
            // rawQuery only prepares the statement. The moveToFirst call below makes the cursor
            // step it, and that is when the DELETE actually runs.
            Cursor cursor = db.rawQuery("DELETE  from address", null);
            if (cursor == null || !cursor.moveToFirst())
            {
            }
            else
            {
                cursor.getLong(0);
            }
        }
        db.close();
    }

    /**
     * Returns the address rows of every user, in whatever order SQLite yields them. The list is
     * empty, never null, when the table has no rows or the cursor is null.
     */
    public static ArrayList<AddressModel> getAddress(Context context)
    {
        DataBaseHelper dbhelper = new DataBaseHelper(context);
        ArrayList<AddressModel> alladdress = new ArrayList<AddressModel>();
        SQLiteDatabase db = dbhelper.getWritableDatabase();
        if (db != null)
        {
            Cursor cursor = db.rawQuery("SELECT * FROM " + "address", null);
            if (cursor == null || !cursor.moveToFirst())
            {
            }
            else
            {
                do
                {
                    {
                        int aid = cursor.getInt(cursor.getColumnIndexOrThrow(KEY_ADDRESSID));
                        String auserid = cursor.getString(cursor.getColumnIndexOrThrow(KEY_PROFILE_USERID));
                        String aname = cursor.getString(cursor.getColumnIndexOrThrow(KEY_PROFILEADRESS_NAME));
                        String aemail = cursor.getString(cursor.getColumnIndexOrThrow(KEY_ADDRESS_EMAIL));
                        String aphone = cursor.getString(cursor.getColumnIndexOrThrow(KEY_ADDRESSCONTACTNO));
                        String ahouse = cursor.getString(cursor.getColumnIndexOrThrow(KEY_ADRESSHOUSENO));
                        String alanmark = cursor.getString(cursor.getColumnIndexOrThrow(KEY_ADRESSLANDMARK));
                        String astreet = cursor.getString(cursor.getColumnIndexOrThrow(KEY_ADDRESSSTREET));
                        String apincode = cursor.getString(cursor.getColumnIndexOrThrow(KEY_ADDRESS_PINCODE));
                        String acity = cursor.getString(cursor.getColumnIndexOrThrow(KEY_ADDRESS_CITY));
                        String a_new_a = cursor.getString(cursor.getColumnIndexOrThrow(KEY_ADDRESSNEWFIELD_A));
                        String a_new_b = cursor.getString(cursor.getColumnIndexOrThrow(KEY_ADDRESSNEWFIELD_B));
                        String a_new_c = cursor.getString(cursor.getColumnIndexOrThrow(KEY_ADDRESSNEWFIELD_C));
                        String a_new_d = cursor.getString(cursor.getColumnIndexOrThrow(KEY_ADDRESSNEWFIELD_D));
                        String a_new_e = cursor.getString(cursor.getColumnIndexOrThrow(KEY_ADDRESSNEWFIELD_E));
                        String a_new_f = cursor.getString(cursor.getColumnIndexOrThrow(KEY_ADDRESSNEWFIELD_F));
                        String a_new_g = cursor.getString(cursor.getColumnIndexOrThrow(KEY_ADDRESSNEWFIELD_G));
                        // A new model is built and added on each pass, so every row appears in the
                        // list, unlike getAddressOffline, which keeps only one. The constructor
                        // takes the same argument order used there.
                        AddressModel addressmodel = new AddressModel(aid, auserid, aname, aemail, aphone, ahouse, alanmark, astreet, apincode, acity, a_new_a, a_new_b, a_new_c, a_new_d, a_new_e, a_new_f, a_new_g);
                        alladdress.add(addressmodel);
                    }
                }
                while (cursor.moveToNext());
            }
            // The cursor is closed before the database is closed at the end of the method.
            if (cursor != null)
            {
                cursor.close();
            }
        }
        db.close();
        return alladdress;
    }
}
