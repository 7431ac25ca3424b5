/*
 * Parcelable value for a remote Bluetooth device, compared and hashed by its address alone. The
 * constructor validates the address, then copies the display name and class from the
 * IVTBluetoothDevice that an IVTBluetoothManager returns. Only the address is parcelled, so
 * BluetoothDeviceCreator rebuilds devices through this same constructor.
 */
package android.bluesoleil;

import android.os.Parcel;
import android.os.Parcelable;

public class BluetoothDevice implements Parcelable {
	public static final Parcelable.Creator<BluetoothDevice> CREATOR = new
			BluetoothDeviceCreator();
	private String address;
	private String name;
	private int deviceClass;
	private static IVTBluetoothManager lookup;

	BluetoothDevice(String addr) {
		lookup = new IVTBluetoothManager();

		if (!BluetoothAddressValidator.isValidAddress(addr)) {
			throw new IllegalArgumentException(addr +
					" is not a valid Bluetooth address");
		}

		this.address = addr;

		// Lookup failures are printed and swallowed, leaving name null and deviceClass 0 while
		// construction still succeeds.
		try {
			IVTBluetoothDevice device = lookup.getRemoteDevice(addr);
			this.name = device.getDisplayName();
			this.deviceClass = device.getDeviceClass();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String getAddress() {
		return this.address;
	}

	public int describeContents() {
		return 0;
	}

	public boolean equals(Object o) {
		return (o instanceof BluetoothDevice) ? this.address.equals(
				((BluetoothDevice) o).getAddress()) : false;
	}

	public int hashCode() {
		return this.address.hashCode();
	}

	public String toString() {
		return this.address;
	}

	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(this.address);
	}
}
