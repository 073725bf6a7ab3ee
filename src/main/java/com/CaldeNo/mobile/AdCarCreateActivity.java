/*
 * Collects a car-for-sale ad on one screen and submits it in two background steps. onCreate reads
 * language and login from default shared preferences, asks for missing gallery permissions, wires
 * the views, and then ClearForm fills the make, category, warranty, class, model and year spinners
 * from the local DatabaseAdapter. Each database-backed spinner keeps a parallel ID list whose
 * index 0 is a "0" placeholder for its prompt label, so a spinner position maps straight to an ID.
 * On confirm the fields go into a map, are validated and serialized as JSON, and PostAdAsync
 * registers the ad. When the result code is "OK", the returned post ID is stored and
 * UploadPhotoTask sends the cover bitmap for it before the screen rebuilds the back stack ending
 * at the ads list.
 */
package com.CaldeNo.mobile;

import android.Manifest;
import android.app.Activity;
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

import com.CaldeNo.ApiServices.RegisterNewCarForSaleAd;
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

public class AdCarCreateActivity extends AppCompatActivity {

    /**
     * Set to this activity in onCreate; used as the owner of progress dialogs and as the
     * DatabaseAdapter context.
     */
    private Context pageCTX;

    /**
     * Language code from the "App_Language" setting. It is passed to every database query and to
     * the register call, and "ar" also switches most spinners to right-to-left.
     */
    private String Current_Language = "ar";
    /**
     * "0" stands for no stored user; LoadSettings derives isLoggedIn from this value.
     */
    private String UserName = "0";
    /**
     * Only "Business", compared case-insensitively, makes the ad's Source_Kind "Partner"; any
     * other value posts as "Individual".
     */
    private String User_Type = "NA";

    /**
     * Read from Common.GetOur_Secret in onCreate and passed unchanged to the register call.
     */
    private String Our_Secret = "0";

    private Button btn_Confirm;
    private ShapeableImageView img_Camera;
    private ShapeableImageView img_Rectangle;
    private Button btn_Change_Photo;

    private boolean isLoggedIn = false;

    /**
     * Year sent as Manufacture_Year. FillManufactureYearCombo sets it to the earliest listed year,
     * and the year spinner's listener overwrites it on selection.
     */
    private int selectedManufacture_Year;

    private TextView tv_Click_Here_To_Choose;
    SmartMaterialSpinner<String> sp_Makes;
    SmartMaterialSpinner<String> sp_Types;
    SmartMaterialSpinner<String> sp_Classes;
    SmartMaterialSpinner<String> sp_Models;
    SmartMaterialSpinner<String> sp_Under_Warranty;
    SmartMaterialSpinner<String> sp_Manufacture_Year;
    private EditText edt_Asking_Price;
    private EditText edt_Mileage;
    private EditText edt_Tech_Desc;

    /**
     * Parallel to the make spinner's labels: position i maps to arrayOfMakes_IDs.get(i), and index
     * 0 is the "0" placeholder matching the prompt text.
     */
    private List<String> arrayOfMakes_IDs;
    /**
     * "0" means no make is chosen, and validateEntries rejects it. The class, model and type IDs
     * below follow the same rule.
     */
    private String selectedMake_ID = "0";
    /**
     * Holds the warranty spinner position as text: "0" for the first item (No) and "1" for the
     * second (Yes). It is sent as Warranty_isAvailable.
     */
    private String selectedWarrenty = "0";

    private List<String> arrayOfTypes_IDs;
    private String selectedType_ID = "0";

    private List<String> arrayOfClasses_IDs;
    private String selectedClass_ID = "0";

    private List<String> arrayOfModels_IDs;
    private String selectedModel_ID = "0";

    /**
     * Year labels from newest to oldest; unlike the ID lists, this list has no placeholder entry.
     */
    private List<String> arrayOfManufacture_Years;

    /**
     * No control on this screen changes these two colors, so every ad built here carries these
     * fixed values.
     */
    private String selectedInterior_Color = "#000000";
    private String selectedExterior_Color = "#FFFFFF";
    /**
     * Null until a picked image passes isValidImage; validateEntries refuses to submit while it is
     * null.
     */
    private Uri selectedImageUri;

    private ActivityResultLauncher<Intent> imagePickerLauncher;

    /**
     * Written on the background thread by PostAdAsync and read by checkCallResult on the UI thread
     * from onPostExecute, so the write happens before the read.
     */
    private ContentValues callResult;

    /**
     * "0" until registration returns "OK". The confirm handler uses it to decide between
     * registering and only uploading, and UploadPhotoTask sends it with the photo.
     */
    private String createdPost_ID = "0";

    /**
     * JSON text built by the confirm handler and read by PostAdAsync in the background.
     */
    String Post_Details;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_car_create);

        pageCTX = this;

        Our_Secret = Common.GetOur_Secret(this);

        // Settings must load before the form is built, because Current_Language picks the
        // right-to-left spinner layout and the language of the database rows.
        LoadSettings();

        // Request storage permissions
        requestStoragePermissions();

        // Must run before ClearForm, which uses every view field this method assigns.
        MakeThingsReady();

        // Make sure everything is initialized and clear
        ClearForm();
    }

    /**
     * Looks up the views and shows the empty-photo prompt. It routes the three photo controls to
     * openImagePicker and registers the handler that receives the picker result.
     */
    private void MakeThingsReady() {
        sp_Makes = findViewById(R.id.sp_Makes);
        sp_Types = findViewById(R.id.sp_Categories);

        sp_Classes = findViewById(R.id.sp_Classes);
        sp_Models = findViewById(R.id.sp_Models);

        sp_Under_Warranty = findViewById(R.id.sp_Under_Warranty);
        sp_Manufacture_Year = findViewById(R.id.sp_Manufacture_Year);

        edt_Asking_Price = findViewById(R.id.edt_Asking_Price);
        edt_Mileage = findViewById(R.id.edt_Mileage);
        edt_Tech_Desc = findViewById(R.id.edt_Tech_Desc);

        btn_Confirm = findViewById(R.id.btn_Confirm);

        img_Rectangle = findViewById(R.id.img_Rectangle);
        tv_Click_Here_To_Choose = findViewById(R.id.tv_Click_Here_To_Choose);
        tv_Click_Here_To_Choose.setVisibility(View.VISIBLE);

        img_Camera = findViewById(R.id.img_Camera);
        img_Camera.setVisibility(View.VISIBLE);

        // Get a reference to the button
        btn_Change_Photo = findViewById(R.id.btn_Change_Photo);
        btn_Change_Photo.setVisibility(View.GONE);

        // Header Left Button
        ImageButton btn_Header_Left = findViewById(R.id.btn_Header_Left);
        btn_Header_Left.setOnClickListener(v -> {
            finish(); // Closes the current activity
        });


        tv_Click_Here_To_Choose.setOnClickListener(v -> {
           openImagePicker();
        });

        img_Camera.setOnClickListener(v -> {
            openImagePicker();
        });

        btn_Change_Photo.setOnClickListener(v -> {
            openImagePicker();
        });

        // Registered from onCreate, before the activity is started, as AndroidX requires for
        // activity result launchers.
        imagePickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                        // Only the first item is used; openImagePicker allows a single selection.
                        // The item's path is parsed as a Uri, and isValidImage then checks that a
                        // file exists at that path.
                        List<MiMedia> selectedMedia = result.getData().getParcelableArrayListExtra("selected_media");
                        if (selectedMedia != null && !selectedMedia.isEmpty()) {
                            Uri imageUri = Uri.parse(selectedMedia.get(0).getPath());

                            if (isValidImage(imageUri)) {
                                selectedImageUri = imageUri;

                                // Display the selected Image
                                img_Rectangle.setImageURI(selectedImageUri);

                                // Toggle Visibility
                                tv_Click_Here_To_Choose.setVisibility(View.GONE);
                                img_Camera.setVisibility(View.GONE);
                                btn_Change_Photo.setVisibility(View.VISIBLE);

                            } else {
                                // On an invalid pick, the earlier selection and the photo views
                                // stay as they were.
                                DebugHelper.dprint("Choose Image", "Invalid Image!");
                            }
                        }
                    }
                }
        );

    }

    /**
     * Resets the photo prompt, rebuilds the make and category lists from the database, resets
     * warranty, class, model, year and price, and attaches the spinner and confirm listeners. It
     * runs from onCreate and again after an upload finishes, and each run replaces the listeners
     * rather than adding more.
     */
    private void ClearForm() {

        // Clear Image
        img_Rectangle.setImageURI(null);

        // Toggle Visibility
        tv_Click_Here_To_Choose.setVisibility(View.VISIBLE);
        img_Camera.setVisibility(View.VISIBLE);

        btn_Change_Photo.setVisibility(View.GONE);

        selectedMake_ID = "0";
        selectedType_ID = "0";

        // Prepare arrays & adapters
        List<String> adpMakes;
        List<String> adpTypes;

        // Makes
        arrayOfMakes_IDs = new ArrayList<String>();

        // The "0" placeholder keeps IDs aligned with labels. Picking position 2 reads
        // arrayOfMakes_IDs.get(2), which is the ID from the second database row.
        arrayOfMakes_IDs.add("0");
        adpMakes = new ArrayList<>();
        adpMakes.add(getString(R.string.choose_make));

        // Types
        arrayOfTypes_IDs = new ArrayList<String>();

        arrayOfTypes_IDs.add("0");
        adpTypes = new ArrayList<>();
        adpTypes.add(getString(R.string.choose_type));

        // The manufacture year spinner is left out of the right-to-left switch.
        if(Current_Language.equals("ar")) {
            // Make them RTL
            sp_Makes.setRtl();
            sp_Classes.setRtl();
            sp_Models.setRtl();
            sp_Types.setRtl();
            sp_Under_Warranty.setRtl();
        }

        // One open adapter serves both queries, and each cursor is closed before the adapter.
        DatabaseAdapter dbAdapter = new DatabaseAdapter(this.pageCTX);
        dbAdapter.open();

        // Retrieve Makes
        Cursor crsrAdpMakes = dbAdapter.GetCarsMakes(Current_Language);
        // An empty cursor fails moveToFirst, leaving only the placeholder. getColumnIndexOrThrow
        // throws if a column name is missing from the query.
        if (crsrAdpMakes.moveToFirst()) {
            do {
                arrayOfMakes_IDs.add(crsrAdpMakes.getString(crsrAdpMakes.getColumnIndexOrThrow("Make_ID")));
                adpMakes.add(crsrAdpMakes.getString(crsrAdpMakes.getColumnIndexOrThrow("Make_Name")));
            } while(crsrAdpMakes.moveToNext());
        }
        crsrAdpMakes.close();

        // Retrieve Categories
        Cursor crsrAdpCategories = dbAdapter.GetCarsCategories(Current_Language);
        if (crsrAdpCategories.moveToFirst()) {
            do {
                arrayOfTypes_IDs.add(crsrAdpCategories.getString(crsrAdpCategories.getColumnIndexOrThrow("Category_ID")));
                adpTypes.add(crsrAdpCategories.getString(crsrAdpCategories.getColumnIndexOrThrow("Category_Name")));
            } while(crsrAdpCategories.moveToNext());
        }
        crsrAdpCategories.close();

        dbAdapter.close();

        sp_Makes.setItem(adpMakes);
        sp_Makes.setSelection(0);

        sp_Types.setItem(adpTypes);
        sp_Types.setSelection(0);

        // Warrenty
        List<String> adpWarrenty = new ArrayList<String>();

        // Order matters: the listener stores the position itself, so No must be at 0 and Yes at 1.
        adpWarrenty.add(getString(R.string.value_No));
        adpWarrenty.add(getString(R.string.value_Yes));
        sp_Under_Warranty.setItem(adpWarrenty);
        sp_Under_Warranty.setSelection(0);

        // FillClassesCombo resets the class ID to "0", so the following FillModelsCombo loads
        // models for class "0".
        FillClassesCombo();

        FillModelsCombo();

        // Prepare Manufacture Years
        FillManufactureYearCombo();

        // Prepare the Asking_Price
        PreparePriceEdits();

        // A new make resets the class and model IDs to "0" and reloads both lists, so a class or
        // model from the previous make can never be submitted.
        sp_Makes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                selectedMake_ID = arrayOfMakes_IDs.get(position);

                FillClassesCombo();

                FillModelsCombo();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        sp_Types.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

                selectedType_ID = arrayOfTypes_IDs.get(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        sp_Under_Warranty.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Position 0 gives "0" (No) and position 1 gives "1" (Yes).
                selectedWarrenty = String.valueOf(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Guests go to the login screen before any field is read or validated. Otherwise the
        // handler builds the payload, validates it, and registers the ad or only uploads its
        // photo.
        btn_Confirm.setOnClickListener(v -> {
            if(!isLoggedIn) {
                GoToLoginScreen();
                return;
            }

            // Get Data
            String sAsking_Price = edt_Asking_Price.getText().toString().trim();
            // Commas are stripped because the price watcher inserts group separators, so "12,500"
            // is sent as "12500".
            sAsking_Price = sAsking_Price.replace(",", "");

            String sMileage = edt_Mileage.getText().toString().trim();
            // Mileage is not defaulted, so an empty field stays "" and validateEntries rejects it.
            sMileage = sMileage.replace(",", "");

            String sTech_Desc = edt_Tech_Desc.getText().toString().trim();

            // An empty price becomes "0", which validateEntries then reports as a missing asking
            // price.
            if("".equalsIgnoreCase(sAsking_Price)) sAsking_Price = "0";

            // Compute the Source_Kind: "Individual" or "Partner"
            String _Source_Kind = "Individual";
            if(User_Type.equalsIgnoreCase("Business")) _Source_Kind = "Partner";

            // Every value is a string, so the JSON carries strings even for numeric fields such as
            // Manufacture_Year.
            HashMap<String, String> dic_PostDetails = new HashMap<String, String>();

            dic_PostDetails.put("Source_Kind", _Source_Kind);
            dic_PostDetails.put("Make_ID", selectedMake_ID);
            dic_PostDetails.put("Class_ID", selectedClass_ID);
            dic_PostDetails.put("Model_ID", selectedModel_ID);
            dic_PostDetails.put("Category_ID", selectedType_ID);
            dic_PostDetails.put("Manufacture_Year", String.valueOf(selectedManufacture_Year));
            // These four keys are always sent with fixed values, since the form has no fields for
            // them.
            dic_PostDetails.put("Minimum_Price", "0");
            dic_PostDetails.put("Asking_Price", sAsking_Price);
            dic_PostDetails.put("Mileage", sMileage);
            dic_PostDetails.put("Plate_Number", "");
            dic_PostDetails.put("Chassis_Number", "");
            dic_PostDetails.put("Post_Description", sTech_Desc);
            dic_PostDetails.put("Interior_Color", selectedInterior_Color);
            dic_PostDetails.put("Exterior_Color", selectedExterior_Color);
            dic_PostDetails.put("Warranty_isAvailable", selectedWarrenty);

            if(validateEntries(dic_PostDetails)) {

                try {
                    // Create the parent JSON object
                    JSONObject jsonObject = new JSONObject();

                    // Add the dic_PostDetails object as a child
                    jsonObject.put("dic_PostDetails", new JSONObject(dic_PostDetails));

                    // Convert to pretty JSON string with indentation of 4 spaces
                    Post_Details = jsonObject.toString(4);

                    DebugHelper.dprint("JSON Payload", Post_Details);

                } catch (JSONException e) {
                    Common.ShowDialogToast(AdCarCreateActivity.this, "Failed to prepare JSON payload.");
                }

                // An ad that is already registered only needs its cover photo uploaded.
                if ("0".equals(createdPost_ID)) {
                    PostAdAsync postAd = new PostAdAsync();
                    postAd.execute();
                } else {
                    // Decoding returns null when the file cannot be read as an image, and the user
                    // is then asked for a cover photo again.
                    Bitmap bmpSelected_Photo = uriToBitmap(selectedImageUri);
                    if (bmpSelected_Photo != null) {
                        new UploadPhotoTask().execute(bmpSelected_Photo);
                    } else {
                        Common.ShowDialogToast(AdCarCreateActivity.this, getString(R.string.please_provide_cover_image));
                    }
                }
            }

        });
    }

    /**
     * Checks in a fixed order: image, make, model, class, category, price, mileage, description.
     * Only the first failure shows a message, and the method returns false at that point.
     */
    private boolean validateEntries(HashMap<String, String> dic_PostDetails) {

        // Make sure a cover image was selected
        if (selectedImageUri == null) {
            Common.ShowDialogToast(AdCarCreateActivity.this , getString(R.string.please_provide_cover_image));
            return false;
        }
        else if ("0".equalsIgnoreCase(dic_PostDetails.get("Make_ID"))) {
            Common.ShowDialogToast(AdCarCreateActivity.this, getString(R.string.error_choose_car_make));
            return false;
        }
        else if ("0".equalsIgnoreCase(dic_PostDetails.get("Model_ID"))) {
            Common.ShowDialogToast(AdCarCreateActivity.this, getString(R.string.error_choose_car_model));
            return false;
        }
        else if ("0".equalsIgnoreCase(dic_PostDetails.get("Class_ID"))) {
            Common.ShowDialogToast(AdCarCreateActivity.this, getString(R.string.error_choose_car_class));
            return false;
        }
        else if ("0".equalsIgnoreCase(dic_PostDetails.get("Category_ID"))) {
            Common.ShowDialogToast(AdCarCreateActivity.this, getString(R.string.error_choose_car_category));
            return false;
        }
        else if ("0".equalsIgnoreCase(dic_PostDetails.get("Asking_Price"))) {
            Common.ShowDialogToast(AdCarCreateActivity.this, getString(R.string.please_enter_asking_price));
            return false;
        }
        else if ("".equalsIgnoreCase(dic_PostDetails.get("Mileage"))) {
            Common.ShowDialogToast(AdCarCreateActivity.this,  getString(R.string.error_enter_car_mileage));
            return false;
        }
        else if ("".equalsIgnoreCase(dic_PostDetails.get("Post_Description"))) {
            Common.ShowDialogToast(AdCarCreateActivity.this,  getString(R.string.error_enter_description));
            return false;
        }

        return true;
    }

    /**
     * Reads the "Code", "ID" and "Desc" keys of the register result. On a non-"OK" code,
     * createdPost_ID stays "0", so the next confirm registers the ad again.
     */
    private void checkCallResult() {
        if(callResult.getAsString("Code").equalsIgnoreCase("OK")) {

            createdPost_ID = callResult.getAsString("ID");

            // For debugging
            DebugHelper.dprint("Call Result", "Created Post ID: " + createdPost_ID);

            // If the image cannot be decoded, no upload starts. The user is asked for a cover
            // photo and the form stays open; confirm then uploads it for the same post.
            Bitmap bmpSelected_Photo = uriToBitmap(selectedImageUri);
            if (bmpSelected_Photo != null) {
                UploadPhotoTask task = new UploadPhotoTask();
                task.execute(bmpSelected_Photo);
            } else {
                Common.ShowDialogToast(AdCarCreateActivity.this, getString(R.string.please_provide_cover_image));
            }

        } else {
            Common.ShowDialogToast(AdCarCreateActivity.this, callResult.getAsString("Desc"));
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK with CLEAR_TOP removes the activities above an existing MainActivity.
     * Personal info and the ads list then start on top in that order, so Back from the ads list
     * leads to personal info and then to main. This screen finishes last.
     */
    private void navigateBackToPostsManagement() {
        // Restart MainActivity, then PersonalInfo, then the ads list
        Intent mainIntent = new Intent(this, MainActivity.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Intent PersonalInfoIntent = new Intent(this, PersonalInformationActivity.class);

        Intent PostManagementIntent = new Intent(this, AdListActivity.class);

        this.startActivity(mainIntent);
        this.startActivity(PersonalInfoIntent);
        this.startActivity(PostManagementIntent);
        this.finish();
    }

    /**
     * Registers the ad off the UI thread and hands the stored result to checkCallResult on the UI
     * thread. The modal, non-cancelable dialog blocks repeat taps while the request runs.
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
            // Register the new ad
            RegisterNewCarForSaleAd regCall = new RegisterNewCarForSaleAd();

            // The result is kept in the callResult field, not returned, and onPostExecute reads it
            // from there.
            callResult = regCall.Register(UserName, Post_Details, Our_Secret, Current_Language);

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            pd.dismiss();

            checkCallResult();
        }
    }

    /**
     * Builds a gallery-only picker for one jpg, jpeg or png image, cropped horizontally at a
     * 900:600 ratio (3:2). The result goes to the handler registered in MakeThingsReady.
     */
    private void openImagePicker() {
        Intent intent = new Lassi(this)
                .with(LassiOption.GALLERY)
                .setMaxCount(1)
                .setGridSize(2)
                .setToolbarResourceColor(android.R.color.white)
                .setCropType(CropImageView.CropShape.RECTANGLE_HORIZONTAL_ONLY)
                .setCropAspectRatio(900, 600)
                .setMinFileSize(0L)
                .setMaxFileSize(10000L)
                .enableActualCircleCrop()
                .setSupportedFileTypes("jpg", "jpeg", "png")
                .enableFlip()
                .enableRotate()
                .build();

        imagePickerLauncher.launch(intent);
    }

    /**
     * Uploads the cover bitmap under createdPost_ID, which must already be set by a successful
     * registration. Success and failure are only logged, and both end by clearing the form and
     * leaving the screen.
     */
    private class UploadPhotoTask extends AsyncTask<Bitmap, Void, ContentValues> {

        private ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Show a dialog to block the user from trying again
            pd = new ProgressDialog(pageCTX);
            pd.requestWindowFeature(Window.FEATURE_NO_TITLE);
            pd.setMessage(getString(R.string.msg_Loading));
            pd.setCancelable(false);
            pd.setCanceledOnTouchOutside(false);
            pd.show();
        }

        @Override
        protected ContentValues doInBackground(Bitmap... bitmaps) {


            UploadPostCoverPhoto upload = new UploadPostCoverPhoto();

            ContentValues photoCallResult;

            // bitmaps[0] is the only bitmap used; both callers pass exactly one.
            photoCallResult = upload.uploadPhotoAsMultipart(createdPost_ID, bitmaps[0]);

            return photoCallResult;
        }

        @Override
        protected void onPostExecute (ContentValues photoCallResult){

            pd.dismiss();

            String code = photoCallResult.getAsString("Code");
            String desc = photoCallResult.getAsString("Desc");

            if("OK".equalsIgnoreCase(code)) {
                DebugHelper.dprint( "UploadProfilePhoto", "Upload Success: " + desc);
            } else {
                DebugHelper.dprint( "UploadProfilePhoto", "Upload Failed: " + desc);
            }

            // The form is cleared whether the upload succeeded or failed, and the screen then
            // navigates away.
            ClearForm();

            navigateBackToPostsManagement();
        }
    }

////////////////////////////////////////////////////////
// Common Routines
///
    private boolean isValidImage(Uri imageUri) {
        // Treats the Uri path as a file system path. It returns true only when a file exists
        // there, as with Uris parsed from a plain path string.
        File file = new File(imageUri.getPath());
        return file.exists();
    }

    /**
     * BitmapFactory.decodeFile returns null for a file it cannot decode, and any thrown exception
     * is also turned into null. Callers treat null as a missing cover photo.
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
     * Resets the class and model IDs, then reloads classes for selectedMake_ID. The model spinner
     * is reduced to its placeholder because models depend on the class that was just reset. The
     * class listener is replaced on each call.
     */
    private void FillClassesCombo() {

        selectedClass_ID = "0";
        selectedModel_ID = "0";

        // Prepare arrays & adapters
        List<String> adpClasses;

        // Classes
        arrayOfClasses_IDs = new ArrayList<String>();

        arrayOfClasses_IDs.add("0");
        adpClasses = new ArrayList<>();
        adpClasses.add("Choose Class");

        DatabaseAdapter dbAdapter = new DatabaseAdapter(this.pageCTX);
        dbAdapter.open();

        // Retrieve Classes
        Cursor crsrAdpClasses = dbAdapter.GetCarsClasses(Current_Language, selectedMake_ID);
        if (crsrAdpClasses.moveToFirst()) {
            do {
                arrayOfClasses_IDs.add(crsrAdpClasses.getString(crsrAdpClasses.getColumnIndexOrThrow("Class_ID")));
                adpClasses.add(crsrAdpClasses.getString(crsrAdpClasses.getColumnIndexOrThrow("Class_Name")));
            } while(crsrAdpClasses.moveToNext());
        }
        crsrAdpClasses.close();

        dbAdapter.close();

        // Populate the Classes spinner
        sp_Classes.setItem(adpClasses);
        sp_Classes.setSelection(0);

        sp_Classes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // A new class reloads models, which also resets selectedModel_ID to "0".
                selectedClass_ID = arrayOfClasses_IDs.get(position);

                FillModelsCombo();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Prepare arrays & adapters
        List<String> adpModels;

        // Models
        arrayOfModels_IDs = new ArrayList<String>();

        arrayOfModels_IDs.add("0");
        adpModels = new ArrayList<>();
        adpModels.add(getString(R.string.choose_model));

        sp_Models.setItem(adpModels);
        sp_Models.setSelection(0);
    }

    /**
     * Resets the model ID and reloads models for selectedClass_ID, following the same
     * placeholder-at-index-0 layout. The model listener is replaced on each call.
     */
    private void FillModelsCombo() {

        selectedModel_ID = "0";

        // Prepare arrays & adapters
        List<String> adpModels;

        // Models
        arrayOfModels_IDs = new ArrayList<String>();

        arrayOfModels_IDs.add("0");
        adpModels = new ArrayList<>();
        adpModels.add(getString(R.string.choose_model));

        DatabaseAdapter dbAdapter = new DatabaseAdapter(this.pageCTX);
        dbAdapter.open();

        // Retrieve Models
        Cursor crsrAdpModels = dbAdapter.GetCarsModels(Current_Language, selectedClass_ID);
        if (crsrAdpModels.moveToFirst()) {
            do {
                arrayOfModels_IDs.add(crsrAdpModels.getString(crsrAdpModels.getColumnIndexOrThrow("Model_ID")));
                adpModels.add(crsrAdpModels.getString(crsrAdpModels.getColumnIndexOrThrow("Model_Name")));
            } while(crsrAdpModels.moveToNext());
        }
        crsrAdpModels.close();

        dbAdapter.close();

        // Populate the Models spinner
        sp_Models.setItem(adpModels);
        sp_Models.setSelection(0);

        sp_Models.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

                // Position 0 maps back to "0", so picking the prompt label counts as no model.
                selectedModel_ID = arrayOfModels_IDs.get(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * If the current year is N, the list runs from N+1 down to N-49, which is 51 entries. The
     * spinner starts on the last entry, N-49, which matches the initial selectedManufacture_Year.
     */
    private void FillManufactureYearCombo() {
        arrayOfManufacture_Years = new ArrayList<String>();

        // Get the current year
        int currentYear = Year.now().getValue();
        int earliestYear = currentYear - 49;
        // Add range of years
        this.selectedManufacture_Year = earliestYear;
        for (int year = currentYear+1; year >= earliestYear; year--) {
            arrayOfManufacture_Years.add(String.valueOf(year));
        }

        // Set the combo by its Items & Initialize the SelectedItem
        sp_Manufacture_Year.setItem(arrayOfManufacture_Years);
        sp_Manufacture_Year.setSelection(arrayOfManufacture_Years.size() - 1);

        // Handle selection in step Manufacture Years
        sp_Manufacture_Year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

                // The list holds only year strings, so any position parses to an int.
                selectedManufacture_Year = Integer.parseInt(arrayOfManufacture_Years.get(position));

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Seeds the price with "1,000" and attaches a watcher that reformats the price while the user
     * types. It also makes the search key only hide the keyboard.
     */
    private void PreparePriceEdits() {
        //Initial
        edt_Asking_Price.setText("1,000");

        // Format the Asking_Price as currency while typing
        edt_Asking_Price.addTextChangedListener(new TextWatcher() {
            // Last text this watcher wrote. Matching it means the change came from the watcher's
            // own setText, so it is skipped.
            private String current = "";

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(current)) {
                    // Remove the listener to avoid infinite loop
                    edt_Asking_Price.removeTextChangedListener(this);

                    // Strip "$" and "," and convert Arabic digits to get the raw number
                    String cleanString = Common.arabicToDecimal(s.toString().replaceAll("[$,]", ""));

                    // Format the number as currency
                    if (cleanString.length() > 0) {
                        // For example, the user types "1,0005". The watcher strips the comma to
                        // get "10005", parses 10005.0, and formats it with
                        // Common.DoubleToCurrency.
                        double parsed = Double.parseDouble(cleanString);
                        String formatted = Common.DoubleToCurrency(parsed);

                        // Update text with formatted currency value
                        current = formatted;
                    } else {
                        // An empty field stays empty instead of being formatted.
                        current = cleanString;
                    }

                    // Set the formatted string back to the EditText
                    edt_Asking_Price.setText(current);

                    // Set the cursor to the end of the text
                    edt_Asking_Price.setSelection(current.length());

                    // Reattach the listener
                    edt_Asking_Price.addTextChangedListener(this);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {}
        });

        // Set up the "Search" button action
        edt_Asking_Price.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action is consumed (returns true); other editor actions fall through
            // to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Dismiss the keyboard
                InputMethodManager imm = (InputMethodManager) pageCTX.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edt_Asking_Price.getWindowToken(), 0);

                return true;
            }
            return false;
        });
    }

    /**
     * Reads the language, user name and user type from default shared preferences, using "ar", "0"
     * and "NA" when the keys are absent.
     */
    private void LoadSettings() {
        SharedPreferences Settings = PreferenceManager.getDefaultSharedPreferences(this);

        Current_Language = Settings.getString("App_Language", "ar");

        // User's credentials
        UserName = Settings.getString("UserName", "0");
        User_Type = Settings.getString("User_Type", "NA");

        DebugHelper.dprint("Car Activity", String.format("Logged in username: %s", UserName));

        // Any stored name other than "0", compared case-insensitively, counts as logged in.
        isLoggedIn = !UserName.equalsIgnoreCase("0");
    }

    private void ChangeDirection() {
        // Change the direction of the screen Right-To-Left OR Left-To-Right
        // Change locale settings in the app.
        Locale locale = new Locale(Current_Language);
        Locale.setDefault(locale);

        Configuration config = new Configuration();
        config.locale = locale;

        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        // Set a new empty view and layout direction
        setContentView(R.layout.activity_ad_car_create);
    }

    // Callback if all permissions are granted
    private void onPermissionsGranted() {
        Toast.makeText(this, getString(R.string.all_permissions_granted), Toast.LENGTH_SHORT).show();
    }

    // Callback if permissions are denied
    private void onPermissionsDenied() {
        Toast.makeText(this, getString(R.string.permissions_denied_you_need_to_grant_them_to_proceed), Toast.LENGTH_SHORT).show();
    }

    // Register for permission request
    private final ActivityResultLauncher<String[]> requestPermissions =
            registerForActivityResult(
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    result -> {
                        // An empty result map leaves allGranted true, which counts as granted.
                        boolean allGranted = true;
                        // Iterate over the permissions and check if all are granted
                        for (Map.Entry<String, Boolean> entry : result.entrySet()) {
                            if (!entry.getValue()) {
                                allGranted = false;
                                break;
                            }
                        }

                        // Do something based on the result
                        if (allGranted) {
                            onPermissionsGranted();
                        } else {
                            onPermissionsDenied();
                        }
                    });

    // Request the media permissions that are not granted yet
    private void requestStoragePermissions() {
        // Array to store permissions that need to be requested
        List<String> permissionsToRequest = new ArrayList<>();

        // API 34 and up also asks for READ_MEDIA_VISUAL_USER_SELECTED, API 33 asks for media
        // images and video, and older versions ask for READ_EXTERNAL_STORAGE. Each permission is
        // added only if it is not yet granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Android 14 (API 34) or higher
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(Manifest.permission.READ_MEDIA_IMAGES);
            }

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(Manifest.permission.READ_MEDIA_VIDEO);
            }

            // Android 14: READ_MEDIA_VISUAL_USER_SELECTED (for limited access to photo/video)
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
            }

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 (Tiramisu)
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(Manifest.permission.READ_MEDIA_IMAGES);
            }

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(Manifest.permission.READ_MEDIA_VIDEO);
            }

        } else {
            // Older versions (before Android 13)
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }

        // Request permissions if there are any to request
        if (!permissionsToRequest.isEmpty()) {
            // When nothing is missing, no request is made, so neither permission toast appears.
            requestPermissions.launch(permissionsToRequest.toArray(new String[0]));
        }
    }

    /**
     * CLEAR_TOP removes the activities above an existing PersonalInformationActivity in the task.
     * This screen does not call finish here.
     */
    private void GoToLoginScreen() {
        Intent intent = new Intent(this, PersonalInformationActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(intent);
    }

}
