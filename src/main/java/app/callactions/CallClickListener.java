/*
 * Handles a tap on a chat menu option: it records the new selection on the clicked item and, when
 * that item is marked selected, rebuilds the view model's step list. The rebuilt list keeps
 * earlier entries, adds the user's reply and then the menu's follow-up items. Whether or not the
 * list is rebuilt, the menu's optional action runs last.
 */
package app.callactions;

import ai.prirolix.switch_android.ui.home.tab4.inbound.PritaRelRequestActivity;
import ai.prirolix.switch_android.ui.home.tab4.inbound.PritaRelViewModel;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.model2.ChatBubbleStyle;
import app.model2.SpeakerType;
import app.model3.ChattingBootData;
import app.model4.Call2;
import kotlin.jvm.functions.Function0;

import ui.adapter.ListBindingAdapter;



import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class CallClickListener implements View.OnClickListener {
    public final int variant;
    public final Object data;
    public final Object item;
    public final Object host;

    public CallClickListener(ChattingBootData bootData, ChattingBootData.Menu menu, PritaRelRequestActivity activity) {
        this.variant = 1;
        this.data = bootData;
        this.item = menu;
        this.host = activity;
    }

    @Override
    public final void onClick(View view) {
        ChattingBootData bootData = (ChattingBootData) this.data;
        ChattingBootData.Menu menu = (ChattingBootData.Menu) this.item;
        PritaRelRequestActivity activity = (PritaRelRequestActivity) this.host;
        Intrinsics.checkNotNullParameter(bootData, "$it");
        Intrinsics.checkNotNullParameter(menu, "$menu");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The previous selection is saved before it is overwritten, so the item keeps both the old
        // and the new menu title.
        bootData.setPreSelectedMenu(bootData.getSelectedMenu());
        bootData.setSelectedMenu(menu.getTitle());
        PritaRelViewModel model = activity.getViewModel();
        int step = bootData.getStep();
        boolean selectable = bootData.isSelected();
        Objects.requireNonNull(model);
        // The step list is rebuilt only when isSelected() is true; otherwise the click just
        // updates the selection fields and runs the action.
        if (selectable) {
            MutableLiveData chatItems = model.stepList;
            ArrayList list = new ArrayList<>();
            Object value = model.stepList.getValue();
            Intrinsics.checkNotNull(value);
            // keep only the entries up to the current step
            ArrayList earlier = new ArrayList<>();
            for (Object entry : (Iterable) value) {
                // Entries later than the tapped item are dropped. For example, tapping an item at
                // step 2 keeps entries at steps 0 to 2 and discards any from step 3 on, which
                // removes answers from an earlier path.
                if (((ChattingBootData) entry).getStep() <= step) {
                    earlier.add(entry);
                }
            }
            list.addAll(earlier);
            // The user's reply bubble carries the menu title and is placed at step + 1, directly
            // after the tapped item.
            list.add(new ChattingBootData(SpeakerType.ME, ChatBubbleStyle.ALONE, menu.getTitle(), null, null, null, step + 1, 4, true));
            List<ChattingBootData> nexts = menu.getNexts();
            if (nexts != null) {
                for (ChattingBootData next : nexts) {
                    // Follow-up items are cleared of any earlier selection so that they show as
                    // unanswered when they are added again.
                    next.setSelectedMenu(null);
                }
                list.addAll(nexts);
            }
            // postValue lets this run from any thread, and LiveData hands the new list to its
            // observers on the main thread.
            chatItems.postValue(list);
        }
        Function0<Unit> response = menu.getAction();
        if (response != null) {
            response.invoke();
        }
    }
}
