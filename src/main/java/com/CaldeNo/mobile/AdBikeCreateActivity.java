/*
 * Runs the screen where a logged-in user creates a motorbike-for-sale ad and attaches one cover
 * photo. Spinner lists come from the local database, and the form is checked and packed into a
 * JSON payload. A background task registers the ad with the server, and a second task uploads the
 * cover photo under the post ID that comes back. The two steps share activity fields
 * (Post_Details, callResult, createdPost_ID, selectedImageUri) and must run in that order. Once a
 * post ID is stored, a later confirm skips registration and only retries the photo upload; a
 * successful upload opens the ads list.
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

import com.CaldeNo.ApiServices.RegisterNewBikeForSaleAd;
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

public class AdBikeCreateActivity extends AppCompatActivity {
    private Context pageCTX;
    private Button btn_Confirm, btn_Change_Photo;
    SmartMaterialSpinner<String> sp_Makes;
    SmartMaterialSpinner<String> sp_Types;
    SmartMaterialSpinner<String> sp_Under_Warranty;
    SmartMaterialSpinner<String> sp_Manufacture_Year;
    private List<String> arrayOfMakes_IDs;
    private List<String> arrayOfTypes_IDs;
    private List<String> arrayOfManufacture_Years;
    private EditText edt_Minimum_Price, edt_Asking_Price, edt_Mileage, edt_Plate_Number,
            edt_Chassis_Number, edt_Tech_Desc;
    private TextView tv_Click_Here_To_Choose;
    private ShapeableImageView img_Rectangle;
    /**
     * Starts as "ar" and is replaced by LoadSettings; it picks the language of the make and
     * category queries, turns on right-to-left spinners and is sent with the registration request.
     */
    private String Current_Language = "ar";
    /**
     * A UserName of "0" means no one is logged in; LoadSettings derives isLoggedIn from this
     * value.
     */
    private String UserName = "0", Our_Secret = "0";
    /**
     * An ID of "0" means nothing is chosen, and validateEntries rejects it. createdPost_ID stays
     * "0" until the server accepts the ad, which switches the confirm button to upload-only mode.
     * Post_Details holds the JSON text built at confirm.
     */
    private String selectedMake_ID = "0", selectedWarrenty = "0", selectedType_ID = "0",
            createdPost_ID = "0", Post_Details;
    /**
     * Holds the year itself, not a spinner index; FillManufactureYearCombo presets it to the
     * oldest listed year.
     */
    private int selectedManufacture_Year;
    /**
     * Written by PostAdAsync on its worker thread and read by checkCallResult on the UI thread
     * after the task finishes.
     */
    private ContentValues callResult;
    private boolean isLoggedIn;
    /**
     * Stays null until the picker returns a file that exists; validateEntries refuses to submit
     * without it.
     */
    private Uri selectedImageUri;
    private ActivityResultLauncher<Intent> imagePickerLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_bike_create);

        pageCTX = this;
        // Read once here and passed unchanged to every registration call.
        Our_Secret = Common.GetOur_Secret(pageCTX);

        // Must run before ClearForm, which uses Current_Language for its database queries and RTL
        // setup.
        LoadSettings();

        // Check and request permissions
        requestStoragePermissions();

        // Binds views and registers the picker launcher. It must come before ClearForm, which
        // touches these views, and the registration must happen while the activity is being
        // created.
        MakeThingsReady();

        ClearForm();
    }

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
        // Start state: the choose prompt is visible and the change button is hidden until a valid
        // photo is picked.
        tv_Click_Here_To_Choose.setVisibility(View.VISIBLE);
        btn_Change_Photo = findViewById(R.id.btn_Change_Photo);
        btn_Change_Photo.setVisibility(View.GONE);

        ImageButton btn_Back = findViewById(R.id.btn_Header_Left);
        btn_Back.setOnClickListener(view -> finish());

        tv_Click_Here_To_Choose.setOnClickListener(v -> openImagePicker());

        btn_Change_Photo.setOnClickListener(v -> openImagePicker());

        // Handle image picker result
        imagePickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // A cancelled or empty pick changes nothing, so any earlier photo stays
                    // selected.
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                        // The picker is limited to one item (setMaxCount(1)), so only the first
                        // entry is used.
                        List<MiMedia> selectedFiles = result.getData().getParcelableArrayListExtra("selected_media");
                        if (selectedFiles != null && !selectedFiles.isEmpty()) {
                            // The picker supplies a filesystem path. It is wrapped in a Uri here,
                            // and isValidImage and uriToBitmap take it back out with getPath.
                            Uri imageUri = Uri.parse(selectedFiles.get(0).getPath());

                            // If the file is missing, the pick is only logged and the earlier
                            // selection and preview stay in place.
                            if (isValidImage(imageUri)) {
                                selectedImageUri = imageUri;
                                img_Rectangle.setImageURI(selectedImageUri);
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
     * Resets the photo and the ID selections, then rebuilds the make, type, warranty and year
     * spinners and the price fields and reattaches their listeners. It does not reset
     * createdPost_ID or the mileage, plate, chassis and description texts.
     */
    private void ClearForm() {
        img_Rectangle.setImageURI(null);
        tv_Click_Here_To_Choose.setVisibility(View.VISIBLE);
        btn_Change_Photo.setVisibility(View.GONE);

        selectedMake_ID = "0";
        selectedType_ID = "0";

        // Index 0 of each ID list is the placeholder "0", matching the "choose" label at index 0
        // of the names list. The two lists then stay aligned, so a spinner position indexes both.
        arrayOfMakes_IDs = new ArrayList<>();
        arrayOfMakes_IDs.add("0");

        List<String> arrayOfMakes_Names = new ArrayList<>();
        arrayOfMakes_Names.add(getString(R.string.choose_make));

        arrayOfTypes_IDs = new ArrayList<>();
        arrayOfTypes_IDs.add("0");

        List<String> arrayOfTypes_Names = new ArrayList<>();
        arrayOfTypes_Names.add(getString(R.string.choose_type));

        // Only the make, type and warranty spinners are switched to right-to-left, and only for
        // Arabic.
        if (Current_Language.equals("ar")) {
            sp_Makes.setRtl();
            sp_Types.setRtl();
            sp_Under_Warranty.setRtl();
        }

        // One open helper serves both queries and is closed once both cursors are read.
        DatabaseAdapter myDbHelper = new DatabaseAdapter(pageCTX);
        myDbHelper.open();
        Cursor cursor = myDbHelper.GetBikesMakes(Current_Language);
        // An empty table fails moveToFirst, which leaves only the placeholder entry in the
        // spinner.
        if (cursor.moveToFirst()) {
            do {
                arrayOfMakes_IDs.add(cursor.getString(cursor.getColumnIndexOrThrow("Make_ID")));
                arrayOfMakes_Names.add(cursor.getString(cursor.getColumnIndexOrThrow("Make_Name")));
            } while (cursor.moveToNext());
        }
        cursor.close();

        cursor = myDbHelper.GetBikesCategories(Current_Language);
        if (cursor.moveToFirst()) {
            do {
                arrayOfTypes_IDs.add(cursor.getString(cursor.getColumnIndexOrThrow("Category_ID")));
                arrayOfTypes_Names.add(cursor.getString(cursor.getColumnIndexOrThrow("Category_Name")));
            } while (cursor.moveToNext());
        }
        cursor.close();

        myDbHelper.close();

        sp_Makes.setItem(arrayOfMakes_Names);
        sp_Makes.setSelection(0);

        sp_Types.setItem(arrayOfTypes_Names);
        sp_Types.setSelection(0);

        // The warranty value sent is the spinner index, so the order matters: 0 means No and 1
        // means Yes.
        List<String> arrayOfYesNo = new ArrayList<>();
        arrayOfYesNo.add(getString(R.string.value_No)); //Index = 0
        arrayOfYesNo.add(getString(R.string.value_Yes)); //Index = 1

        sp_Under_Warranty.setItem(arrayOfYesNo);
        sp_Under_Warranty.setSelection(0);

        FillManufactureYearCombo();

        PreparePriceEdits();

        sp_Makes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, android.view.View view, int position, long id) {
                // The spinner position maps straight to the aligned ID list. For example, position
                // 0 gives "0", which validation rejects.
                selectedMake_ID = arrayOfMakes_IDs.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing
            }
        });

        sp_Types.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, android.view.View view, int position, long id) {
                selectedType_ID = arrayOfTypes_IDs.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing
            }
        });

        sp_Under_Warranty.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, android.view.View view, int position, long id) {
                // Stores the index as text, "0" for No and "1" for Yes.
                selectedWarrenty = String.valueOf(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing
            }
        });

        btn_Confirm.setOnClickListener(v -> {
            // A guest is sent to the login screen and nothing is checked or sent.
            if (!isLoggedIn) {
                GoToLoginScreen();
                return;
            }

            // Thousands separators added by the price watchers are removed, so the default
            // "1,000,000" is sent as "1000000".
            String Post_Minimum_Price = edt_Minimum_Price.getText().toString().trim().replace(",", "");
            String Post_Asking_Price = edt_Asking_Price.getText().toString().trim().replace(",", "");
            String Post_Mileage = edt_Mileage.getText().toString().trim().replace(",", "");
            String Post_Plate_Number = edt_Plate_Number.getText().toString().trim();
            String Post_Chassis_Number = edt_Chassis_Number.getText().toString().trim();
            String Post_Desc = edt_Tech_Desc.getText().toString().trim();

            // Empty prices become "0". A minimum price of 0 is accepted, but an asking price of
            // "0" then fails validation.
            if ("".equalsIgnoreCase(Post_Minimum_Price)) Post_Minimum_Price = "0";
            if ("".equalsIgnoreCase(Post_Asking_Price)) Post_Asking_Price = "0";

            HashMap<String, String> dic_PostDetails = new HashMap<>();
            dic_PostDetails.put("Make_ID", selectedMake_ID);
            dic_PostDetails.put("Category_ID", selectedType_ID);
            dic_PostDetails.put("Manufacture_Year", String.valueOf(selectedManufacture_Year));
            dic_PostDetails.put("Minimum_Price", Post_Minimum_Price);
            dic_PostDetails.put("Asking_Price", Post_Asking_Price);
            dic_PostDetails.put("Mileage", Post_Mileage);
            dic_PostDetails.put("Plate_Number", Post_Plate_Number);
            dic_PostDetails.put("Chassis_Number", Post_Chassis_Number);
            dic_PostDetails.put("Post_Description", Post_Desc);
            dic_PostDetails.put("Warranty_isAvailable", selectedWarrenty);

            if (validateEntries(dic_PostDetails)) {
                try {
                    // The map is nested under the key "dic_PostDetails" and serialized with an
                    // indent of 4 into Post_Details, which PostAdAsync sends.
                    JSONObject jsonPayload = new JSONObject();
                    JSONObject dic_PostDetails_JSON = new JSONObject(dic_PostDetails);
                    jsonPayload.put("dic_PostDetails", dic_PostDetails_JSON);
                    Post_Details = jsonPayload.toString(4);

                    DebugHelper.dprint("JSON Payload", Post_Details);
                } catch (JSONException e) {
                    Common.ShowDialogToast(this, "Failed to prepare JSON payload.");
                }

                // The first confirm registers the ad. Once a post ID exists, confirm only decodes
                // the chosen photo again and retries the upload for that post.
                if ("0".equals(createdPost_ID)) {
                    new PostAdAsync().execute();
                } else {
                    Bitmap selectedBitmap = uriToBitmap(selectedImageUri);
                    if (selectedBitmap != null) {
                        new UploadPhotoTask().execute(selectedBitmap);
                    } else {
                        Common.ShowDialogToast(this, getString(R.string.please_provide_cover_image));
                    }
                }
            }
        });

    }

    /**
     * Checks the fields in a fixed order: photo, make, category, asking price, mileage,
     * description. It shows a toast for the first one that fails and returns false; later fields
     * are not checked.
     */
    private boolean validateEntries(HashMap<String, String> dic_PostDetails) {
        if (selectedImageUri == null) {
            Common.ShowDialogToast(this, getString(R.string.please_provide_cover_image));
            return false;
        } if ("0".equalsIgnoreCase(dic_PostDetails.get("Make_ID"))) {
            Common.ShowDialogToast(this, getString(R.string.error_choose_car_make));
            return false;
        } else if ("0".equalsIgnoreCase(dic_PostDetails.get("Category_ID"))) {
            Common.ShowDialogToast(this, getString(R.string.error_choose_car_category));
            return false;
        } else if ("0".equalsIgnoreCase(dic_PostDetails.get("Asking_Price"))) {
            Common.ShowDialogToast(this, getString(R.string.please_enter_asking_price));
            return false;
        } else if ("".equalsIgnoreCase(dic_PostDetails.get("Mileage"))) {
            Common.ShowDialogToast(this, getString(R.string.error_enter_car_mileage));
            return false;
        } else if ("".equalsIgnoreCase(dic_PostDetails.get("Post_Description"))) {
            Common.ShowDialogToast(this, getString(R.string.error_enter_description));
            return false;
        } else {
            return true;
        }
    }

    // Function to handle call result
    private void checkCallResult() {
        // Only the code "OK", in any letter case, counts as success. The returned "ID" is stored
        // so later uploads and retries target this post.
        if (callResult.getAsString("Code").equalsIgnoreCase("OK")) {
            createdPost_ID = callResult.getAsString("ID");
            DebugHelper.dprint("Call Result", "Created Post ID: " + createdPost_ID);

            // If the file cannot be decoded, no upload starts: the post is already registered, the
            // user is asked for a cover photo and the form stays open.
            Bitmap selectedBitmap = uriToBitmap(selectedImageUri);
            if (selectedBitmap != null) {
                new UploadPhotoTask().execute(selectedBitmap);
            } else {
                Common.ShowDialogToast(this, getString(R.string.please_provide_cover_image));
            }
        } else {
            // On failure the server's "Desc" text is shown and createdPost_ID stays "0", so the
            // next confirm registers again.
            Common.ShowDialogToast(this, callResult.getAsString("Desc"));
        }
    }


    /**
     * Rebuilds the screen stack so the user lands on the ads list with personal information and
     * the main screen beneath it, then closes this form.
     */
    private void navigateBackToPostsManagement() {
        // Create intent to start MainActivity in a cleared task stack
        Intent mainActivityIntent = new Intent(this, MainActivity.class);
        // NEW_TASK with CLEAR_TOP starts the main screen as the base, clearing any activities
        // above an existing instance of it.
        mainActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Create intent to start PersonalInformationActivity
        Intent personalInformationActivityIntent = new Intent(AdBikeCreateActivity.this, PersonalInformationActivity.class);

        // Create intent to start AdListActivity
        Intent adListActivityIntent = new Intent(AdBikeCreateActivity.this, AdListActivity.class);


        // Start the activities in order, then finish
        startActivity(mainActivityIntent);
        // Started after the main screen so that each later screen is stacked above the one before
        // it, leaving the ads list on top.
        startActivity(personalInformationActivityIntent);
        startActivity(adListActivityIntent);

        // Finish the current activity
        this.finish();
    }

    // Inner AsyncTask to handle the background task of posting the ad
    private class PostAdAsync extends AsyncTask<Void, String, Void> {
        /**
         * A modal dialog that cannot be cancelled blocks further taps while the request runs.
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
        protected Void doInBackground(Void... voids) {
            // Runs on a worker thread. The result goes into the shared callResult field because
            // the task returns nothing itself.
            callResult = new RegisterNewBikeForSaleAd().Register(UserName, Post_Details, Our_Secret, Current_Language);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            pd.dismiss();
            // Called on the UI thread after the dialog closes, so checkCallResult can show toasts
            // and start the upload task.
            checkCallResult();
        }
    }

    /**
     * Builds a gallery picker for one JPG, JPEG or PNG image with a wide rectangular crop, flip
     * and rotate, and launches it through imagePickerLauncher. That launcher must already be
     * registered by MakeThingsReady.
     */
    private void openImagePicker() {

        Intent intent = new Lassi(this)
                .with(LassiOption.GALLERY)
                .setMaxCount(1)
                .setGridSize(2)
                .setToolbarResourceColor(android.R.color.white)
                .setCropType(CropImageView.CropShape.RECTANGLE_HORIZONTAL_ONLY)  // Enable cropping
                .setCropAspectRatio(900, 600)  // 3:2 Aspect Ratio for wide rectangle
                .setMinFileSize(0)
                .setMaxFileSize(10000)
                .enableActualCircleCrop()
                .setSupportedFileTypes("jpg", "jpeg", "png")  // Only allow JPG, JPEG, and PNG
                .enableFlip()  // Allow flipping the image
                .enableRotate()  // Allow rotating the image
                .build();

        imagePickerLauncher.launch(intent);
    }

    /**
     * Lists years from next year down to 49 years before the current one, newest first. With a
     * current year of Y, the list runs from Y+1 to Y−49, which is 51 entries.
     */
    private void FillManufactureYearCombo() {
        arrayOfManufacture_Years = new ArrayList<>();

        Year currentYear = Year.now();
        int currentYearNormalized = currentYear.getValue();
        int startYearNormalized = currentYearNormalized - 49;
        // The preset matches the default selection below, the last and oldest entry, so the value
        // is correct even before the listener fires.
        selectedManufacture_Year = startYearNormalized;

        for (int i = currentYearNormalized + 1; i >= startYearNormalized; i--) {
            arrayOfManufacture_Years.add(String.valueOf(i));
        }

        sp_Manufacture_Year.setItem(arrayOfManufacture_Years);
        // Selects index size−1, the oldest year, Y−49.
        sp_Manufacture_Year.setSelection(arrayOfManufacture_Years.size() - 1);

        sp_Manufacture_Year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View v, int position, long id) {
                // Parse the selected year
                selectedManufacture_Year = Integer.parseInt(arrayOfManufacture_Years.get(position));
            }

            public void onNothingSelected(AdapterView<?> adapter) {

            }
        });
    }

    /**
     * Sets the default prices and attaches watchers that reformat each price as currency while the
     * user types.
     */
    private void PreparePriceEdits() {
        // The asking price starts at "1,000,000" in its formatted form; the confirm handler strips
        // the commas before sending.
        edt_Minimum_Price.setText("0");
        edt_Asking_Price.setText("1,000,000");

        edt_Minimum_Price.addTextChangedListener(new TextWatcher() {
            // The last text this watcher wrote. When the field already shows it, the change came
            // from the watcher itself and is ignored.
            private String current = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only reformats when the text differs from what this watcher last produced.
                if (!s.toString().equals(current)) {
                    // The watcher is detached while setText runs so that its own write does not
                    // trigger it again, then reattached.
                    edt_Minimum_Price.removeTextChangedListener(this);

                    // Drops "$" and commas and passes the rest through Common.arabicToDecimal
                    // before parsing, so a formatted value can be parsed again.
                    String cleanString = s.toString().replaceAll("[$,]", "");
                    String cleanStringNumeric = Common.arabicToDecimal(cleanString);

                    // Clearing the field leaves it empty rather than writing a number; the confirm
                    // handler then turns the empty text into "0".
                    if (cleanStringNumeric.length() > 0) {
                        double parsed = Double.parseDouble(cleanStringNumeric);
                        current = Common.DoubleToCurrency(parsed);
                    } else {
                        current = cleanStringNumeric;
                    }

                    edt_Minimum_Price.setText(current);
                    // Moves the cursor to the end, because the formatted text can be longer or
                    // shorter than what was typed.
                    edt_Minimum_Price.setSelection(current.length());
                    edt_Minimum_Price.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        edt_Minimum_Price.setOnEditorActionListener((v, actionId, event) -> {
            // The search action only hides the keyboard; returning true consumes it, and any other
            // action is left to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Hide the keyboard
                InputMethodManager imm = (InputMethodManager) pageCTX.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edt_Minimum_Price.getWindowToken(), 0);
                return true;
            }
            return false;
        });

        // Same formatting logic as the minimum price watcher, applied to the asking price.
        edt_Asking_Price.addTextChangedListener(new TextWatcher() {
            private String current = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(current)) {
                    edt_Asking_Price.removeTextChangedListener(this);

                    String cleanString = s.toString().replaceAll("[$,]", "");
                    String cleanStringNumeric = Common.arabicToDecimal(cleanString);

                    if (cleanStringNumeric.length() > 0) {
                        double parsed = Double.parseDouble(cleanStringNumeric);
                        current = Common.DoubleToCurrency(parsed);
                    } else {
                        current = cleanStringNumeric;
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

    // Load global settings info
    private void LoadSettings() {
        SharedPreferences myPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Missing preferences fall back to Arabic and the "0" user, which makes the screen treat
        // the user as a guest.
        Current_Language = myPrefs.getString("App_Language", "ar");
        UserName = myPrefs.getString("UserName", "0");
        DebugHelper.dprint("Car Activity", String.format("Logged in username: %s", UserName));

        // Any stored name other than "0" (compared case-insensitively) counts as logged in.
        isLoggedIn = !UserName.equalsIgnoreCase("0");
    }

    /**
     * Applies Current_Language as the default locale to the base context's resources, then
     * inflates the layout again so the new locale's resources take effect.
     */
    private void ChangeDirection() {
        Locale locale = new Locale(Current_Language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_ad_bike_create);
    }


    // Handle permission callbacks
    private void onPermissionsGranted() {
        Toast.makeText(this, getString(R.string.all_permissions_granted), Toast.LENGTH_SHORT).show();
    }

    private void onPermissionsDenied() {
        Toast.makeText(this, getString(R.string.permissions_denied_you_need_to_grant_them_to_proceed), Toast.LENGTH_SHORT).show();
    }

    /**
     * Registered in a field initializer, which runs while the activity is constructed, before
     * requestStoragePermissions can launch it from onCreate.
     */
    private final ActivityResultLauncher<String[]> requestPermissions =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                    result -> {
                        // A single denied permission is enough for the denied toast. An empty
                        // result map counts as all granted.
                        boolean allPermissionsGranted = true;
                        for (Map.Entry<String, Boolean> entry : result.entrySet()) {
                            if (!entry.getValue()) {
                                allPermissionsGranted = false;
                                break;
                            }
                        }

                        if (allPermissionsGranted) {
                            onPermissionsGranted();
                        } else {
                            onPermissionsDenied();
                        }
                    });

    // Function to request storage permissions
    private void requestStoragePermissions() {
        // Collects only the permissions that are not yet granted, picked by API level: three media
        // permissions on 34 and later, images and video on 33, and external storage read below
        // that.
        List<String> permissionsToRequest = new ArrayList<>();

        // Check if running on Android 14 (API 34) or later
        if (android.os.Build.VERSION.SDK_INT >= 34) {
            // For Android 14+, request more granular permissions
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(Manifest.permission.READ_MEDIA_IMAGES);
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(Manifest.permission.READ_MEDIA_VIDEO);
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
            }

        } else if (android.os.Build.VERSION.SDK_INT >= 33) {
            // For Android 13+, request specific media permissions
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(Manifest.permission.READ_MEDIA_IMAGES);
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(Manifest.permission.READ_MEDIA_VIDEO);
            }

        } else {
            // For Android 12 and older, request general storage permissions
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }

        // If there are permissions to request, launch the request
        if (!permissionsToRequest.isEmpty()) {
            // The system dialog opens only when at least one permission is still missing;
            // otherwise no callback or toast appears.
            requestPermissions.launch(permissionsToRequest.toArray(new String[0]));
        }
    }

    private void GoToLoginScreen() {
        Intent intent = new Intent(AdBikeCreateActivity.this, PersonalInformationActivity.class);
        // CLEAR_TOP removes any activities stacked above an existing personal information screen.
        // This form stays open, and the user must confirm again after logging in.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private boolean isValidImage(Uri uri) {
        // Treats the Uri path as a local file path and checks only that the file exists; the image
        // contents are checked later by uriToBitmap.
        return new File(uri.getPath()).exists(); // Check if the file exists
    }

    private Bitmap uriToBitmap(Uri uri) {
        try {
            // decodeFile returns null for an unreadable or non-image file. That null, like a
            // caught exception, makes the caller show the cover-photo message instead of
            // uploading.
            return BitmapFactory.decodeFile(uri.getPath());
        } catch (Exception e) {
            DebugHelper.dprint("UploadProfilePhoto", "Bitmap Conversion Failed: " + e.getMessage());
            return null;
        }
    }

    /**
     * Uploads the decoded cover bitmap, passed as the task's only parameter, under createdPost_ID.
     * Its result decides whether the screen closes.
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
            UploadPostCoverPhoto uploadHelper = new UploadPostCoverPhoto();
            // Uses createdPost_ID, so this task must only start after checkCallResult has stored
            // the server's ID.
            return uploadHelper.uploadPhotoAsMultipart(createdPost_ID, bitmaps[0]);
        }

        @Override
        protected void onPostExecute(ContentValues result) {
            pd.dismiss();
            // The upload result uses the same "Code"/"Desc" keys as the registration result.
            String code = result.getAsString("Code");
            String description = result.getAsString("Desc");

            // Only a successful upload clears the form and leaves the screen. A failure is logged
            // and shown, and the user stays on the form, where confirm uploads the photo again.
            if ("OK".equalsIgnoreCase(code)) {
                DebugHelper.dprint("UploadProfilePhoto", "Upload Success: " + description);
                ClearForm();
                navigateBackToPostsManagement();
            } else {
                DebugHelper.dprint("UploadProfilePhoto", "Upload Failed: " + description);
                Common.ShowDialogToast(AdBikeCreateActivity.this, description);
            }
        }
    }

}
