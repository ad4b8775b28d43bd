/*
 * Holds a layout's frame and image views as final fields for subclasses, which look the views up
 * and pass them to this constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;

public abstract class AdsFrameBaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  public AdsFrameBaseBinding(Object _bindingComponent, View _root, FrameLayout frameLayout,
      ImageView imageView) {
    super(_root, 0, _bindingComponent);
    this.frameLayout = frameLayout;
    this.imageView = imageView;
  }
}
