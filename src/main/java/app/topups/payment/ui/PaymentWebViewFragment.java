/*
 * Hosts the payment provider's page in a WebView and turns the page's result into navigation.
 * onViewCreated reads the redirect URL and TopUpState from the arguments, enables JavaScript and
 * DOM storage, and registers PaymentJsBridge as appInterface so the page can call postMessage with
 * a JSON result. That result is handled on the UI thread. It either routes to a tab, opens the
 * success screen, or shows an error dialog whose dismissal goes through onBackDialogClick.
 */
package app.topups.payment.ui;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.util.AppUtils;
import com.code.splitters.alphacomm.ui.main.MainActivity;
import com.code.splitters.alphacomm.ui.main.topups.view_model.PaymentWebViewViewModel;
import com.medion.alditalknl.R;

import app.network.model.TopUpState;
import app.network.model.TopUpType;
import app.base.BaseFragment;
import app.base.BaseViewModel;
import app.topups.navigator.PaymentWebViewNavigator;
import app.ui.binding.WebViewLayoutBinding;

import org.json.JSONObject;

public class PaymentWebViewFragment
    extends BaseFragment<WebViewLayoutBinding, PaymentWebViewViewModel>
    implements PaymentWebViewNavigator {

  private static final String ARGS_PAYMENT_DATA =
      "com.code.splitters.alphacomm.ui.main.topups.args_payment_data";

  public ViewModelProvider.Factory viewModelFactory;

  public PaymentWebViewViewModel viewModel;
  public WebViewLayoutBinding webViewLayoutBinding;
  public TopUpState paymentData;
  public String redirectUrl;

  @Override
  public int getViewModelVariableId() {
    return 1;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_payment_webview;
  }

  @Override
  public String getTitle() {
    return "";
  }

  @Override
  public PaymentWebViewViewModel createViewModel() {
    viewModel = ViewModelProviders.of(this, viewModelFactory).get(PaymentWebViewViewModel.class);
    return viewModel;
  }

  @SuppressLint("SetJavaScriptEnabled")
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    webViewLayoutBinding = binding;
    ((MainActivity) getActivity()).showBackButton();
    // Both values are read here rather than in onCreate. Without arguments, redirectUrl stays null
    // and paymentData stays unset.
    if (getArguments() != null) {
      redirectUrl =
          getArguments()
              .getString("com.code.splitters.alphacomm.ui.main.payment.fragment.args_redirect_url");
      paymentData = getArguments().getParcelable(ARGS_PAYMENT_DATA);
    }
    webViewLayoutBinding.webView.getSettings().setJavaScriptEnabled(true);
    webViewLayoutBinding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    webViewLayoutBinding.webView.getSettings().setDomStorageEnabled(true);
    // Page scripts reach the bridge as window.appInterface, and only methods marked
    // @JavascriptInterface are visible to them.
    webViewLayoutBinding.webView.addJavascriptInterface(new PaymentJsBridge(), "appInterface");
    webViewLayoutBinding.webView.setWebViewClient(
        new WebViewClient() {
          @Override
          public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!"about:blank".equals(url)) {
              view.loadUrl(url);
              webViewLayoutBinding.paymentUrlText.setText(url);
            }
            return false;
          }
        });
    webViewLayoutBinding.webView.loadUrl(redirectUrl);
  }

  @Override
  public void onResume() {
    super.onResume();
    viewModel.setNavigator(this);
  }

  public void navigateBack() {
    ((MainActivity) getActivity()).selectHomeTab();
  }

  /**
   * After a failed payment, bundle and one-off top-ups go to the home tab; every other type steps
   * back through the activity.
   */
  public void onBackDialogClick(DialogInterface dialog, int which) {
    if (TopUpType.BUNDLE.equals(paymentData.type)
        || TopUpType.TOP_UP_ONCE.equals(paymentData.type)) {
      navigateBack();
    } else {
      getActivity().onBackPressed();
    }
  }

  /** Receives the payment result posted by the page loaded in the web view. */
  public class PaymentJsBridge {
    @JavascriptInterface
    public void postMessage(String message) {
      try {
        JSONObject json = new JSONObject(message);
        boolean success = json.getBoolean("success");
        String errorMessage = json.getString("message");
        getActivity().runOnUiThread(
            () -> {
              // Blanks the provider's page before any navigation or dialog.
              webViewLayoutBinding.webView.loadUrl("about:blank");
              if (success) {
                // Payments with stored details, PayPal, verification and recurring types skip the
                // success screen. In this branch PIN_FORGOTTEN is routed to settings only when it
                // has stored details or uses PayPal; otherwise a PIN_FORGOTTEN success falls
                // through to the branches below.
                if ((paymentData.paymentInfo != null)
                    || getString(R.string.pay_pal).equals(paymentData.paymentMethod.getName())
                    || paymentData.type == TopUpType.VERIFY_PAYMENT
                    || paymentData.type == TopUpType.TOP_UP_RECURRING) {
                  if (paymentData.type == TopUpType.PIN_FORGOTTEN
                      || paymentData.type == TopUpType.VERIFY_PAYMENT) {
                    ((MainActivity) getActivity()).selectSettingsTab();
                  } else if (paymentData.type == TopUpType.TOP_UP_RECURRING) {
                    ((MainActivity) getActivity()).selectTopUpsTab();
                  } else {
                    navigateBack();
                  }
                } else if (!AppUtils.isBrand(6)) {
                  FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                  FragmentTransaction transaction = fragmentManager.beginTransaction();
                  transaction.add(
                      R.id.fragmentContainer,
                      PaymentSuccessfulFragment.newInstance(paymentData),
                      PaymentSuccessfulFragment.TAG);
                  transaction.commit();
                } else {
                  navigateBack();
                }
              } else {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(requireActivity());
                alertDialog.setTitle(getString(R.string.error));
                alertDialog.setMessage(errorMessage);
                alertDialog.setNegativeButton(
                    getString(R.string.dismiss),
                    (dialog, which) ->
                        PaymentWebViewFragment.this.onBackDialogClick(dialog, which));
                alertDialog.create().show();
              }
            });
      } catch (Throwable e) {
        e.printStackTrace();
      }
    }
  }
}
