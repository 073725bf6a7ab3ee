/*
 * Feeds a RecyclerView with one zoomable image page per MediaClass item, each loaded from the
 * given S3 folder by its Media_FileName. Views are built in code rather than inflated, and each
 * holder's only view is the ZoomageView itself.
 */
package com.CaldeNo.mobile;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.CaldeNo.common.AWSHelper;
import com.jsibbold.zoomage.ZoomageView;

import java.util.List;

public class PostImagesSliderAdapter extends RecyclerView.Adapter<PostImagesSliderAdapter.SliderViewHolder> {
    private final List<MediaClass> sliderItems;
    private final Context context;
    private final String S3Folder;


    PostImagesSliderAdapter(Context context, List<MediaClass> sliderItems, String S3Folder) {
        this.context = context;
        this.sliderItems = sliderItems;
        this.S3Folder = S3Folder;
    }


    /**
     * The cast in the constructor holds only for item views made by onCreateViewHolder, where the
     * item view is the ZoomageView.
     */
    static class SliderViewHolder extends RecyclerView.ViewHolder {
        ZoomageView zoomageView;
        SliderViewHolder(View itemView) {
            super(itemView);
            zoomageView = (ZoomageView) itemView;
        }
    }


    @NonNull
    @Override
    public SliderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ZoomageView zoomageView = new ZoomageView(context);
        // MATCH_PARENT in both directions makes each page fill its container, and FIT_CENTER shows
        // the whole image without cropping.
        zoomageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        zoomageView.setScaleType(ImageView.ScaleType.FIT_CENTER); // Adjust scaling

        return new SliderViewHolder(zoomageView);
    }


    @Override
    public void onBindViewHolder(@NonNull SliderViewHolder holder, int position) {
        // Load the image from S3
        AWSHelper.assignS3Image(context, holder.zoomageView, S3Folder, sliderItems.get(position).Media_FileName, false);
    }



    @Override
    public int getItemCount() {
        // The list is held by reference, so after the caller changes it the adapter must be
        // notified before the count and pages match.
        return sliderItems.size();
    }


}
