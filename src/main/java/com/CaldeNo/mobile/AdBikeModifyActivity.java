/*
 * Lets a signed-in user edit an existing bike-for-sale post and, optionally, replace its cover
 * photo. onCreate reads the post ID from the launching intent and loads the saved settings, then
 * GetPostDataAsync downloads the post off the main thread. FillPostData then fills the spinners
 * and edit fields and wires the Confirm button. Confirm wraps the form values in JSON and sends
 * them through PostAdAsync. checkCallResult then either finishes the screen or first uploads the
 * new photo through UploadPhotoTask. The background tasks and the UI callbacks pass work to each
 * other through shared fields such as Post_ID, Post_Details, callResult, photoChanged and the
 * selected-ID strings.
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

import com.CaldeNo.ApiServices.GetBikeForSaleByID;
import com.CaldeNo.ApiServices.UpdateBikeForSalePost;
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

public class AdBikeModifyActivity extends AppCompatActivity {

    /**
     * Set in onCreate to this activity and used as the Context for dialogs, the database adapter,
     * image loading and system services.
     */
    private Context pageCTX;

    /**
     * Defaults are kept until LoadSettings and onCreate overwrite them; "0" in the selected-ID and
     * user name fields means no choice or no signed-in user, which validateEntries and
     * LoadSettings test for.
     */
    private String Current_Language = "ar", UserName = "0", Our_Secret = "0", selectedMake_ID = "0", selectedWarrenty = "0", selectedType_ID = "0", Post_Details;

    /**
     * photoChanged becomes true only after the picker returns an image file that exists, and
     * checkCallResult uses it to decide whether an upload must follow the update.
     */
    private boolean isLoggedIn, photoChanged = false;

    /**
     * Each ID list is parallel to the name list given to its spinner, so a spinner position maps
     * straight to the ID at the same index.
     */
    private List<String> arrayOfMakes_IDs, arrayOfManufacture_Years, arrayOfTypes_IDs;

    private Button btn_Confirm, btn_Change_Photo;

    private ShapeableImageView img_Rectangle;

    private EditText edt_Minimum_Price, edt_Asking_Price, edt_Mileage, edt_Plate_Number, edt_Chassis_Number, edt_Tech_Desc;

    private TextView tv_Click_Here_To_Choose;

    SmartMaterialSpinner<String> sp_Makes, sp_Types, sp_Under_Warranty, sp_Manufacture_Year;

    private View view_Interior_Color, view_Exterior_Color;

    /**
     * Path of the newly picked cover image; read only when photoChanged is true.
     */
    private Uri selectedImageUri;

    /**
     * Written by PostAdAsync on its background thread and read by checkCallResult once the task
     * has finished; it is expected to carry "Code" and "Desc" keys.
     */
    private ContentValues callResult;

    private BikeForSaleClass OnePost;

    /**
     * Replaced by the result of GetBikeForSaleByID, whose "OneBike" entry FillPostData casts to
     * BikeForSaleClass.
     */
    private HashMap<String, Object> getOnePostHashMap = new HashMap<String, Object>();

    /**
     * Starts as the post's stored year and then follows the year spinner; sent to the server as a
     * string.
     */
    private int selectedManufacture_Year;

    /**
     * Holds the intent's long extra as text, so a missing extra gives "0".
     */
    private String Post_ID = "0";

    private ActivityResultLauncher<Intent> imagePickerLauncher;

    /**
     * Registered as a field initializer so registration happens before the activity starts, which
     * the Activity Result API requires. The callback stops at the first permission whose value is
     * false and reports a denial; only when every requested permission was granted does it report
     * success.
     */
    private final ActivityResultLauncher<String[]> requestPermissions = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), permissions -> {
                for (Map.Entry<String, Boolean> entry : permissions.entrySet()) {
                    if (!entry.getValue()) {
                        onPermissionsDenied();
                        return;
                    }
                }
                onPermissionsGranted();
            });
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_bike_modify);

        // Touches outside the window do not close the activity.
        this.setFinishOnTouchOutside(false);
        pageCTX = this;

        Our_Secret = Common.GetOur_Secret(this);

        // Post_ID must be set before GetPostDataAsync and the later update and upload tasks run,
        // because they all read it.
        Post_ID = String.valueOf(getIntent().getLongExtra("Post_ID", 0L));

        // Settings must load before the fetch, since the download uses UserName and FillPostData
        // uses Current_Language.
        LoadSettings();

        requestStoragePermissions();

        // Views must be bound before the fetch finishes, because FillPostData writes into them in
        // onPostExecute.
        MakeThingsReady();

        // (re)download a fresh copy of our post data
        new GetPostDataAsync().execute();
    }

    /**
     * Binds the views and sets up the photo controls. The "click here" label shows and the
     * change-photo button is hidden until a photo exists, and both open the same picker.
     */
    private void MakeThingsReady() {
        sp_Makes = findViewById(R.id.sp_Makes);
        sp_Types = findViewById(R.id.sp_Categories);
        sp_Under_Warranty = findViewById(R.id.sp_Under_Warranty);
        sp_Manufacture_Year = findViewById(R.id.sp_Manufacture_Year);

        edt_Minimum_Price = findViewById(R.id.edt_Minimum_Price);
        edt_Asking_Price = findViewById(R.id.edt_Asking_Price);
        edt_Mileage = findViewById(R.id.edt_Mileage);
        edt_Plate_Number = findViewById(R.id.edt_Plate_Number);
        edt_Chassis_Number = findViewById(R.id.edt_Chassis_Number);
        edt_Tech_Desc = findViewById(R.id.edt_Tech_Desc);

        btn_Confirm = findViewById(R.id.btn_Confirm);

        img_Rectangle = findViewById(R.id.img_Rectangle);

        tv_Click_Here_To_Choose = findViewById(R.id.tv_Click_Here_To_Choose);
        tv_Click_Here_To_Choose.setVisibility(View.VISIBLE);

        btn_Change_Photo = findViewById(R.id.btn_Change_Photo);
        btn_Change_Photo.setVisibility(View.GONE);

        ImageButton btn_Header_Left = findViewById(R.id.btn_Header_Left);
        btn_Header_Left.setOnClickListener(view -> finish());
        //
        //  ----------------------------------------------------------------------------------------
        //  handling the image choice
        // ----------------------------------------------------------------------------------------
        //
        tv_Click_Here_To_Choose.setOnClickListener(v -> openImagePicker());
        btn_Change_Photo.setOnClickListener(v -> openImagePicker());

        // Registered inside onCreate through this method, which keeps registration before the
        // activity starts.
        imagePickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                // The picker puts its results in the "selected_media" extra. Only the first item
                // is used, since the picker is limited to one image.
                List<MiMedia> selectedMedia = result.getData().getParcelableArrayListExtra("selected_media");
                if (selectedMedia != null && !selectedMedia.isEmpty()) {
                    Uri selectedImageUriLocal = Uri.parse(selectedMedia.get(0).getPath());

                    // A path whose file does not exist is logged and ignored, which leaves the old
                    // image and photoChanged as they were.
                    if (isValidImage(selectedImageUriLocal)) {
                        selectedImageUri = selectedImageUriLocal;
                        photoChanged = true;
                        img_Rectangle.setImageURI(selectedImageUriLocal);
                        tv_Click_Here_To_Choose.setVisibility(View.GONE);
                        btn_Change_Photo.setVisibility(View.VISIBLE);
                    } else {
                        DebugHelper.dprint("Choose Image", "Invalid Image!");
                    }
                }
            }
        });
    }

    /**
     * Checks the fields in a fixed order and shows a dialog for the first failure only. Make,
     * category and asking price fail on "0", while mileage and description fail on an empty
     * string. An empty asking price is already turned into "0" by the Confirm handler, so it is
     * caught here. The minimum price is never checked.
     */
    private boolean validateEntries(HashMap<String, String> map) {

        if ("0".equalsIgnoreCase(map.get("Make_ID"))) {
            Common.ShowDialogToast(this, getString(R.string.error_choose_car_make));
            return false;
        }
        if ("0".equalsIgnoreCase(map.get("Category_ID"))) {
            Common.ShowDialogToast(this, getString(R.string.error_choose_car_category));
            return false;
        }
        if ("0".equalsIgnoreCase(map.get("Asking_Price"))) {
            Common.ShowDialogToast(this, getString(R.string.please_enter_asking_price));
            return false;
        }
        // Mileage has been trimmed and stripped of commas, so input made only of spaces reaches
        // this check as "".
        if (("").equalsIgnoreCase(map.get("Mileage"))) {
            Common.ShowDialogToast(this, getString(R.string.error_enter_car_mileage));
            return false;
        }
        if (("").equalsIgnoreCase(map.get("Post_Description"))) {
            Common.ShowDialogToast(this, getString(R.string.error_enter_description));
            return false;
        }
        return true;
    }

    /**
     * Runs on the main thread after the download and needs getOnePostHashMap to hold a
     * BikeForSaleClass under "OneBike". It shows the stored image and loads makes and categories
     * for the current language from the local database. It then preselects every spinner from the
     * post's values and attaches the listeners that keep the selected-ID fields in step with the
     * spinners.
     */
    private void FillPostData() {
        OnePost = (BikeForSaleClass) getOnePostHashMap.get("OneBike");

        AWSHelper.assignCarImage(
                pageCTX,
                img_Rectangle,
                "PostsPhotos",
                OnePost.Rectangle_Image_FileName
        );

        // The post already has a cover image, so the screen switches straight to the "change
        // photo" state.
        tv_Click_Here_To_Choose.setVisibility(View.GONE);
        btn_Change_Photo.setVisibility(View.VISIBLE);

        // The IDs are stored as strings so they can be matched against the strings read from the
        // database cursors.
        selectedMake_ID = String.valueOf(OnePost.Make_ID);
        selectedType_ID = String.valueOf(OnePost.Category_ID);

        arrayOfMakes_IDs = new ArrayList<String>();
        List<String> arrayOfMakes_Names = new ArrayList<String>();

        arrayOfTypes_IDs = new ArrayList<String>();
        List<String> arrayOfTypes_Names = new ArrayList<String>();

        Cursor cursor;

        // without this step, combos have rtl issues!
        if (Current_Language.equals("ar")) {
            sp_Makes.setRtl();
            sp_Types.setRtl();
            sp_Under_Warranty.setRtl();
        }

        // The adapter is opened once for both queries and closed before the lists are handed to
        // the spinners.
        DatabaseAdapter db_adapter = new DatabaseAdapter(pageCTX);
        db_adapter.open();

        // preparing section
        cursor = db_adapter.GetBikesMakes(Current_Language);
        if (cursor.moveToFirst()) {
            do {
                arrayOfMakes_IDs.add(cursor.getString(cursor.getColumnIndexOrThrow("Make_ID")));
                arrayOfMakes_Names.add(cursor.getString(cursor.getColumnIndexOrThrow("Make_Name")));
            } while (cursor.moveToNext());
        }
        cursor.close();

        cursor = db_adapter.GetBikesCategories(Current_Language);
        if (cursor.moveToFirst()) {
            do {
                arrayOfTypes_IDs.add(cursor.getString(cursor.getColumnIndexOrThrow("Category_ID")));
                arrayOfTypes_Names.add(cursor.getString(cursor.getColumnIndexOrThrow("Category_Name")));
            } while (cursor.moveToNext());
        }
        cursor.close();

        db_adapter.close();

        sp_Makes.setItem(arrayOfMakes_Names);
        // indexOf gives -1 when the post's make is not among the local makes, and that -1 is
        // passed to setSelection as it is.
        sp_Makes.setSelection(arrayOfMakes_IDs.indexOf(selectedMake_ID));

        sp_Types.setItem(arrayOfTypes_Names);
        sp_Types.setSelection(arrayOfTypes_IDs.indexOf(selectedType_ID));

        List<String> arrayOfWarranty_Statuses = new ArrayList<String>();
        arrayOfWarranty_Statuses.add(getString(R.string.value_No));
        arrayOfWarranty_Statuses.add(getString(R.string.value_Yes));

        sp_Under_Warranty.setItem(arrayOfWarranty_Statuses);
        // Position 0 is "No" and position 1 is "Yes", so selectedWarrenty holds the same position
        // as "0" or "1".
        sp_Under_Warranty.setSelection(OnePost.Warranty_isAvailable ? 1 : 0);
        selectedWarrenty = OnePost.Warranty_isAvailable ? "1" : "0";

        // The year combo and the price fields both read OnePost, so they must run after it has
        // been assigned above.
        FillManufactureYearCombo();
        PreparePriceEdits();

        // Mileage is shown as a plain number, and Confirm strips any commas before it is sent.
        edt_Mileage.setText(String.valueOf(OnePost.Mileage));
        edt_Chassis_Number.setText(OnePost.Chassis_Number);
        edt_Plate_Number.setText(OnePost.Plate_Number);
        // Only "en" selects the _PL description; any other language, including the "ar" default,
        // shows the _SL one.
        if (Current_Language.equalsIgnoreCase("en")) {
            edt_Tech_Desc.setText(OnePost.Technical_Description_PL);
        } else {
            edt_Tech_Desc.setText(OnePost.Technical_Description_SL);
        }

        //
        // --------------------------- handling combos actions -----------------------------------
        //

        sp_Makes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // The position indexes arrayOfMakes_IDs directly, which works because it was built
                // in the same cursor order as the names list.
                selectedMake_ID = arrayOfMakes_IDs.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });
        sp_Types.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                selectedType_ID = arrayOfTypes_IDs.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });
        sp_Under_Warranty.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // The position is stored directly because the list order is No then Yes.
                selectedWarrenty = String.valueOf(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });
        //
        //  ----------------------------------------------------------------------------------
        //  Handling Confirm button click
        //  ----------------------------------------------------------------------------------
        //
        btn_Confirm.setOnClickListener(view -> {
            // A user name of "0" means no signed-in user, so the form is not sent and
            // PersonalInformationActivity opens instead.
            if (!isLoggedIn) {
                GoToLoginScreen();
                return;
            }
            String Minimum_Price, Asking_Price, Mileage, Plate_Number, Chassis_Number, Post_Description;

            // Commas are removed so formatted prices become plain digits, for example "12,500"
            // becomes "12500". Only trim is applied to the plate, chassis and description.
            Minimum_Price = edt_Minimum_Price.getText().toString().trim().replace(",", "");
            Asking_Price = edt_Asking_Price.getText().toString().trim().replace(",", "");
            Mileage = edt_Mileage.getText().toString().trim().replace(",", "");
            Plate_Number = edt_Plate_Number.getText().toString().trim();
            Chassis_Number = edt_Chassis_Number.getText().toString().trim();
            Post_Description = edt_Tech_Desc.getText().toString().trim();

            // An empty price becomes "0". For the asking price this makes validateEntries reject
            // it, while the minimum price is sent as 0.
            if (("").equalsIgnoreCase(Minimum_Price)) {
                Minimum_Price = "0";
            }
            if (("").equalsIgnoreCase(Asking_Price)) {
                Asking_Price = "0";
            }
            HashMap<String, String> mMap = new HashMap<>();

            mMap.put("Make_ID", selectedMake_ID);
            mMap.put("Category_ID", selectedType_ID);
            // Every value is a string, so the JSON built below holds all of them, IDs and year
            // included, as string values.
            mMap.put("Manufacture_Year", String.valueOf(selectedManufacture_Year));
            mMap.put("Minimum_Price", Minimum_Price);
            mMap.put("Asking_Price", Asking_Price);
            mMap.put("Mileage", Mileage);
            mMap.put("Plate_Number", Plate_Number);
            mMap.put("Chassis_Number", Chassis_Number);
            mMap.put("Post_Description", Post_Description);
            mMap.put("Warranty_isAvailable", selectedWarrenty);

            // The payload has the shape {"dic_PostDetails": {...}} with the ten form keys. It is
            // kept as indented text in Post_Details, which PostAdAsync sends.
            if (validateEntries(mMap)) {
                final JSONObject main_json_obj = new JSONObject();

                try {
                    // Create JSON object for dic_PostDetails and include the entire HashMap
                    JSONObject post_details_json = new JSONObject(mMap);

                    // Add dic_PostDetails to the main JSON object
                    main_json_obj.put("dic_PostDetails", post_details_json);

                    // Print the formatted JSON string
                    String wrapped_json = main_json_obj.toString(4); // Indentation for pretty print
                    DebugHelper.dprint("JSON Payload", wrapped_json);

                    Post_Details = wrapped_json;

                } catch (JSONException e) {
                    Common.ShowDialogToast(this, "Failed to prepare JSON payload.");
                }

                new PostAdAsync().execute();
            }
        });
    }

    /**
     * Runs after PostAdAsync. When "Code" is "OK" (case ignored) it finishes right away, or it
     * first starts the upload if a new photo was picked. Any other code shows the server's "Desc".
     * If the picked file cannot be decoded, a dialog asks for a cover image and the screen stays
     * open, even though the post data has already been updated.
     */
    private void checkCallResult() {
        if (callResult.getAsString("Code").equalsIgnoreCase("OK")) {
            if (photoChanged) {
                Bitmap bitmap = uriToBitmap(selectedImageUri);
                if (bitmap != null) {
                    new UploadPhotoTask().execute(bitmap);
                } else {
                    Common.ShowDialogToast(this, getString(R.string.please_provide_cover_image));
                }
            } else {
                finish();
            }
        } else {
            Common.ShowDialogToast(this, callResult.getAsString("Desc"));
        }
    }

    /**
     * Builds a gallery-only picker intent limited to one jpg, jpeg or png image and cropped to a
     * 900:600 (3:2) horizontal rectangle, with flip and rotate allowed. The result goes to
     * imagePickerLauncher.
     */
    private void openImagePicker() {
        var intent = new Lassi(this)
                .with(LassiOption.GALLERY)
                .setMaxCount(1)
                .setGridSize(2)
                .setToolbarResourceColor(android.R.color.white)
                .setCropType(CropImageView.CropShape.RECTANGLE_HORIZONTAL_ONLY) // Cropping enabled for posts/rectangles
                .setCropAspectRatio(900, 600)
                .setMinFileSize(0L)
                .setMaxFileSize(10000L)
                .enableActualCircleCrop() // Use actual circle crop
                .setSupportedFileTypes("jpg", "jpeg", "png")
                .enableFlip() // Enable flip
                .enableRotate() // Enable rotate
                .build();
        imagePickerLauncher.launch(intent);
    }

    /**
     * Fills the year spinner newest first, from next year down to 49 years before this year. For a
     * current year Y that is Y+1 down to Y-49, 51 entries. selectedManufacture_Year starts at the
     * post's year so that an untouched spinner sends the stored value.
     */
    private void FillManufactureYearCombo() {
        arrayOfManufacture_Years = new ArrayList<String>();

        int maxYear = Year.now().getValue();
        int minYear = maxYear - 49;

        selectedManufacture_Year = Integer.parseInt(String.valueOf(OnePost.Manufacture_Year));

        // The loop starts at maxYear + 1, so the year after the current one can also be chosen.
        for (int index = maxYear + 1; index >= minYear; index--) {
            arrayOfManufacture_Years.add(String.valueOf(index));
        }


        sp_Manufacture_Year.setItem(arrayOfManufacture_Years);
        sp_Manufacture_Year.setSelection(arrayOfManufacture_Years.indexOf(OnePost.Manufacture_Year));

        sp_Manufacture_Year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Entries are strings built from ints, so parseInt always succeeds here.
                selectedManufacture_Year = Integer.parseInt(arrayOfManufacture_Years.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });
    }


    /**
     * Shows both stored prices formatted by Common.DoubleToCurrency, then adds watchers that
     * reformat each field as the user types. The initial setText calls come before the watchers
     * are attached, so they are not reformatted a second time.
     */
    private void PreparePriceEdits() {
        // Car Minimum_Price
        edt_Minimum_Price.setText(Common.DoubleToCurrency(OnePost.Minimum_Price));
        edt_Asking_Price.setText(Common.DoubleToCurrency(OnePost.Asking_Price));

        // Text Watcher to apply Minimum_Price format while typing
        edt_Minimum_Price.addTextChangedListener(new TextWatcher() {
            // Holds the last text this watcher wrote. When the incoming text equals it, the call
            // is the echo of its own setText and is ignored.
            private String current = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(current)) {
                    // The watcher detaches itself while it rewrites the field, because setText
                    // would otherwise call onTextChanged again and loop.
                    edt_Minimum_Price.removeTextChangedListener(this);

                    // Dollar signs and commas are removed before Common.arabicToDecimal, so text
                    // the watcher already formatted can be parsed again.
                    String cleanString = Common.arabicToDecimal(s.toString().replaceAll("[$,]", ""));
                    if (cleanString.length() > 0) {
                        try {
                            double parsed = Double.parseDouble(cleanString);
                            String formatted = Common.DoubleToCurrency(parsed);
                            current = formatted;
                        } catch (NumberFormatException e) {
                            current = cleanString;
                        }
                    } else {
                        current = cleanString;
                    }

                    // Text that does not parse as a double is written back cleaned but
                    // unformatted, and empty input stays empty. The cursor is then moved to the
                    // end, since setText replaces the whole field.
                    edt_Minimum_Price.setText(current);
                    edt_Minimum_Price.setSelection(current.length());

                    edt_Minimum_Price.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // Hide the keyboard on the search action
        edt_Minimum_Price.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action hides the keyboard and consumes the event. Returning false
            // for other actions leaves them to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Hide the keyboard
                InputMethodManager imm = (InputMethodManager) pageCTX.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edt_Minimum_Price.getWindowToken(), 0);
                return true;
            }
            return false;
        });

        // Asking Price
        edt_Asking_Price.addTextChangedListener(new TextWatcher() {
            // Does the same as the minimum-price watcher, using its own last-written text.
            private String current = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same loop guard and formatting steps as the minimum-price field, applied to the
                // asking price.
                if (!s.toString().equals(current)) {
                    edt_Asking_Price.removeTextChangedListener(this);

                    String cleanString = Common.arabicToDecimal(s.toString().replaceAll("[$,]", ""));
                    if (cleanString.length() > 0) {
                        try {
                            double parsed = Double.parseDouble(cleanString);
                            String formatted = Common.DoubleToCurrency(parsed);
                            current = formatted;
                        } catch (NumberFormatException e) {
                            current = cleanString;
                        }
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
        // As with the minimum price, only the search action is consumed to hide the keyboard.
        edt_Asking_Price.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Hide the keyboard
                InputMethodManager imm = (InputMethodManager) pageCTX.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edt_Asking_Price.getWindowToken(), 0);
                return true;
            }
            return false;
        });
    }

    /**
     * Shows a non-cancelable loading dialog while the post is downloaded off the main thread. It
     * then fills the form on the main thread, so FillPostData never runs before the data is there.
     */
    private class GetPostDataAsync extends AsyncTask<Void, String, Void> {
        // Private class variables
        private ProgressDialog pd;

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
        protected Void doInBackground(Void... param) {
            // The whole map field is replaced with the download result, which FillPostData reads
            // next.
            getOnePostHashMap = new GetBikeForSaleByID().Get(UserName, Post_ID);
            return null;
        }

        protected void onPostExecute(Void result) {
            pd.dismiss();
            FillPostData();
        }
    }

    /**
     * Sends Post_Details, together with the user, secret and language, to the update service
     * behind a non-cancelable dialog. The reply is left in callResult for checkCallResult.
     */
    private class PostAdAsync extends AsyncTask<Void, String, Void> {
        // Private class variables
        private ProgressDialog pd;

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
        protected Void doInBackground(Void... param) {
            // Post_Details must already hold the JSON built by the Confirm handler before this
            // task starts.
            callResult = new UpdateBikeForSalePost().Update(
                    Post_ID,
                    UserName,
                    Post_Details,
                    Our_Secret,
                    Current_Language
            );
            return null;
        }

        /**
         * The dialog is dismissed first, because checkCallResult may start the upload task with
         * its own dialog or finish the activity.
         */
        protected void onPostExecute(Void result) {
            pd.dismiss();
            checkCallResult();
        }
    }

    /**
     * Reads the language and user name from the default shared preferences, with "ar" and "0" as
     * defaults. The signed-in flag is derived from the user name alone.
     */
    private void LoadSettings() {
        // Load saved settings
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        Current_Language = prefs.getString("App_Language", "ar");
        UserName = prefs.getString("UserName", "0");
        DebugHelper.dprint("Car Activity", String.format("Logged in username: %s", UserName));
        isLoggedIn = !UserName.equalsIgnoreCase("0");
    }

    /**
     * Sets the default Locale and the base resources' configuration from Current_Language, then
     * inflates the layout again so its strings and direction follow that locale.
     */
    private void ChangeDirection() {
        // Change Direction
        Locale locale = new Locale(Current_Language);
        Locale.setDefault(locale);

        Configuration configuration = new Configuration();
        configuration.locale = locale;
        getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources()
                .getDisplayMetrics());

        setContentView(R.layout.activity_ad_bike_modify);
    }

    private void onPermissionsGranted() {
        Toast.makeText(this, getString(R.string.all_permissions_granted), Toast.LENGTH_SHORT).show();
    }

    private void onPermissionsDenied() {
        Toast.makeText(this, getString(R.string.permissions_denied_you_need_to_grant_them_to_proceed), Toast.LENGTH_SHORT).show();
    }

    /**
     * Asks only for the read permissions that are not yet granted, chosen by API level. Level 34
     * and up checks images, video and user-selected visual media, level 33 checks images and
     * video, and older levels check external storage. Nothing is launched when all are already
     * granted.
     */
    private void requestStoragePermissions() {
        List<String> permissionsToRequest = new ArrayList<>();

        if (android.os.Build.VERSION.SDK_INT >= 34) { // Android 14+
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(Manifest.permission.READ_MEDIA_IMAGES);
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(Manifest.permission.READ_MEDIA_VIDEO);
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
            }
        } else if (android.os.Build.VERSION.SDK_INT >= 33) { // Android 13+
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(Manifest.permission.READ_MEDIA_IMAGES);
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(Manifest.permission.READ_MEDIA_VIDEO);
            }
        } else { // Android 12 and below
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }

        // Request permissions if not granted
        if (!permissionsToRequest.isEmpty()) {
            // The launcher's callback reports granted or denied as a whole, not for each
            // permission.
            requestPermissions.launch(permissionsToRequest.toArray(new String[0]));
        }
    }

    /**
     * CLEAR_TOP brings back an existing PersonalInformationActivity in this task, closing the
     * activities above it, instead of stacking a new copy.
     */
    private void GoToLoginScreen() {
        Intent myIntent = new Intent(this, PersonalInformationActivity.class);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(myIntent);
    }

    /**
     * The picker returns a file path, so the check only confirms that a file exists at the Uri's
     * path; it does not check the image content.
     */
    private boolean isValidImage(Uri uri) {
        File file = new File(uri.getPath());
        return file.exists();
    }

    /**
     * Decodes the file at the Uri's path. Both a null from BitmapFactory and a caught exception
     * give null, which checkCallResult handles.
     */
    private Bitmap uriToBitmap(Uri uri) {
        try {
            return BitmapFactory.decodeFile(uri.getPath());
        } catch (Exception e) {
            DebugHelper.dprint("UploadProfilePhoto", "Bitmap Conversion Failed: " + e.getMessage());
            return null;
        }
    }

    //
    // -----------------------------------------------------------------------------------------------
    // uploading post cover photo section
    // -----------------------------------------------------------------------------------------------
    //
    private class UploadPhotoTask extends AsyncTask<Bitmap, Void, ContentValues> {
        /**
         * Uploads the picked cover photo for Post_ID as multipart behind a non-cancelable dialog.
         * Success and failure are only logged, and the activity then closes either way.
         */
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
            UploadPostCoverPhoto uploader = new UploadPostCoverPhoto();
            // Only the first bitmap is used, since checkCallResult always passes exactly one.
            return uploader.uploadPhotoAsMultipart(Post_ID, bitmaps[0]);
        }

        @Override
        protected void onPostExecute(ContentValues result) {
            pd.dismiss();
            String code = result.getAsString("Code");
            String desc = result.getAsString("Desc");
            if ("OK".equalsIgnoreCase(code)) {
                DebugHelper.dprint("UploadProfilePhoto", "Upload Success: " + desc);
            } else {
                DebugHelper.dprint("UploadProfilePhoto", "Upload Failed: " + desc);
            }
            // Finishing here ends the edit flow whether or not the photo upload reported "OK".
            finish();
        }
    }

}
