package app.databinding;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.call.CallActivity;
import ai.prirolix.switch_android.ui.common.AccurateWidthTextView;
import app.model2.CallBubbleStyle;
import app.model3.CallingPartViewData;
import app.model4.Call2;
import app.textutil.ViewExtensions;
import app.ui.utils.UiUtils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds one transcript bubble. Margins and background come from its CallBubbleStyle. The left icon
 * shows a highlight and the right icon a user edit.
 */
public class CallItemBinding extends CallActivityBinding2 {
  public long dirtyFlags = -1L;
  public final ConstraintLayout rootLayout;
  public final ImageView leftIcon;
  public final ImageView rightIcon;
  public final TextView durationText;

  public CallItemBinding(DataBindingComponent dataBindingComponent,
                         View view) {
    this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, null, null));
  }

  private CallItemBinding(DataBindingComponent dataBindingComponent,
                          View view,
                          Object[] bindings) {
    // Slot 4 is the bubble text view. The superclass keeps it as nameText.
    super(dataBindingComponent, view, 0, (AccurateWidthTextView) bindings[4]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.leftIcon = (ImageView) bindings[1];
    this.leftIcon.setTag(null);
    this.rightIcon = (ImageView) bindings[2];
    this.rightIcon.setTag(null);
    this.durationText = (TextView) bindings[3];
    this.durationText.setTag(null);
    this.nameText.setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long flagBit;
    synchronized (this) {
      flagBit = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    CallingPartViewData viewData = this.viewModel;
    // Bit 1 is a new view model and bit 4 the initial full bind. Either one recomputes every value
    // below.
    long mask = flagBit & 5L;
    CallBubbleStyle binding = null;
    String text;
    int rightMargin;
    int leftMargin;
    boolean isLast;
    int editedVisibility;
    int backgroundResource;
    long duration;
    int highlightVisibility;
    if (mask != 0L) {
      Call2.TranscriptionSegment raw;
      if (viewData != null) {
        raw = viewData.getRawData();
        binding = viewData.getBackgroundType();
        backgroundResource = viewData.getBackgroundResource();
        duration = viewData.getDuration();
      } else {
        // With no view model, the duration is 0, the style is null and the background resource is
        // 0.
        duration = 0L;
        binding = null;
        raw = null;
        backgroundResource = 0;
      }
      Object highlight = null;
      boolean userEdited;
      if (raw != null) {
        highlight = raw.getHighlight();
        userEdited = raw.getUserEdited();
        text = raw.getTranscript();
      } else {
        text = null;
        userEdited = false;
      }

      // Bits 8 and above only record which branch was taken. Just bits 1 and 4 gate the view
      // writes at the end.
      if (mask != 0L) {
        if (userEdited) {
          flagBit = flagBit | 1024L;
        } else {
          flagBit = flagBit | 512L;
        }
      }

      if (binding != null) {
        rightMargin = binding.rightMargin;
        leftMargin = binding.leftMargin;
      } else {
        rightMargin = 0;
        leftMargin = 0;
      }

      // A null style is not LAST, so it gets zero margins and no last-bubble treatment.
      isLast = (binding == CallBubbleStyle.LAST ? true : false);

      if ((flagBit & 5L) != 0L) {
        if (isLast) {
          flagBit = flagBit | 16L;
        } else {
          flagBit = flagBit | 8L;
        }
      }

      boolean noHighlight = (highlight == null ? true : false);
      // 0 and 8 are View.VISIBLE and View.GONE. The edit icon shows only for user-edited segments.
      editedVisibility = userEdited ? 0 : 8;

      if ((flagBit & 5L) != 0L) {
        if (noHighlight) {
          flagBit |= 256L;
        } else {
          flagBit |= 128L;
        }
      }
      // The highlight icon shows only when the segment has a non-null highlight.
      highlightVisibility = noHighlight ? 8 : 0;
    } else {
      duration = 0L;
      text = null;
      highlightVisibility = 0;
      rightMargin = 0;
      leftMargin = 0;
      isLast = false;
      editedVisibility = 0;
      backgroundResource = 0;
    }

    // A bubble that is alone or last in its group shows the duration
    boolean showDuration = (flagBit & 8L) != 0L && binding == CallBubbleStyle.ALONE;
    // Bit 8 is set above only for non-LAST styles, and LAST is folded in next. So the duration
    // shows for ALONE or LAST and is gone for any other style or null.
    long mask2 = flagBit & 5L;
    int durationVisibility;
    if (mask2 != 0L) {
      if (isLast) {
        showDuration = true;
      }
      if (mask2 != 0L) {
        if (showDuration) {
          flagBit = flagBit | 64L;
        } else {
          flagBit = flagBit | 32L;
        }
      }
      durationVisibility = showDuration ? 0 : 8;
    } else {
      durationVisibility = 0;
    }
    // All view writes happen together, only when the view model changed or on a full rebind.
    if ((flagBit & 5L) != 0L) {
      BindingAdapters.setMarginStart(rootLayout, leftMargin);
      BindingAdapters.setMarginEnd(rootLayout, rightMargin);

      leftIcon.setVisibility(highlightVisibility);
      rightIcon.setVisibility(editedVisibility);
      durationText.setVisibility(durationVisibility);

      UiUtils.setPriceText(durationText, duration);
      TextViewBindingAdapter.setText(nameText, text);

      ViewExtensions.setBackgroundDrawableRes(nameText, backgroundResource);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L) {
        return true;
      } else {
        return false;
      }
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setActivity(CallActivity callActivity) {
  }

  @Override
  public void setViewModel(CallingPartViewData calldata) {
    this.viewModel = calldata;
    synchronized (this) {
      this.dirtyFlags |= 1L;
    }
    notifyPropertyChanged(7);
    requestRebind();
  }
}
