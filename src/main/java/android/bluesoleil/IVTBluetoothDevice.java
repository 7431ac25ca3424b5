/*
 * Parcelable handle on a remote device that can fetch its class from the Bluetooth service. The
 * constructor looks up the service binder in ServiceManager, then validates the address.
 * getDeviceClass queries the service only while the stored class is -1, binding again through
 * bindService when no binder is held or a call fails. Only the address is parcelled.
 */
package android.bluesoleil;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

public final class IVTBluetoothDevice implements Parcelable {

	public static final Parcelable.Creator<IVTBluetoothDevice> CREATOR =
	                                new IVTBluetoothDeviceCreator();

	private IIVTBluetoothBased service;
	private String address;
	private String alias;
	private boolean trusted;
	private int cachedDeviceClass = -1;

	IVTBluetoothDevice(String address, String alias, boolean trusted, int deviceClass) {

		IBinder b = ServiceManager.getService("android.intent.action.START_IVT_BLUETOOTH_BASED_SERVICE");
		if (b != null) {
			service = IIVTBluetoothBasedStub.asInterface(b);
		} else {
			Log.w("IVTBluetoothDevice", "Bluetooth A2DP service not available!");
			// A missing service is not fatal here; getDeviceClass binds later.
			service = null;
		}

		if (!isValidAddress(address)) {
			throw new IllegalArgumentException(address + " is not a valid Bluetooth address");
		}
		this.address = address;
		this.alias = alias;
		this.trusted = trusted;
		this.cachedDeviceClass = deviceClass;
	}

	private boolean isValidAddress(String address) {
		if (address == null || address.length() != 17) {
			return false;
		}
		for (int i = 0; i < 17; i++) {
			char c = address.charAt(i);
			switch (i % 3) {
				case 0:
				case 1:
					if ((c >= '0' && c <= '9') || (c >= 'A' && c <= 'F')) {
						// hex character, OK
						break;
					}
					return false;
				case 2:
					if (c == ':') {
						break;  // OK
					}
					return false;
			}
		}
		return true;
	}

	/**
	 * Throws RuntimeException if the service is absent, and replaces the stored binder on success.
	 */
	private IIVTBluetoothBased bindService() {
		IBinder b = ServiceManager.getService("android.intent.action.START_IVT_BLUETOOTH_BASED_SERVICE");
		if (b == null) {
			throw new RuntimeException("Bluetooth service not available");
		}
		service = IIVTBluetoothBasedStub.asInterface(b);
		return service;
	}

	public String getDisplayName() {
		return (alias == null) ? address : alias;
	}

	public int getDeviceClass() {
		// A class of -1 triggers a service query whose answer is cached, so later calls skip the
		// service.
		if (cachedDeviceClass == -1) {
			try {
				cachedDeviceClass = (service != null ? service : bindService()).getDeviceClass(address);
				return cachedDeviceClass;
			} catch (RemoteException e) {
				// The retry's result is returned without being cached; if it also fails, the error
				// is logged and -1 is returned.
				try {
					return bindService().getDeviceClass(address);
				} catch (RemoteException e2) {
					Log.e("IVTBluetoothDevice", "", e2);
				}
			}
		}
		return cachedDeviceClass;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeString(address);
	}

}
