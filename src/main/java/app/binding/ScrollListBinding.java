/*
 * Abstract ViewDataBinding base that stores a single RecyclerView as a final field, set once from
 * the constructor argument; ScrollRecyclerBinding extends it.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ScrollListBinding extends ViewDataBinding {

	public ScrollListBinding(Object bindingComponent,
								 View root,
							   RecyclerView l
	) {
		super(root, 0, bindingComponent);
	this.recyclerView = l;
	}

	@NonNull
	public final RecyclerView recyclerView;

}
