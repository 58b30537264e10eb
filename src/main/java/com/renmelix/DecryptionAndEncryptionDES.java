/*
 * Scrambles and unscrambles strings by XOR-ing each byte of their encoded form with every byte of
 * keyBytes in turn. Because XOR undoes itself, decryptor applies the same transform as encrytor.
 */
package com.renmelix;

import java.nio.charset.Charset;

public class DecryptionAndEncryptionDES {

	// 编码方式
	private static final String key = "";
	private static final Charset charset = java.nio.charset.Charset
			.forName(key);
	// 密钥
	private static byte[] keyBytes = ("").getBytes(charset);

	/**
	 * 加密
	 * 
	 * @param clearWords
	 */
	public static String encrytor(String clearWords) {
		byte[] data = clearWords.getBytes(charset);
		int i, j;

		for (i = 0, j = data.length; i < j; ++i) {
			for (byte a : keyBytes) {
				// 异或运算
				data[i] ^= a;
			}

		}
		return new String(data);
	}

	/**
	 * 解密
	 * 
	 * @param clearWords
	 */
	public static String decryptor(String clearWords) {
		byte[] data = clearWords.getBytes(charset);
		// cipherBytes is the same array as data, so each key byte is applied to the value already
		// updated. With key bytes k1 and k2, a byte b becomes b^k1^k2.
		byte[] cipherBytes = data;
		int i, j;
		for (i = 0, j = data.length; i < j; ++i) {
			for (byte a : keyBytes) {
				// 异或运算
				data[i] = (byte) (cipherBytes[i] ^ a);
			}
		}
		return new String(data);
	}

}
