/*
 * Binds the activity_call_us layout's root and eighteen child views, all plain views with no
 * included sub-layouts, to typed final fields. inflate builds the tree and hands its root to bind,
 * and bind can also be called on a root inflated elsewhere. bind looks up the ids one at a time in
 * a fixed order and either builds the binding through the private constructor or throws at the
 * first id it cannot find. Nine of the fields are ImageButtons and six are TextViews, for the
 * buttons and labels that callers work with after binding.
 */
package com.CaldeNo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.CaldeNo.mobile.R;

public final class ActivityCallUsBinding implements ViewBinding {
  /**
   * Only getRoot exposes it, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnCallUs;

  @NonNull
  public final ImageButton btnEmailUs;

  @NonNull
  public final ImageButton btnFacebook;

  /**
   * The header buttons are looked up directly in this layout rather than through a nested header
   * binding, unlike the two list-screen bindings.
   */
  @NonNull
  public final ImageButton btnHeaderLeft;

  @NonNull
  public final ImageButton btnHeaderRight;

  @NonNull
  public final ImageButton btnInstagram;

  @NonNull
  public final ImageButton btnTiktok;

  @NonNull
  public final ImageButton btnTwitter;

  @NonNull
  public final ImageButton btnWhatsApp;

  @NonNull
  public final TextView lblBusinessInquiries;

  @NonNull
  public final TextView lblContactUsCaption;

  @NonNull
  public final TextView lblContactUsDescription;

  @NonNull
  public final TextView lblSlogan;

  @NonNull
  public final TextView lblSocialMedia;

  @NonNull
  public final RelativeLayout lyPageTitleOnFloor;

  /**
   * All eighteen public fields are final and set once, so a binding stays tied to the single tree
   * that bind was given.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvPageTitle;

  /**
   * Private, so every instance comes from bind and carries only views that bind has already
   * checked.
   */
  private ActivityCallUsBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnCallUs,
      @NonNull ImageButton btnEmailUs, @NonNull ImageButton btnFacebook,
      @NonNull ImageButton btnHeaderLeft, @NonNull ImageButton btnHeaderRight,
      @NonNull ImageButton btnInstagram, @NonNull ImageButton btnTiktok,
      @NonNull ImageButton btnTwitter, @NonNull ImageButton btnWhatsApp,
      @NonNull TextView lblBusinessInquiries, @NonNull TextView lblContactUsCaption,
      @NonNull TextView lblContactUsDescription, @NonNull TextView lblSlogan,
      @NonNull TextView lblSocialMedia, @NonNull RelativeLayout lyPageTitleOnFloor,
      @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar progressBar,
      @NonNull TextView tvPageTitle) {
    this.rootView = rootView;
    this.btnCallUs = btnCallUs;
    this.btnEmailUs = btnEmailUs;
    this.btnFacebook = btnFacebook;
    this.btnHeaderLeft = btnHeaderLeft;
    this.btnHeaderRight = btnHeaderRight;
    this.btnInstagram = btnInstagram;
    this.btnTiktok = btnTiktok;
    this.btnTwitter = btnTwitter;
    this.btnWhatsApp = btnWhatsApp;
    this.lblBusinessInquiries = lblBusinessInquiries;
    this.lblContactUsCaption = lblContactUsCaption;
    this.lblContactUsDescription = lblContactUsDescription;
    this.lblSlogan = lblSlogan;
    this.lblSocialMedia = lblSocialMedia;
    this.lyPageTitleOnFloor = lyPageTitleOnFloor;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.tvPageTitle = tvPageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attach, so the result has a detached
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachToParent is handled below by addView, with the
    // parent used only for layout params during inflation.
    View root = inflater.inflate(R.layout.activity_call_us, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then fails here with
      // NullPointerException before any view is bound.
      parent.addView(root);
    }
    // Runs after any addView, so a missing id throws while the new root is already a child of
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCallUsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so on a break it holds the first id, in this order,
    // that was not found. If btn_Call_Us and btn_Email_Us are present but btn_Facebook is missing,
    // the block exits with id equal to R.id.btn_Facebook, and the remaining fifteen ids are never
    // checked.
    missingId: {
      id = R.id.btn_Call_Us;
      // The assigned variable's type sets the expected class; a view with this id but of another
      // class throws ClassCastException rather than breaking out.
      ImageButton btnCallUs = ViewBindings.findChildViewById(rootView, id);
      if (btnCallUs == null) {
        break missingId;
      }

      id = R.id.btn_Email_Us;
      ImageButton btnEmailUs = ViewBindings.findChildViewById(rootView, id);
      if (btnEmailUs == null) {
        break missingId;
      }

      id = R.id.btn_Facebook;
      ImageButton btnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btn_Header_Left;
      ImageButton btnHeaderLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnHeaderLeft == null) {
        break missingId;
      }

      id = R.id.btn_Header_Right;
      ImageButton btnHeaderRight = ViewBindings.findChildViewById(rootView, id);
      if (btnHeaderRight == null) {
        break missingId;
      }

      id = R.id.btn_Instagram;
      ImageButton btnInstagram = ViewBindings.findChildViewById(rootView, id);
      if (btnInstagram == null) {
        break missingId;
      }

      id = R.id.btn_Tiktok;
      ImageButton btnTiktok = ViewBindings.findChildViewById(rootView, id);
      if (btnTiktok == null) {
        break missingId;
      }

      id = R.id.btn_Twitter;
      ImageButton btnTwitter = ViewBindings.findChildViewById(rootView, id);
      if (btnTwitter == null) {
        break missingId;
      }

      id = R.id.btn_WhatsApp;
      ImageButton btnWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatsApp == null) {
        break missingId;
      }

      id = R.id.lbl_Business_Inquiries;
      TextView lblBusinessInquiries = ViewBindings.findChildViewById(rootView, id);
      if (lblBusinessInquiries == null) {
        break missingId;
      }

      id = R.id.lbl_Contact_Us_Caption;
      TextView lblContactUsCaption = ViewBindings.findChildViewById(rootView, id);
      if (lblContactUsCaption == null) {
        break missingId;
      }

      id = R.id.lbl_Contact_Us_Description;
      TextView lblContactUsDescription = ViewBindings.findChildViewById(rootView, id);
      if (lblContactUsDescription == null) {
        break missingId;
      }

      id = R.id.lbl_Slogan;
      TextView lblSlogan = ViewBindings.findChildViewById(rootView, id);
      if (lblSlogan == null) {
        break missingId;
      }

      id = R.id.lbl_Social_Media;
      TextView lblSocialMedia = ViewBindings.findChildViewById(rootView, id);
      if (lblSocialMedia == null) {
        break missingId;
      }

      // This lookup expects a RelativeLayout, unlike the ImageButtons and TextViews before it, so
      // the id must belong to a view of that class.
      id = R.id.ly_Page_Title_On_Floor;
      RelativeLayout lyPageTitleOnFloor = ViewBindings.findChildViewById(rootView, id);
      if (lyPageTitleOnFloor == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_Page_Title;
      TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      // The cast to RelativeLayout is done only after all eighteen lookups have succeeded, so a
      // root of the wrong class goes unreported until then.
      return new ActivityCallUsBinding((RelativeLayout) rootView, btnCallUs, btnEmailUs, btnFacebook,
          btnHeaderLeft, btnHeaderRight, btnInstagram, btnTiktok, btnTwitter, btnWhatsApp,
          lblBusinessInquiries, lblContactUsCaption, lblContactUsDescription, lblSlogan,
          lblSocialMedia, lyPageTitleOnFloor, nestedScrollView, progressBar, tvPageTitle);
    }
    // The message carries the full resource name, for example com.CaldeNo.mobile:id/btn_Call_Us,
    // so a missing view can be matched to the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException marks an absent view, while a view of the wrong class fails earlier
    // with ClassCastException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
