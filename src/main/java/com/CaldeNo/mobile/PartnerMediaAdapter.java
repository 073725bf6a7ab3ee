/*
 * Shows partner gallery images in a RecyclerView and opens a zoomable preview when one is tapped.
 * Each bound row loads its image through AWSHelper.assignS3Image, using the
 * "PartnersGalleryImages" folder and the item's file name. Tapping the row container builds a new
 * BottomSheetDialog whose ZoomageView loads the same file through the same helper.
 */
package com.CaldeNo.mobile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.CaldeNo.common.AWSHelper;
import com.CaldeNo.common.DebugHelper;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.imageview.ShapeableImageView;
import com.jsibbold.zoomage.ZoomageView;

import java.util.List;

public class PartnerMediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept as given; getItemCount and onBindViewHolder both read it, so changes to the list need
     * the RecyclerView notify calls.
     */
    private final List<PartnerImageClass> arrayOfMedia;
    private final Context ctx;

    public PartnerMediaAdapter(Context context, List<PartnerImageClass> mediaArray) {
        ctx = context;
        arrayOfMedia = mediaArray;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false applies the parent's layout params and leaves
        // attaching the row to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_partner_media, parent, false);
        return new MediaViewHolder(view);
    }

    /**
     * The click listener is set again on each bind, so a recycled row previews the image it shows
     * now and not the one it showed before.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // Get Media
        PartnerImageClass pic = arrayOfMedia.get(position);

        // Holder
        MediaViewHolder vh  = (MediaViewHolder) holder;

        // Update Image
        AWSHelper.assignS3Image(ctx, vh.img_Media, "PartnersGalleryImages", pic.Image_FileName, false);

        // Preview
        vh.ly_Main_Container.setOnClickListener(v -> Go_Preview(pic.Image_FileName));

    }

    @Override
    public int getItemCount() {
        return arrayOfMedia.size();
    }

    /**
     * Each tap creates and shows a new dialog; nothing is cached between previews.
     */
    private void Go_Preview(String Media_FileName) {
        DebugHelper.dprint("Media Adapter", "Media_FileName: " + Media_FileName);
        BottomSheetDialog media_dialog = new BottomSheetDialog(ctx);
        // Inflate our custom layout
        View bSheetView = LayoutInflater.from(ctx).inflate(R.layout.bottom_sheet_partner_gallery, null);
        // Attach it to the bottom dialog
        media_dialog.setContentView(bSheetView);
        // Get Controls
        ZoomageView zoomageView = bSheetView.findViewById(R.id.zoomageView);
        // Fill with data..
        AWSHelper.assignS3Image(ctx, zoomageView, "PartnersGalleryImages", Media_FileName, false);
        // Show it..
        media_dialog.show();
    }

    /**
     * Looks up the container and the image view once, when the holder is created.
     */
    static class MediaViewHolder extends RecyclerView.ViewHolder {

        //Main Container
        RelativeLayout ly_Main_Container;
        ShapeableImageView img_Media;

        MediaViewHolder(@NonNull View view) {
            super(view);
            // Find Controls
            ly_Main_Container = itemView.findViewById(R.id.ly_Main_Container);
            img_Media = itemView.findViewById(R.id.img_Media);
        }

    }

}
