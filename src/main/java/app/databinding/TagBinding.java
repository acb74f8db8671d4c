/*
 * Abstract data-binding base for a layout holding two TagGroup views, kept in final fields set by
 * the constructor, and a bindable BottomNoteFragment named tagSet; subclasses supply setTagSet,
 * while getTagSet returns the stored fragment.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.common.TagGroup;
import ui.note.BottomNoteFragment;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TagBinding extends ViewDataBinding {

    public final TagGroup firstTagGroup;
    public final TagGroup secondTagGroup;
    @Bindable
    protected BottomNoteFragment tagSet;

    public TagBinding(Object _bindingComponent, View _root, int _localFieldCount, TagGroup firstTagGroup, TagGroup secondTagGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTagGroup = firstTagGroup;
        this.secondTagGroup = secondTagGroup;
    }

    public abstract void setTagSet(BottomNoteFragment tagSet);

    public BottomNoteFragment getTagSet() {
        return tagSet;
    }
}
