/*
 * Lets a logged-in user edit an existing caravan-for-sale post and optionally replace its cover
 * photo. onCreate reads the post ID, loads preferences and asks for media permissions.
 * GetPostDataAsync then fetches the post off the main thread, and FillPostData fills the photo,
 * spinners and text fields and attaches their listeners. Those listeners keep the chosen category,
 * warranty and year in fields that the Confirm button reads when it builds the JSON payload.
 * PostAdAsync sends that payload and stores the reply in callResult. checkCallResult then either
 * closes the screen or, if a new photo was picked, hands it to UploadPhotoTask, which closes the
 * screen when it finishes.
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

import com.CaldeNo.ApiServices.GetCaravanForSaleByID;
import com.CaldeNo.ApiServices.UpdateCaravanForSalePost;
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

public class AdCaravanModifyActivity extends AppCompatActivity {
    private Context pageCTX;                                // Current Page Context
    private String Current_Language = "ar";       // Default Arabic
    private String UserName = "0";                          // Logged in user's username
    /**
     * Set once in onCreate and passed unchanged to the update call; it is "0" until then.
     */
    private String Our_Secret = "0";
    /**
     * Written by the Confirm handler just before PostAdAsync starts, then read on that task's
     * background thread.
     */
    private String Post_Details;                            // Post details in JSON format. Create/Update Post
    private boolean isLoggedIn;                             // True if the user is logged in
    /**
     * Written by PostAdAsync.doInBackground and read by checkCallResult on the main thread after
     * onPostExecute.
     */
    private ContentValues callResult;                       // Call Result

    /**
     * Holds "0" or "1", matching the warranty spinner position, where No is at 0 and Yes is at 1.
     */
    private String selectedWarrenty = "0";
    private String selectedType_ID = "0";                   // The selected car type ID (if any)
    private List<String> arrayOfTypes_IDs;                  // Array of CarsCategories (IDs)
    /**
     * Seeded from the post's own year in FillManufactureYearCombo, and changed only by the year
     * spinner's listener.
     */
    private int selectedManufacture_Year;                   // Selected Manufacture Year
    private List<String> arrayOfManufacture_Years;          // Array of Manufacture Years
    private Uri selectedImageUri;                           // The Uri of the selected photo for the ad Post Cover Photo
    /**
     * checkCallResult reads this to decide whether a photo upload follows a successful update.
     */
    private boolean photoChanged = false;                   // True if the user picked a new photo
    private CaravanForSaleClass OnePost;                         // Holds the data for one Caravan for sale

    /**
     * GetPostDataAsync replaces the whole map, and FillPostData reads its "OneCaravan" entry.
     */
    private HashMap<String, Object> getOnePostHashMap = new HashMap<>();      // Holds all data related to the Post data
    /**
     * This is the string form of the long "Post_ID" extra, so a missing extra gives "0".
     */
    private String Post_ID = "0";

    // Define all Variables/Controls related to screen data
    private ShapeableImageView img_Rectangle;
    private ActivityResultLauncher<Intent> imagePickerLauncher; // Photo picker
    private EditText edt_Minimum_Price, edt_Asking_Price, edt_Tech_Desc, edt_Caravan_Length, edt_Caravan_Width;   // Edittexts
    SmartMaterialSpinner<String> sp_Types, sp_Under_Warranty, sp_Manufacture_Year;             // Spinners
    private TextView tv_Click_Here_To_Choose;                               // Labels
    private Button btn_Confirm, btn_Change_Photo;                                          // Buttons

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_caravan_modify);
        // Keeps the activity open when the user touches outside its window.
        setFinishOnTouchOutside(false);
        pageCTX = this;
        Our_Secret = Common.GetOur_Secret(AdCaravanModifyActivity.this);    // Get the shared Our Secret Key
        Intent intent = getIntent();
        // getLongExtra falls back to 0 when the launching intent carries no "Post_ID".
        Post_ID = String.valueOf(intent.getLongExtra("Post_ID", 0));
        // Must run before the fetch, because GetPostDataAsync and FillPostData read UserName and
        // Current_Language.
        LoadSettings();                                         // Load settings from Shared Preferences
        requestStoragePermissions();                            // Ask for the required permissions
        // The view references and the photo picker launcher must exist before FillPostData runs
        // when the fetch completes.
        MakeThingsReady();                                      // Get the reference to all controls on the screen
        // The Confirm button has no click listener until this task finishes and FillPostData
        // attaches one.
        GetPostDataAsync GetPostData = new GetPostDataAsync();      // Get all data related to this Post
        GetPostData.execute();
    }

    /**
     * Get Reference for all Screen Controls including buttons, label, spinner, editboxes, photo picker
     * Add Listeners to spinner, buttons
     */
    private void MakeThingsReady() {
        // Get Reference to Controls
        sp_Types = findViewById(R.id.sp_Categories);
        sp_Under_Warranty = findViewById(R.id.sp_Under_Warranty);
        sp_Manufacture_Year = findViewById(R.id.sp_Manufacture_Year);
        edt_Minimum_Price = findViewById(R.id.edt_Minimum_Price);
        edt_Asking_Price = findViewById(R.id.edt_Asking_Price);
        edt_Tech_Desc = findViewById(R.id.edt_Tech_Desc);
        edt_Caravan_Length = findViewById(R.id.edt_Caravan_Length);
        edt_Caravan_Width = findViewById(R.id.edt_Caravan_Width);
        btn_Confirm = findViewById(R.id.btn_Confirm);
        img_Rectangle = findViewById(R.id.img_Rectangle);
        tv_Click_Here_To_Choose = findViewById(R.id.tv_Click_Here_To_Choose);
        // Starts with the "choose" label showing and the change button hidden; FillPostData swaps
        // them once the existing photo is shown.
        tv_Click_Here_To_Choose.setVisibility(View.VISIBLE);
        btn_Change_Photo = findViewById(R.id.btn_Change_Photo);
        btn_Change_Photo.setVisibility(View.GONE);

        ImageButton btn_Header_Left = findViewById(R.id.btn_Header_Left);
        btn_Header_Left.setOnClickListener(view -> finish());

        // Define listener for tv_Click_Here_To_Choose button
        tv_Click_Here_To_Choose.setOnClickListener(view -> openImagePicker());
        // Define listener for btn_Change_Photo button
        btn_Change_Photo.setOnClickListener(view -> openImagePicker());

        // Create the launcher for the photo picker
        imagePickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // The picker returns its choices as a "selected_media" parcelable list. Only
                    // the first entry is used, and openImagePicker caps the count at one anyway.
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                        ArrayList<MiMedia> selectedMedia = result.getData().getParcelableArrayListExtra("selected_media");
                        if (selectedMedia != null && !selectedMedia.isEmpty()) {
                            // isValidImage and uriToBitmap later read only getPath(), so this
                            // string is treated as a file-system path.
                            Uri imageUri = Uri.parse(selectedMedia.get(0).getPath());  // Get the first selected image path as a URI
                            // If the file no longer exists, the pick is ignored: the previous
                            // photo, selectedImageUri and photoChanged all stay as they were.
                            if (isValidImage(imageUri)) {
                                selectedImageUri = imageUri;            // Save the selected image
                                photoChanged = true;                    // Photo has changed
                                img_Rectangle.setImageURI(imageUri);
                                tv_Click_Here_To_Choose.setVisibility(View.GONE);
                                btn_Change_Photo.setVisibility(View.VISIBLE);
                            } else {
                                DebugHelper.dprint("Choose Image", "Invalid Image!");
                            }
                        }
                    }
                }
        );
    }

    /**
     * Fill the screen with the data got from the server
     */
    private void FillPostData() {
        // Extract the returned values
        OnePost = (CaravanForSaleClass) getOnePostHashMap.get("OneCaravan");

        // Shows the post's current cover photo from the "PostsPhotos" folder, so the screen then
        // has a photo and offers "change" instead of "choose".
        AWSHelper.assignCarImage(pageCTX, img_Rectangle, "PostsPhotos", OnePost.Rectangle_Image_FileName);
        tv_Click_Here_To_Choose.setVisibility(View.GONE);
        btn_Change_Photo.setVisibility(View.VISIBLE);

        // Stored as a string so it can be compared with the string IDs read from the local
        // database below.
        selectedType_ID = String.valueOf(OnePost.Category_ID);

        // Fill sp_Types Spinner
        arrayOfTypes_IDs = new ArrayList<>();
        List<String> arrayOfTypes_Names = new ArrayList<>();
        // In Arabic, right-to-left layout is set on the type and warranty spinners only; the year
        // spinner keeps its default direction.
        if (Current_Language.equals("ar")) {
            sp_Types.setRtl();
            sp_Under_Warranty.setRtl();
        }
        // The categories come from the local database in the current language. IDs and names are
        // appended in the same loop, so index i in both lists is the same category.
        DatabaseAdapter dbAdapter = new DatabaseAdapter(pageCTX);
        dbAdapter.open();
        Cursor CarsCategories = dbAdapter.GetCaravansCategories(Current_Language);
        if (CarsCategories.moveToFirst()) {
            while (!CarsCategories.isAfterLast()) {
                // Add the received data to the arrays
                arrayOfTypes_IDs.add(CarsCategories.getString(CarsCategories.getColumnIndexOrThrow("Category_ID")));
                arrayOfTypes_Names.add(CarsCategories.getString(CarsCategories.getColumnIndexOrThrow("Category_Name")));
                CarsCategories.moveToNext();
            }
        }
        CarsCategories.close();
        dbAdapter.close();
        // The spinner position is found by looking up the post's category in the ID list. For
        // example, IDs ["3","5","8"] with category 5 select position 1.
        sp_Types.setItem(arrayOfTypes_Names);
        // Select the car type
        sp_Types.setSelection(arrayOfTypes_IDs.indexOf(selectedType_ID));

        // Fill sp_Under_Warranty Spinner
        List<String> arrayOfWarranty = new ArrayList<>();
        arrayOfWarranty.add(getString(R.string.value_No));
        arrayOfWarranty.add(getString(R.string.value_Yes));
        sp_Under_Warranty.setItem(arrayOfWarranty);
        // Because No sits at position 0 and Yes at position 1, the position number doubles as the
        // "0"/"1" flag that gets sent.
        sp_Under_Warranty.setSelection(OnePost.Warranty_isAvailable ? 1 : 0);
        selectedWarrenty = OnePost.Warranty_isAvailable ? "1" : "0";

        // Both helpers read OnePost, so they must run after it is assigned above.
        FillManufactureYearCombo();
        PreparePriceEdits();

        edt_Caravan_Length.setText(String.valueOf(OnePost.Caravan_Length));
        edt_Caravan_Width.setText(String.valueOf(OnePost.Caravan_Width));

        // "en", compared ignoring case, shows the _PL description; any other language shows the
        // _SL one.
        if (Current_Language.equalsIgnoreCase("en")) {
            edt_Tech_Desc.setText(OnePost.Technical_Description_PL);
        } else {
            edt_Tech_Desc.setText(OnePost.Technical_Description_SL);
        }

        // Set OnItemSelectedListener for sp_Types spinner
        sp_Types.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedType_ID = arrayOfTypes_IDs.get(position);  // Get the corresponding CarsCategories ID based on the selected position
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Set OnItemSelectedListener for sp_Under_Warranty spinner
        sp_Under_Warranty.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Turns the position into the "0"/"1" warranty flag described above.
                selectedWarrenty = String.valueOf(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Set listener for btn_Confirm button
        btn_Confirm.setOnClickListener(view -> {
            // isLoggedIn is computed once in LoadSettings. A user without a saved username is sent
            // to the login screen and nothing is sent to the server.
            if (!isLoggedIn) {
                GoToLoginScreen();
                return;
            }

            // Removes the grouping commas that the price watchers insert, so "12,500" becomes
            // "12500" before it is sent.
            String sMinimum_Price = edt_Minimum_Price.getText().toString().trim().replace(",", "");
            String sAsking_Price = edt_Asking_Price.getText().toString().trim().replace(",", "");
            String sCaravan_Length = edt_Caravan_Length.getText().toString().trim().replace(",", "");
            String sCaravan_Width = edt_Caravan_Width.getText().toString().trim();
            String sTech_Desc = edt_Tech_Desc.getText().toString().trim();

            // Fix empty variables
            sMinimum_Price = "".equalsIgnoreCase(sMinimum_Price) ? "0" : sMinimum_Price;
            sAsking_Price = "".equalsIgnoreCase(sAsking_Price) ? "0" : sAsking_Price;
            sCaravan_Length = "".equalsIgnoreCase(sCaravan_Length) ? "0" : sCaravan_Length;
            sCaravan_Width = "".equalsIgnoreCase(sCaravan_Width) ? "0" : sCaravan_Width;

            // Every value is a string. Category, warranty and year come from the fields kept by
            // the spinner listeners, not from reading the spinners here.
            HashMap<String, String> dic_PostDetails = new HashMap<>();
            dic_PostDetails.put("Category_ID", selectedType_ID);
            dic_PostDetails.put("Manufacture_Year", String.valueOf(selectedManufacture_Year));
            dic_PostDetails.put("Minimum_Price", sMinimum_Price);
            dic_PostDetails.put("Asking_Price", sAsking_Price);
            dic_PostDetails.put("Caravan_Length", sCaravan_Length);
            dic_PostDetails.put("Caravan_Width", sCaravan_Width);
            dic_PostDetails.put("Post_Description", sTech_Desc);
            dic_PostDetails.put("Warranty_isAvailable", selectedWarrenty);

            // A failed check has already shown its message, so the form simply stays open for
            // correction.
            if (validateEntries(dic_PostDetails)) {
                try {
                    JSONObject mainObject = new JSONObject();
                    // Nests the details under "dic_PostDetails", giving
                    // {"dic_PostDetails":{"Category_ID":"5",...}} with every value quoted.
                    mainObject.put("dic_PostDetails", new JSONObject(dic_PostDetails));

                    // Indents nested levels by four spaces; the server receives this
                    // pretty-printed text.
                    Post_Details = mainObject.toString(4);  // Pretty-printed JSON with 4 spaces indentation
                    // Print JSON string (for debug or logging)
                    DebugHelper.dprint("JSON Payload", Post_Details);
                } catch (JSONException e) {
                    Common.ShowDialogToast(this, "Failed to prepare JSON payload.");
                }
                // PostAdAsync reads Post_Details from the field set just above.
                PostAdAsync PostAd = new PostAdAsync();
                PostAd.execute();
            }
        });
    }

    /**
     * Fetches the post on a background thread, then fills the screen on the main thread.
     */
    private class GetPostDataAsync extends AsyncTask<Void, String, Void> {
        private ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be cancelled, which blocks input until the fetch returns.
            pd = new ProgressDialog(pageCTX);
            pd.requestWindowFeature(Window.FEATURE_NO_TITLE);
            pd.setMessage(getString(R.string.msg_Loading));
            pd.setCancelable(false);
            pd.setCanceledOnTouchOutside(false);
            pd.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            GetCaravanForSaleByID GetOnePostServerCall = new GetCaravanForSaleByID();
            // Replaces the map that FillPostData reads; that method expects a CaravanForSaleClass
            // under "OneCaravan".
            getOnePostHashMap = GetOnePostServerCall.Get(UserName, Post_ID);
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            pd.dismiss();
            // Runs here on the main thread because FillPostData touches views.
            FillPostData();
        }
    }

    // Method to check the result of the call
    private void checkCallResult() {
        // A "Code" of "OK", compared ignoring case, means the update was accepted; any other code
        // is treated as a failure.
        String Code = callResult.getAsString("Code");
        if (Code.equalsIgnoreCase("OK")) {
            // Upload the selected image if photo changed
            if (photoChanged) {
                // Convert the Uri to a bitmap
                Bitmap validatedBitmap = uriToBitmap(selectedImageUri);
                if (validatedBitmap != null) {
                    // Call the post method
                    new UploadPhotoTask().execute(validatedBitmap);
                } else {
                    // The details were saved, but the photo could not be read; the user is asked
                    // for another cover photo and the form stays open.
                    Common.ShowDialogToast(this, getString(R.string.please_provide_cover_image));
                }
            } else {
                // Close the screen as no photo uploaded
                finish();
            }
        } else {
            // On failure the server's "Desc" text is shown and the form stays open, so the user
            // can retry with Confirm.
            String Code_Desc = callResult.getAsString("Desc");
            Common.ShowDialogToast(this, Code_Desc);
        }
    }

    /**
     * Validate entries
     *
     * @param dic_Details = The new details of the post
     * @return True if the entries are valid and a post will be create/update accordingly
     */
    private boolean validateEntries(HashMap<String, String> dic_Details) {
        // The checks run in a fixed order and stop at the first failure, so only one message
        // appears at a time. For example, with both length and asking price blank, only the length
        // message is shown.
        if ("0".equalsIgnoreCase(dic_Details.get("Category_ID"))) {
            Common.ShowDialogToast(this, getString(R.string.error_choose_car_category));
            return false;
        } else if ("0".equalsIgnoreCase(dic_Details.get("Caravan_Length"))) {
            Common.ShowDialogToast(this, getString(R.string.please_enter_caravan_length));
            return false;
        } else if ("0".equalsIgnoreCase(dic_Details.get("Caravan_Width"))) {
            Common.ShowDialogToast(this, getString(R.string.please_enter_caravan_width));
            return false;
        } else if ("0".equalsIgnoreCase(dic_Details.get("Asking_Price"))) {
            Common.ShowDialogToast(this, getString(R.string.please_enter_asking_price));
            return false;
        } else if ("".equalsIgnoreCase(dic_Details.get("Post_Description"))) {
            Common.ShowDialogToast(this, getString(R.string.error_enter_description));
            return false;
        }
        // Minimum price, warranty and year are not checked, so a blank minimum price is sent as
        // "0".
        return true;
    }

    /**
     * Async task for uploading the selected post cover photo to the server
     */
    private class UploadPhotoTask extends AsyncTask<Bitmap, Void, ContentValues> {
        /**
         * Uploads the new cover photo for Post_ID after the details update has succeeded.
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
        protected ContentValues doInBackground(Bitmap... photos) {
            // Make the call to upload the photo using the UploadPostCoverPhoto class
            ContentValues result = new UploadPostCoverPhoto().uploadPhotoAsMultipart(Post_ID, photos[0]);
            // The multipart result carries "Code" and "Desc" just like the update reply.
            return result;
        }

        @Override
        protected void onPostExecute(ContentValues result) {
            pd.dismiss();
            String code = result.getAsString("Code");
            String description = result.getAsString("Desc");
            // The outcome is only logged; the user sees no message, and the screen then closes in
            // both cases.
            if ("OK".equalsIgnoreCase(code)) {
                DebugHelper.dprint("UploadProfilePhoto", "Upload Success: " + description);
            } else {
                DebugHelper.dprint("UploadProfilePhoto", "Upload Failed: " + description);
            }
            // Close the screen
            finish();
        }
    }

    /**
     * Fill the Manufacture Year combo and set the event
     */
    private void FillManufactureYearCombo() {
        // Get current year
        Year currentYear = Year.now();
        // Builds the year list newest first. For a current year Y, it runs from Y+1 down to Y-49,
        // which is 51 entries.
        int currYear = currentYear.getValue();
        // Start year
        int startYear = currYear - 49; // Fifty years ago
        // The post's own year is sent until the spinner listener reports a selection.
        selectedManufacture_Year = Integer.parseInt(OnePost.Manufacture_Year);
        // Array to hold the years
        arrayOfManufacture_Years = new ArrayList<>();
        // Loop to add years from next year to the oldest
        for (int year = currYear + 1; year >= startYear; year--) {
            arrayOfManufacture_Years.add(String.valueOf(year));
        }

        // The post's year is looked up as a string in this list; a year outside Y+1 to Y-49 is not
        // found.
        sp_Manufacture_Year.setItem(arrayOfManufacture_Years);
        sp_Manufacture_Year.setSelection(arrayOfManufacture_Years.indexOf(OnePost.Manufacture_Year));

        // Set OnItemSelectedListener for sp_Manufacture_Year spinner
        sp_Manufacture_Year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Parses the chosen entry back to an int; every entry came from String.valueOf of
                // an int, so parsing succeeds.
                selectedManufacture_Year = Integer.parseInt(arrayOfManufacture_Years.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    // Check if File exists (In case it is deleted after selection from Gallery)
    private boolean isValidImage(Uri imageUri) {
        // Returns true only if a file exists at the path at the moment of the check.
        File file = new File(imageUri.getPath());
        return file.exists();  // Return true if the file exists
    }

    /**
     * Convert Uri to BitMap
     */
    private Bitmap uriToBitmap(Uri uri) {
        try {
            // BitmapFactory.decodeFile returns null when the file cannot be decoded; the catch
            // turns thrown errors into null as well.
            return BitmapFactory.decodeFile(uri.getPath());
        } catch (Exception e) {
            DebugHelper.dprint("UploadProfilePhoto", "Bitmap Conversion Failed: " + e.getMessage());
            return null;  // Return null if we can't get the bitmap
        }
    }


    /**
     * Fill Minimum Price And Asking Price
     */
    private void PreparePriceEdits() {
        // The text is formatted and set before the watchers are attached, so these first setText
        // calls are not passed through them.
        String sMinimumPrice = Common.DoubleToCurrency(OnePost.Minimum_Price);
        String sAskingPrice = Common.DoubleToCurrency(OnePost.Asking_Price);
        edt_Minimum_Price.setText(sMinimumPrice);
        edt_Asking_Price.setText(sAskingPrice);

        edt_Minimum_Price.addTextChangedListener(new TextWatcher() {
            // Holds the last text this watcher wrote itself; the check below skips that text, so
            // the watcher's own output is not processed twice.
            private String current = "";

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(current)) {
                    // The watcher detaches itself while it rewrites the field, so its own setText
                    // does not call it again.
                    edt_Minimum_Price.removeTextChangedListener(this);
                    // Removes "$" and "," and converts digits with arabicToDecimal. For example,
                    // "1,250" followed by a typed "0" becomes "12500", which is parsed to 12500.0
                    // and reformatted.
                    String cleanString = s.toString().replaceAll("[$,]", "");
                    cleanString = Common.arabicToDecimal(cleanString);
                    // An empty string cannot be parsed, so a cleared field is left blank.
                    if (cleanString.length() > 0) {
                        double parsed = Double.parseDouble(cleanString);
                        current = Common.DoubleToCurrency(parsed);
                    } else {
                        current = cleanString;
                    }
                    edt_Minimum_Price.setText(current);
                    // The formatted text can differ in length from what was typed, so the cursor
                    // is moved to the end.
                    edt_Minimum_Price.setSelection(current.length());
                    edt_Minimum_Price.addTextChangedListener(this);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The search key only hides the keyboard and returns true, which consumes the action; any
        // other action returns false and gets default handling.
        edt_Minimum_Price.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager imm = (InputMethodManager) pageCTX.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edt_Minimum_Price.getWindowToken(), 0);
                return true;
            }
            return false;
        });

        // Follows the same reformatting steps as the minimum price watcher, with its own separate
        // copy of current.
        edt_Asking_Price.addTextChangedListener(new TextWatcher() {
            private String current = "";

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
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        edt_Asking_Price.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager imm = (InputMethodManager) pageCTX.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edt_Asking_Price.getWindowToken(), 0);
                return true;
            }
            return false;
        });
    }

    /**
     * Load user settings from Shared Preferences
     */
    private void LoadSettings() {
        SharedPreferences myPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Both values fall back to their defaults when the preferences have never been saved.
        Current_Language = myPrefs.getString("App_Language", "ar"); // Default Arabic
        UserName = myPrefs.getString("UserName", "0");            // 0 => Not a user
        DebugHelper.dprint("Car Activity", String.format("Logged in username: %s", UserName));
        // A username of "0" means no user is logged in.
        isLoggedIn = !UserName.equalsIgnoreCase("0");
    }

    /**
     * Change Direction based on the selected Language
     */
    private void ChangeDirection() {
        // Sets the process default locale and the resources' locale from Current_Language.
        Locale locale = new Locale(Current_Language);
        Locale.setDefault(locale);

        Configuration config = new Configuration();
        config.locale = locale;

        getBaseContext().getResources().updateConfiguration(
                config,
                getBaseContext().getResources().getDisplayMetrics()
        );

        // setContentView inflates a fresh view tree, so view references taken earlier by
        // MakeThingsReady refer to the previous tree.
        setContentView(R.layout.activity_ad_caravan_modify);
    }

    private void onPermissionsGranted() {
        Toast.makeText(this, getString(R.string.all_permissions_granted), Toast.LENGTH_SHORT).show();
    }

    private void onPermissionsDenied() {
        Toast.makeText(this, getString(R.string.permissions_denied_you_need_to_grant_them_to_proceed), Toast.LENGTH_SHORT).show();
    }

    /**
     * Open the photo picker
     */
    private void openImagePicker() {
        // Opens the gallery for a single image that is cropped to a 900:600 (3:2) horizontal frame
        // and limited to jpg, jpeg or png files within the size bounds given.
        Intent intent = new Lassi(this)
                .with(LassiOption.GALLERY)                  // Image from Gallery
                .setMaxCount(1)                             // Max image count
                .setGridSize(2)                             // Grid image in a row
                .setToolbarResourceColor(android.R.color.white) // Toolbar widget color (i.e. title, icons etc.)
                .setCropType(CropImageView.CropShape.RECTANGLE_HORIZONTAL_ONLY) // Crop image with ratio X:Y
                .setCropAspectRatio(900, 600)
                .setMinFileSize(0)                          // Minimum file size
                .setMaxFileSize(10000)                      // Maximum file size
                .enableActualCircleCrop()                   // Circle crop with actual circular dimensions
                .setSupportedFileTypes("jpg", "jpeg", "png")    // Supported file type
                .enableFlip()                               // Flip image
                .enableRotate()                             // Rotate image
                .build();
        // The result arrives in the callback registered in MakeThingsReady.
        imagePickerLauncher.launch(intent);
    }

    private void requestStoragePermissions() {
        List<String> permissionsNeeded = new ArrayList<>();
        // On API 34 and above, READ_MEDIA_VISUAL_USER_SELECTED is also requested, which covers
        // partial media access. API 33 asks for images and video. Older versions ask for
        // READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                permissionsNeeded.add(Manifest.permission.READ_MEDIA_IMAGES);
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO) != PackageManager.PERMISSION_GRANTED) {
                permissionsNeeded.add(Manifest.permission.READ_MEDIA_VIDEO);
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) != PackageManager.PERMISSION_GRANTED) {
                permissionsNeeded.add(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                permissionsNeeded.add(Manifest.permission.READ_MEDIA_IMAGES);
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO) != PackageManager.PERMISSION_GRANTED) {
                permissionsNeeded.add(Manifest.permission.READ_MEDIA_VIDEO);
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }

        // The request runs only when something is missing, so a user who already granted
        // everything sees no dialog and no toast.
        if (!permissionsNeeded.isEmpty()) {
            requestPermissions.launch(permissionsNeeded.toArray(new String[0]));
        }
    }

    /**
     * Registered in a field initializer, so it exists before onCreate; the activity result API
     * requires registration before the activity starts.
     */
    private final ActivityResultLauncher<String[]> requestPermissions =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                    result -> {
                        // A single denied permission shows the denied toast; an empty result
                        // counts as all granted.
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
        protected Void doInBackground(Void... voids) {
            UpdateCaravanForSalePost PostUpdateServerCall = new UpdateCaravanForSalePost();
            // Sends the post ID, username, JSON payload, shared key and language; the reply is
            // stored in callResult.
            callResult = PostUpdateServerCall.Update(Post_ID, UserName, Post_Details, Our_Secret, Current_Language);
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            pd.dismiss();
            // Runs on the main thread after the dialog closes, so checkCallResult can show dialogs
            // or finish the activity.
            checkCallResult();
        }
    }

    /**
     * Go to the User Registration Activity/Screen
     */
    private void GoToLoginScreen() {
        // Go to the Login Activity
        Intent intent = new Intent(this, PersonalInformationActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing
        // PersonalInformationActivity in the task; otherwise a new instance is started.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

}
