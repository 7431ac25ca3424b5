/*
 * Receiving side of IMcuListener: onTransact checks the token, reads the ints in the order the
 * proxy wrote them and calls the subclass's handler, while asInterface picks the local object or a
 * proxy.
 */
package android.mcu;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class McuListenerStub extends Binder implements IMcuListener {
	public McuListenerStub() {
		// Registering the descriptor lets queryLocalInterface return this object, so asInterface
		// skips the proxy in-process.
		this.attachInterface(this, "android.mculink.IMcuListener");
	}

	public static IMcuListener asInterface(IBinder obj) {
		IMcuListener retVal = null;
		if (obj != null) {
			IInterface iface = obj.queryLocalInterface("android.mculink.IMcuListener");
			if (iface != null && iface instanceof IMcuListener) {
				retVal = (IMcuListener) iface;
			} else {
				retVal = new McuListenerProxy(obj);
			}
		}
		// Null in, null out.
		return retVal;
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
			throws RemoteException {
		switch (code) {
		case IBinder.INTERFACE_TRANSACTION:
			reply.writeString("android.mculink.IMcuListener");
			break;
		case 0x1:
			data.enforceInterface("android.mculink.IMcuListener");
			// Java evaluates arguments left to right, so the ints are read as typeId, param1,
			// param2.
			onTripleChanged(data.readInt(), data.readInt(), data.readInt());
			break;
		case 0x2:
			data.enforceInterface("android.mculink.IMcuListener");
			onPairChanged(data.readInt(), data.readInt());
			break;
		default:
			return super.onTransact(code, data, reply, flags);
		}
		return true;
	}
}
