/*
 * Concrete binding for the emoji-create layout. The public constructor gathers 41 views into an
 * array with mapBindings, and the private one passes 31 of them to the superclass fields, in
 * BaseEmojiCreateBinding's parameter order, and type-checks the rest. It then clears the root's
 * tag, registers itself on the root, marks itself dirty and requests a rebind, whose
 * executeBindings() only resets mDirtyFlags. No variable is ever bound, so the inherited view
 * fields are all the class provides.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zenneza.stickermaker.funnyemoji.R;
import com.zenneza.stickermaker.funnyemoji.utils.custom_sticker.StickerView;
import com.zenneza.stickermaker.funnyemoji.utils.custom_view.DrawingView;

import app.emoji.ui.StickerSerializer;

/**
 * Binding for the emoji-create screen. Slot 0 is the root, and slots 1 to 40 come from
 * sViewsWithIds.
 */
public final class EmojiCreateBinding extends BaseEmojiCreateBinding {

    // Maps view ids to their slot in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each id's value is its slot; slot 0 is not listed and holds the root LinearLayout. Some
        // views with the same prefix differ in role: ll_options at 20 becomes the field llOptions,
        // while rl_options at 34 is only a local.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_create_emoji, 1);
        sViewsWithIds.put(R.id.rl_header, 2);
        sViewsWithIds.put(R.id.rl_header_emoji, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.tv_create, 5);
        sViewsWithIds.put(R.id.ll_header_draw, 6);
        sViewsWithIds.put(R.id.rl_undo_draw, 7);
        sViewsWithIds.put(R.id.rl_draw, 8);
        sViewsWithIds.put(R.id.iv_draw, 9);
        sViewsWithIds.put(R.id.rl_eraser, 10);
        sViewsWithIds.put(R.id.iv_eraser, 11);
        sViewsWithIds.put(R.id.rl_finish_draw, 12);
        sViewsWithIds.put(R.id.g1, 13);
        sViewsWithIds.put(R.id.rl_emoji, 14);
        sViewsWithIds.put(R.id.stickerView, 15);
        sViewsWithIds.put(R.id.rl_lock, 16);
        sViewsWithIds.put(R.id.iv_lock_emoji, 17);
        sViewsWithIds.put(R.id.rl_delete, 18);
        sViewsWithIds.put(R.id.iv_delete_emoji, 19);
        sViewsWithIds.put(R.id.ll_options, 20);
        sViewsWithIds.put(R.id.rv_options, 21);
        sViewsWithIds.put(R.id.view1, 22);
        sViewsWithIds.put(R.id.rv_icon, 23);
        sViewsWithIds.put(R.id.vp_icon, 24);
        sViewsWithIds.put(R.id.view2, 25);
        sViewsWithIds.put(R.id.rl_option_header, 26);
        sViewsWithIds.put(R.id.iv_refresh, 27);
        sViewsWithIds.put(R.id.iv_create_draw, 28);
        sViewsWithIds.put(R.id.iv_create_text, 29);
        sViewsWithIds.put(R.id.iv_layer, 30);
        sViewsWithIds.put(R.id.iv_flip_horizontal, 31);
        sViewsWithIds.put(R.id.iv_flip_vertical, 32);
        sViewsWithIds.put(R.id.iv_more, 33);
        sViewsWithIds.put(R.id.rl_options, 34);
        sViewsWithIds.put(R.id.rl_recent, 35);
        sViewsWithIds.put(R.id.iv_option, 36);
        sViewsWithIds.put(R.id.tv_option, 37);
        sViewsWithIds.put(R.id.drawing_view, 38);
        sViewsWithIds.put(R.id.ll_banner, 39);
        sViewsWithIds.put(R.id.collapsible_banner_container_view_emoji, 40);
    }

    /**
     * The -1 initializer is replaced with 2 in the constructor body before any other method can
     * read it.
     */
    public long mDirtyFlags = -1L;

    public EmojiCreateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 slots: the root at 0 plus the ids mapped to 1 through 40.
        this(bindingComponent, root, mapBindings(root, 41, sViewsWithIds));
    }

    private EmojiCreateBinding(DataBindingComponent bindingComponent,
            View root_, Object[] bindings) {
        // Argument order must match the superclass parameters exactly. For instance, bindings[40],
        // the collapsible banner container, becomes bannerContainer, bindings[17] becomes
        // ivLockEmoji, and slots 22 and 25 become viewTop and viewBottom. Swapping two same-typed
        // casts still compiles but wires the wrong view, and a view of the wrong type throws
        // ClassCastException here.
        super(bindingComponent, root_,
                (FrameLayout)bindings[40],
                (DrawingView)bindings[38],
                (ImageView)bindings[4],
                (ImageView)bindings[28],
                (ImageView)bindings[29],
                (ImageView)bindings[9],
                (ImageView)bindings[11],
                (ImageView)bindings[31],
                (ImageView)bindings[32],
                (ImageView)bindings[30],
                (ImageView)bindings[17],
                (ImageView)bindings[33],
                (ImageView)bindings[27],
                (LinearLayout)bindings[6],
                (RelativeLayout)bindings[20],
                (RelativeLayout)bindings[18],
                (RelativeLayout)bindings[8],
                (RelativeLayout)bindings[14],
                (RelativeLayout)bindings[10],
                (RelativeLayout)bindings[12],
                (RelativeLayout)bindings[2],
                (RelativeLayout)bindings[3],
                (RelativeLayout)bindings[16],
                (RelativeLayout)bindings[35],
                (RelativeLayout)bindings[7],
                (RecyclerView)bindings[21],
                (StickerView)bindings[15],
                (TextView)bindings[5],
                (View)bindings[22],
                (View)bindings[25],
                (ViewPager2)bindings[24]);
        // Views without a field are only type-checked
        Guideline guideline = (Guideline) bindings[13];
        ImageView ivDeleteEmoji = (ImageView) bindings[19];
        ImageView ivOption = (ImageView) bindings[36];
        LinearLayout llBanner = (LinearLayout) bindings[39];
        RelativeLayout rlCreateEmoji = (RelativeLayout) bindings[1];
        // rl_option_header is cast to LinearLayout, so the layout must hold a LinearLayout in slot
        // 26 or construction throws.
        LinearLayout rlOptionHeader = (LinearLayout) bindings[26];
        RelativeLayout rlOptions = (RelativeLayout) bindings[34];
        RecyclerView rvIcon = (RecyclerView) bindings[23];
        TextView tvOption = (TextView) bindings[37];
        ((LinearLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root_);
        synchronized(this) {
            // Nonzero, so hasPendingBindings() returns true until executeBindings() runs.
            mDirtyFlags = 2L;
        }
        // Schedules a rebind; until it runs, hasPendingBindings() stays true.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(@Nullable Object variable) {
        // A non-null variable of another type throws ClassCastException; otherwise true is
        // returned and the value is dropped.
        StickerSerializer sticker = (StickerSerializer) variable;
        return true;
    }
}
