/*
 * Handles the response to one ad callback request. A network failure, a non-zero ERRORCODE or a
 * parse error before the code is known saves the callback's parameters to CbParamsDb and appends
 * them to the cube's queue. A "0" code deletes the saved row with this timestamp. In both cases a
 * CbRetryRunnable posted on the cube's handler calls postQueuedCb 10 seconds later.
 */
package com.welberix.roadrankad.io;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpResponseHandler;

final class CbResponseHandler extends AsyncHttpResponseHandler {
	private final long timestamp;
	private final NetworkUtils cbInfo;
	private final String cbId;
	AdCube cube;

	CbResponseHandler(AdCube cube, long timestamp, NetworkUtils cbInfo,
			String cbId) {
		super();
		this.cube = cube;
		this.timestamp = timestamp;
		this.cbInfo = cbInfo;
		this.cbId = cbId;
	}

	private void saveAndRetry() {
		CbParams cbParams = CbParams.create(this.cbInfo, this.cbId,
				String.valueOf(this.timestamp), null);
		CbParamsDb cpDb = CbParamsDb.getInstance(this.cube.context);
		cpDb.putCbParams(cbParams);
		// Kept in the in-memory queue as well as the database, appended at its tail.
		this.cube.cbParamsQueue.offerLast(cbParams);
		this.scheduleRetry();
	}

	private void scheduleRetry() {
		// 10000 ms, that is 10 seconds.
		cube.handler.postDelayed(new CbRetryRunnable(this), 10000L);
	}

	public final void onFailure(Throwable t, String strMsg) {
		super.onFailure(t, strMsg);
		this.cube.errorTxt("广告回调请求失败");
		this.cube.logTxt("广告回调请求失败:" + strMsg);
		this.saveAndRetry();
		return;
	}

	public final void onSuccess(String strJSON) {
		String err_code = null;
		String result = null;

		try {
			this.cube.infoTxt("onSuccess");
			// An empty body returns here, with no save, delete or retry.
			if (TextUtils.isEmpty(strJSON))
				return;
			JSONObject jsonObj = JSON.parseObject(strJSON);
			err_code = jsonObj.getString("ERRORCODE");
			result = jsonObj.getString("RESULT");
			this.cube.dispatchCb(err_code, result);
			if (!TextUtils.equals(err_code, "0")) {
				this.cube.errorTxt("广告回调返回错误");
				this.cube.logTxt("广告回调返回错误:" + result);
				this.saveAndRetry();
			} else {
				CbParamsDb cpDb = CbParamsDb.getInstance(this.cube.context);
				cpDb.deleteCbParams(String.valueOf(this.timestamp));
				// Success also schedules postQueuedCb after 10 seconds.
				this.scheduleRetry();
			}
			this.cube.infoTxt("result=" + result);
			return;
		} catch (Exception ex) {
			this.cube.errorTxt("JSONObject.parseObject Exception");
			this.cube.logTxt(ex.toString());
			// If err_code was already read as "0", for example when a listener throws inside
			// dispatchCb, nothing is saved again.
			if (!TextUtils.equals(err_code, "0")) this.saveAndRetry();
		}
	}
}
