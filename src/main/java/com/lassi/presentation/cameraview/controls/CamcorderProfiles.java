/*
 * Chooses a CamcorderProfile for a camera whose frame area is closest to a requested size. Fixed
 * sizes keyed to standard quality constants are sorted by how far their area is from the
 * reference. The first one the camera supports is used, with QUALITY_LOW as the last resort.
 */
package com.lassi.presentation.cameraview.controls;

import android.media.CamcorderProfile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class CamcorderProfiles {

    /**
     * Static table shared by every call. It is filled once in the static block and only read
     * afterward.
     */
    private static Map<Size, Integer> sizeToProfileMap = new HashMap<>();

    static {
        sizeToProfileMap.put(new Size(176, 144), CamcorderProfile.QUALITY_QCIF);
        sizeToProfileMap.put(new Size(320, 240), CamcorderProfile.QUALITY_QVGA);
        sizeToProfileMap.put(new Size(352, 288), CamcorderProfile.QUALITY_CIF);
        sizeToProfileMap.put(new Size(720, 480), CamcorderProfile.QUALITY_480P);
        sizeToProfileMap.put(new Size(1280, 720), CamcorderProfile.QUALITY_720P);
        sizeToProfileMap.put(new Size(1920, 1080), CamcorderProfile.QUALITY_1080P);
        sizeToProfileMap.put(new Size(3840, 2160), CamcorderProfile.QUALITY_2160P);
    }

    static CamcorderProfile get(int cameraId, Size referenceSize) {
        final int refArea = referenceSize.getWidth() * referenceSize.getHeight();
        List<Size> sizes = new ArrayList<>(sizeToProfileMap.keySet());

        // Sorts by the absolute difference in area. For a reference of 1280x720 (921600), 720P has
        // delta 0, 480P has 576000 (345600 area) and 1080P has 1152000, so that is the order they
        // are tried in. Equal deltas keep no defined order between them.
        Collections.sort(sizes, new Comparator<Size>() {
            @Override
            public int compare(Size size1, Size size2) {
                int deltaA = Math.abs((size1.getWidth() * size1.getHeight()) - refArea);
                int deltaB = Math.abs((size2.getWidth() * size2.getHeight()) - refArea);
                if (deltaA < deltaB) {
                    return -1;
                }
                if (deltaA == deltaB) {
                    return 0;
                }
                return 1;
            }
        });

        // Removes candidates closest-first and stops at the first quality the device supports for
        // cameraId.
        while (sizes.size() > 0) {
            Size size = sizes.remove(0);
            Integer profile = sizeToProfileMap.get(size);
            if (CamcorderProfile.hasProfile(cameraId, profile)) {
                return CamcorderProfile.get(cameraId, profile);
            }
        }

        // Used only when none of the mapped qualities is supported by this camera.
        return CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_LOW);
    }
}
