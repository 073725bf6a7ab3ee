/*
 * Feeds a RecyclerView from one mixed list: MakeClass entries become make rows, and every other
 * entry is cast to BannerClass and shown as a small banner. getItemViewType picks the row kind
 * with instanceof, onCreateViewHolder inflates the matching holder, and onBindViewHolder fills it
 * and sets the click action. displayType "Bikes" (in any letter case) selects the bike count
 * label, logo folder, placeholder image and list screen; any other value uses the car versions.
 * Tapping a make opens the for-sale list for that make, and tapping a banner passes its URL and id
 * to SilentTasksHelper.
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
import com.CaldeNo.common.DebugHelper;
import com.CaldeNo.common.SilentTasksHelper;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;

public class MakesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context ctx;
    /**
     * Held by reference, not copied, so later changes by the caller appear once the adapter is
     * notified.
     */
    private final List<Object> combinedDataSource;
    private final String displayType;

    private static final int TYPE_MAKE = 0;
    private static final int TYPE_BANNER = 1;

    public MakesAdapter(Context ctx, List<Object> dataSource, String displayType) {
        this.ctx = ctx;
        this.combinedDataSource = dataSource;
        this.displayType = displayType;
    }

    @Override
    public int getItemViewType(int position) {
        // Anything that is not a MakeClass counts as a banner, so the list may hold only MakeClass
        // and BannerClass; any other type would fail the cast in onBindViewHolder.
        return combinedDataSource.get(position) instanceof MakeClass ? TYPE_MAKE : TYPE_BANNER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_MAKE) {
            View view = inflater.inflate(R.layout.row_make, parent, false);
            return new MakeViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_small_banner, parent, false);
            return new BannerViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Branches on the holder's class, which always matches the type getItemViewType returned
        // for this position.
        if (holder instanceof MakeViewHolder) {
            MakeClass make = (MakeClass) combinedDataSource.get(position);
            MakeViewHolder makeHolder = (MakeViewHolder) holder;

            makeHolder.tv_Make_Name.setText(make.getMakeName());

            if (displayType.equalsIgnoreCase("Bikes")) {
                // For example, a count of 12 gives "12 " followed by the R.string.Bike text.
                String makeCountText = make.getMakeCount() + " " + ctx.getString(R.string.Bike);
                makeHolder.tv_Make_Count.setText(makeCountText);
                // Id 0 is the "all makes" entry and gets a bundled drawable. Real makes load their
                // logo file from the BikesMakesLogos folder.
                if (make.getMakeID() == 0) {
                    makeHolder.img_MakeLogo.setImageResource(R.drawable.all_bikes_for_make_list);
                } else {
                    AWSHelper.assignMakeLogo(ctx, makeHolder.img_MakeLogo, "BikesMakesLogos", make.getImageFileName(), displayType);
                }
            } else {
                String makeCountText = make.getMakeCount() + " " + ctx.getString(R.string.Car);
                makeHolder.tv_Make_Count.setText(makeCountText);
                if (make.getMakeID() == 0) {
                    makeHolder.img_MakeLogo.setImageResource(R.drawable.all_cars_for_make_list);
                } else {
                    AWSHelper.assignMakeLogo(ctx, makeHolder.img_MakeLogo, "MakesLogos", make.getImageFileName(), displayType);
                }
            }

            // Click listener for make
            makeHolder.ly_Main_Container.setOnClickListener(view -> Go_PostList(make.getMakeID(), make.getMakeName()));
        } else if (holder instanceof BannerViewHolder) {
            BannerClass banner = (BannerClass) combinedDataSource.get(position);
            BannerViewHolder bannerHolder = (BannerViewHolder) holder;

            // Loads the banner's image file from the AdBanners folder.
            AWSHelper.assignS3Image(ctx, bannerHolder.img_SmallBanner, "AdBanners", banner.getImage_FileName(), false);

            bannerHolder.img_SmallBanner.setOnClickListener(view -> {
                // The banner id is converted to a String before it is passed on.
                SilentTasksHelper.OpenBannerURL(ctx, banner.getTarget_URL(), String.valueOf(banner.getBanner_ID()));
            });
        }
    }

    @Override
    public int getItemCount() {
        return combinedDataSource.size();
    }

    /**
     * Starts the bike or car list with Source_Kind "All" and the given make. The title is the
     * All_Bikes or All_Cars string for id 0, and the make name otherwise.
     */
    private void Go_PostList(long Make_ID, String Make_Name) {
        DebugHelper.dprint("Make Adapter", "Make ID: " + String.valueOf(Make_ID));
        if (displayType.equalsIgnoreCase("Bikes")) {
            Intent go_Next_Screen = new Intent(ctx, BikesForSaleListActivity.class);
            go_Next_Screen.putExtra("Source_Kind", "All");
            go_Next_Screen.putExtra("Make_ID", Make_ID);
            // Partner_ID is put as an int and Make_ID as a long, so the receiving screen has to
            // read each with the matching getter.
            go_Next_Screen.putExtra("Partner_ID", 0);
            if (Make_ID == 0)
                go_Next_Screen.putExtra("Grid_Title", ctx.getResources().getString(R.string.All_Bikes));
            else
                go_Next_Screen.putExtra("Grid_Title", Make_Name);
            ctx.startActivity(go_Next_Screen);
        } else {
            Intent go_Next_Screen = new Intent(ctx, CarsForSaleListActivity.class);
            go_Next_Screen.putExtra("Source_Kind", "All");
            go_Next_Screen.putExtra("Make_ID", Make_ID);
            go_Next_Screen.putExtra("Partner_ID", 0);
            if (Make_ID == 0)
                go_Next_Screen.putExtra("Grid_Title", ctx.getResources().getString(R.string.All_Cars));
            else
                go_Next_Screen.putExtra("Grid_Title", Make_Name);
            ctx.startActivity(go_Next_Screen);
        }
    }

    /**
     * Looks up the row's views once when it is inflated, so binding a recycled row needs no
     * further lookups.
     */
    static class MakeViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout ly_Main_Container;
        ShapeableImageView img_MakeLogo;
        TextView tv_Make_Name, tv_Make_Count;

        MakeViewHolder(View itemView) {
            super(itemView);
            ly_Main_Container = itemView.findViewById(R.id.ly_Main_Container);
            img_MakeLogo = itemView.findViewById(R.id.img_MakeLogo);
            tv_Make_Name = itemView.findViewById(R.id.tv_Make_Name);
            tv_Make_Count = itemView.findViewById(R.id.tv_Make_Count);
        }
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {
        ShapeableImageView img_SmallBanner;

        BannerViewHolder(View itemView) {
            super(itemView);
            img_SmallBanner = itemView.findViewById(R.id.img_SmallBanner);
        }
    }
}
