// Stand-in for lidong android_pdf's OnDrawListener (not served): called after the view draws, with the
// size of the page on screen.
package com.lidong.pdf.listener;

import android.graphics.Canvas;

public interface OnDrawListener {
    void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage);
}
