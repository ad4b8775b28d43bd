/*
 * Abstract ViewDataBinding base holding an image, two frames and a list, each stored once as a
 * final field from the constructor arguments; frame1 and frame2 become frameOne and frameTwo.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class GalleryBinding extends ViewDataBinding {

	public GalleryBinding(Object bindingComponent,
									View root,
								 ImageView image ,
								FrameLayout frame1 ,
								FrameLayout frame2 ,
								RecyclerView list
	) {
		super(root, 0, bindingComponent);
		this.image = image;
		this.frameOne =frame1;
		this.frameTwo = frame2;
		this.list = list;

	}

	@NonNull
	public final ImageView image;
	@NonNull
	public final FrameLayout frameOne;
	@NonNull
	public final FrameLayout frameTwo;
	@NonNull
	public final RecyclerView list;

}
