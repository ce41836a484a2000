/*
 * Gives typed access to the views of the kbhtchsft_activity_wps_wifi layout. Both inflate
 * overloads build the view tree and then pass its root to bind. bind finds six required children
 * by ID and returns a binding only if every one is present. If one is missing, it throws and names
 * the first missing ID.
 */
package com.quarelia.wificonnectnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quarelia.wificonnectnew.R;

public final class KbhtchsftActivityWpsWifiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout layADs;

  @NonNull
  public final TextView nonetwork;

  @NonNull
  public final RecyclerView wifirclv;

  private KbhtchsftActivityWpsWifiBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull ImageView back,
      @NonNull RelativeLayout header, @NonNull LinearLayout layADs, @NonNull TextView nonetwork,
      @NonNull RecyclerView wifirclv) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.back = back;
    this.header = header;
    this.layADs = layADs;
    this.nonetwork = nonetwork;
    this.wifirclv = wifirclv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KbhtchsftActivityWpsWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no layout parameters from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KbhtchsftActivityWpsWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can build layout parameters from it without
    // attaching the view. Attaching happens only through addView below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.kbhtchsft_activity_wps_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KbhtchsftActivityWpsWifiBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first ID not found,
    // and the remaining lookups are skipped.
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = (FrameLayout) rootView.findViewById(id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = (ImageView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = (RelativeLayout) rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.layADs;
      LinearLayout layADs = (LinearLayout) rootView.findViewById(id);
      if (layADs == null) {
        break missingId;
      }

      id = R.id.nonetwork;
      TextView nonetwork = (TextView) rootView.findViewById(id);
      if (nonetwork == null) {
        break missingId;
      }

      id = R.id.wifirclv;
      RecyclerView wifirclv = (RecyclerView) rootView.findViewById(id);
      if (wifirclv == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, or this cast throws ClassCastException even when
      // all children were found.
      return new KbhtchsftActivityWpsWifiBinding((RelativeLayout) rootView, adViewContainer, back,
          header, layADs, nonetwork, wifirclv);
    }
    // getResourceName turns the numeric ID into its resource name for the message. The label and
    // this local share a name, which Java allows because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
