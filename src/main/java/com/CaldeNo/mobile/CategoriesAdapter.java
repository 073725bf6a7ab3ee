/*
 * Adapter for a RecyclerView whose list mixes CategoryClass items with banners. getItemViewType
 * marks each position as a category or a banner, onCreateViewHolder inflates the matching row
 * layout, and onBindViewHolder fills it and sets its click action. Tapping a category opens
 * CarsForSaleListActivity filtered to that category, with every other filter set to "0". Tapping a
 * banner opens its target through SilentTasksHelper.
 */
package com.CaldeNo.mobile;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.CaldeNo.common.AWSHelper;
import com.CaldeNo.common.SilentTasksHelper;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;

public class CategoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_MAKE = 0;
    private static final int TYPE_BANNER = 1;

    private final Context ctx;
    /**
     * Held by reference as passed in, so the caller's later changes show up only after the adapter
     * is notified.
     */
    private final List<Object> combinedDataSource;

    public CategoriesAdapter(Context ctx, List<Object> combinedDataSource) {
        this.ctx = ctx;
        this.combinedDataSource = combinedDataSource;
    }

    @Override
    public int getItemViewType(int position) {
        // Any item that is not a CategoryClass is treated as a banner and is later cast to
        // BannerClass in onBindViewHolder.
        return combinedDataSource.get(position) instanceof CategoryClass ? TYPE_MAKE : TYPE_BANNER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_MAKE) {
            View view = inflater.inflate(R.layout.row_category, parent, false);
            return new CategoryViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_small_banner, parent, false);
            return new BannerViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CategoryViewHolder) {
            CategoryClass cc = (CategoryClass) combinedDataSource.get(position);
            CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
            categoryViewHolder.tv_Category_Name.setText(cc.getCatName());

            String ProjectFolder = "CategoriesPhots";
            String filename = cc.getImageFileName();

            AWSHelper.assignS3Image(ctx, categoryViewHolder.img_Category_Photo, ProjectFolder, filename, false);

            // The listener is set again on every bind, so a recycled row always opens the category
            // it now shows; the category ID is passed as a string.
            categoryViewHolder.ly_Main_Container.setOnClickListener(view -> Go_PostList(String.valueOf(cc.getCatID()), cc.getCatName()));
        } else if (holder instanceof BannerViewHolder) {
            BannerClass bc = (BannerClass) combinedDataSource.get(position);
            BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;

            AWSHelper.assignS3Image(ctx, bannerViewHolder.img_SmallBanner, "AdBanners", bc.getImage_FileName(), false);
            // The banner ID is turned into a string for OpenBannerURL, matching the string ID the
            // activities pass for their big banner.
            bannerViewHolder.img_SmallBanner.setOnClickListener(v -> SilentTasksHelper.OpenBannerURL(ctx, bc.getTarget_URL(), String.valueOf(bc.getBanner_ID())));
        }
    }

    @Override
    public int getItemCount() {
        return combinedDataSource.size();
    }

    /**
     * Every extra is a string, and "0" in the make, class, model, year and price fields leaves
     * that filter unset, so only the category narrows the list.
     */
    private void Go_PostList(String catID, String gridTitle) {
        Intent intent = new Intent(ctx, CarsForSaleListActivity.class);
        intent.putExtra("Category_ID", catID);
        intent.putExtra("Make_ID", "0");
        intent.putExtra("Class_ID", "0");
        intent.putExtra("Model_ID", "0");
        intent.putExtra("Year_Min", "0");
        intent.putExtra("Year_Max", "0");
        intent.putExtra("Price_Min", "0");
        intent.putExtra("Price_Max", "0");
        intent.putExtra("Grid_Title", gridTitle);

        ctx.startActivity(intent);
    }

    // ViewHolder كلاس
    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout ly_Main_Container;
        TextView tv_Category_Name;
        com.google.android.material.imageview.ShapeableImageView img_Category_Photo;

        CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            ly_Main_Container = itemView.findViewById(R.id.ly_Main_Container);
            img_Category_Photo = itemView.findViewById(R.id.img_Category_Photo);
            tv_Category_Name = itemView.findViewById(R.id.tv_Category_Name);
        }
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {
        com.google.android.material.imageview.ShapeableImageView img_SmallBanner;

        BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            img_SmallBanner = itemView.findViewById(R.id.img_SmallBanner);
        }
    }
}
