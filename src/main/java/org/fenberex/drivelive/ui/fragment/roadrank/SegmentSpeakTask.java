/*
 * Speaks one segment's text for the listener's trend, reading searchResult when it runs rather
 * than when it was posted.
 */
package org.fenberex.drivelive.ui.fragment.roadrank;

class SegmentSpeakTask implements Runnable {
    final SegmentSelectListener owner;
    final int segmentIndex;

    SegmentSpeakTask(SegmentSelectListener owner, int segmentIndex) {
        this.owner = owner;
        this.segmentIndex = segmentIndex;
    }

    @Override
    public void run() {
        String text = owner.fragment.searchResult.getTrendInfo().get(owner.trendIndex).getSGInfo().get(segmentIndex).
                getSGText();
        owner.fragment.speakSegment(text);
    }
}
