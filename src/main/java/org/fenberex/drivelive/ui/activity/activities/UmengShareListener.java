/*
 * Routes Umeng share callbacks to DkShareActivity, which uses this listener only for the SINA
 * target. Results and cancels reach empty handlers; errors show the failure toast.
 */
package org.fenberex.drivelive.ui.activity.activities;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class UmengShareListener implements UMShareListener {
		
		final DkShareActivity activity;
		
		UmengShareListener(DkShareActivity activity) {
			this.activity = activity;
		}
		@Override
		public void onCancel(SHARE_MEDIA platform) {
			this.activity.onShareCancel();
		}

		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			this.activity.onShareFailed();
		}

		@Override
		public void onResult(SHARE_MEDIA platform) {
			this.activity.onShareSuccess();
		}

	}
