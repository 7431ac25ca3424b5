/*
 * Runs on its own thread, started by HttpUtils.postPositionInBackground. It posts params to the
 * position endpoint resolved through ServerSetting and only logs the reply. When the error code is
 * "0", it logs the RESULT field. For any other code, RESULT is parsed as JSON whose "errMsg" is
 * itself a JSON string carrying "english" and "chinese" messages. A missing or unparseable reply
 * makes parseErrorCode return null, so the run ends silently.
 */
package org.fenberex.drivelive.util;

import android.text.TextUtils;

import org.fenberex.core.log.MtLogUtil;
import org.fenberex.drivelive.config.ServerSetting;
import org.json.JSONException;
import org.json.JSONObject;

final class PositionReporter implements Runnable {
	final String params;
	
	PositionReporter(String params) {
		this.params = params;
	}
	
	@Override
	public void run() {
			String url = "http://service.example/index.php/Attention/setExamplePosition";
			String result = HttpUtils.postRequest(ServerSetting.resolve(url), params);
			String errorCode = HttpUtils.parseErrorCode(result);
			if (TextUtils.isEmpty(errorCode)) {
				return;
			}
			
			if ("0".equals(errorCode)) {
				String data = HttpUtils.parseResult(result);
				MtLogUtil.log("LOG EXAMPLEPOSITION " + data);
			} else {
				String data = HttpUtils.parseResult(result);
				if (data != null) {
					try {
						JSONObject jsonObject = new JSONObject(data);
						
						String errMsg = jsonObject.getString("errMsg");
						MtLogUtil.log("LOG EXAMPLEPOSITION ERRORCODE " + errorCode + " " + new JSONObject(errMsg).getString("english") + " " + new JSONObject(errMsg).getString("chinese"));
					} catch (JSONException e) {
						e.printStackTrace();
						MtLogUtil.log("LOG EXAMPLEPOSITION JSONException" + e.toString());
					}
				}
			}
	}
}
