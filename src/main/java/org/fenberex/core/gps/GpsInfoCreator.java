/*
 * Rebuilds MtGpsInfo objects from a Parcel through the MtGpsInfo Parcel constructor, and makes
 * empty arrays for Android's Parcelable machinery.
 */
package org.fenberex.core.gps;

import android.os.Parcel;
import android.os.Parcelable;

final class GpsInfoCreator implements Parcelable.Creator<MtGpsInfo>{

	@Override
	public final MtGpsInfo createFromParcel(Parcel in) {  
        return new MtGpsInfo(in);  
    }  
      
    @Override  
    public final MtGpsInfo[] newArray(int size) {  
        return new MtGpsInfo[size];  
    }
}
