/*
 * Dispatches pushed messages by their numeric type. Types 54, 55 and 56 record the connection
 * state in activity.isTCPConn and send the same code to judgeHandler. Type 48 parses a voice
 * message for the activity. Type 50 parses a follow notice, updates the activity's head and nick
 * lists, counters and history, then broadcasts it. Types 52 and 53 store a parsed group in
 * activity.groupInfo and broadcast "nearhead". Types 64 and 57 rebroadcast the raw payload
 * unchanged.
 */
package org.fenberex.drivelive.ui.activity.activities.sicong;

import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.fenberex.core.log.MtLogUtil;
import org.fenberex.drivelive.data.response.sicong.DkRspFollow;
import org.fenberex.drivelive.data.response.sicong.DkRspGroup;
import org.fenberex.drivelive.data.response.sicong.DkRspVoiceMsg;
import org.fenberex.drivelive.net.StringIntListener;
import org.fenberex.drivelive.config.WorkStatus;
import org.fenberex.drivelive.util.anim.HistoryLists;
import org.json.JSONObject;

/**
 * @ClassName SiCongMessageReceiver
 * @Description 接收推送消息并转发为广播
 */
class SiCongMessageReceiver implements StringIntListener
{
	final DkSiCongActivity activity;

    SiCongMessageReceiver(DkSiCongActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onValue(String ReceivedMsgpe, int type)
	{
		Log.e("sicong ReceivedMsgpe :", String.valueOf(ReceivedMsgpe));
		Log.e("sicong type :", type + "");

		// A null payload drops the message for every type, including the connection-state types
		// that never read it.
		if (ReceivedMsgpe != null)
		{
			Gson gson = new Gson();

			switch (type)
			{

			case 54:// 已经连接TCP

				Log.e("LOG  IS_TCP_OK", "ssssssssssssssssssssssssss");

                // isTCPConn holds the same code sent to judgeHandler, so a later read matches the
                // last connection message: 188, 190 or 189.
                activity.isTCPConn = 188;
                activity.judgeHandler.sendEmptyMessage(188);

				break;
			case 55:// TCP_GO

                activity.isTCPConn = 190;
                activity.judgeHandler.sendEmptyMessage(190);
				MtLogUtil.log("LOGIS_TCP_GO");

				break;
			case 56:// 断开连接

                activity.isTCPConn = 189;
                activity.judgeHandler.sendEmptyMessage(189);
				MtLogUtil.log("LOGIS_TCP_OFF");
				break;

			case 48:// 语音消息
				try
				{
					// A parse failure is logged and dropped, so prepareLodVoice never runs for
					// that message.
					DkRspVoiceMsg dkRspVoice = gson.fromJson(ReceivedMsgpe,
							DkRspVoiceMsg.class);
					if (dkRspVoice != null)
					{
                        activity.prepareLodVoice(dkRspVoice);
					}
				} catch (Exception e)
				{
					e.printStackTrace();
					Log.e("sicong Exception", e.getMessage());
				}
				break;
			case 50:// 关注
				try
				{
					DkRspFollow dkRspVoice = gson.fromJson(ReceivedMsgpe,
							DkRspFollow.class);
					// Any exception from here on, including one from a null parse result, ends in
					// the empty catch with no broadcast.
					int type1 = dkRspVoice.getfType();

                    // BottomListClear runs with the follow type before anything is appended.
                    activity.BottomListClear(type1);

					// fType 1 feeds the track lists and the "byTrace" broadcast, and fType 2 feeds
					// the friend lists and the "trace" broadcast. Any other value only triggers
					// the clear above.
					if (type1 == 1)
					{
						String imageUrl = dkRspVoice.getfHead();
                        activity.trackHeadList.add(imageUrl);
                        activity.trackUidList.add(dkRspVoice.getfNick());
						int num = dkRspVoice.getfCount();
						// The local counter is incremented when the server count is 0 or below it,
						// and taken as is otherwise. For example, with trackNumber 5, num 3 gives
						// 6, num 0 gives 6, and num 5 or 8 gives 5 or 8.
						if (num < activity.trackNumber || num == 0)
						{
                            activity.trackNumber++;

						} else
						{
                            activity.trackNumber = num;
						}

						ArrayList<String> imageList = new ArrayList<String>();
						// The head URL enters history two only if it is not already there, and a
						// null history is started with just this URL.
						if (HistoryLists.getHistoryTwo() != null)
						{
							if (!HistoryLists.getHistoryTwo().contains(imageUrl))
							{
								imageList.add(imageUrl);
								HistoryLists.addHistoryTwo(imageList);
							}
						} else
						{
							imageList.add(imageUrl);
							HistoryLists.addHistoryTwo(imageList);
						}

						Intent i = new Intent("byTrace");
						// The broadcast carries the server count num, not the adjusted
						// trackNumber.
						i.putExtra("byNumber", num);
						i.putExtra("byImageUrl", imageUrl);
						i.putExtra("byName", dkRspVoice.getfNick());
                        activity.sendBroadcast(i);
					} else if (type1 == 2)
					{
						String imageUrl = dkRspVoice.getfHead();
                        activity.friendHeadList.add(imageUrl);
                        activity.friendUidList.add(dkRspVoice.getfNick());
						// This follows the same counter rule as type 1, applied to friendsNumber.
						int num = dkRspVoice.getfCount();
						if (num < activity.friendsNumber || num == 0)
						{
                            activity.friendsNumber++;

						} else
						{
                            activity.friendsNumber = num;
						}

						ArrayList<String> imageList = new ArrayList<String>();
						// History one gets the same dedupe-or-start rule as history two above.
						if (HistoryLists.getHistoryOne() != null)
						{
							if (!HistoryLists.getHistoryOne().contains(imageUrl))
							{
								imageList.add(imageUrl);
								HistoryLists.addHistoryOne(imageList);
							}
						} else
						{
							imageList.add(imageUrl);
							HistoryLists.addHistoryOne(imageList);
						}

						// The extra keys here differ from the "byTrace" ones, so receivers of
						// "trace" must read the "earch..." keys.
						Intent i = new Intent("trace");
						i.putExtra("earchNumber", num);
						i.putExtra("earchImageUrl", imageUrl);
						i.putExtra("earchName", dkRspVoice.getfNick());
                        activity.sendBroadcast(i);
					}
				} catch (Exception e)
				{

				}
				break;
			case 51:// 推送错误
				try
				{

					Log.e("PUSH_ERR_TYPE :", ReceivedMsgpe);

				} catch (Exception e)
				{

				}
				break;
			case 52:// 附近群组
				try
				{
					JSONObject obj = new JSONObject(ReceivedMsgpe);
					// getInt and getString throw if a key is absent, and the empty catch then
					// drops the message.
					int err = obj.getInt("err");
					String myJobj = obj.getString("result");
					// Only err 0 stores the group and broadcasts. Any other value is ignored
					// silently.
					if (err == 0)
					{

                        activity.groupInfo = gson.fromJson(myJobj, DkRspGroup.class);

						Intent i = new Intent("nearhead");
						Log.e("groupInfo", activity.groupInfo.getGroupID());

						// The extra holds the whole raw message, wrapper included, not just the
						// result object.
						i.putExtra("nearhead", ReceivedMsgpe);
						// a recording (2) or a playback (3) goes on; the group is still stored and sent
						if (WorkStatus.getStatus() != 2 && WorkStatus.getStatus() != 3) {
							WorkStatus.setStatus(1);
						}
                        activity.sendBroadcast(i);
					}
				} catch (Exception e)
				{
				}

				break;
			case 53:// 群组信息
				Log.e("DkConstants", "DkConstants.NEW_GROUP_INFO");

				try
				{

                    // For type 53 the payload itself is the group object, with no err/result
                    // wrapper.
                    activity.groupInfo = gson.fromJson(ReceivedMsgpe,
							DkRspGroup.class);

					Log.e("groupInfo", activity.groupInfo.getGroupID());
					Intent i = new Intent("nearhead");
					i.putExtra("nearhead", ReceivedMsgpe);
					// This is the same status rule as type 52: status 2 or 3 is left alone, and
					// anything else becomes 1.
					if (WorkStatus.getStatus() != 2 && WorkStatus.getStatus() != 3) {
						WorkStatus.setStatus(1);
					}

                    activity.sendBroadcast(i);
				} catch (Exception e)
				{
				}

				break;
			case 64:// 频道更新
				Intent intent = new Intent("updateChannel");
				intent.putExtra("updateChannel", ReceivedMsgpe);

                activity.sendBroadcast(intent);
				break;
			case 57:// 频道列表更新
				Intent intent1 = new Intent("updateChannelList");
				intent1.putExtra("updateChannelList", ReceivedMsgpe);

				activity.sendBroadcast(intent1);
				break;
			default:
				break;
			}
		}
	}
}
