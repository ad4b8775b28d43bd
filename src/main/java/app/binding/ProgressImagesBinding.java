/*
 * Abstract ViewDataBinding base holding three images and a progress bar as final fields, set once
 * in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;

public abstract class ProgressImagesBinding extends ViewDataBinding {

	public ProgressImagesBinding(Object bindingComponent,
										View root,
										ImageView img1,
										ImageView img2,
										ImageView img3,
										ProgressBar pb
	) {
		// DEFAULT_STATE can appear in the super call because it is a static compile-time constant,
		// not an instance field.
		super(root, DEFAULT_STATE, bindingComponent);
		this.image1 = img1;
		this.image2 = img2;
		this.image3 = img3;
		this.progressBar = pb;
	}

	public static final int DEFAULT_STATE=0;
	@NonNull
	public final ImageView image1;
	@NonNull
	public final ImageView image2;
	@NonNull
	public final ImageView image3;
	@NonNull
	public final ProgressBar progressBar;

}
