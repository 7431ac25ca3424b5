/*
 * Creator that rebuilds IVTPimData.Name objects from a Parcel and allocates Name arrays.
 */
package android.bluesoleil;

import android.os.Parcel;
import android.os.Parcelable;

final class IVTPimDataNameCreator
  implements Parcelable.Creator
{
  public IVTPimData.Name fromParcel(Parcel parcel)
  {
    return new IVTPimData.Name(parcel);
  }

  public IVTPimData.Name[] createArray(int size)
  {
    return new IVTPimData.Name[size];
  }

  @Override
  public Object createFromParcel(Parcel parcel)
  {
    // The untyped entry point; it forwards to the typed method.
    return fromParcel(parcel);
  }

  @Override
  public Object[] newArray(int size)
  {
    return createArray(size);
  }
}
