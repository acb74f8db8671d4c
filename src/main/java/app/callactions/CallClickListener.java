package app.callactions;

import ai.prirolix.switch_android.ui.call.detail.CallDetailKeywordFragment;
import ai.prirolix.switch_android.ui.home.tab4.inbound.PritaRelRequestActivity;
import ai.prirolix.switch_android.ui.home.tab4.inbound.PritaRelViewModel;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.model2.ChatBubbleStyle;
import app.model2.SpeakerType;
import app.model3.ChattingBootData;
import app.model4.Call2;
import app.util3.Function0;

import helpers.ListBindingAdapter;

import stdlib.Unit;

import intrinsics.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class CallClickListener implements View.OnClickListener {
    public final int variant;
    public final Object data;
    public final Object item;
    public final Object host;

    /**
     * Variant 0 adds the keyword, then rebinds the list with the fragment's updated keywords.
     */
    public CallClickListener(CallDetailKeywordFragment fragment, Call2.Keyword keyword, RecyclerView recyclerView) {
        this.variant = 0;
        this.data = fragment;
        this.item = keyword;
        this.host = recyclerView;
    }

    public CallClickListener(ChattingBootData bootData, ChattingBootData.Menu menu, PritaRelRequestActivity activity) {
        this.variant = 1;
        this.data = bootData;
        this.item = menu;
        this.host = activity;
    }

    @Override
    public final void onClick(View view) {
        if (this.variant == 0) {
            CallDetailKeywordFragment fragment = (CallDetailKeywordFragment) this.data;
            Call2.Keyword keyword = (Call2.Keyword) this.item;
            RecyclerView recyclerView = (RecyclerView) this.host;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intrinsics.checkNotNullParameter(keyword, "$it");
            Intrinsics.checkNotNullParameter(recyclerView, "$this_run");
            CallDetailKeywordFragment._access$addKeyword(fragment, keyword);
            ListBindingAdapter.bindItems(recyclerView, fragment.keywords);
            return;
        }
        ChattingBootData bootData = (ChattingBootData) this.data;
        ChattingBootData.Menu menu = (ChattingBootData.Menu) this.item;
        PritaRelRequestActivity activity = (PritaRelRequestActivity) this.host;
        Intrinsics.checkNotNullParameter(bootData, "$it");
        Intrinsics.checkNotNullParameter(menu, "$menu");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The previous selection is saved before it is overwritten, so the order of these two
        // calls matters.
        bootData.setPreSelectedMenu(bootData.getSelectedMenu());
        bootData.setSelectedMenu(menu.getTitle());
        PritaRelViewModel model = activity.getViewModel();
        int step = bootData.getStep();
        boolean selectable = bootData.isSelectable();
        Objects.requireNonNull(model);
        // The chat list is rebuilt only for selectable entries. The menu's response below runs
        // either way.
        if (selectable) {
            MutableLiveData chatItems = model.chatItems;
            ArrayList list = new ArrayList<>();
            Object value = model.chatItems.getValue();
            // chatItems must already hold a value, or this throws.
            Intrinsics.checkNotNull(value);
            // keep only the entries up to the current step
            ArrayList earlier = new ArrayList<>();
            for (Object entry : (Iterable) value) {
                // Entries with a later step are dropped, so choosing again at an earlier step cuts
                // off everything after it.
                if (((ChattingBootData) entry).getStep() <= step) {
                    earlier.add(entry);
                }
            }
            list.addAll(earlier);
            // The user's choice is appended one step after the current one.
            list.add(new ChattingBootData(SpeakerType.ME, ChatBubbleStyle.ALONE, menu.getTitle(), null, null, null, step + 1, 0, false,
                    440, null));
            List<ChattingBootData> nexts = menu.getNexts();
            if (nexts != null) {
                for (ChattingBootData next : nexts) {
                    // Follow-up entries start with no selection before they are shown.
                    next.setSelectedMenu(null);
                }
                list.addAll(nexts);
            }
            chatItems.k(list);
        }
        Function0<Unit> response = menu.getResponse();
        if (response != null) {
            response.invoke();
        }
    }
}
