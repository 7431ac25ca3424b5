/*
 * Handles the HTTP response to an ad request made for an AdCube. On ERRORCODE "0" it parses RESULT
 * into a body, stores it, copies aid, type and content into the cube and dispatches them; any
 * other code logs and then runs the failure path. That path replays the stored repeatable body if
 * there is one, otherwise it reports the error. clearRequesting runs first on both paths.
 */
package com.welberix.roadrankad.io;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpResponseHandler;

final class AdRequestHandler extends AsyncHttpResponseHandler {
	private AdCube cube;

	AdRequestHandler(AdCube cube) {
		super();
		this.cube = cube;
	}

	/**
	 * typ must parse as an integer; the body is dispatched before its content, both with the type
	 * read back from the cube.
	 */
	private void handleRespond(AdCubeRespondBody body) {
		this.cube.setAID(body.getAid());
		String typ = body.getTyp();
		int type = Integer.parseInt(typ);
		this.cube.setType(type);
		AdCubeContent content = body.getContent();
		this.cube.setContent(content);
		this.cube.dispatchRespondBody(body, this.cube.getType());
		this.cube.dispatchContent(this.cube.getContent(),
				this.cube.getType());
	}

	public final void onFailure(Throwable t, String strMsg) {
		super.onFailure(t, strMsg);
		// Reset before anything else, so it happens even when no stored body exists.
		this.cube.clearRequesting();
		// fall back to the last stored respond body
		AdCubeRespondStore rs = AdCubeRespondStore.getInstance(cube.context);
		AdCubeRespondBody body = rs.loadRespondBody();
		if (body != null) {
			this.handleRespond(body);
		} else {
			this.cube.errorTxt("广告请求失败");
			this.cube.logTxt("广告请求失败:" + strMsg);
		}

		return;
	}

	public final void onSuccess(String strJSON) {
		String err_code = null;
		String result = null;

		try {
			this.cube.clearRequesting();
			this.cube.infoTxt("onSuccess");
			JSONObject jsonObject = JSON.parseObject(strJSON);
			err_code = jsonObject.getString("ERRORCODE");
			result = jsonObject.getString("RESULT");
			if (TextUtils.equals(err_code, "0")) {
				cube.respondBody = JSON.parseObject(result,
						AdCubeRespondBody.class);
				// A body without content, aid or typ is dropped without saving or dispatching,
				// though cube.respondBody still holds it.
				if (cube.respondBody == null || cube.respondBody.getContent() == null
						|| TextUtils.isEmpty(cube.respondBody.getAid())
						|| TextUtils.isEmpty(cube.respondBody.getTyp())) {
					return;
				}
				AdCubeRespondStore store = AdCubeRespondStore.getInstance(cube.context);
				// Saved before dispatch; the store keeps it only when its isRepeat count is
				// positive.
				store.saveRespondBody(cube.respondBody);
				this.handleRespond(cube.respondBody);
			} else {
				if (TextUtils.equals(err_code, "ME25006")) {
					this.cube.errorTxt("content does not exist!");
					this.cube.logTxt(strJSON);
				} else if (TextUtils.equals(err_code, "ME25003")) {
					this.cube.errorTxt("incorrect paramete!");
					this.cube.logTxt(strJSON);
				} else {
					this.cube.errorTxt("广告请求返回错误");
					this.cube.logTxt(strJSON);
				}
				// Non-zero codes reuse the failure path with null arguments, so a stored body can
				// still be shown.
				this.onFailure(null, null);
			}
			this.cube.infoTxt("result=" + result);
		} catch (Exception e) {
			this.cube.errorTxt("JSONObject.parseObject Exception");
			this.cube.logTxt(e.toString());
		}

		return;
	}
}
