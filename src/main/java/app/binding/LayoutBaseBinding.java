/*
 * Base for bindings whose layout exposes one RelativeLayout; the constructor stores it in a final
 * field after handing the root and binding component to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;

public abstract class LayoutBaseBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout relativeLayout;

  public LayoutBaseBinding(Object _bindingComponent, View _root,
      RelativeLayout relativeLayout) {
    super(_root, 0, _bindingComponent);
    this.relativeLayout = relativeLayout;
  }
}
