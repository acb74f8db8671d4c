/*
 * Shows an animated count in the login screen's title: on each animation frame it formats the
 * animator's current value with the shared decimal format and sets it into a localized message on
 * the title text.
 */
package app.login.listeners;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.login.LoginActivity;

import android.animation.ValueAnimator;
import android.widget.TextView;

import app.databinding.ActivityLoginBinding;
import app.textutil.DurationFormatter;

public final class CounterAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final ActivityLoginBinding binding;
    public final LoginActivity activity;

    public CounterAnimationListener(ActivityLoginBinding binding, LoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        TextView textView = binding.titleText;
        // The animated value is parsed from its string form, so the animator must produce whole
        // numbers; a value printed as "12.0" makes Long.parseLong throw.
        String string = activity.getString(R.string.signin_ab_b_msg_2_android, new Object[]{DurationFormatter.INSTANCE.getDecimalFormat().format(Long.parseLong(it.getAnimatedValue().toString()))});
        textView.setText(string);
    }
}
