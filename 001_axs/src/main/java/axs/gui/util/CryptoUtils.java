/*
 * Encrypts and decrypts strings with AES in ECB mode with PKCS5 padding. The 128-bit key is
 * rebuilt on every call from the first 16 bytes of a SHA-256 digest of a fixed seed string. Text
 * is UTF-8 encoded, null passes through as null, and cipher failures surface as
 * IllegalStateException.
 */
package axs.gui.util;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {

	private static final String ALGORITHM = "AES";
	private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";
	private static final String KEY_SEED = "axs.gui.util.CryptoUtils";

	private CryptoUtils() {
	}

	public static byte[] encrypt(String plain) {
		if (plain == null) {
			return null;
		}
		try {
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.ENCRYPT_MODE, key());
			// Output is padded to whole 16-byte blocks, so 5 bytes of text give 16 and exactly 16
			// bytes give 32.
			return cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException("encryption failed", e);
		}
	}

	public static String decrypt(byte[] encrypted) {
		if (encrypted == null) {
			return null;
		}
		try {
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.DECRYPT_MODE, key());
			return new String(cipher.doFinal(encrypted), StandardCharsets.UTF_8);
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException("decryption failed", e);
		}
	}

	public static byte[] toBase64ByteArray(String base64) {
		// Surrounding whitespace is trimmed before decoding; malformed input throws
		// IllegalArgumentException.
		return base64 == null ? null : Base64.getDecoder().decode(base64.trim());
	}

	private static SecretKeySpec key() throws GeneralSecurityException {
		byte[] digest = MessageDigest.getInstance("SHA-256").digest(KEY_SEED.getBytes(StandardCharsets.UTF_8));
		return new SecretKeySpec(Arrays.copyOf(digest, 16), ALGORITHM);
	}
}
