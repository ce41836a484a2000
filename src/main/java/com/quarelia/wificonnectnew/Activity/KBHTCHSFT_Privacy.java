/*
 * Inflates the privacy layout through view binding and points its web view at the address held in
 * the privacy_link string resource. The screen has no other controls or state of its own.
 */
package com.quarelia.wificonnectnew.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.quarelia.wificonnectnew.R;
import com.quarelia.wificonnectnew.databinding.KbhtchsftActivityPrivacyBinding;

/** Shows the privacy policy page. */
public class KBHTCHSFT_Privacy extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KbhtchsftActivityPrivacyBinding binding = KbhtchsftActivityPrivacyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.webView.loadUrl(getString(R.string.privacy_link));
    }
}
