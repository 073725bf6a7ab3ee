/*
 * Binds a mixed list of cars for sale and small banners to a RecyclerView, choosing each row's
 * type from the class of its item. Post rows get a layout chosen by Cell_Type, then an image,
 * names in the chosen language, price, year, mileage and an optional tag, and a tap opens a
 * details screen. Any other item is cast to BannerClass and bound by SmallBannerViewHolder. The
 * adapter keeps the caller's list itself, not a copy, so changes its owner makes are read straight
 * from it.
 */
package com.CaldeNo.mobile;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.CaldeNo.common.AWSHelper;
import com.CaldeNo.common.Common;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;

public class CarsForSaleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context ctx;
    private final List<Object> combinedDataSource; // Holds both posts & banners
    private final String Current_Language;
    /**
     * Picks the post row layout: "Square" and "Line", compared ignoring case, each have their own
     * layout, and any other value uses the similar-cars layout.
     */
    private final String Cell_Type;

    /**
     * View type ids returned by getItemViewType and checked in onCreateViewHolder.
     */
    private static final int TYPE_CAR_POST = 0;
    private static final int TYPE_SMALL_BANNER = 1;

    CarsForSaleAdapter(Context context, List<Object> combinedDataSource, String Current_Language, String Cell_Type) {
        this.ctx = context;
        this.Current_Language = Current_Language;
        this.Cell_Type = Cell_Type;
        this.combinedDataSource = combinedDataSource;
    }

    @Override
    public int getItemCount() {
        return combinedDataSource.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = combinedDataSource.get(position);
        // Anything that is not a CarForSaleClass, null included, is given the banner type and is
        // cast to BannerClass when bound.
        return (item instanceof CarForSaleClass) ? TYPE_CAR_POST : TYPE_SMALL_BANNER;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CarPostViewHolder) {
            CarForSaleClass post = (CarForSaleClass) combinedDataSource.get(position);
            CarPostViewHolder CarPostsViewHolder = (CarPostViewHolder) holder;


            AWSHelper.assignCarImage(ctx, CarPostsViewHolder.img_Rectangle, "PostsPhotos", post.Rectangle_Image_FileName);


            // Only "en" picks the _PL names; every other language, "ar" included, uses the _SL
            // names.
            if (Current_Language.equals("en")) {
                CarPostsViewHolder.tv_Category_Name.setText(post.Category_Name_PL);
                CarPostsViewHolder.tv_Car_Name.setText(post.Car_Name_PL);
            } else {
                CarPostsViewHolder.tv_Category_Name.setText(post.Category_Name_SL);
                CarPostsViewHolder.tv_Car_Name.setText(post.Car_Name_SL);
            }

            CarPostsViewHolder.tv_Asking_Price.setText(Common.PriceToString(ctx, post.Asking_Price, true));

            CarPostsViewHolder.tv_Year.setText(post.Manufacture_Year);

            CarPostsViewHolder.tv_Mileage.setText(Common.MilageToString(ctx, post.Mileage, true));

            // Tag and foreground are reset first because holders are reused, so a tag other than
            // Featured or Sold leaves both cleared.
            CarPostsViewHolder.tv_Tag.setVisibility(View.GONE);
            CarPostsViewHolder.ly_Main_Container.setForeground(null);
            switch (post.Tag) {
                case "Featured":
                    CarPostsViewHolder.tv_Tag.setText(ctx.getString(R.string.Tag_Featured));
                    CarPostsViewHolder.tv_Tag.setTextColor(ctx.getColor(R.color.DrStore_White));
                    CarPostsViewHolder.tv_Tag.setBackgroundColor(ctx.getColor(R.color.QS_Danger));
                    CarPostsViewHolder.tv_Tag.setVisibility(View.VISIBLE);
                    CarPostsViewHolder.ly_Main_Container.setForeground(AppCompatResources.getDrawable(ctx, R.drawable.frame_car_sold));
                    break;
                case "Sold":
                    CarPostsViewHolder.tv_Tag.setText(ctx.getString(R.string.Tag_Sold));
                    CarPostsViewHolder.tv_Tag.setTextColor(ctx.getColor(R.color.DrStore_White));
                    CarPostsViewHolder.tv_Tag.setBackgroundColor(ctx.getColor(R.color.QS_Success));
                    CarPostsViewHolder.tv_Tag.setVisibility(View.VISIBLE);
                    CarPostsViewHolder.ly_Main_Container.setForeground(AppCompatResources.getDrawable(ctx, R.drawable.frame_car_new));
                    break;
            }

            // The listener captures this row's post; rebinding a reused holder replaces it with
            // the new post.
            CarPostsViewHolder.ly_Main_Container.setOnClickListener(view -> Go_OnePostDetails(post));

        } else if (holder instanceof SmallBannerViewHolder) {
            BannerClass banner = (BannerClass) combinedDataSource.get(position);
            ((SmallBannerViewHolder) holder).bind(ctx, banner.getImage_FileName(), banner.getTarget_URL(), String.valueOf(banner.getBanner_ID()));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_CAR_POST) {
            // Example: Cell_Type "line" inflates row_car_for_sale_line, and "Grid" falls through
            // to row_car_for_sale_similar.
            View PostsViewHolder = LayoutInflater.from(parent.getContext()).inflate(Cell_Type.equalsIgnoreCase("Square") ? R.layout.row_car_for_sale_narrow : Cell_Type.equalsIgnoreCase("Line") ? R.layout.row_car_for_sale_line : R.layout.row_car_for_sale_similar, parent, false);
            return new CarPostViewHolder(PostsViewHolder);
        } else {
            View BannerVH = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_small_banner, parent, false);
            return new SmallBannerViewHolder(BannerVH);
        }
    }

    /**
     * The details screen gets the post id as a string and the post's own Source_Kind, and is
     * started from the context given to the adapter.
     */
    private void Go_OnePostDetails(CarForSaleClass post) {
        String postID = String.valueOf(post.Post_ID);
        String Source_Kind = post.Source_Kind;

        Intent intent = new Intent(ctx, CarForSaleNormalActivity.class);
        intent.putExtra("Post_ID", postID);
        intent.putExtra("Source_Kind", Source_Kind);
        ctx.startActivity(intent);
    }

    /**
     * Keeps the views of one post row; an id that the inflated layout lacks leaves its field null.
     */
    static class CarPostViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout ly_Main_Container;
        ShapeableImageView img_Rectangle;
        TextView tv_Tag;
        TextView tv_Category_Name;
        TextView tv_Car_Name;
        TextView tv_Asking_Price;
        TextView tv_Year;
        TextView tv_Mileage;
        ImageView img_source_qarsspin;
        ImageView img_source_individual;
        ImageView img_source_showroom;

        CarPostViewHolder(View itemView) {
            super(itemView);

            ly_Main_Container = itemView.findViewById(R.id.ly_Main_Container);
            img_Rectangle = itemView.findViewById(R.id.img_Rectangle);
            tv_Tag = itemView.findViewById(R.id.tv_Tag);
            tv_Category_Name = itemView.findViewById(R.id.tv_Category_Name);
            tv_Car_Name = itemView.findViewById(R.id.tv_Car_Name);
            tv_Asking_Price = itemView.findViewById(R.id.tv_Asking_Price);
            tv_Year = itemView.findViewById(R.id.tv_Year);
            tv_Mileage = itemView.findViewById(R.id.tv_Mileage);
            img_source_qarsspin = itemView.findViewById(R.id.img_source_qarsspin);
            img_source_individual = itemView.findViewById(R.id.img_source_individual);
            img_source_showroom = itemView.findViewById(R.id.img_source_showroom);
        }
    }
}
