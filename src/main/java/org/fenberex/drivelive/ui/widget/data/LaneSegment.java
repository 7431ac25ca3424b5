package org.fenberex.drivelive.ui.widget.data;

/**
 * 路段进度条中的一段: 名称, 方向, 所占比例, 起点偏移, 颜色和路况类型
 */
public class LaneSegment {
    private String in;
    private int ir;
    private float ratio;
    private float offset;
    private int color;
    private int type;

    public String getIn() {
        return in;
    }

    public void setIn(String in) {
        this.in = in;
    }

    public int getIr() {
        return ir;
    }

    public void setIr(int ir) {
        this.ir = ir;
    }

    public float getRatio() {
        return ratio;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public float getOffset() {
        return offset;
    }

    public void setOffset(float offset) {
        this.offset = offset;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
