package org.fenberex.drivelive.ui.fragment.roadrank;

import android.view.View;

/**
 * Makes the touch areas clickable so they receive the whole gesture; a click itself does nothing.
 */
class EmptyClickListener implements View.OnClickListener {
    final RoadRankPathFragment fragment;

    EmptyClickListener(RoadRankPathFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
    }
}
