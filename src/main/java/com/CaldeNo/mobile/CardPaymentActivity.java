/*
 * Opens the card payment page for one post inside a WebView. onCreate takes the post id from the
 * Post_ID extra and the language and user name from preferences; then, only when a network is
 * available, PrepareWebView reads the payment URL and a shared value from the settings table,
 * appends the post id, user name and that value as URL-encoded query parameters, and loads the
 * result. The WebView client keeps navigation inside the view, logs each finished page and shows a
 * toast and an alert on load errors.
 */
package com.CaldeNo.mobile;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.CaldeNo.common.Common;
import com.CaldeNo.common.DatabaseAdapter;
import com.CaldeNo.common.DebugHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

public class CardPaymentActivity extends AppCompatActivity {

    private String Current_Language = "ar";

    private String Car_ID, UserName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_payment);

        Car_ID = getIntent().getStringExtra("Post_ID");

        LoadSettings();

        if (Common.isNetworkAvailable(this)) {
            PrepareWebView();
        } else {
            Common.ShowDialogToast(this, getString(R.string.msg_No_Internet));
        }
    }

    /**
     * Its View parameter matches the signature of a layout click handler.
     */
    public void Go_Back(View view) {
        this.finish();
    }

    private void PrepareWebView() {
        DatabaseAdapter myDB = new DatabaseAdapter(this);

        myDB.openForRead();
        String Our_Secret = myDB.GetSettingValue("Mobile App", "Our Qars Spin Secret");
        String Payment_URL = myDB.GetSettingValue("Online Payment", "English URL");
        // The Arabic page replaces the English one only for language "ar"; if the chosen setting
        // is "NA", a fixed address is used instead.
        if (Current_Language.equalsIgnoreCase("ar"))
            Payment_URL = myDB.GetSettingValue("Online Payment", "Arabic URL");
        if (Payment_URL.equalsIgnoreCase("NA")) Payment_URL = "https://cp.payments-portal.example/RedirectToTessPaymentEnglish.aspx";
        myDB.close();

        // Each value is encoded, so characters such as & or spaces in the user name cannot break
        // the query string.
        String URL = Payment_URL + "?Car_ID=" + encodeQueryValue(Car_ID);
        URL += "&UserName=" + encodeQueryValue(UserName);
        URL += "&Our_Secret=" + encodeQueryValue(Our_Secret);

        WebView webView;

        webView = findViewById(R.id.wv_360);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        final AlertDialog alertDialog;

        // One dialog is created up front and reused for every load error, with its title and
        // message overwritten each time.
        alertDialog = new AlertDialog.Builder(this).create();

        webView.setWebViewClient(new WebViewClient() {
            // Loading the URL here and returning true keeps every link inside this WebView instead
            // of handing it to another app.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                DebugHelper.dprint("QPay", "Processing webView url click...");
                view.loadUrl(url);
                return true;
            }

            public void onPageFinished(WebView view, String url) {
                // The query string carries the secret, so only the part before it is logged
                String loggedUrl = url == null ? null : url.split("\\?", 2)[0];
                DebugHelper.dprint("QPay", "Finished loading URL: " + loggedUrl);
            }

            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                Log.e("QPay", "Error: " + description);

                Common g = new Common();
                g.ShowToast(CardPaymentActivity.this, "Oh no!");
                alertDialog.setTitle("Error");
                alertDialog.setMessage(description);
                alertDialog.setButton("OK", (dialog, which) -> {
                    return;
                });
                alertDialog.show();
            }
        });

        try {
            webView.loadUrl(URL);
        } catch (Exception ex) {
            Log.e("QPay", ex.toString());
        }
    }

    /**
     * String.valueOf turns null into the text "null" rather than throwing. UTF-8 is a charset
     * every Java platform must support, so the catch only wraps the checked exception.
     */
    private static String encodeQueryValue(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Defaults are "ar" for the language and "0" for the user name when nothing is stored.
     */
    private void LoadSettings() {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CardPaymentActivity.this);
        Current_Language = prefs.getString("App_Language", "ar");
        UserName = prefs.getString("UserName", "0");
    }

    private void ChangeDirection() {
        Locale locale = new Locale(Current_Language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_card_payment);
    }

}
