package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

/**
 * Plain holder; the root parameter is not stored. llLeft and llRight become leftLayout and
 * rightLayout, and framel becomes frame.
 */
public final class ShareRowBinding {

	public ShareRowBinding (@NonNull RelativeLayout root ,
							   @NonNull ImageView icon,
							   @NonNull LinearLayout llLeft,
							   @NonNull LinearLayout llRight,
								@NonNull FrameLayout framel
	){
		super();
		this.icon = icon;
		this.leftLayout = llLeft;
		this.rightLayout = llRight;
		this.frame=framel;
	}

	@NonNull
	public final ImageView icon;
	@NonNull
	public final LinearLayout leftLayout;
	@NonNull
	public final LinearLayout rightLayout;
	@NonNull
	public final FrameLayout frame;

}
