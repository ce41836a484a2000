/*
 * Provides typed references to the twelve views of the rate layout, with a ConstraintLayout as
 * root. inflate builds the layout and passes it to bind, or bind can be used on an existing tree.
 * bind checks each id in order and either returns a binding where every field is set, or throws
 * naming the first id it could not find.
 */
package com.quarelia.wificonnectnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quarelia.wificonnectnew.R;

public final class KbhtchsftActivityRateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivLater;

  @NonNull
  public final ImageView ivSubmit;

  /**
   * mainBg is found by id inside the tree and is a separate reference from rootView, even though
   * both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout mainBg;

  @NonNull
  public final ImageView s1;

  @NonNull
  public final ImageView s2;

  @NonNull
  public final ImageView s3;

  @NonNull
  public final ImageView s4;

  @NonNull
  public final ImageView s5;

  @NonNull
  public final LinearLayout starContainer;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  /**
   * Private, so every instance comes through bind with all twelve views already confirmed
   * non-null.
   */
  private KbhtchsftActivityRateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img,
      @NonNull ImageView ivLater, @NonNull ImageView ivSubmit, @NonNull ConstraintLayout mainBg,
      @NonNull ImageView s1, @NonNull ImageView s2, @NonNull ImageView s3, @NonNull ImageView s4,
      @NonNull ImageView s5, @NonNull LinearLayout starContainer, @NonNull TextView text1,
      @NonNull TextView text2) {
    this.rootView = rootView;
    this.img = img;
    this.ivLater = ivLater;
    this.ivSubmit = ivSubmit;
    this.mainBg = mainBg;
    this.s1 = s1;
    this.s2 = s2;
    this.s3 = s3;
    this.s4 = s4;
    this.s5 = s5;
    this.starContainer = starContainer;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KbhtchsftActivityRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root is detached and its own layout
    // params are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KbhtchsftActivityRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout root that bind casts; the
    // parent only guides its layout params.
    View root = inflater.inflate(R.layout.kbhtchsft_activity_rate, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked from img to text_2 in the listed order; if, say, s3 and text_2 are both
   * missing, id stops at R.id.s3 and the exception names only that one.
   */
  @NonNull
  public static KbhtchsftActivityRateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ivLater;
      ImageView ivLater = rootView.findViewById(id);
      if (ivLater == null) {
        break missingId;
      }

      id = R.id.ivSubmit;
      ImageView ivSubmit = rootView.findViewById(id);
      if (ivSubmit == null) {
        break missingId;
      }

      id = R.id.main_bg;
      ConstraintLayout mainBg = rootView.findViewById(id);
      if (mainBg == null) {
        break missingId;
      }

      id = R.id.s1;
      ImageView s1 = rootView.findViewById(id);
      if (s1 == null) {
        break missingId;
      }

      id = R.id.s2;
      ImageView s2 = rootView.findViewById(id);
      if (s2 == null) {
        break missingId;
      }

      id = R.id.s3;
      ImageView s3 = rootView.findViewById(id);
      if (s3 == null) {
        break missingId;
      }

      id = R.id.s4;
      ImageView s4 = rootView.findViewById(id);
      if (s4 == null) {
        break missingId;
      }

      id = R.id.s5;
      ImageView s5 = rootView.findViewById(id);
      if (s5 == null) {
        break missingId;
      }

      id = R.id.starContainer;
      LinearLayout starContainer = rootView.findViewById(id);
      if (starContainer == null) {
        break missingId;
      }

      id = R.id.text_1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text_2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      // All twelve lookups passed; the cast requires the root itself to be a ConstraintLayout.
      return new KbhtchsftActivityRateBinding((ConstraintLayout) rootView, img, ivLater, ivSubmit,
          mainBg, s1, s2, s3, s4, s5, starContainer, text1, text2);
    }
    // getResourceName gives the full resource name of the first missing id for the message thrown
    // next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
