/*
 * Abstract binding holding final references to the 31 views of the emoji-create layout that
 * callers use directly, from the drawing and sticker canvases to the header buttons, option list
 * and icon pager. A concrete subclass finds these views in the inflated layout and passes them to
 * the single constructor in a fixed parameter order. The constructor stores each view and hands
 * the root and binding component to ViewDataBinding. No binding logic lives here, so the class
 * acts as a typed lookup of views shared with its subclass.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zenneza.stickermaker.funnyemoji.utils.custom_sticker.StickerView;
import com.zenneza.stickermaker.funnyemoji.utils.custom_view.DrawingView;

public abstract class BaseEmojiCreateBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout bannerContainer;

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

    @NonNull
    public final ImageView ivLockEmoji;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivRefresh;

    @NonNull
    public final LinearLayout llHeaderDraw;

    /**
     * Declared as RelativeLayout, so the view passed in must be one; the subclass supplies it from
     * the slot mapped to ll_options.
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
    public final RelativeLayout rlRecent;

    @NonNull
    public final RelativeLayout rlUndoDraw;

    @NonNull
    public final RecyclerView rvOptions;

    @NonNull
    public final StickerView stickerView;

    @NonNull
    public final TextView tvCreate;

    @NonNull
    public final View viewTop;

    @NonNull
    public final View viewBottom;

    @NonNull
    public final ViewPager2 vpIcon;



    public BaseEmojiCreateBinding(Object _bindingComponent, View _root, FrameLayout bannerContainer, DrawingView drawingView, ImageView ivBack, ImageView ivCreateDraw, ImageView ivCreateText, ImageView ivDraw, ImageView ivEraser, ImageView ivFlipHorizontal, ImageView ivFlipVertical, ImageView ivLayer, ImageView ivLockEmoji, ImageView ivMore, ImageView ivRefresh, LinearLayout llHeaderDraw, RelativeLayout llOptions, RelativeLayout rlDelete, RelativeLayout rlDraw, RelativeLayout rlEmoji, RelativeLayout rlEraser, RelativeLayout rlFinishDraw, RelativeLayout rlHeader, RelativeLayout rlHeaderEmoji, RelativeLayout rlLock, RelativeLayout rlRecent, RelativeLayout rlUndoDraw, RecyclerView rvOptions, StickerView stickerView, TextView tvCreate, View viewTop, View viewBottom, ViewPager2 vpIcon) {
        // Passes zero as the local field count, so the base class tracks no observable fields for
        // this binding.
        super(_root, 0, _bindingComponent);
        this.bannerContainer = bannerContainer;

        this.drawingView = drawingView;

        this.ivBack = ivBack;

        this.ivCreateDraw = ivCreateDraw;

        this.ivCreateText = ivCreateText;

        this.ivDraw = ivDraw;

        this.ivEraser = ivEraser;

        this.ivFlipHorizontal = ivFlipHorizontal;

        this.ivFlipVertical = ivFlipVertical;

        this.ivLayer = ivLayer;

        this.ivLockEmoji = ivLockEmoji;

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

        this.rlRecent = rlRecent;

        this.rlUndoDraw = rlUndoDraw;

        this.rvOptions = rvOptions;

        this.stickerView = stickerView;

        this.tvCreate = tvCreate;

        this.viewTop = viewTop;

        this.viewBottom = viewBottom;

        this.vpIcon = vpIcon;

    }

}
