/*
 * Binds a list of UserFavoriteClass items to row_favorite rows and routes each row's remove button
 * back to whoever created the adapter. Each of the three constructors fills exactly one owner
 * field: a BuyFragment, a FavoritesFragment or a FavoritesActivity. The other two owner fields
 * stay null. getView reuses recycled rows through a ViewHolder tag. It picks the name text by
 * language, loads the image through AWSHelper and wires the button to RemoveFromFavorite.
 */
package com.CaldeNo.mobile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.CaldeNo.common.AWSHelper;
import com.CaldeNo.common.DebugHelper;
import com.CaldeNo.common.PostHelper;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;

public class FavoritesAdapter extends BaseAdapter {

    /**
     * Per instance, so each adapter reads the list passed to its own constructor.
     */
    private ArrayList<UserFavoriteClass> arrayOfFavorites;

    private final LayoutInflater mInflater;

    private final Context ctx;
    private final String Current_Language;

    /**
     * Exactly one of these three is non-null, set by whichever constructor built the adapter;
     * RemoveFromFavorite forwards remove clicks to it.
     */
    private BuyFragment buyFragment;
    private FavoritesFragment favoritesFragment;
    private FavoritesActivity activity;

    /**
     * Built for a BuyFragment; the other two constructors differ only in which owner field they
     * fill.
     */
    FavoritesAdapter(Context context, ArrayList<UserFavoriteClass> results, String CL, BuyFragment fragment) {
        arrayOfFavorites = results;
        mInflater = LayoutInflater.from(context);

        this.ctx = context;
        Current_Language = CL;

        buyFragment = fragment;
        favoritesFragment = null;
        activity = null;
    }

    FavoritesAdapter(Context context, ArrayList<UserFavoriteClass> results, String CL, FavoritesFragment fragment) {
        arrayOfFavorites = results;
        mInflater = LayoutInflater.from(context);

        this.ctx = context;
        Current_Language = CL;

        buyFragment = null;
        favoritesFragment = fragment;
        activity = null;
    }

    FavoritesAdapter(Context context, ArrayList<UserFavoriteClass> results, String CL, FavoritesActivity Act) {
        arrayOfFavorites = results;
        mInflater = LayoutInflater.from(context);

        this.ctx = context;
        Current_Language = CL;

        buyFragment = null;
        favoritesFragment = null;
        activity = Act;
    }

    @Override
    public int getCount() {
        return arrayOfFavorites.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayOfFavorites.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids do not stay stable across a reload that
        // reorders or drops items.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are inflated only when no recycled view is given; the ViewHolder stored as the tag
        // spares repeated findViewById lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.row_favorite, parent, false);
            holder = new ViewHolder();
            holder.img_Rectangle = convertView.findViewById(R.id.img_Rectangle);
            holder.tv_Car_Name = convertView.findViewById(R.id.tv_Car_Name);
            holder.tv_Asking_Price = convertView.findViewById(R.id.tv_Asking_Price);
            holder.tv_Year = convertView.findViewById(R.id.tv_Year);
            holder.tv_Mileage = convertView.findViewById(R.id.tv_Mileage);
            holder.btn_Favorite = convertView.findViewById(R.id.btn_Favorite);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final UserFavoriteClass ufc = arrayOfFavorites.get(position);

        // Only the exact code "en" picks the _PL name; any other value, including the "ar"
        // default, shows the _SL name.
        if (Current_Language.equals("en")) {
            holder.tv_Car_Name.setText(ufc.Car_Name_With_Year_PL);
        } else {
            holder.tv_Car_Name.setText(ufc.Car_Name_With_Year_SL);
        }
        // This view shows the label PostHelper.mapPostKind gives for the post kind.
        holder.tv_Asking_Price.setText(PostHelper.mapPostKind(ctx, ufc.Post_Kind));

        //Load the image (Rectangle)
        AWSHelper.assignCarImage(this.ctx, holder.img_Rectangle, "PostsPhotos", ufc.Rectangle_Image_FileName);

        // A focusable button inside a ListView row keeps the row from receiving item clicks, so it
        // is made non-focusable and the owner's item click listener still fires.
        holder.btn_Favorite.setFocusable(false);
        // Set on every bind, because a recycled row would otherwise keep the listener and id of
        // the item it showed before.
        holder.btn_Favorite.setOnClickListener(view -> RemoveFromFavorite(String.valueOf(ufc.Post_ID)));

        return convertView;
    }

    private void RemoveFromFavorite(String Post_ID) {
        DebugHelper.dprint("Favorites Adapter", "Remove Favorites Clicked");
        // Checked in this order; with at most one owner set, at most one call is made, and with
        // none set the click is only logged.
        if (buyFragment != null) {
            buyFragment.RemoveCarFromFavorites(Post_ID);
        } else if (favoritesFragment != null) {
            favoritesFragment.RemoveCarFromFavorites(Post_ID);
        } else if (activity != null) {
            activity.RemoveCarFromFavorites(Post_ID);
        }
    }

    /**
     * Caches one row's child views; kept as that row's tag.
     */
    static class ViewHolder {
        ShapeableImageView img_Rectangle;
        TextView tv_Car_Name, tv_Asking_Price, tv_Year, tv_Mileage;
        ImageButton btn_Favorite;
    }

}
