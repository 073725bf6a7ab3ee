/*
 * Feeds a ListView one row per PostOfferClass for a post's detail screen. Each row shows who made
 * the offer, how long ago, the offered price and the person's avatar. Rows are recycled through a
 * ViewHolder stored in the view tag. Every field is rewritten on each bind, so no value from an
 * earlier offer remains.
 */
package com.CaldeNo.mobile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.CaldeNo.common.AWSHelper;
import com.CaldeNo.common.Common;
import com.CaldeNo.common.PostHelper;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;

public class OffersForPostDetailsAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    private final Context context;
    private final ArrayList<PostOfferClass> arrayOfOffers;

    OffersForPostDetailsAdapter(Context context, ArrayList<PostOfferClass> arrayOfOffers) {
        this.arrayOfOffers = arrayOfOffers;
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return arrayOfOffers.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayOfOffers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    @NonNull
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        ViewHolder holder;

        // Only a new row is inflated and searched for its child views; a recycled one reuses the
        // holder from its tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.row_offer_for_post_details, parent, false);
            holder = new ViewHolder();
            holder.tv_Post_Owner_Name = convertView.findViewById(R.id.tv_Post_Owner_Name);
            holder.tv_Post_Owner_Aux = convertView.findViewById(R.id.tv_Post_Owner_Aux);
            holder.img_Avatar = convertView.findViewById(R.id.img_Avatar);
            holder.tv_Value = convertView.findViewById(R.id.tv_Value);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        PostOfferClass POC = arrayOfOffers.get(position);

        holder.tv_Post_Owner_Name.setText(POC.Full_Name);
        // The offer time is shown relative to now through PostHelper.timeAgo rather than as a
        // date.
        holder.tv_Post_Owner_Aux.setText(PostHelper.timeAgo(context, POC.Offer_DateTime));
        holder.tv_Value.setText(Common.PriceToString(context, POC.Offer_Price, true));
        // The avatar comes from the "UserProfilePhotos" name passed to AWSHelper together with the
        // file name from the offer.
        AWSHelper.assignS3Image(this.context, holder.img_Avatar, "UserProfilePhotos", POC.Avatar_FileName, false);

        return convertView;
    }

    static class ViewHolder {
        TextView tv_Post_Owner_Name;
        TextView tv_Post_Owner_Aux;
        ShapeableImageView img_Avatar;
        TextView tv_Value;
    }
}
