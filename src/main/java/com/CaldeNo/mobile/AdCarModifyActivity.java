/*
 * Lets a signed-in user edit an existing car-for-sale post. onCreate reads the post id and saved
 * settings, asks for media-read permissions and binds the views, then GetPostDataAsync fetches the
 * post off the main thread and hands it to FillPostData on the main thread. FillPostData fills the
 * spinners from the local database and the edits from the post, then attaches listeners that keep
 * the shared selected* fields current. The Confirm button packs those fields into a map, validates
 * it, serializes it into Post_Details and starts PostAdAsync. checkCallResult then either uploads
 * a newly chosen cover photo through UploadPhotoTask or closes the screen. FillPostData must run
 * only after the fetch has filled getOnePostHashMap, and the class and model fields must be set
 * only after the combo that resets them has been rebuilt.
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

import com.CaldeNo.ApiServices.GetCarForSaleByID;
import com.CaldeNo.ApiServices.UpdateCarForSalePost;
import com.CaldeNo.common.AWSHelper;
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

/**
 * All form state lives in fields of the activity, so listeners, background tasks and the confirm
 * handler read and write the same values.
 */
public class AdCarModifyActivity extends AppCompatActivity {
    private Context pageCTX;
    /**
     * Stays "ar" until LoadSettings runs. "ar" also switches the spinners to right-to-left, and
     * "en" picks the _PL description over the _SL one.
     */
    private String Current_Language = "ar";
    /**
     * "0" stands for a signed-out user: LoadSettings derives isLoggedIn from it, and both API
     * calls receive it as is.
     */
    private String UserName = "0";
    /**
     * Read once in onCreate and passed only to the update call in PostAdAsync.
     */
    private String Our_Secret = "0";
    SmartMaterialSpinner<String> sp_Makes;
    SmartMaterialSpinner<String> sp_Types;
    SmartMaterialSpinner<String> sp_Classes;
    SmartMaterialSpinner<String> sp_Models;
    SmartMaterialSpinner<String> sp_Under_Warranty;
    SmartMaterialSpinner<String> sp_Manufacture_Year;
    /**
     * Each ID list runs parallel to the name list given to its spinner, so a spinner position
     * indexes straight into it. The class and model lists hold a "0" placeholder at index 0, while
     * the make and type lists have no placeholder.
     */
    private List<String> arrayOfMakes_IDs;
    private List<String> arrayOfTypes_IDs;
    private List<String> arrayOfClasses_IDs;
    private List<String> arrayOfModels_IDs;
    private List<String> arrayOfManufacture_Years;
    /**
     * "0" means nothing is chosen yet, and validateEntries rejects "0" for make, category, class
     * and model.
     */
    private String selectedMake_ID = "0";
    private String selectedWarrenty = "0";
    private String selectedType_ID = "0";
    private String selectedClass_ID = "0";
    private String selectedModel_ID = "0";
    /**
     * The two colors are sent unchanged with every update, because no control in this screen sets
     * them.
     */
    private String selectedInterior_Color = "#000000";
    private String selectedExterior_Color = "#FFFFFF";
    /**
     * Holds the post's own year after FillManufactureYearCombo, then whatever the year spinner
     * last reported.
     */
    private int selectedManufacture_Year;
    private EditText edt_Asking_Price;
    private EditText edt_Mileage;
    private EditText edt_Tech_Desc;
    private Button btn_Confirm;
    private ShapeableImageView img_Rectangle;
    private TextView tv_Click_Here_To_Choose;
    private Button btn_Change_Photo;
    /**
     * Set only when the picker returns a file that isValidImage accepts, and read by
     * checkCallResult only when photoChanged is true.
     */
    private Uri selectedImageUri;
    private ActivityResultLauncher<Intent> imagePickerLauncher;
    /**
     * Turns true on the first accepted pick and never goes back to false, so it alone decides
     * whether a photo upload follows a successful update.
     */
    private boolean photoChanged = false;

    /**
     * Replaced on the background thread by GetCarForSaleByID.Get, and read for the key "OneCar" by
     * FillPostData once the fetch has ended.
     */
    private HashMap<String, Object> getOnePostHashMap = new HashMap<String, Object>();
    private CarForSaleClass OnePost;
    /**
     * getLongExtra defaults to 0, so a missing extra turns into the string "0" here.
     */
    private String Post_ID = "0";
    private boolean isLoggedIn;

    /**
     * Written by PostAdAsync on its background thread and read on the main thread by
     * checkCallResult, which expects the keys "Code" and "Desc".
     */
    private ContentValues callResult;
    /**
     * Filled by the confirm handler just before PostAdAsync starts, and sent as the update body.
     */
    private String Post_Details;

    // ActivityResultLauncher instance for requesting permissions
    private final ActivityResultLauncher<String[]> requestPermissions = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(),
            permissions -> {
                // This block will be called with the results of the permission requests.
                // 'permissions' is a Map<String, Boolean> where the key is the permission name
                // and the value is true if granted, false otherwise.
                boolean allGranted = true;
                // allGranted stays true only if every entry in the map is true. At the first false
                // entry onPermissionsDenied shows its single toast, so several denials still show
                // one message.
                for (Map.Entry<String, Boolean> entry : permissions.entrySet()) {
                    if (!entry.getValue()) {
                        allGranted = false;
                        onPermissionsDenied();
                        break; // Exit loop as one denial is enough for overall failure
                    }
                }

                // An empty result map also leaves allGranted true and shows the granted toast.
                if (allGranted) {
                    // All requested permissions were granted
                    onPermissionsGranted();
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The permission launcher is a field initializer, so it is registered before the activity
        // starts, as registerForActivityResult requires.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ad_car_modify);
        setFinishOnTouchOutside(false);
        pageCTX = this;

        Our_Secret = Common.GetOur_Secret(AdCarModifyActivity.this);
        // The post id must be known before GetPostDataAsync runs, because both API calls send it.
        Post_ID = String.valueOf(getIntent().getLongExtra("Post_ID", 0));
		// Must come before the fetch and before FillPostData: the fetch sends UserName, and the
		// spinner contents and text direction depend on Current_Language.
		LoadSettings();
		requestStoragePermissions();
        // Binds the views and registers the picker launcher while still inside onCreate, so
        // FillPostData later finds every view it fills.
        MakeThingsReady();

        // Once all things are set up, fillPostData
        new GetPostDataAsync().execute();

    }

    /**
     * Starts with the choose-photo prompt shown and the change button hidden. FillPostData flips
     * both once the post's existing photo is shown.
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
        btn_Change_Photo = findViewById(R.id.btn_Change_Photo);
        btn_Change_Photo.setVisibility(View.GONE);

        ImageButton btn_Header_Back = findViewById(R.id.btn_Header_Left);
        btn_Header_Back.setOnClickListener(v -> finish());

        tv_Click_Here_To_Choose.setOnClickListener(v -> openImagePicker());
        btn_Change_Photo.setOnClickListener(v -> openImagePicker());

        // Init ActivityResultLauncher for images picking
        imagePickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Any result other than RESULT_OK, or a missing data intent, leaves the
                    // current photo and photoChanged untouched.
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                        // The picker is limited to one item, so only the first entry of
                        // "selected_media" is used.
                        List<MiMedia> selectedMedia = result.getData().getParcelableArrayListExtra("selected_media");
                        if (selectedMedia != null && !selectedMedia.isEmpty()) {
                            // The media path is parsed into a Uri, and later only its getPath() is
                            // used, as a file path for the existence check and the decode.
                            Uri selectedImageURI = Uri.parse(selectedMedia.get(0).getPath());
                            if (isValidImage(selectedImageURI)) {
                                selectedImageUri = selectedImageURI;
                                // Once this flag is set, a successful update is followed by an
                                // upload of this file instead of closing the screen at once.
                                photoChanged = true;
                                img_Rectangle.setImageURI(selectedImageURI);
                                tv_Click_Here_To_Choose.setVisibility(View.GONE);
                                btn_Change_Photo.setVisibility(View.VISIBLE);
                            } else {
                                // A path with no file behind it is only logged, and the previous
                                // image stays on screen.
                                DebugHelper.dprint("Choose Image", "Invalid Image!");
                            }
                        }
                    }
                }
        );
    }

    /**
     * Checks the fields in a fixed order and shows one dialog for the first failure only. Make,
     * model, class and category fail on "0". Asking price fails on "0", which also covers an empty
     * box because the confirm handler turns empty into "0". Mileage and description fail only when
     * empty, so a mileage of "0" passes. The manufacture year is not checked.
     */
    private boolean validateEntries(HashMap<String, String> carPost) {
        if ("0".equalsIgnoreCase(carPost.get("Make_ID"))) {
            Common.ShowDialogToast(AdCarModifyActivity.this, getString(R.string.error_choose_car_make));
            return false;
        }
        if ("0".equalsIgnoreCase(carPost.get("Model_ID"))) {
            Common.ShowDialogToast(AdCarModifyActivity.this, getString(R.string.error_choose_car_model));
            return false;
        }
        if ("0".equalsIgnoreCase(carPost.get("Class_ID"))) {
            Common.ShowDialogToast(AdCarModifyActivity.this, getString(R.string.error_choose_car_class));
            return false;
        }
        if ("0".equalsIgnoreCase(carPost.get("Category_ID"))) {
            Common.ShowDialogToast(AdCarModifyActivity.this, getString(R.string.error_choose_car_category));
            return false;
        }
        if ("0".equalsIgnoreCase(carPost.get("Asking_Price"))) {
            Common.ShowDialogToast(AdCarModifyActivity.this, getString(R.string.please_enter_asking_price));
            return false;
        }
        if ("".equalsIgnoreCase(carPost.get("Mileage"))) {
            Common.ShowDialogToast(AdCarModifyActivity.this, getString(R.string.error_enter_car_mileage));
            return false;
        }
        if ("".equalsIgnoreCase(carPost.get("Post_Description"))) {
            Common.ShowDialogToast(AdCarModifyActivity.this, getString(R.string.error_enter_description));
            return false;
        }

        return true;
    }

    /**
     * Runs on the main thread from GetPostDataAsync.onPostExecute, after the fetch has stored the
     * post under "OneCar".
     */
    private void FillPostData() {
        // Fill Cover Image
        OnePost = (CarForSaleClass) getOnePostHashMap.get("OneCar");
        // Shows the post's current cover photo, so the choose prompt is hidden and the change
        // button shown even before the user picks anything.
        AWSHelper.assignCarImage(pageCTX, img_Rectangle, "PostsPhotos", OnePost.Rectangle_Image_FileName);
        tv_Click_Here_To_Choose.setVisibility(View.GONE);
        btn_Change_Photo.setVisibility(View.VISIBLE);

        // Fill Makes combo and Classes combo for selectedMake
        selectedMake_ID = String.valueOf(OnePost.Make_ID);
        // Both IDs are taken from the post before the lists are built, so the spinners can be set
        // to them below.
        selectedType_ID = String.valueOf(OnePost.Category_ID);

        arrayOfMakes_IDs = new ArrayList<>();
        List<String> arrayOfMakes_Names = new ArrayList<>();

        arrayOfTypes_IDs = new ArrayList<>();
        List<String> arrayOfTypes_Names = new ArrayList<>();

        // Fill Car Makes Spinner
        if (Current_Language.equals("ar")) {
            // Only these five spinners are switched to right-to-left for Arabic.
            sp_Makes.setRtl();
            sp_Classes.setRtl();
            sp_Models.setRtl();
            sp_Types.setRtl();
            sp_Under_Warranty.setRtl();
        }

        // One database connection serves both the makes and categories queries and is closed after
        // both cursors are closed.
        DatabaseAdapter GlobalDB = new DatabaseAdapter(pageCTX);
        GlobalDB.open();

        Cursor dbCursor_Makes = GlobalDB.GetCarsMakes(Current_Language);

        // moveToFirst returns false on an empty cursor, which leaves both lists empty.
        if (dbCursor_Makes.moveToFirst()) {
            do {
                arrayOfMakes_IDs.add(dbCursor_Makes.getString(dbCursor_Makes.getColumnIndexOrThrow("Make_ID")));
                arrayOfMakes_Names.add(dbCursor_Makes.getString(dbCursor_Makes.getColumnIndexOrThrow("Make_Name")));
            } while (dbCursor_Makes.moveToNext());
        }
        dbCursor_Makes.close();

        // Fill Car Types Spinner
        Cursor dbCursor_Types = GlobalDB.GetCarsCategories(Current_Language);

        if (dbCursor_Types.moveToFirst()) {
            do {
                arrayOfTypes_IDs.add(dbCursor_Types.getString(dbCursor_Types.getColumnIndexOrThrow("Category_ID")));
                arrayOfTypes_Names.add(dbCursor_Types.getString(dbCursor_Types.getColumnIndexOrThrow("Category_Name")));
            } while (dbCursor_Types.moveToNext());
        }
        dbCursor_Types.close();

        // Close DB
        GlobalDB.close();

        // Fill Car Makes SmartSpinner
        sp_Makes.setItem(arrayOfMakes_Names);
        // indexOf gives -1 when the post's make is not in the local table, and that value goes to
        // setSelection as is.
        sp_Makes.setSelection(arrayOfMakes_IDs.indexOf(selectedMake_ID));

        // Fill Types SmartSpinner
        sp_Types.setItem(arrayOfTypes_Names);
        sp_Types.setSelection(arrayOfTypes_IDs.indexOf(selectedType_ID));

        // Fill Under Warranty SmartSpinner
        List<String> arrayOfUnderWarranty = new ArrayList<>();
        arrayOfUnderWarranty.add(getString(R.string.value_No));
        arrayOfUnderWarranty.add(getString(R.string.value_Yes));

        sp_Under_Warranty.setItem(arrayOfUnderWarranty);
        // Position 0 is No and position 1 is Yes, so the position as a string is also the value
        // sent: a post with warranty gives position 1 and "1".
        sp_Under_Warranty.setSelection(OnePost.Warranty_isAvailable ? 1 : 0);
        selectedWarrenty = OnePost.Warranty_isAvailable ? "1" : "0";

        // Fill Classes  Models ComboBoxes
        FillClassesCombo();
        // FillClassesCombo has just reset selectedClass_ID to "0" and rebuilt the list for the
        // post's make, so the post's class can only be stored after it. Set before it, the class
        // would come back as "0".
        selectedClass_ID = String.valueOf(OnePost.Class_ID);
        sp_Classes.setSelection(arrayOfClasses_IDs.indexOf(selectedClass_ID));
        // FillModelsCombo queries models for selectedClass_ID and resets selectedModel_ID, so it
        // needs the class stored above, and the post's model must be stored after it.
        FillModelsCombo();
        selectedModel_ID = String.valueOf(OnePost.Model_ID);
        sp_Models.setSelection(arrayOfModels_IDs.indexOf(selectedModel_ID));

        // Fill Manufacture Year Combo
        FillManufactureYearCombo();

        // Fill Prices, Mileage & Technical Description Edits
        PreparePriceEdits();
        // Mileage is shown without grouping separators. The confirm handler strips any commas the
        // user types.
        edt_Mileage.setText(String.valueOf(OnePost.Mileage));
        // Only "en" shows the _PL description. Every other language, including the default "ar",
        // shows _SL.
        if (Current_Language.equalsIgnoreCase("en")) {
            edt_Tech_Desc.setText(OnePost.Technical_Description_PL);
        } else {
            edt_Tech_Desc.setText(OnePost.Technical_Description_SL);
        }

        // Post Listener for Makes ComboBox
        sp_Makes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A new make invalidates both the class and the model. FillClassesCombo clears
                // both and leaves the models combo showing only its placeholder. FillModelsCombo
                // then runs with selectedClass_ID at "0". The spinner also reports the post's own
                // make at its first layout, which must keep the loaded class and model.
                if (arrayOfMakes_IDs.get(position).equals(selectedMake_ID)) return;
                // Only a real change of make gets here, and it clears both class and model through
                // the two fills below.
                selectedMake_ID = arrayOfMakes_IDs.get(position);
                // Fill Classes  Models ComboBoxes
                FillClassesCombo();
                FillModelsCombo();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Post Listener for Types ComboBox
        sp_Types.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The types list has no placeholder, so every position maps to a real category ID.
                selectedType_ID = arrayOfTypes_IDs.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Post Listener for Under Warranty ComboBox
        sp_Under_Warranty.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position is stored as "0" or "1", the same values that FillPostData sets
                // from the post.
                selectedWarrenty = String.valueOf(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Post Listener for Confirm button
        btn_Confirm.setOnClickListener(v -> {
            // If user is not logged in ask him to log in
            if (!isLoggedIn) {
                // Nothing is read or sent while signed out; the login screen opens and this screen
                // stays on the stack.
                GoToLoginScreen();
                return;
            }

            // Read entries
            String selectedAskingPrice = edt_Asking_Price.getText().toString().trim().replace(",", "");
            // Commas are removed, so "12,500" becomes "12500". An empty mileage stays "" so that
            // validateEntries can catch it.
            String selectedMileage = edt_Mileage.getText().toString().trim().replace(",", "");
            String selectedDescription = edt_Tech_Desc.getText().toString().trim();
            // The formatted price "1,250,000" reaches here as "1250000", and an empty box becomes
            // "0", which validateEntries then rejects.
            selectedAskingPrice = "".equalsIgnoreCase(selectedAskingPrice) ? "0" : selectedAskingPrice;

            // Package them in a hashmap
            HashMap<String, String> carPost = new HashMap<>();
            carPost.put("Make_ID", selectedMake_ID);
            carPost.put("Class_ID", selectedClass_ID);
            carPost.put("Model_ID", selectedModel_ID);
            carPost.put("Category_ID", selectedType_ID);
            // Sends the year held in the field, which is the post's own year unless the year
            // spinner has reported another one.
            carPost.put("Manufacture_Year", String.valueOf(selectedManufacture_Year));
            // Minimum price, plate number and chassis number are sent with fixed values on every
            // update.
            carPost.put("Minimum_Price", "0");
            carPost.put("Asking_Price", selectedAskingPrice);
            carPost.put("Mileage", selectedMileage);
            carPost.put("Plate_Number", "");
            carPost.put("Chassis_Number", "");
            carPost.put("Post_Description", selectedDescription);
            carPost.put("Interior_Color", selectedInterior_Color);
            carPost.put("Exterior_Color", selectedExterior_Color);
            // Every value in the map is a string, so all of them appear as JSON strings in the
            // payload.
            carPost.put("Warranty_isAvailable", selectedWarrenty);

            // Validate Entries
            if (validateEntries(carPost)) {
                // Convert entries to json
                try {
                    JSONObject dic_PostDetails = new JSONObject();
                    // The payload has the shape {"dic_PostDetails": {...}}, with the form fields
                    // nested one level down.
                    dic_PostDetails.put("dic_PostDetails", new JSONObject(carPost));

                    // Pretty-printed with an indent of four spaces, and logged before sending.
                    Post_Details = dic_PostDetails.toString(4); // Convert to string
                    DebugHelper.dprint("JSON Payload", Post_Details);
                } catch (JSONException e) {
                    Common.ShowDialogToast(this, "Failed to prepare JSON payload.");
                }

                // Call POST AD API
                new PostAdAsync().execute();
            }
        });
    }

    private void checkCallResult() {
        // "Code" decides success case-insensitively, and "Desc" carries the server's message for
        // the failure dialog.
        String code = callResult.getAsString("Code");
        String desc = callResult.getAsString("Desc");

        if (code.equalsIgnoreCase("OK")) {
            // The photo is uploaded only after the post update succeeds, so the upload goes to a
            // post that already holds the new details. In that branch, closing the screen is left
            // to UploadPhotoTask.
            if (photoChanged) {
                // Upload the image
                Bitmap selectedCarPhoto = uriToBitmap(selectedImageUri);
                // BitmapFactory.decodeFile returns null for a file it cannot decode; then no upload
                // starts and the user is asked for another cover photo.
                if (selectedCarPhoto != null) {
                    new UploadPhotoTask().execute(selectedCarPhoto);
                } else {
                    Common.ShowDialogToast(AdCarModifyActivity.this, getString(R.string.please_provide_cover_image));
                }
            } else {
                // Without a new photo the screen closes right after a successful update.
                finish();
            }
        } else {
            // On failure the screen stays open with the server's message, so the user can edit and
            // confirm again.
            Common.ShowDialogToast(AdCarModifyActivity.this, desc);
        }
    }

    private void openImagePicker() {
        // Opens the gallery for one jpg, jpeg or png image, cropped to a horizontal 900:600 (3:2)
        // rectangle, with flip and rotate enabled.
        Intent intent = new Lassi(this)
                .with(LassiOption.GALLERY)
                .setMaxCount(1)
                .setGridSize(2)
                .setToolbarResourceColor(android.R.color.white)
                .setCropType(CropImageView.CropShape.RECTANGLE_HORIZONTAL_ONLY)
                .setCropAspectRatio(900, 600)
                .setMinFileSize(0)
                .setMaxFileSize(10000)
                .enableActualCircleCrop()
                .setSupportedFileTypes("jpg", "jpeg", "png")
                .enableFlip()
                .enableRotate()
                .build();

        // The result arrives in the callback registered in MakeThingsReady.
        imagePickerLauncher.launch(intent);
    }

    /**
     * Resets class and model to "0", rebuilds the class list for selectedMake_ID with a
     * placeholder at index 0, and empties the model list down to its placeholder. This keeps
     * models from a previous make from being offered.
     */
    private void FillClassesCombo() {
        selectedClass_ID = "0";
        selectedModel_ID = "0";

        arrayOfClasses_IDs = new ArrayList<>();
        List<String> arrayOfClasses_Names = new ArrayList<>();
        arrayOfClasses_IDs.add("0");
        // The class placeholder is a fixed literal, while the model placeholder below comes from a
        // string resource.
        arrayOfClasses_Names.add("Choose Class");
        DatabaseAdapter GlobalDB = new DatabaseAdapter(pageCTX);
        GlobalDB.open();

        Cursor dbCursor_Classes = GlobalDB.GetCarsClasses(Current_Language, selectedMake_ID);

        if (dbCursor_Classes.moveToFirst()) {
            do {
                arrayOfClasses_IDs.add(dbCursor_Classes.getString(dbCursor_Classes.getColumnIndexOrThrow("Class_ID")));
                arrayOfClasses_Names.add(dbCursor_Classes.getString(dbCursor_Classes.getColumnIndexOrThrow("Class_Name")));
            } while (dbCursor_Classes.moveToNext());
        }
        dbCursor_Classes.close();
        GlobalDB.close();

        // Fill Classes SmartSpinner
        sp_Classes.setItem(arrayOfClasses_Names);
        // Shows the placeholder, which matches the "0" stored in selectedClass_ID above.
        sp_Classes.setSelection(0);

        // Post Listener for Classes ComboBox
        sp_Classes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The first layout reports the class already chosen, whose model stays.
                if (arrayOfClasses_IDs.get(position).equals(selectedClass_ID)) return;
                // Only a real change of class gets here, and FillModelsCombo then reloads models
                // and resets the model to "0".
                selectedClass_ID = arrayOfClasses_IDs.get(position);
                FillModelsCombo();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Until a class is chosen, the model spinner holds only its placeholder, whose ID "0"
        // fails validation.
        arrayOfModels_IDs = new ArrayList<>();
        List<String> arrayOfModels_Names = new ArrayList<>();
        arrayOfModels_IDs.add("0");
        arrayOfModels_Names.add(getString(R.string.choose_model));

        // Fill Models SmartSpinner
        sp_Models.setItem(arrayOfModels_Names);
        sp_Models.setSelection(0);
    }

    /**
     * Resets the model to "0" and rebuilds the model list for selectedClass_ID, with the
     * placeholder at index 0.
     */
    private void FillModelsCombo() {
        selectedModel_ID = "0";

        arrayOfModels_IDs = new ArrayList<>();
        List<String> arrayOfModels_Names = new ArrayList<>();
        arrayOfModels_IDs.add("0");
        arrayOfModels_Names.add(getString(R.string.choose_model));
        DatabaseAdapter GlobalDB = new DatabaseAdapter(pageCTX);
        GlobalDB.open();

        // The query filters by class only, so the make plays a part only through the class chosen
        // from FillClassesCombo's list.
        Cursor dbCursor_Models = GlobalDB.GetCarsModels(Current_Language, selectedClass_ID);

        if (dbCursor_Models.moveToFirst()) {
            do {
                arrayOfModels_IDs.add(dbCursor_Models.getString(dbCursor_Models.getColumnIndexOrThrow("Model_ID")));
                arrayOfModels_Names.add(dbCursor_Models.getString(dbCursor_Models.getColumnIndexOrThrow("Model_Name")));
            } while (dbCursor_Models.moveToNext());
        }
        dbCursor_Models.close();
        GlobalDB.close();

        // Fill SmartSpinner
        sp_Models.setItem(arrayOfModels_Names);
        sp_Models.setSelection(0);

        // Post Listener for Models ComboBox
        sp_Models.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Picking the placeholder at position 0 stores "0", which validateEntries rejects
                // as no model chosen.
                selectedModel_ID = arrayOfModels_IDs.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void FillManufactureYearCombo() {
        arrayOfManufacture_Years = new ArrayList<>();

        // The list is rebuilt from the device's current year each time this runs.
        int thisYear = Year.now().getValue();
        // This value is the lower bound of the list. If the current year is Y, the list runs from
        // Y+1 down to Y-49, which is 51 entries, newest first.
        selectedManufacture_Year = thisYear - 49;

        // Populate the years list from 'thisYear + 1' down to 'selectedManufacture_Year'
        for (int year = thisYear + 1; year >= selectedManufacture_Year; year--) {
            arrayOfManufacture_Years.add(String.valueOf(year));
        }
        // The post's own year is sent until the year listener reports a selection.
        selectedManufacture_Year = Integer.parseInt(OnePost.Manufacture_Year);

        // Manufacture Year SmartSpinner
        sp_Manufacture_Year.setItem(arrayOfManufacture_Years);
        // A post year outside the 51-entry range gives indexOf -1, which goes to setSelection as
        // is.
        sp_Manufacture_Year.setSelection(arrayOfManufacture_Years.indexOf(OnePost.Manufacture_Year));

        // Post Listener for Manufacture Year ComboBox
        sp_Manufacture_Year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The list holds only decimal year strings built above, so this parse always
                // succeeds.
                selectedManufacture_Year = Integer.parseInt(arrayOfManufacture_Years.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void PreparePriceEdits() {
        // The initial text is set before the watcher is attached, so the loaded price is not run
        // through it.
        edt_Asking_Price.setText(Common.DoubleToCurrency(OnePost.Asking_Price));

        // Post Listener for Asking Price Edit TextView
        edt_Asking_Price.addTextChangedListener(new TextWatcher() {
            // Holds the last text this watcher wrote, so the watcher can tell its own setText
            // apart from user typing.
            private String current = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Nothing to do here
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The listener is removed while setText runs and added back afterwards. Without
                // that, setText would call this method again from inside itself.
                if (!s.toString().equals(current)) {
                    edt_Asking_Price.removeTextChangedListener(this);

                    // Dollar signs and commas are stripped, and the rest goes through
                    // Common.arabicToDecimal before parsing. For example "1,2345" becomes "12345"
                    // and is then reformatted by DoubleToCurrency.
                    String cleanString = Common.arabicToDecimal(s.toString().replaceAll("[$,]", ""));

                    // Check if cleanString is not empty before parsing
                    String formatted;
                    if (cleanString.length() > 0) {
                        try {
                            double parsed = Double.parseDouble(cleanString);
                            formatted = Common.DoubleToCurrency(parsed);
                        } catch (NumberFormatException e) {
                            // Text that still fails to parse is replaced by the last formatted
                            // value, so the bad keystroke is dropped.
                            formatted = current; // Keep the last valid text
                        }
                    } else {
                        // An empty box stays empty, and the confirm handler later sends that as
                        // "0".
                        formatted = cleanString; // Use empty string as is
                    }

                    current = formatted;
                    edt_Asking_Price.setText(current);
                    // Puts the cursor at the end, since the formatted text can be longer or
                    // shorter than what was typed.
                    edt_Asking_Price.setSelection(current.length());

                    edt_Asking_Price.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        edt_Asking_Price.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action hides the keyboard and consumes the event. Any other action
            // returns false and keeps its default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Hide the keyboard
                InputMethodManager imm = (InputMethodManager) pageCTX.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edt_Asking_Price.getWindowToken(), 0);
                return true;
            }
            return false;
        });
    }

    private void LoadSettings() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Both settings fall back to their defaults when missing: "ar" for the language and "0",
        // meaning signed out, for the user name.
        Current_Language = prefs.getString("App_Language", "ar");
        UserName = prefs.getString("UserName", "0"); // Default to "0" if not found

        DebugHelper.dprint("Car Activity", String.format("Logged in username: %s", UserName));
        // Any saved name other than "0", compared case-insensitively, counts as signed in.
        isLoggedIn = !UserName.equalsIgnoreCase("0");
    }

    /**
     * Shows a dialog that cannot be cancelled while the post loads, so the empty form cannot be
     * used before FillPostData fills it.
     */
    private class GetPostDataAsync extends AsyncTask<Void, String, Void> {
        private ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd = new ProgressDialog(AdCarModifyActivity.this.pageCTX);
            pd.requestWindowFeature(Window.FEATURE_NO_TITLE);
            pd.setMessage(getString(R.string.msg_Loading));
            pd.setCancelable(false);
            pd.setCanceledOnTouchOutside(false);
            pd.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Call Get AD By ID API
            GetCarForSaleByID oneCar = new GetCarForSaleByID();
            // Runs on the background thread. The map it returns is read only after onPostExecute
            // moves back to the main thread.
            getOnePostHashMap = oneCar.Get(UserName, Post_ID);

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            pd.dismiss();

            // The views are filled here on the main thread, once the fetch has finished.
            AdCarModifyActivity.this.FillPostData();
        }
    }

    /**
     * Sends Post_Details for this post behind a dialog that cannot be cancelled, which keeps the
     * user from tapping Confirm twice while it runs.
     */
    private class PostAdAsync extends AsyncTask<Void, String, Void> {
        private ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd = new ProgressDialog(AdCarModifyActivity.this.pageCTX);
            pd.requestWindowFeature(Window.FEATURE_NO_TITLE);
            pd.setMessage(getString(R.string.msg_Loading));
            pd.setCancelable(false);
            pd.setCanceledOnTouchOutside(false);
            pd.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Call Modify POST API
            UpdateCarForSalePost postAd = new UpdateCarForSalePost();
            // callResult is written here on the background thread and read only in onPostExecute.
            callResult = postAd.Update(Post_ID, UserName, Post_Details, Our_Secret, Current_Language);

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            pd.dismiss();

            // Acts on the result on the main thread, where dialogs and finish() can be called.
            checkCallResult();
        }
    }

    /**
     * Uploads the decoded cover photo for Post_ID, then closes the screen whatever the outcome.
     */
    private class UploadPhotoTask extends AsyncTask<Bitmap, Void, ContentValues> {
        private ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd = new ProgressDialog(AdCarModifyActivity.this.pageCTX);
            pd.requestWindowFeature(Window.FEATURE_NO_TITLE);
            pd.setMessage(getString(R.string.msg_Loading));
            pd.setCancelable(false);
            pd.setCanceledOnTouchOutside(false);
            pd.show();
        }

        @Override
        protected ContentValues doInBackground(Bitmap... params) {
            UploadPostCoverPhoto uploadPhoto = new UploadPostCoverPhoto();
            // Only the first bitmap passed to execute is uploaded.
            return uploadPhoto.uploadPhotoAsMultipart(Post_ID, params[0]);
        }

        @Override
        protected void onPostExecute(ContentValues result) {
            pd.dismiss();

            // Extract result
            String code = result.getAsString("Code");
            String desc = result.getAsString("Desc");

            // Success and failure are only logged, and the user sees no message either way.
            if ("OK".equalsIgnoreCase(code)) {
                DebugHelper.dprint("UploadProfilePhoto", "Upload Success: " + desc);
            } else {
                DebugHelper.dprint("UploadProfilePhoto", "Upload Failed: " + desc);
            }

            // The post details were already saved before this task started, so the screen closes
            // even when the photo upload fails.
            finish();
        }
    }

    private void ChangeDirection() {
        // Sets the process-wide default locale and the base resources to Current_Language, then
        // inflates the layout again with them.
        Locale locale = new Locale(Current_Language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_ad_car_modify);
    }

    private void onPermissionsGranted() {
        // Shown only after the system dialog returns with every requested permission granted.
        Toast.makeText(this, getString(R.string.all_permissions_granted), Toast.LENGTH_SHORT).show();
    }

    private void onPermissionsDenied() {
        Toast.makeText(this, getString(R.string.permissions_denied_you_need_to_grant_them_to_proceed), Toast.LENGTH_SHORT).show();
    }

    /**
     * Checks and requests storage permissions based on the Android version.
     */
    private void requestStoragePermissions() {
        // Only permissions not yet granted are collected, so a fully granted app shows neither a
        // dialog nor a toast.
        List<String> permissionsToRequest = new ArrayList<>();

        // API 34 and up also asks for partial photo and video access, API 33 asks for the two
        // media permissions, and older versions ask for general external storage read access.
        if (Build.VERSION.SDK_INT >= 34) { // Android 14 API level
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(Manifest.permission.READ_MEDIA_IMAGES);
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(Manifest.permission.READ_MEDIA_VIDEO);
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
            }
        } else if (Build.VERSION.SDK_INT >= 33) { // Android 13 (Tiramisu) API level
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(Manifest.permission.READ_MEDIA_IMAGES);
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(Manifest.permission.READ_MEDIA_VIDEO);
            }
        } else { // Android 12 or lower
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }

        if (!permissionsToRequest.isEmpty()) {
            // The result is handled by the launcher registered in the requestPermissions field.
            requestPermissions.launch(permissionsToRequest.toArray(new String[0]));
        }
    }
    private void GoToLoginScreen() {
        // User is NOT logged in, go to PersonalInformationActivity
        Intent intent = new Intent(this, PersonalInformationActivity.class);
        // If the login screen is already in the task, the activities above it are cleared and the
        // task returns to it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // Clear activity stack
        startActivity(intent);
    }
    /**
     * Passes any Uri whose path names an existing file. The file's contents are not checked here,
     * and a file that cannot be decoded is caught later in checkCallResult.
     */
    private boolean isValidImage(Uri uri) {
        String imagePath = uri.getPath();
        File imageFile = new File(imagePath);

        if (!imageFile.exists()) {
            return false;
        }

        return true;
    }

    private Bitmap uriToBitmap(Uri selectedImageUri) {
        Bitmap selectedCarPhoto = null;
        try {
            // Decodes the whole file at full size in a single call.
            selectedCarPhoto = BitmapFactory.decodeFile(selectedImageUri.getPath());
        } catch (Exception e) {
            // Errors are only logged and the method returns null, the same result as a file
            // BitmapFactory cannot decode.
            DebugHelper.dprint("UploadProfilePhoto", "Bitmap Conversion Failed: " + e.getMessage());
        }
        return selectedCarPhoto;
    }
}
