package garmelin.neo.slo;

import static org.junit.Assert.assertEquals;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;

public class SLODecryptTest {

	// the hex of plain, encrypted as the decryptors expect: CBC, zero IV, PKCS7 padding
	private static String encrypt(BlockCipher engine, byte[] key, String plain) throws Exception {
		PaddedBufferedBlockCipher cipher = new PaddedBufferedBlockCipher(new CBCBlockCipher(engine));
		cipher.init(true, new KeyParameter(key));
		byte[] in = plain.getBytes("UTF-8");
		byte[] out = new byte[cipher.getOutputSize(in.length)];
		int len = cipher.processBytes(in, 0, in.length, out, 0);
		len += cipher.doFinal(out, len);
		return Hex.toHexString(out, 0, len);
	}

	@Test
	public void aesWithSeedReturnsTrimmedText() throws Exception {
		String seed = "k3Y-for.AES-128!";
		String hex = encrypt(new AESEngine(), seed.getBytes(), "xy Grüße aus Köln 0123456789");
		assertEquals("Grüße aus Köln", SLODecrypt4AES.decrypt(hex, seed));
	}
}
