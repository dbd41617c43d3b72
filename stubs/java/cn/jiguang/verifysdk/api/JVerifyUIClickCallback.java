// Stand-in for JiGuang JVerification's JVerifyUIClickCallback (not served): a click on a custom view.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

public interface JVerifyUIClickCallback {
    void onClicked(Context context, View view);
}
