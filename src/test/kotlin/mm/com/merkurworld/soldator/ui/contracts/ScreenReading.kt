package mm.com.merkurworld.soldator.ui.contracts

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.github.barteksc.pdfviewer.PDFView
import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.ui.MainContentActivity
import mm.com.merkurworld.soldator.ui.contracts.details.epoxy.headers.ContractDetailsHeader
import mm.com.merkurworld.soldator.ui.custom.BottomNavigationViewWithIndicator
import mm.com.merkurworld.soldator.waitUntil

/** The texts a user sees under [view], in screen order. */
fun shownTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}

val Activity.screen: List<String> get() = shownTexts(window.decorView)

/** The innermost shown view under [view] that [test] accepts. */
fun findShown(view: View, test: (View) -> Boolean): View? {
    if (!view.isShown) return null
    if (view is ViewGroup) for (i in 0 until view.childCount) findShown(view.getChildAt(i), test)?.let { return it }
    return view.takeIf(test)
}

/** The innermost shown view that [test] accepts and whose texts include [text] (a row, a header). */
fun Activity.viewWith(text: String, test: (View) -> Boolean): View =
    checkNotNull(findShown(window.decorView) { test(it) && text in shownTexts(it) }) { "no view with '$text' in $screen" }

/** Clicks the section header titled [title] and lets the list rebuild. */
fun Activity.clickHeader(title: String) {
    viewWith(title) { it is ContractDetailsHeader }.performClick()
    waitUntil { true }
}

/** The host of the tabs' screens. */
fun MainContentActivity.navHost() = supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment

fun MainContentActivity.openTab(id: Int) = findViewById<BottomNavigationViewWithIndicator>(R.id.bottomNavigation)
    .findViewById<View>(id).performClick()

/** Waits for the PDF view's page label and returns the bytes it shows. */
fun Activity.shownPdf(): String {
    waitUntil { findShown(window.decorView) { it.id == R.id.pageCountLabel && (it as TextView).text.isNotEmpty() } != null }
    return String(checkNotNull(findShown(window.decorView) { it is PDFView } as PDFView?).documentBytes, Charsets.ISO_8859_1)
}
