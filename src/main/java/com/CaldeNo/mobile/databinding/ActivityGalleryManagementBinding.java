/*
 * Wraps the activity_gallery_management layout with typed references to its add buttons, photo
 * ListView, three RelativeLayout sections and title texts. The inflate overloads inflate the
 * layout and pass its root to bind. bind returns an instance only when all ten views exist and
 * otherwise throws an exception naming the first id it could not find. Instances come only from
 * bind, so each public field is set once and never null.
 */
package com.CaldeNo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.CaldeNo.mobile.R;

public final class ActivityGalleryManagementBinding implements ViewBinding {
  @NonNull
  private final android.widget.RelativeLayout rootView;

  /**
   * btnAddMedia and btnHeaderLeft are ImageButtons, while btnAddNewPhoto is a plain Button; bind
   * checks each lookup against its declared class.
   */
  @NonNull
  public final ImageButton btnAddMedia;

  @NonNull
  public final Button btnAddNewPhoto;

  @NonNull
  public final ImageButton btnHeaderLeft;

  /**
   * Only the ListView reference is held; nothing in this class sets an adapter, so filling it with
   * rows is the caller's job.
   */
  @NonNull
  public final ListView lvPhotos;

  @NonNull
  public final android.widget.RelativeLayout lyGoFindMeCar;

  /**
   * Bound the same way as the other views: it must exist in the layout whether or not it is shown,
   * or bind fails.
   */
  @NonNull
  public final android.widget.RelativeLayout lyNoResultsFound;

  @NonNull
  public final android.widget.RelativeLayout lyPageTitleOnFloor;

  @NonNull
  public final TextView tvNoResultsGalleryMessage;

  @NonNull
  public final TextView tvNoResultsGalleryTitle;

  @NonNull
  public final TextView tvPageTitle;

  private ActivityGalleryManagementBinding(@NonNull android.widget.RelativeLayout rootView,
      @NonNull ImageButton btnAddMedia, @NonNull Button btnAddNewPhoto,
      @NonNull ImageButton btnHeaderLeft, @NonNull ListView lvPhotos,
      @NonNull android.widget.RelativeLayout lyGoFindMeCar,
      @NonNull android.widget.RelativeLayout lyNoResultsFound,
      @NonNull android.widget.RelativeLayout lyPageTitleOnFloor,
      @NonNull TextView tvNoResultsGalleryMessage, @NonNull TextView tvNoResultsGalleryTitle,
      @NonNull TextView tvPageTitle) {
    this.rootView = rootView;
    this.btnAddMedia = btnAddMedia;
    this.btnAddNewPhoto = btnAddNewPhoto;
    this.btnHeaderLeft = btnHeaderLeft;
    this.lvPhotos = lvPhotos;
    this.lyGoFindMeCar = lyGoFindMeCar;
    this.lyNoResultsFound = lyNoResultsFound;
    this.lyPageTitleOnFloor = lyPageTitleOnFloor;
    this.tvNoResultsGalleryMessage = tvNoResultsGalleryMessage;
    this.tvNoResultsGalleryTitle = tvNoResultsGalleryTitle;
    this.tvPageTitle = tvPageTitle;
  }

  @Override
  @NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the root's layout params, but attaching happens only in the
    // step below when attachToParent is true. That path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_gallery_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryManagementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The ten checks run in field order. A layout missing both lv_Photos and tv_Page_Title reports
    // only lv_Photos, because the first break ends the block.
    missingId: {
      id = R.id.btn_Add_Media;
      ImageButton btnAddMedia = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMedia == null) {
        break missingId;
      }

      id = R.id.btn_Add_New_Photo;
      Button btnAddNewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewPhoto == null) {
        break missingId;
      }

      id = R.id.btn_Header_Left;
      ImageButton btnHeaderLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnHeaderLeft == null) {
        break missingId;
      }

      id = R.id.lv_Photos;
      ListView lvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (lvPhotos == null) {
        break missingId;
      }

      id = R.id.ly_Go_Find_Me_Car;
      android.widget.RelativeLayout lyGoFindMeCar = ViewBindings.findChildViewById(rootView, id);
      if (lyGoFindMeCar == null) {
        break missingId;
      }

      id = R.id.ly_No_Results_Found;
      android.widget.RelativeLayout lyNoResultsFound = ViewBindings.findChildViewById(rootView, id);
      if (lyNoResultsFound == null) {
        break missingId;
      }

      id = R.id.ly_Page_Title_On_Floor;
      android.widget.RelativeLayout lyPageTitleOnFloor = ViewBindings.findChildViewById(rootView, id);
      if (lyPageTitleOnFloor == null) {
        break missingId;
      }

      id = R.id.tv_No_Results_Gallery_Message;
      TextView tvNoResultsGalleryMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResultsGalleryMessage == null) {
        break missingId;
      }

      id = R.id.tv_No_Results_Gallery_Title;
      TextView tvNoResultsGalleryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResultsGalleryTitle == null) {
        break missingId;
      }

      id = R.id.tv_Page_Title;
      TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      // Needs the root to be a RelativeLayout; otherwise the cast throws a ClassCastException even
      // though every child was found.
      return new ActivityGalleryManagementBinding((android.widget.RelativeLayout) rootView,
          btnAddMedia, btnAddNewPhoto, btnHeaderLeft, lvPhotos, lyGoFindMeCar, lyNoResultsFound,
          lyPageTitleOnFloor, tvNoResultsGalleryMessage, tvNoResultsGalleryTitle, tvPageTitle);
    }
    // getResourceName maps the failing id to a name of the form package:id/entry. For an absent
    // lv_Photos the message ends with package:id/lv_Photos.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
