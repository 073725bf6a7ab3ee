/*
 * Drives a RecyclerView whose list mixes bike posts and small banners in one sequence.
 * getItemViewType picks the row kind from each entry's class, onCreateViewHolder inflates a
 * matching layout, and onBindViewHolder fills it in. Bike rows get image, name, price, year,
 * mileage, tag badge and source icon, plus a tap that opens BikeForSaleActivity for that post.
 * Banner rows are bound from the banner's image, target URL and id.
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

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.CaldeNo.common.AWSHelper;
import com.CaldeNo.common.Common;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;

public class BikesForSaleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types returned by getItemViewType and checked in onCreateViewHolder.
     */
    private static final int TYPE_CAR_POST = 0;
    private static final int TYPE_SMALL_BANNER = 1;

    private final Context ctx;
    /**
     * The caller's list itself. It must hold only BikeForSaleClass and BannerClass entries,
     * because every non-bike entry is treated as a banner and cast to BannerClass.
     */
    private final List<Object> combinedDataSource;
    /**
     * Compared exactly with "en" to choose the PL names; any other value, including "EN", shows
     * the SL names.
     */
    private final String Current_Language;
    /**
     * Column count of the grid this adapter serves, used only to pick the bike row layout.
     */
    private final int Columns_Count;


    BikesForSaleAdapter(Context context, List<Object> CombinedDataSource, String CURRENT_LANGUAGE, int Columns_Count) {
        ctx = context;
        Current_Language = CURRENT_LANGUAGE;
        this.Columns_Count = Columns_Count;
        combinedDataSource = CombinedDataSource;
    }

    @Override
    public int getItemCount () {
        return combinedDataSource.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (combinedDataSource.get(position) instanceof BikeForSaleClass) {
            return TYPE_CAR_POST;
        }
        return TYPE_SMALL_BANNER;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class, which matches the view type because onCreateViewHolder
        // builds exactly one holder class per type.
        if (holder instanceof CarPostViewHolder) {
            BikeForSaleClass bfsc = (BikeForSaleClass) combinedDataSource.get(position);

            CarPostViewHolder carPostViewHolder = (CarPostViewHolder) holder;

            AWSHelper.assignCarImage(ctx, carPostViewHolder.img_Rectangle, "PostsPhotos", bfsc.Rectangle_Image_FileName);

            if (Current_Language.equals("en")) {
                carPostViewHolder.tv_Car_Name.setText(bfsc.Bike_Name_PL);
            } else {
                carPostViewHolder.tv_Car_Name.setText(bfsc.Bike_Name_SL);
            }

            carPostViewHolder.tv_Asking_Price.setText(Common.PriceToString(ctx, bfsc.Asking_Price, true));
            carPostViewHolder.tv_Year.setText(bfsc.Manufacture_Year);
            carPostViewHolder.tv_Mileage.setText(Common.MilageToString(ctx, bfsc.Mileage, true));

            // Badge and frame are reset before the switch, since a recycled holder may still show
            // the previous post's tag.
            carPostViewHolder.tv_Tag.setVisibility(View.GONE);

            carPostViewHolder.ly_Main_Container.setForeground(null);


            carPostViewHolder.tv_Tag.setVisibility(View.GONE);
            carPostViewHolder.ly_Main_Container.setForeground(null);

            // Exact, case-sensitive match; any other Tag, including an empty one, leaves the badge
            // hidden and the frame cleared.
            switch (bfsc.Tag) {
                case "Sold":
                    carPostViewHolder.tv_Tag.setText(ctx.getString(R.string.Tag_Sold));
                    carPostViewHolder.tv_Tag.setTextColor(ctx.getColor(R.color.DrStore_White));
                    carPostViewHolder.tv_Tag.setBackgroundColor(ctx.getColor(R.color.QS_Success));
                    carPostViewHolder.tv_Tag.setVisibility(View.VISIBLE);
                    carPostViewHolder.ly_Main_Container.setForeground(AppCompatResources.getDrawable(ctx, R.drawable.frame_car_new));
                    break;

                case "Featured":
                    carPostViewHolder.tv_Tag.setText(ctx.getString(R.string.Tag_Featured));
                    carPostViewHolder.tv_Tag.setTextColor(ctx.getColor(R.color.DrStore_White));
                    carPostViewHolder.tv_Tag.setBackgroundColor(ctx.getColor(R.color.QS_Danger));
                    carPostViewHolder.tv_Tag.setVisibility(View.VISIBLE);
                    carPostViewHolder.ly_Main_Container.setForeground(AppCompatResources.getDrawable(ctx, R.drawable.frame_car_sold));
                    break;
            }

            // At most one source icon is shown, and only for "Partner" or "Individual"; any other
            // value hides all three.
            switch (bfsc.Source_Kind) {
                case "Partner":
                    carPostViewHolder.img_source_qarsspin.setVisibility(View.GONE);
                    carPostViewHolder.img_source_showroom.setVisibility(View.VISIBLE);
                    carPostViewHolder.img_source_individual.setVisibility(View.GONE);
                    break;

                case "Individual":
                    carPostViewHolder.img_source_qarsspin.setVisibility(View.GONE);
                    carPostViewHolder.img_source_showroom.setVisibility(View.GONE);
                    carPostViewHolder.img_source_individual.setVisibility(View.VISIBLE);
                    break;

                default:
                    carPostViewHolder.img_source_qarsspin.setVisibility(View.GONE);
                    carPostViewHolder.img_source_showroom.setVisibility(View.GONE);
                    carPostViewHolder.img_source_individual.setVisibility(View.GONE);
                    break;
            }

            // Set on every bind so the tap opens the post this holder now shows; the return keeps
            // the banner branch from running.
            carPostViewHolder.ly_Main_Container.setOnClickListener(v -> Go_OnePostDetails(bfsc));
            return;
        }

        if (holder instanceof SmallBannerViewHolder) {
            BannerClass bc = (BannerClass) combinedDataSource.get(position);
            SmallBannerViewHolder smallBannerViewHolder = (SmallBannerViewHolder) holder;
            // The banner id goes to bind as text, so the default id 0 arrives as "0".
            smallBannerViewHolder.bind(ctx, bc.getImage_FileName(), bc.getTarget_URL(), String.valueOf(bc.getBanner_ID()));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_CAR_POST) {
            View listItem;

            // One or two columns use the narrow row; any other count, such as 3 or 0, uses the
            // similar row.
            if (Columns_Count == 1){
                listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_car_for_sale_narrow, parent, false);
            } else if (Columns_Count == 2) {
                listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_car_for_sale_narrow, parent, false);
            } else {
                listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_car_for_sale_similar, parent, false);
            }

            return new CarPostViewHolder(listItem);
        }

        // Every other view type gets the small banner layout.
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_small_banner, parent, false);
        return new SmallBannerViewHolder(listItem);
    }

    /**
     * Passes the post id as a String extra, so the details screen must read Post_ID as a String;
     * Source_Kind goes along unchanged.
     */
    private void Go_OnePostDetails(BikeForSaleClass Bfs_Line) {
        String Post_ID = String.valueOf(Bfs_Line.Post_ID);
        String Source_Kind = Bfs_Line.Source_Kind;

        Intent targetActivity = new Intent(ctx, BikeForSaleActivity.class);
        targetActivity.putExtra("Post_ID", Post_ID);
        targetActivity.putExtra("Source_Kind", Source_Kind);
        ctx.startActivity(targetActivity);
    }

    /**
     * Looks up its views once at creation. Both bike row layouts must contain all of these ids, or
     * binding would reach a null view.
     */
    static class CarPostViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout  ly_Main_Container;
        ShapeableImageView         img_Rectangle;
        TextView    tv_Tag;
        TextView    tv_Car_Name;
        TextView    tv_Asking_Price;
        TextView    tv_Year;
        TextView    tv_Mileage;
        ImageView   img_source_qarsspin;
        ImageView   img_source_individual;
        ImageView   img_source_showroom;

        CarPostViewHolder(View itemView) {
            super(itemView);

            ly_Main_Container       = itemView.findViewById(R.id.ly_Main_Container);
            img_Rectangle           = itemView.findViewById(R.id.img_Rectangle);
            tv_Tag                  = itemView.findViewById(R.id.tv_Tag);
            tv_Car_Name             = itemView.findViewById(R.id.tv_Car_Name);
            tv_Asking_Price         = itemView.findViewById(R.id.tv_Asking_Price);
            tv_Year                 = itemView.findViewById(R.id.tv_Year);
            tv_Mileage              = itemView.findViewById(R.id.tv_Mileage);

            img_source_qarsspin     = itemView.findViewById(R.id.img_source_qarsspin);
            img_source_individual   = itemView.findViewById(R.id.img_source_individual);
            img_source_showroom     = itemView.findViewById(R.id.img_source_showroom);
        }
    }
}
