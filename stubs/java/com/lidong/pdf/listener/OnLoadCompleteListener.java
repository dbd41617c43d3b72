// Stand-in for lidong android_pdf's OnLoadCompleteListener (not served).
package com.lidong.pdf.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
