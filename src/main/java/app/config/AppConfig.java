/*
 * Static tables and helpers shared by every screen. The parallel arrays languageNames, flagIcons,
 * TRANSLATE_CODES, speakCodes and speechCodes keep one order, since a single language index reads
 * all of them. The dictionary arrays form a second, separate parallel set of twelve entries. The
 * static block turns the name and translate-code arrays into a lookup by name. The helpers wrap
 * the connectivity check, toasts, drawable tinting and the speech URL.
 */
package app.config;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.toolspadapps.alllanguage.translator.pro.R;

import java.util.HashMap;
import java.util.Map;

import app.network.NetworkUtil;
import app.toast.ToastUtils;

/**
 * The app's shared settings: the language table, the dictionary languages, the document types the
 * file translator accepts, the ad counters and the conversation selection flags. Every language
 * array is indexed by spinner position and runs alphabetically by English name, so position 21 is
 * English.
 */
public final class AppConfig {
    /**
     * 67 names, running from Afrikaans at 0 to Zulu at 66; Spanish sits at 55.
     */
    public static final String[] languageNames = {
            "Afrikaans", "Albanian", "Amharic", "Arabic", "Armenian", "Azerbaijani",
            "Basque", "Belarusian", "Bengali", "Bosnian", "Bulgarian", "Catalan",
            "Cebuano", "Chichewa", "Chinese (Simplified)", "Chinese (Traditional)",
            "Corsican", "Croatian", "Czech", "Danish", "Dutch", "English", "Esperanto",
            "Estonian", "Filipino", "Finnish", "French", "Galician", "Georgian",
            "German", "Greek", "Gujarati", "Haitian Creole", "Hausa", "Hebrew", "Hindi",
            "Hungarian", "Icelandic", "Indonesian", "Irish", "Italian", "Japanese",
            "Korean", "Latin", "Malay", "Nepali", "Norwegian", "Persian", "Polish",
            "Portuguese", "Punjabi", "Romanian", "Russian", "Serbian", "Slovak",
            "Spanish", "Swahili", "Swedish", "Tamil", "Telugu", "Thai", "Turkish",
            "Ukrainian", "Urdu", "Vietnamese", "Welsh", "Zulu"
    };
    /**
     * One flag per language name, in the same order; ChatAdapter picks a row's flags using the
     * message's language indexes.
     */
    public static final int[] flagIcons = {
            R.drawable.flag_afrikaans, R.drawable.flag_albanian,
            R.drawable.flag_amharic, R.drawable.flag_arabic, R.drawable.flag_armenian,
            R.drawable.flag_azerbaijani, R.drawable.flag_basque,
            R.drawable.flag_belarusian, R.drawable.flag_bengali,
            R.drawable.flag_bosnian, R.drawable.flag_bulgarian, R.drawable.flag_catalan,
            R.drawable.flag_cebuano, R.drawable.flag_chichewa,
            R.drawable.flag_chinesesimplified, R.drawable.flag_chinesetraditional,
            R.drawable.flag_corsican, R.drawable.flag_croatian, R.drawable.flag_czech,
            R.drawable.flag_danish, R.drawable.flag_dutch, R.drawable.flag_english,
            R.drawable.flag_esperanto, R.drawable.flag_estonian,
            R.drawable.flag_filipino, R.drawable.flag_finnish, R.drawable.flag_french,
            R.drawable.flag_galician, R.drawable.flag_georgian, R.drawable.flag_german,
            R.drawable.flag_greek, R.drawable.flag_gujarati,
            R.drawable.flag_haitiancreole, R.drawable.flag_hausa,
            R.drawable.flag_hebrew, R.drawable.flag_hindi, R.drawable.flag_hungarian,
            R.drawable.flag_icelandic, R.drawable.flag_indonesian,
            R.drawable.flag_irish, R.drawable.flag_italian, R.drawable.flag_japanese,
            R.drawable.flag_korean, R.drawable.flag_latin, R.drawable.flag_malay,
            R.drawable.flag_nepali, R.drawable.flag_norwegian, R.drawable.flag_persian,
            R.drawable.flag_polish, R.drawable.flag_portuguese, R.drawable.flag_punjabi,
            R.drawable.flag_romanian, R.drawable.flag_russian, R.drawable.flag_serbian,
            R.drawable.flag_slovak, R.drawable.flag_spanish, R.drawable.flag_swahili,
            R.drawable.flag_swedish, R.drawable.flag_tamil, R.drawable.flag_telugu,
            R.drawable.flag_thai, R.drawable.flag_turkish, R.drawable.flag_ukrainian,
            R.drawable.flag_urdu, R.drawable.flag_vietnamese, R.drawable.flag_welsh,
            R.drawable.flag_zulu
    };
    /**
     * Private: it is read only through languageCodes, which the static block fills by pairing each
     * name with the code at the same index.
     */
    private static final String[] TRANSLATE_CODES = {
            "af", "sq", "am", "ar", "hy", "az", "eu", "be", "bn", "bs", "bg", "ca",
            "ceb", "ny", "zh-CN", "zh-TW", "co", "hr", "cs", "da", "nl", "en", "eo",
            "et", "tl", "fi", "fr", "gl", "ka", "de", "el", "gu", "ht", "ha", "iw",
            "hi", "hu", "is", "id", "ga", "it", "ja", "ko", "la", "ms", "ne", "no",
            "fa", "pl", "pt", "pa", "ro", "ru", "sr", "sk", "es", "sw", "sv", "ta",
            "te", "th", "tr", "uk", "ur", "vi", "cy", "zu"
    };
    /** Translate codes by language name. */
    public static final Map<String, String> languageCodes = new HashMap<>();
    /** Text-to-speech codes; an empty code means the language can't be spoken. */
    public static final String[] speakCodes = {
            "af", "sq", "am", "ar", "hy", "az", "eu", "be", "bn", "bs", "bg", "ca", "",
            "", "zh-CN", "zh-TW", "", "hr", "cs", "da", "nl", "en", "eo", "et", "tl",
            "fi", "fr", "gl", "ka", "de", "el", "gu", "ht", "", "iw", "hi", "hu", "is",
            "id", "", "it", "ja", "ko", "la", "ms", "ne", "no", "", "pl", "pt", "pa",
            "ro", "ru", "sr", "sk", "es", "sw", "sv", "ta", "te", "th", "tr", "uk",
            "ur", "vi", "cy", ""
    };
    /** Speech recognizer locales; an empty locale means voice input is refused. */
    public static final String[] speechCodes = {
            "af-ZA", "sq-AL", "am-ET", "ar-SA", "hy-AM", "az-AZ", "eu-ES", "be-BY",
            "bn-BD", "bs-BA", "bg-BG", "ca-ES", "", "", "zh-CN", "zh-TW", "", "hr-HR",
            "cs-CZ", "da-DK", "nl-NL", "en-US", "", "et-EE", "fil-PH", "fi-FI", "fr-FR",
            "gl-ES", "ka-GE", "de-DE", "el-GR", "gu-IN", "", "", "he-IL", "hi-IN",
            "hu-HU", "is-IS", "id-ID", "", "it-IT", "ja-JP", "ko-KR", "", "ms-MY",
            "ne-NP", "nb-NO", "fa-IR", "pl-PL", "pt-PT", "pa-IN", "ro-RO", "ru-RU",
            "sr-RS", "sk-SK", "es-ES", "sw-KE", "sv-SE", "ta-IN", "te-IN", "th-TH",
            "tr-TR", "uk-UA", "ur-PK", "vi-VN", "", "zu-ZA"
    };

    /**
     * A separate list of twelve for the dictionary, with its own positions: here English is 3, not
     * 21.
     */
    public static final String[] dictionaryNames = {
            "Arabic", "Chinese (Simplified)", "Dutch", "English", "French", "German",
            "Hindi", "Italian", "Japanese", "Portuguese", "Russian", "Spanish"
    };
    public static final int[] dictionaryFlags = {
            R.drawable.flag_arabic, R.drawable.flag_chinesesimplified,
            R.drawable.flag_dutch, R.drawable.flag_english, R.drawable.flag_french,
            R.drawable.flag_german, R.drawable.flag_hindi, R.drawable.flag_italian,
            R.drawable.flag_japanese, R.drawable.flag_portuguese,
            R.drawable.flag_russian, R.drawable.flag_spanish
    };
    /**
     * Dictionary codes are bare language codes, for example zh rather than the zh-CN translate
     * code.
     */
    public static final String[] dictionaryCodes = {
            "ar", "zh", "nl", "en", "fr", "de", "hi", "it", "ja", "pt", "ru", "es"
    };
    /**
     * Recognizer locales for the same twelve dictionary positions; for example, index 3 gives
     * en-US.
     */
    public static final String[] speechLanguages = {
            "ar-SA", "zh-CN", "nl-NL", "en-US", "fr-FR", "de-DE", "hi-IN", "it-IT",
            "ja-JP", "pt-PT", "ru-RU", "es-ES"
    };

    /**
     * The document types the file translator accepts; only plain text is listed.
     */
    public static final String[] fileMimeTypes = {"text/plain"};

    /** Ad counters: each screen shows an interstitial when its counter is 1 or has run up. */
    public static int speakCount = 1;
    public static int translateCount = 1;
    public static int clickCount = 1;
    /**
     * While this is true, ChatAdapter shows a check box on every conversation row. Rows read it
     * only when they are bound, so a change shows after a rebind.
     */
    public static boolean selectionMode = false;
    public static boolean selectAll = false;

    static {
        // Runs once, at class load. A name listed twice would keep the later code. TRANSLATE_CODES
        // must be at least as long as languageNames, or the loop throws.
        for (int i = 0; i < languageNames.length; i++) {
            languageCodes.put(languageNames[i], TRANSLATE_CODES[i]);
        }
    }

    private AppConfig() {
    }

    /**
     * Delegates to NetworkUtil, so the result is true only when an active network reports itself
     * connected.
     */
    public static boolean isOnline(Context context) {
        return NetworkUtil.isConnected(context);
    }

    public static void showToast(Context context, String message) {
        ToastUtils.show(context, message);
    }

    /**
     * mutate gives the drawable its own state, so the tint doesn't spread to other views that
     * share the same drawable resource; a null drawable is ignored.
     */
    public static void applyBackgroundTint(Drawable drawable, int color) {
        if (drawable != null) {
            drawable.mutate().setTint(color);
        }
    }

    /** The speech URL for at most the first 100 characters of text in the given TTS language. */
    public static String buildTtsUrl(String text, String languageCode) {
        // Long text is cut to its first 100 characters: a 250-character translation is spoken only
        // up to character 100. The text must not be null.
        String part = text.length() > 100 ? text.substring(0, 100) : text;
        // Uri.encode is told to leave spaces alone, and they are then written as %20, so "good
        // night" becomes good%20night; the language code is appended without encoding.
        return "https://translate.google.com/translate_tts?ie=UTF-8&q="
                + Uri.encode(part, " ").replaceAll(" ", "%20") + "&tl=" + languageCode + "&client=tw-ob";
    }
}
