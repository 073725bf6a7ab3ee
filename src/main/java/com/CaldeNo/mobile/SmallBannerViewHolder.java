/*
 * Shows one advertising banner image in a RecyclerView row, registers an impression for it and
 * opens the banner's target when it is tapped.
 */
package com.CaldeNo.mobile;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.CaldeNo.common.AWSHelper;
import com.CaldeNo.common.SilentTasksHelper;
import com.google.android.material.imageview.ShapeableImageView;

public class SmallBannerViewHolder extends RecyclerView.ViewHolder {
    ShapeableImageView imgSmallBanner;

    public SmallBannerViewHolder(@NonNull View itemView) {
        super(itemView);
        imgSmallBanner = itemView.findViewById(R.id.img_SmallBanner);
    }

    /**
     * Called on each bind, so every rebind of this row, such as when it scrolls back into view,
     * registers another impression for banner_ID. The click listener is replaced each time, so it
     * uses the current banner's URL and ID.
     */
    public void bind(Context context, String bannerImageFileName, String bannerTargetURL, String banner_ID) {
        // Load banner image
        AWSHelper.assignBannerImage(context, imgSmallBanner, "AdBanners", bannerImageFileName);

        // Register impression
        SilentTasksHelper.RegisterBannerImpressionAsync(banner_ID);

        // Set click listener
        imgSmallBanner.setOnClickListener(view -> SilentTasksHelper.OpenBannerURL(context, bannerTargetURL, banner_ID));
    }
}
