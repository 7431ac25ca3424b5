package android.mcu;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client-side proxy for the IMcuManager service: each call goes to the service under the
 * transaction code and argument order that McuManagerStub.onTransact reads.
 */
class McuManagerProxy implements IMcuManager {
	private static final String DESCRIPTOR = "android.mculink.IMcuManager";
	private final IBinder remote;

	McuManagerProxy(IBinder remote) {
		this.remote = remote;
	}

	@Override
	public IBinder asBinder() {
		return remote;
	}

	private static Parcel request() {
		Parcel data = Parcel.obtain();
		data.writeInterfaceToken(DESCRIPTOR);
		return data;
	}

	/** Sends data and returns the reply, after rethrowing what the service reported. */
	private Parcel call(int code, Parcel data) throws RemoteException {
		Parcel reply = Parcel.obtain();
		try {
			remote.transact(code, data, reply, 0);
			reply.readException();
			return reply;
		} catch (RemoteException | RuntimeException e) {
			reply.recycle();
			throw e;
		} finally {
			data.recycle();
		}
	}

	@Override
	public void addListener(IMcuListener listener, int listenerId) throws RemoteException {
		Parcel data = request();
		data.writeStrongBinder(listener != null ? listener.asBinder() : null);
		data.writeInt(listenerId);
		call(1, data).recycle();
	}

	@Override
	public void setPanelKeys(int[] keys) throws RemoteException {
		Parcel data = request();
		data.writeIntArray(keys);
		call(2, data).recycle();
	}

	@Override
	public void setSwKeys(int[] keys) throws RemoteException {
		Parcel data = request();
		data.writeIntArray(keys);
		call(3, data).recycle();
	}

	@Override
	public void setBacklightLevel(int level) throws RemoteException {
		Parcel data = request();
		data.writeInt(level);
		call(4, data).recycle();
	}

	@Override
	public void setVolumeLevel(int volume) throws RemoteException {
		Parcel data = request();
		data.writeInt(volume);
		call(5, data).recycle();
	}

	@Override
	public void powerOn() throws RemoteException {
		call(6, request()).recycle();
	}

	@Override
	public void powerOff() throws RemoteException {
		call(7, request()).recycle();
	}

	@Override
	public void setCoordinates(int arg1, int arg2) throws RemoteException {
		Parcel data = request();
		data.writeInt(arg1);
		data.writeInt(arg2);
		call(8, data).recycle();
	}

	@Override
	public void setMuted(boolean muted) throws RemoteException {
		Parcel data = request();
		data.writeInt(muted ? 1 : 0);
		call(9, data).recycle();
	}

	@Override
	public void sendPacket(byte[] value) throws RemoteException {
		Parcel data = request();
		data.writeByteArray(value);
		call(10, data).recycle();
	}

	@Override
	public void setWindow(int arg1, int arg2) throws RemoteException {
		Parcel data = request();
		data.writeInt(arg1);
		data.writeInt(arg2);
		call(11, data).recycle();
	}

	@Override
	public void setSourceId(int sourceId) throws RemoteException {
		Parcel data = request();
		data.writeInt(sourceId);
		call(12, data).recycle();
	}

	@Override
	public void setAudioMode(int mode) throws RemoteException {
		Parcel data = request();
		data.writeInt(mode);
		call(13, data).recycle();
	}

	@Override
	public String getFirmwareVersion() throws RemoteException {
		Parcel reply = call(14, request());
		try {
			return reply.readString();
		} finally {
			reply.recycle();
		}
	}

	@Override
	public String getHardwareVersion() throws RemoteException {
		Parcel reply = call(15, request());
		try {
			return reply.readString();
		} finally {
			reply.recycle();
		}
	}

	@Override
	public String getBtSerialNumber() throws RemoteException {
		Parcel reply = call(16, request());
		try {
			return reply.readString();
		} finally {
			reply.recycle();
		}
	}

	@Override
	public void enterStandby() throws RemoteException {
		call(17, request()).recycle();
	}

	@Override
	public void exitStandby() throws RemoteException {
		call(18, request()).recycle();
	}

	@Override
	public void reboot() throws RemoteException {
		call(19, request()).recycle();
	}

	@Override
	public void sendRawCommand(byte[] value) throws RemoteException {
		Parcel data = request();
		data.writeByteArray(value);
		call(20, data).recycle();
	}

	@Override
	public void setAmpEnabled(boolean param) throws RemoteException {
		Parcel data = request();
		data.writeInt(param ? 1 : 0);
		call(21, data).recycle();
	}

	@Override
	public void sendNaviVoiceMsg(boolean mute) throws RemoteException {
		Parcel data = request();
		data.writeInt(mute ? 1 : 0);
		call(22, data).recycle();
	}

	@Override
	public void setTimeout(int timeout) throws RemoteException {
		Parcel data = request();
		data.writeInt(timeout);
		call(23, data).recycle();
	}

	@Override
	public void setDisplayMode(int mode) throws RemoteException {
		Parcel data = request();
		data.writeInt(mode);
		call(24, data).recycle();
	}

	@Override
	public void setIllumination(boolean enable) throws RemoteException {
		Parcel data = request();
		data.writeInt(enable ? 1 : 0);
		call(25, data).recycle();
	}

	@Override
	public void setDualZone(boolean enable, boolean backlightAutoAdjust) throws RemoteException {
		Parcel data = request();
		data.writeInt(enable ? 1 : 0);
		data.writeInt(backlightAutoAdjust ? 1 : 0);
		call(26, data).recycle();
	}

	@Override
	public void setReverseGear(boolean enabled) throws RemoteException {
		Parcel data = request();
		data.writeInt(enabled ? 1 : 0);
		call(27, data).recycle();
	}

	@Override
	public void setPowerLatched(boolean lock) throws RemoteException {
		Parcel data = request();
		data.writeInt(lock ? 1 : 0);
		call(28, data).recycle();
	}

	@Override
	public void setLedState(byte state) throws RemoteException {
		Parcel data = request();
		data.writeByte(state);
		call(29, data).recycle();
	}

	@Override
	public void setRelayState(byte state) throws RemoteException {
		Parcel data = request();
		data.writeByte(state);
		call(30, data).recycle();
	}

	@Override
	public void setFanSpeed(byte param) throws RemoteException {
		Parcel data = request();
		data.writeByte(param);
		call(31, data).recycle();
	}

	@Override
	public void setMode(byte state) throws RemoteException {
		Parcel data = request();
		data.writeByte(state);
		call(32, data).recycle();
	}

	@Override
	public void setPanelState(byte state) throws RemoteException {
		Parcel data = request();
		data.writeByte(state);
		call(33, data).recycle();
	}

	@Override
	public void setStatus(byte state) throws RemoteException {
		Parcel data = request();
		data.writeByte(state);
		call(34, data).recycle();
	}
}
