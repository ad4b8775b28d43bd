/*
 * Builds the emoji editor binding from an inflated view tree. The public constructor asks
 * mapBindings to walk the tree into a 41-slot array, using sViewsWithIds to place each view by its
 * id. The private constructor then casts the slots into the typed fields of
 * EmojiEditorBindingBase. Pending-bind state lives in mDirtyFlags: the constructor sets it nonzero
 * and requests a rebind, hasPendingBindings reports it, and executeBindings clears it, all under
 * the object's lock. No view is written from a variable, so a bind only resets the flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zenneza.stickermaker.funnyemoji.utils.custom_sticker.StickerView;
import com.zenneza.stickermaker.funnyemoji.utils.custom_view.DrawingView;

import androidx.databinding.DataBindingComponent;
import app.emojiedit.EditEmojiViewModel;

// IMPORTANT: DATA BINDING
public final class EmojiEditorBindingImpl extends EmojiEditorBindingBase
  {
  /**
   * Maps each layout view id to its slot in the bindings array, with slots running from 1 to 40.
   * Slot 0 has no id entry here, and the constructor later reads it as a LinearLayout.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
static
{
  sViewsWithIds.put(com.zenneza.stickermaker.funnyemoji.R.id.rl_create_emoji, 1);
  sViewsWithIds.put(com.zenneza.stickermaker.funnyemoji.R.id.rl_header, 2);
  sViewsWithIds.put(com.zenneza.stickermaker.funnyemoji.R.id.rl_header_emoji, 3);
  sViewsWithIds.put(com.zenneza.stickermaker.funnyemoji.R.id.iv_back, 4);
  sViewsWithIds.put(com.zenneza.stickermaker.funnyemoji.R.id.tv_done, 5);
  sViewsWithIds.put(com.zenneza.stickermaker.funnyemoji.R.id.ll_header_draw, 6);
  sViewsWithIds.put(com.zenneza.stickermaker.funnyemoji.R.id.rl_undo_draw, 7);
  sViewsWithIds.put(com.zenneza.stickermaker.funnyemoji.R.id.rl_draw, 8);
  sViewsWithIds.put(com.zenneza.stickermaker.funnyemoji.R.id.iv_draw, 9);
  sViewsWithIds.put(com.zenneza.stickermaker.funnyemoji.R.id.rl_eraser, 10);
  sViewsWithIds.put(com.zenneza.stickermaker.funnyemoji.R.id.iv_eraser, 11);
  sViewsWithIds.put(com.zenneza.stickermaker.funnyemoji.R.id.rl_finish_draw, 12);
  sViewsWithIds.put(com.zenneza.stickermaker.funnyemoji.R.id.g1, 13);
  sViewsWithIds.put(com.zenneza.stickermaker.funnyemoji.R.id.rl_emoji, 14);
  sViewsWithIds.put(com.zenneza.stickermaker.funnyemoji.R.id.stickerView, 15);
  sViewsWithIds.put(com.zenneza.stickermaker.funnyemoji.R.id.rl_lock, 16);
  sViewsWithIds.put(com.zenneza.stickermaker.funnyemoji.R.id.iv_lock_emoji, 17);
  sViewsWithIds.put(com.zenneza.stickermaker.funnyemoji.R.id.rl_delete, 18);
  sViewsWithIds.put(com.zenneza.stickermaker.funnyemoji.R.id.iv_delete_emoji, 19);
  sViewsWithIds.put(com.zenneza.stickermaker.funnyemoji.R.id.ll_options, 20);
  sViewsWithIds.put(com.zenneza.stickermaker.funnyemoji.R.id.rv_options, 21);
  sViewsWithIds.put(com.zenneza.stickermaker.funnyemoji.R.id.view1, 22);
  sViewsWithIds.put(com.zenneza.stickermaker.funnyemoji.R.id.rv_icon, 23);
  sViewsWithIds.put(com.zenneza.stickermaker.funnyemoji.R.id.vp_icon, 24);
  sViewsWithIds.put(com.zenneza.stickermaker.funnyemoji.R.id.view2, 25);
  sViewsWithIds.put(com.zenneza.stickermaker.funnyemoji.R.id.rl_option_header, 26);
  sViewsWithIds.put(com.zenneza.stickermaker.funnyemoji.R.id.iv_refresh, 27);
  sViewsWithIds.put(com.zenneza.stickermaker.funnyemoji.R.id.iv_create_draw, 28);
  sViewsWithIds.put(com.zenneza.stickermaker.funnyemoji.R.id.iv_create_text, 29);
  sViewsWithIds.put(com.zenneza.stickermaker.funnyemoji.R.id.iv_layer, 30);
  sViewsWithIds.put(com.zenneza.stickermaker.funnyemoji.R.id.iv_flip_horizontal, 31);
  sViewsWithIds.put(com.zenneza.stickermaker.funnyemoji.R.id.iv_flip_vertical, 32);
  sViewsWithIds.put(com.zenneza.stickermaker.funnyemoji.R.id.iv_more, 33);
  sViewsWithIds.put(com.zenneza.stickermaker.funnyemoji.R.id.rl_options, 34);
  sViewsWithIds.put(com.zenneza.stickermaker.funnyemoji.R.id.rl_recent, 35);
  sViewsWithIds.put(com.zenneza.stickermaker.funnyemoji.R.id.iv_option, 36);
  sViewsWithIds.put(com.zenneza.stickermaker.funnyemoji.R.id.tv_option, 37);
  sViewsWithIds.put(com.zenneza.stickermaker.funnyemoji.R.id.drawing_view, 38);
  sViewsWithIds.put(com.zenneza.stickermaker.funnyemoji.R.id.ll_banner, 39);
  sViewsWithIds.put(com.zenneza.stickermaker.funnyemoji.R.id.collapsible_banner_container_view_emoji, 40);
}
  /**
   * Starts at -1, but the private constructor overwrites it with 0x2 before construction ends; any
   * nonzero value means a bind is pending.
   */
  public long mDirtyFlags = -1L;
  /**
   * The array size 41 must cover slot 0 plus slot 40, the largest index in sViewsWithIds.
   */
  public EmojiEditorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
    this(bindingComponent, root, mapBindings(root, 41, sViewsWithIds));
    }
  /**
   * Each cast picks the slot mapped for its id. For example, R.id.iv_back maps to 4, so
   * bindings[4] becomes ivBack, and R.id.tv_done maps to 5, so bindings[5] becomes tvDone. A view
   * whose class differs from its cast throws ClassCastException here.
   */
  private EmojiEditorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
    super(bindingComponent, root, (FrameLayout)bindings[40], (DrawingView)bindings[38], (ImageView)bindings[4],
        (ImageView)bindings[28], (ImageView)bindings[29], (ImageView)bindings[9], (ImageView)bindings[11],
        (ImageView)bindings[31], (ImageView)bindings[32], (ImageView)bindings[30], (ImageView)bindings[17],
        (ImageView)bindings[33], (ImageView)bindings[27], (LinearLayout)bindings[6], (RelativeLayout)bindings[20],
        (RelativeLayout)bindings[18], (RelativeLayout)bindings[8], (RelativeLayout)bindings[14],
        (RelativeLayout)bindings[10], (RelativeLayout)bindings[12], (RelativeLayout)bindings[2],
        (RelativeLayout)bindings[3], (RelativeLayout)bindings[16], (RelativeLayout)bindings[7],
        (RecyclerView)bindings[21], (StickerView)bindings[15], (TextView)bindings[5], (View)bindings[22],
        (View)bindings[25], (ViewPager2)bindings[24]);
    final Guideline g1 = (Guideline)bindings[13];
    final ImageView ivDeleteEmoji = (ImageView)bindings[19];
    final ImageView ivOption = (ImageView)bindings[36];
    final LinearLayout llBanner = (LinearLayout)bindings[39];
    final RelativeLayout rlCreateEmoji = (RelativeLayout)bindings[1];
    final LinearLayout rlOptionHeader = (LinearLayout)bindings[26];
    final RelativeLayout rlOptions = (RelativeLayout)bindings[34];
    final RelativeLayout rlRecent = (RelativeLayout)bindings[35];
    final RecyclerView rvIcon = (RecyclerView)bindings[23];
    final TextView tvOption = (TextView)bindings[37];
    ((LinearLayout)bindings[0]).setTag(null);
    // setRootTag stores this binding on the root view, so the binding can later be looked up from
    // that view.
    setRootTag(root);
    // The flags are written under the same lock as the other methods, so a bind on another thread
    // sees a consistent value.
    synchronized(this) {
        this.mDirtyFlags = 0x2L;
    }
    // requestRebind schedules a pending bind instead of running it at once, so hasPendingBindings
    // stays true until executeBindings runs.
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
    // Any non-null value that is not a EditEmojiViewModel throws ClassCastException, while null
    // passes the cast. The value is not stored, and the result is always true.
    final EditEmojiViewModel model = (EditEmojiViewModel)variable;
    return true;
  }
  }
