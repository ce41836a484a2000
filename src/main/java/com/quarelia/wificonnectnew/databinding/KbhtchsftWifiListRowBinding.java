/*
 * Binds one row of the kbhtchsft_wifi_list_row layout, whose root is a LinearLayout, to ten
 * required child views. inflate builds the row and passes the root to bind. bind looks up the
 * children in declaration order inside a labelled block. A complete lookup yields the binding, and
 * the first missing child turns into an exception naming its resource.
 */
package com.quarelia.wificonnectnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.quarelia.wificonnectnew.R;

public final class KbhtchsftWifiListRowBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the given root to that class, and getRoot returns it
   * with the same type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ImgWiFiSignal;

  @NonNull
  public final TextView LblBSSID;

  @NonNull
  public final TextView LblESSID;

  @NonNull
  public final TextView LblInfo;

  @NonNull
  public final TextView LblSignal;

  @NonNull
  public final LinearLayout linCopy;

  @NonNull
  public final RelativeLayout mainLay1;

  @NonNull
  public final ImageView secure;

  @NonNull
  public final TextView secured;

  @NonNull
  public final TextView wpsEnabled;

  private KbhtchsftWifiListRowBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ImgWiFiSignal, @NonNull TextView LblBSSID,
      @NonNull TextView LblESSID, @NonNull TextView LblInfo, @NonNull TextView LblSignal,
      @NonNull LinearLayout linCopy, @NonNull RelativeLayout mainLay1, @NonNull ImageView secure,
      @NonNull TextView secured, @NonNull TextView wpsEnabled) {
    this.rootView = rootView;
    this.ImgWiFiSignal = ImgWiFiSignal;
    this.LblBSSID = LblBSSID;
    this.LblESSID = LblESSID;
    this.LblInfo = LblInfo;
    this.LblSignal = LblSignal;
    this.linCopy = linCopy;
    this.mainLay1 = mainLay1;
    this.secure = secure;
    this.secured = secured;
    this.wpsEnabled = wpsEnabled;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KbhtchsftWifiListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KbhtchsftWifiListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is never attached by the inflater itself, even with a parent. The parent only shapes
    // its layout parameters, and addView attaches it when attachToParent is true, which then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.kbhtchsft_wifi_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KbhtchsftWifiListRowBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in sequence. Each stores its ID in id before searching, so a null result
    // breaks out with the ID of the first absent view, and no later lookup runs.
    missingId: {
      id = R.id.ImgWiFiSignal;
      // The cast expects AppCompatImageView. A plain view of another type under this ID throws
      // ClassCastException, which is not reported through the missing-ID path.
      AppCompatImageView ImgWiFiSignal = (AppCompatImageView) rootView.findViewById(id);
      if (ImgWiFiSignal == null) {
        break missingId;
      }

      id = R.id.LblBSSID;
      TextView LblBSSID = (TextView) rootView.findViewById(id);
      if (LblBSSID == null) {
        break missingId;
      }

      id = R.id.LblESSID;
      TextView LblESSID = (TextView) rootView.findViewById(id);
      if (LblESSID == null) {
        break missingId;
      }

      id = R.id.LblInfo;
      TextView LblInfo = (TextView) rootView.findViewById(id);
      if (LblInfo == null) {
        break missingId;
      }

      id = R.id.LblSignal;
      TextView LblSignal = (TextView) rootView.findViewById(id);
      if (LblSignal == null) {
        break missingId;
      }

      id = R.id.linCopy;
      LinearLayout linCopy = (LinearLayout) rootView.findViewById(id);
      if (linCopy == null) {
        break missingId;
      }

      // findViewById also finds views nested inside other children, so main_lay1 need not be a
      // direct child of the root.
      id = R.id.main_lay1;
      RelativeLayout mainLay1 = (RelativeLayout) rootView.findViewById(id);
      if (mainLay1 == null) {
        break missingId;
      }

      id = R.id.secure;
      ImageView secure = (ImageView) rootView.findViewById(id);
      if (secure == null) {
        break missingId;
      }

      id = R.id.secured;
      TextView secured = (TextView) rootView.findViewById(id);
      if (secured == null) {
        break missingId;
      }

      id = R.id.wps_enabled;
      TextView wpsEnabled = (TextView) rootView.findViewById(id);
      if (wpsEnabled == null) {
        break missingId;
      }

      // Each argument comes from a successful lookup above, so the binding never holds a null
      // field. The root must be a LinearLayout, or this cast throws ClassCastException.
      return new KbhtchsftWifiListRowBinding((LinearLayout) rootView, ImgWiFiSignal, LblBSSID,
          LblESSID, LblInfo, LblSignal, linCopy, mainLay1, secure, secured, wpsEnabled);
    }
    // Reached only by a break, when id names the first child that was not found. The message shows
    // its resource name, taken from the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
