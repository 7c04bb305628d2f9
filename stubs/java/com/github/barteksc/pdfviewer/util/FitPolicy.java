/*
 * Stands in for com.github.barteksc.pdfviewer.util.FitPolicy of android-pdf-viewer (com.github.mhiew
 * 3.2.0-beta.3), whose native pdfium can't load under Robolectric.
 */
package com.github.barteksc.pdfviewer.util;

public enum FitPolicy {
    WIDTH, HEIGHT, BOTH
}
