// Stand-in for Huawei HMS Scan Kit's HmsScan (not served): the scan type flags.
package com.huawei.hms.ml.scan;

public class HmsScan {
    public static final int QRCODE_SCAN_TYPE = 1;
    public static final int DATAMATRIX_SCAN_TYPE = 1 << 1;
}
