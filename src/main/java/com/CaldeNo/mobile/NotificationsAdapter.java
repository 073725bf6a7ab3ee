/*
 * Binds a list of NotificationsClass items to ListView rows, one row per item, using the item's
 * position as its ID. Rows are inflated from row_notification only when no recycled view is passed
 * in. Each row keeps its three text views in a ViewHolder tag, so reuse skips the view lookups.
 */
package com.CaldeNo.mobile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class NotificationsAdapter extends BaseAdapter {
    /**
     * The adapter holds the caller's list object itself, so size and item lookups reflect that
     * list at the time the ListView asks.
     */
    private final ArrayList<NotificationsClass> searchArrayList;
    private final LayoutInflater mInflater;

    NotificationsAdapter(Context context, ArrayList<NotificationsClass> results) {
        searchArrayList = results;
        mInflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
         return searchArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return searchArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            // Inflating with attachToRoot false lets the ListView add the row itself while the
            // parent's layout params still apply.
            convertView = mInflater.inflate(R.layout.row_notification, parent, false);

            holder = new ViewHolder();
            holder.tv_Notification_Date_Time = convertView.findViewById(R.id.tv_Notification_Date_Time);
            holder.tv_Notification_Body = convertView.findViewById(R.id.tv_Notification_Body);
            holder.tv_Notification_Title = convertView.findViewById(R.id.tv_Notification_Title);

            convertView.setTag(holder);
        } else {
            // A recycled row already carries its ViewHolder from the branch above, so no
            // findViewById calls are repeated.
            holder = (ViewHolder) convertView.getTag();
        }

        // All three fields are set on every call, so a recycled row never keeps text from its
        // previous item.
        holder.tv_Notification_Date_Time.setText(searchArrayList.get(position).getNotification_Date());
        holder.tv_Notification_Body.setText(searchArrayList.get(position).getNotification_Body());
        holder.tv_Notification_Title.setText(searchArrayList.get(position).getNotification_Title());

        return convertView;
    }

    static class ViewHolder {
        TextView tv_Notification_Date_Time;
        TextView tv_Notification_Body;
        TextView tv_Notification_Title;
    }





}
