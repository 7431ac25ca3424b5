/*
 * Dispatches IO-service actions by message code, and any unknown code is ignored. Code 1 calls
 * initSdk, and DeviceIdThread or code 22 posts it once a device id exists. Codes 10 and 14 play
 * prompts, and codes 11, 15, 20 and 24 start, trigger or stop recording. Codes 16 to 19 drive
 * playback through PlayControl. The state these cases read and write is static:
 * DownloadPaths.path, recordType, StatusHolder.count, DkMediaService.stopping and the PlayControl
 * notice flags.
 */
package org.fenberex.drivelive.service;

import android.os.Handler;
import android.os.Message;

import org.fenberex.core.log.MtLogUtil;
import org.fenberex.core.log.StatusHolder;
import org.fenberex.drivelive.R;
import org.fenberex.drivelive.config.DownloadPaths;
import org.fenberex.drivelive.config.WorkStatus;
import org.fenberex.drivelive.util.AudioPlayer;
import org.fenberex.drivelive.util.DeviceIdHelper;
import org.fenberex.drivelive.util.PlayControl;
import org.fenberex.drivelive.util.UpdateInstallHelper;

class WelberixHandler extends Handler {

    final DkWelberixIOService service;

    WelberixHandler(DkWelberixIOService ioService) {
        service = ioService;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                MtLogUtil.log("OBTAIN_DEVICEID_SUCCESS");
                // 获取设备号initSdk
                service.initSdk();
                break;
            case 10:
                // Codes 10 and 14 set DkMediaService.stopping before the prompt plays.
                DkMediaService.stopping = true;
                AudioPlayer.playResource(service, R.raw.select_music_help);
                break;
            case 11:// 点击录音
                service.startRecorder();
                break;
            case 14:
                DkMediaService.stopping = true;
                // For code 14 the prompt depends on both StatusHolder.count and recordType. Count
                // 0 and count 1 each have one clip for type "6" and one for type "7", and any
                // other count or type plays no prompt.
                switch (StatusHolder.count) {
                    case 0:
                        if ("6".equals(DkWelberixIOService.recordType)) {
                            AudioPlayer.playResource(service, R.raw.fanzhuanhuiqing);
                        } else if ("7".equals(DkWelberixIOService.recordType)) {
                            AudioPlayer.playResource(service, R.raw.haoai);
                        }
                        break;
                    case 1:
                        if ("6".equals(DkWelberixIOService.recordType)) {
                            AudioPlayer.playResource(service, R.raw.jiamisha);
                        } else if ("7".equals(DkWelberixIOService.recordType)) {
                            AudioPlayer.playResource(service, R.raw.ninfuru);
                        }
                        break;

                    default:
                        break;
                }
                if (!DkWelberixIOService.recordType.equals("6") && DkWelberixIOService.recordType.equals("7")) {
                }
                break;
            case 15:
                // Codes 15 and 16 act only while refreshUpdateReady returns false, and otherwise
                // the message is dropped.
                if (!UpdateInstallHelper.refreshUpdateReady()) {
                    // msg.obj must be an Integer. A null obj throws NullPointerException on
                    // unboxing, and any other type throws ClassCastException.
                    int type = (Integer) msg.obj;
                    PlayControl.resumePlay();
                    service.onRecordClick(type);
                }
                break;
            case 16:
                if (!UpdateInstallHelper.refreshUpdateReady()) {
                    // Codes 16, 17 and 18 each set their PlayControl notice flag before making the
                    // matching playback call.
                    PlayControl.startNotice = true;
                    PlayControl.startPlay();
                }
                break;

            case 17: {
                PlayControl.stopNotice = true;
                PlayControl.stopPlay();
                break;
            }
            case 18: {
                PlayControl.pauseNotice = true;
                PlayControl.pausePlay(1);
                break;
            }
            case 19: {
                PlayControl.resumePlay();
                break;
            }
            case 20:
                PlayControl.stopRecord();
                break;
            case 22:
                // Repeats the device-id lookup on this handler's thread. Unlike DeviceIdThread it
                // accepts any non-null id, blank ones included.
                DownloadPaths.path = DeviceIdHelper.getDeviceId("YJDK1", service);
                MtLogUtil.log("handleMessage+DEVICEID = " + DownloadPaths.path);
                if (DownloadPaths.path != null) {
                    // Posting code 1 to this same handler runs initSdk as a later message rather
                    // than inside this case.
                    service.handler.sendEmptyMessage(1);
                    MtLogUtil.log("handleMessage+OBTAIN_DEVICEID_SUCCESS");
                }
                break;
            case 24:
                // voiceRecorder must be bound here, which WelberixServiceConnection arranges,
                // because close is called without a null check. This code leaves work status 6,
                // while the recording paths in RecordCountThread use status 1.
                DkWelberixIOService.isStop = true;
                service.voiceRecorder.close();
                PlayControl.stopRecord();
                WorkStatus.setStatus(6);
                break;
            default:
                break;
        }
    }
}
