/*
 * Shows a notification's title, message and image, taken from the intent extras message, title and
 * imageUrl.
 */
package seldaza.seldaza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import seldaza.seldaza.R;
import seldaza.seldaza.models.LocalNotificationModel;

public class NotificationActivity extends AppCompatActivity {
    TextView txt_notfcnmsg, txt_titile;
    LocalNotificationModel model;
    ImageView imgv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        txt_notfcnmsg=(TextView)findViewById(R.id.txt_msg);
        txt_titile=(TextView)findViewById(R.id.txt_titile);
        imgv = (ImageView) findViewById(R.id.profileimag);
        // Sending the launch intent through onNewIntent makes the first launch and later
        // deliveries to a running instance take the same path.
        onNewIntent(getIntent());
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newest intent, which processExtraData then reads.
        setIntent(intent);
        processExtraData();
    }
    private void processExtraData() {

        Intent intent = getIntent();
        if (intent != null)
        {
            String notification_msg = intent.getStringExtra("message");
            String notifiation_title = intent.getStringExtra("title");
            String imageUrl = intent.getStringExtra("imageUrl");
            // A missing or empty URL shows the launcher icon; otherwise Picasso loads the image
            // scaled to fit the view, with the launcher icon shown while loading and on failure.
            if (imageUrl == null || imageUrl.equals(""))
            {
                imgv.setImageResource(R.mipmap.ic_launcher);
            }
            else {

                Picasso.with(this).load(imageUrl).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).fit().into(imgv);

            }
            txt_notfcnmsg.setText(notification_msg);
            txt_titile.setText(notifiation_title);
        }
    }
}
