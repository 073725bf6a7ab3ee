/*
 * Runs the gallery screen for one post: it loads the post's media, shows them in a list, and lets
 * the user add, delete or reorder photos. Every change runs on its own AsyncTask, and each one,
 * once done, starts a fresh GetDataAsync load. That load stores the reply in getDataCall_Result,
 * and FillListsWithData renders it and sets total_Images, which limits the picker. Post_ID and
 * Our_Secret are set in onCreate before any task starts, and all the tasks read them.
 */
package com.CaldeNo.mobile;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.CaldeNo.ApiServices.DeleteGalleryImage;
import com.CaldeNo.ApiServices.GetPostMediaByID;
import com.CaldeNo.ApiServices.UpdateDisplayOrderForGalleryImage;
import com.CaldeNo.common.Common;
import com.CaldeNo.common.CustomAlert;
import com.CaldeNo.common.DebugHelper;
import com.CaldeNo.common.UploadPostGalleryPhoto;
import com.lassi.data.media.MiMedia;
import com.lassi.domain.media.LassiOption;
import com.lassi.presentation.builder.Lassi;
import com.lassi.presentation.cropper.CropImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class GalleryManagementActivity extends AppCompatActivity {
    private Context pageCTX;
    private String Current_Language = "ar";
    private String UserName = "0";
    private String Our_Secret = "0";
    private String Post_ID;

    /**
     * Written by GetDataAsync on its background thread and read by FillListsWithData from
     * onPostExecute; it is null until the first load finishes.
     */
    private HashMap<String, Object> getDataCall_Result;
    /**
     * Set only by a load whose Code is OK and that has a media list: 0 when that list is empty,
     * otherwise its size. It stays 0 when no such load has happened.
     */
    private int total_Images;

    private ActivityResultLauncher<Intent> imagePickerLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_management);

        pageCTX = this;

        // Read before any task can run, because the delete and reorder calls send it.
        Our_Secret = Common.GetOur_Secret(this);

        Intent Main_Intent = getIntent();
        // A missing extra falls back to 0, so Post_ID becomes "0".
        Post_ID = String.valueOf(Main_Intent.getLongExtra("Post_ID", 0L));

        LoadSettings();

        // Must run during onCreate: registerForActivityResult throws IllegalStateException if it
        // is called once the activity has started.
        prepareScreen();

        // When offline no load runs, so the list keeps its layout state and total_Images stays 0.
        if (Common.isNetworkAvailable(this)) {
            new GetDataAsync().execute((Void) null);
        } else {
            Common.ShowDialogToast(this, getString(R.string.msg_No_Internet));
        }
    }

    public void Go_Back(View v) {this.finish();}

    private void prepareScreen() {
        ImageButton btn_Add_Media = findViewById(R.id.btn_Add_Media);
        Button btn_Add_New_Photo = findViewById(R.id.btn_Add_New_Photo);

        btn_Add_Media.setOnClickListener(v -> openImagePicker());
        btn_Add_New_Photo.setOnClickListener(v -> openImagePicker());

        imagePickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                        // Only the first selected item is used; its path is parsed as a Uri and
                        // its path part is then read as a local file.
                        List<MiMedia> mediaList = result.getData().getParcelableArrayListExtra("selected_media");

                        if (mediaList != null && !mediaList.isEmpty()) {
                            Uri selectedUri = Uri.parse(mediaList.get(0).getPath());
                            // The file must exist on disk; if it does not, the pick is only logged
                            // and nothing is uploaded.
                            if (isValidImage(selectedUri)) {
                                Bitmap croppedBitmap = uriToBitmap(selectedUri);
                                // BitmapFactory.decodeFile returns null for a file it cannot
                                // decode, so such a pick is dropped without an upload.
                                if (croppedBitmap != null) {
                                    uploadCroppedImage(croppedBitmap);
                                }
                            } else {
                                DebugHelper.dprint("UploadProfilePhoto", "Invalid Image!");
                            }
                        }
                    }
                }
        );
    }

    public void handleDelete(long mediaID) {
        // Only the confirm action starts the delete; cancel leaves the list untouched.
        CustomAlert.getInstance().show(this, getString(R.string.delete_photo),
                getString(R.string.are_you_sure_you_want_to_delete_this_photo),
                CustomAlert.AlertType.WARNING,
                getString(R.string.btn_Confirm), getString(R.string.btn_Cancel),
                () -> {
                    new DeleteGalleryImageAsync(String.valueOf(mediaID)).execute((Void) null);
                },
                () -> {
                    // Do Nothing
                });
    }

    public void handleUp(long mediaID) {
        // The direction string "Up" or "Down" is sent unchanged, together with the post id, and
        // the list is reloaded afterwards.
        new UpdateDisplayOrderForGalleryImageAsync(String.valueOf(mediaID), "Up").execute((Void) null);
    }

    public void handleDown(long mediaID) {
        new UpdateDisplayOrderForGalleryImageAsync(String.valueOf(mediaID), "Down").execute((Void) null);
    }

    private void FillListsWithData() {
        ListView lv_Photos = findViewById(R.id.lv_Photos);
        RelativeLayout ly_No_Results_Found = findViewById(R.id.ly_No_Results_Found);

        // Starts from the "no results" state; only an OK reply with a non-empty media list
        // switches to the list. Example: OK with 3 items sets total_Images to 3 and shows the
        // list. Any other code clears the adapter. OK with no arrayOfMedia key shows "no results"
        // but leaves the adapter and total_Images as they were.
        lv_Photos.setVisibility(View.GONE);
        ly_No_Results_Found.setVisibility(View.VISIBLE);

        if (getDataCall_Result == null) {
            lv_Photos.setAdapter(null);
        } else {
            DebugHelper.dprint("Call Result", String.format("Code: %s", getDataCall_Result.get("Code")));
            DebugHelper.dprint("Call Result", String.format("Desc: %s", getDataCall_Result.get("Desc")));
            DebugHelper.dprint("Call Result", String.format("Count: %s", getDataCall_Result.get("Count")));

            if (getDataCall_Result.get("Code").equals("OK")) {
                if (getDataCall_Result.get("arrayOfMedia") != null) {
                    ArrayList arrayOfMedia = (ArrayList) getDataCall_Result.get("arrayOfMedia");

                    if (arrayOfMedia.isEmpty()) {
                        total_Images = 0;
                        lv_Photos.setAdapter(null);
                        lv_Photos.setVisibility(View.GONE);
                        ly_No_Results_Found.setVisibility(View.VISIBLE);
                    } else {
                        total_Images = arrayOfMedia.size();
                        lv_Photos.setAdapter(new GalleryAdapter(this, arrayOfMedia));
                        lv_Photos.setVisibility(View.VISIBLE);
                        ly_No_Results_Found.setVisibility(View.GONE);
                    }
                }
            } else {
                lv_Photos.setAdapter(null);
            }
        }
    }

    private void openImagePicker() {
        // Caps the gallery: once a load reports 12 or more images, both add buttons do nothing.
        if (total_Images >= 12) {
            return;
        }

        // Builds a gallery-only picker for a single jpg, jpeg or png image, cropped to a rectangle
        // with a 900:600 (3:2) aspect ratio, with flip and rotate enabled.
        Intent intent = new Lassi(this)
                .with(LassiOption.GALLERY)
                .setMaxCount(1)
                .setGridSize(2)
                .setToolbarResourceColor(android.R.color.white)
                .setCropType(CropImageView.CropShape.RECTANGLE)
                .setCropAspectRatio(900, 600)
                .setMinFileSize(0)
                .setMaxFileSize(10 * 1000)
                .enableActualCircleCrop()
                .setSupportedFileTypes("jpg", "jpeg", "png")
                .enableFlip()
                .enableRotate()
                .build();

        imagePickerLauncher.launch(intent);
    }

    private boolean isValidImage(Uri imageUri) {
        File file = new File(imageUri.getPath());
        return file.exists();
    }

    private Bitmap uriToBitmap(Uri croppedImageUri) {
        try {
            return BitmapFactory.decodeFile(croppedImageUri.getPath());
        } catch (Exception e) {
            DebugHelper.dprint("UploadProfilePhoto", "Bitmap Conversion Failed: " + e.getMessage());
            return null;
        }
    }

    private void uploadCroppedImage(Bitmap croppedBitmap) {
        new UploadProfilePhotoTask().execute(croppedBitmap);
    }

    /**
     * Sends the post id and the bitmap as a multipart upload. A Code of "OK", compared ignoring
     * case, reloads the list; any other code is only logged and the list stays as it is.
     */
    private class UploadProfilePhotoTask extends AsyncTask<Bitmap, Void, ContentValues> {
        @Override
        protected ContentValues doInBackground(Bitmap... bitmaps) {
            UploadPostGalleryPhoto nw = new UploadPostGalleryPhoto();
            return nw.uploadPhotoAsMultipart(Post_ID, bitmaps[0]);
        }

        @Override
        protected void onPostExecute(ContentValues result) {
            String code = result.getAsString("Code");
            String desc = result.getAsString("Desc");

            if ("OK".equalsIgnoreCase(code)) {
                new GalleryManagementActivity.GetDataAsync().execute((Void) null);
                DebugHelper.dprint("UploadProfilePhoto", "Upload Success: " + desc);
            } else {
                DebugHelper.dprint("UploadProfilePhoto", "Upload Failed: " + desc);
            }
        }
    }

    /**
     * Deletes one media item by id and ignores the outcome; the list is reloaded either way, so it
     * shows the server's state.
     */
    private class DeleteGalleryImageAsync extends AsyncTask<Void, String, Void> {
        private ProgressDialog pd;
        private String mediaID;

        public DeleteGalleryImageAsync(String mediaID) {
            this.mediaID = mediaID;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A blocking dialog that cannot be cancelled, so no other action can start until the
            // call returns.
            pd = new ProgressDialog(pageCTX);
            pd.requestWindowFeature(Window.FEATURE_NO_TITLE);
            pd.setMessage(getString(R.string.msg_Loading));
            pd.setCancelable(false);
            pd.setCanceledOnTouchOutside(false);
            pd.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            DeleteGalleryImage nw = new DeleteGalleryImage();

            nw.Delete(mediaID, Our_Secret);

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            pd.dismiss();

            new GalleryManagementActivity.GetDataAsync().execute((Void) null);
        }
    }

    /**
     * Moves one media item within the post in the given direction; like the delete, it reloads the
     * list whatever the outcome.
     */
    private class UpdateDisplayOrderForGalleryImageAsync extends AsyncTask<Void, String, Void> {
        private ProgressDialog pd;
        private String mediaID, direction;

        public UpdateDisplayOrderForGalleryImageAsync(String mediaID, String direction) {
            this.mediaID = mediaID;
            this.direction = direction;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd = new ProgressDialog(pageCTX);
            pd.requestWindowFeature(Window.FEATURE_NO_TITLE);
            pd.setMessage(getString(R.string.msg_Loading));
            pd.setCancelable(false);
            pd.setCanceledOnTouchOutside(false);
            pd.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            UpdateDisplayOrderForGalleryImage nw = new UpdateDisplayOrderForGalleryImage();

            nw.Update(Post_ID, mediaID, direction, Our_Secret);

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            pd.dismiss();

            new GalleryManagementActivity.GetDataAsync().execute((Void) null);
        }
    }

    /**
     * Loads the post's media. The reply is assigned in doInBackground and rendered in
     * onPostExecute, which AsyncTask runs after doInBackground so that it sees the assignment.
     */
    private class GetDataAsync extends AsyncTask<Void, String, Void> {
        private ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd = new ProgressDialog(pageCTX);
            pd.requestWindowFeature(Window.FEATURE_NO_TITLE);
            pd.setMessage(getString(R.string.msg_Loading));
            pd.setCancelable(false);
            pd.setCanceledOnTouchOutside(false);
            pd.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            GetPostMediaByID nw = new GetPostMediaByID();

            getDataCall_Result = nw.Get(Post_ID);

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            pd.dismiss();

            FillListsWithData();
        }
    }

    /**
     * Reads the language and user name, with the same defaults, "ar" and "0", that the fields
     * start with.
     */
    private void LoadSettings() {
        SharedPreferences Preferences_File = PreferenceManager.getDefaultSharedPreferences(this);

        Current_Language = Preferences_File.getString("App_Language", "ar");
        UserName = Preferences_File.getString("UserName", "0");
    }

    private void ChangeDirection() {
        // Sets both the JVM default locale and the resource configuration to Current_Language,
        // then inflates the layout again so that the views use it.
        Locale locale = new Locale(Current_Language);

        Locale.setDefault(locale);

        Configuration config = new Configuration();

        config.locale = locale;

        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_gallery_management);
    }
}
