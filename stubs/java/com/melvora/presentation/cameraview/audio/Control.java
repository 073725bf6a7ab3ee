/*
 * Stand-in for the Control type of the com.melvora camera view, which no registry reached here
 * serves. The committed Facing in this package implements it; it marks a camera setting.
 */
package com.melvora.presentation.cameraview.audio;

public interface Control {
}
