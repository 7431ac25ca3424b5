/*
 * Creator that rebuilds IVTPimData.Contact.Url objects from a Parcel and allocates Url arrays.
 */
package android.bluesoleil;

import android.os.Parcel;
import android.os.Parcelable;

final class IVTPimDataContactUrlCreator
  implements Parcelable.Creator
{
  public IVTPimData.Contact.Url fromParcel(Parcel parcel)
  {
    return new IVTPimData.Contact.Url(parcel);
  }

  public IVTPimData.Contact.Url[] createArray(int size)
  {
    return new IVTPimData.Contact.Url[size];
  }

  @Override
  public Object createFromParcel(Parcel parcel)
  {
    // The untyped method the framework calls, forwarding to the typed fromParcel.
    return fromParcel(parcel);
  }

  @Override
  public Object[] newArray(int size)
  {
    return createArray(size);
  }
}
