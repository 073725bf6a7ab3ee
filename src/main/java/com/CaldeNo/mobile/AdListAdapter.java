/*
 * Fills an AdapterView with one editable row per post owned by the user, built from
 * row_user_post_for_edit. getView reuses recycled rows through a ViewHolder kept in the row's tag,
 * rewrites every text, visibility and foreground from the post at that position, and wires each
 * button to a private forwarder. Each forwarder hands the post to the RowActions receiver chosen
 * by the constructor. The adapter reads the list it was given and never changes it, so a redraw
 * shows whatever that list holds at the time.
 */
package com.CaldeNo.mobile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.CaldeNo.common.AWSHelper;
import com.CaldeNo.common.Common;
import com.CaldeNo.common.PostHelper;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * List adapter for the user's own posts. Each row is editable, and its action buttons pass the
 * tapped post on to the sell fragment, or to AdListActivity.
 */
public class AdListAdapter extends BaseAdapter {
    /**
     * The caller's list itself, not a copy; getCount, getItem and getView all read it, so
     * positions index into whatever the list holds when the view is redrawn.
     */
    private ArrayList<UserPostClass> arrayOfPosts;

    /**
     * Compared case-insensitively with "ar": a match shows the SL category and car names, and any
     * other value, for example "en", shows the PL ones. Must not be null, because equalsIgnoreCase
     * is called on it.
     */
    private final String Current_Language;
    private final Context ctx;
    /**
     * Built once from the constructor's context and reused for every new row.
     */
    private final LayoutInflater mInflater;
    /**
     * Receives every button and menu click: the sell tab, or the AdListActivity that built this
     * adapter, which has the same handlers.
     */
    private final RowActions rowActions;

    /**
     * Callbacks that every row action is forwarded to, each receiving the post of the tapped row.
     * SellFragment and AdListActivity are passed in as implementations, so both must provide all
     * eight methods.
     */
    interface RowActions {
        void handleRequest360(UserPostClass upc);
        void handleRequestFeatureTag(UserPostClass upc);
        void handleModifyPost(UserPostClass upc);
        void handleEditSpecs(UserPostClass upc);
        void handleManageGallery(UserPostClass upc);
        void handlePublishPost(UserPostClass upc);
        void handleSoldPost(UserPostClass upc);
        void handleMenuImageClick(View v, int pos, UserPostClass upc);
    }

    /**
     * Used from the sell tab: the fragment becomes the click receiver, while the context only
     * inflates rows, loads images and resolves strings and colors.
     */
    AdListAdapter(Context context, ArrayList<UserPostClass> results,String CURRENT_LANGUAGE, SellFragment sellFragment) {
        arrayOfPosts = results;
        mInflater = LayoutInflater.from(context);
        ctx = context;
        this.rowActions = sellFragment;
        Current_Language = CURRENT_LANGUAGE;
    }

    /**
     * For AdListActivity, whose own handlers receive the clicks.
     */
    AdListAdapter(AdListActivity context, ArrayList<UserPostClass> results,String CURRENT_LANGUAGE) {
        arrayOfPosts = results;
        mInflater = LayoutInflater.from(context);
        ctx = context;
        rowActions = context;
        Current_Language = CURRENT_LANGUAGE;
    }

    /**
     * Size of the shared post list; an empty list gives an empty view.
     */
    public int getCount() {
        return arrayOfPosts.size();
    }

    public Object getItem(int position) {
        return arrayOfPosts.get(position);
    }

    /**
     * The position doubles as the id, so ids are not stable when posts are inserted or removed.
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * Binds one row. A recycled convertView still shows the previous post's values, which is why
     * each view below is set on both branches of every condition rather than only when a value is
     * present.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // No recycled row is available, so a new one is inflated (attachToRoot false, because the
        // list attaches it) and its child views are looked up once.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.row_user_post_for_edit, parent, false);

            holder = new ViewHolder();

            holder.ly_Main_Container        = convertView.findViewById(R.id.ly_Main_Container);
            holder.img_Rectangle            = convertView.findViewById(R.id.img_Rectangle);
            holder.tv_Tag                   = convertView.findViewById(R.id.tv_Tag);
            holder.tv_Pin_To_Top            = convertView.findViewById(R.id.tv_Pin_To_Top);
            holder.tv_Post_Status           = convertView.findViewById(R.id.tv_Post_Status);
            holder.tv_Category              = convertView.findViewById(R.id.tv_Category);
            holder.tv_Car_Name              = convertView.findViewById(R.id.tv_Car_Name);
            holder.tv_Post_Status_Desc      = convertView.findViewById(R.id.tv_Post_Status_Desc);
            holder.tv_Visits_Count          = convertView.findViewById(R.id.tv_Visits_Count);
            holder.tv_Highest_Price         = convertView.findViewById(R.id.tv_Highest_Price);
            holder.tv_Offers_Count          = convertView.findViewById(R.id.tv_Offers_Count);
            holder.tv_Dates                 = convertView.findViewById(R.id.tv_Dates);

            holder.img_Post_Menu            = convertView.findViewById(R.id.img_Post_Menu);
            holder.btn_Request_360          = convertView.findViewById(R.id.btn_Request_360);
            holder.btn_Request_Feature_Tag  = convertView.findViewById(R.id.btn_Request_Feature_Tag);
            holder.btn_Modify               = convertView.findViewById(R.id.btn_Modify);
            holder.btn_Specs                = convertView.findViewById(R.id.btn_Specs);
            holder.btn_Gallery              = convertView.findViewById(R.id.btn_Gallery);
            holder.btn_Publish              = convertView.findViewById(R.id.btn_Publish);
            holder.btn_Sold                 = convertView.findViewById(R.id.btn_Sold);

            // Stored on the row so that a later recycle can skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder =  (ViewHolder) convertView.getTag();
        }

        // Captured here so the click lambdas below act on this post; listeners are replaced on
        // each bind, so a rebound row never fires for its old post.
        UserPostClass upc = arrayOfPosts.get(position);

        AWSHelper.assignCarImage(ctx, holder.img_Rectangle, "PostsPhotos", upc.Rectangle_Image_FileName);

        holder.tv_Post_Status.setText(PostHelper.mapPostStatus(ctx ,upc.Post_Status));
        String post_Status_Desc = upc.getPost_Status_Desc();
        holder.tv_Post_Status_Desc.setText(post_Status_Desc);

        // Locale.US keeps ASCII digits for the counts whatever the device locale, so 1234 visits
        // stays "1234" under an Arabic locale.
        holder.tv_Visits_Count.setText(String.format(Locale.US, "%d", upc.Visits_Count));
        holder.tv_Highest_Price.setText(Common.PriceToString(ctx, upc.Highest_Price, false));
        holder.tv_Offers_Count.setText(String.format(Locale.US, "%d", upc.Offers_Count));

        if (Current_Language.equalsIgnoreCase("ar")) {
            holder.tv_Category.setText(upc.Category_Name_SL);
            holder.tv_Car_Name.setText(upc.Car_Name_SL);
        } else {
            holder.tv_Category.setText(upc.Category_Name_PL);
            holder.tv_Car_Name.setText(upc.Car_Name_PL);
        }

        // Both dates go through the same formatter. The finished line reads "label: date - label:
        // date", with the labels taken from the creation_date and expiry_date string resources.
        String CreationDate_QAT = Common.getQatarFormatDate(upc.Created_DateTime);
        String ExpirationDate_QAT = Common.getQatarFormatDate(upc.Expiration_Date);
        String strBuiltDates = String.format(Locale.US, "%s: %s - %s: %s",
                ctx.getString(R.string.creation_date), CreationDate_QAT,
                ctx.getString(R.string.expiry_date), ExpirationDate_QAT);

        holder.tv_Dates.setText(strBuiltDates);

        // A blank or whitespace-only description hides its view so the row collapses.
        // getPost_Status_Desc must not return null, because trim is called on its result.
        if ("".equalsIgnoreCase(post_Status_Desc.trim()))
        {
            holder.tv_Post_Status_Desc.setVisibility(View.GONE);
        }
        else
        {
            holder.tv_Post_Status_Desc.setVisibility(View.VISIBLE);
        }

        // The match ignores case: only an approved post offers Sold, and any other status,
        // including an empty one, offers Publish instead.
        if ("Approved".equalsIgnoreCase(upc.Post_Status)) {
            holder.btn_Publish.setVisibility(View.GONE);
            holder.btn_Sold.setVisibility(View.VISIBLE);
        } else {
            holder.btn_Publish.setVisibility(View.VISIBLE);
            holder.btn_Sold.setVisibility(View.GONE);
        }

        // Tag and frame are reset first so a recycled row never keeps the badge of its previous
        // post; a Tag other than the three cases below leaves both hidden.
        holder.tv_Tag.setVisibility(View.GONE);
        holder.ly_Main_Container.setForeground(null);

        // The match is exact and case-sensitive, unlike the status check above, so "new" shows no
        // badge. Tag must be non-null, because switching on a null String throws.
        switch (upc.Tag) {
            case "New":
                holder.tv_Tag.setText(ctx.getString(R.string.Tag_New));
                holder.tv_Tag.setTextColor(ctx.getColor(R.color.DrStore_White));
                holder.tv_Tag.setBackgroundColor(ctx.getColor(R.color.QS_Success));
                holder.tv_Tag.setVisibility(View.VISIBLE);
                holder.ly_Main_Container.setForeground(AppCompatResources.getDrawable(ctx, R.drawable.frame_car_new));
                break;

            case "Inspected":
                holder.tv_Tag.setText(ctx.getString(R.string.Tag_Inspected));
                holder.tv_Tag.setTextColor(ctx.getColor(R.color.CC_Black));
                holder.tv_Tag.setBackgroundColor(ctx.getColor(R.color.QS_Logo_Orange));
                holder.tv_Tag.setVisibility(View.VISIBLE);
                holder.ly_Main_Container.setForeground(AppCompatResources.getDrawable(ctx, R.drawable.frame_car_inspected));
                break;

            case  "Sold":
                holder.tv_Tag.setText(ctx.getString(R.string.Tag_Sold));
                holder.tv_Tag.setTextColor(ctx.getColor(R.color.DrStore_White));
                holder.tv_Tag.setBackgroundColor(ctx.getColor(R.color.QS_Danger));
                holder.tv_Tag.setVisibility(View.VISIBLE);
                holder.ly_Main_Container.setForeground(AppCompatResources.getDrawable(ctx, R.drawable.frame_car_sold));
                break;
        }

        // Only the value 1 shows the pin label; 0 or any other number hides it.
        if (upc.Pin_To_Top == 1) {
            holder.tv_Pin_To_Top.setVisibility(View.VISIBLE);
        } else {
            holder.tv_Pin_To_Top.setVisibility(View.GONE);
        }

        // Each button only forwards the post; the receiver decides what the action does.
        holder.btn_Request_360.setOnClickListener(v -> handleRequest360(upc));

        holder.btn_Request_Feature_Tag.setOnClickListener(v -> handleRequestFeatureTag(upc));

        holder.btn_Modify.setOnClickListener(v -> handleModifyPost(upc));

        holder.btn_Specs.setOnClickListener(v -> handleEditSpecs(upc));

        holder.btn_Gallery.setOnClickListener(v -> handleManageGallery(upc));

        holder.btn_Publish.setOnClickListener(v -> handlePublishPost(upc));

        holder.btn_Sold.setOnClickListener(v -> handleSoldPost(upc));

        // Besides the post, the menu handler receives the tapped icon view and the row position.
        holder.img_Post_Menu.setOnClickListener(v -> handleMenuImageClick(v, position, upc));

        return convertView;
    }

    /**
     * Each private handler below passes its arguments unchanged to rowActions.
     */
    private void handleRequest360(UserPostClass upc) {
        rowActions.handleRequest360(upc);
    }

    private void handleRequestFeatureTag(UserPostClass upc) {
        rowActions.handleRequestFeatureTag(upc);
    }

    private void handleModifyPost(UserPostClass upc) {
        rowActions.handleModifyPost(upc);
    }

    private void handleEditSpecs(UserPostClass upc) {
        rowActions.handleEditSpecs(upc);
    }

    private void handleManageGallery(UserPostClass upc) {
        rowActions.handleManageGallery(upc);
    }

    private void handlePublishPost(UserPostClass upc) {
        rowActions.handlePublishPost(upc);
    }

    private void handleSoldPost(UserPostClass upc) {
        rowActions.handleSoldPost(upc);
    }

    private void handleMenuImageClick(View v, int pos, UserPostClass upc) {
        rowActions.handleMenuImageClick(v, pos, upc);
    }

    /**
     * Child views of one row, looked up once at inflation and reused on every rebind of that row.
     */
    static class ViewHolder {
        RelativeLayout  ly_Main_Container;
        ShapeableImageView         img_Rectangle;
        TextView        tv_Tag;
        TextView        tv_Pin_To_Top;
        TextView        tv_Post_Status;
        TextView        tv_Category;
        TextView        tv_Car_Name;
        TextView        tv_Post_Status_Desc;
        TextView        tv_Visits_Count;
        TextView        tv_Highest_Price;
        TextView        tv_Offers_Count;
        TextView        tv_Dates;

        ImageView       img_Post_Menu;
        Button          btn_Request_360;
        Button          btn_Request_Feature_Tag;
        Button          btn_Modify;
        Button          btn_Specs;
        Button          btn_Gallery;
        Button          btn_Publish;
        Button          btn_Sold;
    }
}
