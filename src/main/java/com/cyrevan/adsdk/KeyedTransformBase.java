package com.cyrevan.adsdk;

/**
 * Keyed transform of the keycode: the keycode is hex text, its bytes are combined with the key,
 * and the result is read as one number.
 */
public class KeyedTransformBase {
	private final char[] key;

	public KeyedTransformBase(char[] key) {
		this.key = key;
	}

	/** The bytes that hex text stands for, two digits a byte. */
	public static byte[] toBytes(String hex) {
		// Odd-length text drops its last digit, and a non-hex pair throws NumberFormatException;
		// "0aff" gives 0x0a, 0xff.
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		}
		return bytes;
	}

	/** Each byte XOR the key's character at the same place, the key repeating. */
	public byte[] transform(byte[] data) {
		byte[] result = new byte[data.length];
		for (int i = 0; i < data.length; i++) {
			// An empty key makes the modulo throw; a key character above 0xFF keeps only its low
			// byte.
			result[i] = (byte) (data[i] ^ key[i % key.length]);
		}
		return result;
	}

	/** The first eight bytes as a big-endian number. */
	public static long toLong(byte[] data) {
		long value = 0;
		for (int i = 0; i < data.length && i < 8; i++) {
			// The mask stops sign extension: {0x01, 0xff} gives 511, not -1. Eight bytes with the
			// top bit set give a negative long.
			value = (value << 8) | (data[i] & 0xFF);
		}
		return value;
	}
}
