/*
 * Stand-in for the Size type of the com.lassi camera view, which no registry reached here
 * serves. The committed CamcorderProfiles in this package keys its profile table by it: a width
 * and height, equal when both match.
 */
package com.lassi.presentation.cameraview.controls;

public class Size {

    private final int width;
    private final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Size && ((Size) o).width == width && ((Size) o).height == height;
    }

    @Override
    public int hashCode() {
        return 31 * width + height;
    }
}
