/*
 * Outcome of the countdown dialog: onConfirm after the OK button, onTimeout when time runs out.
 */
package org.fenberex.drivelive.util.roadrank;

public interface RoadRankCallback {
    void onConfirm();
    void onTimeout();
}
