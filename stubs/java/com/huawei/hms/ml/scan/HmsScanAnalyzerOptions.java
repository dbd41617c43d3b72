// Stand-in for Huawei HMS Scan Kit's HmsScanAnalyzerOptions (not served): the scan options' builder
// (nothing here reads the options: the scanner stand-in never opens).
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {
    public static class Creator {
        public Creator setHmsScanTypes(int type, int... moreTypes) {
            return this;
        }

        public Creator setViewType(int viewType) {
            return this;
        }

        public Creator setErrorCheck(boolean errorCheck) {
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions();
        }
    }
}
