/*
 * Creator that rebuilds IVTPimData.Contact.Address objects from a Parcel and allocates arrays of
 * that type.
 */
package android.bluesoleil;

import android.os.Parcel;
import android.os.Parcelable;

final class IVTPimDataContactAddressCreator
  implements Parcelable.Creator
{
  public IVTPimData.Contact.Address fromParcel(Parcel parcel)
  {
    // The parcel's fields are read by the Address constructor, not here.
    return new IVTPimData.Contact.Address(parcel);
  }

  public IVTPimData.Contact.Address[] createArray(int size)
  {
    return new IVTPimData.Contact.Address[size];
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
