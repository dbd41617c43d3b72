// Stand-in for NetEase Yidun QuickLogin (not served; carrier one-tap sign-in is an outside service).
// With nothing configured it answers as a phone without carrier sign-in: prefetchMobileNumber calls
// onGetMobileNumberError and onePass calls onGetTokenError. Setting: the carrier's answer, the static
// field QuickLogin.carrierAccessCode or else the system property "quicklogin.accessCode"; when set,
// prefetch succeeds with the masked number MASKED_MOBILE and onePass (no authorization page is shown)
// calls onGetTokenSuccess(YD_TOKEN, that access code), so the app signs in through its backend.
// Callbacks arrive on the main thread.
package com.netease.nis.quicklogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

public class QuickLogin {
    public static final String YD_TOKEN = "yidun-stand-in-token";
    public static final String MASKED_MOBILE = "138****0000";
    private static final String NO_SERVICE = "本机不支持一键登录";
    public static String carrierAccessCode;
    private static final QuickLogin INSTANCE = new QuickLogin();

    public static QuickLogin getInstance() {
        return INSTANCE;
    }

    /**
     * Ignores the context and businessId; the real SDK sets itself up with them here.
     */
    public void init(Context context, String businessId) {
    }

    private static String accessCode() {
        return carrierAccessCode != null ? carrierAccessCode : System.getProperty("quicklogin.accessCode");
    }

    public void prefetchMobileNumber(final QuickLoginPreMobileListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (accessCode() != null) listener.onGetMobileNumberSuccess(YD_TOKEN, MASKED_MOBILE);
                else listener.onGetMobileNumberError("", NO_SERVICE);
            }
        });
    }

    /**
     * The config is dropped; the real SDK styles its authorization page with it.
     */
    public void setUnifyUiConfig(UnifyUiConfig config) {
    }

    public void onePass(final QuickLoginTokenListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String code = accessCode();
                if (code != null) listener.onGetTokenSuccess(YD_TOKEN, code);
                else listener.onGetTokenError("", NO_SERVICE);
            }
        });
    }

    /**
     * Does nothing in this stub; in the real SDK this call closes its authorization page.
     */
    public void quitActivity() {
    }
}
