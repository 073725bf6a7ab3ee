/*
 * Stand-in for com.chivorn.smartmaterialspinner.SmartMaterialSpinner, a library that no registry
 * reached here serves. Written from the app's callers: a plain Spinner that shows the items given
 * to setItem, in their order, and reports the chosen position through the inherited
 * setOnItemSelectedListener. Position n is item n; callers put their own "any" entry at 0.
 */
package com.chivorn.smartmaterialspinner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.List;

public class SmartMaterialSpinner<T> extends Spinner {

    private boolean rtl;

    public SmartMaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the given items; the list is kept, not copied, and the selection goes back to 0. */
    public void setItem(List<T> items) {
        ArrayAdapter<T> adapter = new ArrayAdapter<T>(getContext(), android.R.layout.simple_spinner_item, items) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                return direct(super.getDropDownView(position, convertView, parent));
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(adapter);
    }

    /** Lays the spinner out right to left; the shown item inherits it, the drop-down rows get it below. */
    public void setRtl() {
        rtl = true;
        setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        setTextDirection(View.TEXT_DIRECTION_RTL);
    }

    private View direct(View item) {
        if (rtl) {
            item.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            item.setTextDirection(View.TEXT_DIRECTION_RTL);
        }
        return item;
    }
}
