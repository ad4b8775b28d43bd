package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.sticker.model.IconModel;

import com.zenneza.stickermaker.funnyemoji.R;

/**
 * Icon item binding. Slot 4 (iv_ads) becomes imageView1 and slot 2 (iv_icon) becomes imageView2,
 * so argument order differs from slot order.
 */
public final class AdsIconBinding extends AdsIconBaseBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_icon, 1);
    sViewsWithIds.put(R.id.iv_icon, 2);
    sViewsWithIds.put(R.id.pb_icon, 3);
    sViewsWithIds.put(R.id.iv_ads, 4);
  }

  public long mDirtyFlags = 0xffffffffffffffffL;

  public AdsIconBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is one more than the highest slot (4). Slot 0 is the RelativeLayout root.
    this(bindingComponent, root, mapBindings(root, 5, sViewsWithIds));
  }

  private AdsIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ImageView) bindings[4],
        (ImageView) bindings[2], (ProgressBar) bindings[3], (RelativeLayout) bindings[1]
    );
    ((RelativeLayout) bindings[0]).setTag(null);
    setRootTag(root);
    synchronized(this) {
      // Bit 0x2 stays set after construction, so hasPendingBindings() is true until the flags are cleared.
      mDirtyFlags = 0x2L;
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

  // the variable has to be an IconModel
  @Override
  public final boolean setVariable(@Nullable Object variable)  {
    // Null passes the cast and returns true; any other type throws ClassCastException.
    IconModel iconModel = (IconModel) variable;
    return true;
  }
}
