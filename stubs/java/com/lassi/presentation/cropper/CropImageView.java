/*
 * Stand-in for com.lassi.presentation.cropper.CropImageView, part of a media picker that no
 * registry reached here serves. The app only names its crop shapes when building the picker; the
 * stand-in picker returns the chosen files as they are, uncropped.
 */
package com.lassi.presentation.cropper;

public final class CropImageView {

    private CropImageView() {
    }

    public enum CropShape {
        RECTANGLE,
        OVAL,
        RECTANGLE_HORIZONTAL_ONLY
    }
}
