/*
 * Stand-in for com.lassi.presentation.builder.Lassi, the builder of a media picker that no
 * registry reached here serves. Written from the app's callers: it gathers the picker's settings
 * and build() gives the Intent that opens the stand-in picker, MediaPickerActivity, which hands
 * the chosen files back as the "selected_media" extra.
 */
package com.lassi.presentation.builder;

import android.content.Context;
import android.content.Intent;

import com.lassi.domain.media.LassiOption;
import com.lassi.presentation.cropper.CropImageView;
import com.lassi.presentation.picker.MediaPickerActivity;

public class Lassi {

    private final Context context;
    private int maxCount = 1;
    private int gridSize = 2;
    private int toolbarColorRes = android.R.color.white;
    private long minFileSizeBytes = 0;
    private long maxFileSizeBytes = Long.MAX_VALUE;
    private String[] supportedFileTypes = new String[0];

    public Lassi(Context context) {
        this.context = context;
    }

    /** Every option includes the gallery, which is what the stand-in picker shows; it takes no photos. */
    public Lassi with(LassiOption option) {
        return this;
    }

    /** The most files the user may choose. */
    public Lassi setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    /** Columns of the picker's grid. */
    public Lassi setGridSize(int gridSize) {
        this.gridSize = gridSize;
        return this;
    }

    /** Colour resource of the toolbar's title and action. */
    public Lassi setToolbarResourceColor(int colorRes) {
        this.toolbarColorRes = colorRes;
        return this;
    }

    /** Smallest file listed, in kilobytes. */
    public Lassi setMinFileSize(long kilobytes) {
        this.minFileSizeBytes = kilobytes * 1024;
        return this;
    }

    /** Largest file listed, in kilobytes (the callers' 10000 is about 10 MB). */
    public Lassi setMaxFileSize(long kilobytes) {
        this.maxFileSizeBytes = kilobytes * 1024;
        return this;
    }

    /** File extensions listed, such as "jpg"; none given lists every image. */
    public Lassi setSupportedFileTypes(String... types) {
        this.supportedFileTypes = types;
        return this;
    }

    // The stand-in picker does not crop, flip or rotate: the chosen files come back as they are.

    public Lassi setCropType(CropImageView.CropShape shape) {
        return this;
    }

    public Lassi setCropAspectRatio(int x, int y) {
        return this;
    }

    public Lassi enableActualCircleCrop() {
        return this;
    }

    public Lassi enableFlip() {
        return this;
    }

    public Lassi enableRotate() {
        return this;
    }

    public Intent build() {
        return new Intent(context, MediaPickerActivity.class)
                .putExtra(MediaPickerActivity.EXTRA_MAX_COUNT, maxCount)
                .putExtra(MediaPickerActivity.EXTRA_GRID_SIZE, gridSize)
                .putExtra(MediaPickerActivity.EXTRA_TOOLBAR_COLOR, toolbarColorRes)
                .putExtra(MediaPickerActivity.EXTRA_MIN_FILE_SIZE, minFileSizeBytes)
                .putExtra(MediaPickerActivity.EXTRA_MAX_FILE_SIZE, maxFileSizeBytes)
                .putExtra(MediaPickerActivity.EXTRA_FILE_TYPES, supportedFileTypes);
    }
}
