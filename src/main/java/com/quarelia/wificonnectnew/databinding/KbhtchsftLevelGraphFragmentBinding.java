/*
 * Binds the kbhtchsft_level_graph_fragment layout, whose four required children include a
 * GraphView, to final fields. Both inflate overloads end in bind. bind returns an instance only
 * when every lookup succeeds, and otherwise throws a NullPointerException that names the missing
 * view.
 */
package com.quarelia.wificonnectnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jjoe64.graphview.GraphView;
import com.quarelia.wificonnectnew.R;

public final class KbhtchsftLevelGraphFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btmBox;

  @NonNull
  public final TextView level;

  @NonNull
  public final GraphView levelGraph;

  @NonNull
  public final TextView signalTxt;

  private KbhtchsftLevelGraphFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btmBox, @NonNull TextView level, @NonNull GraphView levelGraph,
      @NonNull TextView signalTxt) {
    this.rootView = rootView;
    this.btmBox = btmBox;
    this.level = level;
    this.levelGraph = levelGraph;
    this.signalTxt = signalTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KbhtchsftLevelGraphFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KbhtchsftLevelGraphFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout parameters. The
    // addView call then attaches the view, and parent must be non-null when the flag is true.
    View root = inflater.inflate(R.layout.kbhtchsft_level_graph_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KbhtchsftLevelGraphFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and the first one that returns null ends the block with id
    // still set to that view's ID.
    missingId: {
      id = R.id.btm_box;
      LinearLayout btmBox = (LinearLayout) rootView.findViewById(id);
      if (btmBox == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = (TextView) rootView.findViewById(id);
      if (level == null) {
        break missingId;
      }

      id = R.id.levelGraph;
      // findViewById searches the root and its descendants. If the view with this ID is not a
      // GraphView, the cast throws ClassCastException instead of breaking out.
      GraphView levelGraph = (GraphView) rootView.findViewById(id);
      if (levelGraph == null) {
        break missingId;
      }

      id = R.id.signal_txt;
      TextView signalTxt = (TextView) rootView.findViewById(id);
      if (signalTxt == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, matching the type getRoot returns.
      return new KbhtchsftLevelGraphFragmentBinding((RelativeLayout) rootView, btmBox, level,
          levelGraph, signalTxt);
    }
    // Reached only through a break, so id here is the ID of the missing view rather than the last
    // one assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
