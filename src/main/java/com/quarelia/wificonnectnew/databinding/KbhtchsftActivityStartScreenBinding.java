/*
 * Binds the kbhtchsft_activity_start_screen layout to typed final fields. These are a NativeAdView
 * with its advertiser, attribution, body, call-to-action, headline, icon, media and stars views, a
 * FrameLayout, and four images including the setting and start buttons. inflate produces the view
 * tree and hands it to bind. bind finds fourteen views below the root in a fixed order and throws
 * a NullPointerException naming the first missing ID. A binding is therefore only ever built with
 * every view present.
 */
package com.quarelia.wificonnectnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.quarelia.wificonnectnew.R;

/**
 * Immutable after construction; the only path to an instance is bind, through either inflate or a
 * direct call with an already inflated view.
 */
public final class KbhtchsftActivityStartScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final TextView adAttribution;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final ImageView adIcon;

  /**
   * The Google Mobile Ads media view, looked up by ad_media like the others. Its only tie to
   * adView here is that both are found from the same root.
   */
  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final RatingBar adStars;

  @NonNull
  public final NativeAdView adView;

  /**
   * A FrameLayout found by flNativeAds; this class puts nothing into it.
   */
  @NonNull
  public final FrameLayout flNativeAds;

  @NonNull
  public final ImageView logoMain;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final ImageView start;

  @NonNull
  public final ImageView text;

  private KbhtchsftActivityStartScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView adAdvertiser, @NonNull TextView adAttribution, @NonNull TextView adBody,
      @NonNull Button adCallToAction, @NonNull TextView adHeadline, @NonNull ImageView adIcon,
      @NonNull MediaView adMedia, @NonNull RatingBar adStars, @NonNull NativeAdView adView,
      @NonNull FrameLayout flNativeAds, @NonNull ImageView logoMain, @NonNull ImageView setting,
      @NonNull ImageView start, @NonNull ImageView text) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adAttribution = adAttribution;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adIcon = adIcon;
    this.adMedia = adMedia;
    this.adStars = adStars;
    this.adView = adView;
    this.flNativeAds = flNativeAds;
    this.logoMain = logoMain;
    this.setting = setting;
    this.start = start;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KbhtchsftActivityStartScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so its layout_* attributes give no LayoutParams until
    // it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KbhtchsftActivityStartScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, is what bind receives;
    // the parent is used only to build LayoutParams.
    View root = inflater.inflate(R.layout.kbhtchsft_activity_start_screen, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KbhtchsftActivityStartScreenBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the code after the block can name the view that failed.
    int id;
    // Any null lookup breaks out of this block and goes straight to the throw, skipping the
    // constructor.
    missingId: {
      // The ad views are checked first. If a layout lacks ad_advertiser, the error names it, and
      // none of the later views are looked up.
      id = R.id.ad_advertiser;
      TextView adAdvertiser = rootView.findViewById(id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.ad_attribution;
      TextView adAttribution = rootView.findViewById(id);
      if (adAttribution == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = rootView.findViewById(id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      Button adCallToAction = rootView.findViewById(id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = rootView.findViewById(id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_icon;
      ImageView adIcon = rootView.findViewById(id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = rootView.findViewById(id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      RatingBar adStars = rootView.findViewById(id);
      if (adStars == null) {
        break missingId;
      }

      id = R.id.ad_view;
      NativeAdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.flNativeAds;
      FrameLayout flNativeAds = rootView.findViewById(id);
      if (flNativeAds == null) {
        break missingId;
      }

      // The layout ID logo_main maps to the field logoMain.
      id = R.id.logo_main;
      ImageView logoMain = rootView.findViewById(id);
      if (logoMain == null) {
        break missingId;
      }

      id = R.id.setting;
      ImageView setting = rootView.findViewById(id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = R.id.text;
      ImageView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // Reached only once all fourteen views are non-null. The cast requires the layout root to be
      // a RelativeLayout.
      return new KbhtchsftActivityStartScreenBinding((RelativeLayout) rootView, adAdvertiser,
          adAttribution, adBody, adCallToAction, adHeadline, adIcon, adMedia, adStars, adView,
          flNativeAds, logoMain, setting, start, text);
    }
    // getResourceName gives the "package:id/name" form of the missing ID for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
