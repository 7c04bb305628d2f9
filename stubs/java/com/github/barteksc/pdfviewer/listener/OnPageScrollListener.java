/*
 * Stands in for the page-scroll listener of android-pdf-viewer (com.github.mhiew 3.2.0-beta.3),
 * whose native pdfium can't load under Robolectric.
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnPageScrollListener {

    /** positionOffset runs from 0 (first page) to 1 (last page) over the whole document. */
    void onPageScrolled(int page, float positionOffset);
}
