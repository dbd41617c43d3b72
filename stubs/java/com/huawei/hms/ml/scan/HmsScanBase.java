// Stand-in for Huawei HMS Scan Kit's HmsScanBase (not served): a scan result, the "SCAN_RESULT" extra.
package com.huawei.hms.ml.scan;

import android.os.Parcel;
import android.os.Parcelable;

public class HmsScanBase implements Parcelable {
    public String showResult;

    public HmsScanBase(String showResult) {
        this.showResult = showResult;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(showResult);
    }

    public static final Creator<HmsScanBase> CREATOR = new Creator<HmsScanBase>() {
        @Override
        public HmsScanBase createFromParcel(Parcel source) {
            return new HmsScanBase(source.readString());
        }

        @Override
        public HmsScanBase[] newArray(int size) {
            return new HmsScanBase[size];
        }
    };
}
