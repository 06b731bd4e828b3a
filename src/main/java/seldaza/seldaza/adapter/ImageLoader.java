/*
 * Downloads images on a shared pool of worker threads and keeps each download as a file in the app
 * cache directory. The decoded bitmap is handed back to the main thread through a Handler.
 * DisplayImage and DisplayImageItemDesc differ only in whether the cached file is decoded at full
 * size or through Utilities.decodeFile.
 */
package seldaza.seldaza.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import seldaza.seldaza.R;
import seldaza.seldaza.Utilities.Utilities;
import seldaza.seldaza.Utilities.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads an image URL into an ImageView off the main thread. The download is kept in the cache
 * folder under the URL's hash; the bitmap is set only while the view's tag still holds the URL.
 */
public class ImageLoader {

    /**
     * Static, so all ImageLoader instances share these three threads, and extra requests wait in
     * its queue.
     */
    private static final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final File cacheDir;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ImageLoader(Context context) {
        cacheDir = context.getCacheDir();
    }

    public void DisplayImage(String url, Activity activity, ImageView imageView) {
        load(url, imageView, false);
    }

    // The description image keeps its full size; list thumbnails are scaled down by decodeFile.
    public void DisplayImageItemDesc(String url, Activity activity, ImageView imageView) {
        load(url, imageView, true);
    }

    private void load(final String url, final ImageView imageView, final boolean fullSize) {
        // The stub stays when the URL is null or empty, when loading fails, or when the view's tag
        // has changed in the meantime.
        imageView.setImageResource(R.drawable.stub);
        if (url == null || url.equals("")) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = getBitmap(url, fullSize);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Callers must set the view's tag to the URL before calling. A reused view
                        // whose tag now holds another URL ignores this late result.
                        if (bitmap != null && url.equals(imageView.getTag())) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    private Bitmap getBitmap(String url, boolean fullSize) {
        File file = new File(cacheDir, String.valueOf(url.hashCode()));
        try {
            // An existing cached file is used with no network call, so once stored an image is not
            // downloaded again.
            if (!file.exists()) {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                // Connect and read each time out after 20 seconds.
                conn.setConnectTimeout(20000);
                conn.setReadTimeout(20000);
                InputStream is = conn.getInputStream();
                OutputStream os = new FileOutputStream(file);
                Utils.CopyStream(is, os);
                os.close();
                is.close();
                conn.disconnect();
            }
        } catch (Exception e) {
            // Deletes any partly written file so a later request downloads it again instead of
            // decoding a cut-off image.
            file.delete();
            return null;
        }
        return fullSize ? BitmapFactory.decodeFile(file.getPath()) : Utilities.decodeFile(file);
    }
}
