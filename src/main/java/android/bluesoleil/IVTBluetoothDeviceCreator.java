package android.bluesoleil;

import android.os.Parcel;
import android.os.Parcelable;

final class IVTBluetoothDeviceCreator
  implements Parcelable.Creator
{
  public IVTBluetoothDevice fromParcel(Parcel parcel)
  {
    // Only the address is read: alias and trusted are lost in a parcel round trip, and the class
    // is looked up again (-1).
    return new IVTBluetoothDevice(parcel.readString(), null, false, -1);
  }

  public IVTBluetoothDevice[] createArray(int size)
  {
    return new IVTBluetoothDevice[size];
  }

  @Override
  public Object createFromParcel(Parcel parcel)
  {
    return fromParcel(parcel);
  }

  @Override
  public Object[] newArray(int size)
  {
    return createArray(size);
  }
}
