package app.callactions;

import ai.prirolix.switch_android.ui.call.detail.CallDetailShareLinkFragment;

import android.app.Dialog;

import rxoperators.SingleWrapper;

import app.callbacks.RxActionConsumer;
import app.textutil.ActionConsumer;

import schedulers.Schedulers;

import intrinsics.Intrinsics;

import rxfunctions.Consumer;

import rxactions.Actions;

import ui.DialogHolder;

public final class ShareLinkConsumer implements Consumer {
    public final int variant;
    public final CallDetailShareLinkFragment fragment;

    public ShareLinkConsumer(CallDetailShareLinkFragment callDetailShareLinkFragment, int i) {
        this.variant = i;
        this.fragment = callDetailShareLinkFragment;
    }

    @Override
    public final void accept(Object obj) {
        // Variant 0 receives the link: it is stored and sharing is switched on.
        if (this.variant == 0) {
            CallDetailShareLinkFragment fragment = this.fragment;
            String link = (String) obj;
            CallDetailShareLinkFragment.Companion companion = CallDetailShareLinkFragment.Companion;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intrinsics.checkNotNullExpressionValue(link, "it");
            fragment.shareLink = link;
            fragment.onShareChange(true);
            return;
        }
        CallDetailShareLinkFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Any other variant clears the link to an empty string and switches sharing off.
        fragment.shareLink = "";
        fragment.onShareChange(false);
        Dialog dialog = DialogHolder.dialog;
        // Only when DialogHolder holds a dialog is it handed to DIALOG_CONSUMER on the main
        // thread; a null dialog skips this.
        if (dialog != null) {
            new SingleWrapper<>(dialog).observeOn(Schedulers.mainThread()).subscribe(RxActionConsumer.DIALOG_CONSUMER,
                    ActionConsumer.ERROR_CONSUMER, Actions.EMPTY_ACTION, Actions.EMPTY_CONSUMER);
        }
    }
}
