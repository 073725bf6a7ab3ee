package com.CaldeNo.common;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.Toast;

import com.CaldeNo.mobile.GrandApp;
import com.CaldeNo.mobile.R;
import com.CaldeNo.mobile.databinding.DialogGeneralConfirmationBinding;
import com.CaldeNo.mobile.databinding.DialogToastBinding;
import com.CaldeNo.mobile.databinding.ToastCustomBinding;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Shared helpers of the screens and API classes: network state, the app's message dialogs and
 * toast, the shared secret and the remote config values, and the date, price and mileage texts.
 */
public class Common {

    private static final String TAG = "Common";

    // The server sends and expects times in UTC; the app shows them in Qatar time.
    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");
    private static final TimeZone QATAR = TimeZone.getTimeZone("Asia/Qatar");

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null)
            return false;
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /************************************************************************************************
     * Dialogs and toast
     ************************************************************************************************/
    /**
     * The app's message dialog (layout dialog_toast): the message and a Close button.
     */
    public static void ShowDialogToast(Context context, String message) {
        Dialog dialog = newDialog(context);
        DialogToastBinding binding = DialogToastBinding.inflate(LayoutInflater.from(dialog.getContext()));
        dialog.setContentView(binding.getRoot());

        binding.tvDialogMessage.setText(message);
        binding.btnClose.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * A titled message (layout dialog_general_confirmation) closed by its Close button.
     */
    public static void ShowConfirmationDialog(Context context, String title, String message) {
        Dialog dialog = newDialog(context);
        DialogGeneralConfirmationBinding binding = DialogGeneralConfirmationBinding.inflate(LayoutInflater.from(dialog.getContext()));
        dialog.setContentView(binding.getRoot());

        binding.tvDialogTitle.setText(title);
        binding.tvDialogMessage.setText(message);
        binding.btnClose.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * A short toast drawn with the layout toast_custom.
     */
    public void ShowToast(Context context, String message) {
        ToastCustomBinding binding = ToastCustomBinding.inflate(LayoutInflater.from(context));
        binding.tvToast.setText(message);

        Toast toast = new Toast(context.getApplicationContext());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(binding.getRoot());
        toast.show();
    }

    /**
     * A borderless dialog in AppDialogTheme; the layout set on it draws its own frame. Also used by
     * CustomAlert.
     */
    static Dialog newDialog(Context context) {
        Dialog dialog = new Dialog(context, R.style.AppDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    /************************************************************************************************
     * Secret and remote values
     ************************************************************************************************/
    /**
     * The shared secret sent as Our_Secret. It is kept in the local settings table, filled by
     * GetAppSettings, as CardPaymentActivity reads it too. "NA" while the table has no such row.
     */
    public static String GetOur_Secret(Context context) {
        DatabaseAdapter dbAdapter = new DatabaseAdapter(context);
        try {
            dbAdapter.openForRead();
            return dbAdapter.GetSettingValue("Mobile App", "Our Qars Spin Secret");
        } catch (Exception e) {
            DebugHelper.eprint(TAG, "GetOur_Secret: settings not readable", e);
            return "NA";
        } finally {
            dbAdapter.close();
        }
    }

    /**
     * The current Firebase Remote Config value of the key (its default from remote_config_defaults
     * until a fetch has been activated).
     */
    public static String getRemoteString(String key) {
        return GrandApp.getRemoteConfigInstance().getString(key);
    }

    /************************************************************************************************
     * Dates
     ************************************************************************************************/
    /**
     * Now in UTC as "yyyy-MM-dd HH:mm:ss" with ASCII digits, the form of the last-pull dates sent
     * as userLastUpdate.
     */
    public static String getUTCDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        sdf.setTimeZone(UTC);
        return sdf.format(new Date());
    }

    /**
     * A server date as "dd/MM/yyyy". A date with a time ("yyyy-MM-dd HH:mm:ss", UTC) is first moved
     * to Qatar time, so "2024-05-01 22:30:00" gives "02/05/2024"; a bare "yyyy-MM-dd" keeps its day.
     */
    public static String getQatarFormatDate(String serverDate) {
        return toQatarFormat(serverDate, "dd/MM/yyyy");
    }

    /**
     * A server date and time (UTC) in Qatar time as "dd/MM/yyyy HH:mm":
     * "2024-05-01 22:30:00" gives "02/05/2024 01:30".
     */
    public static String getQatarFormatDateTime(String serverDate) {
        return toQatarFormat(serverDate, "dd/MM/yyyy HH:mm");
    }

    /**
     * Text that is not a date is returned unchanged, and null gives "".
     */
    private static String toQatarFormat(String serverDate, String pattern) {
        if (serverDate == null)
            return "";

        String value = AsciiNumberConverter.normalizeDigitsInString(serverDate.trim()).replace('T', ' ');
        boolean hasTime = value.length() >= 16;
        try {
            // Trailing text such as seconds or fractions is ignored by parse.
            SimpleDateFormat in = new SimpleDateFormat(hasTime ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd", Locale.US);
            in.setTimeZone(UTC);
            Date date = in.parse(value);

            SimpleDateFormat out = new SimpleDateFormat(pattern, Locale.US);
            out.setTimeZone(hasTime ? QATAR : UTC);
            return out.format(date);
        } catch (ParseException e) {
            DebugHelper.dprint(TAG, "Not a date: " + serverDate);
            return serverDate;
        }
    }

    /************************************************************************************************
     * Numbers
     ************************************************************************************************/
    /**
     * An amount with ASCII digits and comma grouping, whole numbers without decimals and at most
     * two decimals otherwise: 150000 gives "150,000" and 1234.567 gives "1,234.57". The price
     * fields strip "$" and "," from this text to read it back.
     */
    public static String DoubleToCurrency(double amount) {
        DecimalFormat formatter = new DecimalFormat("#,##0.##", DecimalFormatSymbols.getInstance(Locale.US));
        formatter.setRoundingMode(RoundingMode.HALF_UP);
        return formatter.format(amount);
    }

    /**
     * The amount as DoubleToCurrency writes it, followed by the currency symbol when withCurrency
     * is true: "150,000 QAR" or "150,000".
     */
    public static String PriceToString(Context context, double price, boolean withCurrency) {
        String text = DoubleToCurrency(price);
        return withCurrency ? text + " " + context.getString(R.string.Currency_Symbol) : text;
    }

    /**
     * The mileage with comma grouping, followed by the distance unit when withUnit is true:
     * "85,000 KM" or "85,000".
     */
    public static String MilageToString(Context context, int mileage, boolean withUnit) {
        String text = new DecimalFormat("#,##0", DecimalFormatSymbols.getInstance(Locale.US)).format(mileage);
        return withUnit ? text + " " + context.getString(R.string.Mileage_Unit) : text;
    }

    /**
     * Typed number text with ASCII digits: Arabic-Indic and Persian digits become 0-9, the Arabic
     * decimal separator becomes "." and the Arabic thousands separator is dropped, so "١٥٠٠٠٠"
     * gives "150000" for Double.parseDouble. Null stays null.
     */
    public static String arabicToDecimal(String number) {
        String ascii = AsciiNumberConverter.normalizeDigitsInString(number);
        if (ascii == null)
            return null;
        return ascii.replace('\u066B', '.').replace("\u066C", "");
    }
}
