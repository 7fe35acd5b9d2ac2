/*
 * Encrypts and decrypts byte arrays with AES under one fixed key held by the class, turning any
 * cipher error into an unchecked exception. The 16-byte key text gives AES-128, and each call
 * builds a fresh Cipher so no cipher state is shared between calls.
 */
package ru.zenbetor.sdk.network;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Encryptor {

    private final SecretKeySpec key = new SecretKeySpec("zenbetor-sdk-key".getBytes(), "AES");

    public byte[] encrypt(byte[] data) {
        return run(Cipher.ENCRYPT_MODE, data);
    }

    public String decrypt(byte[] data) {
        // Decodes the plaintext with the platform default charset.
        return new String(run(Cipher.DECRYPT_MODE, data));
    }

    private byte[] run(int mode, byte[] data) {
        try {
            // Plain "AES" leaves the mode and padding to the provider's default, so both ends need
            // providers with the same default.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(mode, key);
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            // A wrong key or corrupted ciphertext ends up here, for example as a padding error
            // wrapped in RuntimeException.
            throw new RuntimeException(e);
        }
    }
}
