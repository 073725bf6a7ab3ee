/*
 * Shows, in a full-screen WebView with JavaScript enabled, the page whose address comes in the
 * "Spin360_URL" intent extra. onCreate removes the title bar and sets the fullscreen flag before
 * inflating the layout, reads the language from preferences, and loads the page only when
 * Common.isNetworkAvailable reports a connection; otherwise it shows a message and loads nothing.
 * A WebViewClient keeps link navigation inside the WebView and shows an alert dialog on load
 * errors.
 */
package com.CaldeNo.mobile;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.CaldeNo.common.Common;
import com.CaldeNo.common.DebugHelper;

import java.util.Locale;

public class FullScreenActivity extends AppCompatActivity {
    /**
     * Language code from preferences, default "ar"; ChangeDirection builds its locale from it.
     */
    private String Current_Language = "ar";
    private String Spin360_URL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, because Android throws once the
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_full_screen);
        // Get Spin360 Image URL from the Intent
        Intent loIntend = getIntent();
        // getStringExtra returns null when the extra is absent.
        Spin360_URL = loIntend.getStringExtra("Spin360_URL");
        // Load Setting Variables
        LoadSettings();
        // Check to ensure Internet Access Available
        if (Common.isNetworkAvailable(this)) {
            // Ready Now to Prepare the 360 View
            PrepareView360();
        } else {
            // Notify the user that no Internet access is available
            Common.ShowDialogToast(this, getString(R.string.msg_No_Internet));
            return;
        }
    }

    /**
     * Closes the activity; the View parameter gives it the signature of a click handler.
     */
    public void Go_Back(View view) {
        this.finish();
    }

    private void PrepareView360() {
        WebView webViewURL = findViewById(R.id.wv_360);
        WebSettings webSettings = webViewURL.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webViewURL.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        // One dialog is created up front and reused for every load error.
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();

        //Create webViewclient to override default webView behavior
        webViewURL.setWebViewClient(new WebViewClient() {
            // Loading the URL in the same WebView and returning true keeps link clicks inside this
            // screen rather than handing them to another app.
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                DebugHelper.dprint("QPay", "Processing webView url click...");
                webView.loadUrl(url);
                return true;
            }

            public void onPageFinished(WebView webView, String url) {
                DebugHelper.dprint("QPay", "Finished loading URL: " + url);
            }

            // This callback takes the error code and description; it shows a toast, then the
            // dialog with the description.
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                Log.e("QPay", "Error: " + description);
                new Common().ShowToast(FullScreenActivity.this, "Oh no!");
                alertDialog.setTitle("Error");
                alertDialog.setMessage(description);
                alertDialog.setButton("OK", (dialog, which) -> { });
                alertDialog.show();
            }
        });
        try {
            //Calling Webview URL
            webViewURL.loadUrl(Spin360_URL);
        } catch (Exception ex) {
            Log.e("QPay", ex.toString());
        }
    }

    private void LoadSettings() {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        Current_Language = settings.getString("App_Language","ar");
    }

    /**
     * Sets a locale built from Current_Language as the default and updates the resources with it,
     * then inflates the layout again so the views use the new configuration.
     */
    private void ChangeDirection() {
        Locale locale = new Locale(Current_Language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_full_screen);
    }
}
