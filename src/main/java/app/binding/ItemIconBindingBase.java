/*
 * Stores the views of a suggested pack's row for a subclass binding that finds them in the
 * inflated layout and hands them to the constructor; nothing here puts data into them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of a suggested pack's row: its icon, title and count, the more button and the
 * first three stickers with their progress bars.
 */
public abstract class ItemIconBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView ivDots;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final ImageView ivImage1;
    @NonNull
    public final ImageView ivImage2;
    @NonNull
    public final ImageView ivImage3;
    @NonNull
    public final ProgressBar pb1;
    @NonNull
    public final ProgressBar pb2;
    @NonNull
    public final ProgressBar pb3;
    @NonNull
    public final ProgressBar pbIcon;
    @NonNull
    public final TextView tvNumberOfSticker;
    @NonNull
    public final TextView tvTitle;

    /**
     * Views are matched by position only: the five ImageViews, four ProgressBars and two TextViews
     * share types, so swapping two arguments still compiles and puts content in the wrong view.
     */
    public ItemIconBindingBase(Object bindingComponent, View root, ImageView ivDots, ImageView ivIcon,
            ImageView ivImage1, ImageView ivImage2, ImageView ivImage3, ProgressBar pb1, ProgressBar pb2,
            ProgressBar pb3, ProgressBar pbIcon, TextView tvNumberOfSticker, TextView tvTitle) {
        // Zero tells ViewDataBinding that the layout has no observable fields to track.
        super(root, 0, bindingComponent);
        this.ivDots = ivDots;
        this.ivIcon = ivIcon;
        this.ivImage1 = ivImage1;
        this.ivImage2 = ivImage2;
        this.ivImage3 = ivImage3;
        this.pb1 = pb1;
        this.pb2 = pb2;
        this.pb3 = pb3;
        this.pbIcon = pbIcon;
        this.tvNumberOfSticker = tvNumberOfSticker;
        this.tvTitle = tvTitle;
    }
}
