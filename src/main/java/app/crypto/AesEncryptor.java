/*
 * Encrypts strings with AES under a key kept in the key field, which encryptWithNewKey generates.
 * encrypt() returns null until such a key exists. clear() and reset() do nothing, so a key stays
 * in place until the next generation replaces it.
 */
package app.crypto;

import com.facebook.appevents.k_2;
import com.facebook.appevents.l_2;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

import codec.Base64Encoder;

public final class AesEncryptor implements Encryptor {
    /**
     * Raw 128-bit key from the last successful generation, or null if none has happened yet.
     */
    public byte[] key;

    @Override
    public final void clear() {
    }

    // Generates a new 128-bit AES key, keeps it for encrypt() and passes it on with the argument
    @Override
    public final String encryptWithNewKey(String plainText) {
        String base64Key;
        try {
            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
            keyGenerator.init(128);
            this.key = keyGenerator.generateKey().getEncoded();
            // The plaintext and new raw key are handed to l_2.b, and its result is returned
            // unchanged. Any exception gives null. If the exception comes from l_2.b, the new key
            // has already been stored.
            base64Key = l_2.b(plainText, this.key);
        } catch (Exception e) {
            base64Key = null;
        }
        return base64Key;
    }

    @Override
    public final String encrypt(String plainText) {
        String base64;
        // A missing key or null input returns null rather than throwing.
        if (this.key == null || plainText == null) {
            base64 = null;
        } else {
            // getBytes() uses the platform default charset, so the ciphertext depends on that
            // encoding.
            byte[] bytes = plainText.getBytes();
            try {
                SecretKeySpec aesKey = new SecretKeySpec(this.key, "AES");
                Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding");
                // Mode 1 is Cipher.ENCRYPT_MODE.
                cipher.init(1, aesKey);
                // The ciphertext bytes are Base64-encoded and returned as a String.
                base64 = new String(Base64Encoder.encode(cipher.doFinal(bytes)));
            } catch (Exception errorNew) {
                // Any cipher failure is logged under this tag with the exception message appended,
                // and the method returns null.
                k_2.b("ThinkingAnalytics.TAEncryptUtils", new StringBuilder("RSA\u52a0\u5bc6\u5931\u8d25:").append(errorNew.getMessage()).toString());
                base64 = null;
            }
        }
        return base64;
    }

    @Override
    public final void reset() {
    }
}
