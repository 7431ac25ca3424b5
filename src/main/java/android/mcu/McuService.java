/*
 * Exposes the MCU manager calls and turns each one into a command for the microcontroller, an
 * audio mux or car-status command, or a key-map change. Most calls go through sendCommand, which
 * wraps type, param and payload in a RecycledPacket and queues it on McuSender, which writes it to
 * the shared socket. Calls that set one state byte go through StateSender, which resends the whole
 * state block each time. The constructor stores itself as the static instance that MuxThread
 * reaches through getInstance, and the plain handlers it creates bind to the constructing thread's
 * looper.
 */
package android.mcu;

import android.carstate.CarStateService;
import android.keyevent.KeyMapController;
import android.mcustate.StateSender;
import android.net.LocalSocket;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemProperties;
import android.sourceservice.MuxThread;
import android.sourceservice.SourceMux;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class McuService extends McuManagerStub
{
    /**
     * Read once when the class loads, falling back to 120 when the property is unset.
     */
    public static final int coolbootTimeout;
    private static final File configZoneFile = new File("/sys/devices/platform/at88sc0104c/configzone");
    /**
     * Set by the most recent constructor call and null until one McuService is built.
     */
    private static McuService instance;
    private static final File voicemonFile = new File("/data/voicemon.dat");
    /**
     * Guarded by synchronizing on the list itself in addListener and removeListener.
     */
    private ArrayList<ListenerRecord> listeners;
    private Handler messageHandler;
    private McuSender senderHandler;
    private StateSender stateSender;
    private Handler timerHandler;
    private KeyMapController audioRouter;
    private boolean enabled;
    private int count;
    private String name;
    /**
     * Package-visible so McuSender can read it on every send. A null socket makes a send log a
     * warning and drop the request.
     */
    LocalSocket socket;

    static
    {
        coolbootTimeout = SystemProperties.getInt("ro.coolboot.timeout", 120);
    }

    /**
     * socket: connected to the MCU daemon; name: the unit's serial number; systemDir: where the
     * key maps are kept (/data/system on the unit).
     */
    public McuService(LocalSocket socket, String name, File systemDir)
    {
        this.socket = socket;
        this.name = name;
        listeners = new ArrayList<ListenerRecord>();
        messageHandler = new AudioMuxHandler();
        senderHandler = new McuSender(this);
        stateSender = new StateSender(this);
        timerHandler = new Handler();
        audioRouter = new KeyMapController(systemDir);
        instance = this;
    }

    /**
     * Matches by binder identity rather than equals and removes only the first matching record. An
     * unknown binder leaves the list unchanged.
     */
    private void removeListener(IBinder listenerBinder)
    {
        synchronized (listeners)
        {
            int listenerIdx = 0;
            int size = listeners.size();

            ListenerRecord ls;

            while (listenerIdx < size)
            {
                ls = listeners.get(listenerIdx);

                if (ls.binder == listenerBinder)
                {
                    listeners.remove(listenerIdx);

                    break;
                }

                ++listenerIdx;
            }
        }
    }

    /**
     * Returns null before any McuService has been constructed, so callers such as MuxThread depend
     * on construction happening first.
     */
    public static McuService getInstance()
    {
        return instance;
    }

    @Override
    public void powerOn()
    {
        MuxThread.SendCmdAudioMux("-master 0");
        sendCommand((byte) 0xF9, (byte) 0, new byte[]
        {
        });
    }

    @Override
    public void setLedState(byte state)
    {
        // Each of these state setters changes one byte of StateSender's block and then resends the
        // full block. The null check skips both steps if there is no StateSender.
        if (stateSender != null)
        {
            stateSender.setByte0(state);
            stateSender.sendState();
        }
    }

    /**
     * Returns at once. The packet is written later on McuSender's looper as message 1, so calls
     * made from one thread reach the socket in the order they were made.
     */
    public void sendCommand(byte type, byte param, byte[] payload)
    {
        if (senderHandler != null)
        {
            RecycledPacket pkt = RecycledPacket.obtain(type, param, payload);
            Message msg = senderHandler.obtainMessage(1, pkt);

            msg.sendToTarget();
        }
    }

    public void sendSubCommand(byte command, byte[] data)
    {
        // Every sub-command shares type 0x60, and the command travels as the param byte.
        sendCommand((byte) 0x60, command, data);
    }

    @Override
    public void setBacklightLevel(int level)
    {
        audioRouter.setPowerKeyMap(level);
    }

    @Override
    public void setCoordinates(int x, int y)
    {
        sendCommand((byte) 0x6, (byte) 2, new byte[]
        {
        });
    }

    @Override
    public void addListener(IMcuListener listener, int flags)
    {
        IBinder listenerBinder = listener.asBinder();
        Log.i("McuService", "listen " + listenerBinder.toString());

        // Any bit in the low byte means register or update, and with none set the call
        // unregisters. For example, flags 0x21 registers the listener and turns the key map on,
        // while 0x2000 removes it and turns the key map off.
        if ((flags & 0xFF) != 0)
        {
            int i = 0;
            synchronized (listeners)
            {
                int size = listeners.size();
                ListenerRecord ls = null;
                while (i < size)
                {
                    ls = listeners.get(i);

                    if (listenerBinder == ls.binder)
                    {
                        break;
                    }

                    i++;
                }

                // The loop runs off the end only when no record has this binder. Otherwise ls
                // still points at the match, so a repeat registration updates that record instead
                // of adding a duplicate.
                if (i == size)
                {
                    ls = new ListenerRecord();
                    listeners.add(ls);
                }

                ls.binder = listenerBinder;
                ls.callback = listener;
                ls.flags = flags;

                if ((flags & 0x00000020) > 0)
                {
                    audioRouter.setKeyMapEnabled(true);
                }

                if ((flags & 0x00000040) > 0)
                {
                    audioRouter.setSwKeyMapEnabled(true);
                }
            }
        }
        else
        {
            removeListener(listenerBinder);

            if ((flags & 0x00002000) > 0)
            {
                audioRouter.setKeyMapEnabled(false);
            }

            if ((flags & 0x00004000) > 0)
            {
                audioRouter.setSwKeyMapEnabled(false);
            }
        }
    }

    @Override
    public void setMuted(boolean mute)
    {

        MuxThread.SendCmdAudioMux("");

        // Muting also queues message 10 on AudioMuxHandler, which sends one more audio mux command
        // a second later. Unmuting sends only the car-status command.
        if (mute)
        {
            Message msg = new Message();
            msg.what = 10;
            MuxThread.SendCmdCarStatus("tv_power=1");
            messageHandler.sendMessageDelayed(msg, 1000);

        }
        else
        {
            MuxThread.SendCmdCarStatus("tv_power=0");
        }
    }

    @Override
    public void setDualZone(boolean navigationSlave, boolean rearSlave)
    {
        sendCommand((byte) 0x50, (byte) 0, new byte[]
        {
        });
    }

    @Override
    public void sendPacket(byte[] bytes)
    {
        sendCommand((byte) 0x12, (byte) 4, bytes);
    }

    @Override
    public void setPanelKeys(int[] mappings)
    {
        audioRouter.setPanelKeyMaps(mappings);
    }

    @Override
    public void powerOff()
    {
        sendCommand((byte) 0x50, (byte) 0x6, new byte[]
        {
        });
    }

    @Override
    public void setRelayState(byte enabled)
    {
        if (stateSender != null)
        {
            stateSender.setByte1(enabled);
            stateSender.sendState();
        }
    }

    @Override
    public void setVolumeLevel(int volume)
    {
        // Only the low 8 bits are sent, so a volume of 300 goes out as 44.
        byte[] param = new byte[]
        {
            (byte) (volume & 0xFF)
        };

        sendCommand((byte) 0x8, (byte) 0x13, param);
    }

    @Override
    public void setWindow(int status1, int status2)
    {
        sendCommand((byte) 0x6, (byte) 1, new byte[]
        {
        });
    }

    @Override
    public void setAmpEnabled(boolean enabled)
    {
        // Devices that are not navi boxes send nothing.
        if (SourceMux.isNaviBoxDevice())
        {
            sendCommand((byte) 0x2, (byte) 0x0F, new byte[]
            {
                (byte) (enabled ? 1 : 0)
            });
        }
    }

    @Override
    public void sendRawCommand(byte[] payload)
    {
        sendCommand((byte) 0x50, (byte) 0x3, payload);
    }

    @Override
    public void setSwKeys(int[] mappings)
    {
        audioRouter.setSwKeyMaps(mappings);
    }

    @Override
    public String getFirmwareVersion()
    {
        return SourceMux.getCurrentSource();
    }

    @Override
    public void setFanSpeed(byte fanSpeed)
    {
        if (stateSender != null)
        {
            stateSender.setByte2(fanSpeed);
            stateSender.sendState();
        }
    }

    @Override
    public void setSourceId(int sourceId)
    {
        Log.d("McuService", "requestSendDragKey code = " + sourceId);
        byte[] arrayOfByte = new byte[]
        {
            (byte) sourceId
        };
        sendCommand((byte) 0x6, (byte) 3, arrayOfByte);
    }

    @Override
    public void sendNaviVoiceMsg(boolean voiceOn)
    {
        sendCommand((byte) 0x2, (byte) 0x0B, new byte[]
        {
            (byte) (voiceOn ? 1 : 0)
        });
    }

    @Override
    public String getHardwareVersion()
    {
        return this.name;
    }

    @Override
    public void setMode(byte mode)
    {
        if (this.stateSender != null)
        {
            this.stateSender.setByte3(mode);
            this.stateSender.sendState();
        }
    }

    @Override
    public void setAudioMode(int audioEnabled)
    {
        sendCommand((byte) 0x50, (byte) 0x5, new byte[]
        {
            (byte) audioEnabled
        });
    }

    @Override
    public void setIllumination(boolean brightness)
    {
        sendCommand((byte) 0x2, (byte) 0x0D, new byte[]
        {
            (byte) (brightness ? 1 : 0)
        });
    }

    @Override
    public String getBtSerialNumber()
    {
        return this.name;
    }

    @Override
    public void setPanelState(byte enabled)
    {
        if (stateSender != null)
        {
            stateSender.setByte4(enabled);
            stateSender.sendState();
        }
    }

    @Override
    public void setTimeout(int enabled)
    {
        if (!CarStateService.getInstance().isTouchActive())
        {
            CarStateService.getInstance().setTouchEnabled(true, true);
        }

        // scheduleDelayedCheck runs only while the backlight is reported on.
        if (!CarStateService.getInstance().isBacklightOff())
        {
            scheduleDelayedCheck();
        }

        // On a navi box the command is always sent, and elsewhere only when enabled is 0. The byte
        // is 1 only when enabled equals 1, so a value of 2 sends 0.
        if ((SourceMux.isNaviBoxDevice()) || (enabled == 0))
        {
            sendCommand((byte) 0x2, (byte) 0x0E, new byte[]
            {
                enabled == 1 ? (byte) 1 : (byte) 0
            });
            return;
        }
    }

    @Override
    public void setReverseGear(boolean onoff)
    {
        sendCommand((byte) 0x50, (byte) 0x4, new byte[]
        {
            (byte) (onoff ? 1 : 0)
        });
    }

    @Override
    public void enterStandby()
    {
        sendCommand((byte) 0x50, (byte) 0x1E, new byte[0]);
    }

    @Override
    public void setStatus(byte enabled)
    {
        if (stateSender != null)
        {
            stateSender.setByte5(enabled);
            stateSender.sendState();
        }
    }

    @Override
    public void setDisplayMode(int displayEnabled)
    {
        sendCommand((byte) 0x50, (byte) 0x1, new byte[]
        {
            (byte) displayEnabled
        });
    }

    @Override
    public void setPowerLatched(boolean enabled)
    {
        CarStateService.getInstance().setTouchEnabled(enabled, false);
    }

    @Override
    public void exitStandby()
    {
        // Calendar field 1 is the year, field 2 the zero-based month (hence the +1, so January
        // goes out as 1) and field 5 the day of month. The year is split into its high byte and
        // then its low byte, and hours, minutes and seconds come from a separate Date.
        Calendar calendar = Calendar.getInstance();
        int i = calendar.get(1);
        int j = 1 + calendar.get(2);
        int k = calendar.get(5);
        Date localDate = new Date();
        // year (two bytes), month, day, hours, minutes, seconds
        byte[] arrayOfByte = new byte[]
        {
            (byte) ((0xFF00 & i) >> 8), (byte) (i & 0xFF), (byte) (j & 0xFF), (byte) (k & 0xFF),
            (byte) (localDate.getHours() & 0xFF), (byte) (localDate.getMinutes() & 0xFF),
            (byte) (localDate.getSeconds() & 0xFF)
        };

        sendCommand((byte) 0x2, (byte) 0x0C, arrayOfByte);
    }

    public void sendSourceId(byte sourceID)
    {
        // The payload starts with a constant 1, followed by the source id chosen in
        // MuxThread.routeAudioSource.
        sendCommand((byte) 7, (byte) 3, new byte[]
        {
            1, sourceID
        });
    }

    /**
     * MuxThread sets this to true while it applies a source change and back to false when it is
     * done.
     */
    public void setEnabled(boolean enable)
    {
        enabled = enable;
    }

    @Override
    public void reboot()
    {
        sendCommand((byte) 0x50, (byte) 0x7, new byte[]
        {
        });
    }

    public void scheduleDelayedCheck()
    {
        // Removing any pending message 1 before posting makes repeated calls collapse into a
        // single message, sent one second after the last call.
        timerHandler.removeMessages(1);
        timerHandler.sendEmptyMessageDelayed(1, 1000);
    }

    public int getCount()
    {
        return count;
    }
}
