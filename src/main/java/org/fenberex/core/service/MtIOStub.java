package org.fenberex.core.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * MtIOAidlInterface 的 Binder 端；asInterface 在同一进程中返回它本身，否则返回代理
 */
public abstract class MtIOStub extends Binder implements MtIOAidlInterface {

	public MtIOStub() {
		attachInterface(this, DESCRIPTOR);
	}

	public static MtIOAidlInterface asInterface(IBinder binder) {
		if (binder == null) {
			return null;
		}
		IInterface iface = binder.queryLocalInterface(DESCRIPTOR);
		if (iface instanceof MtIOAidlInterface) {
			return (MtIOAidlInterface) iface;
		}
		return new Proxy(binder);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		if (code < 1 || code > 7) {
			return super.onTransact(code, data, reply, flags);
		}
		data.enforceInterface(DESCRIPTOR);
		switch (code) {
		case 1:
			double lat = getLatitude();
			reply.writeNoException();
			reply.writeDouble(lat);
			break;
		case 2:
			double lon = getLongitude();
			reply.writeNoException();
			reply.writeDouble(lon);
			break;
		case 3:
			int speed = getSpeed();
			reply.writeNoException();
			reply.writeInt(speed);
			break;
		case 4:
			int bearing = getBearing();
			reply.writeNoException();
			reply.writeInt(bearing);
			break;
		case 5:
			int altitude = getAltitude();
			reply.writeNoException();
			reply.writeInt(altitude);
			break;
		case 6:
			String imei = getImei();
			reply.writeNoException();
			reply.writeString(imei);
			break;
		default:
			stopService();
			reply.writeNoException();
			break;
		}
		return true;
	}

	private static final class Proxy implements MtIOAidlInterface {

		private final IBinder remote;

		Proxy(IBinder remote) {
			this.remote = remote;
		}

		@Override
		public IBinder asBinder() {
			return remote;
		}

		private Parcel call(int code) throws RemoteException {
			Parcel data = Parcel.obtain();
			Parcel reply = Parcel.obtain();
			try {
				data.writeInterfaceToken(DESCRIPTOR);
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
		public double getLatitude() throws RemoteException {
			Parcel reply = call(1);
			double v = reply.readDouble();
			reply.recycle();
			return v;
		}

		@Override
		public double getLongitude() throws RemoteException {
			Parcel reply = call(2);
			double v = reply.readDouble();
			reply.recycle();
			return v;
		}

		@Override
		public int getSpeed() throws RemoteException {
			Parcel reply = call(3);
			int v = reply.readInt();
			reply.recycle();
			return v;
		}

		@Override
		public int getBearing() throws RemoteException {
			Parcel reply = call(4);
			int v = reply.readInt();
			reply.recycle();
			return v;
		}

		@Override
		public int getAltitude() throws RemoteException {
			Parcel reply = call(5);
			int v = reply.readInt();
			reply.recycle();
			return v;
		}

		@Override
		public String getImei() {
			try {
				Parcel reply = call(6);
				String v = reply.readString();
				reply.recycle();
				return v;
			} catch (RemoteException e) {
				return null;
			}
		}

		@Override
		public void stopService() throws RemoteException {
			call(7).recycle();
		}
	}
}
