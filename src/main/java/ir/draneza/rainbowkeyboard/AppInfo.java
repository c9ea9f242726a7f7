/*
 * Fixed build facts as compile-time constants: debug off, release build type, version 1.1.3 with
 * code 113, empty flavor.
 */
package ir.draneza.rainbowkeyboard;

final public class AppInfo {
    final public static boolean DEBUG = false;
    final public static String VERSION_NAME = "1.1.3";
    final public static int VERSION_CODE = 113;
    final public static String BUILD_TYPE = "release";
    final public static String APPLICATION_ID = "ir.draneza.rainbowkeyboard";
    final public static String FLAVOR = "";

}
