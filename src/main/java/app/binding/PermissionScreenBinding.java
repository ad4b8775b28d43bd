/*
 * Binds a screen built on a LinearLayout root. The constructor maps eight slots, passes four views
 * to PermissionBaseBinding and type-checks two more. It binds the included layout in slot 2 and
 * clears the tags on the root and the first frame. It then sets one dirty bit and requests a
 * rebind, whose executeBindings only clears the flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenneza.stickermaker.funnyemoji.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class PermissionScreenBinding extends PermissionBaseBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Id slots start at 3 because the constructor reads slots 0 to 2 as the root, the first frame
    // and the included layout, which have no entry here.
    sViewsWithIds.put(R.id.rl_header, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.switch_storage_permission, 5);
    sViewsWithIds.put(R.id.txt_continue, 6);
    sViewsWithIds.put(R.id.native_ad_view_container, 7);
  }

  public long mDirtyFlags = 0xffffffffffffffffL;

  public PermissionScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(root, 8, sViewsWithIds));
  }

  private PermissionScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
            (FrameLayout) bindings[1], (FrameLayout) bindings[7]
        , (SwitchMaterial) bindings[5]
        , (TextView) bindings[6]
    );
    // views this binding does not keep are only type-checked
    RelativeLayout header = (RelativeLayout) bindings[3];
    TextView title = (TextView) bindings[4];
    ((LinearLayout) bindings[0]).setTag(null);
    // Slot 2 may be null, so the included view is bound only when present; the binding that call
    // returns is not kept.
    Object included = bindings[2];
    if (included != null) {
      IncludedLayoutBinding.bind((View) included);
    }
    // This uses the field set by super, so it clears the tag on the same view as bindings[1].
    this.frameLayout1.setTag(null);
    setRootTag(root);
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  // nothing is bound here; only the dirty flags are cleared
  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  // true while any dirty flag is set
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(@Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }
}
