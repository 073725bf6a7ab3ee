/*
 * Binds one narrow listing row. inflate builds R.layout.row_bike_for_sale_narrow and passes its
 * root to bind. bind finds eleven children by id in a fixed order and breaks to a single throw on
 * the first one that is absent. The root is also stored as lyMainContainer, so the binding holds
 * twelve public references plus the private root, and two of those refer to the same object.
 * Nothing here sets images, text or visibility.
 */
package com.CaldeNo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.CaldeNo.mobile.R;
import com.google.android.material.imageview.ShapeableImageView;

@SuppressWarnings("checkstyle:JavadocType")
public final class RowBikeForSaleNarrowBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as lyMainContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView imgRectangle;

  @NonNull
  public final ImageView imgSourceIndividual;

  @NonNull
  public final ImageView imgSourceQarsspin;

  @NonNull
  public final ImageView imgSourceShowroom;

  /**
   * The row's root itself, cast in bind and not looked up by id.
   */
  @NonNull
  public final RelativeLayout lyMainContainer;

  /**
   * Found by id like the other children. The three source images are looked up from the root on
   * their own, so bind does not check whether they sit inside this container.
   */
  @NonNull
  public final LinearLayout lyPostSource;

  @NonNull
  public final TextView tvAskingPrice;

  @NonNull
  public final TextView tvCarName;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvPinToTop;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvYear;

  /**
   * Private, so instances come only from bind, which has already verified all eleven looked-up
   * children.
   */
  private RowBikeForSaleNarrowBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView imgRectangle, @NonNull ImageView imgSourceIndividual,
      @NonNull ImageView imgSourceQarsspin, @NonNull ImageView imgSourceShowroom,
      @NonNull RelativeLayout lyMainContainer, @NonNull LinearLayout lyPostSource,
      @NonNull TextView tvAskingPrice, @NonNull TextView tvCarName, @NonNull TextView tvMileage,
      @NonNull TextView tvPinToTop, @NonNull TextView tvTag, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.imgRectangle = imgRectangle;
    this.imgSourceIndividual = imgSourceIndividual;
    this.imgSourceQarsspin = imgSourceQarsspin;
    this.imgSourceShowroom = imgSourceShowroom;
    this.lyMainContainer = lyMainContainer;
    this.lyPostSource = lyPostSource;
    this.tvAskingPrice = tvAskingPrice;
    this.tvCarName = tvCarName;
    this.tvMileage = tvMileage;
    this.tvPinToTop = tvPinToTop;
    this.tvTag = tvTag;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBikeForSaleNarrowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the row comes back detached and the layout_ attributes on its XML root
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBikeForSaleNarrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the row's own root for bind rather than parent.
    View root = inflater.inflate(R.layout.row_bike_for_sale_narrow, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBikeForSaleNarrowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and reports the last looked-up id.
    int id;
    missingId: {
      // The four image lookups come first. Each break leaves id on the view that failed; for
      // example, a missing img_source_showroom makes the message name that id even though the
      // first three were found.
      id = R.id.img_Rectangle;
      ShapeableImageView imgRectangle = ViewBindings.findChildViewById(rootView, id);
      if (imgRectangle == null) {
        break missingId;
      }

      id = R.id.img_source_individual;
      ImageView imgSourceIndividual = ViewBindings.findChildViewById(rootView, id);
      if (imgSourceIndividual == null) {
        break missingId;
      }

      id = R.id.img_source_qarsspin;
      ImageView imgSourceQarsspin = ViewBindings.findChildViewById(rootView, id);
      if (imgSourceQarsspin == null) {
        break missingId;
      }

      id = R.id.img_source_showroom;
      ImageView imgSourceShowroom = ViewBindings.findChildViewById(rootView, id);
      if (imgSourceShowroom == null) {
        break missingId;
      }

      // The cast happens partway through the lookups. A root that is not a RelativeLayout
      // therefore fails here with a ClassCastException, only after the four images were found and
      // before ly_Post_Source is checked.
      RelativeLayout lyMainContainer = (RelativeLayout) rootView;

      id = R.id.ly_Post_Source;
      LinearLayout lyPostSource = ViewBindings.findChildViewById(rootView, id);
      if (lyPostSource == null) {
        break missingId;
      }

      id = R.id.tv_Asking_Price;
      TextView tvAskingPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAskingPrice == null) {
        break missingId;
      }

      id = R.id.tv_Car_Name;
      TextView tvCarName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarName == null) {
        break missingId;
      }

      id = R.id.tv_Mileage;
      TextView tvMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvMileage == null) {
        break missingId;
      }

      id = R.id.tv_Pin_To_Top;
      TextView tvPinToTop = ViewBindings.findChildViewById(rootView, id);
      if (tvPinToTop == null) {
        break missingId;
      }

      // Lookups from here on follow the same pattern. Only the first missing id ever reaches the
      // message, because the break stops every later check.
      id = R.id.tv_Tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_Year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // The first argument and lyMainContainer are the same view, cast twice from rootView.
      return new RowBikeForSaleNarrowBinding((RelativeLayout) rootView, imgRectangle,
          imgSourceIndividual, imgSourceQarsspin, imgSourceShowroom, lyMainContainer, lyPostSource,
          tvAskingPrice, tvCarName, tvMileage, tvPinToTop, tvTag, tvYear);
    }
    // id still holds the lookup that broke out of the block, so the message always names the view
    // that was found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
