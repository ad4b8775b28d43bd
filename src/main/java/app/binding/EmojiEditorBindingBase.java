/*
 * Holds direct references to the views of the emoji editor screen, so callers can reach them
 * without looking them up by id. EmojiEditorBindingImpl resolves each view from the layout and
 * passes all of them to the single constructor. The constructor stores them in public final fields
 * that never change afterwards. The ViewDataBinding parent receives the root view and the binding
 * component, and keeps the pending-bind bookkeeping that the subclass drives.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zenneza.stickermaker.funnyemoji.utils.custom_sticker.StickerView;
import com.zenneza.stickermaker.funnyemoji.utils.custom_view.DrawingView;

import androidx.databinding.ViewDataBinding;

//IMPORTANT: DATA BINDING
public abstract class EmojiEditorBindingBase extends ViewDataBinding
  {
  /**
   * Filled from slot 40 of the impl's bindings array, the view with id
   * collapsible_banner_container_view_emoji.
   */
  @NonNull
  public final FrameLayout adBannerContainer;
  @NonNull
  public final DrawingView drawingView;
  @NonNull
  public final ImageView ivBack;
  @NonNull
  public final ImageView ivCreateDraw;
  @NonNull
  public final ImageView ivCreateText;
  @NonNull
  public final ImageView ivDraw;
  @NonNull
  public final ImageView ivEraser;
  @NonNull
  public final ImageView ivFlipHorizontal;
  @NonNull
  public final ImageView ivFlipVertical;
  @NonNull
  public final ImageView ivLayer;
  /**
   * Taken from the view with id iv_lock_emoji, which is slot 17.
   */
  @NonNull
  public final ImageView ivLock;
  @NonNull
  public final ImageView ivMore;
  @NonNull
  public final ImageView ivRefresh;
  @NonNull
  public final LinearLayout llHeaderDraw;
  /**
   * A RelativeLayout, taken from the view with id ll_options, which is slot 20.
   */
  @NonNull
  public final RelativeLayout llOptions;
  @NonNull
  public final RelativeLayout rlDelete;
  @NonNull
  public final RelativeLayout rlDraw;
  @NonNull
  public final RelativeLayout rlEmoji;
  @NonNull
  public final RelativeLayout rlEraser;
  @NonNull
  public final RelativeLayout rlFinishDraw;
  @NonNull
  public final RelativeLayout rlHeader;
  @NonNull
  public final RelativeLayout rlHeaderEmoji;
  @NonNull
  public final RelativeLayout rlLock;
  @NonNull
  public final RelativeLayout rlUndoDraw;
  @NonNull
  public final RecyclerView rvOptions;
  @NonNull
  public final StickerView stickerView;
  @NonNull
  public final TextView tvDone;
  /**
   * view1 and view2 are plain Views from slots 22 and 25.
   */
  @NonNull
  public final View view1;
  @NonNull
  public final View view2;
  /**
   * Taken from slot 24, the view with id vp_icon.
   */
  @NonNull
  public final ViewPager2 vpIcon;
  /**
   * The parameter order must match the argument order in EmojiEditorBindingImpl. Many parameters
   * share a type, so swapping two ImageView arguments would still compile but bind the wrong
   * views. Passing 0 to the parent sets the local field count to zero.
   */
  public EmojiEditorBindingBase(Object ddObj, View root, FrameLayout adBannerContainer, DrawingView drawingView, ImageView ivBack, ImageView ivCreateDraw, ImageView ivCreateText,
      ImageView ivDraw, ImageView ivEraser, ImageView ivFlipHorizontal, ImageView ivFlipVertical,
      ImageView ivLayer, ImageView ivLock, ImageView ivMore, ImageView ivRefresh,
      LinearLayout llHeaderDraw, RelativeLayout llOptions, RelativeLayout rlDelete, RelativeLayout rlDraw,
      RelativeLayout rlEmoji, RelativeLayout rlEraser, RelativeLayout rlFinishDraw, RelativeLayout rlHeader,
      RelativeLayout rlHeaderEmoji, RelativeLayout rlLock, RelativeLayout rlUndoDraw, RecyclerView rvOptions,
      StickerView stickerView, TextView tvDone, View view1, View view2, ViewPager2 vpIcon)
    {
    super(root, 0, ddObj);
    this.adBannerContainer = adBannerContainer;
    this.drawingView = drawingView;
    this.ivBack = ivBack;
    this.ivCreateDraw = ivCreateDraw;
    this.ivCreateText = ivCreateText;
    this.ivDraw = ivDraw;
    this.ivEraser = ivEraser;
    this.ivFlipHorizontal = ivFlipHorizontal;
    this.ivFlipVertical = ivFlipVertical;
    this.ivLayer = ivLayer;
    this.ivLock = ivLock;
    this.ivMore = ivMore;
    this.ivRefresh = ivRefresh;
    this.llHeaderDraw = llHeaderDraw;
    this.llOptions = llOptions;
    this.rlDelete = rlDelete;
    this.rlDraw = rlDraw;
    this.rlEmoji = rlEmoji;
    this.rlEraser = rlEraser;
    this.rlFinishDraw = rlFinishDraw;
    this.rlHeader = rlHeader;
    this.rlHeaderEmoji = rlHeaderEmoji;
    this.rlLock = rlLock;
    this.rlUndoDraw = rlUndoDraw;
    this.rvOptions = rvOptions;
    this.stickerView = stickerView;
    this.tvDone = tvDone;
    this.view1 = view1;
    this.view2 = view2;
    this.vpIcon = vpIcon;
    }
  }
