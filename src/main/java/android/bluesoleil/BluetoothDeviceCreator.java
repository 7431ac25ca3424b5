/*
 * Rebuilds BluetoothDevice instances from a Parcel by reading the single address string that
 * writeToParcel wrote, so each one passes through the constructor's validation and lookup again.
 */
package android.bluesoleil;

import android.os.Parcel;
import android.os.Parcelable;

final class BluetoothDeviceCreator implements Parcelable.Creator {

    public BluetoothDevice readDevice(Parcel source){
        return new BluetoothDevice(source.readString());
    }

    public BluetoothDevice[] newDeviceArray(int size){
        return new BluetoothDevice[size];
    }

    @Override
    public Object createFromParcel(Parcel source){
        return readDevice(source);
    }

    @Override
    public Object[] newArray(int size){
        return newDeviceArray(size);
    }

}
