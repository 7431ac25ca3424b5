/*
 * Turns an HTTP reply into RoadRank state. A failure marks a network error and starts the retry
 * timer. On success the raw text is passed on first, and then the integer error code decides the
 * path. A nonzero code marks a data error and settles a pending direction change. A zero code
 * parses the body, and only when every nested level down to a non-empty segment list exists does
 * it clear the flags and hand the result on.
 */
package com.welberix.roadrank.io;

import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.welberix.library.HttpResultUtil;

final class RoadRankResponseHandler extends AsyncHttpResponseHandler {
	
	private RoadRank rank;
	
	RoadRankResponseHandler(RoadRank rank) {
		this.rank = rank;
	}
	
	@Override
	public final void onFailure(Throwable error, String content) {
		super.onFailure(error, content);
		rank.isReqService = false;
		rank.isNetError = true;
		rank.isErrorCount = 0;
		rank.errorTxt("请求失败");
		rank.logTxt(error.toString());
		// Transport failure is the only place here that schedules a retry; a nonzero code or a
		// parse exception does not.
		rank.startRetryGetRoadInfoTimer();
	}

	@Override
	public final void onSuccess(String content) {
		rank.logTxt("onSuccess");
		rank.isReqService = false;
		// This callback runs before parsing and outside the try, so it receives the text even for
		// error codes or bad JSON.
		rank.onGetJsonStringCallbak(content);
		int code = 0;
		try {
			code = HttpResultUtil.getIntErroCode(content);
			rank.logTxt("code=" + code);
			if (code != 0) {
				rank.isDataError = true;
				rank.isErrorCount = 0;
				// Settles the pending direction change to the direction this request used, so the
				// next comparison starts from that direction.
				if (rank.isDirChanged) {
					rank.isDirChanged = false;
					rank.lasterDir = rank.requestDir;
				}
				RoadRankError roadrankerror = JSONObject.parseObject(
						content, RoadRankError.class);
				rank.errorTxt("返回错误");
				rank.logTxt(new StringBuilder("返回错误:").append(String.valueOf(code))
						.append(roadrankerror.getRESULT()).toString());
			} else {
				// The field is assigned before the checks, so after an early return it still holds
				// this incomplete body while isSuccess is left unchanged.
				rank.mRoadRankInfoBody = JSONObject.parseObject(
					content, RoadRankInfoBody.class);
				if (rank.mRoadRankInfoBody == null) {
					rank.logTxt("mRoadRankInfoBody==null");
					return;
				}
				
				if (rank.mRoadRankInfoBody.getRESULT() == null) {
					rank.logTxt("mRoadRankInfoBody.getRESULT()==null");
					return;
				}
				
				if (rank.mRoadRankInfoBody.getRESULT().getCurrent() == null) {
					rank.logTxt("mRoadRankInfoBody.getRESULT().getCurrent()==null");
					return;
				}
				
				if (rank.mRoadRankInfoBody.getRESULT().getTraffic() == null) {
					rank.logTxt("mRoadRankInfoBody.getRESULT().getTraffic()==null");
					return;
				}
				
				if (rank.mRoadRankInfoBody.getRESULT().getTraffic().getRoadSegment() == null) {
					rank.logTxt("mRoadRankInfoBody.getRESULT().getTraffic().getRoadSegment()==null");
					return;
				}
				
				if (rank.mRoadRankInfoBody.getRESULT().getTraffic().getRoadSegment().size() == 0) {
					rank.logTxt("mRoadRankInfoBody.getRESULT().getTraffic().getRoadSegment().size()==null");
					return;
				}
				
				// Reached only with a non-empty segment list; the counters and all error flags are
				// reset before the callback, so the callback sees a clean state.
				rank.isSuccess = true;
				rank.mTotalDistance = 0;
				rank.isErrorCount = 0;
				rank.isClearData = false;
				rank.isNetError = false;
				rank.isCarMove = false;
				rank.isDirChanged = false;
				rank.isNetError = false;
				rank.isDataError = false;
				rank.isOutData = false;
				rank.debugTxt("请求成功");
				rank.onGetRoadRankInfoCallbak(rank.mRoadRankInfoBody.getRESULT());
			}
		} catch (Exception e) {
			rank.isReqService = false;
			rank.isNetError = true;
			rank.isErrorCount = 0;
			rank.errorTxt("JSONObject.parseObject Exception");
			rank.logTxt(e.toString());
		}
	}
}
