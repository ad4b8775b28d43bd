/*
 * Base binding that keeps one WebView as a final field, stored once from the subclass constructor
 * after the root goes to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;

public abstract class WebPolicyBaseBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  public WebPolicyBaseBinding(Object _bindingComponent, View _root, WebView webView) {
    super(_root, 0, _bindingComponent);
    this.webView = webView;
  }
}
