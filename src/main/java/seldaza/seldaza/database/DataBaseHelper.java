/*
 * Creates and versions the app's local SQLite database file, which holds four tables: profile,
 * cart, address and locnotific. SQLiteOpenHelper calls onCreate the first time the database is
 * opened on a device, and onUpgrade when the version stored in the file is lower than
 * DATABASE_VERSION. Every column is TEXT except the two INTEGER PRIMARY KEY ids, so numeric cart
 * values such as quantity and price are stored as text. The profile and locnotific tables have no
 * key, so they accept duplicate rows.
 */
package seldaza.seldaza.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataBaseHelper extends SQLiteOpenHelper
{

    /**
     * Changing this name makes the helper open a separate, empty database file and leaves the old
     * file in place.
     */
    private static String DATABASE_NAME = "seldaza.db";
    /**
     * Raising this number runs onUpgrade on existing installs, which drops all four tables and
     * their data and creates them again empty.
     */
    private static int DATABASE_VERSION = 1;

    public DataBaseHelper(Context context)
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        String CREATE_TABLE_PROFILEVIEW = "CREATE TABLE " + "profile" + "(" +
                "user_id" + " TEXT," +
                "newname" + " TEXT," +
                "mobileno" + " TEXT," +
                "emailid" + " TEXT," +
                "password" + " TEXT," +
                "confirmpass" + " TEXT," +
                "countrycode" + " TEXT," +
                "databaseurl" + " TEXT)";
        db.execSQL(CREATE_TABLE_PROFILEVIEW);


        // cartid is INTEGER PRIMARY KEY, so it aliases SQLite's rowid, and an insert that leaves
        // it out gets an id assigned. Column names such as cartitemnmae are spelled as they stand,
        // and any query must use the same spelling.
        String CREATE_TABLE_CARTVIEW = "CREATE TABLE " + "cart" + "("
                + "cartid" + " INTEGER PRIMARY KEY,"
                + "cartitemid" + " TEXT,"
                + "cartitemnmae" + " TEXT,"
                + "cartcuttypeid" + " TEXT,"
                + "cart_cuttypedesc" + " TEXT,"
                + "cart_subitemyesorno" + " TEXT,"
                + "cart_quantity" + " TEXT,"
                + "cart_baseunit" + " TEXT,"
                + "cart_minprice" + " TEXT,"
                + "cartprice" + " TEXT,"
                + "cart_minimumquantity" + " TEXT,"
                + "cartimage" + " TEXT,"
                + "cart_discountper" + " TEXT,"
                + "cart_isdeal" + " TEXT"
                + ")";
        db.execSQL(CREATE_TABLE_CARTVIEW);


        // The column list must stay in step with the key constants in DataBaseHelperFor_Address,
        // which reads these columns by name.
        String CREATE_TABLE_ADDRESSVIEW = "CREATE TABLE " + "address" + "("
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
        db.execSQL(CREATE_TABLE_ADDRESSVIEW);

        String CREATE_TABLE_NOTIFICATIONS = "CREATE TABLE " + "locnotific" + "(" +
                "notification_title" + " TEXT," +
                "notification_message" + " TEXT )";
        db.execSQL(CREATE_TABLE_NOTIFICATIONS);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // IF EXISTS lets the upgrade go on even when one of the tables was never created.
        db.execSQL("DROP TABLE IF EXISTS " + "profile");
        db.execSQL("DROP TABLE IF EXISTS " + "cart");
        db.execSQL("DROP TABLE IF EXISTS " + "address");
        db.execSQL("DROP TABLE IF EXISTS " + "locnotific");
        // The drops must come first, because the CREATE TABLE statements have no IF NOT EXISTS and
        // would fail on a table that still exists.
        onCreate(db);
    }
}
