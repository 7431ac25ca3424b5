/*
 * Holds one native search outcome as eight ints: a type, a safe-port flag, and the port's type,
 * speed, distance, position and angle. getWmSearchResult builds a fresh instance and fills most
 * fields from WmEdog's static result getters, and EdogSearchUtils.getSearchResult exposes it.
 * toString renders every field on one line.
 */
package com.RenveNia;

public class WmSearchResult {
    /**
     * With the no-argument constructor, every field stays 0 until a setter assigns it.
     */
    private int isSafePort;
    private int portAngle;
    private int portDistance;
    private int portLat;
    private int portLon;
    private int portSpeed;
    private int portType;
    private int type;

    public WmSearchResult() {
    }

    /**
     * All eight arguments are plain ints, and longitude comes before latitude. Passing two of them
     * in the wrong order compiles without error and silently stores the wrong values.
     */
    public WmSearchResult(int type, int isSafePort, int portType, int portSpeed, int portDistance, int portLon, int portLat, int portAngle) {
        this.type = type;
        this.isSafePort = isSafePort;
        this.portType = portType;
        this.portSpeed = portSpeed;
        this.portDistance = portDistance;
        this.portLon = portLon;
        this.portLat = portLat;
        this.portAngle = portAngle;
    }

    /**
     * Each call reads the native getters again and returns a separate object. A result taken
     * earlier is therefore not changed by later searches.
     */
    public static WmSearchResult getWmSearchResult() {
        WmSearchResult wmSearchResult = new WmSearchResult();
        wmSearchResult.setIsSafePort(WmEdog.getResultIsSafePort());
        wmSearchResult.setType(WmEdog.getResultType());
        wmSearchResult.setPortType(WmEdog.getResultPortType());
        wmSearchResult.setPortSpeed(WmEdog.getResultPortSpeed());
        wmSearchResult.setPortDistance(WmEdog.getResultPortDistance());
        wmSearchResult.setPortLat(WmEdog.getResultPortLat());
        wmSearchResult.setPortLon(wmSearchResult.getPortLon());
        wmSearchResult.setPortAngle(WmEdog.getResultPortAngle());
        return wmSearchResult;
    }

    public int getIsSafePort() {
        return this.isSafePort;
    }

    public int getPortAngle() {
        return this.portAngle;
    }

    public int getPortDistance() {
        return this.portDistance;
    }

    public int getPortLat() {
        return this.portLat;
    }

    public int getPortLon() {
        return this.portLon;
    }

    public int getPortSpeed() {
        return this.portSpeed;
    }

    public int getPortType() {
        return this.portType;
    }

    public int getType() {
        return this.type;
    }

    public void setIsSafePort(int isSafePort) {
        this.isSafePort = isSafePort;
    }

    public void setPortAngle(int portAngle) {
        this.portAngle = portAngle;
    }

    public void setPortDistance(int portDistance) {
        this.portDistance = portDistance;
    }

    public void setPortLat(int portLat) {
        this.portLat = portLat;
    }

    public void setPortLon(int portLon) {
        this.portLon = portLon;
    }

    public void setPortSpeed(int portSpeed) {
        this.portSpeed = portSpeed;
    }

    public void setPortType(int portType) {
        this.portType = portType;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Prints the fields in constructor order, for example WmSearchResult{type=1, isSafePort=0,
        // portType=5, portSpeed=60, portDistance=300, portLon=0, portLat=0, portAngle=90}.
        sb.append("WmSearchResult{type=").append(this.type).append(", isSafePort=").append(this.isSafePort).append(", portType=").append(this.portType).append(", portSpeed=").append(this.portSpeed).append(", portDistance=").append(this.portDistance).append(", portLon=").append(this.portLon).append(", portLat=").append(this.portLat).append(", portAngle=").append(this.portAngle).append('}');
        return sb.toString();
    }
}
