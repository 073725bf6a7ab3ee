/*
 * Feeds a ListView with spec rows that can be edited or hidden, showing each header and value in
 * the chosen language. getView reuses recycled rows through a tagged ViewHolder. The Edit and Hide
 * buttons hand the row's spec back to the hosting SpecsManagementActivity, which runs the edit
 * dialog or the hide request. When the context is some other class, the buttons do nothing.
 */
package com.CaldeNo.mobile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.ArrayList;

public class SpecsForEditingAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    /**
     * Per instance, so each SpecsForEditingAdapter reads only the list it was built with.
     */
    private ArrayList<SpecForEditingClass> arrayOfSpecs;
    /**
     * Must equal "en" exactly, case included, to show the PL fields. Any other value shows the SL
     * fields.
     */
    private final String Current_Language;
    private final Context ctx;

    SpecsForEditingAdapter(Context context, ArrayList<SpecForEditingClass> results, String current_Language) {
        arrayOfSpecs = results;
        mInflater = LayoutInflater.from(context);
        ctx = context;
        Current_Language = current_Language;
    }

    public int getCount() {
        return arrayOfSpecs.size();
    }

    public Object getItem(int position) {
        return arrayOfSpecs.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.row_spec_for_editing, parent, false);
            holder = new ViewHolder();
            holder.tv_Spec_Header = convertView.findViewById(R.id.tv_Spec_Header);
            holder.tv_Spec_Value = convertView.findViewById(R.id.tv_Spec_Value);
            holder.btn_Edit = convertView.findViewById(R.id.btn_Edit);
            holder.btn_Hide = convertView.findViewById(R.id.btn_Hide);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final SpecForEditingClass sfec = arrayOfSpecs.get(position);

        if (Current_Language.equals("en")) {
            holder.tv_Spec_Header.setText(sfec.Spec_Header_PL);
            // An empty value shows a placeholder text instead of a blank. For example,
            // Spec_Value_PL "" shows "(Hidden)", and the SL branch uses its own placeholder.
            if ("".equalsIgnoreCase(sfec.Spec_Value_PL)) {
                holder.tv_Spec_Value.setText("(Hidden)");
            } else {
                holder.tv_Spec_Value.setText(sfec.Spec_Value_PL);
            }
        } else {
            holder.tv_Spec_Header.setText(sfec.Spec_Header_SL);
            if ("".equalsIgnoreCase(sfec.Spec_Value_SL)) {
                holder.tv_Spec_Value.setText("(مخفي)");
            } else {
                holder.tv_Spec_Value.setText(sfec.Spec_Value_SL);
            }
        }

        // Listeners are set on every call, so a recycled row acts on the spec it shows now rather
        // than the one it was first built for.
        holder.btn_Edit.setOnClickListener(view -> handleEdit(sfec));

        holder.btn_Hide.setOnClickListener(view -> handleHide(sfec));

        return convertView;
    }

    private void handleEdit(SpecForEditingClass sfec) {
        // The cast is guarded, so with any other context the click is a no-op.
        if (ctx instanceof SpecsManagementActivity) {
            ((SpecsManagementActivity) ctx).handleEdit(sfec);
        }
    }

    private void handleHide(SpecForEditingClass sfec) {
        if (ctx instanceof SpecsManagementActivity) {
            ((SpecsManagementActivity) ctx).handleHide(sfec);
        }
    }

    static class ViewHolder {
        TextView tv_Spec_Header, tv_Spec_Value;
        ImageButton btn_Edit, btn_Hide;
    }
}
