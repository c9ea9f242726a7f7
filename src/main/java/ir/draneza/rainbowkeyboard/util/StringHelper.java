/*
 * String utilities: validation regex constants, random codes, resolving a content Uri to a file
 * path through MediaStore, MD5 hex digests and Base64 conversion. The Base64 helpers return an
 * empty string instead of throwing on any failure.
 */
package ir.draneza.rainbowkeyboard.util;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

public class StringHelper {
	static final String TAG = "StringHelper";
	
	/**
	 * Anchored only at the end, so a whole-string test needs String.matches; a mobile number is 09
	 * plus nine digits, 11 characters in all.
	 */
	public static final String MOBILE_PATTERN =  "(?:09\\d{9})$";
	public static final String PHONE_PATTERN =  "(?:0\\d{10})$";
	public static final String DATE_PATTERN = "(?:1[234]\\d{2})\\/(?:0?[1-9]|1[0-2])\\/(?:0?[1-9]|[12][0-9]|3[01])$";
	public static final String EMAIL_PATTERN = "^\\w+([-+.']\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$";
	
	public static String randomString(int length) {
		// 36 characters, A to Z and 0 to 9 each once, so every pick is equally likely; a length of
		// 0 gives an empty string.
		char[] chArray = "ABCDEF012GHIJKL345MNOPQR678STUVWXYZ9".toCharArray();
		StringBuilder sb = new StringBuilder();
		Random rnd = new Random();
		for (int i = 0; i < length; i++) {
			sb.append(chArray[rnd.nextInt(chArray.length)]);
		}
		return sb.toString();
	}


	public static String getRealPathFromUri(Uri contentUri,Activity act) {
		String res = null;
		String[] proj = { MediaStore.Images.Media.DATA };
		// managedQuery ties the cursor to the activity's lifecycle; the result is null when there
		// is no cursor or no row.
		Cursor cursor = act.managedQuery(contentUri, proj, null, null, null);
		if (cursor != null) {
			int column_index = cursor
					.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			if (cursor.moveToFirst())
				res = cursor.getString(column_index);
		}

		return res;
	}

	public static final String md5(final String s) {
		final String MD5 = "MD5";
		try {
			// Create MD5 Hash
			MessageDigest digest = java.security.MessageDigest
					.getInstance(MD5);
			// getBytes uses the platform default charset, so non-ASCII input is hashed in that
			// encoding.
			digest.update(s.getBytes());
			byte messageDigest[] = digest.digest();

			// Create Hex String
			StringBuffer hexString = new StringBuffer();
			for (int i = 0; i < messageDigest.length; i++) {
				// Masking with 0xFF turns negative bytes positive and the loop pads to two digits,
				// so byte -1 gives ff and byte 10 gives 0a; a successful hash is 32 lowercase hex
				// characters.
				String h = Integer.toHexString(0xFF & messageDigest[i]);
				while (h.length() < 2)
					h = "0" + h;
				hexString.append(h);
			}
			return hexString.toString();

		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return "";
	}

	public static String base64EncodeBytes(byte[] bytes) {
		String str = "";

		try {
			// Base64.DEFAULT wraps long output with line breaks and adds a trailing newline.
			str = Base64.encodeToString(bytes, Base64.DEFAULT);

		} catch (Exception ex) {
			str = "";
		}
		return str;
	}

	public static String base64Encode(String string) {
		String str = "";

		try {
			byte[] bytes = string.getBytes("UTF-8");
			str = Base64.encodeToString(bytes, Base64.DEFAULT);

		} catch (Exception ex) {
			str = "";
		}
		return str;
	}

	public static String base64Decode(String base64data) {
		String str = "";

		try {
			byte[] bytes = Base64.decode(base64data, Base64.DEFAULT);
			str = new String(bytes, "UTF-8");

		} catch (Exception ex) {
			str = "";
		}
		return str;
	}
}
