/*
 * Renders a PDF stream as horizontally swiped, snapping pages, updates a page counter and forward
 * button on each page change, and tells scrollListener whether paging is moving or settled. The
 * page count reported by onPageChange is kept in a local that both callbacks capture, so
 * onPageScroll can work out where page boundaries fall.
 */
package mm.com.merkurworld.soldator.ui.insurance.dzo.history

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.pdf.PdfRenderer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.view.isVisible

import com.soldator.core.extensions.equalsDelta
import com.github.barteksc.pdfviewer.util.FitPolicy

import java.io.InputStream

import mm.com.merkurworld.soldator.databinding.PdfViewBinding

@SuppressLint("SetTextI18n")
class PdfDocumentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding: PdfViewBinding = PdfViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var page: PdfRenderer.Page? = null
    private var pdfRenderer: PdfRenderer? = null

    var scrollListener: ScrollListener? = null

    fun loadPdf(stream: InputStream) {
        // Stays 0 until the first page change, so earlier scroll events report nothing; one-page
        // documents are skipped too, since the boundary step needs at least two pages.
        var mainPageCount = 0

        binding.pdfView.fromStream(stream)
            .pageFitPolicy(FitPolicy.BOTH)
            .swipeHorizontal(true)
            .pageSnap(true)
            .onPageChange { page, pageCount ->
                mainPageCount = pageCount
                onPageChange(page, pageCount)
            }.onPageScroll { page, positionOffset ->
                if (mainPageCount != 0 && mainPageCount != 1) {
                    // The scroll has stopped when the offset sits exactly on a page boundary
                    if ((1.0 / (mainPageCount - 1) * page).equalsDelta(positionOffset.toDouble())) {
                        scrollListener?.onScrollStopped()
                    } else {
                        scrollListener?.onScrollStarted()
                    }
                }
            }.autoSpacing(true)
            .pageFling(true)
            .load()
    }


    private fun onPageChange(page: Int, pageCount: Int) {
        // page is zero-based, so page 3 of 4 shows "4/4" and hides goForward.
        binding.pageCountLabel.text = "${page.plus(1)}/$pageCount"
        binding.goForward.isVisible = page.plus(1) != pageCount
    }


    private fun closeWhenDone() {
        page?.close()
        pdfRenderer?.close()
    }

    interface ScrollListener {
        fun onScrollStarted()
        fun onScrollStopped()
    }
}
