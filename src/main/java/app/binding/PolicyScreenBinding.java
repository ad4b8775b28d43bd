package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import policy.PolicyModel;

import com.zenneza.stickermaker.funnyemoji.R;

public final class PolicyScreenBinding extends WebPolicyBaseBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_policy, 1);
  }

  public long mDirtyFlags = 0xffffffffffffffffL;

  public PolicyScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 covers slot 0, the ConstraintLayout root, and slot 1, the WebView.
    this(bindingComponent, root, mapBindings(root, 2, sViewsWithIds));
  }

  private PolicyScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (WebView) bindings[1]
    );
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

  // the variable has to be a PolicyModel
  @Override
  public final boolean setVariable(@Nullable Object variable)  {
    // A null variable passes the cast; any other type throws ClassCastException.
    PolicyModel policyModel = (PolicyModel) variable;
    return true;
  }
}
