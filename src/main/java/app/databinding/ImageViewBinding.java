/*
 * Abstract data-binding base that exposes a single ImageView, passed in by the subclass
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageViewBinding
  extends ViewDataBinding
{
  public final ImageView imageView;
  
  public ImageViewBinding(Object paramObject, View paramView, int paramInt, ImageView paramImageView)
  {
    super(paramObject, paramView, paramInt);
    this.imageView = paramImageView;
  }
}
