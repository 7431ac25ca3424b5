package android.mpeg;

import android.mcu.McuService;
import android.os.IBinder;

import java.util.ArrayList;

public class MpegManagerImpl extends MpegManagerStub {
    private static MpegManagerImpl instance;
    private ArrayList<IBinder> listeners;

    public MpegManagerImpl() {
        listeners = new ArrayList<IBinder>();
        instance = this;
    }

    private void sendCommand(byte tag, byte opCode, byte[] data) {
        McuService mcu = McuService.getInstance();
        mcu.sendSubCommand(opCode, data);
    }

    public static MpegManagerImpl getInstance() {
        return instance;
    }

    @Override
    public void reset() {
        sendCommand((byte) 96, (byte) -125, new byte[0]);
    }

    @Override
    public void sendRaw(byte op, byte[] data) {
        sendCommand((byte) 96, op, data);
    }

    @Override
    public void setMode(int mode) {
        sendCommand((byte) 96, (byte) 38, new byte[]{(byte) (mode & 255)});
    }

    @Override
    public void setLevel(int type, int value) {
        sendCommand((byte) 96, (byte) type, new byte[]{(byte) value});
    }

    @Override
    public void setChannel(int flags, int index, int value) {
        sendCommand((byte) 96, (byte) flags, new byte[0]);
    }

    @Override
    public void registerListener(IBinder listener) {
        synchronized (this.listeners) {
            int size = this.listeners.size();
            int i = 0;
            while (i < size && listener != this.listeners.get(i)) {
                i++;
            }
            if (i == size) {
                this.listeners.add(listener);
            }
        }
    }

    @Override
    public void enable() {
        sendCommand((byte) 96, (byte) 13, new byte[0]);
    }

    @Override
    public void selectSource(int value) {
        sendCommand((byte) 96, (byte) value, new byte[0]);
    }

    @Override
    public void setZone(int flags, int index) {
        sendCommand((byte) 96, (byte) 33, new byte[0]);
    }

    @Override
    public void unregisterListener(IBinder listener) {
        synchronized (this.listeners) {
            int size = this.listeners.size();
            int i = 0;
            while (true) {
                if (i >= size) {
                    break;
                } else if (this.listeners.get(i) != listener) {
                    i++;
                } else {
                    this.listeners.remove(i);
                    break;
                }
            }
        }
    }

    @Override
    public void stop() {
        sendCommand((byte) 96, (byte) 0, new byte[0]);
    }

    @Override
    public void setTimer(int timeout) {
        if (timeout >= 0 && timeout <= 18000) {
            int hour = timeout / 3600;
            int minute = (timeout - (hour * 3600)) / 60;
            int second = (timeout - (hour * 3600)) - (minute * 60);
            sendCommand((byte) 96, (byte) 19, new byte[]{(byte) (hour & 255), (byte) (minute & 255), (byte) (second & 255)});
        }
    }

    @Override
    public void setRange(int value, int index) {
        sendCommand((byte) 96, (byte) value, new byte[0]);
    }
}
