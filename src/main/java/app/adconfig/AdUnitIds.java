/*
 * Static on/off flags for each ad placement: banner and native enables, plus enable and priority
 * flags for the file translator native and for each interstitial. Because they are static fields,
 * one set of values serves every screen for the life of the process. They return to false only
 * when the process starts again.
 */
package app.adconfig;

/**
 * Ad switches that SplashActivity's remote-config handler (CallbackAdapter.g) sets; each screen
 * reads the enable and priority pair set for it. A failed fetch leaves the defaults below.
 */
public final class AdUnitIds {
    public static boolean progressNativeEnable = false;
    public static boolean mainBannerEnable = false;
    public static boolean historyBannerEnable = false;
    public static boolean zoomBannerEnable = false;
    public static boolean dictionaryBannerEnable = false;
    public static boolean exitNativeEnable = false;
    public static boolean fileTranslatorNativeEnable = false;
    /**
     * Of the banner and native placements, only the file translator native has a priority flag.
     */
    public static boolean fileTranslatorNativePriority = false;
    public static boolean splashInterstitialEnable = false;
    public static boolean translatorBtnInterstitialEnable = false;
    public static boolean dictionaryInterstitialEnable = false;
    public static boolean fileTranslatorInterstitialEnable = false;
    public static boolean conversationInterstitialEnable = false;
    public static boolean dailyUsesInterstitialEnable = false;
    public static boolean historyInterstitialEnable = false;
    public static boolean splashInterstitialPriority = false;
    public static boolean translatorBtnInterstitialPriority = false;
    public static boolean dictionaryInterstitialPriority = false;
    public static boolean fileTranslatorInterstitialPriority = false;
    public static boolean historyInterstitialPriority = false;
    public static boolean dailyUsesInterstitialPriority = false;
    /**
     * The conversation interstitial's pair is conversationInterstitialEnable with this field.
     */
    public static boolean conversationBtnInterstitialPriority = false;

    /**
     * Private, so the flags are reached only through the class and never through an instance.
     */
    private AdUnitIds() {
    }
}
