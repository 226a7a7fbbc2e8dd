/*
 * Screen that shows either the privacy policy or the user agreement in a WebView. The choice comes
 * from the integer "type" extra set by launch. It first posts a form request for the document's
 * page path. If the request succeeds, it loads the remote page. If the server answers with a
 * non-200 code or the request fails, it loads a bundled HTML asset instead. After every page
 * finishes loading, two JavaScript functions are called with the app's company and app-name
 * strings.
 */
package umhq.com.slgkpcevbty.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.DisposableObserver;

import rxhttp.wrapper.param.RxHttp;

import umhq.com.slgkpcevbty.R;
import umhq.com.slgkpcevbty.base.BaseActivity;
import umhq.com.slgkpcevbty.entity.ChannelIdConfig;
import umhq.com.slgkpcevbty.entity.PolicyInfoModel;

public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @BindView(R.id.webView)
    WebView webView;

    /**
     * Entry point for this screen: type 0 selects the privacy policy, and any other value selects
     * the user agreement.
     */
    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initViews() {
        // A missing extra defaults to 0, so an intent built without launch shows the privacy
        // policy.
        int type = getIntent().getIntExtra("type", 0);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true); // 使得JS可用
        settings.setDefaultTextEncodingName("UTF-8");
        // The injected calls run on every finished load, bundled fallback pages included, so any
        // page shown here is expected to define setCompany and textModify. Their return values are
        // ignored.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                webView.evaluateJavascript("setCompany('" + getString(R.string.app_cp) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
                webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
            }
        });
        // For example, type 1 or type 5 both reach the else branch and load the user agreement.
        if (type == 0) {
            topBar.setTitle("隐私政策");
            loadPrivacyPolicy();
        } else {
            topBar.setTitle("用户协议");
            loadUserAgreement();
        }
        topBar.addLeftBackImageButton().setOnClickListener(this::closeOnClick);
    }

    private void loadPrivacyPolicy() {
        showLoadingDialog("加载中...");
        // The umengid value picks which document the server returns. The user-agreement request
        // differs only in this value and in its asset fallback. RxLife.toMain delivers the
        // callbacks on the main thread and ties the subscription to this activity's lifecycle.
        RxHttp.postForm("api/getPolicyInfo")
                .add("umengid", "umhq.com.slgkpcevbty")
                .add("channelId", ChannelIdConfig.getValue())
                .asClass(PolicyInfoModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DisposableObserver<PolicyInfoModel>() {
                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        dismissTipDialog();
                    }

                    @Override
                    public void onNext(PolicyInfoModel policyInfoModel) {
                        // dismissTipDialog runs in both onNext and onComplete, so the loading
                        // dialog is closed as soon as a response arrives.
                        System.out.println("onNext: " + policyInfoModel);
                        dismissTipDialog();
                        // Only code 200 uses the server's page path. Any other code falls back to
                        // the copy shipped in the app's assets.
                        if (policyInfoModel.getCode() == 200) {
                            webView.loadUrl("http://policy.example/m/" + policyInfoModel.getObj().getPageUrl());
                        } else {
                            webView.loadUrl("file:///android_asset/privacy_policy.html");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse errors also end on the bundled asset, so the screen
                        // always ends up with some content.
                        dismissTipDialog();
                        System.out.println("onError: " + e.getMessage());
                        webView.loadUrl("file:///android_asset/privacy_policy.html");
                    }
                });
    }

    private void loadUserAgreement() {
        showLoadingDialog("加载中...");
        // Same flow as loadPrivacyPolicy, but with a different umengid and the user_agreement.html
        // fallback.
        RxHttp.postForm("api/getPolicyInfo")
                .add("umengid", "umhq.com.slgkpcevbty.UserRule")
                .add("channelId", ChannelIdConfig.getValue())
                .asClass(PolicyInfoModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DisposableObserver<PolicyInfoModel>() {
                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        dismissTipDialog();
                    }

                    @Override
                    public void onNext(PolicyInfoModel policyInfoModel) {
                        System.out.println("onNext: " + policyInfoModel);
                        dismissTipDialog();
                        if (policyInfoModel.getCode() == 200) {
                            webView.loadUrl("http://policy.example/m/" + policyInfoModel.getObj().getPageUrl());
                        } else {
                            webView.loadUrl("file:///android_asset/user_agreement.html");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissTipDialog();
                        System.out.println("onError: " + e.getMessage());
                        webView.loadUrl("file:///android_asset/user_agreement.html");
                    }
                });
    }

    /**
     * Back button handler: closes the screen.
     */
    private void closeOnClick(View v) {
        finish();
    }

}
