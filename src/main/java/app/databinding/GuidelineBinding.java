/*
 * Abstract data-binding base whose only bindable variable is a PlanChangeDialog model. A subclass
 * implements setModel, and getModel returns whatever the field last held, or null before anything
 * is assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.billing.dialog.PlanChangeDialog;

public abstract class GuidelineBinding
  extends ViewDataBinding
{
  @Bindable
  protected PlanChangeDialog model;
  
  public GuidelineBinding(Object paramObject, View paramView, int paramInt, Guideline paramGuideline1, Guideline paramGuideline2, TextView paramTextView1, TextView paramTextView2)
  {
    super(paramObject, paramView, paramInt);
  }
  
  public abstract void setModel(PlanChangeDialog paramPlanChangeDialog);

  public PlanChangeDialog getModel() {
    return model;
  }
}
