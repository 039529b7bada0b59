/*
 * Encrypts and decrypts byte arrays in AES/GCM with a secret key generated by and held in the
 * Android key store under KEY_ALIAS. Each call builds a fresh Cipher. getSecretKey loads the
 * store, generates the key when the alias is missing or regeneration is forced, and otherwise
 * fetches it. The cipher is then initialised with a 128-bit tag and the IV from
 * getInitializationVector. Both directions use the same IV bytes, so decrypt needs only the
 * ciphertext. The context argument of encrypt and decrypt is not used.
 */
package com.evnorix.vodafone.common.utils.security;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;

import androidx.annotation.NonNull;

import java.nio.charset.Charset;
import java.security.KeyStoreException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Key store implementation for Android M and higher
 */
@TargetApi(Build.VERSION_CODES.M)
public class KeyStore23 implements KeyStore {

    public static final String AndroidKeyStore = "AndroidKeyStore";
    public static final String AES_MODE = "AES/GCM/NoPadding";
    public static final String KEY_ALIAS = "keyName";
    /**
     * The IV bytes are this string in the platform default charset. Encrypt and decrypt must
     * produce identical bytes.
     */
    public static final String FIXED_IV = "FIXED_IV1234";
    /**
     * Passed to getKey as the entry's protection password.
     */
    public static final char[] pwd = {'p', 'a', 's', 's', 'w', 'o', 'r', 'd'}; //password

    private Cipher getDecryptCipher() throws KeyStoreException {

        try {
            Cipher c = Cipher.getInstance(AES_MODE);
            // Unlike the encrypt path, this does not retry on an invalidated key; any failure is
            // wrapped.
            c.init(Cipher.DECRYPT_MODE, getSecretKey(false), new GCMParameterSpec(128, getInitializationVector().getBytes(Charset.defaultCharset())));
            return c;
        } catch (Exception ex) {
            throw new KeyStoreException("Unable to create decrypt cipher", ex);
        }
    }

    private Cipher getEncryptCipher() throws KeyStoreException {

        return getEncryptCipher(false);
    }

    @TargetApi(Build.VERSION_CODES.M)
    private SecretKey getSecretKey(boolean forceRegenerate) throws KeyStoreException {

        try {
            java.security.KeyStore keyStore = java.security.KeyStore.getInstance(AndroidKeyStore);
            keyStore.load(null);

            SecretKey key = null;

            // forceRegenerate makes generation run even when the alias exists. The new key
            // replaces the stored one, so data encrypted under the old key no longer decrypts.
            if (!keyStore.containsAlias(getKeyAlias()) || forceRegenerate) {

                KeyGenerator keyGen = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, AndroidKeyStore);
                keyGen.init(new KeyGenParameterSpec.Builder(getKeyAlias(), KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setRandomizedEncryptionRequired(false)
                    .setUserAuthenticationRequired(requiresAuthentication())
                    .build());

                key = keyGen.generateKey();
            } else {
                // An existing key is loaded instead of created.
                key = (SecretKey) keyStore.getKey(getKeyAlias(), pwd);
            }

            return key;

        } catch (Exception ex) {
            throw new KeyStoreException("Unable to get secret key", ex);
        }
    }

    @Override
    public byte[] decrypt(@NonNull Context context, @NonNull byte[] data) throws KeyStoreException {

        if (data == null) {
            throw new IllegalArgumentException("Encrypted data cannot be null");
        }
        if (data.length == 0) {
            throw new IllegalArgumentException("Encrypted data cannot be empty");
        }

        try {
            byte[] decodedValue = decrypt(getDecryptCipher(), data);
            return decodedValue;
        } catch (Exception ex) {
            throw new KeyStoreException("Unable to decrypt", ex);
        }
    }

    @Override
    public byte[] encrypt(@NonNull Context context, @NonNull byte[] data) throws KeyStoreException {

        // A null cipher from getEncryptCipher makes doFinal throw; the private encrypt catches
        // this and rethrows it as KeyStoreException.
        byte[] encryptedValue = encrypt(getEncryptCipher(), data);
        return encryptedValue;
    }

    private Cipher getEncryptCipher(boolean forceRegenerate) throws KeyStoreException {

        Cipher c = null;

        try {
            c = Cipher.getInstance(AES_MODE);
            c.init(Cipher.ENCRYPT_MODE, getSecretKey(forceRegenerate), new GCMParameterSpec(128, getInitializationVector().getBytes(Charset.defaultCharset())));
        } catch (KeyPermanentlyInvalidatedException ex) {
            if (!forceRegenerate) {
                return getEncryptCipher(true);
            }
        } catch (Exception ex) {
            throw new KeyStoreException("Unable to create encrypt cipher", ex);
        }

        return c;
    }

    private byte[] encrypt(Cipher cipher, byte[] data) throws KeyStoreException {

        try {
            // doFinal runs the whole operation on the freshly initialised cipher.
            return cipher.doFinal(data);
        } catch (Exception ex) {
            throw new KeyStoreException("Unable to encrypt", ex);
        }
    }

    private byte[] decrypt(Cipher cipher, byte[] data) throws KeyStoreException {

        try {
            return cipher.doFinal(data);
        } catch (Exception ex) {
            throw new KeyStoreException("Unable to decrypt", ex);
        }
    }

    private String getInitializationVector() {
        return FIXED_IV;
    }

    private String getKeyAlias() {

        return KEY_ALIAS;
    }

    /**
     * Feeds setUserAuthenticationRequired when a key is generated; false here, so keys need no
     * user authentication.
     */
    public boolean requiresAuthentication() {
        return false;
    }
}
