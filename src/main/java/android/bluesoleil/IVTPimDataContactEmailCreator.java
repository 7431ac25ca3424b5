/*
 * Creator that rebuilds IVTPimData.Contact.Email objects from a Parcel and allocates Email arrays.
 */
package android.bluesoleil;

import android.os.Parcel;
import android.os.Parcelable;

final class IVTPimDataContactEmailCreator
  implements Parcelable.Creator
{
  public IVTPimData.Contact.Email fromParcel(Parcel parcel)
  {
    // The Email constructor consumes the fields in the order they were written.
    return new IVTPimData.Contact.Email(parcel);
  }

  public IVTPimData.Contact.Email[] createArray(int size)
  {
    return new IVTPimData.Contact.Email[size];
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
