/*
 * Encrypts and decrypts UTF-8 text with AES, using the raw UTF-8 bytes of a secret string as the
 * key and Base64 without line breaks as the text form of the ciphertext. encrypt turns text into
 * bytes, encrypts them and Base64-encodes the result, and decrypt undoes those steps in reverse
 * order. Both build a fresh Cipher on each call, so the shared singleton keeps no per-call state.
 * Both return null for any failure instead of throwing.
 */
package app.core;

import android.util.Base64;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class AesCipher {

    public static final AesCipher instance = new AesCipher();

    private AesCipher() {

    }

    private static final String algorithm = "AES";
    private static final byte[] keyBytes = new byte[16];

    /**
     * SecretKeySpec accepts any byte count, but AES only takes 16, 24 or 32 key bytes, so a secret
     * of another UTF-8 length fails at cipher.init and the caller returns null.
     */
    private Key toKey(String secret) {
        byte[] key = secret.getBytes(kotlin.text.Charsets.UTF_8);
        return new SecretKeySpec(key, algorithm);
    }

    public String decrypt(String encryptedData, String secret) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encryptedData, "encryptedData");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(secret, "secret");
        try {
            Key key = toKey(secret);
            Cipher cipher = Cipher.getInstance(algorithm);
            cipher.init(Cipher.DECRYPT_MODE, key);
            // The input must be Base64 of bytes made by encrypt with the same secret; bad Base64
            // or a mismatched key makes decode or doFinal throw, which ends in null.
            byte[] decryptedBytes = cipher.doFinal(Base64.decode(encryptedData, Base64.NO_WRAP));
            kotlin.jvm.internal.Intrinsics.checkNotNull(decryptedBytes);
            return new String(decryptedBytes, kotlin.text.Charsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    public String encrypt(String data, String secret) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(secret, "secret");
        try {
            Key secInstance = toKey(secret);
            Cipher cipher = Cipher.getInstance(algorithm);
            cipher.init(Cipher.ENCRYPT_MODE, secInstance);
            byte[] dataBytes = data.getBytes(kotlin.text.Charsets.UTF_8);
            byte[] encryptedBytes = cipher.doFinal(dataBytes);
            return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }
}
