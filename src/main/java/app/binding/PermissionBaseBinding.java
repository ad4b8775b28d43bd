/*
 * Stores two frame layouts, a material switch and a text view from a screen layout as final
 * fields. They are set once, when a subclass constructor passes them up.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;

import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class PermissionBaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout1;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final SwitchMaterial switchMaterial;

  @NonNull
  public final TextView textView;

  /**
   * In PermissionScreenBinding, frameLayout1 is slot 1 and frameLayout2 is slot 7 of the mapped
   * view array.
   */
  public PermissionBaseBinding(Object _bindingComponent, View _root, FrameLayout frameLayout1,
      FrameLayout frameLayout2, SwitchMaterial switchMaterial, TextView textView) {
    super(_root, 0, _bindingComponent);
    this.frameLayout1 = frameLayout1;
    this.frameLayout2 = frameLayout2;
    this.switchMaterial = switchMaterial;
    this.textView = textView;
  }
}
