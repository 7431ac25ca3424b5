/*
 * Route entry that Android can pass between components as a Parcelable: a path ID, a pass-by
 * count, a lastTime long, and start and end POI strings. The Parcel constructor and writeToParcel
 * must handle the fields in one fixed order.
 */
package org.fenberex.drivelive.data.response.roadrank;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 常用路线
 */
public class DkRspPathList implements Parcelable {

    private String endPOI;
    private long lastTime;
    private int passByCount;
    private int pathID;
    private String startPOI;

    /**
     * Lets callers build an entry and fill it through setters, since the other constructor
     * requires a Parcel.
     */
    public DkRspPathList () {

    }

    /**
     * Reads fields in the order writeToParcel writes them: pathID, passByCount, lastTime,
     * startPOI, endPOI. Reordering only one side would put values into the wrong fields.
     */
    protected DkRspPathList(Parcel in) {
        pathID = in.readInt();
        passByCount = in.readInt();
        lastTime = in.readLong();
        startPOI = in.readString();
        endPOI = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR to rebuild instances, so it must
     * keep that name.
     */
    public static final Creator<DkRspPathList> CREATOR = new Creator<DkRspPathList>() {
        @Override
        public DkRspPathList createFromParcel(Parcel in) {
            return new DkRspPathList(in);
        }

        @Override
        public DkRspPathList[] newArray(int size) {
            return new DkRspPathList[size];
        }
    };

    public String getEndPOI() {
        return endPOI;
    }

    public long getLastTime() {
        return lastTime;
    }

    public int getPassByCount() {
        return passByCount;
    }

    public int getPathID() {
        return pathID;
    }

    public String getStartPOI() {
        return startPOI;
    }

    public void setEndPOI(String endPOI) {
        this.endPOI = endPOI;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public void setPassByCount(int passByCount) {
        this.passByCount = passByCount;
    }

    public void setPathID(int pathID) {
        this.pathID = pathID;
    }

    public void setStartPOI(String startPOI) {
        this.startPOI = startPOI;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pathID);
        dest.writeInt(passByCount);
        dest.writeLong(lastTime);
        dest.writeString(startPOI);
        dest.writeString(endPOI);
    }
}
