/*
 * Creator that rebuilds IVTPimData.Contact.Organization objects from a Parcel and allocates arrays
 * of them.
 */
package android.bluesoleil;

import android.os.Parcel;
import android.os.Parcelable;

final class IVTPimDataContactOrganizationCreator
  implements Parcelable.Creator
{
  public IVTPimData.Contact.Organization fromParcel(Parcel parcel)
  {
    // All reading is left to the Organization constructor, so field order is defined there.
    return new IVTPimData.Contact.Organization(parcel);
  }

  public IVTPimData.Contact.Organization[] createArray(int size)
  {
    return new IVTPimData.Contact.Organization[size];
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
