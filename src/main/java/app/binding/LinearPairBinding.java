/*
 * Abstract ViewDataBinding base that keeps two LinearLayouts and a FrameLayout as final fields,
 * each taken in constructor order; BackAdBinding decides which of its views lands in each.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;

public abstract class LinearPairBinding extends ViewDataBinding {

	public LinearPairBinding(Object bindingComponent,
								View root,
								LinearLayout topPanel ,
								LinearLayout bottomPanel ,
								FrameLayout frame
	) {
		super(root, 0, bindingComponent);
		this.topPanel = topPanel;
		this.bottomPanel = bottomPanel;
		this.frame = frame;
	}

	@NonNull
	public final LinearLayout topPanel;
	@NonNull
	public final LinearLayout bottomPanel;
	@NonNull
	public final FrameLayout frame;


}
