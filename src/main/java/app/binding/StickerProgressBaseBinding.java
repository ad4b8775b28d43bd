/*
 * Base for bindings that keep an image and a progress bar. Its factory inflates
 * R.layout.layout_sticker_item through DataBindingUtil and returns the result as this base type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;

public abstract class StickerProgressBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_STATE = 0;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  public StickerProgressBaseBinding(Object _bindingComponent, View _root, ImageView imageView,
      ProgressBar progressBar) {
    super(_root, 0, _bindingComponent);
    this.imageView = imageView;
    this.progressBar = progressBar;
  }

  @NonNull
  public static StickerProgressBaseBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // DataBindingUtil returns the binding class registered for this layout. The generic result is
    // taken as this base type, so a binding of another type would throw ClassCastException here.
    return DataBindingUtil.inflate(inflater, com.zenneza.stickermaker.funnyemoji.R.layout.layout_sticker_item, parent, attachToParent);
  }
}
