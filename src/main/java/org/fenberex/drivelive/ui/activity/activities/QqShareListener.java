/*
 * Routes QQ share SDK callbacks to DkShareActivity. Cancel and complete reach its empty handlers,
 * and an error shows the failure toast.
 */
package org.fenberex.drivelive.ui.activity.activities;

class QqShareListener implements com.tencent.tauth.IUiListener {
		
		final DkShareActivity activity;
		
		QqShareListener(DkShareActivity activity) {
			this.activity = activity;
		}
		@Override
		public void onCancel() {
			this.activity.onShareCancel();
		}

		@Override
		public void onComplete(Object response) {
			this.activity.onShareSuccess();
		}

		@Override
		public void onError(com.tencent.tauth.UiError error) {
			this.activity.onShareFailed();
		}
		
	}
