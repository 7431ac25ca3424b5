/*
 * Creator that turns a Parcel into an IVTPimData.Contact and allocates Contact arrays.
 */
package android.bluesoleil;

import android.os.Parcel;
import android.os.Parcelable;

final class IVTPimDataContactCreator
  implements Parcelable.Creator
{
  public IVTPimData.Contact fromParcel(Parcel parcel)
  {
    return new IVTPimData.Contact(parcel);
  }

  public IVTPimData.Contact[] createArray(int size)
  {
    return new IVTPimData.Contact[size];
  }

  @Override
  public Object createFromParcel(Parcel parcel)
  {
    // The untyped method the framework calls; it forwards to the typed one.
    return fromParcel(parcel);
  }

  @Override
  public Object[] newArray(int size)
  {
    return createArray(size);
  }
}
