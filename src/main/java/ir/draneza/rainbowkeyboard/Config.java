/*
 * Static fields form process-wide shared state that App.onCreate reads and replaces; the static
 * block loads the native library config when the class first initializes.
 */
package ir.draneza.rainbowkeyboard;

import ir.draneza.rainbowkeyboard.model.SettingModel;

public class Config {

    public static SettingModel settings = new SettingModel();
    public static String fontPath = "font/Yekan.ttf";
    public static String extra = "";
    public static marketList market = marketList.bazaar;
    public static int sizeCode = 105;

    static {
        // A failed load is swallowed, so calling any of the five native getters afterwards throws
        // UnsatisfiedLinkError.
        try {
            System.loadLibrary("config");
        } catch (UnsatisfiedLinkError e) {
            //ignored.
        }
    }

    public static native String getAPIKey();

    public static native String getVIKey();

    public static native String getBazaarKey();

    public static native String getSecretKey();

    public static native String getBaseURL();

    public enum marketList {
        bazaar,
        myket,
        iranaps,
        avvalmarket
    }
}
