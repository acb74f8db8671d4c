/*
 * Variant 0 receives a share link, stores it on the fragment and switches sharing on. Any other
 * variant clears the link, switches sharing off and, if DialogHolder holds a dialog, dismisses it
 * on the main thread.
 */
package app.callactions;

import ai.prirolix.switch_android.ui.call.detail.CallDetailShareLinkFragment;

import android.app.Dialog;


import app.callbacks.RxActionConsumer;
import app.textutil.ActionConsumer;





import ui.DialogHolder;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;

public final class ShareLinkConsumer implements Consumer {
    public final int variant;
    public final CallDetailShareLinkFragment fragment;

    public ShareLinkConsumer(CallDetailShareLinkFragment callDetailShareLinkFragment, int i) {
        this.variant = i;
        this.fragment = callDetailShareLinkFragment;
    }

    @Override
    public final void accept(Object obj) {
        if (this.variant == 0) {
            CallDetailShareLinkFragment fragment = this.fragment;
            // Variant 0 expects a String item; any other type fails this cast.
            String link = (String) obj;
            CallDetailShareLinkFragment.Companion companion = CallDetailShareLinkFragment.Companion;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intrinsics.checkNotNullExpressionValue(link, "it");
            // The link is stored before onShareChange(true), so the change handler can read the
            // new link.
            fragment.shareLink = link;
            fragment.onShareChange(true);
            return;
        }
        CallDetailShareLinkFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // An empty string, not null, marks "no link" after a failure.
        fragment.shareLink = "";
        fragment.onShareChange(false);
        Dialog dialog = DialogHolder.dialog;
        if (dialog != null) {
            // Wrapping the dialog in Observable.just and observing on the main thread makes the
            // dismissal run on the UI thread whatever thread this consumer is called on. Errors go
            // to the default error consumer.
            Observable.just(dialog).observeOn(AndroidSchedulers.mainThread()).subscribe(RxActionConsumer.dismissHandler,
                    ActionConsumer.defaultErrorConsumer, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        }
    }
}
