/*
 * Value object for a road-condition text with a type and an aid. Fields are set only by the
 * constructor, since the class has no setters.
 */
package org.fenberex.drivelive.service;

public class RoadRankText {

    private int type;
    private String aid;
    private String text;
    /**
     * Leaves type at 0 and both strings null.
     */
    public RoadRankText() {
    }

    public RoadRankText(int type, String aid, String text) {
        this.type = type;
        this.aid = aid;
        this.text = text;
    }

    public String getAid() {
        return aid;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return "RoadRankTxt{" +
                "aid='" + aid + '\'' +
                ", type=" + type +
                ", text='" + text + '\'' +
                '}';
    }
}
