package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenneza.stickermaker.funnyemoji.R;
import com.zenneza.stickermaker.funnyemoji.ui.splash.SplashViewModel;

/**
 * Splash binding that keeps slot 4 (fr_ads) and slot 1 (iv_splash) and only casts slots 2 and 3.
 */
public final class SplashBinding extends AdsFrameBaseBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_splash, 1);
    sViewsWithIds.put(R.id.layout_load_ads, 2);
    sViewsWithIds.put(R.id.load_file, 3);
    sViewsWithIds.put(R.id.fr_ads, 4);
  }

  public long mDirtyFlags = 0xffffffffffffffffL;

  public SplashBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is one more than the highest slot (4). Slot 0 is the ConstraintLayout root.
    this(bindingComponent, root, mapBindings(root, 5, sViewsWithIds));
  }

  private SplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (FrameLayout) bindings[4], (ImageView) bindings[1]
    );
    // views this binding does not keep are only type-checked
    LinearLayout loadAdsLayout = (LinearLayout) bindings[2];
    ProgressBar loadFileProgress = (ProgressBar) bindings[3];
    ((ConstraintLayout) bindings[0]).setTag(null);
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

  // the variable has to be a SplashViewModel
  @Override
  public final boolean setVariable(@Nullable Object variable)  {
    // Null passes the cast; any type other than SplashViewModel throws ClassCastException.
    SplashViewModel viewModel = (SplashViewModel) variable;
    return true;
  }
}
