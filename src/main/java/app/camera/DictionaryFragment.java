/*
 * Implements a word-lookup screen. The user types or speaks a word and picks a dictionary language
 * from a spinner, and searchWord then starts a DictionaryTask whose CallbackAdapter reports back
 * to this fragment. currentText is the text that the translate, speak, copy and share buttons act
 * on. It is cleared together with the WebView whenever the input is emptied, the cancel icon is
 * tapped or the language changes. Audio plays through the single mediaPlayer field: stopPlayback
 * releases it, and resetSpeakIcon clears the speaking flag. Both run before most other actions and
 * on pause.
 */
package app.camera;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.activity.result.contract.ActivityResultContracts;
import com.bumptech.glide.Glide;
import com.language.translate.all.voice.translator.MainActivity;
import com.toolspadapps.alllanguage.translator.pro.R;
import app.preferences.PhraseStore;
import app.tasks.DictionaryTask;
import app.callbacks.CallbackAdapter;
import app.callbacks.SpeechPlaybackTask;
import app.speech.CountrySpinnerAdapter;
import app.config.AppConfig;
import tasks.TaskState;
import app.database.AppDatabase;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * Registers itself as the click listener for every button, so onClick dispatches by view id.
 */
public class DictionaryFragment extends Fragment implements View.OnClickListener {

    /**
     * Holds the same object as hostActivity once onViewCreated has run, and is used for toasts,
     * Glide and system services.
     */
    public Activity activity;
    public PhraseStore storage;
    public Spinner languageSpinner;
    public EditText inputText;
    /**
     * Text used by the translate, speak, copy and share actions. An empty string means there is
     * nothing to act on, and every clearing path resets it to empty.
     */
    public String currentText = "";
    public WebView webView;
    public MediaPlayer mediaPlayer;
    public LinearLayout voicePick;
    public ImageView cancelIcon, speakIcon, searchIcon;
    public ProgressBar sendProgress;
    public ClipboardManager clipboard;
    public FragmentActivity hostActivity;
    public int selectedSpinnerIndex = 1;
    /**
     * When non-empty, the speak button plays this URL directly instead of building a TTS request.
     * searchWord resets it to empty for each new lookup.
     */
    public String audioUrl = "";
    /**
     * True once the speak button has requested TTS playback. It makes a second tap stop playback,
     * and it makes other actions stop the audio first.
     */
    public boolean speaking = false;
    /**
     * Most recent lookup. onDestroyView detaches its callback and cancels it if it is still
     * running.
     */
    public DictionaryTask translateTask = null;
    //single preferences
    public PhraseStore preferences;
    public static final int NO_FLAGS     = 0;
    /**
     * Registered in a field initializer because AndroidX requires result launchers to be
     * registered before the fragment is created.
     */
    public ActivityResultLauncher<Intent> speechLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // A cancelled or failed recognition, and a missing data intent, are ignored
                    // without any message.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            ArrayList<String> speech = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                            if (speech != null && speech.size() > 0) {
                                // Only the first hypothesis is read, and startVoiceInput asks for
                                // at most one result.
                                String text = speech.get(0);
                                if (!text.equals("")) {
                                    inputText.setText(text);
                                    // Moves the cursor to the end, then searches at once, so
                                    // speaking a word behaves like typing it and tapping search.
                                    inputText.setSelection(inputText.length());
                                    searchWord();
                                } else {
                                    AppConfig.showToast(activity, getString(R.string.speak_again));
                                }
                            } else {
                                AppConfig.showToast(activity, getString(R.string.try_again));
                            }
                        }
                    }
                }
            });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_dictionary, container, false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The callback reference is cleared before any cancel, so the task no longer points at
        // this fragment once its views are destroyed.
        if (translateTask != null) {
            translateTask.callback = null;
        }
        stopPlayback();
        // Only a task still in the RUNNING state is cancelled.
        if (translateTask != null && translateTask.status == TaskState.RUNNING) {
            translateTask.cancel(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops any audio and restores the idle speak icon, so playback does
        // not continue while the fragment is paused.
        resetSpeakIcon();
        stopPlayback();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (getActivity() !=null) {
            hostActivity = getActivity();
        }
        // storage is a fresh PhraseStore, while preferences is the shared instance through which
        // the spinner choice is written.
        storage = new PhraseStore(hostActivity);
        preferences = PhraseStore.getInstance(hostActivity);
        activity=hostActivity;
        clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        new AppDatabase.DatabaseHelper(activity, "dbstoring.db", null, 1);
        webView = (WebView) view.findViewById(R.id.web_id);
        inputText = (EditText) view.findViewById(R.id.edit_text_id);
        voicePick = (LinearLayout) view.findViewById(R.id.voice_pick_id);
        sendProgress = (ProgressBar) view.findViewById(R.id.send_progress);
        searchIcon = view.findViewById(R.id.search_icon);
        speakIcon = view.findViewById(R.id.img_speak);

        voicePick.setOnClickListener(this);
        view.findViewById(R.id.search_dic_id).setOnClickListener(this);
        languageSpinner = (Spinner) view.findViewById(R.id.dictionary_spinner_id);
        cancelIcon = (ImageView) view.findViewById(R.id.cancel_icon);
        cancelIcon.setOnClickListener(this);
        view.findViewById(R.id.sharing_id).setOnClickListener(this);
        view.findViewById(R.id.coping_id).setOnClickListener(this);
        view.findViewById(R.id.speaking_id).setOnClickListener(this);
        view.findViewById(R.id.translatee_id).setOnClickListener(this);

        // The adapter is built from the flag and name arrays. AppConfig.dictionaryCodes and
        // AppConfig.speechLanguages must follow the same order and length, because this class
        // indexes them by the selected position.
        CountrySpinnerAdapter countrySpinnerAdapter = new CountrySpinnerAdapter(activity, AppConfig.dictionaryFlags, AppConfig.dictionaryNames);
        languageSpinner.setAdapter(countrySpinnerAdapter);
        // Restores the last saved position, defaulting to index 3 when none was saved.
        languageSpinner.setSelection(PhraseStore.sharedPreferences.getInt("Dictionary_Spinner", 3));
        languageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int n, long j) {
                // Changing the language makes any shown result stale, so playback stops and the
                // input, currentText and WebView are all reset.
                if (speaking) {
                    resetSpeakIcon();
                    stopPlayback();
                }
                cancelIcon.setVisibility(View.GONE);
                searchIcon.setVisibility(View.VISIBLE);
                // Persists the position under the same key that onViewCreated reads back.
                preferences.edit().putInt("Dictionary_Spinner", n).commit();
                currentText = "";
                inputText.setText("");
                webView.clearView();
                webView.removeAllViews();
                webView.clearCache(true);
                webView.clearHistory();
                // Loading about:blank replaces whatever page the WebView was showing, after the
                // preceding calls have dropped cached data and back history.
                webView.loadUrl("about:blank");
                // The hint names the chosen language: for position n it is the type_word string, a
                // space, then dictionaryNames[n].
                inputText.setHint(getString(R.string.type_word) + " " + AppConfig.dictionaryNames[n]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // A transparent background lets the layout behind the WebView show through blank pages.
        webView.setBackgroundColor(ContextCompat.getColor(hostActivity, android.R.color.transparent));
        inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {
                // Emptying the field, whether by typing or by setText(""), clears the shown result
                // in the same way the cancel icon does.
                if (charSequence.length() == 0) {
                    if (speaking) {
                        resetSpeakIcon();
                        stopPlayback();
                    }
                    currentText = "";
                    webView.clearView();
                    webView.removeAllViews();
                    webView.clearCache(true);
                    webView.clearHistory();
                    webView.loadUrl("about:blank");
                }
                // Any edit, even a non-empty one, swaps the cancel icon back to the search icon so
                // the edited text can be searched.
                searchIcon.setVisibility(View.VISIBLE);
                cancelIcon.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Most branches first stop any TTS playback started by the speak button, so a new action
        // never overlaps the audio.
        int id = v.getId();
        if (id == R.id.translatee_id) {
            if (speaking) {
                resetSpeakIcon();
                stopPlayback();
            }
            if (!TextUtils.isEmpty(currentText)) {
                // FLAG_ACTIVITY_CLEAR_TOP reuses an existing MainActivity in the task and removes
                // the activities above it. The word travels in the "text" extra.
                startActivity(new Intent(hostActivity, MainActivity.class).putExtra("text", currentText).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            } else {
                AppConfig.showToast(activity, getString(R.string.text_not_fnd_trans));
            }
        } else {
            if (id == R.id.voice_pick_id) {
                try {
                    if (speaking) {
                        resetSpeakIcon();
                        stopPlayback();
                    }
                    // Voice input is offered only when online. Any exception from the check or the
                    // launch is swallowed, and the click then does nothing.
                    if (AppConfig.isOnline(activity)) {
                        startVoiceInput();
                        return;
                    } else {
                        AppConfig.showToast(activity, getString(R.string.check_net));
                        return;
                    }
                } catch (Exception ex) {
                    return;
                }
            }
            if (id == R.id.search_dic_id) {
                if (speaking) {
                    resetSpeakIcon();
                    stopPlayback();
                }
                searchWord();
            } else {
                if (id == R.id.speaking_id) {
                    // An empty audioUrl means no direct audio link is known, so speech is
                    // synthesized from currentText. Otherwise the else branch plays audioUrl.
                    if (audioUrl.equals("")) {
                        String str = currentText;
                        if (str.equals("")) {
                            AppConfig.showToast(activity, getString(R.string.txt_speak_no_fnd));
                            return;
                        } else if (speaking) {
                            resetSpeakIcon();
                            stopPlayback();
                            return;
                        } else {
                            speaking = true;
                            Glide.with(activity).load(R.drawable.stop_speak).into(speakIcon);
                            // The TTS request takes only the base language: for example, a code
                            // "en-US" becomes "en", and a code without a hyphen is used unchanged.
                            String languageCode = AppConfig.dictionaryCodes[languageSpinner.getSelectedItemPosition()];
                            if (languageCode.contains("-")) {
                                languageCode = languageCode.substring(0, languageCode.indexOf("-"));
                            }
                            try {
                                if (AppConfig.isOnline(activity)) {
                                    // Any earlier player is released before a new one is created,
                                    // so at most one MediaPlayer is held at a time.
                                    stopPlayback();
                                    AppConfig.showToast(activity, getString(R.string.prep));
                                    mediaPlayer = new MediaPlayer();
                                    mediaPlayer.setDataSource(activity, Uri.parse(AppConfig.buildTtsUrl(str, languageCode)));
                                    // Preparing and starting playback is left to a
                                    // SpeechPlaybackTask, which receives this fragment and runs on
                                    // a separate thread.
                                    new Thread(new SpeechPlaybackTask(this)).start();
                                } else {
                                    AppConfig.showToast(activity, getString(R.string.check_net));
                                }
                            } catch (Exception ex) {
                                return;
                            }
                        }
                    } else {
                        // Plays audioUrl asynchronously: prepareAsync returns at once, and
                        // PlaybackListeners.PREPARED_LISTENER is invoked when the stream is ready.
                        // This path never sets the speaking flag, so a second tap restarts the
                        // audio instead of stopping it.
                        try {
                            if (AppConfig.isOnline(activity)) {
                                AppConfig.showToast(activity, getString(R.string.preparing));
                                stopPlayback();
                                mediaPlayer = new MediaPlayer();
                                mediaPlayer.setDataSource(activity, Uri.parse(audioUrl));
                                mediaPlayer.setOnPreparedListener(PlaybackListeners.PREPARED_LISTENER);
                                mediaPlayer.prepareAsync();
                            } else {
                                AppConfig.showToast(activity, getString(R.string.check_net));
                            }
                        } catch (Exception e) {
                            return;
                        }
                    }
                } else {
                    if (id == R.id.coping_id) {
                        if (speaking) {
                            resetSpeakIcon();
                            stopPlayback();
                        }
                        String str = currentText;
                        try {
                            // If the branch above already stopped playback, this call does
                            // nothing, because stopPlayback set mediaPlayer to null.
                            stopPlayback();
                            if (str.equals("")) {
                                AppConfig.showToast(activity, "No text to copy");
                                return;
                            } else if (clipboard != null) {
                                // The label "copyText" only describes the clip; the clipboard
                                // content is currentText as plain text.
                                android.content.ClipData clipData = ClipData.newPlainText("copyText", str);
                                clipboard.setPrimaryClip(clipData);
                                AppConfig.showToast(activity, getString(R.string.text_copy));
                                return;
                            } else {
                                return;
                            }
                        } catch (Exception ex) {
                            AppConfig.showToast(activity, "Failed to copy text");
                            return;
                        }
                    }
                    if (id == R.id.sharing_id) {
                        if (speaking) {
                            resetSpeakIcon();
                            stopPlayback();
                        }
                        String str = currentText;
                        stopPlayback();
                        if (str.equals("")) {
                            AppConfig.showToast(activity, getString(R.string.not_found_for_share));
                            return;
                        }
                        try {
                            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                            shareIntent.setType("text/plain");
                            shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
                            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, str);
                            // resolveActivity checks for a handler before startActivity. If no app
                            // can take text/plain, the tap does nothing.
                            if (shareIntent.resolveActivity(hostActivity.getPackageManager()) != null) {
                                startActivity(Intent.createChooser(shareIntent, "Share via"));
                                return;
                            } else {
                                return;
                            }
                        } catch (Exception error) {
                            return;
                        }
                    }
                    if (id == R.id.cancel_icon) {
                        if (speaking) {
                            resetSpeakIcon();
                            stopPlayback();
                        }
                        // Clearing the text below also fires the TextWatcher, which repeats the
                        // WebView reset for the empty string.
                        cancelIcon.setVisibility(View.GONE);
                        searchIcon.setVisibility(View.VISIBLE);
                        currentText = "";
                        webView.clearView();
                        webView.removeAllViews();
                        webView.clearCache(true);
                        webView.clearHistory();
                        webView.loadUrl("about:blank");
                        inputText.setText("");
                    }
                }
            }
        }
    }

    /**
     * Launches the system speech recognizer through speechLauncher, in the language of the
     * selected spinner position. Results arrive in the speechLauncher callback.
     */
    public final void startVoiceInput() {
        try {
            Intent queryIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            // Returns without a message when no activity handles ACTION_RECOGNIZE_SPEECH, since
            // launching the intent would then fail with ActivityNotFoundException.
            if (activity.getPackageManager().queryIntentActivities(queryIntent, 0).size() == 0) {
                return;
            }
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, AppConfig.speechLanguages[languageSpinner.getSelectedItemPosition()]);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Recording…\nPlease Speak");
            // One result is requested, which matches the callback reading only the first entry.
            intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
            speechLauncher.launch(intent, null);
        } catch (Exception ignore) {
        }
    }

    /**
     * Stops and releases the current player, then clears the field so that repeated calls do
     * nothing.
     */
    public final void stopPlayback() {
        try {
            if (mediaPlayer !=null) {
                // stop is called only on a playing player, while release frees the player in any
                // state.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Returns the speak button to its idle state. It changes only the flag and the icon, so
     * callers pair it with stopPlayback.
     */
    public final void resetSpeakIcon() {
        speaking = false;
        Glide.with(activity)
                .load(R.drawable.stop_speak_blue)
                .into(speakIcon);
    }

    /**
     * Starts a lookup for the trimmed input in the selected language, but only when a connection
     * exists and the trimmed text is non-empty.
     */
    public final void searchWord() {
        if (!AppConfig.isOnline(activity)) {
            AppConfig.showToast(activity, getString(R.string.check_net));
            return;
        }
        if (inputText.getText().toString().trim().equals("")) {
            AppConfig.showToast(hostActivity, getString(R.string.txttt));
        } else {
            // hide the soft keyboard before searching
            try {
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(inputText.getWindowToken(), 0);
                }
            } catch (Exception ignore) {
            }
            // Swaps the search icon for the progress bar while the lookup runs; this method does
            // not swap them back.
            searchIcon.setVisibility(View.GONE);
            sendProgress.setVisibility(View.VISIBLE);

            // Clearing audioUrl makes the speak button fall back to TTS until a URL is set again.
            audioUrl = ("");
            translateTask = new DictionaryTask();
            translateTask.callback = new CallbackAdapter(this);
            // Parameters are positional: index 0 is the dictionary code for the selected position
            // and index 1 is the trimmed word, for example {dictionaryCodes[3], "house"}.
            translateTask.execute(new String[]{AppConfig.dictionaryCodes[languageSpinner.getSelectedItemPosition()], inputText.getText().toString().trim()});
        }
    }

}
