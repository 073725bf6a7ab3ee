/*
 * Stand-in for the Control type of the com.lassi camera view, which no registry reached here
 * serves. The committed Facing in this package implements it; it marks a camera setting.
 */
package com.lassi.presentation.cameraview.audio;

public interface Control {
}
