/*
 * Creator that turns a Parcel into an IVTPimData and allocates IVTPimData arrays.
 */
package android.bluesoleil;

import android.os.Parcel;
import android.os.Parcelable;

final class IVTPimDataCreator
  implements Parcelable.Creator
{
  public IVTPimData fromParcel(Parcel parcel)
  {
    // Reading is delegated wholly to the IVTPimData constructor.
    return new IVTPimData(parcel);
  }

  public IVTPimData[] createArray(int size)
  {
    return new IVTPimData[size];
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
