/*
 * Passed to WeChatShareHelper.share by DkShareActivity. onResp switches on resp.a: 0 calls
 * onShareSuccess, -2 calls onShareCancel, and -4 and every other value call onShareFailed. onReq
 * does nothing.
 */
package org.fenberex.drivelive.ui.activity.activities;

class WeChatShareListener implements com.tencent.mm.sdk.h.b {
		
		final DkShareActivity activity;
		
		WeChatShareListener(DkShareActivity activity) {
			this.activity = activity;
		}
		
		@Override
		public void onReq(com.tencent.mm.sdk.d.a_2 req) {
			
		}
		
		@Override
		public void onResp(com.tencent.mm.sdk.d.b resp) {
			switch (resp.a) {
			case 0:
				this.activity.onShareSuccess();
				break;
			case -4:
				this.activity.onShareFailed();
				break;
			case -2:
				this.activity.onShareCancel();
				break;
			default:
				this.activity.onShareFailed();
				break;
			}
		}
		
	}
