/*
 * Creator that turns a Parcel into an IVTPimData.Contact.Photo and allocates Photo arrays.
 */
package android.bluesoleil;

import android.os.Parcel;
import android.os.Parcelable;

final class IVTPimDataContactPhotoCreator
  implements Parcelable.Creator
{
  public IVTPimData.Contact.Photo fromParcel(Parcel parcel)
  {
    // The Photo constructor reads the parcel's fields in their written order.
    return new IVTPimData.Contact.Photo(parcel);
  }

  public IVTPimData.Contact.Photo[] createArray(int size)
  {
    return new IVTPimData.Contact.Photo[size];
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
