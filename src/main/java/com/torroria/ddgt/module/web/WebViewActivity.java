/*
 * Shows either a network page or a content string in an embedded NWebView, under a top bar with a
 * back button and a close button. Callers launch it through the start overloads, which put URL,
 * CONTENT, TITLE and FIXED_TITLE extras on the intent. initToolbar copies those extras into
 * fields, and initView reads them, so it depends on initToolbar having run first. Page callbacks
 * then drive the progress bar, the toolbar title and whether the close button is visible. The back
 * button and the hardware keys go through web history before the activity closes.
 */
package com.torroria.ddgt.module.web;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.blankj.utilcode.util.PhoneUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.ddgt.R;
import com.torroria.ddgt.module.aabase.BaseActivity;
import com.torroria.ddgt.util.ActivityUtil;
import com.lorvelin.util.StatusBarUtil;
import com.lorvelin.util.StringUtil;
import com.lorvelin.util.ViewUtil;
import com.lorvelin.widget.WebView.NWebView;
import com.lorvelin.widget.WebView.SimpleNWebViewClientListener;
import com.lorvelin.widget.WebView.SimpleWebViewListener;

public class WebViewActivity extends BaseActivity {
    private String mUrl;
    private String mContent;
    private String mTitle;
    /**
     * Holds the last parsed mailto, geo or tel link; it is cleared in onDestroy.
     */
    private Uri linkUri;
    /**
     * When true, the title passed to start stays put even when the page reports its own title.
     */
    private boolean mFixedTitle;
    @BindView(R.id.web_view)
    NWebView mWebView;
    @BindView(R.id.web_view_progress_bar)
    ProgressBar mProBar;
    @BindView(R.id.topBar)
    QMUITopBarLayout toolbar;

    /**
     * The close button sits inside closeParentView, which addWebViewGoBackListener shows or hides
     * as a whole.
     */
    private ImageView ivClose;
    private View closeParentView;

    /**
     * A null context, or a url that StringUtil.isNetUrl rejects, starts nothing and gives no
     * feedback.
     */
    public static void start(Context context, String url) {
        if (context != null) {
            if (StringUtil.isNetUrl(url)) {
                Intent intent = ActivityUtil.createIntent(context, WebViewActivity.class)
                        .putExtra("URL", url);
                context.startActivity(intent);
            }
        }
    }

    /**
     * The content may be a network address or markup (see initWebView); empty content starts
     * nothing, and a null title is allowed.
     */
    public static void start(Context context, String content, String title) {
        if (context != null) {
            if (!StringUtil.isEmpty(content)) {
                Intent intent = ActivityUtil.createIntent(context, WebViewActivity.class)
                        .putExtra("CONTENT", content)
                        .putExtra("TITLE", title);
                context.startActivity(intent);
            }
        }
    }

    /**
     * The two-argument content overload leaves FIXED_TITLE unset, and that reads back as false.
     */
    public static void start(Context context, String content, String title, boolean fixedTitle) {
        if (context != null) {
            if (!StringUtil.isEmpty(content)) {
                Intent intent = ActivityUtil.createIntent(context, WebViewActivity.class)
                        .putExtra("CONTENT", content)
                        .putExtra("TITLE", title)
                        .putExtra("FIXED_TITLE", fixedTitle);
                context.startActivity(intent);
            }
        }
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initToolbar() {
        // Reading the extras here means the fields are already filled when initView decides what
        // to load.
        if (getIntent() != null) {
            mUrl = getIntent().getStringExtra("URL");
            mContent = getIntent().getStringExtra("CONTENT");
            mTitle = getIntent().getStringExtra("TITLE");
            mFixedTitle = getIntent().getBooleanExtra("FIXED_TITLE", false);
        }
        StatusBarUtil.darkMode(getHostActivity());
        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);
        // Back steps through the page history while there is any, and only finishes when the first
        // page is showing.
        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWebView != null && mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
            }
        });

        // The toolbar is passed only for layout params; attachToRoot is false because addLeftView
        // attaches the view below.
        closeParentView = LayoutInflater.from(this).inflate(R.layout.child_web_view_close_layout, toolbar, false);

        ivClose = closeParentView.findViewById(R.id.topbar_close_iv);

        // Unlike back, close always finishes, whatever the history holds.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        toolbar.addLeftView(closeParentView, R.id.topbar_web_close_parent_id);
    }

    @Override
    protected void initView() {
        // With neither a url nor content there is nothing to show, so the activity closes and
        // initWebView never runs.
        if (StringUtil.isEmpty(mUrl) && StringUtil.isEmpty(mContent)) {
//      返回上一页
            this.finish();
        } else {
            // An empty title leaves the bar blank until onTitleChange supplies the page title.
            if (!StringUtil.isEmpty(mTitle)) {
                toolbar.setTitle(mTitle);
            }
            initWebView();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before super.onDestroy and then set to null, so the null
        // checks in onResume, onPause, onKeyDown and addWebViewGoBackListener skip it afterwards.
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
        mContent = null;
        mUrl = null;
        linkUri = null;
        ivClose = null;
        closeParentView = null;
    }

    private void initWebView() {
        mWebView.setWebViewClientListener(new SimpleNWebViewClientListener() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                addWebViewGoBackListener();
            }

            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                // If the bound field has been cleared, the bar is looked up again by id, and the
                // update is skipped if it still isn't found.
                if (mProBar == null) {
                    mProBar = findViewById(R.id.web_view_progress_bar);
                }
                if (mProBar == null) {
                    return;
                }
                // Example: progress 40 makes the bar visible at 40, progress 100 hides it, and the
                // first value below 100 on the next load shows it again.
                if (progress == 100) {
                    mProBar.setVisibility(View.GONE);
                } else {
                    if (android.view.View.INVISIBLE == mProBar.getVisibility()
                            || android.view.View.GONE == mProBar.getVisibility()) {
                        mProBar.setVisibility(View.VISIBLE);
                    }
                    mProBar.setProgress(progress);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // mailto, geo and tel links are never loaded in the page. Tel numbers are passed to
                // PhoneUtils.dial, mail and map links open a viewer, and returning true consumes them.
                if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:")) {
                    linkUri = Uri.parse(url);
                    if (!StringUtil.isEmpty(linkUri + "")) {
//            发起拨打电话请求
                        if (url.startsWith("tel:")) {
                            // The scheme-specific part drops the scheme, so "tel:12345" dials
                            // "12345".
                            PhoneUtils.dial(linkUri.getSchemeSpecificPart());
                        } else {
                            try {
                                // If no app can open the link, the exception is swallowed, and the
                                // link is still consumed by returning true.
                                WebViewActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, linkUri));
                            } catch (ActivityNotFoundException ignored) {
                            }
                        }
                    }
                    return true;
                }
                // Every other scheme goes to the library's default handling.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Script alerts are confirmed at once without showing any dialog, so the page's
                // script carries on.
                result.confirm();
                return true;
            }
        });

        mWebView.setWebViewListener(new SimpleWebViewListener() {
            @Override
            public void onTitleChange(String title) {
                super.onTitleChange(title);
                // A fixed title blocks page titles; otherwise each reported title replaces the bar
                // text.
                if (!mFixedTitle) {
                    toolbar.setTitle(title);
                }
            }
        });

        mWebView.setDisplayZoomControls(false);

        mWebView.initHardwareAccelerate(getHostActivity());

        // A url takes priority when both are set; content goes through the url loader if it looks
        // like a network address, and otherwise is loaded as markup data.
        if (!StringUtil.isEmpty(mUrl)) {
            mWebView.setLoadUrl(mUrl);
        } else if (!StringUtil.isEmpty(mContent)) {
            if (StringUtil.isNetUrl(mContent)) {
                mWebView.setLoadUrl(mContent);
            } else {
                mWebView.loadData(mContent);
            }
        }
    }

    private void addWebViewGoBackListener() {
        // Close is shown only while there is history to step back through, because on the first
        // page back already closes.
        boolean canGoBack = mWebView != null && mWebView.canGoBack();
        ViewUtil.setVisibility(closeParentView, canGoBack);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mWebView != null) {
            // The web view gets the key first; if it returns true, the activity's default key
            // handling is skipped.
            if (mWebView.onKeyDown(keyCode, event)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
