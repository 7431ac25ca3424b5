package android.mpeg;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class MpegManagerStub extends Binder implements MpegManager {
    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                data.enforceInterface("android.Mpeg.IMpegManager");
                registerListener(data.readStrongBinder());
                reply.writeNoException();
                return true;
            case 2:
                data.enforceInterface("android.Mpeg.IMpegManager");
                unregisterListener(data.readStrongBinder());
                reply.writeNoException();
                return true;
            case 3:
                data.enforceInterface("android.Mpeg.IMpegManager");
                reset();
                reply.writeNoException();
                return true;
            case 4:
                data.enforceInterface("android.Mpeg.IMpegManager");
                setMode(data.readInt());
                reply.writeNoException();
                return true;
            case 5:
                data.enforceInterface("android.Mpeg.IMpegManager");
                setLevel(data.readInt(), data.readInt());
                reply.writeNoException();
                return true;
            case 6:
                data.enforceInterface("android.Mpeg.IMpegManager");
                setZone(data.readInt(), data.readInt());
                reply.writeNoException();
                return true;
            case 7:
                data.enforceInterface("android.Mpeg.IMpegManager");
                selectSource(data.readInt());
                reply.writeNoException();
                return true;
            case 8:
                data.enforceInterface("android.Mpeg.IMpegManager");
                setRange(data.readInt(), data.readInt());
                reply.writeNoException();
                return true;
            case 9:
                data.enforceInterface("android.Mpeg.IMpegManager");
                setChannel(data.readInt(), data.readInt(), data.readInt());
                reply.writeNoException();
                return true;
            case 10:
                data.enforceInterface("android.Mpeg.IMpegManager");
                setTimer(data.readInt());
                reply.writeNoException();
                return true;
            case 11:
                data.enforceInterface("android.Mpeg.IMpegManager");
                enable();
                reply.writeNoException();
                return true;
            case 12:
                data.enforceInterface("android.Mpeg.IMpegManager");
                stop();
                reply.writeNoException();
                return true;
            case 13:
                data.enforceInterface("android.Mpeg.IMpegManager");
                byte _arg0 = data.readByte();
                byte[] _arg1 = data.createByteArray();
                sendRaw(_arg0, _arg1);
                reply.writeNoException();
                reply.writeByteArray(_arg1);
                return true;
            case 1598968902:
                reply.writeString("android.Mpeg.IMpegManager");
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
