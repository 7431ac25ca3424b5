/*
 * Sends a voice clip to nearby users over the alive socket. It packs the uploaded file's URL, the
 * group ID, the sender's account ID and the cached GPS position, heading, altitude and speed into
 * a send2near message, then writes it as JSON.
 */
package org.fenberex.drivelive.ui.activity.activities.sicong;

import android.util.Log;

import com.google.gson.Gson;

import org.fenberex.drivelive.data.response.sicong.DkRspSendVoice;
import org.fenberex.drivelive.util.DkLogUtil;
import org.fenberex.drivelive.util.FileUploader;
import org.fenberex.drivelive.util.GpsValueCache;

class SendVoiceTask implements Runnable {

        final DkSiCongActivity activity;

        SendVoiceTask(DkSiCongActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            String url = FileUploader.getResultUrl();
            // Nothing is sent without an upload result or a group; only that case is logged.
            if (url != null && this.activity.groupInfo != null) {
                try {
                    // A null aliveBinder, left that way when no login was stored at connect time,
                    // makes the task do nothing.
                    if (this.activity.aliveBinder != null) {
                        DkRspSendVoice send = new DkRspSendVoice();
                        send.setOpt("send2near");
                        send.setSenderID(this.activity.rspSicongLogin.getAccountID());
                        send.setVoiceURL(url);
                        send.setGroupID(this.activity.groupInfo.getGroupID());
                        send.setLon(GpsValueCache.getLongitude());
                        send.setLat(GpsValueCache.getLatitude());
                        send.setDir(GpsValueCache.getBearing());
                        send.setAlt(GpsValueCache.getAltitude());
                        send.setSpeed(GpsValueCache.getGpsSpeed());

                        Gson gson = new Gson();
                        String jsonTxt = gson.toJson(send);
                        DkLogUtil.error("LOG : send voice = " + jsonTxt);
                        this.activity.aliveBinder.sendText(jsonTxt);
                    }

                } catch (Exception e) {
                    DkLogUtil.error(e.getMessage());
                    e.printStackTrace();
                }
            } else {
                Log.e("groupInfo e== null", "groupinfo == null");
            }
        }
    }
