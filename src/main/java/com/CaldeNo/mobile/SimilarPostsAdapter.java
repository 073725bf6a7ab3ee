/*
 * Binds a list of car-for-sale posts into RecyclerView rows, one inflated row per item.
 * onCreateViewHolder inflates the row, and the holder looks up its views once. onBindViewHolder
 * then fills those views from the post at the given position each time a row is shown or recycled.
 * The language code picks which of the two name fields is shown, and tapping a row opens the
 * post's detail screen with its ID. The list is held by reference, so the item count follows
 * whatever the caller's list holds.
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

public class SimilarPostsAdapter extends RecyclerView.Adapter<SimilarPostsAdapter.CarPostViewHolder> {

    /**
     * Held by reference. getItemCount and onBindViewHolder read it directly, so the caller's
     * changes show once the adapter is notified.
     */
    private final List<CarForSaleClass> arrayOfCarsForSale;
    /**
     * Compared case-insensitively to "en". A match shows Car_Name_PL, and any other value shows
     * Car_Name_SL.
     */
    private final String Current_Language;
    private final Context ctx;

    public SimilarPostsAdapter(Context ctx, List<CarForSaleClass> arrayOfCarsForSale, String current_Language) {
        this.ctx = ctx;
        this.arrayOfCarsForSale = arrayOfCarsForSale;
        Current_Language = current_Language;
    }

    @Override
    public int getItemCount() {
        return arrayOfCarsForSale.size();
    }

    @NonNull
    @Override
    public CarPostViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_car_for_sale_similar, parent, false);
        return new CarPostViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CarPostViewHolder holder, int position) {
        final CarForSaleClass cfsc = arrayOfCarsForSale.get(position);

        AWSHelper.assignCarImage(ctx, holder.img_Rectangle, "PostsPhotos", cfsc.Rectangle_Image_FileName);

        if (Current_Language.equalsIgnoreCase("en")) {
            holder.tv_Car_Name.setText(cfsc.Car_Name_PL);
        } else {
            holder.tv_Car_Name.setText(cfsc.Car_Name_SL);
        }

        holder.tv_Asking_Price.setText(Common.PriceToString(ctx, cfsc.Asking_Price, true));
        holder.tv_Year.setText(cfsc.Manufacture_Year);
        holder.tv_Mileage.setText(Common.MilageToString(ctx, cfsc.Mileage, true));

        // Reset to the untagged look first. Holders are recycled, so without this a row that once
        // showed "Featured" or "Sold" would keep that badge and frame for a post with another tag.
        holder.tv_Tag.setVisibility(View.GONE);
        holder.ly_Main_Container.setForeground(null);
        // Only "Featured" and "Sold", in exact case, change the row, and any other value keeps the
        // reset state. Tag must not be null, since a switch on a null String throws
        // NullPointerException.
        switch (cfsc.Tag) {
            case "Featured":
                holder.tv_Tag.setText(ctx.getString(R.string.Tag_Featured));
                holder.tv_Tag.setTextColor(ctx.getColor(R.color.DrStore_White));
                holder.tv_Tag.setBackgroundColor(ctx.getColor(R.color.QS_Danger));
                holder.tv_Tag.setVisibility(View.VISIBLE);
                holder.ly_Main_Container.setForeground(AppCompatResources.getDrawable(ctx, R.drawable.frame_car_sold));
                break;
            case "Sold":
                holder.tv_Tag.setText(ctx.getString(R.string.Tag_Sold));
                holder.tv_Tag.setTextColor(ctx.getColor(R.color.DrStore_White));
                holder.tv_Tag.setBackgroundColor(ctx.getColor(R.color.QS_Success));
                holder.tv_Tag.setVisibility(View.VISIBLE);
                holder.ly_Main_Container.setForeground(AppCompatResources.getDrawable(ctx, R.drawable.frame_car_new));
                break;
        }

        // Visibility is set in both branches for the same recycling reason as the tag.
        if (cfsc.Pin_To_Top) {
            holder.tv_Pin_To_Top.setVisibility(View.VISIBLE);
        } else {
            holder.tv_Pin_To_Top.setVisibility(View.GONE);
        }


        // The listener captures this binding's post, so a recycled row opens the post it currently
        // shows.
        holder.ly_Main_Container.setOnClickListener(view -> {
            Go_OnePostDetails(cfsc.Post_ID, cfsc.Source_Kind);
        });
    }

    private void Go_OnePostDetails(long post_ID, String Source_Kind) {
        Intent intent = new Intent(ctx, CarForSaleNormalActivity.class);
        // The ID travels as a String extra, so 1234 is sent as "1234".
        intent.putExtra("Post_ID", String.valueOf(post_ID));
        ctx.startActivity(intent);
    }

    /**
     * Caches the row's views from row_car_for_sale_similar, so binding doesn't search the view
     * hierarchy each time.
     */
    static class CarPostViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout ly_Main_Container;
        ShapeableImageView img_Rectangle;
        TextView tv_Car_Name, tv_Asking_Price, tv_Year, tv_Mileage, tv_Tag, tv_Pin_To_Top;

        CarPostViewHolder(View itemView) {
            super(itemView);

            ly_Main_Container = itemView.findViewById(R.id.ly_Main_Container);
            img_Rectangle = itemView.findViewById(R.id.img_Rectangle);
            tv_Car_Name = itemView.findViewById(R.id.tv_Car_Name);
            tv_Asking_Price = itemView.findViewById(R.id.tv_Asking_Price);
            tv_Year = itemView.findViewById(R.id.tv_Year);
            tv_Mileage = itemView.findViewById(R.id.tv_Mileage);
            tv_Tag = itemView.findViewById(R.id.tv_Tag);
            tv_Pin_To_Top = itemView.findViewById(R.id.tv_Pin_To_Top);
        }
    }
}
