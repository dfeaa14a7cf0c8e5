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

    private Key toKey(String secret) {
        byte[] key = secret.getBytes(fb.d_2.b);
        return new SecretKeySpec(key, algorithm);
    }

    public String decrypt(String encryptedData, String secret) {
        wa.m_2.f(encryptedData, "encryptedData");
        wa.m_2.f(secret, "secret");
        try {
            Key key = toKey(secret);
            Cipher cipher = Cipher.getInstance(algorithm);
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] decryptedBytes = cipher.doFinal(Base64.decode(encryptedData, Base64.NO_WRAP));
            wa.m_2.c(decryptedBytes);
            return new String(decryptedBytes, fb.d_2.b);
        } catch (Exception e) {
            return null;
        }
    }

    public String encrypt(String data, String secret) {
        wa.m_2.f(data, "data");
        wa.m_2.f(secret, "secret");
        try {
            Key secInstance = toKey(secret);
            Cipher cipher = Cipher.getInstance(algorithm);
            cipher.init(Cipher.ENCRYPT_MODE, secInstance);
            byte[] dataBytes = data.getBytes(fb.d_2.b);
            byte[] encryptedBytes = cipher.doFinal(dataBytes);
            return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }
}
