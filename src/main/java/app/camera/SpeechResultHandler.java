/*
 * Serves TranslationFragment in two roles: as the activity-result callback for speech recognition
 * and as the InterstitialAdManager callback. A recognized phrase is stored in sourceText, shown in
 * inputText, and translated right away when a connection exists. onFinished translates whatever
 * sourceText holds at that moment.
 */
package app.camera;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.toolspadapps.alllanguage.translator.pro.R;

import java.util.ArrayList;

import app.network.NetworkUtil;
import app.toast.ToastUtils;
import app.ads.InterstitialAdManager;

public final class SpeechResultHandler implements InterstitialAdManager.Callback, ActivityResultCallback {
    public final TranslationFragment owner;

    public SpeechResultHandler(TranslationFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onActivityResult(Object result) {
        TranslationFragment owner = this.owner;
        ActivityResult activityResult = (ActivityResult) result;
        // A cancelled recognition or a missing data intent leaves the fragment unchanged.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            Intent data = activityResult.getData();
            if (data != null) {
                try {
                    //Get the result from the speech to text activity.
                    ArrayList<String> speech = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    if (speech != null && speech.size() > 0) {
                        // Only the first hypothesis is used, and it replaces any earlier
                        // sourceText.
                        owner.sourceText = speech.get(0);
                        owner.inputText.setText(owner.sourceText);
                        owner.inputText.setSelection(owner.inputText.length());
                        if (owner.sourceText != null) {

                            if (!NetworkUtil.isConnected(owner.activity)) {

                                ToastUtils.show(owner.activity,owner. getString(R.string.no_conn));
                            } else {
                                owner.translateText(owner.sourceText);
                            }
                        }
                    } else {
                        ToastUtils.show(owner.activity,owner. getString(R.string.speak_again));
                    }
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    public void onFinished() {
        TranslationFragment owner = this.owner;

        // Nothing is passed in, so sourceText must already hold the text to translate when this
        // callback fires.
        owner.translateText(owner.sourceText);
    }
}
