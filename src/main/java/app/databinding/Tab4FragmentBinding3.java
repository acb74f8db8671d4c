/*
 * Abstract base for a layout binding that exposes guidelines and text views of a constraint layout
 * and holds two bindable variables, a UsagePlanFragment handler and a Tab4ViewModel. The
 * constructor passes the component, root and local field count to ViewDataBinding and stores the
 * views it exposes. Subclasses implement the setters, and the getters return the protected fields
 * directly.
 */
package app.databinding;

import ai.prirolix.switch_android.ui.home.tab4.Tab4ViewModel;
import ai.prirolix.switch_android.ui.home.tab4.UsagePlanFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class Tab4FragmentBinding3 extends ViewDataBinding {

	public final Guideline leftGuideline;
	public final Guideline centerGuideline;
	public final Guideline rightGuideline;
	public final TextView titleText;
	public final TextView subtitleText;
	public final TextView valueText;
	public final TextView labelText;
	public final TextView detailText;
	public final TextView footerText;
	public final TextView captionText;
	public final TextView hintText;

	@Bindable
	protected UsagePlanFragment handler;

	@Bindable
	protected Tab4ViewModel viewModel;
	/**
	 * _localFieldCount goes straight to ViewDataBinding. It sets how many observable local fields
	 * the base tracks for change callbacks.
	 */
	public Tab4FragmentBinding3(Object _bindingComponent, View _root, int _localFieldCount,
			ConstraintLayout constraintLayout, Guideline leftGuideline,
			Guideline centerGuideline, Guideline rightGuideline, ImageView imageView5,
			ImageView imageView7, ImageView imageView8, TextView titleText, TextView subtitleText,
			TextView valueText, TextView labelText, TextView detailText, TextView footerText,
			TextView captionText, TextView hintText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.leftGuideline = leftGuideline;
		this.centerGuideline = centerGuideline;
		this.rightGuideline = rightGuideline;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.valueText = valueText;
		this.labelText = labelText;
		this.detailText = detailText;
		this.footerText = footerText;
		this.captionText = captionText;
		this.hintText = hintText;
	}
	/**
	 * Declared abstract, so this class never assigns handler itself.
	 */
	public abstract void setHandler(UsagePlanFragment handler);

	public UsagePlanFragment getHandler() {
		return this.handler;
	}
	/**
	 * Abstract like setHandler; this class never writes viewModel.
	 */
	public abstract void setViewModel(Tab4ViewModel viewModel);

	public Tab4ViewModel getViewModel() {
		return this.viewModel;
	}

}
