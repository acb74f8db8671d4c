/*
 * Binds the add-group dialog: a card holding an included single-field edit layout and two buttons,
 * with the AddGroupDialog in item supplying the name field. executeBindings hands the dialog's
 * nameField model to the included binding and then runs that child's own bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner are forwarded to the child so both bindings stay in
 * step. A click with id 1 dismisses the dialog; id 2 checks the typed name against existing
 * groups, inserts a new contacts group through the content resolver and asks the contact manager
 * to reload. Bit 1 marks a new item and bit 2 a full refresh.
 */
package app.databinding;

import ai.prirolix.switch_android.R;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.callactions.CallDetailConsumer;
import callback.ClickListener;
import app.model2.ResultStatus;
import app.prefs.ContactManager;
import app.ui.AddGroupDialog;
import app.ui.GroupCreator;
import app.callbacks.RxActionConsumer;
import ui.DialogHolder;
import app.model3.ContactGroup;
import app.model3.EditTextModel;
import app.textutil.ActionConsumer;

import java.util.Iterator;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import kotlin.text.StringsKt;

public class GroupNameDialogBinding extends ItemBinding3 implements ClickListener.ClickHandler {

    // the edit-text layout is included into the view at index 1 and bound at index 4
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(5);
    public long mDirtyFlags;
    public final SingleEditBinding mboundView2;
    public final Button mboundView3;
    public final Button mboundView4;
    public final View.OnClickListener mCallback11;
    public final View.OnClickListener mCallback10;

    static {
        INCLUDES.setIncludes(1, new String[]{"view_edittext"}, new int[]{4}, new int[]{R.layout.view_edittext});
    }

    public GroupNameDialogBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        this.mDirtyFlags = -1;
        // Index 4 holds the included edit binding rather than a plain view, as set up by INCLUDES;
        // indexes 2 and 3 are the buttons.
        Object[] bindings = ViewDataBinding.mapBindings(component, root, 5, INCLUDES, null);
        ((CardView) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.mboundView2 = (SingleEditBinding) bindings[4];
        // Registering it as contained makes a rebind requested by the child go through this
        // binding.
        setContainedBinding(this.mboundView2);
        Button button = (Button) bindings[2];
        this.mboundView3 = button;
        button.setTag(null);
        Button button2 = (Button) bindings[3];
        this.mboundView4 = button2;
        button2.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Id 1 goes to the first button (dismiss) and id 2 to the second (create), as attached in
        // executeBindings.
        this.mCallback11 = new ClickListener(this, 1);
        this.mCallback10 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AddGroupDialog nameModel = this.item;
        EditTextModel name = null;
        // Mask 3 covers a new item or a full refresh; a null item gives the child a null model.
        if ((dirtyFlags & 3) != 0 && nameModel != null) {
            name = nameModel.nameField;
        }
        if ((dirtyFlags & 3) != 0) {
            this.mboundView2.setItem(name);
        }
        if ((dirtyFlags & 2) != 0) {
            this.mboundView3.setOnClickListener(this.mCallback11);
            this.mboundView4.setOnClickListener(this.mCallback10);
        }
        // The child's pending bindings run after its item is set, so it binds the new model in
        // this same pass.
        executeBindingsOn(this.mboundView2);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The dialog counts as pending while the included edit binding still has work.
        if (this.mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // The child is invalidated too, so a full refresh redraws the edit field as well.
        this.mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwarding the owner lets the child's LiveData bindings observe with the same lifecycle.
        this.mboundView2.setLifecycleOwner(owner);
    }

    // 1 dismisses the dialog, 2 creates a group with the entered name
    @Override
    public final void onClick(int viewId, View view) {
        AddGroupDialog fragment;
        if (viewId != 1) {
            if (viewId == 2 && (fragment = this.item) != null) {
                // Reads the current text of the edit field; null is treated as an empty name.
                String name = (String) fragment.nameField.getLiveText().getValue();
                if (name == null) {
                    name = "";
                }
                String tmpName = name;
                Iterator<ContactGroup> iterator = fragment.getGroupViewModel().groups.iterator();
                ContactGroup existing;
                while (true) {
                    if (!iterator.hasNext()) {
                        existing = null;
                        break;
                    }
                    existing = iterator.next();
                    // The comparison ignores case, so "Work" and "work" count as the same group.
                    // The loop stops at the first match and leaves existing null when nothing
                    // matches.
                    if (StringsKt.equals(existing.getName(), tmpName, true)) {
                        break;
                    }
                }
                // a group with this name already exists
                if (existing != null) {
                    return;
                }
                // An empty name posts an error message and the ERROR state to the field and stops
                // before anything is created; postValue delivers both on the main thread.
                if (tmpName.length() == 0) {
                    fragment.nameField.getLiveErrorText().postValue(fragment.getString(R.string.Contacts11));
                    fragment.nameField.getLiveState().postValue(ResultStatus.ERROR);
                    return;
                }
                Context context = fragment.requireContext();
                Dialog dialog = DialogHolder.dialog;
                // This runs only when the held dialog is absent or not showing. Any held dialog is
                // dismissed, and a CallDetailConsumer receives 1; both steps are scheduled on the
                // main thread.
                if (!(dialog != null && dialog.isShowing())) {
                    Dialog dialog2 = DialogHolder.dialog;
                    if (dialog2 != null) {
                        Observable.just(dialog2).observeOn(AndroidSchedulers.mainThread()).subscribe(RxActionConsumer.dismissHandler, ActionConsumer.defaultErrorConsumer, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                    }
                    if (context != null) {
                        Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new CallDetailConsumer(context, true));
                    }
                }
                ContactManager contactManager = fragment.getGroupViewModel();
                GroupCreator groupCreator = new GroupCreator(fragment, tmpName);
                // The group row is inserted synchronously, with only its title set, before the
                // reload starts.
                ContentResolver contentResolver = contactManager.context.getContentResolver();
                Uri uri = ContactsContract.Groups.CONTENT_URI;
                ContentValues values = new ContentValues();
                values.put("title", tmpName);
                contentResolver.insert(uri, values);
                // The reload receives the GroupCreator built from the dialog and the new name.
                ContactManager.reloadContactsDefault(contactManager, false, null, groupCreator, 3);
            }
        } else {
            // Id 1 dismisses without reading the name; with no item the click does nothing.
            AddGroupDialog dialogFragment = this.item;
            if (dialogFragment != null) {
                dialogFragment.dismiss();
            }
        }
    }

    @Override
    public void setItem(AddGroupDialog item2) {
        this.item = item2;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }
}
