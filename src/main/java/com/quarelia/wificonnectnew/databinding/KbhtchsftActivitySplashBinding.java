/*
 * Binds the kbhtchsft_activity_splash layout's three ImageViews (gif, logo, text) under a
 * RelativeLayout root. inflate builds the layout and calls bind, which throws if any of the three
 * views is missing.
 */
package com.quarelia.wificonnectnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quarelia.wificonnectnew.R;

public final class KbhtchsftActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gif;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView text;

  private KbhtchsftActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView gif,
      @NonNull ImageView logo, @NonNull ImageView text) {
    this.rootView = rootView;
    this.gif = gif;
    this.logo = logo;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KbhtchsftActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KbhtchsftActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attaching is done separately so that bind receives
    // the inflated root.
    View root = inflater.inflate(R.layout.kbhtchsft_activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KbhtchsftActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first missing view breaks out, and its ID names the error.
    missingId: {
      id = R.id.gif;
      ImageView gif = rootView.findViewById(id);
      if (gif == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.text;
      ImageView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // Reached only if all three lookups succeeded; the root must be a RelativeLayout or the cast
      // throws.
      return new KbhtchsftActivitySplashBinding((RelativeLayout) rootView, gif, logo, text);
    }
    // The resource name of the failed ID, in "package:id/name" form, is added to the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
