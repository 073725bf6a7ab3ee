/*
 * Shows each MarketingSlideClass as one page of a slider, inflating slide_item_container for every
 * item. onBindViewHolder passes the slide's file name and link to the holder. The holder loads the
 * image from the S3 folder given to the adapter and opens the link with an ACTION_VIEW intent when
 * the image is tapped.
 */
package com.CaldeNo.mobile;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.CaldeNo.common.AWSHelper;
import com.CaldeNo.common.DebugHelper;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;

public class MarketingSliderAdapter extends RecyclerView.Adapter<MarketingSliderAdapter.SliderViewHolder> {

    private final List<MarketingSlideClass> sliderItems;
    private final Context context;
    private final String S3Folder;


    /**
     * Package-private; a single S3 folder serves every slide in the list.
     */
    MarketingSliderAdapter(Context context, List<MarketingSlideClass> sliderItems, String S3Folder) {
        this.context = context;
        this.sliderItems = sliderItems;
        this.S3Folder = S3Folder;
    }

    @NonNull
    @Override
    public SliderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SliderViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.slide_item_container,
                        parent,
                        false
                )
        );
    }

    @Override
    public void onBindViewHolder(@NonNull SliderViewHolder holder, int position) {
        holder.setImage(sliderItems.get(position).getImage_FileName());
        holder.setLink(sliderItems.get(position).getSlider_Link());
    }

    @Override
    public int getItemCount() {
        return sliderItems.size();
    }

    /**
     * Declared as an inner class so it can read the adapter's context and S3Folder.
     */
    class SliderViewHolder extends RecyclerView.ViewHolder{
        private final ShapeableImageView imageView;

        SliderViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageSlide);
        }

        void setImage(String Image_FileName){
            AWSHelper.assignS3Image(context, imageView, S3Folder, Image_FileName, false);
        }

        @SuppressLint("QueryPermissionsNeeded")
        void setLink(String Slider_Link){
            // Each bind replaces the listener, so a recycled page opens the link of the slide it
            // currently shows.
            imageView.setOnClickListener(v -> {
                DebugHelper.dprint("Slider_Link", Slider_Link);
                Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(Slider_Link));
                context.startActivity(intent);
            });
        }
    }
}
