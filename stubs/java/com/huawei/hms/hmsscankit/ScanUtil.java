// Stand-in for Huawei HMS Scan Kit's ScanUtil (not served; the scanner needs Huawei Mobile Services):
// startScan answers as on a phone without HMS: no scanner opens and it returns ERROR_NO_SERVICE.
package com.huawei.hms.hmsscankit;

import android.app.Activity;

import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

public class ScanUtil {
    public static final int ERROR_NO_SERVICE = 1;

    public static int startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
        return ERROR_NO_SERVICE;
    }
}
