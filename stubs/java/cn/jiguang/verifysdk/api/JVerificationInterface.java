// Stand-in for JiGuang JVerificationInterface (not served; carrier sign-in is an outside service): it
// answers as on a phone without the service: init reports failure (code INIT_FAILED), isInitSuccess()
// is false, and loginAuth answers INIT_FAILED too.
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {
    public static final int INIT_FAILED = -1;
    private static final String NO_SERVICE = "本机不支持一键登录";

    public static void init(Context context, int timeout, RequestCallback<String> callback) {
        if (callback != null) callback.onResult(INIT_FAILED, NO_SERVICE);
    }

    public static boolean isInitSuccess() {
        return false;
    }

    /**
     * Empty in this stub, which never shows a page, unlike the SDK, which applies this look to its
     * authorization page.
     */
    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        if (listener != null) listener.onResult(INIT_FAILED, NO_SERVICE, null);
    }

    public static void dismissLoginAuthActivity() {
    }
}
