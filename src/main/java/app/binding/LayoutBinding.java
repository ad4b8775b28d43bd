/*
 * Stores the interest screen's views for a subclass binding that finds them in the layout and
 * passes them in; nothing here reads or sets their content.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the interest screen: the done button, the seven interest rows with their
 * check marks, and the ad frames.
 */
public abstract class LayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgDone;
    /**
     * imgInterest1 to imgInterest7 are the check marks and itemInterest1 to itemInterest7 the
     * rows, per the class comment; which number belongs to which interest is set only by the order
     * in which the subclass passes them.
     */
    @NonNull
    public final ImageView imgInterest1;
    @NonNull
    public final ImageView imgInterest2;
    @NonNull
    public final ImageView imgInterest3;
    @NonNull
    public final ImageView imgInterest4;
    @NonNull
    public final ImageView imgInterest5;
    @NonNull
    public final ImageView imgInterest6;
    @NonNull
    public final ImageView imgInterest7;
    @NonNull
    public final FrameLayout adFrame;
    @NonNull
    public final FrameLayout nativeAdContainer;
    @NonNull
    public final RelativeLayout itemInterest1;
    @NonNull
    public final RelativeLayout itemInterest2;
    @NonNull
    public final RelativeLayout itemInterest3;
    @NonNull
    public final RelativeLayout itemInterest4;
    @NonNull
    public final RelativeLayout itemInterest5;
    @NonNull
    public final RelativeLayout itemInterest6;
    @NonNull
    public final RelativeLayout itemInterest7;

    /**
     * Seventeen views follow root: eight ImageViews, two FrameLayouts and seven RelativeLayouts.
     * They are matched by position alone, so moving one argument within a type group still
     * compiles and wires the wrong view.
     */
    public LayoutBinding(Object bindingComponent, View root, ImageView imgDone, ImageView imgInterest1,
            ImageView imgInterest2, ImageView imgInterest3, ImageView imgInterest4, ImageView imgInterest5,
            ImageView imgInterest6, ImageView imgInterest7, FrameLayout adFrame, FrameLayout nativeAdContainer,
            RelativeLayout itemInterest1, RelativeLayout itemInterest2, RelativeLayout itemInterest3,
            RelativeLayout itemInterest4, RelativeLayout itemInterest5, RelativeLayout itemInterest6,
            RelativeLayout itemInterest7) {
        // Zero tells ViewDataBinding that there are no observable fields to track.
        super(root, 0, bindingComponent);
        // Each argument is stored as given; nothing checks it against the @NonNull marks.
        this.imgDone = imgDone;
        this.imgInterest1 = imgInterest1;
        this.imgInterest2 = imgInterest2;
        this.imgInterest3 = imgInterest3;
        this.imgInterest4 = imgInterest4;
        this.imgInterest5 = imgInterest5;
        this.imgInterest6 = imgInterest6;
        this.imgInterest7 = imgInterest7;
        this.adFrame = adFrame;
        this.nativeAdContainer = nativeAdContainer;
        this.itemInterest1 = itemInterest1;
        this.itemInterest2 = itemInterest2;
        this.itemInterest3 = itemInterest3;
        this.itemInterest4 = itemInterest4;
        this.itemInterest5 = itemInterest5;
        this.itemInterest6 = itemInterest6;
        this.itemInterest7 = itemInterest7;
    }
}
