/*
 * Creator that builds an IVTPimData.CallLog from a Parcel and allocates CallLog arrays.
 */
package android.bluesoleil;

import android.os.Parcel;
import android.os.Parcelable;

final class IVTPimDataCallLogCreator
  implements Parcelable.Creator
{
  public IVTPimData.CallLog fromParcel(Parcel parcel)
  {
    // The CallLog constructor does the reading, so field order is decided there.
    return new IVTPimData.CallLog(parcel);
  }

  public IVTPimData.CallLog[] createArray(int size)
  {
    return new IVTPimData.CallLog[size];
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
