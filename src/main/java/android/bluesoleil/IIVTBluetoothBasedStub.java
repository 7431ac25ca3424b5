/*
 * Server side of the IIVTBluetoothBased Binder interface. A concrete service subclasses it and
 * implements the interface methods, and onTransact unpacks each incoming call by its code, invokes
 * the matching method and writes the result. asInterface is the client entry point: it hands back
 * the local object when the binder lives in this process and an IVTBluetoothBasedProxy otherwise.
 * Parcels are read positionally, so argument order in each case must match the order the calling
 * side writes.
 */
package android.bluesoleil;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class IIVTBluetoothBasedStub extends Binder implements IIVTBluetoothBased {
	/**
	 * Returns null for a null binder. queryLocalInterface yields an object only for a binder
	 * living in this process under this descriptor; otherwise the call must cross processes, so a
	 * proxy wraps the raw binder.
	 */
	public static IIVTBluetoothBased asInterface(IBinder obj) {
		if (obj == null) {
			return null;
		}
		IInterface iInter = obj.queryLocalInterface("android.bluesoleil.IIVTBluetoothBased");
		// The instanceof test also covers an object registered under this descriptor that does not
		// implement the interface, falling back to the proxy instead of failing the cast.
		if (iInter == null || !(iInter instanceof IIVTBluetoothBased)) {
			return new IVTBluetoothBasedProxy(obj);
		}
		return (IIVTBluetoothBased) iInter;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		// Stays true for every handled code; only unknown codes take their result from Binder's
		// default handling.
		boolean result = true;
		switch (code) {
			case 1:
				// Each case first checks the interface token the caller wrote at the head of the
				// parcel; enforceInterface throws SecurityException on a mismatch, so no method
				// runs for a parcel meant for another interface.
				data.enforceInterface("android.bluesoleil.IIVTBluetoothBased");
				boolean ready = isReady();
				// writeNoException must come before the payload, because the reading side checks
				// the exception header before reading the value.
				reply.writeNoException();
				// Booleans travel as ints, 1 for true and 0 for false.
				reply.writeInt(ready ? 1 : 0);
				break;
			case 2:
				data.enforceInterface("android.bluesoleil.IIVTBluetoothBased");
				boolean connected = isConnected();
				reply.writeNoException();
				reply.writeInt(connected ? 1 : 0);
				break;
			case 3:
				data.enforceInterface("android.bluesoleil.IIVTBluetoothBased");
				boolean scanning = isScanning();
				reply.writeNoException();
				reply.writeInt(scanning ? 1 : 0);
				break;
			case 4:
				data.enforceInterface("android.bluesoleil.IIVTBluetoothBased");
				boolean audioActive = isAudioActive();
				reply.writeNoException();
				reply.writeInt(audioActive ? 1 : 0);
				break;
			case 5:
				data.enforceInterface("android.bluesoleil.IIVTBluetoothBased");
				String localName = getLocalName();
				reply.writeNoException();
				reply.writeString(localName);
				break;
			case 6:
				data.enforceInterface("android.bluesoleil.IIVTBluetoothBased");
				String localAddress = getLocalAddress();
				reply.writeNoException();
				reply.writeString(localAddress);
				break;
			case 7:
				data.enforceInterface("android.bluesoleil.IIVTBluetoothBased");
				int version = getVersion();
				reply.writeNoException();
				reply.writeInt(version);
				break;
			case 8:
				data.enforceInterface("android.bluesoleil.IIVTBluetoothBased");
				String connectAddress = data.readString();
				boolean connectResult = connect(connectAddress);
				reply.writeNoException();
				reply.writeInt(connectResult ? 1 : 0);
				break;
			case 9:
				data.enforceInterface("android.bluesoleil.IIVTBluetoothBased");
				// The address is read before the new name; if the writing side reversed them, the
				// two would be swapped silently.
				String renameAddress = data.readString();
				String newName = data.readString();
				boolean renamed = renameDevice(renameAddress, newName);
				reply.writeNoException();
				reply.writeInt(renamed ? 1 : 0);
				break;
			case 10:
				data.enforceInterface("android.bluesoleil.IIVTBluetoothBased");
				String disconnectAddress = data.readString();
				boolean disconnected = disconnect(disconnectAddress);
				reply.writeNoException();
				reply.writeInt(disconnected ? 1 : 0);
				break;
			case 11:
				data.enforceInterface("android.bluesoleil.IIVTBluetoothBased");
				String removeAddress = data.readString();
				boolean removed = removeDevice(removeAddress);
				reply.writeNoException();
				reply.writeInt(removed ? 1 : 0);
				break;
			case 12:
				data.enforceInterface("android.bluesoleil.IIVTBluetoothBased");
				String pairAddress = data.readString();
				boolean paired = pairDevice(pairAddress);
				reply.writeNoException();
				reply.writeInt(paired ? 1 : 0);
				break;
			case 13:
				data.enforceInterface("android.bluesoleil.IIVTBluetoothBased");
				String remoteAddress = data.readString();
				String remoteName = getRemoteName(remoteAddress);
				reply.writeNoException();
				reply.writeString(remoteName);
				break;
			case 14:
				data.enforceInterface("android.bluesoleil.IIVTBluetoothBased");
				String classAddress = data.readString();
				int deviceClass = getDeviceClass(classAddress);
				reply.writeNoException();
				reply.writeInt(deviceClass);
				break;
			case 15:
				data.enforceInterface("android.bluesoleil.IIVTBluetoothBased");
				int state = getState();
				reply.writeNoException();
				reply.writeInt(state);
				break;
			case 16:
				data.enforceInterface("android.bluesoleil.IIVTBluetoothBased");
				String channelAddress = data.readString();
				int[] channels = getServiceChannels(channelAddress);
				reply.writeNoException();
				// writeIntArray writes the length before the elements, and -1 for a null array.
				reply.writeIntArray(channels);
				break;
			case 17:
				data.enforceInterface("android.bluesoleil.IIVTBluetoothBased");
				// Any nonzero int counts as true here, not only 1.
				boolean discoverable = data.readInt() != 0;
				boolean discoverableSet = setDiscoverable(discoverable);
				reply.writeNoException();
				reply.writeInt(discoverableSet ? 1 : 0);
				break;
			case 18:
				data.enforceInterface("android.bluesoleil.IIVTBluetoothBased");
				boolean autoConnect = data.readInt() != 0;
				boolean autoConnectSet = setAutoConnect(autoConnect);
				reply.writeNoException();
				reply.writeInt(autoConnectSet ? 1 : 0);
				break;
			case 19:
				data.enforceInterface("android.bluesoleil.IIVTBluetoothBased");
				boolean active = isActive();
				reply.writeNoException();
				reply.writeInt(active ? 1 : 0);
				break;
			case 20:
				data.enforceInterface("android.bluesoleil.IIVTBluetoothBased");
				String[] connectedDevices = getConnectedDevices();
				reply.writeNoException();
				reply.writeStringArray(connectedDevices);
				break;
			case 21:
				data.enforceInterface("android.bluesoleil.IIVTBluetoothBased");
				String priorityAddress = data.readString();
				// A single byte is read for the priority, after the address, matching
				// setPriority's byte parameter.
				byte priority = data.readByte();
				boolean prioritySet = setPriority(priorityAddress, priority);
				reply.writeNoException();
				reply.writeInt(prioritySet ? 1 : 0);
				break;
			case 22:
				data.enforceInterface("android.bluesoleil.IIVTBluetoothBased");
				// The strong binder is turned into a callback through
				// IVTBluetoothFileTransferCallbackStub.asInterface before registerCallback
				// receives it; nothing follows the exception header.
				registerCallback(IVTBluetoothFileTransferCallbackStub.asInterface(data.readStrongBinder()));
				reply.writeNoException();
				break;
			case 23:
				data.enforceInterface("android.bluesoleil.IIVTBluetoothBased");
				String profileAddress = data.readString();
				String profileInfo = getProfileInfo(profileAddress);
				reply.writeNoException();
				reply.writeString(profileInfo);
				break;
			case 24:
				data.enforceInterface("android.bluesoleil.IIVTBluetoothBased");
				int command = data.readInt();
				String deviceAddress = data.readString();
				// Read order is command, address, then flag, the same as sendCommand's parameters.
				boolean flag = data.readInt() != 0;
				boolean commandSent = sendCommand(command, deviceAddress, flag);
				reply.writeNoException();
				reply.writeInt(commandSent ? 1 : 0);
				break;
			// Answers with the descriptor string alone; unlike the other cases it skips
			// enforceInterface and writes no exception header.
			case 1598968902:
				reply.writeString("android.bluesoleil.IIVTBluetoothBased");
				break;
			// Unrecognized codes go to Binder.onTransact, whose return value tells the caller
			// whether the code was handled.
			default:
				result = super.onTransact(code, data, reply, flags);
				break;
		}
		return result;
	}
}
