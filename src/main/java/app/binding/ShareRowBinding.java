/*
 * Holds the views of the special-reward dialog: inflate() builds the layout and looks up four
 * children by id, and the constructor stores them with the root in final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

/**
 * Plain holder for dialog_special_reward. llLeft and llRight become leftLayout and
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
		this.root = root;
		this.icon = icon;
		this.leftLayout = llLeft;
		this.rightLayout = llRight;
		this.frame=framel;
	}

	@NonNull
	public final RelativeLayout root;
	@NonNull
	public final ImageView icon;
	@NonNull
	public final LinearLayout leftLayout;
	@NonNull
	public final LinearLayout rightLayout;
	@NonNull
	public final FrameLayout frame;

	@NonNull
	public static ShareRowBinding inflate(@NonNull LayoutInflater inflater) {
		RelativeLayout root = (RelativeLayout) inflater.inflate(com.zenneza.stickermaker.funnyemoji.R.layout.dialog_special_reward, null, false);
		return new ShareRowBinding(root, root.findViewById(com.zenneza.stickermaker.funnyemoji.R.id.iv_close),
				root.findViewById(com.zenneza.stickermaker.funnyemoji.R.id.ll_unlock_all_items),
				root.findViewById(com.zenneza.stickermaker.funnyemoji.R.id.ll_unlock_item_only),
				root.findViewById(com.zenneza.stickermaker.funnyemoji.R.id.native_ad_view));
	}
}
