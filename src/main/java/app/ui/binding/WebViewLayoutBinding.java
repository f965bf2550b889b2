/*
 * Abstract base that stores the URL text view and WebView for PaymentWebViewBinding, which maps
 * them from its slots 1 and 2.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewLayoutBinding extends ViewDataBinding {

    // views
    public final TextView paymentUrlText;
    // widgets
    public final WebView webView;

    public WebViewLayoutBinding(Object bindingComponent, View root, int localFieldCount
            , TextView paymentUrlText, WebView webView) {
        // PaymentWebViewBinding passes zero observed fields.
        super(bindingComponent, root, localFieldCount);
        // initialize
        this.paymentUrlText = paymentUrlText;
        this.webView = webView;
    }

}
