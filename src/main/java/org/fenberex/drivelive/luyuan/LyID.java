/*
 * Loads the native lyid library and turns the bytes it writes into a string, or null if none.
 */
package org.fenberex.drivelive.luyuan;

public class LyID {
	static{
            System.loadLibrary("lyid");
    }
	
	public native int get_lyid(byte lyid[]);
	
	public String getLyId(){
		String lyid = null;
		byte b[] = new byte[33];
		int t = get_lyid(b);
		if(t==0){
			lyid = null;
		}else{
			lyid = String.copyValueOf(new String(b).toCharArray(),0,t);
		}
		
		return lyid;
	}
}
