/*
 * A WebView that shows a progress bar and a dimmed spinner overlay while a page loads, and pushes
 * chart data into the page through JavaScript. renderChart(url, data[, tag]) stores the data and
 * then either loads the URL or, once a page has finished, calls the page's renderChart or
 * renderChartN function directly. onPageFinished replays the stored data, so data given before
 * loading ends still reaches the page. The data, tag and isFinish fields link these entry points
 * to the client callbacks. A touch listener keeps horizontal drags in the view and lets parents
 * take vertical ones.
 */
package com.pelterio.ksgj.widget.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public class ProgressWebview extends WebView {
    /**
     * Child progress widget; hidden at 100% and when the page finishes.
     */
    private NumberProgressBar progressbar;
    private Context mContext;
    private onWebViewListener mListener;
    private int reloadNum = 0;
    private int progressHeight = 10;
    /**
     * Becomes true after the first onPageFinished and is never reset here; it decides whether
     * renderChart with a URL loads the page or only runs JavaScript.
     */
    private boolean isFinish = false;
    private LinearLayout linearLayout;
    /**
     * The latest chart payload, replayed by onPageFinished.
     */
    private String data;

    public ProgressWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ProgressWebview(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        setBackgroundColor(Color.parseColor("#FEFFFFFF"));
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        if (Build.VERSION.SDK_INT >= 21) {
            // An HTTPS page here cannot load HTTP subresources.
            getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            enableSlowWholeDocumentDraw();
        }
        getSettings().setJavaScriptEnabled(true);
        getSettings().setJavaScriptCanOpenWindowsAutomatically(true);// 允许开启多窗口
        progressbar = new NumberProgressBar(context, null);

        // The overlay is a full-size tinted layer with a centred spinner; it is added before the
        // progress bar, so the bar draws on top of it.
        linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams linearLayoutParms = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        linearLayout.setBackgroundColor(Color.parseColor("#33000000"));
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setLayoutParams(linearLayoutParms);
        ProgressBar progressBar = new ProgressBar(context, null);
        LinearLayout.LayoutParams linearLayoutParms1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        linearLayoutParms1.gravity = Gravity.CENTER;
        linearLayout.addView(progressBar, linearLayoutParms1);
        addView(linearLayout);
        addView(progressbar);
        getSettings().setUseWideViewPort(true);
        getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        getSettings().setLoadWithOverviewMode(true);
        getSettings().setBuiltInZoomControls(false);
        getSettings().setDisplayZoomControls(false);
        getSettings().setSupportZoom(false);
        getSettings().setBlockNetworkImage(false);
        getSettings().setDatabaseEnabled(true);
        getSettings().setAppCacheEnabled(true);
        getSettings().setDomStorageEnabled(true);// 启用或禁用H5本地存储
        getSettings().setGeolocationEnabled(true); // 启用地理定位
        setVerticalScrollBarEnabled(false);
        setVerticalScrollbarOverlay(false);
        setHorizontalScrollBarEnabled(false);
        setHorizontalScrollbarOverlay(false);
        getSettings().setUserAgentString(getSettings().getUserAgentString());
        setWebChromeClient(new WVChromeClient());
        setWebViewClient(new WVClient());

        // Returns false, so the WebView still handles every event and only the parent's permission
        // to intercept changes. Distances are measured from the down point: 30 right and 10 down
        // keeps the gesture; 10 right and 30 down releases it to the parent.
        setOnTouchListener(new OnTouchListener() {
            private float startx;
            private float starty;
            private float offsetx;
            private float offsety;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        startx = event.getX();
                        starty = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        offsetx = Math.abs(event.getX() - startx);
                        offsety = Math.abs(event.getY() - starty);
                        if (offsetx > offsety) {
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                        } else v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                }
                return false;
            }
        });
    }

    /**
     * -1 means call plain renderChart; only a positive value selects renderChartN.
     */
    int tag = -1;

    /**
     * Any requested offset becomes 0,0, so calls through this method always leave the view at the
     * origin.
     */
    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(0, 0);
    }

    protected class JsClass {
    }


    public void setOnWebViewListener(onWebViewListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Both callbacks run on the main thread after this view has updated its own progress UI.
     */
    public interface onWebViewListener {
        void onProgressChange(WebView view, int newProgress);

        void onPageFinish(WebView view);
    }

    private class WVChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar and overlay are hidden; any lower value shows them again and updates
            // the bar, so a new load brings them back.
            if (newProgress == 100) {
                progressbar.setVisibility(GONE);
                linearLayout.setVisibility(GONE);
            } else {
                if (progressbar.getVisibility() == GONE)
                    progressbar.setVisibility(VISIBLE);
                if (linearLayout.getVisibility() == GONE)
                    linearLayout.setVisibility(VISIBLE);
                progressbar.setProgress(newProgress);
            }

            if (mListener != null)
                mListener.onProgressChange(view, newProgress);

            super.onProgressChanged(view, newProgress);
        }

        /**
         * Asks once per request: OK grants access and Cancel or dismissing denies it. The third
         * argument false means the answer is not kept for later requests.
         */
        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin,
                                                       final GeolocationPermissions.Callback callback) {
            new AlertDialog.Builder(mContext)
                    .setMessage("是否允许 " + origin + " 获取您的位置？")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, true, false);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, false, false);
                        }
                    })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            callback.invoke(origin, false, false);
                        }
                    })
                    .show();
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

    }

    private class WVClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Any URL containing "http", which also covers "https", loads in this same view. Both
            // branches return true, so other URLs are marked as handled and nothing opens.
            if (url.contains("http") || url.contains("https")) {
                view.loadUrl(url);
                return true;
            } else {
                return true;
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // default handling cancels the load on certificate errors
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            progressbar.setVisibility(GONE);
            linearLayout.setVisibility(GONE);
            if (mListener != null)
                mListener.onPageFinish(view);
//           重新渲染
            isFinish = true;
            // If no data was given before the load, data is null and escapeJs turns it into the
            // text "null".
            if (tag > 0)
                renderChartTag(data, tag);
            else renderChart(data);
            super.onPageFinished(view, url);
        }
    }

    // escapes the value for use inside a single-quoted JavaScript string literal
    protected static String escapeJs(String value) {
        // Backslashes are doubled first so those added by later steps are not doubled again; for
        // example, it's becomes it\'s. U+2028 and U+2029 are escaped because they end a line in
        // older JavaScript string literals.
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r")
                .replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
    }

    /**
     * Stores the data so onPageFinished can replay it, then calls the page's renderChart function;
     * the result is ignored.
     */
    public void renderChart(String data) {
        this.data = data;
        evaluateJavascript("renderChart('" + escapeJs(data) + "')", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
            }
        });
    }

    /**
     * Clears history, form data and the cache, including disk files. Before the first finish it
     * loads url, and onPageFinished renders the data. After that url is ignored and only
     * JavaScript runs, using whatever tag was set earlier.
     */
    public void renderChart(String url, String data) {
        this.data = data;
//        清除缓存、历史记录、表单数据
        stopLoading();
        clearHistory();
        clearFormData();
        clearCache(true);
        if (!isFinish)
            loadUrl(url);
        else if (tag > 0)
            renderChartTag(data, tag);
        else renderChart(data);
    }

    public void renderChartTag(String data, int tag) {
        this.data = data;
        // The function name is built by appending tag, so tag 2 calls renderChart2('...').
        evaluateJavascript("renderChart" + tag + "('" + escapeJs(data) + "')", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
            }
        });
    }

    /**
     * Like the two-argument form, but it also stores tag, so later page finishes use renderChartN
     * too.
     */
    public void renderChart(String url, String data, int tag) {
        this.data = data;
        this.tag = tag;
//        清除缓存、历史记录、表单数据
        stopLoading();
        clearHistory();
        clearFormData();
        clearCache(true);
        if (!isFinish)
            loadUrl(url);
        else if (tag > 0)
            renderChartTag(data, tag);
        else renderChart(data);
    }
}
