/*
 * Finds the detail screen's views by id in one pass and keeps them as final fields, grouping the
 * four action rows and their badges in a ShareOptionsBinding. It has no variables and binds no
 * data itself.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneza.stickermaker.funnyemoji.R;

/**
 * Binding of the sticker pack detail screen: its header, the pack's name and author, the sticker
 * grid and the row of four pack actions with their reward badges (save, add to WhatsApp, add to
 * Telegram, share).
 */
public final class StickerPackDetailBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array from mapBindings; slot 0 is the root, which needs
     * no entry.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_info, 3);
        sViewsWithIds.put(R.id.iv_delete, 4);
        sViewsWithIds.put(R.id.tv_pack_name, 5);
        sViewsWithIds.put(R.id.rv_sticker, 6);
        sViewsWithIds.put(R.id.ll_save, 7);
        sViewsWithIds.put(R.id.ll_export, 8);
        sViewsWithIds.put(R.id.ll_telegram, 9);
        sViewsWithIds.put(R.id.ll_share, 10);
        sViewsWithIds.put(R.id.iv_premium_save, 11);
        sViewsWithIds.put(R.id.iv_premium_export, 12);
        sViewsWithIds.put(R.id.iv_premium_telegram, 13);
        sViewsWithIds.put(R.id.iv_premium_share, 14);
    }

    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ImageView ivInfo;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final TextView packNameLabel;
    @NonNull
    public final RecyclerView rvSticker;
    @NonNull
    public final ShareOptionsBinding rewardViews;

    public StickerPackDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is one more than the highest slot, 14.
        this(bindingComponent, root, mapBindings(root, 15, sViewsWithIds));
    }

    /**
     * A listed view missing from the layout leaves its slot null, and so its field null; a view of
     * another type throws ClassCastException here.
     */
    private StickerPackDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        ivBack = (ImageView) bindings[1];
        tvTitle = (TextView) bindings[2];
        ivInfo = (ImageView) bindings[3];
        ivDelete = (ImageView) bindings[4];
        // packNameLabel is the view with id tv_pack_name, while tvTitle is tv_title in the header.
        packNameLabel = (TextView) bindings[5];
        rvSticker = (RecyclerView) bindings[6];
        // ShareOptionsBinding takes the four badges (slots 11 to 14) before the four action rows
        // (slots 7 to 10), each group in save, export, telegram, share order.
        rewardViews = new ShareOptionsBinding((ImageView) bindings[11], (ImageView) bindings[12],
                (ImageView) bindings[13], (ImageView) bindings[14], (LinearLayout) bindings[7],
                (LinearLayout) bindings[8], (LinearLayout) bindings[9], (LinearLayout) bindings[10]);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(@Nullable Object variable) {
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        // No dirty flags are kept and the constructor requests no rebind, so there is never
        // pending work for executeBindings.
        return false;
    }

    @Override
    public void executeBindings() {
    }
}
