/*
 * Stands in for com.github.barteksc.pdfviewer.PDFView of android-pdf-viewer (com.github.mhiew 3.2.0-beta.3):
 * its renderer is the native pdfium library, built for Android's own libc, which can't load under Robolectric.
 * Only the members the app calls. Like the library, load() reads the document off the main thread, then on the
 * main thread shows page 0 and calls the listeners with the document's real page count (counted from its page
 * objects); a file that isn't a PDF is logged and shows nothing. The document's bytes are kept (documentBytes).
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Unlike the library's view, this one draws no page and never scrolls, so getCurrentPage stays 0
 * after every load.
 */
public class PDFView extends RelativeLayout {

    private static final String TAG = PDFView.class.getSimpleName();
    /** A page object's dictionary: /Type /Page, not /Pages. */
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    /** The page tree's count, for files whose page objects sit in compressed object streams. */
    private static final Pattern PAGES_COUNT = Pattern.compile("/Type\\s*/Pages\\b[^>]*?/Count\\s+(\\d+)|/Count\\s+(\\d+)[^>]*?/Type\\s*/Pages\\b");

    private final Handler main = new Handler(Looper.getMainLooper());
    private int loads;
    private byte[] documentBytes;
    private int pageCount;
    private int currentPage;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
        setWillNotDraw(false);
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(stream);
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /** The bytes of the document on show, or null before one has loaded. */
    public byte[] getDocumentBytes() {
        return documentBytes;
    }

    /**
     * Counts pages by matching text patterns in the raw bytes, not by parsing the document with
     * pdfium as the library does.
     */
    static int countPages(byte[] bytes) {
        String text = new String(bytes, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-")) return 0;
        int pages = 0;
        Matcher page = PAGE.matcher(text);
        while (page.find()) pages++;
        if (pages > 0) return pages;
        Matcher tree = PAGES_COUNT.matcher(text);
        while (tree.find()) {
            pages = Math.max(pages, Integer.parseInt(tree.group(1) != null ? tree.group(1) : tree.group(2)));
        }
        return pages;
    }

    private void loadComplete(int load, byte[] bytes, int pages, Configurator configurator) {
        if (load != loads) return; // a newer load() replaced this document
        documentBytes = bytes;
        pageCount = pages;
        currentPage = 0;
        if (configurator.onPageChangeListener != null) configurator.onPageChangeListener.onPageChanged(0, pages);
        if (configurator.onPageScrollListener != null) configurator.onPageScrollListener.onPageScrolled(0, 0f);
        invalidate();
    }

    public class Configurator {
        private final InputStream stream;
        private OnPageChangeListener onPageChangeListener;
        private OnPageScrollListener onPageScrollListener;
        /**
         * These five settings are only stored and change nothing, while the library uses them to
         * lay out and move between the pages.
         */
        private FitPolicy pageFitPolicy = FitPolicy.WIDTH;
        private boolean swipeHorizontal;
        private boolean pageSnap;
        private boolean autoSpacing;
        private boolean pageFling;

        private Configurator(InputStream stream) {
            this.stream = stream;
        }

        public Configurator pageFitPolicy(FitPolicy pageFitPolicy) {
            this.pageFitPolicy = pageFitPolicy;
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.swipeHorizontal = swipeHorizontal;
            return this;
        }

        public Configurator pageSnap(boolean pageSnap) {
            this.pageSnap = pageSnap;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChangeListener) {
            this.onPageChangeListener = onPageChangeListener;
            return this;
        }

        public Configurator onPageScroll(OnPageScrollListener onPageScrollListener) {
            this.onPageScrollListener = onPageScrollListener;
            return this;
        }

        public Configurator autoSpacing(boolean autoSpacing) {
            this.autoSpacing = autoSpacing;
            return this;
        }

        public Configurator pageFling(boolean pageFling) {
            this.pageFling = pageFling;
            return this;
        }

        public void load() {
            int load = ++loads;
            documentBytes = null;
            pageCount = 0;
            new Thread(() -> {
                try (InputStream in = stream) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
                    byte[] bytes = out.toByteArray();
                    int pages = countPages(bytes);
                    if (pages == 0) throw new IOException("not a PDF document with pages");
                    main.post(() -> loadComplete(load, bytes, pages, this));
                } catch (IOException | RuntimeException e) {
                    // The error is only logged; the library also hands it to an onError listener,
                    // which this Configurator cannot take.
                    Log.e(TAG, "load pdf error", e);
                }
            }, "PDFView-decoding").start();
        }
    }
}
