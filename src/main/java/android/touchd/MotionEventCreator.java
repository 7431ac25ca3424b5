/*
 * Rebuilds MotionEvent objects from a Parcel for MotionEvent.CREATOR. The raw Creator methods hand
 * off to typed helpers, which create an empty event and fill it through readFromParcel.
 */
package android.touchd;

import android.os.Parcel;
import android.os.Parcelable;

final class MotionEventCreator implements Parcelable.Creator {
    MotionEventCreator() {
    }

    public MotionEvent createEvent(Parcel in) {
        MotionEvent event = new MotionEvent();
        event.readFromParcel(in);
        return event;
    }

    /**
     * The array holds only nulls, which is what Parcel expects from newArray.
     */
    public MotionEvent[] createArray(int size) {
        return new MotionEvent[size];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createEvent(source);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }
}
