/*
 * Builds the screen where a logged-in user creates a caravan-for-sale ad with a cover photo.
 * onCreate reads the language and username from preferences, asks for media-read permissions,
 * binds the views and fills the category, warranty and year spinners from the local database and
 * fixed lists. On Confirm the inputs become a JSON payload, and PostAdAsync sends it with the
 * username, secret and language. checkCallResult then takes the returned post ID and starts
 * UploadPhotoTask with the decoded cover image. Only after the upload reports OK is the form
 * cleared and the user sent to the ads list; createdPost_ID and callResult carry the registration
 * outcome between these steps, so a retry after a failed upload skips registering again.
 */
package com.CaldeNo.mobile;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import com.CaldeNo.ApiServices.RegisterNewCaravanForSaleAd;
import com.CaldeNo.common.Common;
import com.CaldeNo.common.DatabaseAdapter;
import com.CaldeNo.common.DebugHelper;
import com.CaldeNo.common.UploadPostCoverPhoto;
import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.google.android.material.imageview.ShapeableImageView;
import com.lassi.data.media.MiMedia;
import com.lassi.domain.media.LassiOption;
import com.lassi.presentation.builder.Lassi;
import com.lassi.presentation.cropper.CropImageView;

import java.io.File;
import java.time.Year;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdCaravanCreateActivity extends AppCompatActivity {
    /**
     * Language code from preferences, default "ar". It picks which category names are queried from
     * the database and, when "ar", switches the category and warranty spinners to right-to-left.
     */
    private String Current_Language = "ar";
    private Context pageCTX;
    private boolean isLoggedIn;
    /**
     * "0" means no user is logged in. LoadSettings derives isLoggedIn from it, and PostAdAsync
     * sends it as the account name.
     */
    private String UserName = "0";
    /**
     * Read once in onCreate and passed to the registration call in PostAdAsync.
     */
    private String Our_Secret = "0";
    /**
     * Indented JSON text of the form, rebuilt on each Confirm before PostAdAsync reads it on its
     * worker thread.
     */
    String Post_Details;
    private Button btn_Confirm;
    private ShapeableImageView img_Rectangle;
    private Button btn_Change_Photo;
    private TextView tv_Click_Here_To_Choose;
    SmartMaterialSpinner<String> sp_Types;
    SmartMaterialSpinner<String> sp_Manufacture_Year;
    SmartMaterialSpinner<String> sp_Under_Warranty;
    private List<String> arrayOfManufacture_Years;
    private EditText edt_Minimum_Price;
    private EditText edt_Asking_Price;
    private EditText edt_Caravan_Length;
    private EditText edt_Caravan_Width;
    private EditText edt_Tech_Desc;
    /**
     * Category IDs kept index-aligned with the names shown in sp_Types. Index 0 holds "0" for the
     * "choose type" placeholder, which validateEntries rejects.
     */
    private List<String> arrayOfTypes_IDs;
    private String selectedType_ID = "0";
    /**
     * Holds the year as a number. FillManufactureYearCombo first sets it to the oldest listed year
     * so that it matches the spinner's initial selection.
     */
    private int selectedManufacture_Year;
    /**
     * "0" for No and "1" for Yes, taken straight from the warranty spinner position.
     */
    private String selectedWarrenty = "0";
    /**
     * "0" until a registration succeeds. Any other value tells the Confirm handler that the ad
     * already exists on the server and only the photo upload remains.
     */
    private String createdPost_ID = "0";
    /**
     * Reply of the registration call with Code, Desc and ID keys. It is written on PostAdAsync's
     * worker thread and read by checkCallResult on the UI thread.
     */
    private ContentValues callResult;
    private ActivityResultLauncher<Intent> imagePickerLauncher;
    /**
     * Path-based URI of the picked image, set only after a file is found at that path.
     * validateEntries requires it and checkCallResult decodes it.
     */
    private Uri selectedImageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_caravan_create);
        setFinishOnTouchOutside(false);
        pageCTX = AdCaravanCreateActivity.this;
        Our_Secret = Common.GetOur_Secret(pageCTX);
        // Settings are loaded before ClearForm because ClearForm needs Current_Language for the
        // spinner direction and the category query.
        LoadSettings();
        requestStoragePermissions();
        // Views must be bound here before ClearForm touches them. The picker launcher is also
        // registered here while the activity is still being created, as the Activity Result API
        // requires.
        MakeThingsReady();
        ClearForm();
    }

    //region requesting permissions
    private final ActivityResultLauncher<String[]> requestPermissions =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), map -> {
                // The launcher is registered as a field initializer so it exists before the
                // activity starts. The first refused permission shows the denial toast and stops;
                // the granted toast appears only when every requested permission was allowed.
                for (Map.Entry<String, Boolean> entry : map.entrySet()) {
                    if (!entry.getValue()) {
                        onPermissionsDenied();
                        return;
                    }
                }
                onPermissionsGranted();
            });

    private void onPermissionsGranted() {
        Toast.makeText(this, getString(R.string.all_permissions_granted), Toast.LENGTH_SHORT).show();
    }

    private void onPermissionsDenied() {
        Toast.makeText(this, getString(R.string.permissions_denied_you_need_to_grant_them_to_proceed), Toast.LENGTH_SHORT).show();
    }

    /**
     * Collects only the permissions not yet held, chosen by API level: images, video and
     * user-selected visual media from API 34, images and video on API 33, and external-storage
     * read below that.
     */
    private void requestStoragePermissions() {
        List<String> permissionsNeeded = new ArrayList<>();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) { // API 34
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                permissionsNeeded.add(Manifest.permission.READ_MEDIA_IMAGES);
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO) != PackageManager.PERMISSION_GRANTED) {
                permissionsNeeded.add(Manifest.permission.READ_MEDIA_VIDEO);
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) != PackageManager.PERMISSION_GRANTED) {
                permissionsNeeded.add(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // API 33
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                permissionsNeeded.add(Manifest.permission.READ_MEDIA_IMAGES);
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO) != PackageManager.PERMISSION_GRANTED) {
                permissionsNeeded.add(Manifest.permission.READ_MEDIA_VIDEO);
            }
        } else { // API 32 and below
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }

        // If permissions are needed, launch the permission request dialog
        if (!permissionsNeeded.isEmpty()) {
            // No dialog is shown when everything is already granted, so neither toast appears in
            // that case.
            requestPermissions.launch(permissionsNeeded.toArray(new String[0]));
        }
    }
    //endregion

    private void MakeThingsReady() {
        sp_Types = findViewById(R.id.sp_Categories);
        sp_Under_Warranty = findViewById(R.id.sp_Under_Warranty);
        sp_Manufacture_Year = findViewById(R.id.sp_Manufacture_Year);

        edt_Minimum_Price = findViewById(R.id.edt_Minimum_Price);
        edt_Asking_Price = findViewById(R.id.edt_Asking_Price);
        edt_Caravan_Length = findViewById(R.id.edt_Caravan_Length);
        edt_Caravan_Width = findViewById(R.id.edt_Caravan_Width);
        edt_Tech_Desc = findViewById(R.id.edt_Tech_Desc);

        btn_Confirm = findViewById(R.id.btn_Confirm);
        img_Rectangle = findViewById(R.id.img_Rectangle);
        tv_Click_Here_To_Choose = findViewById(R.id.tv_Click_Here_To_Choose);
        // Starting state: the prompt text is shown and the change-photo button is hidden until an
        // image is accepted.
        tv_Click_Here_To_Choose.setVisibility(View.VISIBLE);
        btn_Change_Photo = findViewById(R.id.btn_Change_Photo);
        btn_Change_Photo.setVisibility(View.GONE);

        ImageButton close_button = findViewById(R.id.btn_Header_Left);
        close_button.setOnClickListener(v -> finish());

        tv_Click_Here_To_Choose.setOnClickListener(v -> openImagePicker());
        btn_Change_Photo.setOnClickListener(v -> openImagePicker());

        // The callback reads the picker's "selected_media" list and uses only its first entry.
        // That entry's path is parsed into a URI; if no file exists there, the earlier selection
        // and views stay unchanged and only a debug line is written.
        imagePickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                        ArrayList<MiMedia> list = result.getData().getParcelableArrayListExtra("selected_media");
                        if (list != null && !list.isEmpty()) {
                            Uri uri = Uri.parse(list.get(0).getPath());
                            if (isValidImage(uri)) {
                                selectedImageUri = uri;
                                img_Rectangle.setImageURI(uri); // Load image to ImageView
                                tv_Click_Here_To_Choose.setVisibility(View.GONE); // Hide "Click to choose" text view
                                btn_Change_Photo.setVisibility(View.VISIBLE); // Show "Change Photo" button
                            } else {
                                DebugHelper.dprint("Choose Image", "Invalid Image!");
                            }
                        }
                    }
                });
    }

    private void ClearForm() {
        // Returns the photo area to its empty look: no image, prompt visible, change button
        // hidden.
        img_Rectangle.setImageURI(null);
        tv_Click_Here_To_Choose.setVisibility(View.VISIBLE);
        btn_Change_Photo.setVisibility(View.GONE);

        selectedType_ID = "0";
        // IDs and names are built as parallel lists with a placeholder at index 0, so a spinner
        // position maps straight to its category ID. For example, the first database row ends up
        // at position 1.
        arrayOfTypes_IDs = new ArrayList<>();
        arrayOfTypes_IDs.add("0");
        List<String> arrayOfTypes_Names = new ArrayList<>();
        arrayOfTypes_Names.add(getString(R.string.choose_type));
        if (Current_Language.equals("ar")) {
            sp_Types.setRtl();
            sp_Under_Warranty.setRtl();
        }
        // Every row of the categories cursor for the current language is appended in cursor order.
        // An empty result leaves only the placeholder.
        DatabaseAdapter adapter = new DatabaseAdapter(pageCTX);
        adapter.open();
        Cursor cursor = adapter.GetCaravansCategories(Current_Language);
        if (cursor.moveToFirst()) {
            do {
                String id = cursor.getString(cursor.getColumnIndexOrThrow("Category_ID"));
                arrayOfTypes_IDs.add(id);
                String name = cursor.getString(cursor.getColumnIndexOrThrow("Category_Name"));
                arrayOfTypes_Names.add(name);
            } while (cursor.moveToNext());
        }
        cursor.close();
        adapter.close();
        sp_Types.setItem(arrayOfTypes_Names);
        sp_Types.setSelection(0);

        List<String> arrayOfWarranties = new ArrayList<>();
        arrayOfWarranties.add(getString(R.string.value_No));
        arrayOfWarranties.add(getString(R.string.value_Yes));
        sp_Under_Warranty.setItem(arrayOfWarranties);
        // Position 0 is No, so the warranty default matches the field's initial "0".
        sp_Under_Warranty.setSelection(0);

        FillManufactureYearCombo();
        PreparePriceEdits();

        sp_Types.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The chosen position indexes arrayOfTypes_IDs, so picking the placeholder yields
                // "0".
                selectedType_ID = arrayOfTypes_IDs.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        sp_Under_Warranty.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                selectedWarrenty = String.valueOf(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // A user who is not logged in is sent to the account screen without the form being read.
        btn_Confirm.setOnClickListener(v -> {
            if (!isLoggedIn) {
                GoToLoginScreen();
            } else {
                // Thousands separators are stripped from both prices and the length before
                // sending; the width and description are only trimmed.
                String strMinimum_Price = edt_Minimum_Price.getText().toString().trim().replace(",", "");
                String strAsking_Price = edt_Asking_Price.getText().toString().trim().replace(",", "");
                String strCaravan_Length = edt_Caravan_Length.getText().toString().trim().replace(",", "");
                String strCaravan_Width = edt_Caravan_Width.getText().toString().trim();
                String strTech_Desc = edt_Tech_Desc.getText().toString().trim();

                // Default empty numeric fields to "0"
                if ("".equalsIgnoreCase(strMinimum_Price)) {
                    strMinimum_Price = "0";
                }
                if ("".equalsIgnoreCase(strAsking_Price)) {
                    strAsking_Price = "0";
                }
                if ("".equalsIgnoreCase(strCaravan_Length)) {
                    strCaravan_Length = "0";
                }
                if ("".equalsIgnoreCase(strCaravan_Width)) {
                    strCaravan_Width = "0";
                }

                // All values are strings, including the year and the warranty flag, and the keys
                // are the field names the payload carries.
                HashMap<String, String> dic_PostDetails = new HashMap<>();
                dic_PostDetails.put("Category_ID", selectedType_ID);
                dic_PostDetails.put("Manufacture_Year", String.valueOf(selectedManufacture_Year));
                dic_PostDetails.put("Minimum_Price", strMinimum_Price);
                dic_PostDetails.put("Asking_Price", strAsking_Price);
                dic_PostDetails.put("Caravan_Length", strCaravan_Length);
                dic_PostDetails.put("Caravan_Width", strCaravan_Width);
                dic_PostDetails.put("Post_Description", strTech_Desc);
                dic_PostDetails.put("Warranty_isAvailable", selectedWarrenty);

                //region Validate Entries
                if (!validateEntries(dic_PostDetails))
                    return;
                //endregion

                try {
                    // Create a JSON object with "dic_PostDetails" as the root key
                    JSONObject rootJson = new JSONObject();
                    // The map is nested under "dic_PostDetails", giving the shape
                    // {"dic_PostDetails": {"Category_ID": ..., ...}}, written out over lines
                    // indented by four spaces.
                    rootJson.put("dic_PostDetails", new JSONObject(dic_PostDetails));
                    // Convert the JSON object to a formatted string
                    Post_Details = rootJson.toString(4);
                    // Log the formatted JSON string
                    DebugHelper.dprint("JSON Payload", Post_Details);
                } catch (JSONException e) {
                    Common.ShowDialogToast(this, "Failed to prepare JSON payload.");
                }
                // Only the ad details are posted here. The cover photo is uploaded later, from
                // checkCallResult, once the server has returned the new post ID that the upload
                // needs.
                // An ad that is already registered only needs its cover photo uploaded.
                if (!"0".equals(createdPost_ID)) {
                    // Reuses the stored callResult instead of posting again. A retry therefore
                    // decodes the currently selected image and uploads it against the same post
                    // ID.
                    checkCallResult();
                    return;
                }
                // A new task object is made per click because an AsyncTask instance can run only
                // once.
                PostAdAsync task = new PostAdAsync();
                task.execute();
            }
        });
    }

    /**
     * Checks run in a fixed order and only the first failure is shown: cover image, category,
     * length, width, asking price, description. They compare against the literal strings "0" and
     * ""; minimum price, year and warranty are not checked.
     */
    private boolean validateEntries(HashMap<String, String> dic_PostDetails) {
        if (selectedImageUri == null) {
            Common.ShowDialogToast(this, getString(R.string.please_provide_cover_image));
            return false;
        }
        if ("0".equalsIgnoreCase(dic_PostDetails.get("Category_ID"))) {
            Common.ShowDialogToast(this, getString(R.string.error_choose_car_category));
            return false;
        }
        if ("0".equalsIgnoreCase(dic_PostDetails.get("Caravan_Length"))) {
            Common.ShowDialogToast(this, getString(R.string.please_enter_caravan_length));
            return false;
        }
        if ("0".equalsIgnoreCase(dic_PostDetails.get("Caravan_Width"))) {
            Common.ShowDialogToast(this, getString(R.string.please_enter_caravan_width));
            return false;
        }
        if ("0".equalsIgnoreCase(dic_PostDetails.get("Asking_Price"))) {
            Common.ShowDialogToast(this, getString(R.string.please_enter_asking_price));
            return false;
        }
        if ("".equalsIgnoreCase(dic_PostDetails.get("Post_Description"))) {
            Common.ShowDialogToast(this, getString(R.string.error_enter_description));
            return false;
        }
        return true;
    }

    /**
     * Runs on the UI thread after PostAdAsync, or straight from Confirm when a post ID is already
     * known. A Code of OK in any letter case means the ad exists: its ID is stored so later clicks
     * skip registration, then the picked image is decoded and uploaded. Otherwise the server's
     * Desc is shown and createdPost_ID keeps its value.
     */
    private void checkCallResult() {
        if (callResult.getAsString("Code").equalsIgnoreCase("OK")) {
            // Get ID from the response
            this.createdPost_ID = callResult.getAsString("ID");
            DebugHelper.dprint("Call Result", "Created Post ID: " + this.createdPost_ID);
            // If the file cannot be decoded, no upload starts. The ad has still been created on
            // the server, the user is asked for a cover image, and the form stays open.
            Bitmap bitmap = uriToBitmap(selectedImageUri);
            if (bitmap != null) {
                UploadPhotoTask uploadTask = new UploadPhotoTask();
                uploadTask.execute(bitmap);
            } else {
                Common.ShowDialogToast(this, getString(R.string.please_provide_cover_image));
            }
        } else {
            String Desc = callResult.getAsString("Desc");
            Common.ShowDialogToast(this, Desc);
        }
    }

    /**
     * MainActivity is started with NEW_TASK and CLEAR_TOP so that activities above an existing
     * instance are cleared. The personal-information and ad-list screens are then stacked on top
     * in that order, leaving the ad list visible, with back leading through personal information
     * to the main screen.
     */
    private void navigateBackToPostsManagement() {
        // Prepare intents for the three activities
        Intent mainIntent = new Intent(this, MainActivity.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Intent personalInformationIntent = new Intent(this, PersonalInformationActivity.class);
        Intent adListIntent = new Intent(this, AdListActivity.class);
        // Start the intents in order
        startActivity(mainIntent);
        startActivity(personalInformationIntent);
        startActivity(adListIntent);
        // End the current activity
        finish();
    }

    //handle uploading of images start ----------------------------------------------

    private void openImagePicker() {
        // One gallery image, cropped to a horizontal rectangle in a 900:600 ratio and limited to
        // jpg, jpeg and png files; flipping and rotating are allowed inside the picker.
        Lassi lassi = new Lassi(this)
                .with(LassiOption.GALLERY) // Choose the desired option
                .setMaxCount(1) // Allow only one image to be selected
                .setGridSize(2) // Set grid size
                .setToolbarResourceColor(android.R.color.white) // Toolbar color
                .setCropType(CropImageView.CropShape.RECTANGLE_HORIZONTAL_ONLY) // Horizontal rectangle crop
                .setCropAspectRatio(900, 600) // Set the aspect ratio to 3:2
                .setMinFileSize(0L) // Minimum file size (optional)
                .setMaxFileSize(10000L) // Maximum file size (optional)
                .enableActualCircleCrop()
                .setSupportedFileTypes("jpg", "jpeg", "png") // Restrict types to images
                .enableFlip() // Allow flipping the image
                .enableRotate(); // Allow rotating the image
        Intent intent = lassi.build(); // Build the picker intent
        imagePickerLauncher.launch(intent); // Start the activity
    }

    /**
     * Treats the URI's path as a local file path and checks only that the file exists, not that it
     * can be decoded.
     */
    private boolean isValidImage(Uri uri) {
        File file = new File(uri.getPath());
        return file.exists();
    }

    /**
     * BitmapFactory.decodeFile returns null when the file cannot be decoded, and any thrown
     * exception is also turned into null, so callers need only a null check.
     */
    private Bitmap uriToBitmap(Uri uri) {
        try {
            return BitmapFactory.decodeFile(uri.getPath());
        } catch (Exception e) {
            DebugHelper.dprint("UploadProfilePhoto", "Bitmap Conversion Failed: " + e.getMessage());
            return null;
        }
    }

    /**
     * Uploads the decoded cover photo for createdPost_ID, which must already hold the server's ID.
     * A modal, non-cancelable progress dialog blocks the screen while the background step runs.
     */
    private class UploadPhotoTask extends AsyncTask<Bitmap, Void, ContentValues> {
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
        protected ContentValues doInBackground(Bitmap... bitmaps) {
            // Runs off the UI thread; only the first bitmap passed to execute is used.
            return new UploadPostCoverPhoto().uploadPhotoAsMultipart(createdPost_ID, bitmaps[0]);
        }

        @Override
        protected void onPostExecute(ContentValues result) {
            pd.dismiss();
            String code = result.getAsString("Code");
            String desc = result.getAsString("Desc");
            // The form is cleared and the screen left only after the photo is uploaded. On failure
            // the server's message is shown, and the user stays on this screen.
            if ("OK".equalsIgnoreCase(code)) {
                DebugHelper.dprint("UploadProfilePhoto", "Upload Success: " + desc);
                ClearForm();     // Clear all form entries
                navigateBackToPostsManagement(); // Navigate back to Posts Management Activity
            } else {
                DebugHelper.dprint("UploadProfilePhoto", "Upload Failed: " + desc);
                Common.ShowDialogToast(AdCaravanCreateActivity.this, desc);
            }
        }
    }

    //handle uploading of images end ------------------------------------------------

    private void FillManufactureYearCombo() {
        arrayOfManufacture_Years = new ArrayList<>();
        int currentYear = Year.now().getValue();
        // The list runs newest first, from next year down to 49 years back, 51 entries in all.
        // With current year Y the items are Y+1, Y, ..., Y-49 and the last index, 50, is selected.
        // The field is set to Y-49 beforehand so it matches that default even if no selection
        // event arrives.
        selectedManufacture_Year = currentYear - 49;
        for (int i = currentYear + 1; i >= selectedManufacture_Year; i--) {
            arrayOfManufacture_Years.add(String.valueOf(i));
        }
        sp_Manufacture_Year.setItem(arrayOfManufacture_Years);
        sp_Manufacture_Year.setSelection(arrayOfManufacture_Years.size() - 1);
        sp_Manufacture_Year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The spinner position maps back to the year text, which is parsed into the int
                // field.
                selectedManufacture_Year = Integer.parseInt(arrayOfManufacture_Years.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    private void PreparePriceEdits() {
        // Initial values are set before the watchers are attached, so they are shown as written
        // and not reformatted.
        edt_Minimum_Price.setText("0");
        edt_Asking_Price.setText("1,000,000");
        // OnTextChange
        edt_Minimum_Price.addTextChangedListener(new TextWatcher() {
            // Last text this watcher produced. Input that matches it is skipped, so the watcher's
            // own setText does not trigger another round of formatting.
            private String current = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(current)) {
                    // The watcher removes itself while it replaces the text, then adds itself
                    // back, so setText does not call it recursively.
                    edt_Minimum_Price.removeTextChangedListener(this);

                    // Dollar signs and commas are stripped, and Arabic-script digits are converted
                    // by Common.arabicToDecimal before parsing. The number is then reformatted
                    // with Common.DoubleToCurrency and the cursor is moved to the end; a cleared
                    // field stays empty.
                    String cleanString = s.toString().replaceAll("[$,]", "");
                    cleanString = Common.arabicToDecimal(cleanString);
                    if (cleanString.length() > 0) {
                        double parsed = Double.parseDouble(cleanString);
                        current = Common.DoubleToCurrency(parsed);
                    } else {
                        current = cleanString;
                    }

                    edt_Minimum_Price.setText(current);
                    edt_Minimum_Price.setSelection(current.length());
                    edt_Minimum_Price.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Dismiss keyboard when the search action is triggered
        edt_Minimum_Price.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action is handled: the keyboard is hidden and returning true
            // consumes the event, while other actions fall through to default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager imm = (InputMethodManager) pageCTX.getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edt_Minimum_Price.getWindowToken(), 0);
                return true;  // returning true means you have handled the event
            }
            return false;  // else return false
        });
        // OnTextChange
        edt_Asking_Price.addTextChangedListener(new TextWatcher() {
            // Same formatting scheme as the minimum-price watcher, with its own last-text guard.
            private String current = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(current)) {
                    edt_Asking_Price.removeTextChangedListener(this);

                    String cleanString = s.toString().replaceAll("[$,]", "");
                    cleanString = Common.arabicToDecimal(cleanString);
                    if (cleanString.length() > 0) {
                        double parsed = Double.parseDouble(cleanString);
                        current = Common.DoubleToCurrency(parsed);
                    } else {
                        current = cleanString;
                    }

                    edt_Asking_Price.setText(current);
                    edt_Asking_Price.setSelection(current.length());
                    edt_Asking_Price.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Dismiss keyboard when the search action is triggered
        edt_Asking_Price.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager imm = (InputMethodManager) pageCTX.getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edt_Asking_Price.getWindowToken(), 0);
                return true;  // returning true means you have handled the event
            }
            return false;  // else return false
        });
    }

    private void LoadSettings() {
        SharedPreferences pref;
        pref = PreferenceManager.getDefaultSharedPreferences(pageCTX);
        Current_Language = pref.getString("App_Language", "ar");
        UserName = pref.getString("UserName", "0");
        DebugHelper.dprint("Car Activity", String.format("Logged in username: %s", UserName));
        // Any username other than "0", compared ignoring case, counts as logged in.
        isLoggedIn = !UserName.equalsIgnoreCase("0");
    }

    private void ChangeDirection() {
        // Sets the default locale and the base context's resource configuration to the stored
        // language, then inflates the layout again. The new layout replaces the view hierarchy, so
        // view fields bound earlier would have to be looked up again.
        Locale locale = new Locale(Current_Language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext()
                .getResources()
                .updateConfiguration(
                        config,
                        getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_ad_caravan_create);
    }

    private void GoToLoginScreen() {
        Intent intent = new Intent(this, PersonalInformationActivity.class);
        // CLEAR_TOP brings back an existing PersonalInformationActivity instance and finishes the
        // activities above it in the task, which would include this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Sends the prepared JSON to the registration service off the UI thread. The result goes into
     * callResult instead of being returned, and onPostExecute hands control to checkCallResult.
     */
    private class PostAdAsync extends AsyncTask<Void, String, Void> {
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
            // Fields are copied into locals at the start of the background work. Post_Details must
            // already have been filled by the Confirm handler.
            String strUsername = UserName;
            String strData = Post_Details;
            String Our_Secret = AdCaravanCreateActivity.this.Our_Secret;
            String strLanguage = Current_Language;
            callResult = new RegisterNewCaravanForSaleAd().Register(strUsername, strData, Our_Secret, strLanguage);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            pd.dismiss();
            checkCallResult();
        }
    }
}
