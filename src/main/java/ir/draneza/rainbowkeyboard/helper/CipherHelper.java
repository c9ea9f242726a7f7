package ir.draneza.rainbowkeyboard.helper;

import android.util.Base64;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding) with a 128-bit key taken from the MD5 of the key text. There is no IV,
 * so the same text always encrypts to the same Base64 string and can serve as a preference key.
 */
public class CipherHelper {
    final SecretKeySpec keySpec;

    public CipherHelper(String key) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
        keySpec = new SecretKeySpec(digest, "AES");
    }

    public String encrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, keySpec);
        return Base64.encodeToString(cipher.doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
    }

    public String decrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, keySpec);
        return new String(cipher.doFinal(Base64.decode(text, Base64.NO_WRAP)), "UTF-8");
    }
}
