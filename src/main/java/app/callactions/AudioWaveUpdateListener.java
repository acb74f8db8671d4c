/*
 * Forwards each frame of a ValueAnimator to the static AudioWaveView.updatePlayProgress, together
 * with the wave view this listener was built for.
 */
package app.callactions;

import ai.prirolix.switch_android.ui.call.detail.AudioWaveView;

import android.animation.ValueAnimator;

public final class AudioWaveUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int variant;
    public final AudioWaveView view;

    public AudioWaveUpdateListener(AudioWaveView audioWaveView, int i) {
        this.variant = i;
        this.view = audioWaveView;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator is passed whole, so the view reads the current animated value from it.
        AudioWaveView.updatePlayProgress(this.view, valueAnimator);
    }
}
