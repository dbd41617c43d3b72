/*
 * Adds a factory mode to ProgressWebview. Once factoryChart has been called, every renderChart
 * goes to the page's factoryChart function instead of the superclass, because factory is never
 * cleared. Both constructors expose a JsClass object to page scripts under the name "android".
 */
package com.pelterio.ksgj.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

/**
 * ProgressWebview 加上工厂图表：factoryChart 把数据交给页面的 factoryChart 函数，页面经 android.sendHeight 回传数据
 */
public class ProgressWebview2 extends ProgressWebview {
    private boolean factory = false;
    private onGetHeight onGetHeight;

    public ProgressWebview2(Context context, AttributeSet attrs) {
        super(context, attrs);
        addJavascriptInterface(new JsClass(), "android");
    }

    public ProgressWebview2(Context context) {
        super(context);
        addJavascriptInterface(new JsClass(), "android");
    }

    public void factoryChart(String url, String data) {
        factory = true;
        renderChart(url, data);
    }

    public void factoryChart(String data) {
        factory = true;
        renderChart(data);
    }

    /**
     * 工厂图表页面加载完成后的重新渲染也走 factoryChart
     */
    @Override
    public void renderChart(String data) {
        if (factory) {
            // The data passes through escapeJs and is wrapped in single quotes to form a
            // JavaScript string argument.
            evaluateJavascript("factoryChart('" + escapeJs(data) + "')", null);
        } else {
            super.renderChart(data);
        }
    }

    public void onGetHeightListener(onGetHeight onGetHeight) {
        this.onGetHeight = onGetHeight;
    }

    public interface onGetHeight {
        void sendHeight(String s);
    }

    protected class JsClass {
        @JavascriptInterface
        public void sendHeight(String s) {
            if (onGetHeight != null) {
                onGetHeight.sendHeight(s);
            }
        }
    }
}
