// Stand-in for NetEase Yidun QuickLogin's UnifyUiConfig (not served): the builder of the one-tap page's
// look; the stand-in shows no such page, so the settings are not kept.
package com.netease.nis.quicklogin.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import com.netease.nis.quicklogin.listener.ActivityLifecycleCallbacks;
import com.netease.nis.quicklogin.listener.LoginListener;
import com.netease.nis.quicklogin.utils.LoginUiHelper;

public class UnifyUiConfig {
    public static class Builder {
        public Builder setStatusBarColor(int color) { return this; }
        public Builder setStatusBarDarkColor(boolean dark) { return this; }
        public Builder setLogoIconName(String name) { return this; }
        public Builder setBackgroundImage(String name) { return this; }
        public Builder setLogoWidth(int width) { return this; }
        public Builder setLogoHeight(int height) { return this; }
        public Builder setLogoTopYOffset(int offset) { return this; }
        public Builder setMaskNumberColor(int color) { return this; }
        public Builder setMaskNumberSize(int size) { return this; }
        public Builder setMaskNumberTypeface(Typeface typeface) { return this; }
        public Builder setMaskNumberTopYOffset(int offset) { return this; }
        public Builder setSloganSize(int size) { return this; }
        public Builder setSloganColor(int color) { return this; }
        public Builder setSloganTopYOffset(int offset) { return this; }
        public Builder setLoginBtnText(String text) { return this; }
        public Builder setLoginBtnTextColor(int color) { return this; }
        public Builder setLoginBtnBackgroundRes(String res) { return this; }
        public Builder setLoginBtnWidth(int width) { return this; }
        public Builder setLoginBtnHeight(int height) { return this; }
        public Builder setLoginBtnTextSize(int size) { return this; }
        public Builder setLoginBtnTopYOffset(int offset) { return this; }
        public Builder setPrivacyTextStart(String text) { return this; }
        public Builder setProtocolText(String text) { return this; }
        public Builder setPrivacyTextColor(int color) { return this; }
        public Builder setProtocolLink(String link) { return this; }
        public Builder setProtocol2Text(String text) { return this; }
        public Builder setProtocol2Link(String link) { return this; }
        public Builder setPrivacyTextEnd(String text) { return this; }
        public Builder setPrivacyProtocolColor(int color) { return this; }
        public Builder setPrivacySize(int size) { return this; }
        public Builder setPrivacyTopYOffset(int offset) { return this; }
        public Builder setPrivacyMarginLeft(int margin) { return this; }
        public Builder setPrivacyMarginRight(int margin) { return this; }
        public Builder setPrivacyTextMarginLeft(int margin) { return this; }
        public Builder setCheckBoxGravity(int gravity) { return this; }
        public Builder setPrivacyTextGravityCenter(boolean center) { return this; }
        public Builder setPrivacyTextLayoutGravity(int gravity) { return this; }
        public Builder setPrivacyCheckBoxWidth(int width) { return this; }
        public Builder setPrivacyCheckBoxHeight(int height) { return this; }
        public Builder setHidePrivacySmh(boolean hide) { return this; }
        public Builder setCheckedImageName(String name) { return this; }
        public Builder setUnCheckedImageName(String name) { return this; }
        public Builder setProtocolPageNavColor(int color) { return this; }
        public Builder setPrivacyState(boolean checked) { return this; }
        public Builder setActivityTranslateAnimation(String enterAnim, String exitAnim) { return this; }
        public Builder setActivityLifecycleCallbacks(ActivityLifecycleCallbacks callbacks) { return this; }
        public Builder addCustomView(View view, String viewId, int positionType, LoginUiHelper.CustomViewListener listener) { return this; }
        public Builder setLoginListener(LoginListener listener) { return this; }

        /**
         * Returns an empty config whatever was set, so the LoginListener,
         * ActivityLifecycleCallbacks and custom-view listeners given to the builder are never
         * called; the SDK calls them from its one-tap page.
         */
        public UnifyUiConfig build(Context context) {
            return new UnifyUiConfig();
        }
    }
}
