/*
 * Abstract data-binding base that exposes one RecyclerView and requires subclasses to accept a
 * RedecodingCountryDialog through setRedecodingCountryDialog. It declares no field or getter for
 * that dialog.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.RedecodingCountryDialog;

public abstract class RecyclerViewBinding
  extends ViewDataBinding
{
  public final RecyclerView recyclerView;
  
  public RecyclerViewBinding(Object paramObject, View paramView, int paramInt, RecyclerView paramRecyclerView)
  {
    super(paramObject, paramView, paramInt);
    this.recyclerView = paramRecyclerView;
  }
  
  public abstract void setRedecodingCountryDialog(RedecodingCountryDialog paramRedecodingCountryDialog);
}
