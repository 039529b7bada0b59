package com.evnorix.vodafone.common.utils.security;

import android.content.Context;

import androidx.annotation.NonNull;

import java.security.KeyStoreException;

/**
 * Helper class to provide encryption services
 *
 * Below Android M, data are encrypted using AES with a random key that is itself RSA encrypted
 * by a key pair held in the Android key store. From Android M on, the AES key is generated
 * and held in the Android key store itself.
 */
public interface KeyStore {

    /**
     * Encrypts data
     * @param context The context used to access the key storage
     * @param data The data to be encrypted
     * @return The encrypted data
     * @throws KeyStoreException If the method is unable to encrypt the data
     */
    public byte[] encrypt(@NonNull Context context, @NonNull byte[] data) throws KeyStoreException;

    /**
     * Decrypts already encrypted data
     * @param context The context used to access the key storage
     * @param data The encrypted data
     * @return The decrypted data
     * @throws KeyStoreException If the data cannot be decrypted
     */
    public byte[] decrypt(@NonNull Context context, @NonNull byte[] data) throws KeyStoreException;
}
