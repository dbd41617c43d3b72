// Stand-in for lidong android_pdf's OnPageChangeListener (not served). page counts from 1.
package com.lidong.pdf.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
