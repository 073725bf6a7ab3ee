/*
 * Stand-in for the picker screen of a com.lassi media picker that no registry reached here
 * serves; opened by the Intent of Lassi.build(). Its view is the committed
 * ActivityMediaPickerBinding (stubs/res/layout/activity_media_picker.xml). It lists the device's
 * images of the supported types and size range, newest first, in a grid; the user taps up to the
 * most allowed (with one allowed, a tap swaps the choice) and Done returns RESULT_OK with the
 * chosen files as an ArrayList<MiMedia> under "selected_media". Back returns RESULT_CANCELED.
 */
package com.lassi.presentation.picker;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.lassi.R;
import com.lassi.data.media.MiMedia;
import com.lassi.databinding.ActivityMediaPickerBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MediaPickerActivity extends AppCompatActivity {

    public static final String EXTRA_MAX_COUNT = "lassi_max_count";
    public static final String EXTRA_GRID_SIZE = "lassi_grid_size";
    public static final String EXTRA_TOOLBAR_COLOR = "lassi_toolbar_color";
    /** Bounds in bytes. */
    public static final String EXTRA_MIN_FILE_SIZE = "lassi_min_file_size";
    public static final String EXTRA_MAX_FILE_SIZE = "lassi_max_file_size";
    public static final String EXTRA_FILE_TYPES = "lassi_file_types";
    /** The result: an ArrayList of MiMedia. */
    public static final String EXTRA_SELECTED_MEDIA = "selected_media";

    private final List<MiMedia> media = new ArrayList<>();
    private final ArrayList<MiMedia> selected = new ArrayList<>();
    private ActivityMediaPickerBinding binding;
    private BaseAdapter adapter;
    private int maxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMediaPickerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        maxCount = Math.max(1, intent.getIntExtra(EXTRA_MAX_COUNT, 1));
        int toolbarColor = ContextCompat.getColor(this, intent.getIntExtra(EXTRA_TOOLBAR_COLOR, android.R.color.white));
        binding.toolbar.setTitle(R.string.lassi_title);
        binding.toolbar.setTitleTextColor(toolbarColor);
        binding.toolbar.setSubtitleTextColor(toolbarColor);
        SpannableString done = new SpannableString(getString(R.string.lassi_done));
        done.setSpan(new ForegroundColorSpan(toolbarColor), 0, done.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.toolbar.getMenu().add(done).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        binding.toolbar.setOnMenuItemClickListener(item -> {
            // Done returns the chosen files straight away; unlike Lassi, which can first open its
            // cropper when cropping is enabled, this stub has no crop step.
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EXTRA_SELECTED_MEDIA, selected));
            finish();
            return true;
        });

        String[] types = intent.getStringArrayExtra(EXTRA_FILE_TYPES);
        loadMedia(intent.getLongExtra(EXTRA_MIN_FILE_SIZE, 0), intent.getLongExtra(EXTRA_MAX_FILE_SIZE, Long.MAX_VALUE),
                types == null ? new String[0] : types);

        adapter = new MediaAdapter();
        GridView grid = new GridView(this);
        grid.setNumColumns(Math.max(1, intent.getIntExtra(EXTRA_GRID_SIZE, 2)));
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> toggle(media.get(position)));
        TextView empty = new TextView(this);
        empty.setText(R.string.lassi_no_media);
        empty.setGravity(Gravity.CENTER);
        binding.ftContainer.addView(grid);
        binding.ftContainer.addView(empty);
        grid.setEmptyView(empty);
        binding.progressBar.setVisibility(View.GONE);
        showCount();
    }

    /** Images from the MediaStore whose size is within [minBytes, maxBytes] and whose type is listed. */
    private void loadMedia(long minBytes, long maxBytes, String[] types) {
        // This stub reads only the MediaStore image table, so it never lists videos, audio or
        // documents, which the Lassi picker can offer depending on the media type it is built
        // with.
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.MIME_TYPE};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor == null) {
                return;
            }
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                long size = cursor.getLong(1);
                if (path != null && size >= minBytes && size <= maxBytes && isSupported(path, cursor.getString(2), types)) {
                    media.add(new MiMedia(path));
                }
            }
        }
    }

    private static boolean isSupported(String path, String mimeType, String[] types) {
        if (types.length == 0) {
            return true;
        }
        String extension = path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        for (String type : types) {
            String wanted = type.toLowerCase(Locale.ROOT);
            if (wanted.equals(extension) || ("image/" + wanted).equals(mimeType)) {
                return true;
            }
        }
        return false;
    }

    private void toggle(MiMedia item) {
        // A second tap takes the file back out.
        if (!selected.remove(item)) {
            if (maxCount == 1) {
                selected.clear();
            }
            if (selected.size() < maxCount) {
                selected.add(item);
            } else {
                Toast.makeText(this, getString(R.string.lassi_max_reached, maxCount), Toast.LENGTH_SHORT).show();
            }
        }
        adapter.notifyDataSetChanged();
        showCount();
    }

    private void showCount() {
        binding.toolbar.setSubtitle(getString(R.string.lassi_selected_count, selected.size(), maxCount));
    }

    /** One cell: the picture above its file name, framed when chosen. */
    private class MediaAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return media.size();
        }

        @Override
        public MiMedia getItem(int position) {
            return media.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            float density = getResources().getDisplayMetrics().density;
            LinearLayout cell = (LinearLayout) convertView;
            if (cell == null) {
                cell = new LinearLayout(MediaPickerActivity.this);
                cell.setOrientation(LinearLayout.VERTICAL);
                int padding = (int) (6 * density);
                cell.setPadding(padding, padding, padding, padding);
                ImageView image = new ImageView(MediaPickerActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (120 * density)));
                TextView name = new TextView(MediaPickerActivity.this);
                name.setSingleLine(true);
                name.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                name.setTextColor(ContextCompat.getColor(MediaPickerActivity.this, R.color.lassi_label_text));
                name.setBackgroundColor(ContextCompat.getColor(MediaPickerActivity.this, R.color.lassi_label_background));
                cell.addView(name);
            }
            MiMedia item = getItem(position);
            ((ImageView) cell.getChildAt(0)).setImageBitmap(thumbnail(item.getPath(), (int) (120 * density)));
            ((TextView) cell.getChildAt(1)).setText(new File(item.getPath()).getName());
            cell.setBackgroundColor(selected.contains(item)
                    ? ContextCompat.getColor(MediaPickerActivity.this, R.color.lassi_selected) : 0);
            return cell;
        }
    }

    /** The image at path scaled down by a power of two to about the given size; null if it cannot be read. */
    private static Bitmap thumbnail(String path, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= size && options.outHeight / (options.inSampleSize * 2) >= size) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
