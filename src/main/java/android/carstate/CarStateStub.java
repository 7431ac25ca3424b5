package android.carstate;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class CarStateStub extends Binder implements CarState {
    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                data.enforceInterface("android.carstate.ICarState");
                int parking = getParking();
                reply.writeNoException();
                reply.writeInt(parking);
                return true;
            case 2:
                data.enforceInterface("android.carstate.ICarState");
                int reversing = getReversing();
                reply.writeNoException();
                reply.writeInt(reversing);
                return true;
            case 3:
                data.enforceInterface("android.carstate.ICarState");
                boolean ignitionOn = isIgnitionOn();
                reply.writeNoException();
                reply.writeInt(ignitionOn ? 1 : 0);
                return true;
            case 4:
                data.enforceInterface("android.carstate.ICarState");
                setReversing(data.readInt());
                reply.writeNoException();
                return true;
            case 5:
                data.enforceInterface("android.carstate.ICarState");
                setParking(data.readInt());
                reply.writeNoException();
                return true;
            case 6:
                data.enforceInterface("android.carstate.ICarState");
                setHeadlight(data.readInt());
                reply.writeNoException();
                return true;
            case 7:
                data.enforceInterface("android.carstate.ICarState");
                int headlight = getHeadlight();
                reply.writeNoException();
                reply.writeInt(headlight);
                return true;
            case 8:
                data.enforceInterface("android.carstate.ICarState");
                int powerState = getPowerState();
                reply.writeNoException();
                reply.writeInt(powerState);
                return true;
            case 9:
                data.enforceInterface("android.carstate.ICarState");
                int logoResult = startBootLogo(data.readString());
                reply.writeNoException();
                reply.writeInt(logoResult);
                return true;
            case 1598968902:
                reply.writeString("android.carstate.ICarState");
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
