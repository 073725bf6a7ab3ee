/*
 * Shows a mixed list of rental car posts and small banners in a RecyclerView. getItemViewType
 * classifies each item by its runtime class, onCreateViewHolder inflates a layout for that type
 * (posts also depend on the column count), and onBindViewHolder fills the view by checking which
 * holder class it received and casting the item to match. Tapping a post opens CarForRentActivity
 * with the post's ID and source kind. The caller's list is stored without copying, so the adapter
 * always reads whatever that list currently holds.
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
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.CaldeNo.common.AWSHelper;
import com.CaldeNo.common.Common;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;

/**
 * Adapter for RecyclerView used to display car posts
 * based on the available data class (CarForRentClass posts or BannerClass).
 */
public class CarsForRentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder; any item that
     * is not a CarForRentClass gets TYPE_SMALL_BANNER.
     */
    private static final int TYPE_CAR_POST = 0;
    private static final int TYPE_SMALL_BANNER = 1;

    private final Context ctx;
    private final String Current_Language;
    /**
     * Chooses the post row layout: a value of 1 or 2 gives the narrow rent row, and any other
     * value (3, 0, 4 and so on) gives the similar-car row.
     */
    private final int Columns_Count;

    /**
     * Items must be CarForRentClass or BannerClass, because onBindViewHolder casts every item that
     * is not a car post to BannerClass.
     */
    private final List<Object>combinedDataSource;


    // Constructor to pass necessary params from calling activity to adapter
    CarsForRentAdapter(Context context, List<Object> combinedData_Source, String current_Language, int columns_Count) {
        this.ctx = context;
        this.Current_Language = current_Language;
        this.Columns_Count = columns_Count;
        this.combinedDataSource = combinedData_Source;
     }


    @Override
    public int getItemCount() {
        return combinedDataSource.size();
    }

    /**
     * Override the method to tell the RecyclerView what view type each
     * item should be displayed as.
     */
    @Override
    public int getItemViewType(int position) {
      // The instanceof test decides the type, so the layout follows the object's class and not its
      // position; for example, a banner at index 0 still gets the banner layout.
      if (combinedDataSource.get(position) instanceof CarForRentClass) {
            return TYPE_CAR_POST;
        } else {
            return TYPE_SMALL_BANNER;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatching on the holder's class works because onCreateViewHolder builds a
        // CarPostViewHolder for TYPE_CAR_POST and a SmallBannerViewHolder for everything else.
        if (holder instanceof CarPostViewHolder) {
            // Handle a car post item
            CarForRentClass cfrc = (CarForRentClass) combinedDataSource.get(position);
            CarPostViewHolder carHolder = (CarPostViewHolder) holder;

            AWSHelper.assignCarImage(ctx, carHolder.img_Rectangle, "PostsPhotos", cfrc.Rectangle_Image_FileName);

            // Only the exact code "en" selects the PL name; every other language value, including
            // other case forms such as "EN", shows the SL name.
            if (Current_Language.equals("en")) {
                carHolder.tv_Car_Name.setText(cfrc.Car_Name_With_Year_PL);
            } else {
                carHolder.tv_Car_Name.setText(cfrc.Car_Name_With_Year_SL);
            }

            if (cfrc.isAvailable_For_Lease()) {
                carHolder.tv_For_Leasing.setVisibility(View.VISIBLE);
            } else {
                carHolder.tv_For_Leasing.setVisibility(View.GONE);
            }

            if (cfrc.Available_For_Daily_Rent) {
                // A price appears only when the period is offered and its rent is nonzero; for
                // example, daily rent offered with Rent_Per_Day of 0 shows "-", the same as not
                // offering it.
                carHolder.lbl_Daily_Price.setText(cfrc.Rent_Per_Day == 0 ? "-" : Common.PriceToString(ctx, cfrc.Rent_Per_Day, false));
            } else {
                carHolder.lbl_Daily_Price.setText("-");
            }

            if (cfrc.Available_For_Weekly_Rent) {
                carHolder.lbl_Weekly_Price.setText(cfrc.Rent_Per_Week == 0 ? "-" : Common.PriceToString(ctx, cfrc.Rent_Per_Week, false));
            } else {
                carHolder.lbl_Weekly_Price.setText("-");
            }

            if (cfrc.Available_For_Monthly_Rent) {
                carHolder.lbl_Monthly_Price.setText(cfrc.Rent_Per_Month == 0 ? "-" : Common.PriceToString(ctx, cfrc.Rent_Per_Month, false));
            } else {
                carHolder.lbl_Monthly_Price.setText("-");
            }

            // Holders are recycled, so the tag and frame are cleared first; a Tag value that
            // matches no case leaves the tag hidden with no frame instead of keeping the previous
            // item's styling.
            carHolder.tv_Tag.setVisibility(View.GONE);
            carHolder.ly_Main_Container.setForeground(null);

            // Each matched tag sets its own text, colours and frame drawable, and makes the tag
            // visible again after the reset above.
            switch (cfrc.Tag) {
                case "Sold": {
                    carHolder.tv_Tag.setText(ctx.getString(R.string.Tag_Sold));
                    carHolder.tv_Tag.setTextColor(ctx.getColor(R.color.DrStore_White));
                    carHolder.tv_Tag.setBackgroundColor(ctx.getColor(R.color.QS_Danger));
                    carHolder.tv_Tag.setVisibility(View.VISIBLE);
                    carHolder.ly_Main_Container.setForeground(AppCompatResources.getDrawable(ctx, R.drawable.frame_car_sold));
                }
                break;
                case "Inspected": {
                    carHolder.tv_Tag.setText(ctx.getString(R.string.Tag_Inspected));
                    carHolder.tv_Tag.setTextColor(ctx.getColor(R.color.CC_Black));
                    carHolder.tv_Tag.setBackgroundColor(ctx.getColor(R.color.QS_Logo_Orange));
                    carHolder.tv_Tag.setVisibility(View.VISIBLE);
                    carHolder.ly_Main_Container.setForeground(AppCompatResources.getDrawable(ctx, R.drawable.frame_car_inspected));
                }
                break;
                case "New": {
                    carHolder.tv_Tag.setText(ctx.getString(R.string.Tag_New));
                    carHolder.tv_Tag.setTextColor(ctx.getColor(R.color.DrStore_White));
                    carHolder.tv_Tag.setBackgroundColor(ctx.getColor(R.color.QS_Success));
                    carHolder.tv_Tag.setVisibility(View.VISIBLE);
                    carHolder.ly_Main_Container.setForeground(AppCompatResources.getDrawable(ctx, R.drawable.frame_car_new));
                }
                break;
            }

            // Visibility is set in both branches so that a recycled holder never keeps the pin
            // marker from an earlier item.
            if (cfrc.Pin_To_Top) {
                carHolder.tv_Pin_To_Top.setVisibility(View.VISIBLE);
            } else {
                carHolder.tv_Pin_To_Top.setVisibility(View.GONE);
            }

            // The lambda captures this bind's cfrc, so a tap opens the post that was bound to the
            // row, even if the list has changed since then.
            carHolder.ly_Main_Container.setOnClickListener(view ->
                    Go_OnePostDetails(cfrc)
            );

        } else if (holder instanceof SmallBannerViewHolder) {
            // Handle a small banner item
            BannerClass bc = (BannerClass) combinedDataSource.get(position);
            ((SmallBannerViewHolder) holder).bind(ctx, bc.getImage_FileName(), bc.getTarget_URL(), String.valueOf(bc.getBanner_ID()));
        }
    }


    /**
     * Create the ViewHolder and inflate corresponding layout based on column count
     * and view type (TYPE_CAR_POST for car posts or TYPE_SMALL_BANNER for banners).
     * The ViewHolder class is defined to hold the UI components for each car item.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The nested ternary maps the column count to a layout: 1 or 2 gives
        // row_car_for_rent_narrow, and anything else gives row_car_for_sale_similar.
        if (viewType == TYPE_CAR_POST) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(
                    Columns_Count == 1 ? R.layout.row_car_for_rent_narrow :
                            Columns_Count == 2 ? R.layout.row_car_for_rent_narrow :
                                    R.layout.row_car_for_sale_similar, parent, false);
            return new CarPostViewHolder(itemView);
        } else {
            // Banner rows use a single layout whatever the column count.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_small_banner, parent, false);
            return new SmallBannerViewHolder(itemView);
        }
    }


    // ViewHolder class to hold UI components for each car item
    static class CarPostViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout ly_Main_Container;
        ShapeableImageView img_Rectangle;
        TextView tv_Tag, tv_Car_Name, tv_Pin_To_Top, tv_For_Rent, tv_For_Leasing;
        TextView lbl_Daily_Price, lbl_Weekly_Price, lbl_Monthly_Price;

        // Bind views from the provided layout (v)
        CarPostViewHolder(View v) {
            super(v);

            ly_Main_Container = v.findViewById(R.id.ly_Main_Container);

            img_Rectangle = v.findViewById(R.id.img_Rectangle);
            tv_Tag = v.findViewById(R.id.tv_Tag);
            tv_Car_Name = v.findViewById(R.id.tv_Car_Name);
            tv_Pin_To_Top = v.findViewById(R.id.tv_Pin_To_Top);
            tv_For_Rent = v.findViewById(R.id.tv_For_Rent);
            tv_For_Leasing = v.findViewById(R.id.tv_For_Leasing);

            lbl_Daily_Price = v.findViewById(R.id.lbl_Daily_Price);
            lbl_Weekly_Price = v.findViewById(R.id.lbl_Weekly_Price);
            lbl_Monthly_Price = v.findViewById(R.id.lbl_Monthly_Price);
        }
    }


    // Open CarForRentActivity with selected car Post ID (Post_ID)
    private void Go_OnePostDetails(CarForRentClass cfrc) {
        // Both extras are passed as strings, so the receiving activity must read Post_ID as a
        // string and convert it back to a number if it needs one.
        String strPost_ID = String.valueOf(cfrc.Post_ID);
        String strSource_Kind = cfrc.Source_Kind;

        Intent intent = new Intent(ctx, CarForRentActivity.class);
        intent.putExtra("Post_ID", strPost_ID);
        intent.putExtra("Source_Kind", strSource_Kind);

        // Starting from ctx without FLAG_ACTIVITY_NEW_TASK requires ctx to be an Activity context,
        // such as the one passed in by the calling activity.
        ctx.startActivity(intent);
    }


}
