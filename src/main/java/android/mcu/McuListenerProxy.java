/*
 * Client side of IMcuListener: each call packs the interface token and its ints into a parcel and
 * sends it to the remote binder.
 */
package android.mcu;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class McuListenerProxy implements IMcuListener {
    private IBinder remote;

    McuListenerProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public void onPairChanged(int type, int param) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("android.mculink.IMcuListener");
            data.writeInt(type);
            data.writeInt(param);
            // Code 2 matches the stub's pair case; flag 1 is FLAG_ONEWAY, so no reply parcel is
            // used and the call returns without waiting for the receiver.
            this.remote.transact(2, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    @Override
    public void onTripleChanged(int typeId, int param1, int param2) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("android.mculink.IMcuListener");
            data.writeInt(typeId);
            data.writeInt(param1);
            data.writeInt(param2);
            // Code 1 is the stub's triple case.
            this.remote.transact(1, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }
}
