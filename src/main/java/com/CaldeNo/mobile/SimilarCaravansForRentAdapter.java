/*
 * Shows caravans for rent as RecyclerView rows and opens the detail screen for the one tapped.
 * onCreateViewHolder inflates row_caravan_for_rent_similar, and CarPostViewHolder looks up the
 * row's child views once. onBindViewHolder then fills those views from the list item at the given
 * position: it picks the name by language, formats up to three rent prices and styles an optional
 * tag with a matching frame. Each row's click handler sends that item's Post_ID and Source_Kind
 * through Go_OnePostDetails to CaravanForRentActivity.
 */
package com.CaldeNo.mobile;

import android.annotation.SuppressLint;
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
import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;
import java.util.Locale;

public class SimilarCaravansForRentAdapter extends RecyclerView.Adapter<SimilarCaravansForRentAdapter.CarPostViewHolder> {
    /**
     * Used for the image call, for string, color and drawable lookups, and to start the detail
     * activity.
     */
    private final Context ctx;
    /**
     * The constructor stores the caller's list itself rather than a copy. Changes the caller makes
     * to it appear only after the adapter is notified.
     */
    private final List<CaravanForRentClass> arrayOfCaravansForRent;
    /**
     * Compared with "en" in onBindViewHolder to pick the PL name. Any other value, including "EN",
     * picks the SL name. It must be non-null because equals is called on it.
     */
    private final String Current_Language;

    //Constructor-1
    public SimilarCaravansForRentAdapter(Context ctx, List<CaravanForRentClass> arrayOfCaravansForRent,String Current_Language) {
        this.ctx = ctx;
        this.arrayOfCaravansForRent = arrayOfCaravansForRent;
        this.Current_Language = Current_Language;
    }

    //**************************************************Get Item Count (From List)********************************************************
    @Override
    public int getItemCount() {
        // The row count is the list size, so an empty list shows no rows.
        return arrayOfCaravansForRent.size();
    }

    //**************************************************Create ViewHolder*****************************************************************
    @NonNull
    @Override
    public CarPostViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the row's XML layout params are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_caravan_for_rent_similar, parent, false);
        return new CarPostViewHolder(view);
    }


    //**************************************************Bind Data To ViewHolder***********************************************************
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull CarPostViewHolder holder, int position) {

        // position indexes the same list that getItemCount measures, so it stays within 0..size-1
        // while the list and the adapter agree.
        CaravanForRentClass cfrc = arrayOfCaravansForRent.get(position);

        //Set Rectangle Image
        AWSHelper.assignCarImage(ctx,holder.img_Rectangle, "PostsPhotos", cfrc.Rectangle_Image_FileName);

        //Assign Car-Name
        if (Current_Language.equals("en")) {
            holder.tv_Car_Name.setText(cfrc.Caravan_Name_With_Year_PL);
        }
        else
        {
            holder.tv_Car_Name.setText(cfrc.Caravan_Name_With_Year_SL);
        }

        //For Leasing
        if (cfrc.Available_For_Lease) {
            // Both branches set visibility because holders are reused. Setting only VISIBLE would
            // leave the badge on a later row that is not for lease.
            holder.tv_For_Leasing.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.tv_For_Leasing.setVisibility(View.GONE);
        }

        //Assign Daily-Price
        if (!cfrc.Available_For_Daily_Rent) {
            // A price shows "-" when that rent period is not offered, and also when it is offered
            // but its amount is 0.
            holder.lbl_Daily_Price.setText("-");
        }
        else
        {
            // %,d needs an integral argument, hence the int cast. Locale.ENGLISH keeps the comma
            // grouping whatever the device locale, so a rent of 1500 shows as "1,500".
            String DailyPrice=(cfrc.Rent_Per_Day != 0)?String.format(Locale.ENGLISH, "%,d", (int) cfrc.Rent_Per_Day):"-";
            holder.lbl_Daily_Price.setText(DailyPrice);
        }

        //Assign Weekly-Price
        if (!cfrc.Available_For_Weekly_Rent) {
            holder.lbl_Weekly_Price.setText("-");
        }
        else
        {
            String WeeklyPrice=(cfrc.Rent_Per_Week != 0)?String.format(Locale.ENGLISH, "%,d", (int) cfrc.Rent_Per_Week):"-";
            holder.lbl_Weekly_Price.setText(WeeklyPrice);
        }

        //Assign Monthly-Price
        if (!cfrc.Available_For_Monthly_Rent) {
            holder.lbl_Monthly_Price.setText("-");
        }
        else
        {
            String MonthlyPrice=(cfrc.Rent_Per_Month != 0)?String.format(Locale.ENGLISH, "%,d", (int) cfrc.Rent_Per_Month):"-";
            holder.lbl_Monthly_Price.setText(MonthlyPrice);
        }


        //Assign Tag
        holder.tv_Tag.setVisibility(View.GONE);
        // Tag and frame are cleared first so a reused row drops the previous item's styling. A Tag
        // that matches none of the three cases leaves both cleared.
        holder.ly_Main_Container.setForeground(null);

        // Tag must be non-null, since a switch on a null String throws NullPointerException.
        // Matching is case-sensitive, so "new" gets no tag.
        switch (cfrc.Tag) {
            case "New":
                holder.tv_Tag.setText(ctx.getString(R.string.Tag_New));
                holder.tv_Tag.setTextColor(ctx.getColor(R.color.DrStore_White));
                holder.tv_Tag.setBackgroundColor(ctx.getColor(R.color.QS_Success));
                holder.tv_Tag.setVisibility(View.VISIBLE);
                // The frame is set as the container's foreground, so it is drawn over the row
                // content.
                holder.ly_Main_Container.setForeground(AppCompatResources.getDrawable(ctx,R.drawable.frame_car_new));
                break;
            case "Inspected":
                holder.tv_Tag.setText(ctx.getString(R.string.Tag_Inspected));
                holder.tv_Tag.setTextColor(ctx.getColor(R.color.CC_Black));
                holder.tv_Tag.setBackgroundColor(ctx.getColor(R.color.QS_Logo_Orange));
                holder.tv_Tag.setVisibility(View.VISIBLE);
                holder.ly_Main_Container.setForeground(AppCompatResources.getDrawable(ctx,R.drawable.frame_car_inspected));
                break;
            case "Sold":
                holder.tv_Tag.setText(ctx.getString(R.string.Tag_Sold));
                holder.tv_Tag.setTextColor(ctx.getColor(R.color.DrStore_White));
                holder.tv_Tag.setBackgroundColor(ctx.getColor(R.color.QS_Danger));
                holder.tv_Tag.setVisibility(View.VISIBLE);
                holder.ly_Main_Container.setForeground(AppCompatResources.getDrawable(ctx,R.drawable.frame_car_sold));
                break;
        }

        //For-Pin-To-Top
        if (cfrc.Pin_To_Top) {
            // As with the leasing badge, both branches are needed so a recycled row does not keep
            // the previous item's pin.
            holder.tv_Pin_To_Top.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.tv_Pin_To_Top.setVisibility(View.GONE);
        }

        //Event Click
        holder.ly_Main_Container.setOnClickListener(view -> Go_OnePostDetails(cfrc));


    }




    //**************************************************************One Post Details****************************************************

    //Go To One Post Details
    private void Go_OnePostDetails(CaravanForRentClass cfrc) {
        // Reached from the row's click listener. onBindViewHolder sets that listener again on
        // every bind with the current item, so a recycled row opens the item it now shows.
        String Post_ID = String.valueOf(cfrc.Post_ID);
        String Source_Kind = cfrc.Source_Kind;

        Intent GoPostDetails = new Intent(ctx, CaravanForRentActivity.class);
        // Post_ID is sent as a String extra, not a number, so the receiving screen has to read it
        // as a String.
        GoPostDetails.putExtra("Post_ID", Post_ID);
        GoPostDetails.putExtra("Source_Kind", Source_Kind);
        ctx.startActivity(GoPostDetails);
    }



    //*********************************************************View-Holder**************************************************************
    static class CarPostViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout ly_Main_Container;
        ShapeableImageView
                img_Rectangle;

        TextView
                tv_Tag,
                tv_Car_Name,
                tv_Pin_To_Top,
                tv_For_Rent,
                tv_For_Leasing,
                lbl_Daily_Price,
                lbl_Weekly_Price,
                lbl_Monthly_Price;

        /**
         * The lookups run once per inflated row, so later binds reuse these references instead of
         * searching the view tree again.
         */
        CarPostViewHolder(View itemView) {
            super(itemView);

            ly_Main_Container = itemView.findViewById(R.id.ly_Main_Container);
            img_Rectangle = itemView.findViewById(R.id.img_Rectangle);
            tv_Tag = itemView.findViewById(R.id.tv_Tag);
            tv_Car_Name = itemView.findViewById(R.id.tv_Car_Name);
            tv_Pin_To_Top = itemView.findViewById(R.id.tv_Pin_To_Top);
            tv_For_Rent = itemView.findViewById(R.id.tv_For_Rent);
            tv_For_Leasing = itemView.findViewById(R.id.tv_For_Leasing);
            lbl_Daily_Price = itemView.findViewById(R.id.lbl_Daily_Price);
            lbl_Weekly_Price = itemView.findViewById(R.id.lbl_Weekly_Price);
            lbl_Monthly_Price = itemView.findViewById(R.id.lbl_Monthly_Price);
        }
    }
}
