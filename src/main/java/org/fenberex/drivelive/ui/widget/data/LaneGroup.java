package org.fenberex.drivelive.ui.widget.data;

import java.util.List;

/**
 * 一个方向的路段进度条
 */
public class LaneGroup {
    private List<LaneSegment> segments;
    private boolean dividerVisible;
    private int backgroundColor;
    private boolean selected;
    private boolean highlighted;
    private boolean reverseOrder;
    private boolean reverseDirection;

    public List<LaneSegment> getSegments() {
        return segments;
    }

    public void setSegments(List<LaneSegment> segments) {
        this.segments = segments;
    }

    public void setDividerVisible(boolean dividerVisible) {
        this.dividerVisible = dividerVisible;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public boolean isReverseOrder() {
        return reverseOrder;
    }

    public boolean isReverseDirection() {
        return reverseDirection;
    }
}
