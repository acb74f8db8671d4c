/*
 * Handles a click on one tag view in the note editor. It reaches NoteAddActivity and its binding
 * through the tag group's click listener, which must be a NoteTagClickHandler. It then toggles the
 * tag in the view model's selected tags, capped at five. Last, it redraws through
 * CallbackDispatcher, updates tagsEmpty and calls onTagsChanged, in that order, after the new
 * selection is stored.
 */
package app.events;

import ai.prirolix.switch_android.ui.common.TagGroup;
import ai.prirolix.switch_android.ui.note.NoteAddActivity;
import ai.prirolix.switch_android.ui.note.NoteAddViewModel;

import android.view.View;

import app.databinding.NoteAddBinding;
import app.model3.CallbackDispatcher;
import app.notes.NoteTagClickHandler;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TagClickListener implements View.OnClickListener {
    public final TagGroup.TagView tagView;

    @Override
    public final void onClick(View view) {
        TagGroup.TagView tagView = this.tagView;
        CharSequence charSequence = this.tagText;
        // The listener comes from the enclosing TagGroup, and any other listener type makes the
        // cast below throw ClassCastException.
        TagGroup.OnTagClickListener tagClickListener = tagView.this$0.tagClickListener;
        String obj = charSequence.toString();
        NoteTagClickHandler handler = (NoteTagClickHandler) tagClickListener;
        final NoteAddActivity target = (NoteAddActivity) handler.activity;
        NoteAddBinding binding = (NoteAddBinding) handler.binding;
        NoteAddViewModel viewModel = target.getViewModel();
        CallbackDispatcher response = new CallbackDispatcher(target, binding);
        // Membership is tested with this derived tag, not the raw click text.
        String tag = f9.n_2.l0(obj, 1);
        List list;
        if (!viewModel.getSelectedTags().contains(tag)) {
            // keep at most five selected tags
            if (viewModel.getSelectedTags().size() >= 5) {
                // When trimming, the trimmed list is stored first, so the append below works on
                // the shortened list.
                viewModel.setSelectedTags(n8.k_2.A(viewModel.getSelectedTags(), 1));
            }
            list = n8.k_2.J(viewModel.getSelectedTags(), tag);
        } else {
            // The removal builds a new list that keeps the order of the rest and drops every equal
            // entry, duplicates included; areEqual also handles nulls.
            ArrayList arrayList = new ArrayList<>();
            for (Object item : viewModel.getSelectedTags()) {
                if (!Intrinsics.areEqual(item, tag)) {
                    arrayList.add(item);
                }
            }
            list = arrayList;
        }
        viewModel.setSelectedTags(list);
        response.e(viewModel.getTags(), viewModel.getSelectedTags());
        // tagsEmpty follows all available tags, not the selected ones.
        viewModel.tagsEmpty.k(viewModel.getTags().isEmpty());
        viewModel.onTagsChanged();
    }

    public final CharSequence tagText;

    public TagClickListener(TagGroup.TagView tagView, CharSequence charSequence) {
        this.tagView = tagView;
        this.tagText = charSequence;
    }
}
