/*
 * Runs a translation screen where the user picks a source and a target language from two spinners,
 * types or dictates text, and sends it for translation. onClick handles the screen's buttons. The
 * send path checks the input and the connection and may show an interstitial ad; otherwise
 * translateText reads the spinner positions and fetches the result on an IO coroutine through
 * fetchTranslation and parseHtml. Back on the main thread it shows the result and records it in
 * the history database. Spinner choices persist in PhraseStore, and most actions first call
 * stopSpeaking. onViewCreated must run before any click, because it assigns inputText, the stores
 * and the listeners.
 */
package app.camera

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteException
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.language.translate.all.voice.translator.activities.ZoomActivity
import com.toolspadapps.alllanguage.translator.pro.R
import com.toolspadapps.alllanguage.translator.pro.databinding.FragmentTranslationBinding
import app.speech.CountrySpinnerAdapter
import app.ads.InterstitialAdManager
import app.callbacks.FragmentCallback
import app.adconfig.AdUnitIds
import app.database.AppDatabase
import app.database.FavouriteStore
import app.listeners.CancelDialogListener
import app.network.NetworkUtil
import app.preferences.PhraseStore
import app.speech.SpeakTask
import app.toast.ToastUtils
import app.translation.TranslateClient
import app.config.AppConfig

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlin.coroutines.CoroutineContext

/**
 * Acts as a CoroutineScope by handing out the context of its private scope, and receives
 * resetFields through FragmentCallback.
 */
class TranslationFragment : Fragment(), FragmentCallback, View.OnClickListener, CoroutineScope {

    /**
     * Set from getActivity() in onViewCreated and null until then, so every handler that
     * dereferences it with !! depends on that method having run first.
     */
    @JvmField var activity: FragmentActivity? = null
    /**
     * Holds the trimmed text of the last send, or the "text" argument. The history entry stores
     * this value, not the live contents of the input field.
     */
    @JvmField var sourceText: String? = null

    private var progressView: View? = null
    /**
     * stopSpeaking stops this player if it is playing, releases it and resets the field to null,
     * so a released player is never reused.
     */
    var mediaPlayer: MediaPlayer? = null
    /**
     * When false, a press on the speak button stops playback and sets this back to true instead of
     * starting speech.
     */
    @JvmField var canSpeak = true

    lateinit var binding: FragmentTranslationBinding
    lateinit var inputText: EditText
    private var clipboardManager: ClipboardManager? = null
    private var historyStore: AppDatabase? = null
    private var favouritesStore: FavouriteStore? = null
    private lateinit var preferences: PhraseStore
    /**
     * Because this is a SupervisorJob, a failing child coroutine does not cancel its siblings.
     * Combined with Dispatchers.Main, code launched in this scope can touch views directly.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(job + Dispatchers.Main)

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    // Decides in which direction the shuffle swaps the texts
    private var isFirstShuffle = true

    /**
     * Registered in a field initializer, so registration happens while the fragment is being
     * constructed, before it is created, as the Activity Result API requires. SpeechResultHandler
     * receives the recognizer's result.
     */
    private val speechLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SpeechResultHandler(this) as ActivityResultCallback<ActivityResult>)

    /**
     * Inflates the layout and binds it. Every use of binding elsewhere therefore needs this call
     * to have happened first.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_translation, container, false)
        binding = FragmentTranslationBinding.bind(root)
        return root
    }

    /**
     * Any exception from stopping playback is swallowed so that super.onDestroy still runs.
     */
    override fun onDestroy() {
        try {
            stopSpeaking()
        } catch (e: Exception) {
        }
        super.onDestroy()
    }

    /** The history database that onViewCreated opens is closed with the view. */
    override fun onDestroyView() {
        // The safe call skips the close when onViewCreated never opened the database.
        historyStore?.close()
        super.onDestroyView()
    }

    /**
     * Puts the favourite icon back to its empty state and clears both the input and the translated
     * text.
     */
    override fun resetFields() {
        binding.favouritesCheckId.setImageResource(R.drawable.favourite)
        inputText.setText("")
        binding.userTextToId.text = ""
    }

    override fun onPause() {
        // Stops and releases the player so that audio does not keep playing once the fragment is
        // no longer in the foreground.
        stopSpeaking()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (getActivity() != null) {
            activity = getActivity()
        }
        val bundle = arguments
        // An optional "text" argument fills the input at the end of this method, after all
        // listeners are in place.
        val input = bundle?.getString("text")

        progressView = view.findViewById(R.id.progress_id)
        val favouritesLayout = view.findViewById<LinearLayout>(R.id.favourites_id)

        favouritesLayout.setOnClickListener(this)
        binding.shuffleLanguageId.setOnClickListener(this)
        inputText = view.findViewById(R.id.edit_text_id) as EditText
        binding.sendBtnLayout.setOnClickListener(this)
        binding.cancelsBtnLayout.setOnClickListener(this)
        binding.voiceBtnLayout.setOnClickListener(this)
        binding.cancelId.setOnClickListener(this)
        binding.shareId.setOnClickListener(this)
        binding.copyId.setOnClickListener(this)
        binding.speakId.setOnClickListener(this)
        binding.zoomId.setOnClickListener(this)

        // preferences must be assigned before the spinner listeners below run, because both of
        // them write through it.
        preferences = PhraseStore.getInstance(activity)
        clipboardManager = activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Opened here and closed in onDestroyView. translateText writes a history row into it
        // after each successful translation.
        historyStore = AppDatabase(activity)
        historyStore!!.open()
        favouritesStore = FavouriteStore(activity)
        try {
            // If the writable database can't be opened, this falls back to a read-only one.
            // FavouriteStore.database is shared through a static field, not held per
            // instance.
            FavouriteStore.database = favouritesStore!!.helper.writableDatabase
        } catch (e: SQLiteException) {
            FavouriteStore.database = favouritesStore!!.helper.readableDatabase
        }

        binding.fromSpinnerId.adapter = CountrySpinnerAdapter(
            activity,
            AppConfig.flagIcons,
            AppConfig.languageNames
        )
        // Restores the stored source position and falls back to position 21 when nothing has been
        // saved yet.
        binding.fromSpinnerId.setSelection(PhraseStore.sharedPreferences.getInt("SpinnerValueFrom", 21))
        // Tint the spinner background black
        try {
            val spinnerBackground = binding.fromSpinnerId.background
            // A failure while tinting is ignored and leaves the default background.
            AppConfig.applyBackgroundTint(
                spinnerBackground,
                ContextCompat.getColor(activity!!, android.R.color.black)
            )
        } catch (e: Exception) {
        }
        binding.fromSpinnerId.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Comparing against the stored value means that a selection equal to the saved
                // one, such as the one restored above, leaves the texts alone. A real change is
                // saved with commit, which writes synchronously, and clears both texts.
                if (PhraseStore.sharedPreferences.getInt("SpinnerValueFrom", 21) != position) {
                    preferences.edit().putInt("SpinnerValueFrom", position).commit()
                    stopSpeaking()
                    inputText.setText("")
                    binding.userTextToId.text = ""
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.toSpinnerId.adapter = CountrySpinnerAdapter(
            activity,
            AppConfig.flagIcons,
            AppConfig.languageNames
        )
        // The target position comes from PhraseStore.getSpinnerValueTo, which the listener below
        // keeps up to date under the "SpinnerValueTo" key.
        binding.toSpinnerId.setSelection(preferences.getSpinnerValueTo())
        try {
            val spinnerBackground = binding.toSpinnerId.background
            AppConfig.applyBackgroundTint(
                spinnerBackground,
                ContextCompat.getColor(activity!!, android.R.color.black)
            )
        } catch (e: Exception) {
        }
        binding.toSpinnerId.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // A changed target language clears only the translated text. The input is kept so
                // it can be sent again in the new language.
                if (preferences.getSpinnerValueTo() != position) {
                    stopSpeaking()
                    preferences.edit().putInt("SpinnerValueTo", position).commit()
                    binding.userTextToId.text = ""
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.scrollId.setOnClickListener(CancelDialogListener(this))
        // Setting the input here rather than earlier means the prefilled text appears only after
        // the spinner listeners are attached.
        if (input != null) {
            sourceText = input
            inputText.setText(input)
        }
    }

    /**
     * Each branch catches and drops its own exceptions, so a failing action leaves the screen as
     * it was.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.Send_btn_layout -> {
                stopSpeaking()
                // Input made only of whitespace or control characters (code at most a space)
                // counts as empty.
                if (inputText.text.toString().trim { it <= ' ' }.isEmpty()) {
                    ToastUtils.show(activity, "Please Enter text for Translate")
                    return
                }
                if (!NetworkUtil.isConnected(activity)) {
                    ToastUtils.show(activity, getString(R.string.no_conn))
                    return
                }
                try {
                    binding.favouritesCheckId.setImageResource(R.drawable.favourite)
                    val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(this.inputText.getWindowToken(), 0)
                    // The trimmed text is saved in sourceText before any ad is shown, so it is
                    // available to whatever runs after the ad.
                    sourceText = inputText.text.toString().trim { it <= ' ' }
                    val adsInterval = AppConfig.translateCount
                    // Ad pacing through AppConfig.translateCount works like this. A count of 1 or
                    // any count of 6 or more triggers the ad branch, and other counts are
                    // incremented and translated straight away. Starting from 1, the sequence is
                    // an ad (count becomes 2), then translations at 2, 3, 4 and 5, then an ad
                    // again at 6. Users with a purchase or subscription token leave the count
                    // unchanged here and translate every time.
                    if (adsInterval == 1 || adsInterval >= 6) {
                        if (preferences.getPurchaseToken() == "" && preferences.getSubscriptionToken() == "") {
                            AppConfig.translateCount = 2
                            InterstitialAdManager.getInstance().showInterstitial(
                                AdUnitIds.translatorBtnInterstitialEnable,
                                AdUnitIds.translatorBtnInterstitialPriority,
                                activity, SpeechResultHandler(this))
                        } else {
                            translateText(sourceText)
                        }
                    } else {
                        AppConfig.translateCount = adsInterval + 1
                        translateText(sourceText)
                    }
                } catch (e: Exception) { }
            }
            R.id.Copy_id -> {
                stopSpeaking()
                try {
                    // Comparing the CharSequence with "" relies on TextView text equality. The
                    // later trim check also skips output that is only whitespace.
                    if (binding.userTextToId.text == "") {
                        Toast.makeText(activity, getString(R.string.txttt), Toast.LENGTH_SHORT).show()
                    } else {
                        if (clipboardManager != null) {
                            if (binding.userTextToId.text.toString().trim { it <= ' ' }.isNotEmpty()) {
                                val clip = ClipData.newPlainText("text", binding.userTextToId.text.toString().trim { it <= ' ' })
                                clipboardManager!!.setPrimaryClip(clip)
                                ToastUtils.show(activity, getString(R.string.text_copy))
                            }
                        }
                    }
                } catch (e: Exception) { }
            }
            R.id.cancels_btn_layout -> {
                try {
                    stopSpeaking()
                    // The "no text" toast appears when the input is empty, or when the input has
                    // text but no translation exists yet. In every case everything is then
                    // cleared.
                    if (inputText.text.isNotEmpty()) {
                        if (binding.userTextToId.text == "") {
                            Toast.makeText(activity, getString(R.string.txttt), Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(activity, getString(R.string.txttt), Toast.LENGTH_SHORT).show()
                    }
                    this.inputText.setText("")
                    binding.userTextToId.text = ""
                    binding.favouritesCheckId.setImageResource(R.drawable.favourite)
                    binding.progressId.visibility = View.GONE
                    binding.textTranslate.visibility = View.VISIBLE
                } catch (e: Exception) { }
            }
            R.id.zoom_id -> {
                try {
                    stopSpeaking()
                    if (binding.userTextToId.text != "") {
                        val zoomIntent = Intent(activity, ZoomActivity::class.java)
                        // Passes the displayed CharSequence, not a trimmed String, to ZoomActivity
                        // under the key "text".
                        zoomIntent.putExtra("text", binding.userTextToId.text)
                        startActivity(zoomIntent)
                    } else {
                        Toast.makeText(activity, getString(R.string.txttt), Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) { }
            }
            R.id.Share_id -> {
                stopSpeaking()
                try {
                    if (binding.userTextToId.text != "") {
                        val shareIntent = Intent(Intent.ACTION_SEND)
                        shareIntent.type = "text/plain"
                        shareIntent.putExtra(Intent.EXTRA_TEXT, binding.userTextToId.text.toString().trim { it <= ' ' })
                        // The chooser is opened only if some activity can handle ACTION_SEND with
                        // text/plain. Otherwise nothing happens.
                        if (shareIntent.resolveActivity(activity!!.packageManager) != null) {
                            activity!!.startActivity(Intent.createChooser(shareIntent, "Share Text"))
                        }
                    } else {
                        Toast.makeText(activity, getString(R.string.txttt), Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) { }
            }
            R.id.speak_id -> {
                stopSpeaking()
                try {
                    if (binding.userTextToId.text != "") {
                        if (canSpeak) {
                            val outputText = binding.userTextToId.text.toString().trim { it <= ' ' }
                            // The speech code is taken from the target spinner's position, because
                            // it is the translated text that is read aloud.
                            val targetLanguageCode = AppConfig.speakCodes[binding.toSpinnerId
                            .selectedItemPosition]
                            speakText(outputText, targetLanguageCode)
                        } else {
                            stopSpeaking()
                            canSpeak = true
                        }
                    } else {
                        Toast.makeText(activity, getString(R.string.txttt), Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) { }
            }
            R.id.favourites_id -> {
                try {
                    stopSpeaking()
                    val favText = binding.userTextToId.text.toString().trim { it <= ' ' }
                    if (favText.isNotEmpty()) {
                        if (favouritesStore != null) {
                            // Duplicates are detected by the translated text alone. The entry
                            // stores the input text, the source position (twice) with its language
                            // name, and the translated text with the target name and position.
                            if (favouritesStore!!.exists(favText)) {
                                Toast.makeText(activity, "Already Save in Favourites!", Toast.LENGTH_SHORT).show()
                            } else {
                                binding.favouritesCheckId.setImageResource(R.drawable.favourite_fill)
                                favouritesStore!!.addFavourite(inputText.text.toString().trim { it <= ' ' }, binding.fromSpinnerId.selectedItemPosition, AppConfig.languageNames[binding.fromSpinnerId.selectedItemPosition], binding.fromSpinnerId.selectedItemPosition, binding.userTextToId.text.toString().trim { it <= ' ' }, AppConfig.languageNames[binding.toSpinnerId.selectedItemPosition], binding.toSpinnerId.selectedItemPosition
                                )
                                ToastUtils.show(activity, getString(R.string.save_in_fav))
                            }
                        }
                    } else {
                        ToastUtils.show(activity, getString(R.string.txttt))
                    }
                } catch (e: Exception) { }
            }
            R.id.voice_btn_layout -> {
                try {
                    stopSpeaking()
                    binding.favouritesCheckId.setImageResource(R.drawable.favourite)
                    // The favourite icon is reset first because dictated text will replace the
                    // current pair.
                    startVoiceInput()
                } catch (e: Exception) { }
            }
            R.id.shuffle_language_id -> {
                try {
                    binding.favouritesCheckId.setImageResource(R.drawable.favourite)
                    stopSpeaking()
                    inputText.setText("")
                    binding.userTextToId.text = ""
                    binding.progressId.visibility = View.GONE
                    binding.textTranslate.visibility = View.VISIBLE

                    // Both texts have already been cleared above. After that, each branch swaps
                    // the two spinner positions; with animate set to true, this fires the spinner
                    // listeners, which save the new positions.
                    if (isFirstShuffle) {
                        val inputLanguage = inputText.text.toString().trim()
                        val outputText = binding.userTextToId.text.toString().trim()
                        inputText.setText(outputText)
                        binding.userTextToId.text = inputLanguage
                        sourceText = outputText

                        val fromIndex = binding.fromSpinnerId.selectedItemPosition
                        val toIndex = binding.toSpinnerId.selectedItemPosition
                        binding.fromSpinnerId.setSelection(toIndex, true)
                        binding.toSpinnerId.setSelection(fromIndex, true)
                    } else {
                        isFirstShuffle = false
                        val outputText = binding.userTextToId.text.toString().trim()
                        val inputLanguage = inputText.text.toString().trim()
                        inputText.setText(inputLanguage)
                        binding.userTextToId.text = outputText
                        sourceText = inputLanguage

                        val fromIndex = binding.fromSpinnerId.selectedItemPosition
                        val toIndex = binding.toSpinnerId.selectedItemPosition
                        binding.fromSpinnerId.setSelection(toIndex, true)
                        binding.toSpinnerId.setSelection(fromIndex, true)
                    }
                } catch (e: Exception) { }
            }
            R.id.cancel_id -> try {
                stopSpeaking()
                // Clears only the translated text and leaves the input for another send. The toast
                // only tells the user that there was nothing to clear.
                if (binding.userTextToId.text == "") {
                    Toast.makeText(activity, getString(R.string.txttt), Toast.LENGTH_SHORT).show()
                }
                binding.userTextToId.text = ""
            } catch (e: Exception) { }
        }
    }

    /**
     * Both the language check and the connection check finish with a toast. Speech itself runs
     * through SpeakTask on a new plain thread, not a coroutine.
     */
    fun speakText(text: String, languageCode: String) {
        try {
            // An empty language code shows a toast and speaks nothing.
            if (languageCode == "") {
                ToastUtils.show(activity, getString(R.string.not_speak))
                return
            }
            if (!NetworkUtil.isConnected(activity)) {
                ToastUtils.show(activity, "Please Check your Internet Connection")
            } else {
                Thread(SpeakTask(this, text, languageCode)).start()
            }
        } catch (e: Exception) { }
    }

    /**
     * The spinner positions are read on the main thread before the background work starts. They
     * are reused afterwards, so the history row matches the languages that were actually
     * requested.
     */
    fun translateText(inputText: String?) {
        try {
            val fromIndex = binding.fromSpinnerId.selectedItemPosition
            val toIndex = binding.toSpinnerId.selectedItemPosition
            val sourceLang = AppConfig.languageNames[fromIndex]
            val targetLang = AppConfig.languageNames[toIndex]
            progressView!!.visibility = View.VISIBLE
            binding.textTranslate.visibility = View.GONE

            // This runs in a new IO scope of its own, not in the fragment's scope, so cancelling
            // job does not stop it.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val textToTranslate = inputText!!
                    val fetchedTranslation = try {
                        // Any exception thrown by fetchTranslation becomes an empty string, which
                        // leads to the "no result" toast below.
                        fetchTranslation(textToTranslate, sourceLang, targetLang)
                    } catch (e: Exception) {
                        ""
                    }
                    // HTML entities and tags in the response are converted into plain text before
                    // the empty check.
                    val finalText = parseHtml(fetchedTranslation).toString()
                    withContext(Dispatchers.Main) {
                        if (finalText != "") {
                            try {
                                // The text is parsed as HTML a second time, so entities that
                                // survived the first pass are decoded as well.
                                val finalText1 = parseHtml(finalText).toString()
                                progressView!!.visibility = View.GONE
                                binding.textTranslate.visibility = View.VISIBLE

                                // If the input was cleared or the target language changed while the
                                // request was running, the result is dropped and nothing is written
                                // to history.
                                if (binding.editTextId.text.isEmpty() || binding.toSpinnerId.selectedItemPosition != toIndex) {
                                    progressView!!.visibility = View.GONE
                                    binding.textTranslate.visibility = View.VISIBLE
                                    binding.userTextToId.text = ""
                                } else {
                                    // Spinner positions are those read when the request was sent.
                                    // The date uses a 12-hour clock with an AM/PM marker.
                                    // Locale.ENGLISH keeps that marker the same on every device
                                    // locale.
                                    historyStore?.insertHistory(
                                        AppConfig.languageNames[fromIndex], sourceText, AppConfig.flagIcons[fromIndex], AppConfig.languageNames[fromIndex], AppConfig.languageCodes[AppConfig.languageNames[fromIndex]], SimpleDateFormat("dd-MM-yyyy hh:mma", Locale.ENGLISH).format(Calendar.getInstance().time), AppConfig.languageNames[toIndex], finalText1, AppConfig.flagIcons[toIndex], AppConfig.languageNames[toIndex], AppConfig.languageCodes[AppConfig.languageNames[toIndex]], toIndex)
                                    binding.userTextToId.text = finalText1
                                }
                            } catch (e: Exception) { }
                        } else {
                            // A long toast also leaves the progress view visible, because only the
                            // success branch hides it.
                            ToastUtils.showLong(activity, getString(R.string.result_not))
                        }
                    }
                } catch (e: Exception) { }
            }
        } catch (e: Exception) { }
    }

    fun startVoiceInput() {
        try {
            // The recognizer language comes from the source spinner, since dictated text fills the
            // input field.
            val toLang = AppConfig.speechCodes[binding.fromSpinnerId.selectedItemPosition]
            if (toLang != "") {
                // If no installed activity handles ACTION_RECOGNIZE_SPEECH, the user gets a toast
                // instead of a launch that would fail.
                if (activity!!.packageManager.queryIntentActivities(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0).size == 0) {
                    ToastUtils.show(activity, getString(R.string.voice_recognition))
                } else {
                    val speechIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                    speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, toLang)
                    speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                    speechIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak Now")
                    // Only one recognition result is requested, so the handler receives a single
                    // candidate.
                    speechIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1)
                    speechLauncher.launch(speechIntent)
                }
            } else {
                ToastUtils.show(activity, getString(R.string.selected_lang))
            }
        } catch (e: Exception) { }
    }

    /**
     * Language names are mapped to codes through AppConfig.languageCodes.
     * TranslateClient.translate receives the target code before the source code. The response is
     * split on the literal two-character sequence backslash plus, and only its first piece is
     * kept.
     */
    fun fetchTranslation(inputText: String, sourceLang: String, targetLang: String): String {
        var result: String? = null
        try {
            val responseParts = TranslateClient().translate(inputText, AppConfig.languageCodes[targetLang], AppConfig.languageCodes[sourceLang]).split("\\+").toTypedArray()
            result = if (responseParts.isNotEmpty()) responseParts[0] else ""
        } catch (e: Exception) {
        }
        return result!!
    }

    /**
     * From API level 24 (N) the two-argument form with legacy mode is used; older versions fall
     * back to the single-argument form.
     */
    fun parseHtml(html: String): Spanned {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(html)
        }
    }

    /**
     * Puts back the idle speak icon and label. stopSpeaking calls this even when no player exists.
     */
    fun resetSpeakIcon() {
        try {
            Glide.with(this).load(R.drawable.stop_speak_white).into(binding.speakImageId)
            binding.speakTextId.text = getString(R.string.speak)
        } catch (e: Exception) { }
    }

    /**
     * Safe to call repeatedly. When mediaPlayer is already null, it only resets the icon.
     */
    fun stopSpeaking() {
        try {
            resetSpeakIcon()
            if (mediaPlayer != null) {
                mediaPlayer?.apply {
                    if (isPlaying) stop()
                    release()
                }
                mediaPlayer = null
            }
        } catch (e: Exception) { }
    }
}
