/*
 * Declares the same five item fields as ItemBindingBase and serves as the base of
 * CreatedPackageItemBinding, whose constructor passes its cast slots here in parameter order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenneza.stickermaker.funnyemoji.utils.custom_view.MovableText;

import androidx.databinding.ViewDataBinding;

public abstract class MovableItemBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivDots;

    @NonNull
    public final ProgressBar pbIcon;

    @NonNull
    public final TextView tvNumberOfSticker;

    @NonNull
    public final MovableText tvTitle;

    /**
     * The two ImageView parameters share a type, so the compiler cannot check their order; only
     * the caller's argument order decides which view each field holds.
     */
    public MovableItemBindingBase(Object _bindingComponent, View _root, ImageView ivIcon, ImageView ivDots, ProgressBar pbIcon, TextView tvNumberOfSticker, MovableText tvTitle) {
        super(_root, 0, _bindingComponent);
        this.ivIcon = ivIcon;
        this.ivDots = ivDots;
        this.pbIcon = pbIcon;
        this.tvNumberOfSticker = tvNumberOfSticker;
        this.tvTitle = tvTitle;
    }

}
