/*
 * Routes callbacks from CameraX, futures, Play services tasks, activity results, the app's screens
 * and its ad and translation tasks into one object whose target and kind are fixed by the
 * constructor that built it. Each interface method casts target to the type it expects. Methods
 * with several branches pick one by kind, so an instance answers only the callbacks that match the
 * constructor used. Nothing is shared between instances except the static and singleton state some
 * branches write, such as the AdUnitIds fields and the lifecycle instance filled in apply.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.camera2.CameraCaptureSession;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.arch.core.util.Function;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.adconfig.AdUnitIds;
import app.ads.InterstitialAdManager;
import app.camera.DictionaryFragment;
import app.camera.CameraFragment;
import app.camera.FileTranslatorFragment;
import app.tasks.DictionaryTask;
import app.tasks.FileTranslateTask;
import app.config.AppConfig;

import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageView;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.abt.AbtException;
import com.language.translate.all.voice.translator.activities.HistoryActivity;
import com.language.translate.all.voice.translator.activities.SplashActivity;
import com.language.translate.all.voice.translator.activities.ZoomActivity;
import com.toolspadapps.alllanguage.translator.pro.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONException;

import app.callbacks.k_2;
import app.callbacks.v0_2;

// Implements several callback interfaces at once; the constructor chooses the target
// and the behaviour (kind) that each instance uses.
public final class CallbackAdapter implements
        i0_2.a_2,
        CallbackToFutureAdapter.Resolver,
        Function,
        ActivityResultCallback,
        z4.a_2.a_3,
        y4.p_2.b_2,
        v8.a_2,
        Continuation,
        SuccessContinuation,
        InterstitialAdManager.Callback,
        OnCompleteListener,
        DictionaryTask.Callback,
        FileTranslateTask.Callback {

    /**
     * Each method casts this back to the type its branch needs, so calling a method on an instance
     * built by a non-matching constructor throws ClassCastException.
     */
    public final Object target;
    /**
     * Set once in a constructor and never changed; attachCompleter, apply, onActivityResult and
     * then(Task) branch on it, while the other callbacks ignore it.
     */
    public final int kind;

    /**
     * Kind 0 is used by j, which casts target to v0_2.
     */
    public CallbackAdapter(v0_2 listener) {
        this.target = listener;
        this.kind = 0;
    }

    public CallbackAdapter(x.b_2 listener) {
        this.target = listener;
        this.kind = 1;
    }

    public CallbackAdapter(androidx.camera.core.u_2 listener) {
        this.target = listener;
        this.kind = 2;
    }

    /**
     * Kind 3: attachCompleter stores the completer on the surface under the surface's own lock.
     */
    public CallbackAdapter(DeferrableSurface ds) {
        this.target = ds;
        this.kind = 3;
    }

    /**
     * Kind 4 reaches the default branch of attachCompleter.
     */
    public CallbackAdapter(ListenableFuture future) {
        this.target = future;
        this.kind = 4;
    }
    /**
     * Kind 5 is the apply branch that fills the shared lifecycle instance from this context.
     */
    public CallbackAdapter(Context context) {
        this.target = context;
        this.kind = 5;
    }


    /**
     * Kind 8 selects the first branch of onActivityResult.
     */
    public CallbackAdapter(CropImageActivity listener) {
        this.target = listener;
        this.kind = 8;
    }

    public CallbackAdapter(y4.d_2 listener) {
        this.target = listener;
        this.kind = 9;
    }

    /**
     * Kind 13 selects the branch of then(Task) that handles an enqueued report.
     */
    public CallbackAdapter(x8.l0_2 listener) {
        this.target = listener;
        this.kind = 13;
    }

    /**
     * Kind 14: then(Task) counts the latch down once for each task that completes, whether or not
     * it succeeded.
     */
    public CallbackAdapter(CountDownLatch latch) {
        this.target = latch;
        this.kind = 14;
    }

    /**
     * Kind 15 falls into the last branch of then(Task), which any kind other than 13 and 14
     * reaches.
     */
    public CallbackAdapter(z9.a_2 listener) {
        this.target = listener;
        this.kind = 15;
    }

    public CallbackAdapter(com.google.firebase.remoteconfig.internal.a_2.a_3 listener) {
        this.target = listener;
        this.kind = 16;
    }

    public CallbackAdapter(HistoryActivity historyActivity) {
        this.target = historyActivity;
        this.kind = 17;
    }

    public CallbackAdapter(SplashActivity splashActivity) {
        this.target = splashActivity;
        this.kind = 18;
    }

    /**
     * The method b(String, Bundle) casts target without checking kind.
     */
    public CallbackAdapter(t8.b_2 Listener) {
        this.target = Listener;
        this.kind = 12;
    }

    /**
     * Kind 19 reaches the default branch of onActivityResult, as does every kind except 8.
     */
    public CallbackAdapter(CameraFragment cameraFragment) {
        this.target = cameraFragment;
        this.kind = 19;
    }
    public CallbackAdapter(DictionaryFragment dictionaryFragment) {
        this.target = dictionaryFragment;
        this.kind = 20;
    }
    public CallbackAdapter(FileTranslatorFragment fileTranslatorFragment) {
        this.target = fileTranslatorFragment;
        this.kind = 21;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Only kinds 1, 2 and 3 are matched here; every other kind falls to default and needs
        // target to be a ListenableFuture, as with kind 4. The returned string is a label naming the
        // operation.
        switch (kind) {
            // The completer and target go to a k_2 run on target's executor d, so the future is
            // resolved on that executor, not on the calling thread.
            case 1:
                ((x.b_2) target).d.execute(new k_2((x.b_2) target, completer));
                return "clearCaptureRequestOptions";
            case 2:
                // The completer is stored in k while holding lock a, so code that reads k under
                // the same lock sees it; the label is returned only after the store.
                synchronized (((androidx.camera.core.u_2) target).a) {
                    ((androidx.camera.core.u_2) target).k =completer;
                    return "ProcessingImageReader-close";
                }
            case 3:
                synchronized (((DeferrableSurface) target).a) {
                    ((DeferrableSurface) target).d =completer;
                }
                // The label includes the surface's toString, so each surface gets a distinct name.
                return "DeferrableSurface-termination("+ ((DeferrableSurface) target)+")";
            default:
                // Passes false, the future, c0.f_2.a, the completer and b0.a_2.a() on; the label
                // embeds the future's toString.
                c0.f_2.f(false,(ListenableFuture) target, c0.f_2.a,completer, b0.a_2.a());
                return "nonCancellationPropagating[" + ((ListenableFuture) target) + "]";

        }
    }


    /**
     * The session, retryExceeded and flag arguments are unused. The state check and the call to l
     * run under lock a, so no other code holding that lock can change l between the check and the
     * call. Nothing happens unless l is OPENED.
     */
    public void j(CameraCaptureSession session, int retryExceeded, boolean flag) {
        v0_2 listener = (v0_2) target;

        synchronized (listener.a) {
            if (listener.l == v0_2.c_2.OPENED) {
                listener.l(listener.g);
            }
        }

    }


    @Override
    public Object apply(Object cursor) {
        // Writes the provider and a0.d_2.a(context) into fields of the single instance d_2.g and
        // returns that same instance, so each call overwrites what an earlier call stored there.
        if (kind == 5) {
            Context context = (Context) this.target;
            y.p_2 cameraProvider = (y.p_2) cursor;

            androidx.camera.lifecycle.d_2 instance = androidx.camera.lifecycle.d_2.g;

            instance.e = cameraProvider;
            instance.f = a0.d_2.a(context);
            return instance;
        }
        else if (kind == 6) {
            String dataId = (String) this.target;
            f2.b_2 compliance = (f2.b_2) cursor;
            compliance.C(dataId);
            return null;
        } else {
            y4.p_2 delete = (y4.p_2) this.target;
            Cursor pendingCursor = (Cursor) cursor;
            while (pendingCursor.moveToNext()) {
                int workId = pendingCursor.getInt(0);
                String schedulerName = pendingCursor.getString(1);
                delete.c(workId, v4.c_2.a_2.MAX_RETRIES_REACHED, schedulerName);
            }
        }

        return null;
    }


    @Override
    public void onActivityResult(Object data) {
        switch (kind) {
            case 8:
                CropImageActivity activity = (CropImageActivity) this.target;
                Uri uri = (Uri) data;
                // A null Uri calls B, and nothing is stored or loaded.
                if (uri == null) {
                    activity.B();
                    return;
                }
                // The Uri is kept in F before loading, so it survives even when view H is null and
                // only the store happens.
                activity.F = uri;
                CropImageView cropImageView = activity.H;
                if (cropImageView != null) {
                    cropImageView.setImageUriAsync(uri);
                    return;
                }
                return;
         default:
             Bitmap bitmap = null;
             CameraFragment fragment = (CameraFragment) target;
             CropImageView.a_2 result = (CropImageView.a_2) data;
             // Decoding happens only when s is null and r is non-null; in every other case the
             // method returns without doing anything.
             if (!(result.s != null)) {
                 Uri uri2 = result.r;
                 if (uri2 != null) {
                     InputStream it = null;
                     try {
                         it = fragment.requireActivity().getContentResolver().openInputStream(uri2);
                         // ARGB_8888 uses 4 bytes per pixel, and inSampleSize 2 halves each side.
                         // A 4000x3000 image decodes to 2000x1500, about 12 MB instead of 48 MB.
                         BitmapFactory.Options options = new BitmapFactory.Options();
                         options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                         options.inSampleSize = 2;
                         options.inScreenDensity = DisplayMetrics.DENSITY_LOW;
                         bitmap = BitmapFactory.decodeStream(it, null, options);
                         // On the normal path the bitmap is recycled as soon as this returns, so
                         // recognizeText has to finish with its pixels before returning.
                         fragment.recognizeText(bitmap);
                     } catch (FileNotFoundException e2) {
                         if (bitmap != null) {
                             bitmap.recycle();
                         }
                         if (it != null) {
                             try {
                                 it.close();
                             } catch (IOException e3) {
                             }
                         }
                         return;
                     } catch (Throwable th) {
                         if (bitmap != null) {
                             bitmap.recycle();
                         }
                         if (it != null) {
                             try {
                                 it.close();
                             } catch (IOException e4) {
                             }
                         }
                         throw th;
                     }
                     if (bitmap != null) {
                         bitmap.recycle();
                     }
                     if (it != null) {
                         try {
                             it.close();
                         } catch (IOException e) {
                         }
                     }
                 }
             }
             return;
         }
    }

    @Override
    public Object then(Task task) {
        // Returns a Boolean. On success it logs the report id from c(), deletes the report file
        // from b() and returns true. On failure it logs the task's exception and returns false.
        if (kind == 13) {

            if (task.isSuccessful()) {
                x8.a0_2 report = (x8.a0_2) task.getResult();
                u8.d_2 logger = u8.d_2.a;
                StringBuilder message = new StringBuilder("Crashlytics report successfully enqueued to DataTransport: ");
                message.append(report.c());
                logger.b(message.toString());
                File reportFile = report.b();
                // A failed delete is only logged. The result stays true because the report was
                // already enqueued.
                if (reportFile.delete()) {
                    logger.b("Deleted report file: " + reportFile.getPath());
                } else {
                    logger.e("Crashlytics could not delete report file: " + reportFile.getPath());
                }
                return true;
            } else {
                Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
                return false;
            }
        }
        else if (kind == 14) {
            // The task's outcome is ignored; only the completion is signalled.
            CountDownLatch latch = (CountDownLatch) this.target;
            latch.countDown();
            return null;
        }
        else {
            z9.a_2 configManager = (z9.a_2) this.target;

                if (task.isSuccessful()) {

                    // On success, the client's c is replaced with an already completed null task
                    // under the client's lock, and file b is deleted under the lock of client
                    // field b. Both happen before the result is examined.
                    aa.d_2 configCacheClient = configManager.d;
                    synchronized (configCacheClient) {
                        configCacheClient.c = Tasks.forResult(null);
                    }
                    aa.g_2 consistencyEnforcer = configCacheClient.b;
                    synchronized (consistencyEnforcer) {
                        consistencyEnforcer.a.deleteFile(consistencyEnforcer.b);
                    }
                    // The array d of a non-null result is parsed and passed to target.b.c, but
                    // only when target.b is non-null. Parse or update failures are logged and
                    // still give true.
                    if (task.getResult() != null) {
                        JSONArray jSONArray = ((aa.e_2) task.getResult()).d;
                        if (configManager.b != null) {
                            try {
                                List<Map<String, String>> jSONArrayToExperimentInfoMaps = z9.a_2.d(jSONArray);
                                configManager.b.c(jSONArrayToExperimentInfoMaps);
                            } catch (JSONException e) {
                                Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                            } catch (AbtException e2) {
                                Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e2);
                            }
                        }
                    } else {
                        // A null result is logged as an error, but true is still returned.
                        Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
                    }
                    return true;
                }
                // An unsuccessful task leaves the cache and file untouched and returns false.
                return false;
            }
    }

    @Override
    public void b(String event, Bundle bundle) {
            t8.b_2 handler = (t8.b_2) this.target;
            // Forwards the event name and bundle to handler.b unchanged.
            handler.b.b(event, bundle);
    }

    /**
     * Hides the progress and search icons, shows the cancel icon and stores the audio URL. The
     * tag-stripped text is kept in currentText, while the web view gets the raw HTML. Any
     * exception is swallowed, so a failure partway leaves the screen partly updated.
     */
    public void displayTranslation(String translatedText, String audioUrl) {
        DictionaryFragment self = (DictionaryFragment) this.target;
        String newString;

        try {
            self.sendProgress.setVisibility(View.GONE);
            self.searchIcon.setVisibility(View.GONE);
            self.cancelIcon.setVisibility(View.VISIBLE);
            self.audioUrl = audioUrl;
            // API 24 and above need the mode flag; older versions use the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                newString = String.valueOf(Html.fromHtml(translatedText, Html.FROM_HTML_MODE_LEGACY));
            } else {
                newString = String.valueOf(Html.fromHtml(translatedText));
            }
            self.currentText = newString;
            self.webView.loadData(translatedText, "text/html", "UTF-8");
            // The empty check is on the tag-stripped text, so HTML made only of tags also shows
            // the toast.
            if (self.currentText.equals("")) {
                AppConfig.showToast(self.activity, self.getString(R.string.result_not));
            }
            // With no purchase or subscription token, index 0 goes to 1. Index 1 resets to 2 and
            // shows an interstitial, then 2 goes to 3 and 3 to 4. Index 4 resets to 2 with another
            // ad, so the ad shows on the second call and every third call after that.
            if (self.selectedSpinnerIndex == 1 || self.selectedSpinnerIndex >= 4) {
                // When either token is non-empty, an index of 1 stays at 1 and never advances, so
                // no ad is shown.
                if (self.storage.getPurchaseToken().equals("") && self.storage.getSubscriptionToken().equals("")) {
                    self.selectedSpinnerIndex = 2;
                    InterstitialAdManager.getInstance().showInterstitial(AdUnitIds.dictionaryInterstitialEnable, AdUnitIds.dictionaryInterstitialPriority, self.hostActivity, c2.NoOpAdCallback.INSTANCE);
                }
            } else {
                self.selectedSpinnerIndex += 1;
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onFileTranslated(String translatedText) {
        FileTranslatorFragment self = (FileTranslatorFragment) this.target;
        // Opens ZoomActivity with the translated text under the "text" extra.
        self.hostActivity.startActivity(new Intent(self.hostActivity, ZoomActivity.class).putExtra("text", translatedText));
    }

    @Override
    public void onFileTranslateFailed() {
        FileTranslatorFragment self = (FileTranslatorFragment) this.target;
        // Shows a failure toast on the host activity; the fragment's views are not changed.
        AppConfig.showToast(self.hostActivity, self.getString(R.string.file_translate_failed));
    }

    @Override
    public void onFinished() {
        HistoryActivity self = (HistoryActivity) this.target;
        // Sends the back action through the dispatcher, so any registered back callbacks run just
        // as if the user had pressed back.
        self.getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public Task then(Object configValue) {
        // The incoming value is ignored, and the returned task is already complete, with the
        // target as its result.
        com.google.firebase.remoteconfig.internal.a_2.a_3 self = (com.google.firebase.remoteconfig.internal.a_2.a_3) this.target;
            return Tasks.forResult(self);

    }

    @Override
    public Object h() {
        // Delegates to the target's s() and returns its result unchanged.
        return ((y4.d_2) target).s();
    }

    @Override
    public void onComplete(Task task) {
        SplashActivity splashActivity = (SplashActivity) this.target;
            // Only a successful fetch copies values from remoteConfig into the static AdUnitIds
            // fields. After a failure those fields keep their earlier values, which the ad code,
            // such as displayTranslation's interstitial call, then reads.
            if (task.isSuccessful()) {
                splashActivity.remoteConfig.b("play_only_fb_banner_enable");
                splashActivity.remoteConfig.b("progress_enable");
                AdUnitIds.progressNativeEnable = splashActivity.remoteConfig.b("progress_native_enable");
                AdUnitIds.mainBannerEnable = splashActivity.remoteConfig.b("main_banner_enable");
                AdUnitIds.historyBannerEnable = splashActivity.remoteConfig.b("history_banner_enable");
                AdUnitIds.zoomBannerEnable = splashActivity.remoteConfig.b("zoom_banner_enable");
                AdUnitIds.dictionaryBannerEnable = splashActivity.remoteConfig.b("dictionary_banner_enable");
                splashActivity.remoteConfig.b("main_banner_priority");
                splashActivity.remoteConfig.b("history_banner_priority");
                splashActivity.remoteConfig.b("zoom_banner_priority");
                splashActivity.remoteConfig.b("dictionary_banner_priority");
                AdUnitIds.exitNativeEnable = splashActivity.remoteConfig.b("exit_native_enable");
                splashActivity.remoteConfig.b("daily_uses_native_enable");
                AdUnitIds.fileTranslatorNativeEnable = splashActivity.remoteConfig.b("file_translator_native_enable");
                splashActivity.remoteConfig.b("exit_native_priority");
                splashActivity.remoteConfig.b("daily_uses_native_priority");
                AdUnitIds.fileTranslatorNativePriority = splashActivity.remoteConfig.b("file_translator_native_priority");
                AdUnitIds.splashInterstitialEnable = splashActivity.remoteConfig.b("splash_interstitial_enable");
                AdUnitIds.translatorBtnInterstitialEnable = splashActivity.remoteConfig.b("translator_btn_interstitial_enable");
                AdUnitIds.dictionaryInterstitialEnable = splashActivity.remoteConfig.b("dictionary_interstitial_enable");
                AdUnitIds.fileTranslatorInterstitialEnable = splashActivity.remoteConfig.b("file_translator_interstitial_enable");
                AdUnitIds.conversationInterstitialEnable = splashActivity.remoteConfig.b("conversation_interstitial_enable");
                AdUnitIds.dailyUsesInterstitialEnable = splashActivity.remoteConfig.b("daily_uses_interstitial_enable");
                AdUnitIds.historyInterstitialEnable = splashActivity.remoteConfig.b("history_interstitial_enable");
                AdUnitIds.splashInterstitialPriority = splashActivity.remoteConfig.b("splash_interstitial_priority");
                AdUnitIds.translatorBtnInterstitialPriority = splashActivity.remoteConfig.b("translator_btn_interstitial_priority");
                AdUnitIds.dictionaryInterstitialPriority = splashActivity.remoteConfig.b("dictionary_interstitial_priority");
                AdUnitIds.fileTranslatorInterstitialPriority = splashActivity.remoteConfig.b("file_translator_interstitial_priority");
                AdUnitIds.historyInterstitialPriority = splashActivity.remoteConfig.b("history_interstitial_priority");
                AdUnitIds.dailyUsesInterstitialPriority = splashActivity.remoteConfig.b("daily_uses_interstitial_priority");
                AdUnitIds.conversationBtnInterstitialPriority = splashActivity.remoteConfig.b("conversation_btn_interstitial_priority");
            }

    }
}
