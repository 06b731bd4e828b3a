/*
 * Holds a notification title and message as two strings and passes them between Android components
 * as a Parcelable. It writes the title and then the message, and reads them back in that order
 * through CREATOR.
 */
package seldaza.seldaza.models;

import android.os.Parcel;
import android.os.Parcelable;

public class LocalNotificationModel implements Parcelable {
    String notfic_title,notific_message;

    public String getNotfic_title() {
        return notfic_title;
    }

    /**
     * These setters return void, unlike those in the other models, so they cannot be chained.
     */
    public void setNotfic_title(String notfic_title) {
        this.notfic_title = notfic_title;
    }

    public LocalNotificationModel(String notfic_title, String notific_message) {
        this.notfic_title = notfic_title;
        this.notific_message = notific_message;
    }

    /**
     * Must read the title before the message to match writeToParcel. Swapping the order would
     * exchange the two values.
     */
    protected LocalNotificationModel(Parcel in) {
        notfic_title = in.readString();
        notific_message = in.readString();
    }

    public static final Creator<LocalNotificationModel> CREATOR = new Creator<LocalNotificationModel>() {
        @Override
        public LocalNotificationModel createFromParcel(Parcel in) {
            return new LocalNotificationModel(in);
        }

        @Override
        public LocalNotificationModel[] newArray(int size) {
            return new LocalNotificationModel[size];
        }
    };

    public String getNotific_message() {
        return notific_message;
    }

    public void setNotific_message(String notific_message) {
        this.notific_message = notific_message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument i is unused, and either string may be null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(notfic_title);
        parcel.writeString(notific_message);
    }
}
