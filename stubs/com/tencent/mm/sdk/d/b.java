/*
 * Stand-in for the WeChat SDK's response (obfuscated there as com.tencent.mm.sdk.d.b, a base
 * response), which no package registry serves under this name. a is the error code: 0 done,
 * -2 cancelled by the user, other values failed.
 */
package com.tencent.mm.sdk.d;

public class b {

	public int a;

	public b(int errCode) {
		this.a = errCode;
	}
}
