/*
 * Starts and stops the app's background services by integer command and tracks, in static flags,
 * whether each one was started through this class. Commands map as 0 boot, 1 update, 2 road-rank,
 * 3 SiCong, 4 media, 5 TTS, 6 recorder, 7 alive-socket, and startService and stopService dispatch
 * on that number to one private helper per service. Each start helper except road-rank calls
 * Context.startService only while its flag is false, and each stop helper calls stopService only
 * while its flag is true, so repeated calls send nothing. The flags record calls made here, not
 * whether Android is still running the service.
 */
package org.fenberex.drivelive.service;

import android.content.Context;
import android.content.Intent;

import org.fenberex.drivelive.DkApplication;
import org.fenberex.drivelive.util.DkLogUtil;

/**
 * 服务控制器
 */
public class ServiceController {
    /**
     * Application context taken once when the class loads, so the service intents do not depend on
     * any activity.
     */
    private static Context context = DkApplication.getInstance();
    /**
     * Each flag is true from a start call until the matching stop call; being static, the flags
     * are shared by all callers in the process.
     */
    private static boolean bootStarted = false;
    private static boolean updateStarted = false;
    private static boolean roadRankStarted = false;
    private static boolean siCongStarted = false;
    private static boolean mediaStarted = false;
    private static boolean ttsStarted = false;
    private static boolean recordStarted = false;
    private static boolean aliveSocketStarted = false;

    public static void stopAllServices() {
        // Loops 0 to 7, which covers every command in the switch; each stop helper returns quietly
        // when its flag is already false.
        for (int i = 0; i < 8; i++) {
            stopService(i);
        }
    }

    /**
     * Returns the helper's result, or false for a number outside 0 to 7 that no case matches.
     * Example: startService(5) starts DkTTSService and returns true, and a second call returns
     * true again without sending another start.
     */
    public static boolean startService(int serviceCommand) {
        boolean result = false;

        switch (serviceCommand) {
            case 0:
                result = startBootService();
                break;
            case 1:
                result = startUpdateService();
                break;
            case 5:
                result = startTtsService();
                break;
            case 3:
                result = startSiCongService();
                break;
            case 2:
                result = startRoadRankService();
                break;
            case 7:
                result = startAliveSocketService();
                break;
            case 6:
                result = startRecordService();
                break;
            case 4:
                result = startMediaService();
                break;
        }
        return result;
    }

    private static boolean startBootService() {
        DkLogUtil.info("MtBootService -->DkBootService() bStartBootService = " + bootStarted);
        if (!bootStarted) {
            Intent intent = new Intent(context, DkBootService.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startService(intent);
            // The return value of startService is not checked, so the flag is set as soon as the
            // request is made.
            bootStarted = true;
        }
        return bootStarted;
    }

    /**
     * Mirror of startService with the same numbering; unknown numbers return false.
     */
    public static boolean stopService(int serviceCommand) {
        boolean result = false;
        switch (serviceCommand) {
            case 0:
                result = stopBootService();
                break;
            case 1:
                result = stopUpdateService();
                break;
            case 5:
                result = stopTtsService();
                break;
            case 3:
                result = stopSiCongService();
                break;
            case 2:
                result = stopRoadRankService();
                break;
            case 7:
                result = stopAliveSocketService();
                break;
            case 6:
                result = stopRecordService();
                break;
            case 4:
                result = stopMediaService();
                break;
        }
        return result;
    }

    private static boolean stopBootService() {
        boolean bResult = true;
        DkLogUtil.info("MtBootService -->stopBootService() bStartBootService = " + bootStarted);
        // Stops the service only when the flag shows this class started it, then clears the flag.
        if (true == bootStarted) {
            Intent intent = new Intent(context, DkBootService.class);
            context.stopService(intent);
            bootStarted = false;
        }

        // The flag is false on every path that reaches this line, so this returns true;
        // stopService returns false only for an unknown command.
        return !bootStarted ? bResult : false;
    }

    private static boolean startUpdateService() {

        DkLogUtil.info("DkUpdateService -->startUpdateService() bStartUpdateService = " + updateStarted);
        if (!updateStarted) {
            Intent intent = new Intent(context, DkUpdateService.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startService(intent);
            updateStarted = true;
        }
        return updateStarted;
    }

    private static boolean stopUpdateService() {
        boolean bResult = true;

        DkLogUtil.info("DkUpdateService -->stopUpdateService() bStartUpdateService = " + updateStarted);
        // A service started somewhere other than this class is not stopped here, because its flag
        // is still false.
        if (true == updateStarted) {
            Intent intent = new Intent(context, DkUpdateService.class);
            context.stopService(intent);
            updateStarted = false;
        }
        return !updateStarted ? bResult : false;
    }

    /**
     * Unlike the other start helpers, this sends startService on every call, so a running service
     * receives another start request each time; the flag only records that a start was made.
     */
    private static boolean startRoadRankService() {
        DkLogUtil.info("MtBootService -->startRoadRankService() bStartRoadRankService = " + roadRankStarted);

        Intent intent = new Intent(context, DkRoadRankService.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startService(intent);
        roadRankStarted = true;
        return roadRankStarted;
    }

    private static boolean stopRoadRankService() {
        boolean bResult = true;

        DkLogUtil.error("MtBootService -->stopRoadRankService() bStartRoadRankService = " + roadRankStarted);
        if (true == roadRankStarted) {
            Intent intent = new Intent(context, DkRoadRankService.class);
            context.stopService(intent);
            roadRankStarted = false;
        }

        return !roadRankStarted ? bResult : false;
    }

    private static boolean startSiCongService() {
        DkLogUtil.info("DkSiCongService -->startSiCongService() + bStartSiContService = " + siCongStarted);

        if (!siCongStarted) {
            Intent intent = new Intent(context, DkSiCongService.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startService(intent);
            siCongStarted = true;
        }
        return siCongStarted;
    }

    private static boolean startAliveSocketService() {

        DkLogUtil.info("DkAliveSocketService -->startAliveSocketService() + bStartAliveSocketService = " + aliveSocketStarted);

        if (!aliveSocketStarted) {
            Intent intent = new Intent(context, DkAliveSocketService.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startService(intent);
            aliveSocketStarted = true;
        }
        return aliveSocketStarted;
    }

    private static boolean stopAliveSocketService() {
        boolean bResult = true;

        DkLogUtil.info("DkAliveSocketService -->stopAliveSocketService() + bStartAliveSocketService = " + aliveSocketStarted);


        if (true == aliveSocketStarted) {
            Intent intent = new Intent(context, DkAliveSocketService.class);
            context.stopService(intent);
            aliveSocketStarted = false;
        }
        return !aliveSocketStarted ? bResult : false;
    }

    private static boolean stopSiCongService() {
        boolean bResult = true;

        DkLogUtil.info("DkSiCongService -->stopSiCongService() + bStartSiContService = " + siCongStarted);

        if (true == siCongStarted) {
            Intent intent = new Intent(context, DkSiCongService.class);
            context.stopService(intent);
            siCongStarted = false;
        }
        return !siCongStarted ? bResult : false;
    }

    private static boolean startTtsService() {
        DkLogUtil.info("DkTTSService -->startTTSService() bStartTTSService = " + ttsStarted);

        if (!ttsStarted) {
            Intent intent = new Intent(context, DkTTSService.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startService(intent);
            ttsStarted = true;
        }
        return ttsStarted;
    }


    private static boolean startRecordService() {
        DkLogUtil.info("DkRecordService -->startRecordService() bStartRecordService = " + recordStarted);

        if (!recordStarted) {
            Intent intent = new Intent(context, DkRecorderService.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startService(intent);
            recordStarted = true;
        }
        return recordStarted;
    }

    private static boolean startMediaService() {
        DkLogUtil.info("DkMediaService -->startMediaService() bStartMediaService = " + mediaStarted);

        if (!mediaStarted) {
            Intent intent = new Intent(context, DkMediaService.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startService(intent);
            mediaStarted = true;
        }
        return mediaStarted;
    }

    private static boolean stopTtsService() {
        boolean bResult = true;

        DkLogUtil.info("DkTTSService -->stopTTSService() + bStartTTSService = " + ttsStarted);

        if (true == ttsStarted) {
            Intent intent = new Intent(context, DkTTSService.class);
            context.stopService(intent);
            ttsStarted = false;
        }
        return !ttsStarted ? bResult : false;
    }

    private static boolean stopRecordService() {
        boolean bResult = true;
        DkLogUtil.info("DkRecordService -->stopRecordService() + bStartRecordService = " + recordStarted);

        if (true == recordStarted) {
            Intent intent = new Intent(context, DkRecorderService.class);
            context.stopService(intent);
            recordStarted = false;
        }
        return !recordStarted ? bResult : false;
    }

    private static boolean stopMediaService() {
        boolean bResult = true;

        DkLogUtil.info("DkMediaService -->stopMediaService() + bStartMediaService = " + mediaStarted);

        // Clearing the flag right after the request lets a later startService(4) send a new start
        // without waiting for the service to finish stopping.
        if (true == mediaStarted) {
            Intent intent = new Intent(context, DkMediaService.class);
            context.stopService(intent);
            mediaStarted = false;
        }
        return !mediaStarted ? bResult : false;
    }
}
