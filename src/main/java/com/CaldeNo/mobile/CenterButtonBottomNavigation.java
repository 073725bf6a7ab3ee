package com.CaldeNo.mobile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * FrameLayout that inflates a bottom navigation bar and a floating button into itself and exposes
 * both views through getters. Whenever the layout's size changes, it places the button in the
 * horizontal center, straddling the top edge of the bar.
 */
public class CenterButtonBottomNavigation extends FrameLayout {

    private BottomNavigationView bottomNavigationView;
    private FloatingActionButton centerButton;

    public CenterButtonBottomNavigation(@NonNull Context context) {
        super(context);
        init();
    }

    public CenterButtonBottomNavigation(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {

        // With attachToRoot true, the inflated views become children of this layout, and inflate
        // returns this layout itself as rootView.
        View rootView = LayoutInflater.from(getContext())
                .inflate(R.layout.center_button_navigation, this, true);

        bottomNavigationView = rootView.findViewById(R.id.bottom_navigation);
        centerButton = rootView.findViewById(R.id.fab_center_button);

    }

    /**
     * Does nothing unless both views were found in the inflated layout.
     */
    private void positionCenterButton() {
        if (bottomNavigationView != null && centerButton != null) {
            int[] location = new int[2];
            bottomNavigationView.getLocationOnScreen(location);

            int buttonWidth = centerButton.getMeasuredWidth();
            // With a width of 1080 and a button of 168, x is (1080-168)/2 = 456; y is the bar's
            // top on screen minus 84, so half the button rises above the bar.
            int centerX = (getWidth() - buttonWidth) / 2;
            int centerY = location[1] - buttonWidth / 2;

            centerButton.setX(centerX);
            centerButton.setY(centerY);
            centerButton.setVisibility(VISIBLE);
        }
    }

    public BottomNavigationView getBottomNavigationView() {
        return bottomNavigationView;
    }

    public FloatingActionButton getCenterButton() {
        return centerButton;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Runs after each layout size change, when measured widths are known, so the button is
        // positioned from real sizes.
        positionCenterButton();
    }

}
