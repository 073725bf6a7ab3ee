/*
 * Feeds a list of MediaClass photo records to an AdapterView, one row per record with an image and
 * delete, up and down buttons. getView reuses recycled rows through a ViewHolder tag and loads
 * each image through AWSHelper with the "PostsPhotos" key and the record's file name. The buttons
 * pass the record's Media_ID to the hosting context only when it is a GalleryManagementActivity;
 * the adapter itself never changes the list. Up on the first row and down on the last row do
 * nothing.
 */
package com.CaldeNo.mobile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.CaldeNo.common.AWSHelper;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;

public class GalleryAdapter extends BaseAdapter {
    private final LayoutInflater mInflater;
    private final Context ctx;

    /**
     * Per instance, so each GalleryAdapter reads only the list it was built with.
     */
    private ArrayList<MediaClass> arrayOfMedia;

    /**
     * Caches the row's child views so that recycled rows skip findViewById.
     */
    static class ViewHolder {
        ShapeableImageView img_Rectangle;
        RelativeLayout ly_Main_Container;
        ImageButton btn_Delete;
        ImageButton btn_Up;
        ImageButton btn_Down;
    }

    /**
     * The list is stored as given, not copied.
     */
    GalleryAdapter(Context context, ArrayList<MediaClass> mediaRecords) {
        arrayOfMedia = mediaRecords;
        mInflater = LayoutInflater.from(context);
        ctx = context;
    }

    @Override
    public int getCount() {
        return arrayOfMedia.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayOfMedia.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item ID.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new row is inflated only when no recycled view is offered; otherwise its cached holder
        // is reused.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.row_gallery_photo, parent, false);
            holder = new ViewHolder();
            holder.ly_Main_Container = convertView.findViewById(R.id.ly_Main_Container);
            holder.img_Rectangle = convertView.findViewById(R.id.img_Rectangle);
            holder.btn_Delete = convertView.findViewById(R.id.btn_Delete);
            holder.btn_Up = convertView.findViewById(R.id.btn_Up);
            holder.btn_Down = convertView.findViewById(R.id.btn_Down);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Make a temp reference for the current item
        MediaClass mc = arrayOfMedia.get(position);
        AWSHelper.assignCarImage(ctx, holder.img_Rectangle, "PostsPhotos", mc.Media_FileName);
        // Listeners are set on every bind so that a recycled row does not keep the previous
        // record's ID and position.
        holder.btn_Delete.setOnClickListener(v -> handleDelete(mc.Media_ID));
        holder.btn_Up.setOnClickListener(v -> handleUp(mc.Media_ID, position));
        holder.btn_Down.setOnClickListener(v -> handleDown(mc.Media_ID, position));
        holder.ly_Main_Container.setForeground(null);
        return convertView;
    }

    private void handleDelete(long media_id) {
        if (ctx instanceof GalleryManagementActivity) {
            ((GalleryManagementActivity) ctx).handleDelete(media_id);
        }
    }

    private void handleUp(long media_id, int position) {
        // The first row cannot move up.
        if (position == 0) return;
        if (ctx instanceof GalleryManagementActivity) {
            ((GalleryManagementActivity) ctx).handleUp(media_id);
        }
    }

    private void handleDown(long media_id, int position) {
        // The last valid position is getCount() - 1, so with 5 photos a down press at position 4
        // is ignored.
        int posLast = getCount();
        if (position == posLast - 1) return;
        if (ctx instanceof GalleryManagementActivity) {
            ((GalleryManagementActivity) ctx).handleDown(media_id);
        }
    }
}
