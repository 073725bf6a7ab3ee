/*
 * Names the back and front camera, each with a fixed integer code, and picks a default facing from
 * what the device reports.
 */
package com.lassi.presentation.cameraview.audio;

import android.content.Context;

import com.lassi.presentation.cameraview.utils.CameraUtils;

public enum Facing implements Control {
    BACK(0),
    FRONT(1);

    private int value;

    Facing(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Scans every constant for a matching code and returns null, not a default, when none matches.
     * For example, 2 gives null.
     */
    public static Facing fromValue(int value) {
        Facing[] list = Facing.values();
        for (Facing action : list) {
            if (action.value() == value) return action;
        }
        return null;
    }

    /**
     * Prefers BACK, then FRONT if only a front camera is reported. It also falls back to BACK for
     * a null context or when neither facing is found.
     */
    public static Facing DEFAULT(Context context) {
        if (context == null) {
            return BACK;
        }
        if (CameraUtils.hasCameraFacing(context, Facing.BACK)) {
            return BACK;
        }

        if (CameraUtils.hasCameraFacing(context, Facing.FRONT)) {
            return FRONT;
        }
        return BACK;
    }
}
