/*
 * Creates the object held in remoteConfig, gives it defaults from an XML resource and starts
 * fetchAndActivate. Two completion listeners follow on the returned task: first a CallbackAdapter
 * on this activity, then one that shows the splash interstitial and, from its callback, opens
 * MainActivity.
 */
package com.language.translate.all.voice.translator.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.language.translate.all.voice.translator.MainActivity;
import com.toolspadapps.alllanguage.translator.pro.R;

import app.adconfig.AdUnitIds;
import app.ads.InterstitialAdManager;
import app.callbacks.CallbackAdapter;

/**
 * The launch screen: fetches remote config, whose handler (CallbackAdapter) sets the ad switches,
 * then shows the splash interstitial and opens the main screen.
 */
public class SplashActivity extends AppCompatActivity {
    public z9.a_2 remoteConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        remoteConfig = new z9.a_2(this);
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(new CallbackAdapter(this))
                .addOnCompleteListener(task -> InterstitialAdManager.getInstance().showInterstitial(
                        AdUnitIds.splashInterstitialEnable, AdUnitIds.splashInterstitialPriority, this, () -> {
                            startActivity(new Intent(this, MainActivity.class));
                            // Finishing keeps the splash off the back stack, so back from the main
                            // screen does not return here.
                            finish();
                        }));
    }
}
