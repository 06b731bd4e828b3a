/*
 * Keeps the shopping cart in a local SQLite table whose create statement is exposed for the shared
 * DataBaseHelper. Each static method builds its own DataBaseHelper, opens the database for one
 * query, insert, update or delete, and then closes it. Rows are located in three ways: by item id
 * alone, by item id plus cut type (plus the deal flag in one lookup), or by the auto-assigned
 * cartid. Only the CartReturnModel lookups hand that cartid back, and it is what the cartid-based
 * update and delete methods take.
 */
package seldaza.seldaza.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import seldaza.seldaza.models.CartReturnModel;
import seldaza.seldaza.models.Cart_Model;

import java.util.ArrayList;

public class DataBaseHelperFor_Cart {

    //  The table name and column name variable

    public static final String TABLE_CART = "cart";

    /**
     * cartid is the INTEGER PRIMARY KEY of the create statement, so SQLite assigns it on insert as
     * an alias of the rowid. Every other column is TEXT, so numbers written through ContentValues
     * are stored as text and turned back into numbers by SUM and getDouble.
     */
    private static final String KEY_CARTID = "cartid";
    private static final String KEY_CARTITEMID = "cartitemid";
    private static final String KEY_CARTTITEMNAME = "cartitemnmae";
    private static final String KEY_CARTCUTTYPEID = "cartcuttypeid";
    private static final String KEY_CATTYPEDESC = "cart_cuttypedesc";
    private static final String KEY_CARTSUBYESORNO = "cart_subitemyesorno";
    private static final String KEY_CARTQUANTITY = "cart_quantity";
    private static final String KEY_CARTMINPRICE = "cart_minprice";
    private static final String KEY_CARTPRICE = "cartprice";
    private static final String KEY_CARTBASEUNIT = "cart_baseunit";
    private static final String KEY_IMAGEURL = "cartimage";
    private static final String KEY_USERID = "userid";
    private static final String KEY_CARTDISCOUNTPER = "cart_discountper";
    private static final String KEY_ISDEAL = "cart_isdeal";
    private static final String KEY_MINQUANTITY = "cart_minimumquantity";




    //  The create string for the database


    public static final String CREATE_TABLE_CART_VIEW = "CREATE TABLE " +
            TABLE_CART + "(" + KEY_CARTID + " INTEGER PRIMARY KEY,"
            + KEY_CARTITEMID + " TEXT," + KEY_CARTTITEMNAME + " TEXT,"
            + KEY_CARTCUTTYPEID + " TEXT," + KEY_CATTYPEDESC + " TEXT,"
            + KEY_CARTSUBYESORNO + " TEXT," + KEY_CARTQUANTITY + " TEXT,"
            + KEY_CARTBASEUNIT + " TEXT," + KEY_CARTMINPRICE + " TEXT,"
            + KEY_CARTPRICE + " TEXT," + KEY_MINQUANTITY + " TEXT,"
            + KEY_IMAGEURL + " TEXT," + KEY_CARTDISCOUNTPER + " TEXT,"
            + KEY_ISDEAL + " TEXT" +  ")";


    /**
     * Returns the number of cart rows, and 0 for an empty table. The cursor's getCount gives the
     * row total, so selecting the single cartid column is enough.
     */
    public static int getcartcount(Context context) {

        int count = 0;

        DataBaseHelper dbhelper = new DataBaseHelper(context);

        SQLiteDatabase db = dbhelper.getReadableDatabase();

        if (db != null) {

            Cursor cr = db.rawQuery("SELECT " + KEY_CARTID + " FROM " + TABLE_CART, null);
            cr.moveToFirst();
            count = cr.getCount();
            cr.close();

        }
        db.close();
        return count;
    }



    /**
     * Totals cartprice over every row with SQL SUM, which converts each stored text value to a
     * number. On an empty table SUM yields NULL, which getLong reads as 0. The cast drops any
     * fraction: prices 12.5 and 7.75 sum to 20.25, and the method returns 20.
     */
    public static int sumallpriceincart(Context context) {

        int amount = 0;


        DataBaseHelper dbhelper = new DataBaseHelper(context);

        SQLiteDatabase db = dbhelper.getWritableDatabase();

        if (db != null) {

            Cursor cr = db.rawQuery("SELECT SUM("+KEY_CARTPRICE+") as Total FROM "
                            + TABLE_CART, null);

            if(cr!=null && cr.moveToFirst()) {

                amount=(int)cr.getLong(0);
            }

        }

        db.close();


        return amount;
    }

    /**
     * Clears the whole cart and returns 0 in every case, since a DELETE produces no result row to
     * read.
     */
    public static int deleteallfromcart(Context context) {

        int id=0;


        DataBaseHelper dbhelper = new DataBaseHelper(context);

        SQLiteDatabase db = dbhelper.getWritableDatabase();

        if (db != null) {

            Cursor cr = db.rawQuery("DELETE  from " + TABLE_CART, null);
            // rawQuery only compiles the statement, and it runs when the cursor is first stepped,
            // so this moveToFirst is what actually removes the rows. It then returns false because
            // DELETE yields no rows, leaving id at 0.
            if (cr != null && cr.moveToFirst()) {

                id = (int) cr.getLong(0);
            }

        }

        db.close();


        return id;
    }
    /**
     * Returns the highest cartid by sorting descending and taking one row. It returns 0 when the
     * cart is empty, because moveToFirst fails and id keeps its initial value.
     */
    public static int getcartidlast(Context context) {

        int id=0;


        DataBaseHelper dbhelper = new DataBaseHelper(context);

        SQLiteDatabase db = dbhelper.getWritableDatabase();

        if (db != null) {

            Cursor cr = db.rawQuery("SELECT " + KEY_CARTID + " FROM "
                    + TABLE_CART +" ORDER BY "+KEY_CARTID+" DESC limit 1 ", null);
            if (cr != null && cr.moveToFirst()) {

                id = (int) cr.getLong(0);
            }

        }

        db.close();


        return id;
    }



    /**
     * Inserts one new row from the model and leaves cartid out so SQLite assigns it. No duplicate
     * check is made here, so the same item id and cut type can end up in several rows. The check
     * methods then resolve those rows to the last one scanned.
     */
    public static boolean addtocart(Context context, Cart_Model cartModel) {

        long result = 0;

        DataBaseHelper dbhelper = new DataBaseHelper(context);

        SQLiteDatabase db = dbhelper.getWritableDatabase();

        if (db != null) {

            ContentValues values = new ContentValues();

            values.put(KEY_CARTITEMID, cartModel.getCart_itemid());
            values.put(KEY_CARTTITEMNAME, cartModel.getCart_itemname());
            values.put(KEY_CARTCUTTYPEID, cartModel.getCart_cuttypeid());
            values.put(KEY_CATTYPEDESC, cartModel.getCart_cuttypedesc());
            values.put(KEY_CARTSUBYESORNO, cartModel.getCart_subitemyesorno());
            values.put(KEY_CARTQUANTITY, cartModel.getCart_quantity());
            values.put(KEY_CARTBASEUNIT, cartModel.getCart_baseunit());
            // The model's rate is stored in the min-price column, and the lookup methods read it
            // back from that same column.
            values.put(KEY_CARTMINPRICE, cartModel.getCart_rate());
            values.put(KEY_CARTPRICE, cartModel.getCart_price());
            values.put(KEY_MINQUANTITY, cartModel.getCartminquantity());
            values.put(KEY_IMAGEURL, cartModel.getCartimageurl());
            values.put(KEY_CARTDISCOUNTPER, cartModel.getCartdiscountper());
            values.put(KEY_ISDEAL, cartModel.getCart_isdeal());



            // insert returns the new rowid, or -1 on failure, so result > 0 means the row was
            // written.
            result = db.insert(TABLE_CART, null, values);
            return result > 0;
        }

        db.close();

        // Boolean.parseBoolean(null) evaluates to false, so this path reports failure.
        return Boolean.parseBoolean(null);
    }
    /**
     * Loads every cart row into its own CartReturnModel, in the order the table returns them. An
     * empty table gives an empty list, not null.
     */
    public static ArrayList<CartReturnModel> getcartitems(Context context) {

        DataBaseHelper dbhelper = new DataBaseHelper(context);
        ArrayList<CartReturnModel> cartitemlist = new ArrayList<>();

        SQLiteDatabase db = dbhelper.getWritableDatabase();

        if (db != null) {

            Cursor cr = db.rawQuery("SELECT * FROM " + TABLE_CART, null);

            if (cr != null && cr.moveToFirst()) {
                do {


                    // Columns are read by name with getColumnIndexOrThrow, so the order of SELECT
                    // * does not matter, but a renamed column throws IllegalArgumentException.
                    // getDouble converts the text stored for quantity, price, rate, minimum
                    // quantity and discount. The argument order follows the CartReturnModel
                    // constructor, which differs from the Cart_Model order used in the check
                    // methods.
                    CartReturnModel cart = new CartReturnModel(
                            cr.getInt(cr.getColumnIndexOrThrow(KEY_CARTID)),
                            cr.getString(cr.getColumnIndexOrThrow(KEY_CARTITEMID)),
                            cr.getString(cr.getColumnIndexOrThrow(KEY_CARTTITEMNAME)),
                            cr.getString(cr.getColumnIndexOrThrow(KEY_CARTCUTTYPEID)),
                            cr.getString(cr.getColumnIndexOrThrow(KEY_CATTYPEDESC)),
                            cr.getString(cr.getColumnIndexOrThrow(KEY_CARTSUBYESORNO)),
                            cr.getString(cr.getColumnIndexOrThrow(KEY_CARTSUBYESORNO)),
                            cr.getString(cr.getColumnIndexOrThrow(KEY_CARTBASEUNIT)),
                            cr.getString(cr.getColumnIndexOrThrow(KEY_ISDEAL)),
                            cr.getDouble(cr.getColumnIndexOrThrow(KEY_CARTQUANTITY)),
                            cr.getDouble(cr.getColumnIndexOrThrow(KEY_CARTPRICE)),
                            cr.getDouble(cr.getColumnIndexOrThrow(KEY_CARTMINPRICE)),
                            cr.getDouble(cr.getColumnIndexOrThrow(KEY_MINQUANTITY)),
                            cr.getString(cr.getColumnIndexOrThrow(KEY_IMAGEURL)),
                            cr.getDouble(cr.getColumnIndexOrThrow(KEY_CARTDISCOUNTPER)));




                    cartitemlist.add(cart);
                } while (cr.moveToNext());
            }
        }


        db.close();

        return cartitemlist;
    }

    /**
     * Looks up rows by item id alone, ignoring cut type. The loop replaces user on each matching
     * row, so when several rows share the item id the last one scanned is returned. null means the
     * item is not in the cart, and the result is built without the cartid column.
     */
    public static Cart_Model checkitemincartorot(Context context, String cartitemid) {

        DataBaseHelper dbhelper = new DataBaseHelper(context);
        Cart_Model user = null;
        SQLiteDatabase db = dbhelper.getWritableDatabase();

        if (db != null) {

            // The item id is bound as a ? argument, so quotes or other characters in it need no
            // escaping.
            Cursor cr = db.rawQuery("SELECT * FROM " + TABLE_CART +" WHERE  "+KEY_CARTITEMID+"=?",
                    new String[]{String.valueOf(cartitemid)});

            if (cr != null && cr.moveToFirst()) {
                do {

                     user = new Cart_Model(
                                    cr.getString(cr.getColumnIndexOrThrow(KEY_CARTITEMID)),
                                    cr.getString(cr.getColumnIndexOrThrow(KEY_CARTTITEMNAME)),
                                    cr.getString(cr.getColumnIndexOrThrow(KEY_CARTCUTTYPEID)),
                                    cr.getString(cr.getColumnIndexOrThrow(KEY_CATTYPEDESC)),
                                    cr.getString(cr.getColumnIndexOrThrow(KEY_CARTSUBYESORNO)),
                                    cr.getString(cr.getColumnIndexOrThrow(KEY_CARTSUBYESORNO)),
                                    cr.getDouble(cr.getColumnIndexOrThrow(KEY_CARTQUANTITY)),
                                    cr.getString(cr.getColumnIndexOrThrow(KEY_CARTBASEUNIT)),
                                    cr.getDouble(cr.getColumnIndexOrThrow(KEY_CARTMINPRICE)),
                                    cr.getDouble(cr.getColumnIndexOrThrow(KEY_CARTPRICE)),
                                    cr.getString(cr.getColumnIndexOrThrow(KEY_ISDEAL)),
                                    cr.getString(cr.getColumnIndexOrThrow(KEY_IMAGEURL)),
                                    cr.getDouble(cr.getColumnIndexOrThrow(KEY_MINQUANTITY)),
                                    cr.getDouble(cr.getColumnIndexOrThrow(KEY_CARTDISCOUNTPER)));

                } while (cr.moveToNext());
            }
        }
        db.close();

        return user;
    }


    /**
     * Same lookup as the item-id-only version, but narrowed to rows matching item id and cut type
     * together. The last match still wins, and the method returns null when there is none.
     */
    public static Cart_Model checkitemincartorot(Context context, String cartitemid, String cartcuttypeid) {

        DataBaseHelper dbhelper = new DataBaseHelper(context);
        Cart_Model user = null;
        SQLiteDatabase db = dbhelper.getWritableDatabase();

        if (db != null) {

            Cursor cr = db.rawQuery("SELECT * FROM " + TABLE_CART +" WHERE  "+KEY_CARTITEMID+"=? AND "+KEY_CARTCUTTYPEID+"=?",
                    new String[]{String.valueOf(cartitemid), String.valueOf(cartcuttypeid)});

            if (cr != null && cr.moveToFirst()) {
                do {

                    user = new Cart_Model(
                            cr.getString(cr.getColumnIndexOrThrow(KEY_CARTITEMID)),
                            cr.getString(cr.getColumnIndexOrThrow(KEY_CARTTITEMNAME)),
                            cr.getString(cr.getColumnIndexOrThrow(KEY_CARTCUTTYPEID)),
                            cr.getString(cr.getColumnIndexOrThrow(KEY_CATTYPEDESC)),
                            cr.getString(cr.getColumnIndexOrThrow(KEY_CARTSUBYESORNO)),
                            cr.getString(cr.getColumnIndexOrThrow(KEY_CARTSUBYESORNO)),
                            cr.getDouble(cr.getColumnIndexOrThrow(KEY_CARTQUANTITY)),
                            cr.getString(cr.getColumnIndexOrThrow(KEY_CARTBASEUNIT)),
                            cr.getDouble(cr.getColumnIndexOrThrow(KEY_CARTMINPRICE)),
                            cr.getDouble(cr.getColumnIndexOrThrow(KEY_CARTPRICE)),
                            cr.getString(cr.getColumnIndexOrThrow(KEY_ISDEAL)),
                            cr.getString(cr.getColumnIndexOrThrow(KEY_IMAGEURL)),
                            cr.getDouble(cr.getColumnIndexOrThrow(KEY_MINQUANTITY)),
                            cr.getDouble(cr.getColumnIndexOrThrow(KEY_CARTDISCOUNTPER)));

                } while (cr.moveToNext());
            }
        }
        db.close();

        return user;
    }

    /**
     * Deletes every row with this item id, across all cut types and deal flags. delete returns the
     * number of rows removed, so the method returns true when at least one row went.
     */
    public static boolean deletefromcartbyitemid(Context context,String cartitemid) {

        DataBaseHelper dbhelper = new DataBaseHelper(context);

        SQLiteDatabase db = dbhelper.getWritableDatabase();

        if (db != null) {

            ContentValues values = new ContentValues();


            values.put(KEY_CARTITEMID,cartitemid);


            return db.delete(TABLE_CART,
                    KEY_CARTITEMID+ "=?", new String[]{String.valueOf(cartitemid)}) > 0;


        }

        db.close();


        return false;
    }
    /**
     * Deletes the single row with this cartid, the id carried by the CartReturnModel results of
     * getcartitems, checkforsubitem and checkforsubitemdeal. The int is concatenated into the
     * where clause, which needs no quoting because it is numeric. The method returns false when no
     * row has that id.
     */
    public static boolean deletesubutemmfromcart(Context context,int cartid) {

        DataBaseHelper dbhelper = new DataBaseHelper(context);

        SQLiteDatabase db = dbhelper.getWritableDatabase();

        if (db != null) {

            ContentValues values = new ContentValues();


            values.put(KEY_CARTID,cartid);


            return db.delete(TABLE_CART,
                    KEY_CARTID+ "=" + cartid, null) > 0;


        }

        db.close();


        return false;
    }
    /**
     * Sets quantity and price on every row with this item id, whatever its cut type, and returns
     * true when at least one row changed. Nothing is inserted when the item is absent.
     */
    public static boolean updatecart(Context context, double cartquantity,
                                     double amount, String cartitemid) {

        DataBaseHelper dbhelper = new DataBaseHelper(context);

        SQLiteDatabase db = dbhelper.getWritableDatabase();

        if (db != null) {

            ContentValues values = new ContentValues();

            values.put(KEY_CARTQUANTITY, cartquantity);
            values.put(KEY_CARTPRICE, amount);


            return db.update(TABLE_CART, values,

                    KEY_CARTITEMID + "=?", new String[]{String.valueOf(cartitemid)}) > 0;
        }

        db.close();

        return false;
    }
    /**
     * Same quantity and price update, targeted at exactly one row through its cartid.
     */
    public static boolean updatesubitemtocart(Context context, double cartquantity,
                                     double amount, int cartid) {

        DataBaseHelper dbhelper = new DataBaseHelper(context);

        SQLiteDatabase db = dbhelper.getWritableDatabase();

        if (db != null) {

            ContentValues values = new ContentValues();

            values.put(KEY_CARTQUANTITY, cartquantity);
            values.put(KEY_CARTPRICE, amount);


            return db.update(TABLE_CART, values,

                    KEY_CARTID + "=" + cartid, null) > 0;
        }

        db.close();

        return false;
    }

    /**
     * Same update, narrowed to rows matching both item id and cut type, the pair that the
     * three-argument check and checkforsubitem look up.
     */
    public static boolean updatecart(Context context, double cartquantity,
                                     double amount, String cartitemid, String cartcuttypeid) {

        DataBaseHelper dbhelper = new DataBaseHelper(context);

        SQLiteDatabase db = dbhelper.getWritableDatabase();

        if (db != null) {

            ContentValues values = new ContentValues();

            values.put(KEY_CARTQUANTITY, cartquantity);
            values.put(KEY_CARTPRICE, amount);


            return db.update(TABLE_CART, values,

                    KEY_CARTITEMID + "=? AND " + KEY_CARTCUTTYPEID + "=?", new String[]{String.valueOf(cartitemid), String.valueOf(cartcuttypeid)}) > 0;
        }

        db.close();

        return false;
    }

    /**
     * Finds the row for an item id and cut type and returns it as a CartReturnModel, including the
     * cartid used by the cartid-based update and delete. The last match wins, and the method
     * returns null when there is none.
     */
    public static CartReturnModel checkforsubitem(Context context, String itemid, String cuttypeid) {

        DataBaseHelper dbhelper = new DataBaseHelper(context);
        CartReturnModel user = null;
        SQLiteDatabase db = dbhelper.getWritableDatabase();

        if (db != null) {

            Cursor cr = db.rawQuery("SELECT * FROM " + TABLE_CART +" WHERE  "+KEY_CARTITEMID+
                    "=?" +" AND  " + KEY_CARTCUTTYPEID+"=?",
                    new String[]{String.valueOf(itemid), String.valueOf(cuttypeid)});

            if (cr != null && cr.moveToFirst()) {
                do {

                    user = new CartReturnModel(
                            cr.getInt(cr.getColumnIndexOrThrow(KEY_CARTID)),
                            cr.getString(cr.getColumnIndexOrThrow(KEY_CARTITEMID)),
                            cr.getString(cr.getColumnIndexOrThrow(KEY_CARTTITEMNAME)),
                            cr.getString(cr.getColumnIndexOrThrow(KEY_CARTCUTTYPEID)),
                            cr.getString(cr.getColumnIndexOrThrow(KEY_CATTYPEDESC)),
                            cr.getString(cr.getColumnIndexOrThrow(KEY_CARTSUBYESORNO)),
                            cr.getString(cr.getColumnIndexOrThrow(KEY_CARTSUBYESORNO)),
                            cr.getString(cr.getColumnIndexOrThrow(KEY_CARTBASEUNIT)),
                            cr.getString(cr.getColumnIndexOrThrow(KEY_ISDEAL)),
                            cr.getDouble(cr.getColumnIndexOrThrow(KEY_CARTQUANTITY)),
                            cr.getDouble(cr.getColumnIndexOrThrow(KEY_CARTPRICE)),
                            cr.getDouble(cr.getColumnIndexOrThrow(KEY_CARTMINPRICE)),
                            cr.getDouble(cr.getColumnIndexOrThrow(KEY_MINQUANTITY)),
                            cr.getString(cr.getColumnIndexOrThrow(KEY_IMAGEURL)),
                            cr.getDouble(cr.getColumnIndexOrThrow(KEY_CARTDISCOUNTPER)));

                } while (cr.moveToNext());
            }
        }
        db.close();

        return user;
    }
    /**
     * Like checkforsubitem, but the deal column must also equal isdeal. The comparison is on the
     * stored text, so a match needs the same string form that addtocart wrote for the deal flag.
     */
    public static CartReturnModel checkforsubitemdeal(Context context, String itemid, String cuttypeid,
                                                  String isdeal) {

        DataBaseHelper dbhelper = new DataBaseHelper(context);
        CartReturnModel user = null;
        SQLiteDatabase db = dbhelper.getWritableDatabase();

        if (db != null) {

            Cursor cr = db.rawQuery("SELECT * FROM " + TABLE_CART +" WHERE  "+KEY_CARTITEMID+"" +
                    "=?" +" AND  " + KEY_CARTCUTTYPEID+"=?" +
                    " AND  " + KEY_ISDEAL+"=?",
                    new String[]{String.valueOf(itemid), String.valueOf(cuttypeid), String.valueOf(isdeal)});

            if (cr != null && cr.moveToFirst()) {
                do {

                    user = new CartReturnModel(
                            cr.getInt(cr.getColumnIndexOrThrow(KEY_CARTID)),
                            cr.getString(cr.getColumnIndexOrThrow(KEY_CARTITEMID)),
                            cr.getString(cr.getColumnIndexOrThrow(KEY_CARTTITEMNAME)),
                            cr.getString(cr.getColumnIndexOrThrow(KEY_CARTCUTTYPEID)),
                            cr.getString(cr.getColumnIndexOrThrow(KEY_CATTYPEDESC)),
                            cr.getString(cr.getColumnIndexOrThrow(KEY_CARTSUBYESORNO)),
                            cr.getString(cr.getColumnIndexOrThrow(KEY_CARTSUBYESORNO)),
                            cr.getString(cr.getColumnIndexOrThrow(KEY_CARTBASEUNIT)),
                            cr.getString(cr.getColumnIndexOrThrow(KEY_ISDEAL)),
                            cr.getDouble(cr.getColumnIndexOrThrow(KEY_CARTQUANTITY)),
                            cr.getDouble(cr.getColumnIndexOrThrow(KEY_CARTPRICE)),
                            cr.getDouble(cr.getColumnIndexOrThrow(KEY_CARTMINPRICE)),
                            cr.getDouble(cr.getColumnIndexOrThrow(KEY_MINQUANTITY)),
                            cr.getString(cr.getColumnIndexOrThrow(KEY_IMAGEURL)),
                            cr.getDouble(cr.getColumnIndexOrThrow(KEY_CARTDISCOUNTPER)));

                } while (cr.moveToNext());
            }
        }
        db.close();

        return user;
    }
}
