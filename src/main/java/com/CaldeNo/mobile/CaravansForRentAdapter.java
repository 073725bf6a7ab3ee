/*
 * Shows a mixed list of caravan rental posts and small banners in a RecyclerView. getItemViewType
 * treats each CaravanForRentClass item as a post card and every other item as a banner.
 * onCreateViewHolder then inflates a layout for that type, choosing the post row by column count,
 * and onBindViewHolder fills it in. Post cards show a localized name, availability flags,
 * formatted prices and an optional tag frame, and a tap starts CaravanForRentActivity. The list is
 * kept by reference, so the caller's later changes to it are what the adapter reads.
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

public class CaravansForRentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Returned by getItemViewType and compared in onCreateViewHolder to choose which holder to
     * build.
     */
    private static final int TYPE_CAR_POST = 0;
    private static final int TYPE_SMALL_BANNER = 1;

    private final Context ctx;

    /**
     * Only the exact value "en" selects the PL name field, and any other code selects the SL
     * field. It must not be null, because equals is called on it in every post bind.
     */
    private final String Current_Language;
    /**
     * A value of 1 or 2 selects the narrow row layout, and any other value selects the similar
     * layout.
     */
    private final int Columns_Count;
    /**
     * Posts and banners share one index space, so a banner takes up a position just like a post
     * does.
     */
    private final List<Object> combinedDataSource;

    CaravansForRentAdapter(Context context,
                           List<Object> combinedDataSource,
                           String Current_Language,
                           int Columns_Count)
    {
        this.ctx = context;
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
        // Any item that is not a CaravanForRentClass counts as a banner. The banner branch of
        // onBindViewHolder then casts it to BannerClass, so such items must be banners.
        Object item = combinedDataSource.get(position);
        if (item instanceof CaravanForRentClass) {
            return TYPE_CAR_POST; // Car
        } else {
            return TYPE_SMALL_BANNER; // Banners
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Branches on the holder's class, which matches the item because onCreateViewHolder builds
        // one holder class per view type.
        if (holder instanceof CarPostViewHolder) {
            CaravanForRentClass cfrc = (CaravanForRentClass) combinedDataSource.get(position);
            CarPostViewHolder carHolder = (CarPostViewHolder) holder;

            String Rectangle_Image_FileName = cfrc.Rectangle_Image_FileName;

            // Loads the card image by its file name from the "PostsPhotos" folder through
            // AWSHelper.
            AWSHelper.assignCarImage(ctx, carHolder.img_Rectangle,
                    "PostsPhotos", Rectangle_Image_FileName);

            String Car_Name_With_Year;
            if (Current_Language.equals("en")) {
                Car_Name_With_Year = cfrc.Caravan_Name_With_Year_PL;
            } else {
                Car_Name_With_Year = cfrc.Caravan_Name_With_Year_SL;
            }

            carHolder.tv_Car_Name.setText(Car_Name_With_Year);

            boolean Available_For_Lease = cfrc.Available_For_Lease;
            // Visibility is set in both branches because holders are recycled, and a row would
            // otherwise keep the previous item's state.
            if (Available_For_Lease) {
                carHolder.tv_For_Leasing.setVisibility(View.VISIBLE);
            } else {
                carHolder.tv_For_Leasing.setVisibility(View.GONE);
            }

            boolean Available_For_Daily_Rent = cfrc.Available_For_Daily_Rent;
            if (!Available_For_Daily_Rent) {
                carHolder.lbl_Daily_Price.setText("-");
            } else {
                double Rent_Per_Day = cfrc.Rent_Per_Day;
                // A post that is unavailable or priced at zero shows "-". Otherwise the cast drops
                // the fraction and "%,d" with Locale.ENGLISH adds comma grouping, so 12500.75
                // becomes "12,500".
                carHolder.lbl_Daily_Price.setText(Rent_Per_Day == 0 ? "-" : String.format(Locale.ENGLISH, "%,d", (int) Rent_Per_Day));
            }

            boolean Available_For_Weekly_Rent = cfrc.Available_For_Weekly_Rent;
            if (!Available_For_Weekly_Rent) {
                carHolder.lbl_Weekly_Price.setText("-");
            } else {
                double Rent_Per_Week = cfrc.Rent_Per_Week;
                // Follows the same rule as the daily price: unavailable or zero shows "-", and
                // otherwise the truncated price is shown with comma grouping.
                carHolder.lbl_Weekly_Price.setText(Rent_Per_Week == 0 ? "-" : String.format(Locale.ENGLISH, "%,d", (int) Rent_Per_Week));
            }

            boolean Available_For_Monthly_Rent = cfrc.Available_For_Monthly_Rent;
            if (!Available_For_Monthly_Rent) {
                carHolder.lbl_Monthly_Price.setText("-");
            } else {
                double Rent_Per_Month = cfrc.Rent_Per_Month;
                // Follows the same rule as the daily and weekly prices.
                carHolder.lbl_Monthly_Price.setText(Rent_Per_Month == 0 ? "-" : String.format(Locale.ENGLISH, "%,d", (int) Rent_Per_Month));
            }

            // Clears the tag and frame first, so a recycled row does not keep an old tag and a tag
            // other than the three handled below stays hidden.
            carHolder.tv_Tag.setVisibility(View.GONE);
            carHolder.ly_Main_Container.setForeground(null);

            String Tag = cfrc.Tag;

            // A switch on a String throws if the value is null, so every post needs a non-null
            // Tag.
            switch (Tag) {
                case "New":
                    carHolder.tv_Tag.setText(ctx.getString(R.string.Tag_New));
                    carHolder.tv_Tag.setTextColor(ctx.getColor(R.color.DrStore_White));
                    carHolder.tv_Tag.setBackgroundColor(ctx.getColor(R.color.QS_Success));
                    carHolder.tv_Tag.setVisibility(View.VISIBLE);
                    carHolder.ly_Main_Container.setForeground(AppCompatResources.getDrawable(ctx,
                            R.drawable.frame_car_new));
                    break;
                case "Inspected":
                    carHolder.tv_Tag.setText(ctx.getString(R.string.Tag_Inspected));
                    carHolder.tv_Tag.setTextColor(ctx.getColor(R.color.CC_Black));
                    carHolder.tv_Tag.setBackgroundColor(ctx.getColor(R.color.QS_Logo_Orange));
                    carHolder.tv_Tag.setVisibility(View.VISIBLE);
                    carHolder.ly_Main_Container.setForeground(AppCompatResources.getDrawable(ctx,
                            R.drawable.frame_car_inspected));
                    break;
                case "Sold":
                    carHolder.tv_Tag.setText(ctx.getString(R.string.Tag_Sold));
                    carHolder.tv_Tag.setTextColor(ctx.getColor(R.color.DrStore_White));
                    carHolder.tv_Tag.setBackgroundColor(ctx.getColor(R.color.QS_Danger));
                    carHolder.tv_Tag.setVisibility(View.VISIBLE);
                    carHolder.ly_Main_Container.setForeground(AppCompatResources.getDrawable(ctx,
                            R.drawable.frame_car_sold));
                    break;
            }

            boolean Pin_To_Top = cfrc.Pin_To_Top;
            if (Pin_To_Top) {
                carHolder.tv_Pin_To_Top.setVisibility(View.VISIBLE);
            } else {
                carHolder.tv_Pin_To_Top.setVisibility(View.GONE);
            }

            // The listener captures this bind's item, and it is replaced on each bind so a
            // recycled row opens the item it now shows.
            carHolder.ly_Main_Container.setOnClickListener(v -> Go_OnePostDetails(cfrc));
        } else if (holder instanceof SmallBannerViewHolder) {

            // The banner's numeric ID is passed to bind as a string, together with its image file
            // name and target URL.
            BannerClass bc = (BannerClass) combinedDataSource.get(position);

            SmallBannerViewHolder bannerHolder = (SmallBannerViewHolder) holder;
            bannerHolder.bind(ctx, bc.getImage_FileName(),
                    bc.getTarget_URL(),
                    String.valueOf(bc.getBanner_ID()));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_CAR_POST) {
            // Inflate the layout based on the number of columns
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            int layout;

            // Both one and two columns use the narrow row, so only three or more columns, or a
            // zero or negative count, get the similar layout.
            if (Columns_Count == 1) {
                layout = R.layout.row_caravan_for_rent_narrow;
            } else if (Columns_Count == 2) {
                layout = R.layout.row_caravan_for_rent_narrow;
            } else {
                layout = R.layout.row_caravan_for_rent_similar;
            }

            View view = inflater.inflate(layout, parent, false);
            return new CarPostViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_small_banner, parent, false);
            return new SmallBannerViewHolder(view);
        }
    }

    /**
     * Sends the post ID as a string extra under "Post_ID" and the source kind under "Source_Kind",
     * then starts the activity from the adapter's context.
     */
    private void Go_OnePostDetails(CaravanForRentClass car) {
        String Post_ID = String.valueOf(car.Post_ID);
        String Source_Kind = car.Source_Kind;
        Intent goPostDetails = new Intent(ctx, CaravanForRentActivity.class);
        goPostDetails.putExtra("Post_ID", Post_ID);
        goPostDetails.putExtra("Source_Kind", Source_Kind);
        ctx.startActivity(goPostDetails);
    }

    // ViewHolder class
    static class CarPostViewHolder extends RecyclerView.ViewHolder {
        /**
         * Both row layouts need every ID looked up below, since either layout can be inflated and
         * a missing view leaves its field null for the bind.
         */
        RelativeLayout ly_Main_Container;

        ShapeableImageView img_Rectangle;
        TextView tv_Tag;
        TextView tv_Car_Name;

        TextView tv_Pin_To_Top;
        TextView tv_For_Rent;
        TextView tv_For_Leasing;

        TextView lbl_Daily_Price;
        TextView lbl_Weekly_Price;
        TextView lbl_Monthly_Price;

        /**
         * Looks up the views once per inflated row, so later binds reuse these references instead
         * of searching the view tree again.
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
