/*
 * Builds the save result binding from a 9-slot array in which ids map to slots 3 to 8, while slots
 * 0, 1 and 2 have no id entry. Besides casting views into the base fields, the constructor passes
 * slot 2, when present, to NativeAdViewBinder.bind, which throws if that view lacks a required ad
 * child. Pending binds work as in the other bindings: set under the lock, reported by
 * hasPendingBindings and cleared by executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.zenneza.stickermaker.funnyemoji.R;
import com.zenneza.stickermaker.funnyemoji.utils.custom_view.MovableText;

import androidx.databinding.DataBindingComponent;

// IMPORTANT: DATA BINDING
public final class SaveResultBindingImpl extends SaveResultBindingBase
  {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
static
{
  sViewsWithIds.put(R.id.iv_successfully_save, 3);
  sViewsWithIds.put(R.id.tv_congratulations, 4);
  sViewsWithIds.put(R.id.tv_your_emoji_has_been_saved_to_my_creation, 5);
  sViewsWithIds.put(R.id.rl_explore_more, 6);
  sViewsWithIds.put(R.id.tv_explore_more, 7);
  sViewsWithIds.put(R.id.native_ad_view_container, 8);
}
  public long mDirtyFlags = -1L;
  public SaveResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
    this(bindingComponent, root, mapBindings(root, 9, sViewsWithIds));
    }
  private SaveResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
    super(bindingComponent, root, (FrameLayout)bindings[1], (FrameLayout)bindings[8], (RelativeLayout)bindings[6], (TextView)bindings[7]);
    final LottieAnimationView ivSuccessfullySave = (LottieAnimationView)bindings[3];
    final MovableText tvCongratulations = (MovableText)bindings[4];
    final MovableText tvYourEmojiHasBeenSavedToMyCreation = (MovableText)bindings[5];
    ((ConstraintLayout)bindings[0]).setTag(null);
    // Slot 2 may be null, and the view is checked only when it is present; a missing ad child
    // there stops construction with a NullPointerException.
    final Object containerView = bindings[2];
    if(containerView!=null)
      {
      NativeAdViewBinder.bind((View)containerView);
      }
    // Clears the tag on the slot 1 FrameLayout, as was done for the slot 0 layout.
    this.adContainer.setTag(null);
    setRootTag(root);
    synchronized(this) {
        this.mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  public final boolean hasPendingBindings()
    {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }
  @Override
  public final void executeBindings()
    {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
  }
  @Override
  public final boolean setVariable(@Nullable Object variable)
    {
    boolean variableSet = true;
      return variableSet;
  }
  }
