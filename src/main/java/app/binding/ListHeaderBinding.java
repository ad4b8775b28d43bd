/*
 * Abstract ViewDataBinding base holding a container frame, back and select images and a
 * RecyclerView; the back, select and recyclerView arguments are stored as backButton, selectButton
 * and languageList.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListHeaderBinding extends ViewDataBinding {

	public ListHeaderBinding(Object bindingComponent,
									View root,
								FrameLayout container ,
								ImageView back,
									ImageView select,
									RecyclerView recyclerView
	) {
		super(root, 0, bindingComponent);
		this.container =container;
		this.backButton = back;
		this.selectButton = select;
		this.languageList = recyclerView;

	}

	@NonNull
	public final FrameLayout container;
	@NonNull
	public final ImageView backButton;
	@NonNull
	public final ImageView selectButton;
	@NonNull
	public final RecyclerView languageList;

}
