/*
 * Encrypts and decrypts byte arrays with a 16-byte AES key that is kept in private
 * SharedPreferences only in RSA-encrypted, Base64 form. The RSA key pair lives in the Android key
 * store under KEY_ALIAS; init creates it on first use, and getKeyStore loads the store lazily and
 * caches it in keyStore. Every encrypt or decrypt call goes through getSecretKey, which creates
 * and saves the wrapped AES key the first time and unwraps it with the RSA private key afterwards.
 * Earlier data stays decryptable only while both the preference entry and the key-store pair are
 * kept.
 */
package com.evnorix.vodafone.common.utils.security;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.util.Base64;

import androidx.annotation.NonNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.Key;
import java.security.KeyPairGenerator;
import java.security.KeyStoreException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.SecretKeySpec;
import javax.security.auth.x500.X500Principal;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class KeyStore18 implements KeyStore {

	public static final String RSA_MODE = "RSA/ECB/PKCS1Padding";
	public static final String AES_MODE = "AES/ECB/PKCS7Padding";
	public static final String KEY_ALGORITHM_RSA = "RSA";
	public static final String ENCRYPTED_KEY = "encryptedPin";
	public static final String KEY_ALIAS = "key_alias";
	public static final String SHARED_PREFENCE_NAME = "sharedPrefName";
	public static final String AndroidKeyStore = "AndroidKeyStore";

	/**
	 * Loaded Android key store, null until the first getKeyStore call runs init; later calls reuse
	 * it.
	 */
	public java.security.KeyStore keyStore;

	/**
	 * Generates AES key and encrypts it with RSA key
	 *
	 * @return RSA encrypted secret AES key as Base64 String
	 */
	private String generateAESKey(@NonNull Context context) throws KeyStoreException {
		try {

			// Sixteen random bytes make an AES-128 key. Only its RSA-encrypted form leaves this
			// method, Base64 encoded so it fits in a preference string.
			final byte[] keyValue = new byte[16];
			new SecureRandom().nextBytes(keyValue);

			return Base64.encodeToString(rsaEncrypt(keyValue, context), Base64.DEFAULT);
		} catch (Exception ex) {
			// Every failure, including key store setup inside rsaEncrypt, reaches callers as one
			// checked KeyStoreException.
			throw new KeyStoreException("Unable to generate AES key", ex);
		}
	}

	private java.security.KeyStore getKeyStore(@NonNull Context context) throws KeyStoreException {

		if (keyStore == null) {
			init(context);
		}

		return keyStore;
	}

	/**
	 * Gets AES key from SharedPreferences, decrypts with RSA key
	 *
	 * @return AES key
	 */
	private Key getSecretKey(@NonNull Context context) throws Exception {

		SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFENCE_NAME, Context.MODE_PRIVATE);
		String encryptedKeyB64;

		// With no stored entry, a new key is generated and saved with apply, which writes
		// asynchronously. Later calls read the same wrapped key, so encrypt and decrypt share one
		// AES key.
		if (sharedPreferences.contains(ENCRYPTED_KEY)) {
			encryptedKeyB64 = sharedPreferences.getString(ENCRYPTED_KEY, null);
		} else {
			encryptedKeyB64 = generateAESKey(context);
			sharedPreferences.edit().putString(ENCRYPTED_KEY, encryptedKeyB64).apply();
		}

		byte[] encryptedKey = Base64.decode(encryptedKeyB64, Base64.DEFAULT);
		// rsaDecrypt may trigger init through getKeyStore, so this also works on the first call
		// after process start.
		byte[] key = rsaDecrypt(encryptedKey, context);
		SecretKeySpec secretKey = new SecretKeySpec(key, "AES");

		return secretKey;
	}

	/**
	 * Init keystore in runtime
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
	private void init(Context context) throws KeyStoreException {

		try {
			keyStore = java.security.KeyStore.getInstance(AndroidKeyStore);
			keyStore.load(null);

			// The pair is generated only when the alias is absent. Keys already wrapped with the
			// existing pair therefore stay readable across repeated inits.
			if (!keyStore.containsAlias(KEY_ALIAS)) {

				// Create new key if needed
				Calendar start = Calendar.getInstance();
				Calendar end = Calendar.getInstance();
				// The self-signed certificate is valid from now until 30 years later.
				end.add(Calendar.YEAR, 30);
				KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context)
						.setAlias(KEY_ALIAS)
						.setSubject(new X500Principal("CN=" + KEY_ALIAS))
						.setSerialNumber(BigInteger.TEN)
						.setStartDate(start.getTime())
						.setEndDate(end.getTime())
						.build();

				KeyPairGenerator generator = KeyPairGenerator.getInstance(KEY_ALGORITHM_RSA, AndroidKeyStore);
				generator.initialize(spec);

				generator.generateKeyPair();
			}
		} catch (Exception e) {
			throw new KeyStoreException("Unable to init keystore", e);
		}
	}

	/**
	 * Decrypts data with RSA key
	 *
	 * @param encryptedBytes Encrypted data
	 * @return Decrypted bytes
	 */
	private byte[] rsaDecrypt(@NonNull byte[] encryptedBytes, @NonNull Context context) throws Exception {

		// getEntry is called with no protection parameter. The cast relies on the alias holding
		// the private key entry that init generated.
		java.security.KeyStore.PrivateKeyEntry privateKeyEntry = (java.security.KeyStore.PrivateKeyEntry) getKeyStore(context).getEntry(KEY_ALIAS, null);
		Cipher outCipher = Cipher.getInstance(RSA_MODE);
		outCipher.init(Cipher.DECRYPT_MODE, privateKeyEntry.getPrivateKey());

		// The decrypted stream is read one byte at a time until -1 and collected in a list, which
		// is then copied into an exact-size array below.
		CipherInputStream cipherInputStream = new CipherInputStream(new ByteArrayInputStream(encryptedBytes), outCipher);
		ArrayList<Byte> values = new ArrayList<>();
		int nextByte;
		while ((nextByte = cipherInputStream.read()) != -1) {
			values.add((byte) nextByte);
		}

		byte[] bytes = new byte[values.size()];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = values.get(i);
		}
		return bytes;
	}

	/**
	 * Encrypts data with RSA key
	 *
	 * @param secret Raw data
	 * @return Encrypted bytes
	 */
	private byte[] rsaEncrypt(byte[] secret, Context context) throws Exception {

		java.security.KeyStore.PrivateKeyEntry privateKeyEntry = (java.security.KeyStore.PrivateKeyEntry) getKeyStore(context).getEntry(KEY_ALIAS, null);

		// Encrypt the secret with the public key
		Cipher inputCipher = Cipher.getInstance(RSA_MODE);
		// Encrypts with the public key from the entry's certificate, so only the key store's
		// private key can reverse it in rsaDecrypt.
		inputCipher.init(Cipher.ENCRYPT_MODE, privateKeyEntry.getCertificate().getPublicKey());

		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		CipherOutputStream cipherOutputStream = new CipherOutputStream(outputStream, inputCipher);
		cipherOutputStream.write(secret);
		// close runs the cipher's final step, so the output stream holds the complete ciphertext
		// only after this line.
		cipherOutputStream.close();

		byte[] vals = outputStream.toByteArray();
		return vals;
	}

	@Override
	public byte[] decrypt(@NonNull Context context, @NonNull byte[] data) throws KeyStoreException {

		// These checks run before the try, so null or empty input raises an unwrapped
		// IllegalArgumentException instead of KeyStoreException. encrypt has no such checks.
		if (data == null) {
			throw new IllegalArgumentException("Encrypted data cannot be null");
		}
		if (data.length == 0) {
			throw new IllegalArgumentException("Encrypted data cannot be empty");
		}

		try {
			// The cipher comes from the "BC" provider. getSecretKey rereads the preference and
			// RSA-unwraps the key on every call.
			Cipher c = Cipher.getInstance(AES_MODE, "BC");
			c.init(Cipher.DECRYPT_MODE, getSecretKey(context));
			byte[] decodedValue = c.doFinal(data);
			return decodedValue;
		} catch (Exception ex) {
			throw new KeyStoreException("Unable to decrypt", ex);
		}
	}

	@Override
	public byte[] encrypt(@NonNull Context context, @NonNull byte[] data) throws KeyStoreException {

		try {
			// Uses the same stored AES key as decrypt. No IV is passed because the mode is ECB.
			Cipher c = Cipher.getInstance(AES_MODE, "BC");
			c.init(Cipher.ENCRYPT_MODE, getSecretKey(context));
			byte[] encryptedValue = c.doFinal(data);
			return encryptedValue;
		} catch (Exception ex) {
			throw new KeyStoreException("Unable to encrypt", ex);
		}
	}
}
