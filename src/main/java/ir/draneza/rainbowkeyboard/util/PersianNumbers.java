/*
 * Converts numbers, and the ASCII digits inside strings, to the digits that NumberFormat produces
 * for the fa locale.
 */
package ir.draneza.rainbowkeyboard.util;

import java.text.NumberFormat;
import java.util.Locale;

public class PersianNumbers {
	public final String TAG = PersianNumbers.class.getName();

	public static String toPersianNumber(int number) {
		NumberFormat nf = NumberFormat.getInstance(new Locale("fa"));
		return nf.format(number);
	}

	public static String toPersianDigits(String str) {
		for (int i = 0; i < 10; i++) {
			// Each pass replaces one ASCII digit everywhere in the string with toPersianNumber's
			// text for it.
			str = str.replaceAll("" + i, toPersianNumber(i));
		}
		return str;
	}
}
