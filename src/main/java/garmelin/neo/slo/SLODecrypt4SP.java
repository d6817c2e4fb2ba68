/*
 * Forwards both decrypt forms to Decrypt4SP; the one-argument form passes a null seed, which
 * selects the fixed key.
 */
package garmelin.neo.slo;

import garmelin.neo.crypto.des.Decrypt4SP;

public class SLODecrypt4SP {

	public static String decrypt(String encrypted){
		return decrypt(encrypted,null);
	}
	
	public static String decrypt(String encrypted, String seed){
		return Decrypt4SP.decrypt(encrypted,seed);
	}
}
