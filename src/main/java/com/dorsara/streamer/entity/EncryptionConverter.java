/*
 * Encrypts string properties before they are stored and decrypts them after they are loaded, as
 * the two directions of an ObjectBox property converter. Writing hashes a fixed key string into an
 * AES key, encrypts with CBC using IconResources.IV, and Base64-encodes the result. Reading hands
 * the same key string and the stored text to IconResources.decrypt. Any failure leaves through
 * sneakyThrow unchanged.
 */
package com.dorsara.streamer.entity;

import android.util.Base64;

import io.objectbox.converter.PropertyConverter;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import unnamed.IconResources;

public final class EncryptionConverter implements PropertyConverter<String, String> {
    public static final int $stable = 0;

    @Override
    public String convertToDatabaseValue(String entityProperty) {
        try {
            String encrypted;
            try {
                // The AES key is the SHA-256 hash of the passphrase.
                MessageDigest digest = MessageDigest.getInstance("SHA-256");
                byte[] keyBytes = "ENCRYPTION_KEY_PLACEHOLDER".getBytes("UTF-8");
                digest.update(keyBytes, 0, keyBytes.length);
                byte[] keyHash = digest.digest();
                SecretKeySpec keySpec = new SecretKeySpec(keyHash, "AES");
                byte[] iv = IconResources.IV;
                // A null property value fails here with a NullPointerException, which is rethrown
                // as is.
                byte[] plain = entityProperty.getBytes("UTF-8");
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
                cipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(iv));
                // Padding rounds the ciphertext up to whole 16-byte blocks: a 5-byte value gives
                // 16 bytes, or 24 Base64 characters, and a 16-byte value gives 32 bytes, or 44
                // characters. NO_WRAP keeps the result on a single line.
                encrypted = Base64.encodeToString(cipher.doFinal(plain), Base64.NO_WRAP);
            } catch (UnsupportedEncodingException e) {
                // The wrapped exception is then caught below, so callers see a
                // GeneralSecurityException.
                throw new GeneralSecurityException(e);
            }
            return encrypted;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String convertToEntityProperty(String databaseValue) {
        try {
            return IconResources.decrypt("ENCRYPTION_KEY_PLACEHOLDER", databaseValue);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows a checked exception without declaring it, as the converter interface does not allow one.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased and never checked. The RuntimeException return type lets callers
        // write "throw sneakyThrow(...)" so the compiler treats the branch as ending there.
        throw (T) thrown;
    }
}
