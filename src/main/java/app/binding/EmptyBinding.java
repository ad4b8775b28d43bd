/*
 * Abstract ViewDataBinding base with no view fields; its constructor forwards all three arguments
 * unchanged.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

public abstract class EmptyBinding extends ViewDataBinding {

	public EmptyBinding(View root,int i,Object bindingComponent
	) {
		super(root,i, bindingComponent);
	}


}
