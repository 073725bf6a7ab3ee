/*
 * Checks runtime permissions for the entry screen activity and returns false at the first
 * permission that is not granted.
 */
package com.CaldeNo.mobile;

import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

class PermissionsHelper {
    /**
     * Helper method checks if the app has necessary permissions.
     */
    public static boolean hasPermissions(EntryScreenActivity activity, String... permissions) {
        // A null activity, a null permission list or an empty one skips the check and yields true.
        if (activity != null && permissions != null) {
            for(String permission: permissions){
                if(ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED){
                    return false;
                }
            }
        }
        return true;
    }
}
