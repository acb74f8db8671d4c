/*
 * Abstract data-binding base with no view fields or variables; it only forwards its constructor
 * arguments.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainViewBinding
  extends ViewDataBinding
{
  public PlainViewBinding(Object paramObject, View paramView, int paramInt)
  {
    super(paramObject, paramView, paramInt);
  }
}
