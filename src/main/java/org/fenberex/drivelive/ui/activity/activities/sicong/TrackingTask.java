/*
 * Posts the query to the tracking endpoint. On error code "0" it stores the reported count in
 * trackNumber and the members' head names in HistoryLists' second history. Message 106 then goes
 * to the activity's handler on every live run, whether parsing worked or not.
 */
package org.fenberex.drivelive.ui.activity.activities.sicong;

import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.fenberex.core.log.MtLogUtil;
import org.fenberex.drivelive.config.ServerSetting;
import org.fenberex.drivelive.data.response.sicong.DkRspFriend;
import org.fenberex.drivelive.util.HttpUtils;
import org.fenberex.drivelive.util.anim.HistoryLists;
import org.json.JSONException;
import org.json.JSONObject;

class TrackingTask implements Runnable {

	final DkSiCongActivity activity;

	final String query;

	TrackingTask(DkSiCongActivity activity, String query) {
		this.activity = activity;
		this.query = query;
	}

	@Override
	public void run() {
		// A run after the activity stops being live does nothing and sends no 106.
		if (this.activity.isLive) {
			String result = HttpUtils.postRequest(ServerSetting.resolve("http://api.example/index.php/Index/tracking"), query);
			String errorCode = HttpUtils.parseErrorCode(result);
			// Empty codes skip parsing without a log; other non-"0" codes log the raw reply.
			if(!TextUtils.isEmpty(errorCode)) {
				if ("0".equals(errorCode)) {
					String data = HttpUtils.parseResult(result);
					if(data != null) {
						try {
                            String count = new JSONObject(data).getString("count");
                            // Logs the previous trackNumber, before the new count overwrites it.
                            Log.i("trackNumber", activity.trackNumber + "");
                            // A non-numeric count throws; the catch logs it, and trackNumber and
                            // the second history stay as before.
                            activity.trackNumber = Integer.valueOf(count);
                            // Members sit under "list" here, where the friends reply uses
                            // "friendList".
                            String list = new JSONObject(data).getString("list");
                            List<DkRspFriend> trackedMembers = new ArrayList<DkRspFriend>();
                            Gson gson = new Gson();
                            trackedMembers = gson.fromJson(list, new TrackingListType(this).getType());
                            MtLogUtil.log("trackInfo ListSize = " + trackedMembers.size());
                            ArrayList<String> trackedNames = new ArrayList<String>();
                            // Order is kept, so members A and B become [A, B] for addHistoryTwo.
                            for (DkRspFriend p : trackedMembers) {
                                trackedNames.add(p.getHeadName());
                            }
                            HistoryLists.addHistoryTwo(trackedNames);
                        }catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e){
                            e.printStackTrace();
                        }
					}
				} else {
					MtLogUtil.log("tracking " + result);
				}
			}
			Message msg = new Message();
			msg.what = 106;
			activity.handler.sendMessage(msg);
		}
	}
}
