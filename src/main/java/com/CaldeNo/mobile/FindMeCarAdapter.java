/*
 * Turns a list of FindMeCarClass entries into rows of the row_find_me_car layout, showing each
 * entry's summary, remarks and a relative subscription time. The summary text is chosen by the
 * language code given at construction. Row views are recycled through a ViewHolder kept in each
 * view's tag. Each row's button passes that entry's Notification_ID back to the hosting activity
 * when it is a NotificationsSettingsActivity.
 */
package com.CaldeNo.mobile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.CaldeNo.common.PostHelper;

import java.util.ArrayList;

public class FindMeCarAdapter extends BaseAdapter {
    private final Context ctx;
    private final LayoutInflater mInflater;
    private final String Current_Language;

    /**
     * Per instance, so each FindMeCarAdapter reads only the list it was built with.
     */
    private ArrayList<FindMeCarClass> arrayOfEntries;

    /**
     * Keeps the list it is given rather than a copy, and the language code is fixed for the
     * adapter's life.
     */
    FindMeCarAdapter(Context ctx, ArrayList<FindMeCarClass> theEntries, String Current_Language) {

        arrayOfEntries = theEntries;
        mInflater = LayoutInflater.from(ctx);
        this.ctx = ctx;
        this.Current_Language = Current_Language;

    }

    /**
     * Caches a row's child views so findViewById runs only when a row is first inflated.
     */
    static class ViewHolder {
        TextView lbl_Notification_Summary;
        TextView lbl_Remarks;
        TextView lbl_Subscription_Date;

        ImageButton btn_Favorite;
    }

    @Override
    public int getCount() {
        return arrayOfEntries.size();
    }

    @Override
    public Object getItem(int i) {
        return arrayOfEntries.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the row position, not the entry's Notification_ID.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A null convertView means a new row must be inflated; otherwise the holder stored in its
        // tag is reused.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.row_find_me_car, parent, false);

            holder = new ViewHolder();

            holder.lbl_Notification_Summary = convertView.findViewById(R.id.lbl_Notification_Summary);
            holder.lbl_Remarks = convertView.findViewById(R.id.lbl_Remarks);
            holder.lbl_Subscription_Date = convertView.findViewById(R.id.lbl_Subscription_Date);

            holder.btn_Favorite = convertView.findViewById(R.id.btn_Favorite);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final FindMeCarClass fmcc = arrayOfEntries.get(position);

        // Prepare the notification summary
        if (Current_Language.equals("en")) {
            // Only "en" selects the PL summary; any other code, such as "ar", selects the SL one.
            // " | " separators become line breaks, so "Toyota | Camry" shows on two lines.
            holder.lbl_Notification_Summary.setText(fmcc.Notification_Summary_PL.replace(" | ", "\n"));
        } else {
            holder.lbl_Notification_Summary.setText(fmcc.Notification_Summary_SL.replace(" | ", "\n"));
        }

        holder.lbl_Remarks.setText(fmcc.Remarks);

        // Prepare the date of subscription
        String dtSubscription = PostHelper.timeAgo(ctx, fmcc.Subscription_Date);
        holder.lbl_Subscription_Date.setText(dtSubscription);

        //---------------------------Buttons-----------------------
        // Prepare the remove button
        holder.btn_Favorite.setFocusable(false);
        // The listener is set again on every bind, so a recycled row removes the entry it
        // currently shows.
        holder.btn_Favorite.setOnClickListener(view -> RemoveFromFavorite(fmcc.Notification_ID));

        return convertView;
    }

    /**
     * Does nothing when the context is not a NotificationsSettingsActivity.
     */
    private void RemoveFromFavorite(long findMeCarID) {
        // Pass the request to the activity that created this custom adapter
        if (ctx instanceof NotificationsSettingsActivity) {
            ((NotificationsSettingsActivity) ctx).RemoveCarFromFavorites(findMeCarID);
        }
    }

}
