/*
 * Gives typed access to the views of the main screen layout. inflate creates the layout from
 * R.layout.kbhtchsft_activity_main and passes it to bind; bind can also be called directly on a
 * tree built elsewhere. bind looks up sixteen required ids in order. Only when all are present
 * does it build an instance whose public final fields point into that tree; otherwise it throws,
 * naming the first absent id.
 */
package com.quarelia.wificonnectnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quarelia.wificonnectnew.R;

public final class KbhtchsftActivityMainBinding implements ViewBinding {
  /**
   * The root is stored apart from the public fields and returned by getRoot; bind requires it to
   * be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView externalip;

  @NonNull
  public final TextView gateway;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final RelativeLayout infoDetails;

  @NonNull
  public final ImageView ipinfo;

  @NonNull
  public final TextView protocol;

  @NonNull
  public final ImageView strength;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView textone;

  @NonNull
  public final RelativeLayout wifiCoonectLay;

  @NonNull
  public final RelativeLayout wpsInfo1;

  @NonNull
  public final TextView wpsText;

  @NonNull
  public final ImageView wpsinfo;

  @NonNull
  public final ImageView wpswifi;

  /**
   * Stores each reference unchanged; only bind calls it, after confirming every argument is
   * non-null.
   */
  private KbhtchsftActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull ImageView back,
      @NonNull TextView externalip, @NonNull TextView gateway, @NonNull RelativeLayout header,
      @NonNull RelativeLayout infoDetails, @NonNull ImageView ipinfo, @NonNull TextView protocol,
      @NonNull ImageView strength, @NonNull TextView text2, @NonNull TextView textone,
      @NonNull RelativeLayout wifiCoonectLay, @NonNull RelativeLayout wpsInfo1,
      @NonNull TextView wpsText, @NonNull ImageView wpsinfo, @NonNull ImageView wpswifi) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.back = back;
    this.externalip = externalip;
    this.gateway = gateway;
    this.header = header;
    this.infoDetails = infoDetails;
    this.ipinfo = ipinfo;
    this.protocol = protocol;
    this.strength = strength;
    this.text2 = text2;
    this.textone = textone;
    this.wifiCoonectLay = wifiCoonectLay;
    this.wpsInfo1 = wpsInfo1;
    this.wpsText = wpsText;
    this.wpsinfo = wpsinfo;
    this.wpswifi = wpswifi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KbhtchsftActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's layout_ attributes have no parent to resolve
    // against, and the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KbhtchsftActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, which bind expects; the
    // parent, if any, only shapes its layout params.
    View root = inflater.inflate(R.layout.kbhtchsft_activity_main, parent, false);
    // parent is dereferenced here, so attachToParent true with a null parent fails before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches rootView and everything beneath it, so ids may sit at any depth; the
   * first miss ends the search, e.g. a tree lacking info_details passes five checks and reports
   * R.id.info_details without touching ipinfo or later ids.
   */
  @NonNull
  public static KbhtchsftActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = rootView.findViewById(id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.externalip;
      TextView externalip = rootView.findViewById(id);
      if (externalip == null) {
        break missingId;
      }

      id = R.id.gateway;
      TextView gateway = rootView.findViewById(id);
      if (gateway == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.info_details;
      RelativeLayout infoDetails = rootView.findViewById(id);
      if (infoDetails == null) {
        break missingId;
      }

      id = R.id.ipinfo;
      ImageView ipinfo = rootView.findViewById(id);
      if (ipinfo == null) {
        break missingId;
      }

      id = R.id.protocol;
      TextView protocol = rootView.findViewById(id);
      if (protocol == null) {
        break missingId;
      }

      id = R.id.strength;
      ImageView strength = rootView.findViewById(id);
      if (strength == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.textone;
      TextView textone = rootView.findViewById(id);
      if (textone == null) {
        break missingId;
      }

      id = R.id.wifi_coonect_lay;
      RelativeLayout wifiCoonectLay = rootView.findViewById(id);
      if (wifiCoonectLay == null) {
        break missingId;
      }

      id = R.id.wps_info1;
      RelativeLayout wpsInfo1 = rootView.findViewById(id);
      if (wpsInfo1 == null) {
        break missingId;
      }

      id = R.id.wps_text;
      TextView wpsText = rootView.findViewById(id);
      if (wpsText == null) {
        break missingId;
      }

      id = R.id.wpsinfo;
      ImageView wpsinfo = rootView.findViewById(id);
      if (wpsinfo == null) {
        break missingId;
      }

      id = R.id.wpswifi;
      ImageView wpswifi = rootView.findViewById(id);
      if (wpswifi == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the cast fails with ClassCastException if
      // the root is some other ViewGroup.
      return new KbhtchsftActivityMainBinding((RelativeLayout) rootView, adViewContainer, back,
          externalip, gateway, header, infoDetails, ipinfo, protocol, strength, text2, textone,
          wifiCoonectLay, wpsInfo1, wpsText, wpsinfo, wpswifi);
    }
    // Converts the id left by the break into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the rule that a returned binding never holds a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
