/*
 * Decrypts hex-encoded Triple-DES-CBC text the same way as Decrypt4SP, but with its own fixed key
 * and a 4-character leading frame instead of a 2-character one. A seed makes CryptKey supply the
 * key; without a seed the 24-byte constant is used.
 */
package garmelin.neo.crypto.des;

import org.bouncycastle.crypto.CryptoException;
import org.bouncycastle.crypto.engines.DESedeEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.util.encoders.Hex;

public class Decrypt4SYS
{
	private static final byte[] STATIC_KEY = Hex.decode("4815a3f4224041caa4e78be49eb27aefbef17cfeefd7c694");

	private static KeyParameter createKey(String seed){
		byte[] key = null;
		if (seed==null) key = STATIC_KEY;
		else key=CryptKey.createKey(seed);
		KeyParameter kp = new KeyParameter(key);
		return kp;
	}


	public static String decrypt(String encrypted){
		return decrypt(encrypted, null);
	}

	public static String decrypt(String encrypted, String seed) {

		StringBuffer out = new StringBuffer();
		PaddedBufferedBlockCipher cipher = new PaddedBufferedBlockCipher(
				new CBCBlockCipher(new DESedeEngine()));
		
		cipher.init(false, createKey(seed));

		try {
			byte[] inblock = null;
			byte[] outblock = null;

			// Hex and cipher failures in this block are rethrown as IllegalArgumentException. A
			// decrypted text shorter than 14 characters instead makes the final substring throw
			// StringIndexOutOfBoundsException; a 20-character text keeps indices 4 to 9.
			inblock = Hex.decode(encrypted);

			outblock = new byte[cipher.getOutputSize(inblock.length)];

			int outL = cipher.processBytes(inblock, 0, inblock.length, outblock, 0);

			if (outL > 0) {
				out.append(new String(outblock, 0, outL));
			}

			try {
				outL = cipher.doFinal(outblock, 0);
				if (outL > 0) {
					out.append(new String(outblock, 0, outL));
				}
			} catch (CryptoException e) {
				// errors in the final block are ignored
			}

		} catch (Exception ex) {
			ex.printStackTrace();
			throw new IllegalArgumentException(ex);
		}

		// strip the 4-char prefix and 10-char suffix around the plain text
		return out.substring(4, out.length() - 10);
	}
}
