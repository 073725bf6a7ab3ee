package com.CaldeNo.mobile;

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
import com.CaldeNo.common.Common;
import com.CaldeNo.common.DebugHelper;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;

/**
 * Adapter for RecyclerView used to display cars
 * based on the available data class (CarClass).
 */
public class CarsAdapter extends RecyclerView.Adapter<CarsAdapter.ItemViewHolder> {

    private final Context ctx;
    private final String Current_Language;
    private final int Columns_Count;
    private final List<CarClass> arrayOfCars;

    // Constructor to pass necessary parameters from the calling activity
    CarsAdapter(Context context, List<CarClass> cars_Data, String current_Language, int columns_Count) {
        this.ctx = context;
        this.Current_Language = current_Language;
        this.Columns_Count = columns_Count;
        // The list is kept as passed, not copied, so the caller's later changes show only after a
        // notify call on this adapter.
        this.arrayOfCars = cars_Data;
    }

    @Override
    public int getItemCount() {
        return arrayOfCars.size();
    }

    // Convert car ID to a string format
    String getCar_ID(int position) {
        // Car IDs go between screens as strings. For example, an ID of 42 becomes "42".
        return String.valueOf(arrayOfCars.get(position).getCar_ID());
    }

    // Define ViewHolder class to hold UI components for each car item
    static class ItemViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout ly_Main_Container;
        ShapeableImageView img_Rectangle;
        TextView tv_Tag, tv_Car_Name;
        TextView tv_Asking_Price, tv_Year, tv_Mileage;

        // Bind UI elements from the provided layout (itemView)
        ItemViewHolder(View itemView) {
            super(itemView);

            ly_Main_Container = itemView.findViewById(R.id.ly_Main_Container);

            img_Rectangle = itemView.findViewById(R.id.img_Rectangle);
            tv_Tag = itemView.findViewById(R.id.tv_Tag);
            tv_Car_Name = itemView.findViewById(R.id.tv_Car_Name);
            tv_Asking_Price = itemView.findViewById(R.id.tv_Asking_Price);
            tv_Year = itemView.findViewById(R.id.tv_Year);
            tv_Mileage = itemView.findViewById(R.id.tv_Mileage);
        }
    }

    // Create the ViewHolder and inflate corresponding layout based on column count
    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = null;
        // Only 1, 2 and 3 pick a layout: 1 and 2 share the narrow row, and 3 uses the similar-cars
        // row. Any other value leaves itemView null, which the ViewHolder constructor rejects.
        switch (Columns_Count) {
            case 1:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_car_for_sale_narrow, parent, false);
                break;
            case 2:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_car_for_sale_narrow, parent, false);
                break;
            case 3:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_car_for_sale_similar, parent, false);
                break;
        }
        return new ItemViewHolder(itemView);
    }

    // Bind car data to the corresponding UI components for the current position in the list
    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, final int position) {
        CarClass cc = arrayOfCars.get(position);

        // Assign images using AWSHelper utility
        AWSHelper.assignCarImage(ctx, holder.img_Rectangle, "CarsPhotos", cc.getRectangle_Image_FileName());

        // Set the car name based on the current language
        if (Current_Language.equals("en")) {
            holder.tv_Car_Name.setText(cc.getCar_Name_PL());
        } else {
            holder.tv_Car_Name.setText(cc.getCar_Name_SL());
        }

        // Display price, year, and mileage using helper methods
        holder.tv_Asking_Price.setText(Common.PriceToString(ctx, cc.getAsking_Price(), true));
        holder.tv_Year.setText(cc.getManufacture_Year());
        holder.tv_Mileage.setText(Common.MilageToString(ctx, cc.getMileage(), true));

        // Default visibility for tag and reset foreground (highlight frame)
        holder.tv_Tag.setVisibility(View.GONE);
        // Holders are reused across rows, so the tag and frame left by a previous Featured or Sold
        // car must be cleared here before the switch.
        holder.ly_Main_Container.setForeground(null);

        // Apply tag and frame style depending on car status (Featured / Sold)
        switch (cc.getTag()) {
            case "Featured":
                holder.tv_Tag.setText(ctx.getString(R.string.Tag_Featured));
                holder.tv_Tag.setTextColor(ctx.getColor(R.color.DrStore_White));
                holder.tv_Tag.setBackgroundColor(ctx.getColor(R.color.QS_Danger));
                holder.tv_Tag.setVisibility(View.VISIBLE);
                holder.ly_Main_Container.setForeground(AppCompatResources.getDrawable(ctx, R.drawable.frame_car_sold));
                break;
            case "Sold":
                holder.tv_Tag.setText(ctx.getString(R.string.Tag_Sold));
                holder.tv_Tag.setTextColor(ctx.getColor(R.color.DrStore_White));
                holder.tv_Tag.setBackgroundColor(ctx.getColor(R.color.QS_Success));
                holder.tv_Tag.setVisibility(View.VISIBLE);
                holder.ly_Main_Container.setForeground(AppCompatResources.getDrawable(ctx, R.drawable.frame_car_new));
                break;
            // Other tags rely on the reset above. Hiding the tag again here changes nothing.
            default:
                holder.tv_Tag.setVisibility(View.GONE);
                break;
        }

        // Handle click event to navigate to car details
        holder.ly_Main_Container.setOnClickListener(view -> {
                            // The ID is read at click time, using the position captured when this
                            // row was bound.
                            DebugHelper.dprint("is Selected", getCar_ID(position));
                            Go_OneCar(getCar_ID(position));
                        }
        );
    }

    // Open CarForSaleQarsSpinActivity with selected car ID
    private void Go_OneCar(String strCar_ID) {
        Intent intent = new Intent(ctx, CarForSaleQarsSpinActivity.class);
        // The ID is sent as a string extra under "Car_ID", not as an int.
        intent.putExtra("Car_ID", strCar_ID);
        ctx.startActivity(intent);
    }

}
