package business.tiki.tikiclient.core.tools;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

/**
 * Keeps the password for fingerprint login. An RSA key pair lives in the AndroidKeyStore: anyone
 * may encrypt with its public key, its private key decrypts only through a cipher that a
 * fingerprint scan has unlocked.
 */
public class CryptoUtils {

    private static final String TAG = CryptoUtils.class.getSimpleName();

    private static final String KEY_STORE = "AndroidKeyStore";
    private static final String KEY_ALIAS = "tiki_fingerprint_key";
    private static final String TRANSFORMATION = "RSA/ECB/OAEPWithSHA-256AndMGF1Padding";
    private static final OAEPParameterSpec OAEP = new OAEPParameterSpec("SHA-256", "MGF1",
            MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT);

    /**
     * The password encrypted with the public key, in Base64; null when the key store fails.
     */
    public static String encode(String input) {
        try {
            KeyStore keyStore = getKeyStore();
            if (!keyStore.containsAlias(KEY_ALIAS)) {
                generateKeyPair();
            }
            PublicKey key = keyStore.getCertificate(KEY_ALIAS).getPublicKey();
            // The key store's public key carries the fingerprint restriction; a copy of it does not.
            PublicKey unrestricted = KeyFactory.getInstance(key.getAlgorithm())
                    .generatePublic(new X509EncodedKeySpec(key.getEncoded()));
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, unrestricted, OAEP);
            byte[] bytes = cipher.doFinal(input.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (Exception e) {
            Log.e(TAG, "encode", e);
            return null;
        }
    }

    public static String decode(String encodedString, Cipher cipher) {
        try {
            byte[] bytes = Base64.decode(encodedString, Base64.NO_WRAP);
            return new String(cipher.doFinal(bytes), StandardCharsets.UTF_8);
        } catch (Exception e) {
            Log.e(TAG, "decode", e);
            return null;
        }
    }

    /**
     * A decrypting cipher on the private key for the scan to unlock; null when the key is gone or
     * no longer valid (new fingerprints were enrolled), and then the key is deleted.
     */
    public static FingerprintManagerCompat.CryptoObject getCryptoObject() {
        try {
            KeyStore keyStore = getKeyStore();
            PrivateKey key = (PrivateKey) keyStore.getKey(KEY_ALIAS, null);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            try {
                cipher.init(Cipher.DECRYPT_MODE, key, OAEP);
            } catch (KeyPermanentlyInvalidatedException e) {
                keyStore.deleteEntry(KEY_ALIAS);
                return null;
            }
            return new FingerprintManagerCompat.CryptoObject(cipher);
        } catch (Exception e) {
            Log.e(TAG, "getCryptoObject", e);
            return null;
        }
    }

    private static KeyStore getKeyStore() throws Exception {
        KeyStore keyStore = KeyStore.getInstance(KEY_STORE);
        keyStore.load(null);
        return keyStore;
    }

    private static void generateKeyPair() throws GeneralSecurityException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, KEY_STORE);
        generator.initialize(new KeyGenParameterSpec.Builder(KEY_ALIAS,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_OAEP)
                .setUserAuthenticationRequired(true)
                .build());
        generator.generateKeyPair();
    }
}
