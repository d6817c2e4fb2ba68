/*
 * Decrypts hex-encoded Triple-DES-CBC ciphertext into text using a fixed 24-byte key, or a key
 * that CryptKey builds from a caller's seed. Each call builds its own cipher, runs processBytes
 * and then doFinal, decodes the bytes with the platform charset, and drops a fixed frame from both
 * ends.
 */
package garmelin.neo.crypto.des;

import org.bouncycastle.crypto.CryptoException;
import org.bouncycastle.crypto.engines.DESedeEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.util.encoders.Hex;

public class Decrypt4SP
{
	private static final byte[] STATIC_KEY = Hex.decode("6867f9e2fcef3ab061f141782c0fe5dd3de45e7db2195b10");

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
		
		// init sits outside the try, so a key of the wrong length throws straight from here
		// instead of being wrapped in IllegalArgumentException.
		cipher.init(false, createKey(seed));

		try {
			byte[] inblock = null;
			byte[] outblock = null;

			inblock = Hex.decode(encrypted);

			outblock = new byte[cipher.getOutputSize(inblock.length)];

			// With 32 input bytes, processBytes returns 24 and keeps the last 8-byte block for
			// doFinal, which removes the padding.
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

		// strip the 2-char prefix and 10-char suffix around the plain text
		return out.substring(2, out.length() - 10);
	}
	
	/**
	 * Prints the decryption of a fixed sample under a fixed seed.
	 */
	public static void main(String[] args) {
		System.out.println(decrypt("ffeb67dae8241e7664f745a1e15da30f9cdecb4dfa0b4bdc432b21dc1778a6eb", "20110722200520117_696823700150"));
	}
}
