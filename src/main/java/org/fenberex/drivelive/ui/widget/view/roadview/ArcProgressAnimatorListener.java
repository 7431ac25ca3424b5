/*
 * Copies each animation frame into the arc progress bar: currentValue takes the animated float,
 * and currentPercent becomes currentValue / maxValue, so 30 of 120 gives 0.25.
 */
package org.fenberex.drivelive.ui.widget.view.roadview;

import android.animation.ValueAnimator;

class ArcProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    final DkColorArcProgressBar bar;

    ArcProgressAnimatorListener(DkColorArcProgressBar bar) {
        this.bar = bar;
    }

    @Override public void onAnimationUpdate(ValueAnimator animation) {
        bar.currentValue = (float) animation.getAnimatedValue();
        bar.currentPercent = bar.currentValue / bar.maxValue;
    }
}
