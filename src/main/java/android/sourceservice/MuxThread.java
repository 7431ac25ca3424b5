/*
 * Runs a loop that applies audio source changes taken from SourceMux's path queue. For each new
 * path set that differs from the previous one, it works out a transition code from MIX and HFP
 * membership and sends mux commands around that transition. It then routes the highest-priority
 * source through routeAudioSource and restores the subgroup level from the music stream volume.
 * McuService.getInstance() must be set before any change is routed, because every route sends a
 * source id to it, and McuService's enabled flag is held true while a change is applied.
 */
package android.sourceservice;

import android.content.Context;
import android.media.AudioManager;
import android.mcu.McuService;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.sysutil.MiscUtils;
import android.util.Log;

import java.util.EnumSet;
import java.util.Locale;

public class MuxThread extends Thread
{

    /**
     * Static, so it is shared by every MuxThread. It is set after each change into HFP and cleared
     * on the next routed change.
     */
    private static boolean volumeRefreshPending = false;
    /**
     * Records whether the last change into HFP saw a music volume of 0.
     */
    private static boolean hfpMuted = false;
    private final String emptyCmdPrefix = "";
    private final String emptyCmdSuffix = "";
    /**
     * Formatted with Locale.ENGLISH below, so the number is always written in ASCII digits
     * whatever the device locale.
     */
    private final String ssMasterFormat = "-ssmaster2 %d";
    private final String masterFormat = "-master %d";
    private int lastVolume = 0;
    private final Handler mainHandler;
    private final SourceMux sourceMux;
    private Context context;

    /**
     * Fetched lazily in run and then kept for later changes.
     */
    private AudioManager audioManager;

    public MuxThread(Context context, SourceMux audioMux)
    {
        super("MuxThread");
        mainHandler = new MasterVolumeHandler(this);

        this.context = context;
        sourceMux = audioMux;

        Log.i("SourceService", "Start to MuxThread");
    }

    /**
     * Declared native, so each call goes through JNI into platform code.
     */
    public static native void SendCmdAudioMux(String s);

    public static native void SendCmdCarStatus(String s);

    public static native void SendCmdVideoMux(String s);

    /**
     * Routes exactly one source, chosen by fixed priority: HFP first, then RADIO, RDS, A2DP, IPOD,
     * AUX, XMHD, GSM, ONSTAR, TV, MPEG and MUSIC. For example, {MUSIC, RADIO} routes radio and
     * sends source id 0x3. A set containing none of these falls back to the MUSIC id 0x5.
     */
    private void routeAudioSource(EnumSet<SourceMux.PATH> ssPath)
    {
        if (!ssPath.contains(SourceMux.PATH.HFP))
        {
            SendCmdCarStatus("");

            if (ssPath.contains(SourceMux.PATH.RADIO))
            {
                Log.d("SourceService", "DoAudioMux: Radio.");
                SendCmdAudioMux("-p radio");
                // Each branch also reports the chosen source id through McuService. This throws
                // NullPointerException if no McuService instance has been built.
                McuService.getInstance().sendSourceId((byte) 0x3);
            }
            else
            {
                if (ssPath.contains(SourceMux.PATH.RDS))
                {
                    Log.d("SourceService", "");
                    SendCmdAudioMux("-p radio");
                    McuService.getInstance().sendSourceId((byte) 0x1B);
                }
                else
                {
                    if (ssPath.contains(SourceMux.PATH.A2DP))
                    {
                        Log.d("SourceService", "");
                        SendCmdAudioMux("");
                        McuService.getInstance().sendSourceId((byte) 0x13);
                    }
                    else
                    {
                        if (ssPath.contains(SourceMux.PATH.IPOD))
                        {
                            Log.d("SourceService", "DoAudioMux: IPOD.");
                            SendCmdAudioMux("-p ipod");
                            McuService.getInstance().sendSourceId((byte) 0xE);
                        }
                        else
                        {
                            if (ssPath.contains(SourceMux.PATH.AUX))
                            {
                                Log.d("SourceService", "");
                                SendCmdAudioMux("");
                                McuService.getInstance().sendSourceId((byte) 0xB);
                            }
                            else
                            {
                                if (ssPath.contains(SourceMux.PATH.XMHD))
                                {
                                    Log.d("SourceService", "");
                                    SendCmdAudioMux("");
                                    // XMHD and GSM send the same id, 0xF.
                                    McuService.getInstance().sendSourceId((byte) 0xF);
                                }
                                else
                                {
                                    if (ssPath.contains(SourceMux.PATH.GSM))
                                    {
                                        Log.d("SourceService", "");
                                        SendCmdAudioMux("");
                                        McuService.getInstance().sendSourceId((byte) 0xF);
                                    }
                                    else
                                    {
                                        if (ssPath.contains(SourceMux.PATH.ONSTAR))
                                        {
                                            Log.d("SourceService", "DoAudioMux: ONSTAR.");
                                            SendCmdAudioMux("-p onstar");
                                            McuService.getInstance().sendSourceId((byte) 0x10);
                                        }
                                        else
                                        {
                                            if (ssPath.contains(SourceMux.PATH.TV))
                                            {
                                                Log.d("SourceService", "");
                                                SendCmdAudioMux("");
                                                McuService.getInstance().sendSourceId((byte) 0x11);
                                            }
                                            else
                                            {
                                                if (ssPath.contains(SourceMux.PATH.MPEG))
                                                {
                                                    Log.d("SourceService", "DoAudioMux: MPEG.");
                                                    SendCmdAudioMux("-p mpeg");
                                                    McuService.getInstance().sendSourceId((byte) 0x4);
                                                }
                                                else
                                                {
                                                    if (ssPath.contains(SourceMux.PATH.MUSIC))
                                                    {
                                                        Log.d("SourceService", "DoAudioMux: MUSIC.");
                                                        SendCmdAudioMux("");
                                                        McuService.getInstance().sendSourceId((byte) 0x5);
                                                    }
                                                    else
                                                    {
                                                        Log.e("SourceService", "DoAudioMux: No Source(default source: MUSIC).");
                                                        SendCmdAudioMux("");
                                                        McuService.getInstance().sendSourceId((byte) 0x5);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        else
        {
            Log.i("SourceService", "");
            SendCmdCarStatus("");
            SendCmdAudioMux("");
            McuService.getInstance().sendSourceId((byte) 0x14);
        }    
    }

    @Override
    public void run()
    {
        // Starts empty, so the first queued set is compared against no sources.
        EnumSet<SourceMux.PATH> ls1 = EnumSet.noneOf(SourceMux.PATH.class);

        Log.i("SourceService", "MuxThread started");

        SendCmdAudioMux("");

        while (true)
        {
            // Snapshot of the previous set, taken before ls1 is replaced by the next queued set.
            EnumSet<SourceMux.PATH> preSource = ls1.clone();
            try
            {
                // Blocks until SourceMux queues a new path set.
                ls1 = sourceMux.pathQueue.take(); //获取audioMux中pathQueue
            }
            catch (InterruptedException e1)
            {
                Log.w("SourceService", e1.toString() + MiscUtils.getCallerLocation());
                // An interrupt is logged and the loop waits again, so the thread never leaves run.
                continue;
            }

            // A set containing DOWN is skipped. ls1 still holds it, though, so the next set is
            // compared against this DOWN set.
            if (ls1.contains(SourceMux.PATH.DOWN))
            {
                continue;
            }

            Log.i("SourceService", "MuxThread : " + ls1 + ", from " + preSource);

            if (!preSource.contains(SourceMux.PATH.A2DP) && preSource.contains(SourceMux.PATH.MUSIC))
            {

            }

            // Dropping these two flags means a change in Bluetooth connection or UI state alone
            // never triggers rerouting.
            ls1.remove(SourceMux.PATH.BT_CONNTECTED);
            ls1.remove(SourceMux.PATH.BT_UI);

            // Skips the change when HFP is in both the new and the previous set, or when the two
            // sets are equal. For example, {HFP} to {HFP, MIX} is skipped, but {MUSIC} to {HFP} is
            // applied.
            if ((!ls1.contains(SourceMux.PATH.HFP) || !preSource.contains(SourceMux.PATH.HFP)) && (!ls1.equals(preSource)))
            {
                // Bit 0 means the new set has MIX and bit 1 means the old set had it, giving a
                // value from 0 to 3. Later checks override this: 128 for a new set with HFP, 255
                // for A2DP after HFP, and 1 for MIX after HFP without HFP now. For example,
                // {MUSIC} to {MUSIC, MIX} gives 1, {MIX} to {MIX, RADIO} gives 3, and A2DP with
                // MIX after HFP ends as 1.
                int resourceStatus = 0;

                if (ls1.contains(SourceMux.PATH.MIX))
                {
                    resourceStatus += 1;
                }

                if (preSource.contains(SourceMux.PATH.MIX))
                {
                    resourceStatus += 2;
                }

                if (ls1.contains(SourceMux.PATH.HFP))
                {
                    resourceStatus = 128;
                }

                if (ls1.contains(SourceMux.PATH.A2DP) && preSource.contains(SourceMux.PATH.HFP))
                {
                    resourceStatus = 255;
                }

                if (ls1.contains(SourceMux.PATH.MIX) && !ls1.contains(SourceMux.PATH.HFP) && preSource.contains(SourceMux.PATH.HFP))
                {
                    resourceStatus = 1;
                }

                McuService.getInstance().setEnabled(true);
                // Before routing, codes 0 and 3 set the ssmaster2 level to 128 and wait a second,
                // and 128 does the same plus the suffix command. Codes 1 and 2 send the suffix
                // command except in their edge cases, and 255 matches no case here or in the
                // switch below.
                switch (resourceStatus)
                {
                case 0:
                case 3:
                    SendCmdAudioMux(String.format(Locale.ENGLISH, ssMasterFormat, new Object[]
                    {128 }));
                    SystemClock.sleep(1000);
                    break;
                case 128:
                    SendCmdAudioMux(String.format(Locale.ENGLISH, ssMasterFormat, new Object[]
                    {128 }));
                    SendCmdAudioMux(emptyCmdSuffix);
                    SystemClock.sleep(1000);
                    break;
                case 1:
                    // Skipped only for the change from no sources to MIX alone.
                    if ((ls1.size() != 1) || (preSource.size() != 0))
                    {
                        SendCmdAudioMux(emptyCmdSuffix);
                    }
                    break;
                case 2:
                    // Skipped only for the change from MIX alone to no sources.
                    if ((ls1.size() != 0) || (preSource.size() != 1))
                    {
                        SendCmdAudioMux(emptyCmdSuffix);
                    }
                    break;
                }

                routeAudioSource(ls1);

                AudioManager localAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

                // After routing, the ssmaster2 level is set back to the current music stream
                // volume. Codes 0, 3 and 128 wait a second before doing so.
                switch (resourceStatus)
                {
                case 3:
                case 128:
                    SystemClock.sleep(1000);
                    int subGroup1Vol = localAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    SendCmdAudioMux(String.format(Locale.ENGLISH, ssMasterFormat, new Object[]
                    {
                    subGroup1Vol }));
                    break;
                case 0:
                    SystemClock.sleep(1000);
                    int subGroup2Vol = localAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    SendCmdAudioMux(String.format(Locale.ENGLISH, ssMasterFormat, new Object[]
                    {
                    subGroup2Vol }));
                    break;
                case 1:
                    if ((ls1.size() != 1) || (preSource.size() != 0))
                    {
                        SendCmdAudioMux(emptyCmdSuffix);
                        int subGroup3Vol = localAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                        SendCmdAudioMux(String.format(Locale.ENGLISH, ssMasterFormat, new Object[]
                        {
                        subGroup3Vol }));
                    }
                    else
                    {
                        int subGroup4Vol = localAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                        SendCmdAudioMux(String.format(Locale.ENGLISH, ssMasterFormat, new Object[]
                        {
                        subGroup4Vol }));
                    }

                    break;
                case 2:
                    if ((ls1.size() != 0) || (preSource.size() != 1))
                    {
                        SendCmdAudioMux(emptyCmdSuffix);
                        int subGroup5Vol = localAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                        SendCmdAudioMux(String.format(Locale.ENGLISH, ssMasterFormat, new Object[]
                        {
                        subGroup5Vol }));
                    }
                    else
                    {
                        int subGroup6Vol = localAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                        SendCmdAudioMux(String.format(Locale.ENGLISH, ssMasterFormat, new Object[]
                        {
                        subGroup6Vol }));
                    }

                    break;

                default:
                    break;
                }

                audioManager = audioManager != null ? audioManager : (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

                if (volumeRefreshPending)
                {
                    volumeRefreshPending = false;
                    audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                }

                // On entering HFP with a music volume of 0, message 80 is posted to mainHandler
                // after 200 ms instead of sending a master level. Otherwise the master level is
                // set to that volume at once.
                if (ls1.contains(SourceMux.PATH.HFP))
                {
                    lastVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    if (lastVolume == 0)
                    {
                        hfpMuted = true;
                        Message msg = new Message();
                        msg.what = 80;
                        // 延迟200ms执行
                        mainHandler.sendMessageDelayed(msg, 200);
                    }
                    else
                    {
                        SendCmdAudioMux(String.format(Locale.ENGLISH, masterFormat, new Object[]
                        {
                        lastVolume }));
                        hfpMuted = false;
                    }
                    volumeRefreshPending = true;
                }

                McuService.getInstance().setEnabled(false);
            }
        }
    }
}
