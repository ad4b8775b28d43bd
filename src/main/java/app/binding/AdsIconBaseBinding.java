/*
 * Keeps four views of an icon layout as final public fields: two images, a progress bar and a
 * relative layout. Subclasses fill them once through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;

public abstract class AdsIconBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * In AdsIconBinding, imageView1 receives the R.id.iv_ads view and imageView2 the R.id.iv_icon
   * view, so the field order follows the caller.
   */
  public AdsIconBaseBinding(Object _bindingComponent, View _root, ImageView imageView1,
      ImageView imageView2, ProgressBar progressBar, RelativeLayout relativeLayout) {
    super(_root, 0, _bindingComponent);
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.progressBar = progressBar;
    this.relativeLayout = relativeLayout;
  }
}
