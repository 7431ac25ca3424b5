/*
 * Client side of a Binder interface. Each method writes the token
 * "android.bluesoleil.IIVTBluetoothBased" and its arguments into a Parcel, then calls transact on
 * the wrapped IBinder with a fixed code. It then rethrows any exception the service reported and
 * reads the result from the reply. The only state is the binder passed to the constructor, which
 * every call shares. Argument order and codes must match what the receiving side reads, because a
 * Parcel carries no field names. Each method obtains two parcels and recycles both in a finally
 * block, so a thrown exception still returns them to the pool.
 */
package android.bluesoleil;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class IVTBluetoothBasedProxy implements IIVTBluetoothBased {

	/**
	 * Every transaction goes through this binder, and asBinder hands it back unchanged.
	 */
	private IBinder remote;

	IVTBluetoothBasedProxy(IBinder remote) {
		this.remote = remote;
	}

	@Override
	public void registerCallback(
			IVTBluetoothFileTransferCallback callback)
			throws RemoteException {

		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();

		try {
			// The token is written first so the receiver can check the interface before it reads
			// any argument.
			data.writeInterfaceToken("android.bluesoleil.IIVTBluetoothBased");
			IBinder binder = null;
			// A null callback is sent as a null binder instead of failing here, so the service
			// sees null.
			if (callback != null)
				binder = callback.asBinder();
			data.writeStrongBinder(binder);
			// Code 22 is the number the receiving side must map to this call. Flag 0 makes the
			// call synchronous, so transact blocks until the reply is filled.
			this.remote.transact(22, data, reply, 0);
			// Rethrows an exception the service wrote into the reply. This must come before
			// reading any result, because the status sits at the front of the reply.
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public boolean isReady() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		// The result starts true and is cleared only on 0, so any nonzero reply such as 1 or -1
		// reads as true. Methods that start false and set true on nonzero map replies the same
		// way.
		boolean bool = true;

		try {
			data.writeInterfaceToken("android.bluesoleil.IIVTBluetoothBased");
			this.remote.transact(1, data, reply, 0);
			reply.readException();
			int i = reply.readInt();
			if (i == 0)
				bool = false;
		} finally {
			reply.recycle();
			data.recycle();
		}
		// The value was copied out of the reply before the finally block recycled it, so returning
		// it here is unaffected.
		return bool;
	}

	@Override
	public boolean sendCommand(int command, String value,
			boolean enable) throws RemoteException {

		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		boolean bool = true;
		try {
			data.writeInterfaceToken("android.bluesoleil.IIVTBluetoothBased");
			// The order command, value, flag must match the reader's order exactly. Swapping the
			// writes would make the receiver read int data as a string.
			data.writeInt(command);
			data.writeString(value);
			// Booleans travel as ints: true becomes 1 and false becomes 0. For example,
			// enable=false writes 0 after the command and value.
			int i = 1;
			if (!enable)
				i = 0;
			data.writeInt(i);
			this.remote.transact(24, data, reply, 0);
			reply.readException();
			i = reply.readInt();
			if (i == 0)
				bool = false;
		} finally {
			reply.recycle();
			data.recycle();
		}
		return bool;
	}

	@Override
	public boolean connect(String address) throws RemoteException {

		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		boolean bool = false;

		try {
			data.writeInterfaceToken("android.bluesoleil.IIVTBluetoothBased");
			data.writeString(address);
			this.remote.transact(8, data, reply, 0);
			reply.readException();
			int i = reply.readInt();
			if (i != 0)
				bool = true;
		} finally {
			reply.recycle();
			data.recycle();
		}
		return bool;
	}

	@Override
	public boolean setPriority(String address, byte priority)
			throws RemoteException {

		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		boolean bool = false;

		try {
			data.writeInterfaceToken("android.bluesoleil.IIVTBluetoothBased");
			data.writeString(address);
			// The address is written before the priority, so the receiver must read a string and
			// then a byte.
			data.writeByte(priority);
			this.remote.transact(21, data, reply, 0);
			reply.readException();
			int i = reply.readInt();
			if (i != 0)
				bool = true;
		} finally {
			reply.recycle();
			data.recycle();
		}
		return bool;
	}

	@Override
	public boolean renameDevice(String address, String name)
			throws RemoteException {

		boolean bool = false;
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();

		try {
			data.writeInterfaceToken("android.bluesoleil.IIVTBluetoothBased");
			data.writeString(address);
			data.writeString(name);
			// The address and name are both strings, so the receiver cannot tell them apart; only
			// their order separates them.
			this.remote.transact(9, data, reply, 0);
			reply.readException();
			int i = reply.readInt();
			if (i != 0)
				bool = true;
		} finally {
			reply.recycle();
			data.recycle();
		}
		return bool;
	}

	@Override
	public boolean setDiscoverable(boolean enable) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		boolean bool = true;

		try {
			data.writeInterfaceToken("android.bluesoleil.IIVTBluetoothBased");
			// Encoded the same way as the flag in sendCommand: false sends 0 and true sends 1.
			int i = 1;
			if (!enable)
				i = 0;
			data.writeInt(i);
			this.remote.transact(17, data, reply, 0);
			reply.readException();
			int j = reply.readInt();
			if (j == 0)
				bool = false;
		} finally {
			reply.recycle();
			data.recycle();
		}
		return bool;
	}

	@Override
	public IBinder asBinder() {
		// Returns the wrapped binder itself, so passing this proxy to another process sends the
		// original service binder.
		return this.remote;
	}

	@Override
	public boolean isConnected() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		boolean bool = false;

		try {
			data.writeInterfaceToken("android.bluesoleil.IIVTBluetoothBased");
			this.remote.transact(2, data, reply, 0);
			reply.readException();
			int i = reply.readInt();
			if (i != 0)
				bool = true;
		} finally {
			reply.recycle();
			data.recycle();
		}
		return bool;
	}

	@Override
	public boolean disconnect(String address) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		boolean bool = false;

		try {
			data.writeInterfaceToken("android.bluesoleil.IIVTBluetoothBased");
			data.writeString(address);
			this.remote.transact(10, data, reply, 0);
			reply.readException();
			int i = reply.readInt();
			if (i != 0)
				bool = true;
		} finally {
			reply.recycle();
			data.recycle();
		}
		return bool;
	}

	@Override
	public boolean setAutoConnect(boolean enable) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		boolean bool = true;

		try {
			data.writeInterfaceToken("android.bluesoleil.IIVTBluetoothBased");
			int i = 1;
			if (!enable)
				i = 0;
			data.writeInt(i);
			// The request holds only the token and the flag; the reply holds one int, where 0 maps
			// to false.
			this.remote.transact(18, data, reply, 0);
			reply.readException();
			int j = reply.readInt();
			if (j == 0)
				bool = false;
		} finally {
			reply.recycle();
			data.recycle();
		}
		return bool;
	}

	@Override
	public boolean isScanning() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		boolean bool = false;

		try {
			data.writeInterfaceToken("android.bluesoleil.IIVTBluetoothBased");
			this.remote.transact(3, data, reply, 0);
			reply.readException();
			int i = reply.readInt();
			if (i != 0)
				bool = true;
		} finally {
			reply.recycle();
			data.recycle();
		}
		return bool;
	}

	@Override
	public boolean removeDevice(String address) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		boolean bool = false;

		try {
			data.writeInterfaceToken("android.bluesoleil.IIVTBluetoothBased");
			data.writeString(address);
			this.remote.transact(11, data, reply, 0);
			reply.readException();
			int i = reply.readInt();
			if (i != 0)
				bool = true;
		} finally {
			reply.recycle();
			data.recycle();
		}
		return bool;
	}

	@Override
	public boolean isAudioActive() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		boolean bool = false;

		try {
			data.writeInterfaceToken("android.bluesoleil.IIVTBluetoothBased");
			this.remote.transact(4, data, reply, 0);
			reply.readException();
			int i = reply.readInt();
			if (i != 0)
				bool = true;
		} finally {
			reply.recycle();
			data.recycle();
		}
		return bool;
	}

	@Override
	public boolean pairDevice(String address) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		boolean bool = false;

		try {
			data.writeInterfaceToken("android.bluesoleil.IIVTBluetoothBased");
			data.writeString(address);
			this.remote.transact(12, data, reply, 0);
			reply.readException();
			int i = reply.readInt();
			if (i != 0)
				bool = true;
		} finally {
			reply.recycle();
			data.recycle();
		}
		return bool;
	}

	@Override
	public String getLocalName() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();

		try {
			data.writeInterfaceToken("android.bluesoleil.IIVTBluetoothBased");
			this.remote.transact(5, data, reply, 0);
			reply.readException();
			String str = reply.readString();
			// Returning inside try still runs the finally block. The string was read before the
			// reply was recycled, so it stays valid.
			return str;
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public String getRemoteName(String address) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();

		try {
			data.writeInterfaceToken("android.bluesoleil.IIVTBluetoothBased");
			data.writeString(address);
			this.remote.transact(13, data, reply, 0);
			reply.readException();
			String str = reply.readString();
			return str;
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public int getDeviceClass(String address) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();

		try {
			data.writeInterfaceToken("android.bluesoleil.IIVTBluetoothBased");
			data.writeString(address);
			this.remote.transact(14, data, reply, 0);
			reply.readException();
			// The raw int from the service is passed through unchanged; its meaning is set by the
			// service.
			int i = reply.readInt();
			return i;
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public String getLocalAddress() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();

		try {
			data.writeInterfaceToken("android.bluesoleil.IIVTBluetoothBased");
			this.remote.transact(6, data, reply, 0);
			reply.readException();
			String str = reply.readString();
			return str;
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public int getVersion() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();

		try {
			data.writeInterfaceToken("android.bluesoleil.IIVTBluetoothBased");
			this.remote.transact(7, data, reply, 0);
			reply.readException();
			int i = reply.readInt();
			return i;
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public int[] getServiceChannels(String address) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();

		try {
			data.writeInterfaceToken("android.bluesoleil.IIVTBluetoothBased");
			data.writeString(address);
			this.remote.transact(16, data, reply, 0);
			reply.readException();
			// The array length comes from the reply, so its size is whatever the service wrote.
			// The result may be null if the service wrote a null array.
			int[] channels = reply.createIntArray();
			return channels;
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public int getState() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();

		try {
			data.writeInterfaceToken("android.bluesoleil.IIVTBluetoothBased");
			this.remote.transact(15, data, reply, 0);
			reply.readException();
			// No mapping is applied here; the caller receives the service's int as is.
			int i = reply.readInt();
			return i;
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public String getProfileInfo(String address) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();

		try {
			data.writeInterfaceToken("android.bluesoleil.IIVTBluetoothBased");
			data.writeString(address);
			this.remote.transact(23, data, reply, 0);
			reply.readException();
			String str = reply.readString();
			return str;
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public boolean isActive() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		boolean bool = false;
		try {
			data.writeInterfaceToken("android.bluesoleil.IIVTBluetoothBased");
			this.remote.transact(19, data, reply, 0);
			reply.readException();
			int i = reply.readInt();
			if (i != 0)
				bool = true;
		} finally {
			reply.recycle();
			data.recycle();
		}
		return bool;
	}

	@Override
	public String[] getConnectedDevices() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("android.bluesoleil.IIVTBluetoothBased");
			this.remote.transact(20, data, reply, 0);
			reply.readException();
			// Like the int array above, the size comes from the reply, and the result may be null
			// if the service sent a null array.
			String[] devices = reply.createStringArray();
			return devices;
		} finally {
			reply.recycle();
			data.recycle();
		}
	}
}
