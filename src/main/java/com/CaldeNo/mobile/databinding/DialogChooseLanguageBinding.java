/*
 * Holds typed references to the views of the language-choice dialog, two buttons and two title
 * texts, so callers reach them without repeated lookups. Either inflate overload builds the layout
 * and hands its root to bind. bind resolves each required child by ID and wraps them in one
 * immutable instance, and it can also wrap a view tree inflated elsewhere. Because the constructor
 * is private and only bind calls it, an instance exists only when all four children were found.
 */
package com.CaldeNo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.CaldeNo.mobile.R;

public final class DialogChooseLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnChooseArabic;

  @NonNull
  public final Button btnChooseEnglish;

  @NonNull
  public final TextView tvDialogTitleAr;

  @NonNull
  public final TextView tvDialogTitleEn;

  private DialogChooseLanguageBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnChooseArabic, @NonNull Button btnChooseEnglish,
      @NonNull TextView tvDialogTitleAr, @NonNull TextView tvDialogTitleEn) {
    this.rootView = rootView;
    this.btnChooseArabic = btnChooseArabic;
    this.btnChooseEnglish = btnChooseEnglish;
    this.tvDialogTitleAr = tvDialogTitleAr;
    this.tvDialogTitleEn = tvDialogTitleEn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the view no layout params from a container, and the view comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root rather than the
    // parent, while the parent still supplies layout params. When attachToParent is true the
    // parent must be non-null, or addView below throws.
    View root = inflater.inflate(R.layout.dialog_choose_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseLanguageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id keeps the ID of
    // the view that failed: if the Arabic button is found but the English one is not, id still
    // equals R.id.btn_Choose_English when the throw runs.
    missingId: {
      id = R.id.btn_Choose_Arabic;
      Button btnChooseArabic = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseArabic == null) {
        break missingId;
      }

      id = R.id.btn_Choose_English;
      Button btnChooseEnglish = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseEnglish == null) {
        break missingId;
      }

      id = R.id.tv_Dialog_Title_ar;
      TextView tvDialogTitleAr = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitleAr == null) {
        break missingId;
      }

      id = R.id.tv_Dialog_Title_en;
      TextView tvDialogTitleEn = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitleEn == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new DialogChooseLanguageBinding((RelativeLayout) rootView, btnChooseArabic,
          btnChooseEnglish, tvDialogTitleAr, tvDialogTitleEn);
    }
    // Turns the numeric ID into its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
