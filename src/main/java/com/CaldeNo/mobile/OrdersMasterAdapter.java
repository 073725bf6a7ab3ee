/*
 * Binds OrderMasterClass rows to row_order_master views for a ListView, reusing recycled rows
 * through a ViewHolder kept in each row's tag. Each row shows the master id, a status text chosen
 * by language, the net value with its label formatted through Common.PriceToString, and the order
 * date formatted through Common.getQatarFormatDateTime.
 */
package com.CaldeNo.mobile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.CaldeNo.common.Common;

import java.util.ArrayList;

public class OrdersMasterAdapter extends BaseAdapter {

    /**
     * Per instance, so each OrdersMasterAdapter reads only the list it was built with.
     */
    private ArrayList<OrderMasterClass> arrayOfMasters;
    private final LayoutInflater mInflater;
    private final Context ctx;
    private final String Current_Language;

    /**
     * The results list is kept by reference, not copied. Selected_Lang decides which status field
     * each row shows.
     */
    OrdersMasterAdapter(Context context, ArrayList<OrderMasterClass> results, String Selected_Lang) {
        arrayOfMasters = results;
        mInflater = LayoutInflater.from(context);
        ctx = context;
        Current_Language = Selected_Lang;
    }

    public int getCount() { return arrayOfMasters.size(); }

    public Object getItem(int position) { return arrayOfMasters.get(position); }

    /**
     * The row position doubles as the item id.
     */
    public long getItemId(int position) { return position; }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // Views are looked up only when a row is first inflated; a recycled row brings its holder
        // back through getTag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.row_order_master, parent, false);
            // Create the holder object
            holder = new ViewHolder();
            // Find the row components
            holder.tv_Master_ID = convertView.findViewById(R.id.tv_Master_ID);
            holder.tv_Net_Value = convertView.findViewById(R.id.tv_Net_Value);
            holder.tv_Order_Date = convertView.findViewById(R.id.tv_Order_Date);
            holder.tv_Order_Status = convertView.findViewById(R.id.tv_Order_Status);
            // Link view with the holder object for later edit
            convertView.setTag(holder);
        } else {
            // Get holder back from the view
            holder = (ViewHolder) convertView.getTag();
        }
        // Get Order
        OrderMasterClass omc = arrayOfMasters.get(position);
        // Assign Controls
        holder.tv_Master_ID.setText(String.valueOf(omc.Master_ID));
        // Only the exact, case-sensitive "en" selects Major_State_PL; for example, "ar" or "EN"
        // show Major_State_SL.
        if (Current_Language.equals("en")) {
            holder.tv_Order_Status.setText(omc.Major_State_PL);
        } else {
            holder.tv_Order_Status.setText(omc.Major_State_SL);
        }
        // Builds "<net_value label>: <price text>", with the price text coming from
        // Common.PriceToString for the unboxed Net_Value.
        String strNetValue = String.format("%s: %s", ctx.getString(R.string.net_value),
                Common.PriceToString(ctx, omc.Net_Value.doubleValue(), true));
        holder.tv_Net_Value.setText(strNetValue);
        String strOrderDate = Common.getQatarFormatDateTime( omc.Order_Date );
        holder.tv_Order_Date.setText(strOrderDate);

        return convertView;
    }

    /**
     * Holds the four text views found once per inflated row, so rebinding a row skips the
     * findViewById calls.
     */
    static class ViewHolder {
        TextView tv_Master_ID;
        TextView tv_Net_Value;
        TextView tv_Order_Date;
        TextView tv_Order_Status;
    }

}
