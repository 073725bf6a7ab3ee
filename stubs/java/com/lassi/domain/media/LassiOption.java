/*
 * Stand-in for com.lassi.domain.media.LassiOption, part of a media picker that no registry
 * reached here serves. The sources the app asks the picker for; the stand-in picker offers the
 * device's gallery for both (it takes no photos itself).
 */
package com.lassi.domain.media;

public enum LassiOption {
    GALLERY,
    CAMERA_AND_GALLERY
}
