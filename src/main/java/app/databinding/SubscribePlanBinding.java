/*
 * Binds one subscription plan row. The purchase item fills the labels, price, badge and the
 * button's text and colors, a separate price string fills the footer, and the activity is used
 * only when the button is clicked. Setters set dirty bits and request a rebind: 1 for billing
 * data, 2 for activity, 4 for price text and 8 for full invalidation. executeBindings takes the
 * bits and updates the matching views. Depending on the item's button style, a click either opens
 * an unsubscribe confirmation dialog or records purchase analytics and asks the activity's view
 * model whether the plan can be switched.
 */
package app.databinding;

import ai.prirolix.switch_android.MyApplication;
import ai.prirolix.switch_android.ui.home.tab4.billing.InAppBillingActivity;
import app.analytics.Analytics;
import app.billing.dialog.PlanChangeHandler;
import app.billing.dialog.UnsubscribeAction;
import app.billing.dialog.UnsubscribeConfirmDialog;
import callback.ClickListener;
import app.model2.FacebookEvent;
import app.model2.ProductPlan;
import app.model2.SubscriptionButtonStyle;
import app.model3.PurchaseItem;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import ai.prirolix.switch_android.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import com.segment.analytics.Properties;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public class SubscribePlanBinding
  extends InAppBillingBinding
  implements ClickListener.ClickHandler
{
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long dirtyFlags = -1L;
  public final TextView titleText3;
  public final TextView priceText2;
  public final Button subscribeButton;
  /**
   * Built with this binding as handler and id 1; onClick does not look at the id.
   */
  public final View.OnClickListener mCallback1;
  
  static
  {
    sViewsWithIds.put(R.id.layout, 7);
  }
  
  public SubscribePlanBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 8, null, sViewsWithIds));
  }
  
  private SubscribePlanBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] bindings)
  {
    // Slot 7 is the layout container and slots 3, 2 and 1 are text views held by the base class.
    super(paramDataBindingComponent, paramView, 0, (LinearLayout)bindings[7], (TextView)bindings[3], (TextView)bindings[2], (TextView)bindings[1]);
    ((LinearLayout)bindings[0]).setTag(null);
    this.titleText3 = ((TextView)bindings[4]);
    this.titleText3.setTag(null);
    this.priceText2 = ((TextView)bindings[5]);
    this.priceText2.setTag(null);
    this.subscribeButton = ((Button)bindings[6]);
    this.subscribeButton.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.footerText.setTag(null);
    paramView.setTag(ai.prirolix.switch_android.R.id.dataBinding, this);
    this.mCallback1 = new ClickListener(this, 1);
    invalidateAll();
  }
  
  @Override
  public final void onClick(int paramInt, View paramView)
  {
    // Both values are read at click time, so the latest setBillingData and setActivity calls
    // apply; with no activity set, the click does nothing.
    PurchaseItem localPurchaseItem = this.billingData;
    InAppBillingActivity localInAppBillingActivity = this.activity;
    if (localInAppBillingActivity != null)
    {
      // An item whose button style is Subscribe starts the unsubscribe flow; every other style
      // goes to the purchase path below.
      if (localPurchaseItem.getSubscribe() == SubscriptionButtonStyle.Subscribe)
      {
        Analytics.track("Payment Unsubscribe Start", null);
        UnsubscribeConfirmDialog dialog = new UnsubscribeConfirmDialog();
        String sku = localPurchaseItem.getInAppPurchaseProduct().sku;
        // Line breaks in the product title become spaces so the dialog title stays on one line.
        String plan = StringsKt.replace(localPurchaseItem.getInAppPurchaseProduct().title, "\n", " ", false);
        String price = localPurchaseItem.getPrice();
        Calendar date = localPurchaseItem.getDate();
        dialog.title.postValue(plan);
        dialog.message.postValue(price);
        // Both dates use a pattern read from a string resource and the device's default locale.
        SimpleDateFormat format = new SimpleDateFormat(MyApplication.Companion.getStringResource(ai.prirolix.switch_android.R.string.yyyyMMddhhmm),
            Locale.getDefault());
        // Start must be formatted before date.add, which changes the Calendar that getDate
        // returned.
        String start = format.format(date.getTime());
        // yearly plans run one year, all others one month
        date.add(StringsKt.contains(sku, "annual", false) ? Calendar.YEAR : Calendar.MONTH, 1);
        String end = format.format(date.getTime());
        dialog.confirmText.postValue(start + " ~ " + end);
        dialog.cancelText.postValue(end);
        dialog.onConfirmed = new UnsubscribeAction(localInAppBillingActivity, localPurchaseItem);
        FragmentManager supportFragmentManager = localInAppBillingActivity.getSupportFragmentManager();
        dialog.show(supportFragmentManager);
      }
      else
      {
        // Analytics differ by region: Korea reports a charge or unlimited start by plan, while
        // other regions report duration, price and currency.
        if (localInAppBillingActivity.getBillingManager().isKoreaRegion())
        {
          // Only MIN60 is reported as a charge; every other product counts as unlimited.
          if (localPurchaseItem.getInAppPurchaseProduct() == ProductPlan.MIN60)
          {
            Analytics tracker = Analytics.INSTANCE;
            Properties properties = new Properties();
            properties.put("plan_name", "charge");
            properties.put("status", "start");
            tracker.track("IAP Charge Start", properties);
          }
          else
          {
            Analytics tracker = Analytics.INSTANCE;
            Properties properties = new Properties();
            properties.put("plan_name", "unlimited");
            properties.put("status", "start");
            tracker.track("IAP Unlimited Start", properties);
          }
        }
        else
        {
          Analytics tracker = Analytics.INSTANCE;
          Properties properties = new Properties();
          properties.put("name", "unlimited");
          // YEAR_FREE is the only product reported as annual; all others, MIN60 included, count as
          // monthly.
          String duration = localPurchaseItem.getInAppPurchaseProduct() == ProductPlan.YEAR_FREE ? "annual" : "monthly";
          properties.put("duration", duration);
          String price = localPurchaseItem.getPrice();
          properties.put("amount", price);
          String currency = StringsKt.startsWith(localPurchaseItem.getPrice(), "\u20a9", false) ? "KRW" : "USD";
          properties.put("currency", currency);
          tracker.track("Payment Subscribe to Plan", properties);
        }
        // The Facebook subscribe event and the plan check run after either region branch.
        MyApplication.Companion companion = MyApplication.Companion;
        Bundle bundle = new Bundle();
        bundle.putString("fb_order_id",
            localPurchaseItem.getInAppPurchaseProduct() == ProductPlan.YEAR_FREE ? "unlimited_annual" : "unlimited_monthly");
        bundle.putString("fb_currency", !StringsKt.startsWith(localPurchaseItem.getPrice(), "\u20a9", false) ? "USD" : "KRW");
        companion.logEvent(FacebookEvent.Subscribe, bundle);
        localInAppBillingActivity.getViewModel().canSwitchPlan(localPurchaseItem, new PlanChangeHandler(localInAppBillingActivity, localPurchaseItem));
      }
    }
  }
  
  @Override
  public void executeBindings()
  {
    long dirty;
    synchronized (this)
    {
      dirty = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    // Snapshot of the variables; the values computed from them are written only to views whose
    // mask bits are set.
    PurchaseItem localPurchaseItem = this.billingData;
    String priceText = this.priceText;
    // Mask 9 covers billing data and full invalidation, and mask 0xC below covers price text and
    // full invalidation. For example, setPriceText sets 4, so 4 & 9 is zero and only the footer is
    // rewritten.
    long billingDataDirty = dirty & 9L;
    String badge = null;
    String paymentLabel;
    String label;
    String description;
    int badgeVisibility;
    int backgroundColor;
    String price;
    int textColor;
    if (billingDataDirty != 0L)
    {
      SubscriptionButtonStyle subscribe;
      ProductPlan product;
      if (localPurchaseItem != null)
      {
        subscribe = localPurchaseItem.getSubscribe();
        price = localPurchaseItem.getPrice();
        product = localPurchaseItem.getInAppPurchaseProduct();
      }
      else
      {
        product = null;
        subscribe = null;
        price = null;
      }
      // With no item or no style, the label is null and both colors become 0.
      if (subscribe != null)
      {
        backgroundColor = subscribe.backgroundColor;
        textColor = subscribe.textColor;
        label = subscribe.label;
      }
      else
      {
        label = null;
        backgroundColor = 0;
        textColor = 0;
      }
      if (product != null)
      {
        badge = product.badge;
        paymentLabel = product.paymentLabel;
        description = product.description;
      }
      else
      {
        description = null;
        paymentLabel = null;
      }
      boolean empty;
      // A null badge counts as not empty, so the badge view stays visible with no text; only an
      // empty string hides it.
      if (badge != null) {
        empty = badge.isEmpty();
      } else {
        empty = false;
      }
      if (billingDataDirty != 0L) {
        dirty |= empty ? 32L : 16L;
      }
      // 8 and 0 are View.GONE and View.VISIBLE.
      badgeVisibility = empty ? 8 : 0;
    }
    else
    {
      description = null;
      label = null;
      paymentLabel = null;
      price = null;
      badgeVisibility = 0;
      textColor = 0;
      backgroundColor = 0;
    }
    long priceTextDirty = dirty & 0xCL;
    if ((9L & dirty) != 0L)
    {
      TextViewBindingAdapter.setText(this.titleText3, paymentLabel);
      TextViewBindingAdapter.setText(this.priceText2, description);
      TextViewBindingAdapter.setText(this.subscribeButton, label);
      this.subscribeButton.setTextColor(textColor);
      TextViewBindingAdapter.setText(this.titleText, badge);
      this.titleText.setVisibility(badgeVisibility);
      TextViewBindingAdapter.setText(this.subtitleText, price);
      // Background tint lists exist from API 21, so older devices keep the button's default
      // background.
      if (getBuildSdkInt() >= 21) {
        this.subscribeButton.setBackgroundTintList(ColorStateList.valueOf(backgroundColor));
      }
    }
    // The click listener never changes, so it is attached only on a full invalidation.
    if ((dirty & 8L) != 0L) {
      this.subscribeButton.setOnClickListener(this.mCallback1);
    }
    if (priceTextDirty != 0L) {
      TextViewBindingAdapter.setText(this.footerText, priceText);
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Bit 8 alone selects every view group, since it lies inside both mask 9 and mask 0xC.
      this.dirtyFlags = 8L;
    }
    requestRebind();
  }
  
  @Override
  public void setBillingData(PurchaseItem paramPurchaseItem)
  {
    this.billingData = paramPurchaseItem;
    synchronized (this)
    {
      this.dirtyFlags |= 1L;
    }
    notifyPropertyChanged(7);
    requestRebind();
  }
  
  @Override
  public void setPriceText(String paramString)
  {
    this.priceText = paramString;
    synchronized (this)
    {
      this.dirtyFlags |= 4L;
    }
    notifyPropertyChanged(16);
    requestRebind();
  }
  
  @Override
  public void setActivity(InAppBillingActivity paramInAppBillingActivity)
  {
    this.activity = paramInAppBillingActivity;
    synchronized (this)
    {
      this.dirtyFlags |= 2L;
    }
    notifyPropertyChanged(18);
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // This class registers no observable field or LiveData, so there is nothing to react to.
    return false;
  }
}
