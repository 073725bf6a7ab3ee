/*
 * Binds a list of partner records to RecyclerView rows, choosing one of two row layouts for the
 * whole list from the partner kind given at construction. For each row it loads a
 * language-specific banner and shows the pin marker, visit count and average rating. For kinds
 * other than car care shops and garage workshops it also labels an active-posts button from the
 * row's own partner kind. The two row buttons start activities: one opens the partner's posts
 * list, picked by kind, and the other opens the partner details screen; both pass the partner ID.
 */
package com.CaldeNo.mobile;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.CaldeNo.common.AWSHelper;
import com.CaldeNo.common.PostHelper;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;
import java.util.Locale;

public class PartnersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to load images, read string resources and start the activities launched from row
     * buttons.
     */
    private final Context ctx;
    /**
     * Compared with "en" to choose between the _PL and _SL banner file names and partner names;
     * any other value takes the _SL variant.
     */
    private final String Current_Language;
    /**
     * Adapter-wide kind that decides which row layout is inflated and whether the active-posts
     * button is set up; it is matched ignoring case, while each row's own pc.Partner_Kind is
     * matched exactly.
     */
    private final String Partner_Kind;
    /**
     * Kept by reference as passed in; getItemCount and binding read this same list object.
     */
    private final List<PartnerClass> arrayOfPartners;
    /**
     * Holds one row's views, so findViewById runs once per inflated row rather than on every bind.
     */
    static class PartnerViewHolder extends RecyclerView.ViewHolder{

        RelativeLayout ly_Main_Container;

        ShapeableImageView img_Rectangle;
        TextView tv_Pin_To_Top;

        TextView lbl_Rating;
        TextView lbl_Views;
        Button btn_Active_Posts;
        Button btn_Details;

        PartnerViewHolder(View itemView){
            super(itemView);

            ly_Main_Container = itemView.findViewById(R.id.ly_Main_Container);

            img_Rectangle = itemView.findViewById(R.id.img_Rectangle);
            tv_Pin_To_Top = itemView.findViewById(R.id.tv_Pin_To_Top);

            lbl_Views = itemView.findViewById(R.id.lbl_Views);
            lbl_Rating = itemView.findViewById(R.id.lbl_Rating);
            // findViewById gives null when the inflated layout lacks this button, and
            // onBindViewHolder checks for that before using it.
            btn_Active_Posts = itemView.findViewById(R.id.btn_Active_Posts);
            btn_Details = itemView.findViewById(R.id.btn_Details);
        }
    }

    PartnersAdapter(Context ctx, List<PartnerClass> arrayOfPartners, String Current_Language, String Partner_Kind){
        this.ctx = ctx;
        this.Current_Language = Current_Language;
        this.arrayOfPartners = arrayOfPartners;
        this.Partner_Kind = Partner_Kind;
    }

    @Override
    public int getItemCount() {
        return arrayOfPartners.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each branch below sets both states of its view (visible or gone, gray or gold star),
        // because holders are recycled and would otherwise keep the previous row's values.
        PartnerClass pc = arrayOfPartners.get(position);
        PartnerViewHolder pvh = (PartnerViewHolder)holder;

        //Loading Image
        if(Current_Language.equals("en")) {
            AWSHelper.assignCarImage(ctx, pvh.img_Rectangle, "PartnersBanners", pc.Banner_FileName_PL);
        } else {
            AWSHelper.assignCarImage(ctx, pvh.img_Rectangle, "PartnersBanners", pc.Banner_FileName_SL);
        }

        if(pc.Pin_To_Top){
            pvh.tv_Pin_To_Top.setVisibility(View.VISIBLE);
        } else{
            pvh.tv_Pin_To_Top.setVisibility(View.GONE);
        }

        //Display Visits Counts
        pvh.lbl_Views.setText(PostHelper.formatPostNumber(pc.Visits_Count));

        // A zero average counts as unrated and shows blank text with a gray star; any other value
        // is shown with one decimal, e.g. 3.76 becomes "3.8", and Locale.US makes the separator a
        // period.
        if(pc.Avg_Rating == 0){
            pvh.lbl_Rating.setText("");
            pvh.lbl_Rating.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_star_gray, 0,0,0);
        }else{
            pvh.lbl_Rating.setText(String.format(Locale.US, "%.1f", pc.Avg_Rating));
            pvh.lbl_Rating.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_star_gold, 0,0,0);
        }

        if(pvh.btn_Active_Posts != null) {

            // Service kinds get no active-posts label; this case-insensitive test matches the one
            // that picks the layout in onCreateViewHolder.
            if(!Partner_Kind.equalsIgnoreCase("Car Care Shop") && !Partner_Kind.equalsIgnoreCase("Garage Workshop")) {

                String sActivePosts = PostHelper.formatPostNumber(pc.Active_Posts);
                String sTextToDisplay = "";

                // A kind not listed here leaves the text empty but still sets the click listener;
                // goToPostsPage then finds no matching screen and starts nothing.
                switch (pc.Partner_Kind) {
                    case "Car Showroom":
                    case "Rent a Car":
                        // The resource string is used as a format pattern, with the formatted
                        // count as its only argument.
                        sTextToDisplay = String.format(ctx.getString(R.string.btn_Active_Cars), sActivePosts);
                        break;
                    case "Bike Showroom":
                        sTextToDisplay = String.format(ctx.getString(R.string.btn_Active_Bikes), sActivePosts);
                        break;
                    case "Caravan Showroom - Sell":
                    case "Caravan Showroom - Rent":
                        sTextToDisplay = String.format(ctx.getString(R.string.btn_Active_Caravans), sActivePosts);
                        break;
                }

                pvh.btn_Active_Posts.setText(sTextToDisplay);
                pvh.btn_Active_Posts.setOnClickListener(o -> goToPostsPage(pc));
            }
        }

        //Go to partner details page
        pvh.btn_Details.setOnClickListener(o -> Go_PartnerDetails(pc.Partner_ID));

        //Hide overlay
        pvh.ly_Main_Container.setForeground(null);
    }

    /**
     * viewType is ignored: the layout depends only on the adapter-wide Partner_Kind, so all rows
     * in one list share one layout.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(Partner_Kind.equalsIgnoreCase("Car Care Shop") || Partner_Kind.equalsIgnoreCase("Garage Workshop")) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_partner_service, parent, false);
            return new PartnerViewHolder(v);
        } else{
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_partner_showroom, parent, false);
            return new PartnerViewHolder(v);
        }
    }

    public void goToPostsPage(PartnerClass pc){
        String Grid_Title = pc.Partner_Name_PL;
        // Any language other than "en" uses the _SL name as the target screen's title.
        if(!Current_Language.equals("en")){
            Grid_Title = pc.Partner_Name_SL;
        }

        Intent intent = null;
        // Maps the row's exact kind string to a list screen; an unknown kind leaves intent null,
        // so the click does nothing.
        switch(pc.Partner_Kind){
            case "Car Showroom":
                intent = new Intent(ctx, CarsForSaleListActivity.class);
                break;
            case "Rent a Car":
                intent = new Intent(ctx, CarsForRentListActivity.class);
                break;
            case "Bike Showroom":
                intent = new Intent(ctx, BikesForSaleListActivity.class);
                break;
            case "Caravan Showroom - Sell":
                intent = new Intent(ctx, CaravansForSaleListActivity.class);
                break;
            case "Caravan Showroom - Rent":
                intent = new Intent(ctx, CaravansForRentListActivity.class);
                break;
        }

        if(intent != null) {
            intent.putExtra("Grid_Title", Grid_Title);
            intent.putExtra("Source_Kind", "Partner");
            // The list screen receives a fixed Make_ID of 0 and Source_Kind "Partner", together
            // with the partner ID.
            intent.putExtra("Make_ID", 0);
            intent.putExtra("Partner_ID", pc.Partner_ID);
            ctx.startActivity(intent);
        }
    }

    //Go to partner details
    private void Go_PartnerDetails(long Partner_ID) {
        // Only the partner ID is passed; the details screen gets nothing else from this row.
        Intent intent = new Intent(ctx, PartnerDetailsActivity.class);
        intent.putExtra("Partner_ID", Partner_ID);
        ctx.startActivity(intent);
    }
}
