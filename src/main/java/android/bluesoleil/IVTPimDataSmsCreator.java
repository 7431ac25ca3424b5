/*
 * Creator that turns a Parcel into an IVTPimData.SMS and allocates SMS arrays.
 */
package android.bluesoleil;

import android.os.Parcel;
import android.os.Parcelable;

final class IVTPimDataSmsCreator
  implements Parcelable.Creator
{
  public IVTPimData.SMS fromParcel(Parcel parcel)
  {
    // The SMS constructor reads the fields in the order the writer wrote them.
    return new IVTPimData.SMS(parcel);
  }

  public IVTPimData.SMS[] createArray(int size)
  {
    return new IVTPimData.SMS[size];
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
