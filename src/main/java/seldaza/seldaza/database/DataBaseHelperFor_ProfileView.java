/*
 * Caches a user's profile in a local table searched by user id text. addproflie writes one row
 * from a Profile_Model, getProfileOffline reads it back by user id, and the two delete methods
 * empty the table. The table has no primary key or unique constraint, so adding the same user
 * twice stores two rows, and getProfileOffline then returns the last one scanned.
 */
package seldaza.seldaza.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.app.FragmentActivity;

import seldaza.seldaza.models.Profile_Model;

public class DataBaseHelperFor_ProfileView {

    //  The table name and column name variable

    public static final String TABLE_PROFILEVIEW = "profile";

    private static final String KEY_PROFILEVIEW_USERID = "user_id";
    private static final String KEY_PROFILEVIEW_NEWNAME = "newname";
    private static final String KEY_PROFILEVIEW_MOBILENO = "mobileno";
    private static final String KEY_PROFILEVIEW_EMAILID = "emailid";
    private static final String KEY_PROFILEVIEW_PASSWORD = "password";
    private static final String KEY_PROFILEVIEW_CONFIRMPASSWORD = "confirmpass";
    private static final String KEY_PROFILEVIEW_COUNTRYCODE = "countrycode";
    private static final String KEY_PROFILEVIEW_DATABASEURL = "databaseurl";




    //  The create string for the database


    public static final String CREATE_TABLE_PROFILE_VIEW = "CREATE TABLE " +
            TABLE_PROFILEVIEW + "(" + KEY_PROFILEVIEW_USERID + " TEXT,"
            + KEY_PROFILEVIEW_NEWNAME + " TEXT," + KEY_PROFILEVIEW_MOBILENO + " TEXT,"
            + KEY_PROFILEVIEW_EMAILID + " TEXT," + KEY_PROFILEVIEW_PASSWORD + " TEXT,"
            + KEY_PROFILEVIEW_CONFIRMPASSWORD + " TEXT,"
            + KEY_PROFILEVIEW_COUNTRYCODE + " TEXT,"
            + KEY_PROFILEVIEW_DATABASEURL + " TEXT" + ")";



    /**
     * Copies the profile fields into a new row, including the confirm-password value, which
     * getProfileOffline does not read back. Returns true when insert gives a positive rowid. The
     * path with no database returns false through Boolean.parseBoolean(null).
     */
    public static boolean addproflie(Context context, Profile_Model user) {

        long result = 0;

        DataBaseHelper dbhelper = new DataBaseHelper(context);

        SQLiteDatabase db = dbhelper.getWritableDatabase();

        if (db != null) {

            ContentValues values = new ContentValues();

            values.put(KEY_PROFILEVIEW_USERID, user.getUser_id());
            values.put(KEY_PROFILEVIEW_NEWNAME, user.getnewname());
            values.put(KEY_PROFILEVIEW_MOBILENO, user.getMobile());
            values.put(KEY_PROFILEVIEW_EMAILID, user.getEmail());
            values.put(KEY_PROFILEVIEW_PASSWORD, user.getPassword());
            values.put(KEY_PROFILEVIEW_CONFIRMPASSWORD, user.getConfirmPassword());
            values.put(KEY_PROFILEVIEW_COUNTRYCODE, user.getCountry_code());

            result = db.insert(TABLE_PROFILEVIEW, null, values);
            db.close();
            return result > 0;
        }

        db.close();

        return Boolean.parseBoolean(null);
    }
    /**
     * Builds a Profile_Model from six columns of the row matching user_id, and returns null when
     * no row matches. With duplicate rows the loop keeps the last one. The cursor is closed before
     * the database.
     */
    public static Profile_Model getProfileOffline(Context context, String user_id) {

        DataBaseHelper dbhelper = new DataBaseHelper(context);
        Profile_Model user = null;
        SQLiteDatabase db = dbhelper.getWritableDatabase();

        if (db != null) {

            Cursor cr = db.rawQuery("SELECT * FROM " + TABLE_PROFILEVIEW +" WHERE  "+KEY_PROFILEVIEW_USERID+"=?",
                    new String[]{String.valueOf(user_id)});

            if (cr != null && cr.moveToFirst()) {
                do {

                    user = new Profile_Model(
                            cr.getString(cr.getColumnIndexOrThrow(KEY_PROFILEVIEW_USERID)),
                            cr.getString(cr.getColumnIndexOrThrow(KEY_PROFILEVIEW_NEWNAME)),
                            cr.getString(cr.getColumnIndexOrThrow(KEY_PROFILEVIEW_MOBILENO)),
                            cr.getString(cr.getColumnIndexOrThrow(KEY_PROFILEVIEW_EMAILID)),
                            cr.getString(cr.getColumnIndexOrThrow(KEY_PROFILEVIEW_PASSWORD)),
                            cr.getString(cr.getColumnIndexOrThrow(KEY_PROFILEVIEW_COUNTRYCODE)));




                } while (cr.moveToNext());
            }
            if (cr != null) {
                cr.close();
            }
        }
        db.close();

        return user;
    }


     /**
      * Empties the profile table through rawQuery, whose statement only executes when the cursor
      * is stepped, so moveToFirst is what performs the delete. The getLong call is never reached
      * because DELETE returns no rows.
      */
     public static  void deleteallprofile(Context context) {

         DataBaseHelper dbhelper = new DataBaseHelper(context);

         SQLiteDatabase db = dbhelper.getWritableDatabase();

         if (db != null) {

             Cursor cr = db.rawQuery("DELETE  from " + TABLE_PROFILEVIEW, null);
             if (cr != null && cr.moveToFirst()) {

                 cr.getLong(0);
             }

         }

         db.close();

     }


    /**
     * Empties the table with execSQL, which runs the statement at once without a cursor. The
     * activity only serves as the Context for the helper.
     */
    public static void deleteTable(FragmentActivity activity) {

        DataBaseHelper dbHelper = new DataBaseHelper(activity);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.execSQL("delete from " + TABLE_PROFILEVIEW);
    }


}
