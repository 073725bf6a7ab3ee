/*
 * Feeds a ListView one row per UserOfferClass. Each row shows the car name, the offered price with
 * its label, the offer time and the car image. getView reuses recycled rows through a ViewHolder
 * kept in the view tag. It rewrites every field on each call, so a recycled row shows nothing from
 * its previous offer.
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
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;

public class OffersAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    private final Context ctx;
    private final String Current_Language;
    /**
     * Each adapter instance keeps its own list.
     */
    private ArrayList<UserOfferClass> arrayOfOffers;

    OffersAdapter(Context _ctx, ArrayList<UserOfferClass> _arrayOfOffers, String _Current_Language) {
        arrayOfOffers = _arrayOfOffers;
        mInflater = LayoutInflater.from(_ctx);
        ctx = _ctx;
        Current_Language = _Current_Language;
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
        // Returns the position itself, so ids are not stable when the list changes.
        return position;
    }

    @Override
    @NonNull
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        ViewHolder holder;

        // Inflate and look up the child views only for a new row; a recycled row already carries
        // its holder in the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.row_offer, parent, false);
            holder = new ViewHolder();
            holder.img_Rectangle = convertView.findViewById(R.id.img_Rectangle);
            holder.tv_Car_Name = convertView.findViewById(R.id.tv_Car_Name);
            holder.tv_Offer_Price = convertView.findViewById(R.id.tv_Offer_Price);
            holder.tv_Offer_Date_Time = convertView.findViewById(R.id.tv_Offer_Date_Time);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        UserOfferClass UO = arrayOfOffers.get(position);

        // Only "en" picks the _PL name; every other language code, including the "ar" default,
        // shows the _SL name.
        if (Current_Language.equals("en")) {
            holder.tv_Car_Name.setText(UO.Car_Name_With_Year_PL);
        } else {
            holder.tv_Car_Name.setText(UO.Car_Name_With_Year_SL);
        }

        // Produces "label: price", with the label from lbl_my_offer and the price formatted by
        // Common.PriceToString.
        holder.tv_Offer_Price.setText(String.format("%s: %s", ctx.getString(R.string.lbl_my_offer), Common.PriceToString(ctx, UO.Offer_Price, true)));
        holder.tv_Offer_Date_Time.setText(Common.getQatarFormatDateTime(UO.Offer_DateTime));
        // Passes the "PostsPhotos" name and the offer's Rectangle_Image_FileName to AWSHelper to
        // fill the row image.
        AWSHelper.assignCarImage(ctx, holder.img_Rectangle, "PostsPhotos", UO.Rectangle_Image_FileName);

        return convertView;
    }

    static class ViewHolder {
        ShapeableImageView img_Rectangle;
        TextView tv_Car_Name;
        TextView tv_Offer_Price;
        TextView tv_Offer_Date_Time;
    }
}
