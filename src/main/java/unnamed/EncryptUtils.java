/*
 * Decrypts Base64 text with AES in ECB mode with PKCS5 padding, keyed by the UTF-8 bytes of KEY,
 * whose length must be 16, 24 or 32 bytes.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** Full mobiles come from the server as Base64 text of AES under the key both sides share. */
public class EncryptUtils {
    static final String KEY = "bfb-team-mobile!";

    public static String decrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(cipher.doFinal(Base64.decode(text, Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
