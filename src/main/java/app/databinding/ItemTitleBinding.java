/*
 * Binds a layout whose LinearLayout root holds a tvTitle TextView that is passed to the
 * superclass. No variables or LiveData are bound, so a rebind only clears the dirty flags.
 */
package app.databinding;

import ai.prirolix.switch_android.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemTitleBinding extends TextOnlyBinding {
   public static final SparseIntArray VIEWS_WITH_IDS;
   public long mDirtyFlags = -1L;

   static {
      VIEWS_WITH_IDS = new SparseIntArray();
      // tvTitle is located by id into slot 1 of the two-slot array that mapBindings fills; slot 0
      // is the root.
      VIEWS_WITH_IDS.put(R.id.tvTitle, 1);
   }

   public ItemTitleBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEWS_WITH_IDS));
   }

   private ItemTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (TextView)bindings[1]);
      ((LinearLayout)bindings[0]).setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      // There is nothing to write, so clearing the flags is the whole pass and makes
      // hasPendingBindings false.
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }

   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Bit 1 keeps hasPendingBindings true until the next executeBindings.
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int feature, Object observer, int fieldId) {
      return false;
   }
}
