/*
 * Stands in for the page-change listener of android-pdf-viewer (com.github.mhiew 3.2.0-beta.3),
 * whose native pdfium can't load under Robolectric.
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {

    /** page is zero-based; pageCount is the document's number of pages. */
    void onPageChanged(int page, int pageCount);
}
