/*
 * Holds typed references to the views of the IP-info layout so callers can reach them without
 * doing their own lookups. Callers either call inflate, which builds the layout and hands the new
 * tree to bind, or call bind on a tree they already have. bind searches that tree for each
 * required id in a fixed order. It either returns an instance with every field set or throws, so
 * no field of a returned instance is ever null. The class adds no state beyond these final
 * pointers into the hierarchy whose root getRoot returns.
 */
package com.quarelia.wificonnectnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quarelia.wificonnectnew.R;

public final class KbhtchsftActivityIpInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the passed view to RelativeLayout, so the
   * layout's top element must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public fields are final and set once in the constructor, so a binding always reflects the tree
   * it was bound to; inflating again yields a new instance rather than updating this one.
   */
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView broadcastadd;

  @NonNull
  public final TextView bssid;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView connectiontype;

  @NonNull
  public final TextView coordinate;

  @NonNull
  public final TextView country;

  @NonNull
  public final TextView dns1;

  @NonNull
  public final TextView dns2;

  @NonNull
  public final TextView frequency;

  @NonNull
  public final TextView gateway;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView internalip;

  @NonNull
  public final TextView leaseduration;

  @NonNull
  public final TextView localhost;

  @NonNull
  public final TextView macadd;

  @NonNull
  public final RelativeLayout mainLay;

  @NonNull
  public final TextView mask;

  @NonNull
  public final TextView networkid;

  @NonNull
  public final TextView region;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView serveradd;

  @NonNull
  public final TextView signal;

  @NonNull
  public final TextView speed;

  @NonNull
  public final TextView ssid;

  @NonNull
  public final TextView timezone;

  @NonNull
  public final TextView type;

  /**
   * Private so instances come only from bind, which passes each view after checking none is null;
   * the constructor itself does no checks and just stores the arguments.
   */
  private KbhtchsftActivityIpInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull ImageView back,
      @NonNull TextView broadcastadd, @NonNull TextView bssid, @NonNull TextView city,
      @NonNull TextView connectiontype, @NonNull TextView coordinate, @NonNull TextView country,
      @NonNull TextView dns1, @NonNull TextView dns2, @NonNull TextView frequency,
      @NonNull TextView gateway, @NonNull RelativeLayout header, @NonNull TextView internalip,
      @NonNull TextView leaseduration, @NonNull TextView localhost, @NonNull TextView macadd,
      @NonNull RelativeLayout mainLay, @NonNull TextView mask, @NonNull TextView networkid,
      @NonNull TextView region, @NonNull ScrollView scrollView, @NonNull TextView serveradd,
      @NonNull TextView signal, @NonNull TextView speed, @NonNull TextView ssid,
      @NonNull TextView timezone, @NonNull TextView type) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.back = back;
    this.broadcastadd = broadcastadd;
    this.bssid = bssid;
    this.city = city;
    this.connectiontype = connectiontype;
    this.coordinate = coordinate;
    this.country = country;
    this.dns1 = dns1;
    this.dns2 = dns2;
    this.frequency = frequency;
    this.gateway = gateway;
    this.header = header;
    this.internalip = internalip;
    this.leaseduration = leaseduration;
    this.localhost = localhost;
    this.macadd = macadd;
    this.mainLay = mainLay;
    this.mask = mask;
    this.networkid = networkid;
    this.region = region;
    this.scrollView = scrollView;
    this.serveradd = serveradd;
    this.signal = signal;
    this.speed = speed;
    this.ssid = ssid;
    this.timezone = timezone;
    this.type = type;
  }

  /**
   * Returns the same view that was passed to bind, narrowed to RelativeLayout through the
   * covariant return type ViewBinding allows.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attach, so the returned root has no
   * parent and its layout_ attributes are not resolved against one.
   */
  @NonNull
  public static KbhtchsftActivityIpInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KbhtchsftActivityIpInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params matching it; attachToRoot
    // is always false here and attaching is done by hand below, so the returned view stays the
    // inflated layout root rather than the parent.
    View root = inflater.inflate(R.layout.kbhtchsft_activity_ip_info, parent, false);
    // When attachToParent is true, parent must be non-null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing id still throws even though the view has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Checks the required ids in the order listed and stops at the first one not found in rootView
   * or its descendants; for example, if bssid is absent, the checks for adViewContainer, back and
   * broadcastadd pass, id is left holding R.id.bssid, and the later views are never looked up.
   */
  @NonNull
  public static KbhtchsftActivityIpInfoBinding bind(@NonNull View rootView) {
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

      id = R.id.broadcastadd;
      TextView broadcastadd = rootView.findViewById(id);
      if (broadcastadd == null) {
        break missingId;
      }

      id = R.id.bssid;
      TextView bssid = rootView.findViewById(id);
      if (bssid == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = rootView.findViewById(id);
      if (city == null) {
        break missingId;
      }

      id = R.id.connectiontype;
      TextView connectiontype = rootView.findViewById(id);
      if (connectiontype == null) {
        break missingId;
      }

      id = R.id.coordinate;
      TextView coordinate = rootView.findViewById(id);
      if (coordinate == null) {
        break missingId;
      }

      id = R.id.country;
      TextView country = rootView.findViewById(id);
      if (country == null) {
        break missingId;
      }

      id = R.id.dns1;
      TextView dns1 = rootView.findViewById(id);
      if (dns1 == null) {
        break missingId;
      }

      id = R.id.dns2;
      TextView dns2 = rootView.findViewById(id);
      if (dns2 == null) {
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

      id = R.id.internalip;
      TextView internalip = rootView.findViewById(id);
      if (internalip == null) {
        break missingId;
      }

      id = R.id.leaseduration;
      TextView leaseduration = rootView.findViewById(id);
      if (leaseduration == null) {
        break missingId;
      }

      id = R.id.localhost;
      TextView localhost = rootView.findViewById(id);
      if (localhost == null) {
        break missingId;
      }

      id = R.id.macadd;
      TextView macadd = rootView.findViewById(id);
      if (macadd == null) {
        break missingId;
      }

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

      id = R.id.networkid;
      TextView networkid = rootView.findViewById(id);
      if (networkid == null) {
        break missingId;
      }

      id = R.id.region;
      TextView region = rootView.findViewById(id);
      if (region == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.serveradd;
      TextView serveradd = rootView.findViewById(id);
      if (serveradd == null) {
        break missingId;
      }

      id = R.id.signal;
      TextView signal = rootView.findViewById(id);
      if (signal == null) {
        break missingId;
      }

      id = R.id.speed;
      TextView speed = rootView.findViewById(id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.ssid;
      TextView ssid = rootView.findViewById(id);
      if (ssid == null) {
        break missingId;
      }

      id = R.id.timezone;
      TextView timezone = rootView.findViewById(id);
      if (timezone == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups succeeded; the cast throws ClassCastException
      // if rootView is not a RelativeLayout, even though every child was found.
      return new KbhtchsftActivityIpInfoBinding((RelativeLayout) rootView, adViewContainer, back,
          broadcastadd, bssid, city, connectiontype, coordinate, country, dns1, dns2, frequency,
          gateway, header, internalip, leaseduration, localhost, macadd, mainLay, mask, networkid,
          region, scrollView, serveradd, signal, speed, ssid, timezone, type);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so the
    // message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
