/*
 * Abstract binding base with a single bindable PritaRelCancelDialog. Subclasses implement setItem
 * to store it, and getItem returns the stored value, which is null until then.
 */
package app.databinding;

import app.pritarel.PritaRelCancelDialog;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SingleVariableBinding extends ViewDataBinding {
   @Bindable
   protected PritaRelCancelDialog item;

   public SingleVariableBinding(Object bindingComponent, View root, int localFieldCount) {
      super(bindingComponent, root, localFieldCount);
   }

   public abstract void setItem(PritaRelCancelDialog item);

   public PritaRelCancelDialog getItem() {
      return this.item;
   }
}
