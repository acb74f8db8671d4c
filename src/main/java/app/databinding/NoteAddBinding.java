/*
 * Declares the data binding contract for the note-adding screen. It holds the content EditText and
 * two TagGroup views as final references and exposes the activity and view model as bindable
 * properties set through abstract setters.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.common.TagGroup;
import ai.prirolix.switch_android.ui.note.NoteAddActivity;
import ai.prirolix.switch_android.ui.note.NoteAddViewModel;

import android.view.View;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class NoteAddBinding extends ViewDataBinding {

    @Bindable
    protected NoteAddActivity noteAddActivity;

    @Bindable
    protected NoteAddViewModel viewModel;

    public final EditText contentEdit;

    public final TagGroup firstTagGroup;

    public final TagGroup secondTagGroup;

    /**
     * The first and second TagGroup arguments become firstTagGroup and secondTagGroup in that
     * order, so swapping the arguments would swap the groups.
     */
    public NoteAddBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText contentEdit, TagGroup firstTagGroup, NestedScrollView scrollView, TagGroup secondTagGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentEdit = contentEdit;
        this.firstTagGroup = firstTagGroup;
        this.secondTagGroup = secondTagGroup;
    }
    public abstract void setNoteAddActivity(NoteAddActivity noteAddActivity);

    public NoteAddActivity getNoteAddActivity() {
        return noteAddActivity;
    }

    /**
     * Implementations store into viewModel, so getViewModel returns null until this has been
     * called.
     */
    public abstract void setViewModel(NoteAddViewModel noteAddViewModel);

    public NoteAddViewModel getViewModel() {
        return viewModel;
    }
}
