// Stand-in for lidong android_pdf's PDFView (not served): fileFromLocalStorage downloads fileUrl into the
// app's cache as fileName (once; a file already there is reused), then shows its pages one under the
// other with android.graphics.pdf.PdfRenderer and calls loadComplete(page count). Where the pages can't
// be rendered (no PDF, or no renderer as under Robolectric) a line of text says so; a failed download
// shows "PDF下载失败" and calls nothing.
package com.lidong.pdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lidong.pdf.listener.OnDrawListener;
import com.lidong.pdf.listener.OnLoadCompleteListener;
import com.lidong.pdf.listener.OnPageChangeListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Shows every page as a fixed bitmap in a plain vertical ScrollView, all rendered at once after
 * loading; the library's PDFView draws its pages itself and lets the user zoom, which this stub
 * does not.
 */
public class PDFView extends ScrollView {
    private final LinearLayout pages;
    private OnPageChangeListener onPageChangeListener;
    private OnDrawListener onDrawListener;
    private int currentPage = -1;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void fileFromLocalStorage(OnPageChangeListener onPageChangeListener, final OnLoadCompleteListener onLoadCompleteListener,
                                     OnDrawListener onDrawListener, final String fileUrl, String fileName) {
        this.onPageChangeListener = onPageChangeListener;
        this.onDrawListener = onDrawListener;
        final File file = new File(getContext().getCacheDir(), fileName);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean ok = file.exists() || download(fileUrl, file);
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (!ok) {
                            showText("PDF下载失败");
                        } else {
                            int count = render(file);
                            if (onLoadCompleteListener != null) onLoadCompleteListener.loadComplete(count);
                        }
                    }
                });
            }
        }).start();
    }

    private static boolean download(String fileUrl, File file) {
        File part = new File(file.getPath() + ".part");
        try (InputStream in = new URL(fileUrl).openStream(); OutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (Exception e) {
            part.delete();
            return false;
        }
        return part.renameTo(file);
    }

    private int render(File file) {
        pages.removeAllViews();
        int count = 0;
        try (PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                PdfRenderer.Page page = renderer.openPage(i);
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, page.getWidth()), Math.max(1, page.getHeight()), Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                page.close();
                ImageView image = new ImageView(getContext());
                image.setAdjustViewBounds(true);
                image.setImageBitmap(bitmap);
                pages.addView(image, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                count++;
            }
        } catch (Throwable e) {
            count = 0;
        }
        if (count == 0) showText("无法显示PDF：" + file.getName());
        currentPage = -1;
        pageChanged();
        return count;
    }

    private void showText(String text) {
        pages.removeAllViews();
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 48, 0, 48);
        view.setText(text);
        pages.addView(view);
    }

    private int pageAtTop() {
        int page = 0;
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).getTop() <= getScrollY()) page = i;
        }
        return page;
    }

    private void pageChanged() {
        if (!(pages.getChildAt(0) instanceof ImageView)) return;
        int page = pageAtTop();
        if (page != currentPage) {
            currentPage = page;
            if (onPageChangeListener != null) onPageChangeListener.onPageChanged(page + 1, pages.getChildCount());
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        pageChanged();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (onDrawListener != null && currentPage >= 0 && currentPage < pages.getChildCount()) {
            View page = pages.getChildAt(currentPage);
            onDrawListener.onLayerDrawn(canvas, page.getWidth(), page.getHeight(), currentPage);
        }
    }
}
