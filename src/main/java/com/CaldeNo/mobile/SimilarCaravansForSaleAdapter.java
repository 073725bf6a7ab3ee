/*
 * Shows caravans for sale as RecyclerView rows and opens the sale detail screen for the one
 * tapped. onCreateViewHolder inflates row_caravan_for_sale_similar and CarPostViewHolder caches
 * its views. onBindViewHolder fills in the category name by language, the asking price via
 * Common.PriceToString, the year and the dimensions, then styles an optional tag and pin badge. A
 * row tap passes Post_ID and Source_Kind through Go_OnePostDetails to CaravanForSaleActivity.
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
import com.CaldeNo.common.Common;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;
import java.util.Locale;

public class SimilarCaravansForSaleAdapter extends RecyclerView.Adapter<SimilarCaravansForSaleAdapter.CarPostViewHolder> {
    private final Context ctx;
    /**
     * The caller's list is stored by reference, so the caller must notify the adapter after
     * changing it.
     */
    private final List<CaravanForSaleClass> arrayOfCaravansForSale;
    /**
     * Matched case-insensitively against "en", so "EN" also selects the PL name. It must be
     * non-null.
     */
    private final String Current_Language;

    //Constructor-1
    public SimilarCaravansForSaleAdapter(Context ctx, List<CaravanForSaleClass> arrayOfCaravansForSale, String Current_Language) {
        this.ctx = ctx;
        this.arrayOfCaravansForSale = arrayOfCaravansForSale;
        this.Current_Language = Current_Language;
    }

    //**************************************************Get Item Count (From List)********************************************************
    @Override
    public int getItemCount() {
        // The row count is the list size, so an empty list gives no rows.
        return arrayOfCaravansForSale.size();
    }

    //**************************************************Create ViewHolder*****************************************************************
    @NonNull
    @Override
    public CarPostViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while the parent
        // still supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_caravan_for_sale_similar, parent, false);
        return new CarPostViewHolder(view);
    }


    //**************************************************Bind Data To ViewHolder***********************************************************
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull CarPostViewHolder holder, int position) {

        //Get Item
        CaravanForSaleClass cfsc = arrayOfCaravansForSale.get(position);

        //Set Rectangle Image
        AWSHelper.assignCarImage(ctx,holder.img_Rectangle, "PostsPhotos", cfsc.Rectangle_Image_FileName);

            //Assign Car-Name
        if (Current_Language.equalsIgnoreCase("en")) {
            // The title here is the category name. The manufacture year goes in its own view,
            // tv_Year, below.
            holder.tv_Car_Name.setText(cfsc.Category_Name_PL);
        } else {
            holder.tv_Car_Name.setText(cfsc.Category_Name_SL);
        }

        //Assign Price
        holder.tv_Asking_Price.setText(Common.PriceToString(ctx,cfsc.Asking_Price,true));

        //Assign Year
        holder.tv_Year.setText(cfsc.Manufacture_Year);

        //Assign Dimensions
        String Dimensions=String.format(Locale.ENGLISH,"%.1f x %.1f m", cfsc.Caravan_Length, cfsc.Caravan_Width);
        // Length and width are rounded to one decimal with a dot separator whatever the device
        // locale, so 7.0 and 2.5 give "7.0 x 2.5 m".
        holder.tv_Dimensions.setText(Dimensions);

            //Assign Tag
        holder.tv_Tag.setVisibility(View.GONE);
        // Clearing first matters because holders are reused. An unmatched Tag then leaves no tag
        // and no frame from an earlier row.
        holder.ly_Main_Container.setForeground(null);

        // Tag must be non-null, because switching on a null String throws NullPointerException.
        // Only the exact strings "New", "Inspected" and "Sold" add styling.
        switch (cfsc.Tag) {
            case "New":
                holder.tv_Tag.setText(ctx.getString(R.string.Tag_New));
                holder.tv_Tag.setTextColor(ctx.getColor(R.color.DrStore_White));
                holder.tv_Tag.setBackgroundColor(ctx.getColor(R.color.QS_Success));
                holder.tv_Tag.setVisibility(View.VISIBLE);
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
        if (cfsc.Pin_To_Top) {
            // Both branches set visibility so a recycled row never keeps a pin badge that belongs
            // to another item.
            holder.tv_Pin_To_Top.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.tv_Pin_To_Top.setVisibility(View.GONE);
        }
        
        //Event Click
        holder.ly_Main_Container.setOnClickListener(view -> Go_OnePostDetails(cfsc.Post_ID, cfsc.Source_Kind));
    }




    //**************************************************************One Post Details****************************************************

    //Go To One Post Details
    private void Go_OnePostDetails(long Post_ID,String Source_Kind) {
        // Receives the id and kind instead of the item, and sends both as String extras.
        // String.valueOf turns a null Source_Kind into the text "null", not a missing extra.
        Intent GoPostDetails = new Intent(ctx, CaravanForSaleActivity.class);
        GoPostDetails.putExtra("Post_ID", String.valueOf(Post_ID));
        GoPostDetails.putExtra("Source_Kind", String.valueOf(Source_Kind));
        ctx.startActivity(GoPostDetails);
    }



    //*********************************************************View-Holder**************************************************************
    static class CarPostViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout ly_Main_Container;
        ShapeableImageView
            img_Rectangle;

        TextView tv_Car_Name,
                tv_Asking_Price,
                tv_Year,
                tv_Dimensions,
                tv_Tag,
                tv_Pin_To_Top;
            

        /**
         * The views are found once when the row is inflated, and every later bind of this holder
         * reuses them.
         */
        CarPostViewHolder(View itemView) {
            super(itemView);
            
            ly_Main_Container=itemView.findViewById(R.id.ly_Main_Container);

            img_Rectangle=itemView.findViewById(R.id.img_Rectangle);
            tv_Car_Name=itemView.findViewById(R.id.tv_Car_Name);

            tv_Asking_Price=itemView.findViewById(R.id.tv_Asking_Price);
            tv_Year=itemView.findViewById(R.id.tv_Year);
            tv_Dimensions=itemView.findViewById(R.id.tv_Dimensions);
            tv_Tag=itemView.findViewById(R.id.tv_Tag);
            tv_Pin_To_Top=itemView.findViewById(R.id.tv_Pin_To_Top);
        }
    }
}
