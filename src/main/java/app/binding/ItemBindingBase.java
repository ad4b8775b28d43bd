/*
 * Declares five list-item view fields: an icon, a dots image, a progress bar, a count text and a
 * MovableText title. Each is final and set once in the constructor after ViewDataBinding is
 * initialized.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenneza.stickermaker.funnyemoji.utils.custom_view.MovableText;

import androidx.databinding.ViewDataBinding;

public abstract class ItemBindingBase extends ViewDataBinding {
    /**
     * A public constant 0; nothing in this class reads it.
     */
    public static final int defaultValue = 0;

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

    public ItemBindingBase(Object _bindingComponent, View _root, ImageView ivIcon, ImageView ivDots, ProgressBar pbIcon, TextView tvNumberOfSticker, MovableText tvTitle) {
        super(_root, 0, _bindingComponent);
        this.ivIcon = ivIcon;
        this.ivDots = ivDots;
        this.pbIcon = pbIcon;
        this.tvNumberOfSticker = tvNumberOfSticker;
        this.tvTitle = tvTitle;
    }

}
