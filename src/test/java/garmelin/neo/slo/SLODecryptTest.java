/*
 * Round-trips known text through the decryptors: encrypt makes hex ciphertext with Bouncy Castle
 * under a chosen key, and each test checks what SLODecrypt4AES, SLODecrypt4SP or SLODecrypt4SYS
 * returns. Every plaintext has a leading marker and the tail 0123456789, and the expected results
 * show both being dropped. Tests without a seed encrypt under a fixed hex key that the
 * one-argument decrypt must also use.
 */
package garmelin.neo.slo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.Arrays;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.engines.DESedeEngine;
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
		// getOutputSize leaves room for the padding block, so out can be longer than the bytes
		// actually written.
		byte[] out = new byte[cipher.getOutputSize(in.length)];
		int len = cipher.processBytes(in, 0, in.length, out, 0);
		// doFinal adds the padding and writes the last block, so len counts every byte produced
		// and bounds the hex.
		len += cipher.doFinal(out, len);
		return Hex.toHexString(out, 0, len);
	}

	@Test
	public void aesWithSeedReturnsTrimmedText() throws Exception {
		String seed = "k3Y-for.AES-128!";
		// The 16 seed bytes are used directly as an AES-128 key; the expected value has lost the
		// xy marker, the digit tail and the spaces around the text.
		String hex = encrypt(new AESEngine(), seed.getBytes(), "xy Grüße aus Köln 0123456789");
		assertEquals("Grüße aus Köln", SLODecrypt4AES.decrypt(hex, seed));
	}

	@Test
	public void aesWithoutSeedUsesStaticKey() throws Exception {
		String hex = encrypt(new AESEngine(), Hex.decode("847bddef9497d8b3e858143d51ced85b"), "xystatic0123456789");
		assertEquals("static", SLODecrypt4AES.decrypt(hex));
	}

	@Test
	public void spWithSeedLongerThanKeyUsesItsFirst24Bytes() throws Exception {
		String seed = "20110722200520117_696823700150";
		// Only the first 24 of the seed's 30 characters form the key, so decrypt must cut the seed
		// to that length.
		String hex = encrypt(new DESedeEngine(), "20110722200520117_696823".getBytes(), "SPa text of several blocks, for SP0123456789");
		assertEquals("a text of several blocks, for SP", SLODecrypt4SP.decrypt(hex, seed));
	}

	@Test
	public void spWithoutSeedUsesStaticKey() throws Exception {
		String hex = encrypt(new DESedeEngine(), Hex.decode("6867f9e2fcef3ab061f141782c0fe5dd3de45e7db2195b10"), "SPstatic0123456789");
		assertEquals("static", SLODecrypt4SP.decrypt(hex));
	}

	@Test
	public void spWithWrongSeedReturnsOtherTextWithoutThrowing() throws Exception {
		String plain = "SPa text of several blocks, for SP0123456789";
		String hex = encrypt(new DESedeEngine(), "20110722200520117_696823".getBytes(), plain);
		assertNotEquals("a text of several blocks, for SP", SLODecrypt4SP.decrypt(hex, "another seed of 24 chars"));
	}

	@Test
	public void sysWithShortSeedPadsKeyAndStrips4CharPrefix() throws Exception {
		String seed = "sys-seed-11";
		// The 11 seed bytes plus 13 zero bytes make up the 24-byte key, and the SYS: marker is
		// four characters long.
		String hex = encrypt(new DESedeEngine(), Arrays.copyOf(seed.getBytes(), 24), "SYS:padded key0123456789");
		assertEquals("padded key", SLODecrypt4SYS.decrypt(hex, seed));
	}

	@Test
	public void sysWithoutSeedUsesStaticKey() throws Exception {
		String hex = encrypt(new DESedeEngine(), Hex.decode("4815a3f4224041caa4e78be49eb27aefbef17cfeefd7c694"), "SYS:static0123456789");
		assertEquals("static", SLODecrypt4SYS.decrypt(hex));
	}
}
