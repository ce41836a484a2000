/*
 * Plots the Wi‑Fi signal as a percentage-style level from 0 to 99 on a scrolling line graph,
 * updated once a second. onCreateView configures the GraphView and starts graphFill. graphFill
 * posts a Runnable that converts the current RSSI with WifiManager.calculateSignalLevel, shifts
 * the 30-slot window held in the level fields, rebuilds the series and then calls graphFill again.
 * Unlike the dBm graph, it records a value on every tick without checking the supplicant state.
 * onDestroyView removes the pending Runnable to end the loop.
 */
package com.quarelia.wificonnectnew.Fragment;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.GridLabelRenderer;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.LineGraphSeries;
import com.quarelia.wificonnectnew.Activity.KBHTCHSFT_HelperResizer;
import com.quarelia.wificonnectnew.R;
import com.quarelia.wificonnectnew.databinding.KbhtchsftStrengthGraphFragmentBinding;

public class KBHTCHSFT_Strength_Graph extends Fragment
{
    /**
     * These fields hold a 30-slot window, with levelOne the oldest and level30 the newest. As Java
     * int fields they start at 0, so the graph begins as a flat line at the bottom of the Y axis.
     */
    int levelEight,levelFive,levelFour,levelNine,levelOne,levelSeven,levelSix,levelTen,levelThree,levelTwo,level11,level12,level13,level14,level15,level16,level17,level18,level19,level20,level21,level22,level23,level24,level25,level26,level27,level28,level29,level30;
    KbhtchsftStrengthGraphFragmentBinding binding;
    Context context;
    GraphView graph;
    Handler handler;
    Runnable myRunnable;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = KbhtchsftStrengthGraphFragmentBinding.inflate(getLayoutInflater());
        KBHTCHSFT_HelperResizer.setSize(binding.strengthGraph,1080,620,false);
        // The no-argument Handler uses the looper of the thread running onCreateView, so every
        // tick runs on the main thread and can touch the views.
        handler=new Handler();
        graph = binding.strengthGraph;
        context=getContext();
        graph.getGridLabelRenderer().setVerticalLabelsVisible(false);
        graph.getGridLabelRenderer().setHorizontalLabelsVisible(false);
        graph.getGridLabelRenderer().setGridStyle(GridLabelRenderer.GridStyle.NONE);
        graph.getViewport().setMinX(0);
        graph.getViewport().setMaxX(29);
        // calculateSignalLevel with 100 levels returns values from 0 to 99, so a Y range of 0..105
        // fits every point with a little headroom at the top.
        graph.getViewport().setMinY(0);
        graph.getViewport().setMaxY(105);
        graph.getViewport().setYAxisBoundsManual(true);
        graph.getViewport().setXAxisBoundsManual(true);
        graphFill();

        return binding.getRoot();
    }
    private void graphFill() {
        // myRunnable is reassigned on each call, so it always names the Runnable that is currently
        // pending, and that is the one onDestroyView removes.
        handler.postDelayed(myRunnable = new Runnable() {
            @Override
            public void run() {
                WifiManager wManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                WifiInfo wInfo = wManager.getConnectionInfo();
                // With numLevels set to 100, the RSSI is mapped onto a whole-number scale from 0
                // to 99. The text view then shows that number with a percent sign.
                int strength = WifiManager.calculateSignalLevel(wInfo.getRssi(), 100);
                // The shift runs from the oldest slot toward the newest, so each slot copies its
                // neighbour's value before that neighbour is overwritten. For example, after the
                // first tick slots one to 29 are still 0 and level30 holds the new strength.
                levelOne = levelTwo;
                levelTwo = levelThree;
                levelThree = levelFour;
                levelFour = levelFive;
                levelFive = levelSix;
                levelSix=levelSeven;
                levelSeven=levelEight;
                levelEight=levelNine;
                levelNine=levelTen;
                levelTen=level11;
                level11=level12;
                level12=level13;
                level13=level14;
                level14=level15;
                level15=level16;
                level16=level17;
                level17=level18;
                level18=level19;
                level19=level20;
                level20=level21;
                level21=level22;
                level22=level23;
                level23=level24;
                level24=level25;
                level25=level26;
                level26=level27;
                level27=level28;
                level28=level29;
                level29=level30;
                level30=strength;
                binding.strength.setText(strength+" %");
                // on below line we are initializing our graph series
                LineGraphSeries<DataPoint> series = new LineGraphSeries<>(new DataPoint[]
                        {
                        new DataPoint(0, levelOne),
                        new DataPoint(1, levelTwo),
                        new DataPoint(2, levelThree),
                        new DataPoint(3, levelFour),
                        new DataPoint(4, levelFive),
                        new DataPoint(5, levelSix),
                        new DataPoint(6, levelSeven),
                        new DataPoint(7, levelEight),
                        new DataPoint(8, levelNine),
                        new DataPoint(9, levelTen),
                        new DataPoint(10, level11),
                        new DataPoint(11, level12),
                        new DataPoint(12, level13),
                        new DataPoint(13, level14),
                        new DataPoint(14, level15),
                        new DataPoint(15, level16),
                        new DataPoint(16, level17),
                        new DataPoint(17, level18),
                        new DataPoint(18, level19),
                        new DataPoint(19, level20),
                        new DataPoint(20, level21),
                        new DataPoint(21, level22),
                        new DataPoint(22, level23),
                        new DataPoint(23, level24),
                        new DataPoint(24, level25),
                        new DataPoint(25, level26),
                        new DataPoint(26, level27),
                        new DataPoint(27, level28),
                        new DataPoint(28, level29),
                        new DataPoint(29, level30)});
                // The previous series is removed before the new one is added, so only the latest
                // window appears on the graph.
                graph.removeAllSeries();

                series.setDataPointsRadius(10);

                series.setDrawBackground(true);

                series.setThickness(5);

                series.setColor(context.getResources().getColor(R.color.purple_200));

                series.setBackgroundColor(context.getResources().getColor(R.color.teal_200));

                graph.addSeries(series);
                Log.e("----->", "Analysis Activity");
                // Calling graphFill again queues the next tick about one second later. This keeps
                // the loop running until onDestroyView removes it.
                graphFill();
            }
        }, 1000);
    }

    @Override
    public void onDestroyView() {
        // stop polling once the view is gone
        if (handler != null) {
            // Only the single pending tick is removed. Because every tick schedules its successor,
            // removing it ends the polling entirely.
            handler.removeCallbacks(myRunnable);
        }
        super.onDestroyView();
    }

}
