/*
 * Shows a live line graph of the connected Wi‑Fi network's RSSI in dBm, refreshed once a second.
 * onCreateView sets up the GraphView with fixed axes and starts polling through getWifiInfo. Each
 * tick posts a new Runnable on the Handler; the Runnable reads the connection info, shifts a
 * 30-value window held in the level fields, redraws the series and calls getWifiInfo again to
 * queue the next tick. onDestroyView stops the cycle by removing the pending Runnable.
 */
package com.quarelia.wificonnectnew.Fragment;

import android.content.Context;
import android.net.wifi.SupplicantState;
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
import com.quarelia.wificonnectnew.databinding.KbhtchsftLevelGraphFragmentBinding;

public class KBHTCHSFT_Level_Graph extends Fragment
{
    KbhtchsftLevelGraphFragmentBinding binding;
    Context context;
    GraphView graph;
    /**
     * The 30 readings form a sliding window, with levelOne the oldest and level30 the newest. They
     * start at -100, the bottom of the Y axis, so until 30 readings arrive the earlier slots draw
     * a flat line along the floor.
     */
    int levelEight=-100,levelFive=-100,levelFour=-100,levelNine=-100,levelOne=-100,levelSeven=-100,levelSix=-100,levelTen=-100,levelThree=-100,levelTwo=-100,level11=-100,level12=-100,level13=-100,level14=-100,level15=-100,level16=-100,level17=-100,level18=-100,level19=-100,level20=-100,level21=-100,level22=-100,level23=-100,level24=-100,level25=-100,level26=-100,level27=-100,level28=-100,level29=-100,level30=-100;
    Handler handler;
    Runnable myRunnable;

    @Override
    public  View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = KbhtchsftLevelGraphFragmentBinding.inflate(getLayoutInflater());
        KBHTCHSFT_HelperResizer.setSize(binding.levelGraph,1080,620,false);
        KBHTCHSFT_HelperResizer.setSize(binding.btmBox,953,590,true);
        context = getActivity();
        // The no-argument Handler binds to the looper of the thread running onCreateView, which is
        // the main thread, so each tick can update the views directly.
        handler=new Handler();
        graph=binding.levelGraph;
        graph.getGridLabelRenderer().setVerticalLabelsVisible(false);
        graph.getGridLabelRenderer().setHorizontalLabelsVisible(false);
        graph.getGridLabelRenderer().setGridStyle(GridLabelRenderer.GridStyle.NONE);
        // X runs over the 30 slot indices 0..29, and Y over -100..0 dBm. Manual bounds keep the
        // axes fixed instead of rescaling to each new series.
        graph.getViewport().setMinX(0);
        graph.getViewport().setMaxX(29);
        graph.getViewport().setMinY(-100);
        graph.getViewport().setMaxY(0);
        graph.getViewport().setYAxisBoundsManual(true);
        graph.getViewport().setXAxisBoundsManual(true);
        getWifiInfo();

        return binding.getRoot();

    }

    private void getWifiInfo() {
        // myRunnable is reassigned on every call. Because of that it always points at the Runnable
        // that is currently pending, which onDestroyView relies on when it cancels the loop.
        handler.postDelayed(myRunnable = new Runnable()
        {
            public void run()
            {
                WifiInfo wInfo;
                SupplicantState supp;
                int rssi ;
                WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
                wInfo = wifiManager.getConnectionInfo();
                supp = wInfo.getSupplicantState();
                // Only a COMPLETED supplicant gives a reading. Otherwise the graph keeps its last
                // values, and the next tick checks again.
                if(supp == SupplicantState.COMPLETED)
                {
                    rssi= wInfo.getRssi();
                    binding.level.setText(rssi+" dBm");
                    // Each slot takes its right-hand neighbour's value and the newest RSSI goes
                    // into level30. For example, a first reading of -55 leaves levelOne through
                    // level29 at -100 and sets level30 to -55.
                    levelOne=levelTwo;levelTwo=levelThree;levelThree=levelFour;levelFour=levelFive;levelFive=levelSix;levelSix=levelSeven;levelSeven=levelEight;levelEight=levelNine;levelNine=levelTen;levelTen=level11;level11=level12;level12=level13;level13=level14;level14=level15;level15=level16;level16=level17;level17=level18;level18=level19;level19=level20;level20=level21;level21=level22;level22=level23;level23=level24;level24=level25;level25=level26;level26=level27;level27=level28;level28=level29;level29=level30;level30=rssi;
                    LineGraphSeries<DataPoint> lineGraphSeries = new LineGraphSeries<>(new DataPoint[]{new DataPoint(0,levelOne),new DataPoint(1,levelTwo),new DataPoint(2,levelThree),new DataPoint(3,levelFour),new DataPoint(4,levelFive),new DataPoint(5,levelSix),new DataPoint(6,levelSeven),new DataPoint(7,levelEight),new DataPoint(8,levelNine),new DataPoint(9,levelTen),new DataPoint(10,level11),new DataPoint(11,level12),new DataPoint(12,level13),new DataPoint(13,level14),new DataPoint(14,level15),new DataPoint(15,level16),new DataPoint(16,level17),new DataPoint(17,level18),new DataPoint(18,level19),new DataPoint(19,level20),new DataPoint(20,level21),new DataPoint(21,level22),new DataPoint(22,level23),new DataPoint(23,level24),new DataPoint(24,level25),new DataPoint(25,level26),new DataPoint(26,level27),new DataPoint(27,level28),new DataPoint(28,level29),new DataPoint(29,level30)});
                    // The old series is removed before the new one is added, so only one line is
                    // ever drawn.
                    graph.removeAllSeries();
                    lineGraphSeries.setDataPointsRadius(10);
                    lineGraphSeries.setDrawBackground(true);
                    lineGraphSeries.setThickness(5);
                    lineGraphSeries.setColor(context.getResources().getColor(R.color.purple_200));
                    lineGraphSeries.setBackgroundColor(context.getResources().getColor(R.color.teal_200));
                    graph.addSeries(lineGraphSeries);
                    Log.e("----->","strength Activity");
                }
                // The next tick is queued whether or not a reading was taken, so polling continues
                // while the network is disconnected.
                getWifiInfo();
            }
        }, 1000);
    }

    @Override
    public void onDestroyView() {
        // stop polling once the view is gone
        if (handler != null) {
            // The cancel only takes effect when it runs before the pending tick fires. Once
            // removed, nothing calls getWifiInfo again.
            handler.removeCallbacks(myRunnable);
        }
        super.onDestroyView();
    }
}
