/*
 * Stand-in for the androidx.databinding runtime (databinding-runtime), which no registry here serves.
 * It holds the members the app's hand-written binding classes call: the binding owns the inflated
 * views found by tag and id, re-runs executeBindings when an observed LiveData changes or a variable
 * is set, and follows the lifecycle owner it is given.
 */
package androidx.databinding;

import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.ArrayList;
import java.util.List;

public abstract class ViewDataBinding implements Observable {

    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final View root;
    protected final DataBindingComponent mBindingComponent;
    private final LiveDataSlot[] slots;
    private final List<OnPropertyChangedCallback> propertyCallbacks = new ArrayList<>();
    private ViewDataBinding containingBinding;
    private LifecycleOwner lifecycleOwner;
    private StartObserver startObserver;
    private boolean rebindPosted;
    private boolean rebindWaitsForStart;
    private boolean executing;

    private final Runnable rebind = () -> {
        rebindPosted = false;
        executePendingBindings();
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.mBindingComponent = (DataBindingComponent) bindingComponent;
        this.root = root;
        this.slots = new LiveDataSlot[localFieldCount];
    }

    public View getRoot() {
        return root;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** Sets the variable with BR id {@code variableId}; false when this binding has no such variable. */
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /** Runs the pending bindings now, on the thread that calls it (the main thread in the app). */
    public void executePendingBindings() {
        if (containingBinding != null) {
            containingBinding.executePendingBindings();
            return;
        }
        runPending();
    }

    private void runPending() {
        if (executing) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        executing = true;
        try {
            executeBindings();
        } finally {
            executing = false;
        }
    }

    /** An included binding is run by its parent's executeBindings. */
    protected static void executeBindingsOn(ViewDataBinding other) {
        if (other != null) {
            other.runPending();
        }
    }

    protected void requestRebind() {
        if (containingBinding != null) {
            containingBinding.requestRebind();
            return;
        }
        if (lifecycleOwner != null
                && !lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            rebindWaitsForStart = true;
            return;
        }
        synchronized (this) {
            if (rebindPosted) {
                return;
            }
            rebindPosted = true;
        }
        MAIN.post(rebind);
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        if (lifecycleOwner == owner) {
            return;
        }
        if (lifecycleOwner != null && startObserver != null) {
            lifecycleOwner.getLifecycle().removeObserver(startObserver);
        }
        lifecycleOwner = owner;
        if (owner != null) {
            if (startObserver == null) {
                startObserver = new StartObserver();
            }
            owner.getLifecycle().addObserver(startObserver);
        }
        for (LiveDataSlot slot : slots) {
            if (slot != null) {
                slot.follow(owner);
            }
        }
    }

    /** Observes {@code data} in slot {@code localFieldId}; a change calls onFieldChange and rebinds. */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> data) {
        LiveDataSlot slot = slots[localFieldId];
        if (slot == null) {
            if (data == null) {
                return false;
            }
            slot = new LiveDataSlot(localFieldId);
            slots[localFieldId] = slot;
        }
        return slot.watch(data);
    }

    protected void setContainedBinding(ViewDataBinding binding) {
        if (binding != null) {
            binding.containingBinding = this;
        }
    }

    protected void setRootTag(View view) {
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    protected void setRootTag(View[] views) {
        for (View view : views) {
            setRootTag(view);
        }
    }

    // Observable: the binding reports its own variables to property listeners.

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        propertyCallbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        propertyCallbacks.remove(callback);
    }

    public void notifyPropertyChanged(int fieldId) {
        for (OnPropertyChangedCallback callback : new ArrayList<>(propertyCallbacks)) {
            callback.onPropertyChanged(this, fieldId);
        }
    }

    public void notifyChange() {
        notifyPropertyChanged(0);
    }

    private void fieldChanged(int localFieldId, Object value) {
        if (onFieldChange(localFieldId, value, 0)) {
            requestRebind();
        }
    }

    private final class LiveDataSlot implements androidx.lifecycle.Observer<Object> {
        private final int id;
        private LiveData<?> data;
        private LifecycleOwner observedWith;

        LiveDataSlot(int id) {
            this.id = id;
        }

        /** Returns true when the slot now holds another LiveData. */
        @SuppressWarnings("unchecked")
        boolean watch(LiveData<?> next) {
            if (next == data) {
                return false;
            }
            if (data != null) {
                ((LiveData<Object>) data).removeObserver(this);
            }
            data = next;
            observedWith = null;
            follow(lifecycleOwner);
            return true;
        }

        @SuppressWarnings("unchecked")
        void follow(LifecycleOwner owner) {
            if (data == null || owner == null || owner == observedWith) {
                return;
            }
            ((LiveData<Object>) data).removeObserver(this);
            observedWith = owner;
            ((LiveData<Object>) data).observe(owner, this);
        }

        @Override
        public void onChanged(Object value) {
            if (data != null) {
                fieldChanged(id, data);
            }
        }
    }

    private final class StartObserver implements LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        public void onStart() {
            if (rebindWaitsForStart) {
                rebindWaitsForStart = false;
                requestRebind();
            }
        }
    }

    // Helpers the generated code calls.

    /**
     * Finds the views of a layout: the root and views tagged "binding_N" go to index N, views whose
     * id is in {@code viewsWithIds} to the index mapped there, and a direct child whose tag names an
     * included layout is bound with that layout's binding.
     */
    protected static Object[] mapBindings(DataBindingComponent component, View root, int count,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[count];
        collect(component, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void collect(DataBindingComponent component, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (DataBindingUtil.getBinding(view) != null) {
            return;
        }
        Object tagObject = view.getTag();
        String tag = tagObject instanceof String ? (String) tagObject : null;
        int index = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            index = trailingNumber(tag);
        } else if (tag != null && tag.startsWith("binding_")) {
            index = trailingNumber(tag);
        }
        if (index >= 0) {
            if (bindings[index] == null) {
                bindings[index] = view;
            }
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            int byId = viewsWithIds.get(view.getId(), -1);
            if (byId >= 0 && bindings[byId] == null) {
                bindings[byId] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        // The same layout included several times fills its slots in order
        int minInclude = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int include = index >= 0 && includes != null ? includes.find(index, child.getTag(), minInclude) : -1;
            if (include >= 0) {
                minInclude = include + 1;
                bindings[includes.indexes[index][include]] =
                        DataBindingUtil.bind(component, child, includes.layoutIds[index][include]);
            } else {
                collect(component, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    private static int trailingNumber(String tag) {
        int start = tag.lastIndexOf('_') + 1;
        if (start <= 0 || start >= tag.length()) {
            return -1;
        }
        try {
            return Integer.parseInt(tag.substring(start));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    protected static int getColorFromResource(View view, int resourceId) {
        return view.getContext().getColor(resourceId);
    }

    protected static ColorStateList getColorStateListFromResource(View view, int resourceId) {
        return view.getContext().getColorStateList(resourceId);
    }

    protected static int getBuildSdkInt() {
        return SDK_INT;
    }

    protected static <T> T getFromList(List<T> list, int index) {
        return list == null || index < 0 || index >= list.size() ? null : list.get(index);
    }

    public static boolean safeUnbox(Boolean value) {
        return value != null && value;
    }

    public static int safeUnbox(Integer value) {
        return value == null ? 0 : value;
    }

    public static long safeUnbox(Long value) {
        return value == null ? 0L : value;
    }

    public static float safeUnbox(Float value) {
        return value == null ? 0f : value;
    }

    public static double safeUnbox(Double value) {
        return value == null ? 0d : value;
    }

    public static char safeUnbox(Character value) {
        return value == null ? '\u0000' : value;
    }

    /** Which layouts are included under which bound view: setIncludes(parentIndex, names, indexes, layoutIds). */
    public static class IncludedLayouts {
        final String[][] layouts;
        final int[][] indexes;
        final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }

        int find(int parent, Object childTag, int minInclude) {
            if (layouts[parent] == null || !(childTag instanceof String)) {
                return -1;
            }
            for (int i = minInclude; i < layouts[parent].length; i++) {
                if (("layout/" + layouts[parent][i] + "_0").equals(childTag)) {
                    return i;
                }
            }
            return -1;
        }
    }
}
