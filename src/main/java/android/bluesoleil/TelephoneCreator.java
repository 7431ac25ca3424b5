/*
 * Parcelable creator for IVTPimData.Telephone: createFromParcel builds one through its Parcel
 * constructor, and newArray returns a typed array of nulls of the requested size.
 */
package android.bluesoleil;

import android.os.Parcel;
import android.os.Parcelable;

final class TelephoneCreator implements Parcelable.Creator {
	public IVTPimData.Telephone createTelephone(Parcel in) {
		return new IVTPimData.Telephone(in);
	}

	public IVTPimData.Telephone[] newTelephoneArray(int size) {
		return new IVTPimData.Telephone[size];
	}

	@Override
	public Object[] newArray(int size) {
		return newTelephoneArray(size);
	}

	@Override
	public Object createFromParcel(Parcel source) {
		return createTelephone(source);
	}

}
