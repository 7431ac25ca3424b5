/*
 * Creator that turns a Parcel into an IVTPimData.Contact.IM and allocates IM arrays.
 */
package android.bluesoleil;

import android.os.Parcel;
import android.os.Parcelable;

final class IVTPimDataContactImCreator
  implements Parcelable.Creator
{
  public IVTPimData.Contact.IM fromParcel(Parcel parcel)
  {
    return new IVTPimData.Contact.IM(parcel);
  }

  public IVTPimData.Contact.IM[] createArray(int size)
  {
    return new IVTPimData.Contact.IM[size];
  }

  @Override
  public Object createFromParcel(Parcel parcel)
  {
    // The untyped entry point the framework uses; it delegates to the typed fromParcel.
    return fromParcel(parcel);
  }

  @Override
  public Object[] newArray(int size)
  {
    return createArray(size);
  }
}
