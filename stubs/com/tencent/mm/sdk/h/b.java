/*
 * Stand-in for the WeChat SDK's event handler (obfuscated there as com.tencent.mm.sdk.h.b), which
 * no package registry serves under this name.
 */
package com.tencent.mm.sdk.h;

import com.tencent.mm.sdk.d.a_2;

public interface b {

	void onReq(a_2 req);

	void onResp(com.tencent.mm.sdk.d.b resp);
}
