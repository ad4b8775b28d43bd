package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Plain holder for four views of a card row, assigned once in the constructor with no data-binding
 * lifecycle; the af argument is kept as frame.
 */
public final class CardItemBinding {

	public CardItemBinding(@NonNull RelativeLayout root,
							   @NonNull ImageView icon,
							   @NonNull FrameLayout af,
							   @NonNull TextView title,
							   @NonNull TextView content) {
		super();
		this.icon = icon;
		this.frame = af;
		this.title = title;
		this.content = content;
	}

	@NonNull
	public final ImageView icon;
	@NonNull
	public final FrameLayout frame;
	@NonNull
	public final TextView title;
	@NonNull
	public final TextView content;


}
