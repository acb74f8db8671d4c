package app.contacts;

import android.view.MotionEvent;
import android.view.View;
import app.billing.dialog.CallbackConsumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Maps the raw touch Y to an item, reports a newly selected text and restarts the timeout. Every
 * event is consumed.
 */
public final class SuggestionTouchListener implements View.OnTouchListener {
    public final QuickIndicatorFragment owner;
    public final List<QuickIndicatorFragment.TextTop> items;
    public final y8.p_2 preText;
    public final y8.p_2 disposable;

    @Override
    public final boolean onTouch(View it, MotionEvent event) {
        QuickIndicatorFragment fragment = this.owner;
        List items = this.items;
        y8.p_2 preText = this.preText;
        y8.p_2 disposable = this.disposable;
        int DEFAULT_SCROLL_STATE = QuickIndicatorFragment.DEFAULT_SCROLL_STATE;
        {
            r4.d_2.g(fragment, "this$0");
            r4.d_2.g(items, "$items");
            r4.d_2.g(preText, "$preText");
            r4.d_2.g(disposable, "$disposable");
            float rawY = event.getRawY();
            // Runs on every touch event, including ones that select nothing.
            fragment.startLoadingTimer();

            // Walks the items bottom-up and takes the first one whose top lies above the touch point.
            for (int i = items.size() - 1; i >= 0; --i) {
                QuickIndicatorFragment.TextTop textTop = (QuickIndicatorFragment.TextTop) items.get(i);
                // Items are taken in ascending top order. With tops 0, 100 and 200 and rawY 150,
                // index 1 is chosen.
                if (rawY > textTop.top) {
                    // Moving within the same item does nothing, so the callback and the timer fire
                    // only on a change of text.
                    if (!r4.d_2.c(preText.c, textTop.text)) {
                        String text = (String) (preText.c = textTop.text);
                        x8.l_2 onItemSelected = fragment.onItemSelected;
                        if (onItemSelected != null) {
                            onItemSelected.invoke(text);
                        }

                        fragment.headerLiveData.k(textTop.text);
                        fragment.dismissLiveData.k(true);
                        // Only one timeout stays pending: the previous one is disposed before a
                        // new one is scheduled for delaySeconds.
                        o7.b_2 previous = (o7.b_2) disposable.c;
                        if (previous != null) {
                            previous.dispose();
                        }

                        long delaySeconds = fragment.delaySeconds;
                        TimeUnit unit = TimeUnit.SECONDS;
                        IndicatorTimeoutCallback response = new IndicatorTimeoutCallback(fragment);
                        r4.d_2.g(unit, "unit");
                        r4.d_2.g(response, "response");
                        disposable.c = m7.m_2.m(1).e(delaySeconds, unit).r(new CallbackConsumer(response, 3), t7.a_2.e_4, t7.a_2.c, t7.a_2.d_4);
                    }
                    break;
                }
            }

        }
        // Returning true keeps the rest of the gesture coming to this listener.
        return true;
    }

    public SuggestionTouchListener(QuickIndicatorFragment owner, List items, y8.p_2 preText, y8.p_2 disposable) {
        this.owner = owner;
        this.items = items;
        this.preText = preText;
        this.disposable = disposable;
    }
}
