/*
 * Displays a PDF from local storage, using the path in the intent extra "url" and a file name
 * built from the extra "title". The activity is itself the pdfView's page-change, load-complete
 * and draw listener. init shows the loading indicator and starts the load. loadComplete hides the
 * indicator and sets tv_page, and onPageChanged keeps tv_page current as the user pages.
 */
package com.pelterio.ksgj.activity

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.pdf.PdfRenderer
import android.os.Bundle

import com.lidong.pdf.listener.OnDrawListener
import com.lidong.pdf.listener.OnLoadCompleteListener
import com.lidong.pdf.listener.OnPageChangeListener
import com.pelterio.ksgj.R
import com.pelterio.ksgj.base.BaseMvpActivity
import com.pelterio.ksgj.contract.PDFViewActivityContract
import com.pelterio.ksgj.presenter.PDFViewActivityPresenter
import kotlinx.android.synthetic.main.activity_pdf.*

class PDFViewActivity: BaseMvpActivity<PDFViewActivityPresenter>(), PDFViewActivityContract.View, OnPageChangeListener, OnLoadCompleteListener, OnDrawListener {

    override fun initPresenter(): PDFViewActivityPresenter {
        return PDFViewActivityPresenter()
    }

    override fun refreData() {

    }

    override fun loadMore() {

    }

    override fun onError(throwable: Throwable) {
    }

    override fun getLayout()  = R.layout.activity_pdf

    override fun init(savedInstanceState: Bundle?) {
        // Both extras are required: `!!` throws if the extras bundle or "url" is missing.
        val url = intent.extras!!.getString("url")!!
        // The file name is the title with ".pdf" appended, for example "Report" becomes
        // "Report.pdf".
        displayFromFile1(url, intent.extras!!.getString("title")+".pdf")
    }


    // Creates an ARGB_8888 bitmap matching the page size and renders the page into it for display.
    // It then closes the page, so the caller must not use the page afterwards.
    @SuppressLint("NewApi")
    private fun renderPage(page: PdfRenderer.Page): Bitmap {
        // page is a PdfRenderer.Page
        val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
        page.close()
        return bitmap
    }

    override fun getTitleStr(): String {
        // The title extra is mandatory here too, and a missing value throws.
        return intent.extras!!.getString("title")!!
    }

    private fun displayFromFile1(fileUrl: String, fileName: String) {

        showLoading()
        // `this` is passed three times, once for each listener role the activity implements.
        pdfView.fileFromLocalStorage(this, this, this, fileUrl, fileName)

    }


    override fun onPageChanged(page: Int, pageCount: Int) {
        // Shows the position as "page/pageCount", for example "3/12".
        tv_page.text = "$page/$pageCount"
    }

    override fun loadComplete(nbPages: Int) {
        // The label starts at page 1 of the reported page count.
        tv_page.text = "1/$nbPages"
        hideLoading()
    }

    override fun onLayerDrawn(canvas: Canvas?, pageWidth: Float, pageHeight: Float, displayedPage: Int) {
    }


}
