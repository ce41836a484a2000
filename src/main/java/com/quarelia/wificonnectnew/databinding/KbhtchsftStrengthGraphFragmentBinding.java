/*
 * Holds the three required views of the kbhtchsft_strength_graph_fragment layout: two TextViews
 * and a GraphView. inflate builds the layout and passes its root to bind. bind finds each child by
 * ID and fails fast on the first absent one.
 */
package com.quarelia.wificonnectnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jjoe64.graphview.GraphView;
import com.quarelia.wificonnectnew.R;

public final class KbhtchsftStrengthGraphFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView signleTxt;

  @NonNull
  public final TextView strength;

  @NonNull
  public final GraphView strengthGraph;

  private KbhtchsftStrengthGraphFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView signleTxt, @NonNull TextView strength, @NonNull GraphView strengthGraph) {
    this.rootView = rootView;
    this.signleTxt = signleTxt;
    this.strength = strength;
    this.strengthGraph = strengthGraph;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KbhtchsftStrengthGraphFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KbhtchsftStrengthGraphFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters. Attaching, when requested, is left
    // to addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.kbhtchsft_strength_graph_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KbhtchsftStrengthGraphFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every search so that leaving this block early keeps the ID that failed.
    // For example, if signle_txt exists but strength does not, the error names strength, and
    // strengthGraph is never looked up.
    missingId: {
      id = R.id.signle_txt;
      TextView signleTxt = (TextView) rootView.findViewById(id);
      if (signleTxt == null) {
        break missingId;
      }

      id = R.id.strength;
      TextView strength = (TextView) rootView.findViewById(id);
      if (strength == null) {
        break missingId;
      }

      id = R.id.strengthGraph;
      GraphView strengthGraph = (GraphView) rootView.findViewById(id);
      if (strengthGraph == null) {
        break missingId;
      }

      // Construction happens only after all three lookups return non-null, so every public field
      // of an instance is set.
      return new KbhtchsftStrengthGraphFragmentBinding((RelativeLayout) rootView, signleTxt,
          strength, strengthGraph);
    }
    // The exception message joins the fixed text with the resource name, not with the raw integer
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
