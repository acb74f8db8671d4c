/*
 * Feeds a view model's productItems list into a RecyclerView that is the layout's root view.
 * Setting the view model (bit 0x2), a change of the productItems LiveData (bit 0x1) or a full
 * rebind (bit 0x4) marks the binding dirty. executeBindings then reads the list and passes it to
 * ListBindingAdapter.setItems.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.home.tab4.billing.PlanManageViewModel;
import ui.adapter.ListBindingAdapter;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class PlanManageBinding5 extends PlanManageListBinding {
   public long mDirtyFlags = -1L;

   public PlanManageBinding5(DataBindingComponent bindingComponent, View root) {
      // The single mapped slot, index 0, is the root, so the root view itself is the RecyclerView.
      // The 1 passed first is the one observed LiveData field.
      super(bindingComponent, root, 1, (RecyclerView)ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
      this.recyclerView.setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      PlanManageViewModel vm = this.viewModel;
      // 7 covers the LiveData bit, the view model bit and the full-rebind bit.
      long vmDirty = dirtyFlags & 7L;
      List productItems = null;
      if (vmDirty != 0L) {
         LiveData productItemsLD;
         if (vm != null) {
            productItemsLD = vm.productItems;
         } else {
            productItemsLD = null;
         }

         // Registration index 0 is the feature number that onFieldChange receives when
         // productItems changes.
         this.updateLiveDataRegistration(0, productItemsLD);
         if (productItemsLD != null) {
            productItems = (List)productItemsLD.getValue();
         }
      }

      if (vmDirty != 0L) {
         // A null view model or LiveData passes a null list to setItems.
         ListBindingAdapter.setItems(this.recyclerView, productItems);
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
         this.mDirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int feature, Object observer, int fieldId) {
      // Only feature 0, productItems, is observed; a change of the whole value (fieldId 0) sets
      // bit 0x1 and returns true so a rebind follows.
      if (feature != 0) {
         return false;
      } else {
         return this.onChangeProductItems((MutableLiveData)observer, fieldId);
      }
   }

   private boolean onChangeProductItems(MutableLiveData liveData, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      }
   }

   @Override
   public void setViewModel(PlanManageViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized(this) {
         // Bit 0x2 re-reads and re-registers productItems from the new view model.
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(20);
      this.requestRebind();
   }
}
