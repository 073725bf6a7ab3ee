/*
 * Stand-in for the CameraUtils of the com.lassi camera view, which no registry reached here
 * serves. The committed audio.Facing asks it whether the device has a camera facing one way; the
 * answer comes from the system's camera service.
 */
package com.lassi.presentation.cameraview.utils;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import com.lassi.presentation.cameraview.audio.Facing;

public class CameraUtils {

    private CameraUtils() {
    }

    /** True when one of the device's cameras faces the given way; false when none does or none can be read. */
    public static boolean hasCameraFacing(Context context, Facing facing) {
        int lensFacing = facing == Facing.FRONT
                ? CameraCharacteristics.LENS_FACING_FRONT
                : CameraCharacteristics.LENS_FACING_BACK;
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        if (manager == null) {
            return false;
        }
        try {
            for (String id : manager.getCameraIdList()) {
                Integer value = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                if (value != null && value == lensFacing) {
                    return true;
                }
            }
        } catch (CameraAccessException e) {
            return false;
        }
        return false;
    }
}
