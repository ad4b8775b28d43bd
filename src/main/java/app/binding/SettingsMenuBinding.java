package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.review.RatingDialogFragment;

import com.zenneza.stickermaker.funnyemoji.R;

/**
 * Settings menu binding. The four layouts are passed in slot order 1, 4, 2, 3, which follows the
 * base constructor's parameters rather than slot numbers.
 */
public final class SettingsMenuBinding extends LinearTabsBindingBase {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_language, 1);
    sViewsWithIds.put(R.id.ll_rating, 2);
    sViewsWithIds.put(R.id.ll_share, 3);
    sViewsWithIds.put(R.id.ll_privacy_policy, 4);
    sViewsWithIds.put(R.id.tv_version, 5);
  }

  public long mDirtyFlags = 0xffffffffffffffffL;

  public SettingsMenuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is one more than the highest slot in sViewsWithIds (5).
    this(bindingComponent, root, mapBindings(root, 6, sViewsWithIds));
  }

  private SettingsMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
            (LinearLayout) bindings[1], (LinearLayout) bindings[4]
        , (LinearLayout) bindings[2], (LinearLayout) bindings[3]
        , (TextView) bindings[5]
    );
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    synchronized(this) {
      // Only bit 0x2 stays set after construction, so hasPendingBindings() is true until the flags are cleared.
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

  // the variable has to be a RatingDialogFragment
  @Override
  public final boolean setVariable(@Nullable Object variable)  {
    // A null variable passes the cast, and every accepted value returns true.
    RatingDialogFragment ratingDialogFragment = (RatingDialogFragment) variable;
    return true;
  }
}
