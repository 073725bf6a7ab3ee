/*
 * Feeds a ListView with read-only spec rows, each showing the header and value of a SpecClass.
 * getView reuses recycled rows and keeps their two TextViews in a tagged ViewHolder, so the view
 * lookup happens only when a row is first inflated.
 */
package com.CaldeNo.mobile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class SpecsAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    /**
     * Per instance, so each SpecsAdapter reads only the list it was built with.
     */
    private ArrayList<SpecClass> arrayOfSpecs;

    SpecsAdapter(Context context, ArrayList<SpecClass> results) {
        arrayOfSpecs = results;
        mInflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return arrayOfSpecs.size();
    }

    public Object getItem(int position) {
        return arrayOfSpecs.get(position);
    }

    /**
     * The position doubles as the ID, so IDs shift whenever items are added or removed.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // convertView is null only for a new row. The views are then found once and stored as the
        // row's tag, and the else branch reads that tag back.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.row_spec, parent, false);
            holder = new ViewHolder();
            holder.tv_Header = convertView.findViewById(R.id.tv_Header);
            holder.tv_Value = convertView.findViewById(R.id.tv_Value);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final SpecClass sc = arrayOfSpecs.get(position);

        holder.tv_Header.setText(sc.Spec_Header);
        holder.tv_Value.setText(sc.Spec_Value);

        return convertView;
    }

    static class ViewHolder {
        TextView tv_Header, tv_Value;
    }
}
