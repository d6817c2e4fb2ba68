/*
 * Forwards both decrypt forms to Decrypt4AES; the one-argument form passes a null seed, which
 * selects the fixed key.
 */
package garmelin.neo.slo;

import garmelin.neo.crypto.aes.Decrypt4AES;

public class SLODecrypt4AES {
	
	public static String decrypt(String encrypted){
		return decrypt(encrypted,null);
	}
	
	public static String decrypt(String encrypted, String seed){
		return Decrypt4AES.decrypt(encrypted,seed);
	}

}
