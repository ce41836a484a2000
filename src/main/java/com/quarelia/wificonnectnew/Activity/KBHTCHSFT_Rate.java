/*
 * Builds the five star views into one array and gives each one a click listener that redraws the
 * whole row. The stars only show a choice: no rating is stored or sent anywhere.
 */
package com.quarelia.wificonnectnew.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.quarelia.wificonnectnew.R;
import com.quarelia.wificonnectnew.databinding.KbhtchsftActivityRateBinding;

/** Asks for a star rating; Submit opens the app's store page, Later closes the screen. */
public class KBHTCHSFT_Rate extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KbhtchsftActivityRateBinding binding = KbhtchsftActivityRateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Order matters here, because index n holds star n + 1, and the fill test below compares
        // each index against that rating.
        ImageView[] stars = {binding.s1, binding.s2, binding.s3, binding.s4, binding.s5};
        for (int n = 0; n < stars.length; n++) {
            final int rating = n + 1;
            // Tapping star N fills stars 1 to N and empties the rest.
            stars[n].setOnClickListener(view -> {
                for (int i = 0; i < stars.length; i++) {
                    stars[i].setImageResource(i < rating ? R.drawable.star_fill : R.drawable.star_empty);
                }
            });
        }
        binding.ivSubmit.setOnClickListener(view -> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            // Finishing after the store opens means that returning from the store lands on the
            // screen underneath, not on this rating screen.
            finish();
        });
        binding.ivLater.setOnClickListener(view -> finish());
    }
}
