/*
 * Binds the kbhtchsft_activity_signal_strength layout's header, footer, two text views, two tab
 * images and a ViewPager to typed final fields. inflate builds the tree and passes it to bind.
 * bind looks up eight views in order and throws on the first one that is missing, so a returned
 * binding holds all of them.
 */
package com.quarelia.wificonnectnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.quarelia.wificonnectnew.R;

public final class KbhtchsftActivitySignalStrengthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView level;

  @NonNull
  public final TextView strength;

  @NonNull
  public final ImageView tab1;

  @NonNull
  public final ImageView tab2;

  /**
   * A androidx ViewPager found by ID like the other views; this binding sets no adapter or pages
   * on it.
   */
  @NonNull
  public final ViewPager vpager;

  private KbhtchsftActivitySignalStrengthBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView back, @NonNull RelativeLayout footer, @NonNull RelativeLayout header,
      @NonNull TextView level, @NonNull TextView strength, @NonNull ImageView tab1,
      @NonNull ImageView tab2, @NonNull ViewPager vpager) {
    this.rootView = rootView;
    this.back = back;
    this.footer = footer;
    this.header = header;
    this.level = level;
    this.strength = strength;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.vpager = vpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KbhtchsftActivitySignalStrengthBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from one; the caller sets them when it
    // adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KbhtchsftActivitySignalStrengthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams; adding the view is left to the next step so that
    // the inflated root, not the parent, is bound.
    View root = inflater.inflate(R.layout.kbhtchsft_activity_signal_strength, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KbhtchsftActivitySignalStrengthBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it is the ID that failed.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.footer;
      RelativeLayout footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = rootView.findViewById(id);
      if (level == null) {
        break missingId;
      }

      id = R.id.strength;
      TextView strength = rootView.findViewById(id);
      if (strength == null) {
        break missingId;
      }

      // The resource ID tab_1 maps to the field tab1; renaming the ID in the layout breaks this
      // lookup at build time, not at bind.
      id = R.id.tab_1;
      ImageView tab1 = rootView.findViewById(id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab_2;
      ImageView tab2 = rootView.findViewById(id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.vpager;
      ViewPager vpager = rootView.findViewById(id);
      if (vpager == null) {
        break missingId;
      }

      // Reached only if all eight lookups returned views. It throws ClassCastException if the root
      // is not a RelativeLayout.
      return new KbhtchsftActivitySignalStrengthBinding((RelativeLayout) rootView, back, footer,
          header, level, strength, tab1, tab2, vpager);
    }
    // The ID becomes its "package:id/name" string for the message of the NullPointerException
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
