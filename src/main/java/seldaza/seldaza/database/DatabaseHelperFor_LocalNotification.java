/*
 * Stores local notifications as title and message pairs in one table with no key. addnotification
 * appends a row, getNotificationOffline scans the table and keeps only the last row, and
 * deleteTable empties it.
 */
package seldaza.seldaza.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import seldaza.seldaza.models.LocalNotificationModel;

public class DatabaseHelperFor_LocalNotification {

    //  The table name and column name variable

    public static final String TABLE_LOCAL_NOTIFICATION_VIEW = "locnotific";


    private static final String KEY_LOCAL_NOTIFICATION_TITLE = "notification_title";
    private static final String KEY_LOCAL_NOTIFICATION_MESSAGE = "notification_message";




    //  The create string for the database


    public static final String CREATE_TABLE_NOTIFIC_VIEW = "CREATE TABLE " +
            TABLE_LOCAL_NOTIFICATION_VIEW + "(" + KEY_LOCAL_NOTIFICATION_TITLE + " TEXT,"
            + KEY_LOCAL_NOTIFICATION_MESSAGE + " TEXT " + ")";

    /**
     * Inserts one notification and logs when insert returns a positive rowid. It returns false
     * both when insert reports -1 and when no database was obtained.
     */
    public static boolean addnotification(Context context, LocalNotificationModel model) {

        long result = 0;

        DataBaseHelper dbhelper = new DataBaseHelper(context);

        SQLiteDatabase db = dbhelper.getWritableDatabase();

        if (db != null) {

            ContentValues values = new ContentValues();

            // Title and message are stored as given, so null values become SQL NULLs and read back
            // as null strings.
            values.put(KEY_LOCAL_NOTIFICATION_TITLE, model.getNotfic_title());
            values.put(KEY_LOCAL_NOTIFICATION_MESSAGE, model.getNotific_message());

            result = db.insert(TABLE_LOCAL_NOTIFICATION_VIEW, null, values);
            db.close();

            if (result > 0) {
                Log.d("databaseprofile", "notific insert completed");
                return  true;
            }
            return false;
        }

        db.close();

        return false;
    }

    /**
     * Scans every row but overwrites user on each, so only the last stored notification is
     * returned, and null when the table is empty. Earlier notifications stay in the table until
     * deleteTable runs.
     */
    public static  LocalNotificationModel getNotificationOffline(Context context) {

        DataBaseHelper dbhelper = new DataBaseHelper(context);
        LocalNotificationModel user = null;
        SQLiteDatabase db = dbhelper.getWritableDatabase();

        if (db != null) {

            Cursor cr = db.rawQuery("SELECT * FROM " + TABLE_LOCAL_NOTIFICATION_VIEW, null);

            if (cr != null && cr.moveToFirst()) {
                do {

                    user = new LocalNotificationModel(
                            cr.getString(cr.getColumnIndexOrThrow(KEY_LOCAL_NOTIFICATION_TITLE)),
                            cr.getString(cr.getColumnIndexOrThrow(KEY_LOCAL_NOTIFICATION_MESSAGE)));

                } while (cr.moveToNext());
            }
        }
        db.close();

        return user;
    }

    /**
     * Deletes every notification row with execSQL, which runs immediately. The activity is used
     * only as the helper's Context.
     */
    public static void deleteTable(FragmentActivity activity) {

        DataBaseHelper dbHelper = new DataBaseHelper(activity);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.execSQL("delete from " + TABLE_LOCAL_NOTIFICATION_VIEW);
    }



}
