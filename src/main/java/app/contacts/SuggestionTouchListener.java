/*
 * Turns a touch over a vertical run of text labels into a selection. It finds the label whose top
 * lies above the touch's raw Y, and when that label differs from the last one chosen, it notifies
 * the fragment and posts the header text and a dismiss flag. preText and disposable are shared Ref
 * holders, so the last choice and the pending timer carry over between touches. Each new choice
 * cancels the previous delayed ClearDismissFlagAction and schedules another after getDelaySeconds.
 */
package app.contacts;

import android.view.MotionEvent;
import android.view.View;
import app.billing.dialog.CallbackConsumer;

import java.util.List;
import java.util.concurrent.TimeUnit;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.functions.Function1;

public final class SuggestionTouchListener implements View.OnTouchListener {
    public final QuickIndicatorFragment owner;
    public final List<QuickIndicatorFragment.TextTop> items;
    public final Ref.ObjectRef preText;
    public final Ref.ObjectRef disposable;

    @Override
    public final boolean onTouch(View it, MotionEvent event) {
        QuickIndicatorFragment fragment = this.owner;
        List items = this.items;
        Ref.ObjectRef preText = this.preText;
        Ref.ObjectRef disposable = this.disposable;
        {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intrinsics.checkNotNullParameter(items, "$items");
            Intrinsics.checkNotNullParameter(preText, "$preText");
            Intrinsics.checkNotNullParameter(disposable, "$disposable");
            float rawY = event.getRawY();
            // Runs on every touch event, including moves that change no selection.
            fragment.startLoadingTimer();

            // Walks the items bottom-up and takes the first one whose top lies above the touch point.
            for (int i = items.size() - 1; i >= 0; --i) {
                // Assumes items are sorted by increasing top. For example, tops 0, 100 and 200
                // with rawY 150 pick index 1. A touch above the first top matches nothing and
                // posts nothing.
                QuickIndicatorFragment.TextTop textTop = (QuickIndicatorFragment.TextTop) items.get(i);
                if (rawY > textTop.getTop()) {
                    // Touching the same label again does nothing beyond restarting the loading
                    // timer.
                    if (!Intrinsics.areEqual(preText.element, textTop.getText())) {
                        String text = (String) (preText.element = textTop.getText());
                        Function1 onItemSelected = fragment.getOnItemSelected();
                        if (onItemSelected != null) {
                            onItemSelected.invoke(text);
                        }

                        fragment.headerLiveData.postValue(textTop.getText());
                        fragment.dismissLiveData.postValue(true);
                        // Disposing the earlier delay leaves only the newest one pending, so an
                        // older timer cannot clear the flag early.
                        Disposable previous = (Disposable) disposable.element;
                        if (previous != null) {
                            previous.dispose();
                        }

                        long delaySeconds = fragment.getDelaySeconds();
                        TimeUnit unit = TimeUnit.SECONDS;
                        ClearDismissFlagAction response = new ClearDismissFlagAction(fragment);
                        Intrinsics.checkNotNullParameter(unit, "unit");
                        Intrinsics.checkNotNullParameter(response, "response");
                        // The new Disposable replaces the shared one, which lets the next
                        // selection cancel it.
                        disposable.element = Observable.just(1).delay(delaySeconds, unit).subscribe(new CallbackConsumer(response, 3));
                    }
                    break;
                }
            }

        }
        // Returning true for every event keeps the whole gesture, moves included, coming to this
        // listener.
        return true;
    }

    public SuggestionTouchListener(QuickIndicatorFragment owner, List items, Ref.ObjectRef preText, Ref.ObjectRef disposable) {
        this.owner = owner;
        this.items = items;
        this.preText = preText;
        this.disposable = disposable;
    }
}
