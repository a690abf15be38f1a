package org.cocos2dx.javascript;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Util {

    private static final String TAG = "Util";

    /**
     * Fetches the image at url off the UI thread and sets it on imageView on the activity's UI
     * thread. A failed fetch or a body that does not decode is logged and leaves the view as it was.
     */
    public static void getHttpBitmap(final String url, final ImageView imageView, final Activity activity) {
        // Each call starts its own thread so the network read stays off the UI thread. The thread
        // is not kept, so a fetch cannot be cancelled.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    InputStream in = connection.getInputStream();
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    if (bitmap == null) {
                        Log.w(TAG, "not an image: " + url);
                        return;
                    }
                    // Views may only be touched on the UI thread, hence the hop back.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            imageView.setImageBitmap(bitmap);
                        }
                    });
                } catch (IOException e) {
                    Log.w(TAG, "fetch failed: " + url, e);
                } finally {
                    // Runs on every path, including the early return for a body that does not
                    // decode.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }
}
