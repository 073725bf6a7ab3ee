package com.CaldeNo.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.CaldeNo.mobile.R;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows images of the app's image store, the bucket set in res/raw/awsconfiguration
 * (S3TransferUtility/Default Bucket and Region): the object folder/fileName is downloaded off the
 * main thread and set on the view on the main thread. The view shows a placeholder meanwhile, and
 * keeps it when the file name is missing or the download fails.
 */
public class AWSHelper {

    private static final String TAG = "AWSHelper";

    // Daemon threads, so a pending download never keeps the process from ending.
    private static final ExecutorService downloadExecutor = Executors.newFixedThreadPool(4, runnable -> {
        Thread thread = new Thread(runnable, TAG);
        thread.setDaemon(true);
        return thread;
    });
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    // The last address asked for each view. A recycled row asks again, and an older download that
    // ends later must not replace the newer image.
    private static final Map<ImageView, String> requestedUrls = Collections.synchronizedMap(new WeakHashMap<>());
    private static String storeBaseUrl;

    /**
     * isAvatar is true for user profile photos: they show the personal-account picture while
     * loading and when the user has none. Other images show the item placeholder.
     */
    public static void assignS3Image(Context context, ImageView imageView, String folder, String fileName, boolean isAvatar) {
        loadImage(context, imageView, folder, fileName,
                isAvatar ? R.drawable.ic_personal_account : R.drawable.ic_item_image_place_holder);
    }

    public static void assignCarImage(Context context, ImageView imageView, String folder, String fileName) {
        loadImage(context, imageView, folder, fileName, R.drawable.ic_item_image_place_holder);
    }

    /**
     * displayType "Bikes" shows the generic bike-make picture until the logo arrives, any other
     * type the generic car-make picture.
     */
    public static void assignMakeLogo(Context context, ImageView imageView, String folder, String fileName, String displayType) {
        loadImage(context, imageView, folder, fileName,
                "Bikes".equalsIgnoreCase(displayType) ? R.drawable.all_bikes_for_make_list : R.drawable.all_cars_for_make_list);
    }

    public static void assignBannerImage(Context context, ImageView imageView, String folder, String fileName) {
        loadImage(context, imageView, folder, fileName, R.drawable.ic_small_banner_place_holder);
    }

    /**
     * A null, empty or "NA" file name leaves the placeholder and downloads nothing.
     */
    private static void loadImage(Context context, ImageView imageView, String folder, String fileName, int placeholder) {
        if (imageView == null)
            return;

        imageView.setImageResource(placeholder);
        requestedUrls.remove(imageView);

        if (fileName == null || fileName.trim().isEmpty() || fileName.trim().equalsIgnoreCase("NA"))
            return;

        String baseUrl = getStoreBaseUrl(context);
        if (baseUrl == null)
            return;

        String url = baseUrl + Uri.encode(folder) + "/" + Uri.encode(fileName.trim());
        requestedUrls.put(imageView, url);

        downloadExecutor.execute(() -> {
            Bitmap bitmap = download(url);
            mainHandler.post(() -> {
                if (!url.equals(requestedUrls.get(imageView)))
                    return;
                requestedUrls.remove(imageView);
                if (bitmap != null)
                    imageView.setImageBitmap(bitmap);
            });
        });
    }

    private static Bitmap download(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(10000);

            int responseCode = conn.getResponseCode();
            if (responseCode != HttpURLConnection.HTTP_OK) {
                DebugHelper.dprint(TAG, "Image " + url + " answered " + responseCode);
                return null;
            }
            try (InputStream in = conn.getInputStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null)
                    DebugHelper.dprint(TAG, "Image " + url + " is not a picture");
                return bitmap;
            }
        } catch (Exception e) {
            DebugHelper.eprint(TAG, "Image " + url + " not loaded", e);
            return null;
        } finally {
            if (conn != null)
                conn.disconnect();
        }
    }

    /**
     * "https://<Bucket>.s3.<Region>.amazonaws.com/", read once from res/raw/awsconfiguration. Null
     * when the file can't be read.
     */
    private static synchronized String getStoreBaseUrl(Context context) {
        if (storeBaseUrl != null)
            return storeBaseUrl;

        try (InputStream in = context.getResources().openRawResource(R.raw.awsconfiguration);
             BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            StringBuilder text = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null)
                text.append(line).append('\n');

            JSONObject store = new JSONObject(text.toString())
                    .getJSONObject("S3TransferUtility")
                    .getJSONObject("Default");
            storeBaseUrl = "https://" + store.getString("Bucket") + ".s3." + store.getString("Region") + ".amazonaws.com/";
        } catch (Exception e) {
            DebugHelper.eprint(TAG, "awsconfiguration not readable", e);
        }
        return storeBaseUrl;
    }
}
