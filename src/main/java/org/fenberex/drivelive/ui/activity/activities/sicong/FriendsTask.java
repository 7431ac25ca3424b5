/*
 * Fetches the friend list from the server and records it. It posts the query, and on error code
 * "0" it reads the count into friendsNumber and the friends' head names into HistoryLists. It then
 * sends message 107 to the activity's handler whether or not parsing worked.
 */
package org.fenberex.drivelive.ui.activity.activities.sicong;

import android.os.Message;
import android.text.TextUtils;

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

class FriendsTask implements Runnable {

	final DkSiCongActivity activity;

	final String query;

	FriendsTask(DkSiCongActivity activity, String query) {
		this.activity = activity;
		this.query = query;
	}

	@Override
	public void run() {
		// When the activity is no longer live, the request is skipped and no 107 message is sent.
		if (this.activity.isLive) {
			String result = HttpUtils.postRequest(ServerSetting.resolve("http://api.example/index.php/Index/friends"), query);
			String errorCode = HttpUtils.parseErrorCode(result);
			// An empty or non-"0" code skips parsing; a non-"0" reply is only logged.
			if(!TextUtils.isEmpty(errorCode)) {
				if ("0".equals(errorCode)) {
					String data = HttpUtils.parseResult(result);
					if(data != null) {
						try {
                            // count arrives as a string; a non-numeric value throws, the general
                            // catch logs it, and friendsNumber and the history keep their old
                            // values.
                            String count = new JSONObject(data).getString("count");
                            activity.friendsNumber = Integer.valueOf(count);
                            String list = new JSONObject(data).getString("friendList");
                            List<DkRspFriend> myFriends = new ArrayList<DkRspFriend>();
                            Gson gson = new Gson();
                            myFriends = gson.fromJson(list, new FriendsListType(this).getType());
                            MtLogUtil.log("friendsInfo ListSize = " + myFriends.size());
                            ArrayList<String> friendNames = new ArrayList<String>();
                            // Names keep the server's order, so two friends give a two-entry list
                            // for addHistoryOne.
                            for (DkRspFriend p : myFriends) {
                                friendNames.add(p.getHeadName());
                            }
                            HistoryLists.addHistoryOne(friendNames);
                        }catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e){
                            e.printStackTrace();
                        }
					}
				} else {
					MtLogUtil.log("friends " + result);
				}
			}
			Message msg = new Message();
			msg.what = 107;
			activity.handler.sendMessage(msg);
		}
	}
}
