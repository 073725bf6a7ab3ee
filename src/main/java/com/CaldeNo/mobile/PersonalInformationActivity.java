/*
 * Shows the account screen: when the stored UserName is "0" it shows the sign-up and sign-in
 * sections, and otherwise it shows the registered-customer sections and fetches the profile on a
 * background task, then fills name, email, join date, mobile, status, type, badge and avatar from
 * the returned map. LoadSettings reads UserName and Current_Language from default shared
 * preferences, and it runs before every layout decision in onCreate, onResume and after sign-out.
 * Sign-out goes through a confirmation dialog, overwrites the stored account values with
 * placeholders and lays out the screen again. Tapping the avatar or camera icon opens a one-image
 * picker with an oval crop. A picked file that exists on disk is shown, decoded to a bitmap and
 * uploaded with UserName and Our_Secret.
 */
package com.CaldeNo.mobile;

import static com.CaldeNo.common.Common.GetOur_Secret;
import static com.CaldeNo.common.Common.ShowDialogToast;
import static com.CaldeNo.common.Common.isNetworkAvailable;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.CaldeNo.ApiServices.GetUserProfile;
import com.CaldeNo.common.AWSHelper;
import com.CaldeNo.common.DebugHelper;
import com.CaldeNo.common.PostHelper;
import com.CaldeNo.common.UploadProfilePhoto;
import com.CaldeNo.common.UserHelper;
import com.google.android.material.imageview.ShapeableImageView;
import com.lassi.data.media.MiMedia;
import com.lassi.domain.media.LassiOption;
import com.lassi.presentation.builder.Lassi;
import com.lassi.presentation.cropper.CropImageView;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class PersonalInformationActivity extends AppCompatActivity {
    /**
     * UserName "0" is the signed-out marker that checkRegistrationStatus tests and
     * Perform_Sign_Out writes; LoadSettings overwrites both UserName and Current_Language from
     * preferences. Our_Secret is read once in onCreate and sent with the photo upload.
     */
    private String  Current_Language = "ar", UserName = "0", Our_Secret;
    private ProgressBar progressBar;
    /**
     * Written on the background thread by GetDataAsync and read on the main thread by
     * PopulateIndividualInfo; it holds Code, Desc and Count, and on success also OneUser as a
     * UserClass.
     */
    private @Nullable HashMap<String, Object> getMetaCallResult; //Result of the GetUserProfile call
    private Context pageCTX;
    /**
     * Rebuilt on every sign-out tap, and set back to null once either dialog button dismisses it.
     */
    private Dialog confirmSignOutDialog;
    /**
     * Registered in onCreate before any click can reach openImagePicker, which launches through
     * it.
     */
    private ActivityResultLauncher<Intent> imagePickerLauncher;
    private ShapeableImageView img_Avatar, img_Camera;

    //For Profile Photo Selection
    private final ActivityResultLauncher<Intent> receiveData = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Results that are not RESULT_OK or carry no data are ignored; from a non-empty
                // "selected_media" list only the first Uri is shown.
                if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                    List<Uri> selectedMediaUris = result.getData().getParcelableArrayListExtra("selected_media");
                    if (selectedMediaUris != null && !selectedMediaUris.isEmpty()) {
                        Uri selectedImage = selectedMediaUris.get(0);

                        //Show On Frontend
                        ShapeableImageView img_Avatar = findViewById(R.id.img_Avatar);
                        img_Avatar.setImageURI(selectedImage);
                    }
                }
            });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_information);

        pageCTX = this;
        // Must be set before any upload, because UploadProfilePhotoTask sends this value.
        Our_Secret = GetOur_Secret(PersonalInformationActivity.this);
        // Loads UserName so that checkRegistrationStatus at the end of onCreate can decide which
        // sections to show.
        LoadSettings();

        //Associate controls to their layout IDs and assign events
        progressBar = findViewById(R.id.progressBar);
        ((TextView)findViewById(R.id.tv_Page_Title)).setText(getString(R.string.title_Personal_Information));


        img_Avatar = findViewById(R.id.img_Avatar);
        img_Avatar.setOnClickListener(view -> openImagePicker());
        img_Camera = findViewById(R.id.img_Camera);
        img_Camera.setOnClickListener(view -> openImagePicker());
        // Initialize ActivityResultLauncher for image picking
        imagePickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Only a RESULT_OK result with data is handled, so cancelling the picker
                    // leaves the avatar unchanged.
                    if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                        // The picker returns MiMedia items under "selected_media"; only the first
                        // is used, matching the single-item limit set in openImagePicker.
                        List<MiMedia> mediaList = result.getData().getParcelableArrayListExtra("selected_media");
                        if (mediaList != null && !mediaList.isEmpty()) {
                            // getPath gives a local file path; wrapping it as a Uri lets
                            // isValidImage and uriToBitmap read it back through Uri.getPath.
                            Uri croppedImageUri = Uri.parse(mediaList.get(0).getPath());
                            if (isValidImage(croppedImageUri)) {
                                // The preview is set before decoding and upload, so the avatar
                                // changes on screen even if either step later fails.
                                img_Avatar.setImageURI(croppedImageUri);
                                Bitmap croppedBitmap = uriToBitmap(croppedImageUri);
                                // A file that BitmapFactory cannot decode gives null, and the
                                // upload is skipped.
                                if (croppedBitmap != null) {
                                    uploadCroppedImage(croppedBitmap);
                                }
                            } else {
                                DebugHelper.dprint("UploadProfilePhoto", "Invalid Image!");
                            }
                        }
                    }
                });

        // onResume runs right after onCreate but sees an unchanged UserName, so the profile is not
        // fetched twice at startup.
        checkRegistrationStatus();
    }//OnCreate


    @Override
    protected void onResume() {
        super.onResume();

        // Re-reads UserName and language each time the screen returns to the foreground, and
        // re-lays out the sections when the signed-in user has changed.
        String previousUserName = UserName;
        LoadSettings();
        // Example: signing in on another screen changes UserName from "0" to the new name, so
        // returning here shows the registered sections and fetches the profile.
        if (!previousUserName.equals(UserName)) {
            checkRegistrationStatus();
        }
    }

    public void Go_Back(View v) {
        finish();
    }
    /**
     * Sign-up, sign-in, reset-password and orders all need the network, so each handler shows the
     * no-internet toast and stays on this screen when offline.
     */
    public void Go_Sign_Up(View v) {
        if (!isNetworkAvailable(PersonalInformationActivity.this)) {
            ShowDialogToast(PersonalInformationActivity.this, getResources().getString(R.string.msg_No_Internet));
            return;
        }
        Intent goNewPage = new Intent(PersonalInformationActivity.this, AccountTypeActivity.class);
        startActivity(goNewPage);
    }

    public void Go_Personalized_Notifications(View v) {
        Intent goNewPage = new Intent(PersonalInformationActivity.this, NotificationsSettingsActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing NotificationsSettingsActivity in the task by
        // clearing the activities above it, instead of stacking a second copy.
        goNewPage.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(goNewPage);
    }

    public void Go_Sign_Out(View v) {
        Show_Sign_Out_Dialog();
    }

    private void Show_Sign_Out_Dialog() {
        // A new dialog is built on each call; the field is kept so that the button handlers can
        // dismiss it.
        confirmSignOutDialog = new Dialog(this);
        confirmSignOutDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        confirmSignOutDialog.setContentView(R.layout.dialog_confirm_sign_out);
        // A transparent window background lets the layout's own shape show in place of the default
        // dialog frame.
        confirmSignOutDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        confirmSignOutDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        //Associate controls to their layout IDs and assign events
        Button confirm_Sig_Out_Button  = confirmSignOutDialog.findViewById(R.id.btn_Confirm_Sign_Out);
        Button cancel_Sig_Out_Button = confirmSignOutDialog.findViewById(R.id.btn_Cancel_Sign_Out);

        // The dialog is dismissed before sign-out runs, so it is gone before the sections are laid
        // out again.
        confirm_Sig_Out_Button.setOnClickListener( (v) -> {
            confirmSignOutDialog.dismiss();
            confirmSignOutDialog = null;
            Perform_Sign_Out();} ) ;

        cancel_Sig_Out_Button.setOnClickListener( (v) -> {
            confirmSignOutDialog.dismiss();
            confirmSignOutDialog = null;
        } ) ;

        confirmSignOutDialog.show();
    }


    /**
     * Overwrites the stored account values rather than removing them: "0" for UserName, "NA" for
     * the text fields and "false" for the verification flags.
     */
    private void Perform_Sign_Out() {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor ed = prefs.edit();

        //Perform User Sign Out of the system
        ed.putString("UserName", "0");
        ed.putString("Full_Name", "NA");
        ed.putString("Country_Code", "NA");
        ed.putString("Mobile", "NA");
        ed.putString("Mobile_Verified", "false");
        ed.putString("Email", "NA");
        ed.putString("Email_Verified", "false");
        // apply writes to disk asynchronously, but the in-memory preferences already hold the new
        // values, so LoadSettings right after reads UserName as "0".
        ed.apply();  //Save Settings on Device

        LoadSettings();     //Set values from device Settings to The Global Program Variables
        // With UserName now "0", this shows the sign-up and sign-in sections and makes no server
        // call.
        checkRegistrationStatus();
    }




    /**
     * Switches the screen between two states based on UserName alone: "0" shows only sign-up and
     * sign-in, and any other value shows the account, sign-out, reset-password, notifications and
     * orders sections and starts a profile fetch.
     */
    private void checkRegistrationStatus() {
        //Associate controls to their layout IDs and assign events
        RelativeLayout SignUp_Layout = findViewById(R.id.ly_Sign_Up);
        RelativeLayout SignIn_Layout = findViewById(R.id.ly_Sign_In);
        RelativeLayout Registered_Customer_Layout = findViewById(R.id.ly_Registered_Customer);
        RelativeLayout Sign_Out_Layout = findViewById(R.id.ly_Sign_Out);

        RelativeLayout Reset_Password_Layout = findViewById(R.id.ly_Reset_Password);
        View view_Reset_Password = findViewById(R.id.view_Reset_Password);
        RelativeLayout Personalized_Notifications_Layout = findViewById(R.id.ly_Personalized_Notifications);
        RelativeLayout Orders_Payment_Layout = findViewById(R.id.ly_Orders_Payment);
        View view_PersonalizedNotifications = findViewById(R.id.view_Personalized_Notifications);


        DebugHelper.dprint("UserName",UserName);

        if (UserName.equalsIgnoreCase("0")) {

            SignUp_Layout.setVisibility(View.VISIBLE);
            SignIn_Layout.setVisibility(View.VISIBLE);
            Registered_Customer_Layout.setVisibility(View.GONE);
            Sign_Out_Layout.setVisibility(View.GONE);

            view_Reset_Password.setVisibility(View.GONE);
            Reset_Password_Layout.setVisibility(View.GONE);
            Personalized_Notifications_Layout.setVisibility(View.GONE);
            Orders_Payment_Layout.setVisibility(View.GONE);
            view_PersonalizedNotifications.setVisibility(View.GONE);

        } else { //User is signed in
            //Retrieve user info
            SignUp_Layout.setVisibility(View.GONE);
            SignIn_Layout.setVisibility(View.GONE);
            Registered_Customer_Layout.setVisibility(View.VISIBLE);
            Sign_Out_Layout.setVisibility(View.VISIBLE);

            view_Reset_Password.setVisibility(View.VISIBLE);
            Reset_Password_Layout.setVisibility(View.VISIBLE);
            Personalized_Notifications_Layout.setVisibility(View.VISIBLE);

            Orders_Payment_Layout.setVisibility(View.VISIBLE);
            view_PersonalizedNotifications.setVisibility(View.VISIBLE);

            // Each call starts a new GetDataAsync, so every re-layout for a signed-in user fetches
            // the profile again; when offline, the fields keep whatever text they already had.
            if (isNetworkAvailable(this)) {  //Get User's profile info
                new GetDataAsync().execute();
            } else {
                ShowDialogToast(this, getString(R.string.msg_No_Internet));
            }//else
        }//else


    }//End of checkRegistrationStatus


    public void Go_Reset_Password(View v) {
        if (!isNetworkAvailable(PersonalInformationActivity.this)) {
            ShowDialogToast(PersonalInformationActivity.this, getResources().getString(R.string.msg_No_Internet));
            return;
        }
        Intent goNewPage = new Intent(PersonalInformationActivity.this, ResetPasswordActivity.class);
        startActivity(goNewPage);
    }
    public void Go_Sign_In(View v) {
        if (!isNetworkAvailable(PersonalInformationActivity.this)) {
            ShowDialogToast(PersonalInformationActivity.this, getResources().getString(R.string.msg_No_Internet));
            return;
        }
        Intent goNewPage = new Intent(PersonalInformationActivity.this, SignInActivity.class);
        startActivity(goNewPage);
    }

    public void Go_Orders_Masters(View v) {
        if (!isNetworkAvailable(PersonalInformationActivity.this)) {
            ShowDialogToast(PersonalInformationActivity.this, getResources().getString(R.string.msg_No_Internet));
            return;
        }
        Intent goNewPage = new Intent(PersonalInformationActivity.this, OrdersMasterActivity.class);
        startActivity(goNewPage);
    }



    /**
     * Runs on the main thread from GetDataAsync.onPostExecute and reads the shared
     * getMetaCallResult, stopping at the first failing check: a null map, a Code other than "OK"
     * (shown as a toast with Desc), or a missing OneUser.
     */
    private void PopulateIndividualInfo() {
        if (getMetaCallResult == null) { //No result from the server call
            DebugHelper.dprint("PopulateIndividualInfo", "1- getMetaCallResult == null");
            return;
        }


        DebugHelper.dprint("Call Result", String.format("Code: %s", getMetaCallResult.get("Code")) );
        DebugHelper.dprint("Call Result", String.format("Desc: %s", getMetaCallResult.get("Desc")) );
        DebugHelper.dprint("Call Result", String.format("Count: %s", getMetaCallResult.get("Count")) );

        // Expects the map to contain Code; only the exact value "OK" goes on to fill the screen.
        if (!getMetaCallResult.get("Code").equals("OK") )
        {
            ShowDialogToast(this,
                    String.format("%s\n%s",
                            getMetaCallResult.get("Code"),
                            getMetaCallResult.get("Desc") ) );
            return;
        }

        if (getMetaCallResult.get("OneUser") == null) { //No user returned
            DebugHelper.dprint("PopulateIndividualInfo", "3- OneUser == null");
            return;
        }


        // OneUser is expected to hold a UserClass, and the cast fails for any other type.
        UserClass uc = (UserClass) getMetaCallResult.get("OneUser");

        //region Initiating controls
        TextView tvFullName = findViewById(R.id.tv_Customer_Name);
        TextView tv_Email = findViewById(R.id.tv_Email);
        TextView tvJoiningDate = findViewById(R.id.tv_Joining_Date);
        TextView tv_Mobile_Number = findViewById(R.id.tv_Mobile_Number);

        TextView tv_Account_Status = findViewById(R.id.tv_Account_Status);
        TextView tvVerifiedBadge = findViewById(R.id.tv_Verified_Badge);
        TextView tv_Account_Type = findViewById(R.id.tv_Account_Type);

        //end_Region Initiating controls
        //Populating data into Controls
        tvFullName.setText(uc.Full_Name);
        tv_Email.setText(String.format(Locale.US, getString(R.string.tv_Email_s), uc.Email) );

        // The join date is shown as relative time built by PostHelper.timeAgo from CreateDate, not
        // as the raw date.
        tvJoiningDate.setText(String.format(Locale.US, getString(R.string.join_date_s) , PostHelper.timeAgo(pageCTX, uc.CreateDate) ));
        tv_Mobile_Number.setText(String.format(Locale.US, getString(R.string.mobile_number_s), uc.Mobile) );

        // UserHelper turns the status code and the user type into display text before they go into
        // the formatted strings.
        tv_Account_Status.setText( String.format(getString(R.string.account_status_s) ,UserHelper.mapUserStatus(pageCTX, uc.User_Status_Code)) );
        tv_Account_Type.setText( String.format(getString(R.string.account_type_s) ,UserHelper.mapUserType(pageCTX, uc.User_Type)) );

        if (uc.Verified_Padge) {
            tvVerifiedBadge.setVisibility(View.VISIBLE);
        } else {
            tvVerifiedBadge.setVisibility(View.GONE);
        }

        // Loads the avatar from the "UserProfilePhotos" folder by Avatar_FileName, overwriting
        // whatever image the view shows, including a picker preview.
        AWSHelper.assignS3Image(pageCTX, img_Avatar, "UserProfilePhotos", uc.Avatar_FileName, true);
        //End_Populating data into Controls
    }



    //Async Call to Server For Data Retrieval
    private  class GetDataAsync extends AsyncTask<Void, String, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onPostExecute hides the bar before populating, so it also disappears when the result
            // is an error.
            progressBar.setVisibility(View.VISIBLE);   //Show loading animation
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Runs off the main thread and writes the shared field directly; onPostExecute reads
            // it after this returns.
            getMetaCallResult = new GetUserProfile().Get(UserName);
            return null;
        }

        @Override
        protected void onPostExecute(Void posting) {
            progressBar.setVisibility(View.GONE);   //Hide loading animation
            PopulateIndividualInfo();
        }
    }


    /**
     * Builds a picker intent for camera or gallery that allows one image and applies an oval 1:1
     * crop with flip and rotate; the result arrives in the imagePickerLauncher callback set up in
     * onCreate.
     */
    private void openImagePicker() {
        Intent intent = new Lassi(this)
                .with(LassiOption.CAMERA_AND_GALLERY) // Both Camera & Gallery options
                .setMaxCount(1)  // Single selection only
                .setGridSize(2)
                .setToolbarResourceColor(android.R.color.white)
                .setCropType(CropImageView.CropShape.OVAL) // Circular crop
                .setCropAspectRatio(1, 1) // Square aspect ratio
                .setMinFileSize(0) // Minimum file size
                .setMaxFileSize(10000) // Maximum file size
                .enableActualCircleCrop() // Ensures it's a circular crop
                .setSupportedFileTypes("jpg", "jpeg", "png") // Only JPEG and PNG formats
                .enableFlip() // Enable Flip feature
                .enableRotate() // Enable Rotation feature
                .build();
        imagePickerLauncher.launch(intent);

    }


    /**
     * Only checks that the path exists as a file; the content is checked later, when BitmapFactory
     * decodes it.
     */
    private boolean isValidImage(Uri uri) {
        File file = new File(uri.getPath());
        return file.exists();
    }

    private Bitmap uriToBitmap(Uri uri) {
        try {
            // BitmapFactory.decodeFile returns null rather than throwing for an undecodable file,
            // so a null return can come from either path.
            return BitmapFactory.decodeFile(uri.getPath());
        } catch (Exception e) {
            DebugHelper.dprint("UploadProfilePhoto", "Bitmap Conversion Failed: " + e.getMessage());
            return null;
        }
    }

    /**
     * Decoding happens on the main thread in the picker callback; only the upload runs in the
     * background.
     */
    private void uploadCroppedImage(Bitmap croppedBitmap) {
        new UploadProfilePhotoTask().execute(croppedBitmap);
    }

    /**
     * Only the first bitmap passed to execute is uploaded. In onPostExecute, a Code of "OK" in any
     * letter case counts as success, and either outcome only writes a log line without changing
     * the screen.
     */
    private class UploadProfilePhotoTask extends AsyncTask<Bitmap, Void, ContentValues> {
        @Override
        protected ContentValues doInBackground(Bitmap... bitmaps) {
            UploadProfilePhoto uploader = new UploadProfilePhoto();
            return uploader.uploadPhotoAsMultipart(UserName, Our_Secret, bitmaps[0]);
        }
        @Override
        protected void onPostExecute(ContentValues result) {
            String Code = result.getAsString("Code");
            String Desc = result.getAsString("Desc");

            if ("OK".equalsIgnoreCase(Code)) {
                DebugHelper.dprint("UploadProfilePhoto", "Upload Success: " + Desc);
            } else {
                DebugHelper.dprint("UploadProfilePhoto", "Upload Failed: " + Desc);
            }
        }
    }



    private void LoadSettings() {
        //region LoadSettings
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Defaults are "ar" for the language and "0", the signed-out marker, when the keys have
        // never been written.
        Current_Language = prefs.getString("App_Language", "ar");
        UserName = prefs.getString("UserName", "0");
        //endregion LoadSettings
    }

}
