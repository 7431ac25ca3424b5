package org.fenberex.drivelive.ui.widget.view.roadview;

/**
 * Mutable pair of an integer type and a text label, with plain getters and setters and no
 * validation.
 */
public final class RoadLabel {
    private int type;
    private String label;

    public String getLabel() {
        return label;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getType() {
        return type;
    }
}
