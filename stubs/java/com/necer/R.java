// Stand-in for the NCalendar library's R class (not served): the one library id the app reads,
// com.necer.R.id.icon, given the app's own id "icon" (from the layouts that use it; appcompat declares it too).
package com.necer;

public final class R {
    public static final class id {
        public static final int icon = com.pelterio.ksgj.R.id.icon;
    }
}
