/*
 * Holds one destination entry: an ID, start and end names, a percent, a time bucket and a times
 * value, all strings with plain accessors.
 */
package org.fenberex.drivelive.data.response.roadrank;

public class DkRspDest {
    private String destId;
    private String endName;
    /**
     * percent and times are strings, not numbers. Callers must parse them before doing arithmetic
     * and must handle null or non-numeric text themselves.
     */
    private String percent;
    private String startName;
    private String timeBucket;
    private String times;

    public String getDestId() {
        return destId;
    }

    public String getEndName() {
        return endName;
    }

    public String getPercent() {
        return percent;
    }

    public String getStartName() {
        return startName;
    }

    public String getTimeBucket() {
        return timeBucket;
    }

    public String getTimes() {
        return times;
    }

    public void setDestId(String destId) {
        this.destId = destId;
    }

    public void setEndName(String endName) {
        this.endName = endName;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public void setStartName(String startName) {
        this.startName = startName;
    }

    public void setTimeBucket(String timeBucket) {
        this.timeBucket = timeBucket;
    }

    public void setTimes(String times) {
        this.times = times;
    }
}
