/*
 * Hosts the history and favourites fragments in two containers of one layout and adds them only on
 * a first creation. The clear menu item goes to whatever fragment sits in the history container,
 * if it implements HistoryActions. Back is caught by a lifecycle-bound callback that turns itself
 * off and then hands the exit to the interstitial manager.
 */
package com.language.translate.all.voice.translator.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.toolspadapps.alllanguage.translator.pro.R;

import app.adconfig.AdUnitIds;
import app.ads.InterstitialAdManager;
import app.callbacks.CallbackAdapter;
import app.history.FavouritesFragment;
import app.history.HistoryFragment;
import fb.HistoryActions;

/**
 * Shows the translation history above the favourites. Its menu clears the history; back shows the
 * history interstitial, after which CallbackAdapter leaves through the back dispatcher.
 */
public class HistoryActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        // A recreated activity gets its fragments back from the saved state, so adding them again
        // here would stack a second pair in each container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.history_container, new HistoryFragment())
                    .add(R.id.favourites_container, new FavouritesFragment())
                    .commit();
        }
        // Registered with this activity as lifecycle owner, so the callback listens only while the
        // activity is started and is removed when it is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Disabled first, so the dispatcher's next back, made once the ad is done,
                // finishes the activity.
                setEnabled(false);
                InterstitialAdManager.getInstance().showInterstitial(AdUnitIds.historyInterstitialEnable,
                        AdUnitIds.historyInterstitialPriority, HistoryActivity.this, new CallbackAdapter(HistoryActivity.this));
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.history_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_clear_history) {
            // The lookup is by container id, so whatever fragment occupies that container is
            // asked. A null or a fragment without HistoryActions fails the instanceof test and
            // nothing happens, though the item still counts as handled.
            Fragment history = getSupportFragmentManager().findFragmentById(R.id.history_container);
            if (history instanceof HistoryActions) {
                ((HistoryActions) history).showClearDialog();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
