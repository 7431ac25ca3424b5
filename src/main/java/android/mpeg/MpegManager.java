package android.mpeg;

import android.os.IBinder;
import android.os.IInterface;

public interface MpegManager extends IInterface {
    void enable();

    void registerListener(IBinder listener);

    void reset();

    void selectSource(int value);

    void sendRaw(byte op, byte[] data);

    void setChannel(int flags, int index, int value);

    void setLevel(int type, int value);

    void setMode(int mode);

    void setRange(int value, int index);

    void setTimer(int timeout);

    void setZone(int flags, int index);

    void stop();

    void unregisterListener(IBinder listener);
}
