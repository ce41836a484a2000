package com.quarelia.wificonnectnew.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Opened by Back on the start screen: closes every screen of the app. */
public class KBHTCHSFT_Exit_Activity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finishAffinity();
    }
}
