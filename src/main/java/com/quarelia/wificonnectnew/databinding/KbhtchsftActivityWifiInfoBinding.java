/*
 * Binds the kbhtchsft_activity_wifi_info layout to typed final fields. These are a back image, a
 * header, a scroll view, containers named for ads, and twelve TextViews for network details such
 * as BSSID, channel, DNS, gateway, IP address, MAC address, mask, RSSI, speed and strength.
 * inflate builds the tree and calls bind. bind resolves eighteen views by ID in alphabetical field
 * order and throws on the first one it can't find. Callers fill the TextViews themselves; this
 * class only holds the references.
 */
package com.quarelia.wificonnectnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quarelia.wificonnectnew.R;

public final class KbhtchsftActivityWifiInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A FrameLayout under the ad_view_container ID. It is separate from layADs, which is a
   * LinearLayout; both must exist for bind to succeed.
   */
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView bssid;

  @NonNull
  public final TextView channel;

  @NonNull
  public final TextView dns;

  @NonNull
  public final TextView frequency;

  @NonNull
  public final TextView gateway;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView ipaddress;

  @NonNull
  public final LinearLayout layADs;

  @NonNull
  public final TextView macadd;

  @NonNull
  public final RelativeLayout mainLay;

  @NonNull
  public final TextView mask;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView rssi;

  /**
   * Found by ID like the rest; its children are reached through their own fields, not through this
   * view.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView speed;

  @NonNull
  public final TextView strength;

  /**
   * Private, with nineteen arguments in the same order as the fields; bind passes them
   * positionally, so reordering one side without the other would swap views of the same type.
   */
  private KbhtchsftActivityWifiInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull ImageView back, @NonNull TextView bssid,
      @NonNull TextView channel, @NonNull TextView dns, @NonNull TextView frequency,
      @NonNull TextView gateway, @NonNull RelativeLayout header, @NonNull TextView ipaddress,
      @NonNull LinearLayout layADs, @NonNull TextView macadd, @NonNull RelativeLayout mainLay,
      @NonNull TextView mask, @NonNull TextView name, @NonNull TextView rssi,
      @NonNull ScrollView scrollView, @NonNull TextView speed, @NonNull TextView strength) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.back = back;
    this.bssid = bssid;
    this.channel = channel;
    this.dns = dns;
    this.frequency = frequency;
    this.gateway = gateway;
    this.header = header;
    this.ipaddress = ipaddress;
    this.layADs = layADs;
    this.macadd = macadd;
    this.mainLay = mainLay;
    this.mask = mask;
    this.name = name;
    this.rssi = rssi;
    this.scrollView = scrollView;
    this.speed = speed;
    this.strength = strength;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KbhtchsftActivityWifiInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not turned into LayoutParams at
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KbhtchsftActivityWifiInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams here; attaching happens below, so the inflated root, not
    // the parent, is what gets bound.
    View root = inflater.inflate(R.layout.kbhtchsft_activity_wifi_info, parent, false);
    // attachToParent true requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KbhtchsftActivityWifiInfoBinding bind(@NonNull View rootView) {
    // Set before each lookup; after a break it holds the ID that was not found.
    int id;
    // A null from any lookup leaves this labeled block early, and execution continues at the
    // throw, not the return.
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

      id = R.id.bssid;
      TextView bssid = rootView.findViewById(id);
      if (bssid == null) {
        break missingId;
      }

      id = R.id.channel;
      TextView channel = rootView.findViewById(id);
      if (channel == null) {
        break missingId;
      }

      id = R.id.dns;
      TextView dns = rootView.findViewById(id);
      if (dns == null) {
        break missingId;
      }

      id = R.id.frequency;
      TextView frequency = rootView.findViewById(id);
      if (frequency == null) {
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

      id = R.id.ipaddress;
      TextView ipaddress = rootView.findViewById(id);
      if (ipaddress == null) {
        break missingId;
      }

      id = R.id.layADs;
      LinearLayout layADs = rootView.findViewById(id);
      if (layADs == null) {
        break missingId;
      }

      id = R.id.macadd;
      TextView macadd = rootView.findViewById(id);
      if (macadd == null) {
        break missingId;
      }

      // The layout ID main_lay maps to the field mainLay, a RelativeLayout distinct from the root.
      id = R.id.main_lay;
      RelativeLayout mainLay = rootView.findViewById(id);
      if (mainLay == null) {
        break missingId;
      }

      id = R.id.mask;
      TextView mask = rootView.findViewById(id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rssi;
      TextView rssi = rootView.findViewById(id);
      if (rssi == null) {
        break missingId;
      }

      // The layout ID scroll_view maps to scrollView; as with every lookup, findViewById searches
      // the root and all its descendants.
      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.speed;
      TextView speed = rootView.findViewById(id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.strength;
      TextView strength = rootView.findViewById(id);
      if (strength == null) {
        break missingId;
      }

      // Reached only with all eighteen views non-null. The root must be a RelativeLayout or the
      // cast throws ClassCastException.
      return new KbhtchsftActivityWifiInfoBinding((RelativeLayout) rootView, adViewContainer, back,
          bssid, channel, dns, frequency, gateway, header, ipaddress, layADs, macadd, mainLay, mask,
          name, rssi, scrollView, speed, strength);
    }
    // Converts the failed ID to its "package:id/name" resource name. For example, a layout without
    // rssi makes the message end in id/rssi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
