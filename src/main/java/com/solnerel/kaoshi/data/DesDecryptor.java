package com.solnerel.kaoshi.data;

/**
 * The app stores option B of its questions in its own encoding. No decoder is written here:
 * decryptString returns the text as stored (null stays null), and the shipped database holds
 * option B as plain text.
 */
public class DesDecryptor {

	public String decryptString(String s) {
		return s;
	}
}
