package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;

/**
 * Holds one RelativeLayout, stored from parameter l as contentLayout.
 */
public abstract class SingleRelativeBinding extends ViewDataBinding {

	public SingleRelativeBinding(Object bindingComponent,
									View root,
									RelativeLayout l
	) {
		super(root, 0, bindingComponent);
		this.contentLayout = l;
	}

	@NonNull
	public final RelativeLayout contentLayout;

}
