/*
 * Thin wrappers over android.util.Log; the exception variants print the stack trace to standard
 * error instead of passing it to Log.
 */
package ir.draneza.rainbowkeyboard.util;

import android.util.Log;

public class LogHelper {
	public static void logException(String TAG, Exception e) {
		Log.e(TAG, "Exception");
		e.printStackTrace();
	}
	
	public static void logDebug(String TAG, String msg){
		Log.d(TAG, msg);
	}
	public static void logError(String TAG, String msg, Exception e){
		Log.e(TAG, msg);
		e.printStackTrace();
	}
}
