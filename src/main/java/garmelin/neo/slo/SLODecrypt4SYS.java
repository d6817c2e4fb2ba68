/*
 * Forwards both decrypt forms to Decrypt4SYS; the one-argument form passes a null seed, which
 * selects the fixed key.
 */
package garmelin.neo.slo;

import garmelin.neo.crypto.des.Decrypt4SYS;

public class SLODecrypt4SYS {

	public static String decrypt(String encrypted){
		return decrypt(encrypted,null);
	}
	
	public static String decrypt(String encrypted, String seed){
		return Decrypt4SYS.decrypt(encrypted,seed);
	}
}
