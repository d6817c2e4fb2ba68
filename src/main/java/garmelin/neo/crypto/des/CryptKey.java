/*
 * Turns a string seed into a fixed 24-byte key for triple-DES decryption.
 */
package garmelin.neo.crypto.des;

import java.util.Arrays;

public class CryptKey
{
	// the 24-byte DESede key of a seed: its bytes, cut or padded with zero bytes to 24
	public static byte[] createKey(String seed){
		return Arrays.copyOf(seed.getBytes(), 24);
	}
}
