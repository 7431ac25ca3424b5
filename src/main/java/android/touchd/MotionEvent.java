/*
 * Carries one touch sample as five ints (action, x, y, pressure and time) through Android's Parcel
 * mechanism. writeToParcel and readFromParcel move the five values in one fixed order. The static
 * CREATOR gives Parcel a MotionEventCreator, which builds an empty instance and fills it through
 * readFromParcel.
 */
package android.touchd;

import android.os.Parcel;
import android.os.Parcelable;

public class MotionEvent implements Parcelable {

    /**
     * Android finds this field by name when it unparcels the object, so it must stay public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator<MotionEvent> CREATOR = new MotionEventCreator();
    private int action;
    private int pressure;
    private int time;
    private int x;
    private int y;

    public int getAction() {
        return this.action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    /**
     * Parcel data carries no field tags, so this must read in exactly the order writeToParcel
     * writes: action, x, y, pressure, time. Swapping two reads would silently swap those fields.
     */
    public void readFromParcel(Parcel in) {
        setAction(in.readInt());
        setX(in.readInt());
        setY(in.readInt());
        setPressure(in.readInt());
        setTime(in.readInt());
    }

    public int getPressure() {
        return this.pressure;
    }

    public void setPressure(int pressure) {
        this.pressure = pressure;
    }

    public int getTime() {
        return this.time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getX() {
        return this.x;
    }

    public void setX(int x) {
        this.x = x;
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public int getY() {
        return this.y;
    }

    public void setY(int y) {
        this.y = y;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getAction());
        dest.writeInt(getX());
        dest.writeInt(getY());
        dest.writeInt(getPressure());
        dest.writeInt(getTime());
    }
}
