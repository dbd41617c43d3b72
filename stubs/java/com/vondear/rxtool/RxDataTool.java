// Stand-in for RxTool's RxDataTool (not served).
package com.vondear.rxtool;

public class RxDataTool {
    /**
     * null, or a CharSequence that is empty.
     */
    public static boolean isEmpty(Object obj) {
        return obj == null || (obj instanceof CharSequence && ((CharSequence) obj).length() == 0);
    }
}
