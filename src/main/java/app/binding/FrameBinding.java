/*
 * Abstract ViewDataBinding base that keeps one FrameLayout, set once in the constructor;
 * AdFrameBinding fills it with its tagged frame.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;

public abstract class FrameBinding extends ViewDataBinding {

	public FrameBinding(Object bindingComponent,
								View root,
							   FrameLayout l
	) {
		super(root, 0, bindingComponent);
	this.frame = l;
	}

	@NonNull
	public final FrameLayout frame;

}
