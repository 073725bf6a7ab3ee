/*
 * Shows a mixed scrolling list of caravan sale posts and small banners, and opens a post's detail
 * screen when its row is tapped. getItemViewType picks the row kind from each item's runtime
 * class, onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the item at
 * that position back to its class and fills the row. The list, language code and column count are
 * fixed when the adapter is built and are read on every create and bind.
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
import java.util.Locale;

/**
 * Rows come in two kinds: post rows, filled field by field here, and banner rows, handed to
 * SmallBannerViewHolder.bind.
 */
public class CaravansForSaleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    /**
     * Any item that is not a CaravanForSaleClass gets the banner type.
     */
    private static final int TYPE_CAR_POST = 0;
    private static final int TYPE_SMALL_BANNER = 1;

    private final Context ctx;
    /**
     * Each element must be a CaravanForSaleClass or a BannerClass, because binding casts to one of
     * the two; any other class is given the banner type and the cast to BannerClass throws
     * ClassCastException.
     */
    private final List<Object> combinedDataSource;
    /**
     * Matched against "en" exactly, so any other code selects the secondary-language category
     * name.
     */
    private final String Current_Language;
    /**
     * A value of 1 or 2 inflates the narrow post layout; any other value, such as 3 or 0, inflates
     * the similar layout.
     */
    private final int Columns_Count;

    CaravansForSaleAdapter(Context ctx, List<Object> combinedDataSource,
                           String Current_Language, int Columns_Count) {
        this.ctx = ctx;
        this.Current_Language = Current_Language;
        this.Columns_Count = Columns_Count;
        this.combinedDataSource = combinedDataSource;
    }

    @Override
    public int getItemCount() {
        return combinedDataSource.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the item's class alone, so the list needs no separate type markers.
        if (combinedDataSource.get(position) instanceof CaravanForSaleClass)
            return TYPE_CAR_POST;
        else
            return TYPE_SMALL_BANNER;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Branches on the holder's class, which matches the item only because onCreateViewHolder
        // builds a CarPostViewHolder solely for TYPE_CAR_POST.
        if (holder instanceof CarPostViewHolder) {
            CaravanForSaleClass caravanPost = (CaravanForSaleClass) combinedDataSource.get(position);
            CarPostViewHolder carPostViewHolder = (CarPostViewHolder) holder;

            // Passes the folder name and the post's image file name to AWSHelper, which fills the
            // rectangle image.
            AWSHelper.assignCarImage(ctx, carPostViewHolder.img_Rectangle,
                    "PostsPhotos", caravanPost.Rectangle_Image_FileName);

            if (Current_Language.equals("en"))
                carPostViewHolder.tv_Car_Name.setText(caravanPost.Category_Name_PL);
            else
                carPostViewHolder.tv_Car_Name.setText(caravanPost.Category_Name_SL);

            carPostViewHolder.tv_Asking_Price.setText(Common.PriceToString(ctx, caravanPost.Asking_Price, true));
            carPostViewHolder.tv_Year.setText(caravanPost.Manufacture_Year);

            // Locale.ENGLISH keeps a period as the decimal separator on every device; a length of
            // 7.25 and a width of 2.5 show as "7.3 x 2.5 m".
            String Car_Dimensions = String.format(Locale.ENGLISH, "%.1f x %.1f m", caravanPost.Caravan_Length, caravanPost.Caravan_Width);
            carPostViewHolder.tv_Dimensions.setText(Car_Dimensions);

            // Rows are recycled, so the tag and frame are cleared first; a tag other than New,
            // Inspected or Sold then leaves no label and no frame, not the ones left by a previous
            // post.
            carPostViewHolder.tv_Tag.setVisibility(View.GONE);
            carPostViewHolder.ly_Main_Container.setForeground(null);
            // A String switch throws NullPointerException on null, so Tag must never be null.
            switch (caravanPost.Tag) {
                case "New":
                    carPostViewHolder.tv_Tag.setText(ctx.getString(R.string.Tag_New));
                    carPostViewHolder.tv_Tag.setTextColor(ctx.getColor(R.color.DrStore_White));
                    carPostViewHolder.tv_Tag.setBackgroundColor(ctx.getColor(R.color.QS_Success));
                    carPostViewHolder.tv_Tag.setVisibility(View.VISIBLE);
                    carPostViewHolder.ly_Main_Container.setForeground(AppCompatResources.getDrawable(ctx, R.drawable.frame_car_new));
                    break;
                case "Inspected":
                    carPostViewHolder.tv_Tag.setText(ctx.getString(R.string.Tag_Inspected));
                    carPostViewHolder.tv_Tag.setTextColor(ctx.getColor(R.color.CC_Black));
                    carPostViewHolder.tv_Tag.setBackgroundColor(ctx.getColor(R.color.QS_Logo_Orange));
                    carPostViewHolder.tv_Tag.setVisibility(View.VISIBLE);
                    carPostViewHolder.ly_Main_Container.setForeground(AppCompatResources.getDrawable(ctx, R.drawable.frame_car_inspected));
                    break;
                case "Sold":
                    carPostViewHolder.tv_Tag.setText(ctx.getString(R.string.Tag_Sold));
                    carPostViewHolder.tv_Tag.setTextColor(ctx.getColor(R.color.DrStore_White));
                    carPostViewHolder.tv_Tag.setBackgroundColor(ctx.getColor(R.color.QS_Danger));
                    carPostViewHolder.tv_Tag.setVisibility(View.VISIBLE);
                    carPostViewHolder.ly_Main_Container.setForeground(AppCompatResources.getDrawable(ctx, R.drawable.frame_car_sold));
                    break;
            }

            // Visibility is set in both branches so that a recycled row does not keep a pin label
            // from an earlier post.
            if (caravanPost.Pin_To_Top)
                carPostViewHolder.tv_Pin_To_Top.setVisibility(View.VISIBLE);
            else
                carPostViewHolder.tv_Pin_To_Top.setVisibility(View.GONE);

            // Exactly one source badge is shown for the three known kinds, with "Partner" mapped
            // to the showroom icon; any other value hides all three. Source_Kind must also be
            // non-null for the switch.
            switch (caravanPost.Source_Kind) {
                case "Qars Spin":
                    carPostViewHolder.img_source_qarsspin.setVisibility(View.VISIBLE);
                    carPostViewHolder.img_source_individual.setVisibility(View.GONE);
                    carPostViewHolder.img_source_showroom.setVisibility(View.GONE);
                    break;
                case "Partner":
                    carPostViewHolder.img_source_qarsspin.setVisibility(View.GONE);
                    carPostViewHolder.img_source_individual.setVisibility(View.GONE);
                    carPostViewHolder.img_source_showroom.setVisibility(View.VISIBLE);
                    break;
                case "Individual":
                    carPostViewHolder.img_source_qarsspin.setVisibility(View.GONE);
                    carPostViewHolder.img_source_individual.setVisibility(View.VISIBLE);
                    carPostViewHolder.img_source_showroom.setVisibility(View.GONE);
                    break;
                default:
                    carPostViewHolder.img_source_qarsspin.setVisibility(View.GONE);
                    carPostViewHolder.img_source_individual.setVisibility(View.GONE);
                    carPostViewHolder.img_source_showroom.setVisibility(View.GONE);
                    break;
            }

            // The listener is replaced on each bind, so a recycled row always opens the post it is
            // showing now.
            carPostViewHolder.ly_Main_Container.setOnClickListener(v -> Go_OnePostDetails(caravanPost));
        } else if (holder instanceof SmallBannerViewHolder) {
            // The banner id is passed on as a String.
            BannerClass banner = (BannerClass) combinedDataSource.get(position);
            ((SmallBannerViewHolder) holder).bind(ctx, banner.getImage_FileName(), banner.getTarget_URL(), String.valueOf(banner.getBanner_ID()));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_CAR_POST) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View view;

            // Column counts 1 and 2 both inflate the narrow layout.
            if (Columns_Count == 1)
                view = layoutInflater.inflate(R.layout.row_caravan_for_sale_narrow, parent, false);
            else if (Columns_Count == 2)
                view = layoutInflater.inflate(R.layout.row_caravan_for_sale_narrow, parent, false);
            else
                view = layoutInflater.inflate(R.layout.row_caravan_for_sale_similar, parent, false);

            return new CarPostViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_small_banner, parent, false);
            return new SmallBannerViewHolder(view);
        }
    }

    /**
     * Looks up every child view once per inflated row, so later binds only set values on the
     * stored references.
     */
    static class CarPostViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout ly_Main_Container;
        ShapeableImageView img_Rectangle;
        TextView tv_Tag, tv_Car_Name, tv_Asking_Price, tv_Year, tv_Dimensions, tv_Pin_To_Top;
        ImageView img_source_qarsspin, img_source_individual, img_source_showroom;

        CarPostViewHolder(View view) {
            super(view);
            ly_Main_Container = view.findViewById(R.id.ly_Main_Container);
            img_Rectangle = view.findViewById(R.id.img_Rectangle);
            tv_Tag = view.findViewById(R.id.tv_Tag);
            tv_Car_Name = view.findViewById(R.id.tv_Car_Name);
            tv_Asking_Price = view.findViewById(R.id.tv_Asking_Price);
            tv_Year = view.findViewById(R.id.tv_Year);
            tv_Dimensions = view.findViewById(R.id.tv_Dimensions);
            tv_Pin_To_Top = view.findViewById(R.id.tv_Pin_To_Top);
            img_source_qarsspin = view.findViewById(R.id.img_source_qarsspin);
            img_source_individual = view.findViewById(R.id.img_source_individual);
            img_source_showroom = view.findViewById(R.id.img_source_showroom);
        }
    }

    /**
     * Sends both the id and the source kind as String extras, so the receiving screen must read
     * Post_ID as a String and not as a number.
     */
    private void Go_OnePostDetails(CaravanForSaleClass post) {
        String Post_ID = String.valueOf(post.Post_ID);
        String Source_Kind = post.Source_Kind;
        Intent intent = new Intent(ctx, CaravanForSaleActivity.class);
        intent.putExtra("Post_ID", Post_ID);
        intent.putExtra("Source_Kind", Source_Kind);
        ctx.startActivity(intent);
    }
}
