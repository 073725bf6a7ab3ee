/*
 * Fills a RecyclerView with compact rows for a list of bikes for sale. Each row shows an image, a
 * name chosen by language, the price, the year, the mileage, an optional status tag with a
 * matching frame, and a pin marker. Tapping a row opens BikeForSaleActivity for that post. The
 * view holder looks up a row's views once when the row is created, so binding only assigns values.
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

public class SimilarBikesForSaleAdapter extends RecyclerView.Adapter<SimilarBikesForSaleAdapter.CarPostViewHolder>
{

    //------------------------------------------------------
    //	Variables
    //------------------------------------------------------
    private final Context ctx;
    /**
     * Only "en" (in any letter case) selects the primary-language name; every other value selects
     * the secondary one.
     */
    private final String Current_Language;

    /**
     * Holds the caller's list as it is given, so the item count and bound rows follow that list's
     * current contents.
     */
    private final List<BikeForSaleClass> arrayOfBikesForSale;


    //------------------------------------------------------
    //	Constructor
    //------------------------------------------------------
    public SimilarBikesForSaleAdapter(Context context, List<BikeForSaleClass> BikesForSaleList, String Provided_Language) {
        this.ctx = context;
        this.arrayOfBikesForSale = BikesForSaleList;
        this.Current_Language = Provided_Language;
    }

    @Override
    public int getItemCount()
    {
        return arrayOfBikesForSale.size();
    }




    //------------------------------------------------------
    //	View Holder
    //------------------------------------------------------
    @NonNull
    @Override
    public CarPostViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_bike_for_sale_similar, parent, false);
        return new CarPostViewHolder(view);
    }


    /**
     * Recycled holders keep whatever an earlier bind left on them. For that reason every visual
     * property that varies between bikes is reset or set here on each call.
     */
    @SuppressLint({"NewApi", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull final CarPostViewHolder holder, int position)
    {
        //  1. Fetching current Bike details
        final BikeForSaleClass _CurrentBikeDetails = arrayOfBikesForSale.get(position);


        //  3. Fill the image
        AWSHelper.assignCarImage(ctx, holder.img_Rectangle, "PostsPhotos", _CurrentBikeDetails.Rectangle_Image_FileName);


        //  5. Post name
        if(Current_Language.equalsIgnoreCase("en"))
            holder.tv_Car_Name.setText(_CurrentBikeDetails.Bike_Name_PL);
        else
            holder.tv_Car_Name.setText(_CurrentBikeDetails.Bike_Name_SL);

        //  6. Asking Price
        holder.tv_Asking_Price.setText( Common.PriceToString(ctx,_CurrentBikeDetails.Asking_Price,true) );

        //  7. Year
        holder.tv_Year.setText( _CurrentBikeDetails.Manufacture_Year );

        //  8. Mileage
        holder.tv_Mileage.setText( Common.MilageToString(ctx,_CurrentBikeDetails.Mileage,true) );

        //  9. Status tag
        holder.tv_Tag.setVisibility(View.GONE);
        // Clears the tag and frame before the switch, so a recycled row that last showed "Sold"
        // does not keep that label on a bike with no matching tag.
        holder.ly_Main_Container.setForeground(null);

        // The match on "New", "Sold" and "Inspected" is exact and case-sensitive. Any other value
        // leaves the row untagged. A null Tag throws a NullPointerException because a switch on a
        // String cannot take null.
        switch ( _CurrentBikeDetails.Tag )
        {
            case "New":
                holder.tv_Tag.setText(ctx.getString(R.string.Tag_New));
                holder.tv_Tag.setTextColor(ctx.getColor(R.color.DrStore_White));
                holder.tv_Tag.setBackgroundColor(ctx.getColor(R.color.QS_Success));
                holder.tv_Tag.setVisibility(View.VISIBLE);

                holder.ly_Main_Container.setForeground(AppCompatResources.getDrawable(ctx, R.drawable.frame_car_new));
                break;

            case "Sold":
                holder.tv_Tag.setText(ctx.getString(R.string.Tag_Sold));
                holder.tv_Tag.setTextColor(ctx.getColor(R.color.DrStore_White));
                holder.tv_Tag.setBackgroundColor(ctx.getColor(R.color.QS_Danger));
                holder.tv_Tag.setVisibility(View.VISIBLE);

                holder.ly_Main_Container.setForeground(AppCompatResources.getDrawable(ctx, R.drawable.frame_car_sold));
                break;

            case "Inspected":
                holder.tv_Tag.setText(ctx.getString(R.string.Tag_Inspected));
                holder.tv_Tag.setTextColor(ctx.getColor(R.color.CC_Black));
                // "Inspected" uses black text on the orange background, while the other two tags
                // use white text.
                holder.tv_Tag.setBackgroundColor(ctx.getColor(R.color.QS_Logo_Orange));
                holder.tv_Tag.setVisibility(View.VISIBLE);

                holder.ly_Main_Container.setForeground(AppCompatResources.getDrawable(ctx, R.drawable.frame_car_inspected));
                break;
        }


        //  10. "Pined to top" tag
        if (_CurrentBikeDetails.Pin_To_Top )
        {
            holder.tv_Pin_To_Top.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.tv_Pin_To_Top.setVisibility(View.GONE);
        }


        //------------------------------------------------------------------------------------
        // ┌──────────────────────────────────────────────────────────────────────────────────┐
        // │ Listeners                                                                        │
        // └──────────────────────────────────────────────────────────────────────────────────┘
        //------------------------------------------------------------------------------------
        //  1. Click
        holder.ly_Main_Container.setOnClickListener(view -> {
            // The lambda captures this row's own item, so a tap always opens the bike that was
            // bound, even after the holder scrolls away and is reused.
            Go_OnePostDetails(_CurrentBikeDetails.Post_ID,_CurrentBikeDetails.Source_Kind);
        });

    }

    private void Go_OnePostDetails(long currentPostID, String Current_Source_Kind)
    {
        //  1. Go To Bike Post Details page
        Intent bikeDetailsActivity = new Intent(ctx, BikeForSaleActivity.class);
        // The numeric post id is sent as a String extra together with the source kind.
        bikeDetailsActivity.putExtra("Post_ID", String.valueOf(currentPostID));
        bikeDetailsActivity.putExtra("Source_Kind",Current_Source_Kind);
        ctx.startActivity(bikeDetailsActivity);
    }



    //------------------------------------------------------
    //	Regular Car Post View Holder
    //------------------------------------------------------
    static class CarPostViewHolder extends RecyclerView.ViewHolder
    {
        RelativeLayout         ly_Main_Container;
        ShapeableImageView     img_Rectangle;
        TextView               tv_Car_Name;
        TextView               tv_Asking_Price;
        TextView               tv_Year;
        TextView               tv_Mileage;
        TextView               tv_Tag;
        TextView               tv_Pin_To_Top;

        /**
         * Looks up each child view once per created row. Every id must exist in
         * row_bike_for_sale_similar, or the field stays null and binding fails.
         */
        CarPostViewHolder(View containerView) {
            super(containerView);
            ly_Main_Container                   = containerView.findViewById(R.id.ly_Main_Container);
            img_Rectangle                       = containerView.findViewById(R.id.img_Rectangle);
            tv_Car_Name                         = containerView.findViewById(R.id.tv_Car_Name);
            tv_Asking_Price                     = containerView.findViewById(R.id.tv_Asking_Price);
            tv_Year                             = containerView.findViewById(R.id.tv_Year);
            tv_Mileage                          = containerView.findViewById(R.id.tv_Mileage);
            tv_Tag                              = containerView.findViewById(R.id.tv_Tag);
            tv_Pin_To_Top                       = containerView.findViewById(R.id.tv_Pin_To_Top);
        }
    }
}
