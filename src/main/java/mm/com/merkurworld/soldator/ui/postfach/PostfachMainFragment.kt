/*
 * Renders the mailbox tab from two view model flows: a list flow that fills the inbox and archive
 * controllers and their counts, and a document flow that opens a page viewer over them. Row taps
 * in either controller become view model calls. Opening marks the document read, then loads it.
 * Every change to a document makes the view model reload the inbox, which runs the whole chain
 * again. The two counts are kept on the fragment because each state carries only one of them,
 * while the button labels always show both. Back closes the viewer before it leaves the tab.
 */
package mm.com.merkurworld.soldator.ui.postfach

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.lifecycle.asLiveData
import com.github.barteksc.pdfviewer.util.FitPolicy
import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.analytics.Analytics
import mm.com.merkurworld.soldator.analytics.ScreenNames
import mm.com.merkurworld.soldator.analytics.ScreenTitles
import mm.com.merkurworld.soldator.baseui.BaseFragment
import mm.com.merkurworld.soldator.databinding.FragmentPostfachMainScreenBinding
import mm.com.merkurworld.soldator.ui.MainContentActivity
import mm.com.merkurworld.soldator.ui.postfach.PostfachMainScreenViewModel.PostfachPDFUIState
import mm.com.merkurworld.soldator.ui.postfach.PostfachMainScreenViewModel.PostfachUIStates
import mm.com.merkurworld.soldator.ui.postfach.PostfachMainScreenViewModel.RefreshType
import mm.com.merkurworld.soldator.ui.postfach.epoxy.ArchiveController
import mm.com.merkurworld.soldator.ui.postfach.epoxy.PostfachController
import mm.com.merkurworld.soldator.ui.postfach.epoxy.PostfachCotainer
import mm.com.merkurworld.soldator.utils.EventObserver
import mm.com.merkurworld.soldator.utils.extenions.viewBinding
import mm.com.merkurworld.soldator.utils.hide
import mm.com.merkurworld.soldator.utils.show
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The mailbox tab: the inbox and the archive, each with its unread count on its button, and the
 * document viewer on top of both.
 *
 * The view model reports every answer through one state, so the lists and counts are asked for one
 * after another: inbox, its unread count, archive, its unread count; each answer asks for the next.
 */
class PostfachMainFragment : BaseFragment(R.layout.fragment_postfach_main_screen, ScreenTitles.POSTFACH, true) {

    private val binding by viewBinding(FragmentPostfachMainScreenBinding::bind)
    private val viewModel: PostfachMainScreenViewModel by viewModel()

    /**
     * Both controllers are fields, so they outlive the view; onViewCreated attaches them to each
     * new pair of recycler views and sets their click lambdas again.
     */
    private val postfachController = PostfachController()
    private val archiveController = ArchiveController()
    /**
     * Last known unread counts, starting at 0. An UnreadInbox state changes only inboxUnread, and
     * archiveUnread keeps its previous value until UnreadArhive arrives.
     */
    private var inboxUnread = 0
    private var archiveUnread = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back closes an open document first, and leaves the tab only when none is showing.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (binding.clPdfContainerPostfach.isVisible) {
                binding.clPdfContainerPostfach.hide()
                // Hiding the container alone would leave the view model holding the old document;
                // the reset tells it the viewer is closed.
                viewModel.resetPDF()
            } else {
                // Without disabling itself first, re-dispatching would call this same callback
                // again and back could never leave the tab. It is enabled again afterwards so the
                // next back press comes here first.
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The RefreshType tells markedRead which list the tapped row came from: inbox rows pass
        // Inbox and archive rows pass Archive.
        postfachController.documentClicked = { id -> openDocument(id, RefreshType.Inbox) }
        postfachController.archiveClicked = { id -> viewModel.archiveDocument(id) }
        archiveController.documentClicked = { id -> openDocument(id, RefreshType.Archive) }
        archiveController.restoreClicked = { id -> viewModel.restoreDocument(id) }
        archiveController.deleteClicked = { id -> viewModel.deleteDocument(id) }

        with(binding) {
            recyclerViewPostfach.setController(postfachController)
            recyclerViewArchive.setController(archiveController)
            btnPostengang.setOnClickListener { showInbox(true) }
            btnArchiv.setOnClickListener { showInbox(false) }
        }
        // The tab always starts on the inbox, with both labels at 0 until the first counts arrive.
        showInbox(true)
        showUnread(0, 0)

        viewModel.loading.observe(viewLifecycleOwner, EventObserver { loading ->
            (activity as MainContentActivity).showProgress(loading)
        })
        // The view lifecycle owner stops collection when the view is destroyed. If the view is
        // created again, observation starts again on the new views.
        viewModel.uiState.asLiveData().observe(viewLifecycleOwner) { state ->
            when (state) {
                is PostfachUIStates.None -> {}
                is PostfachUIStates.PosteinGang -> {
                    // setData makes the controller rebuild its rows from the new list.
                    postfachController.setData(PostfachCotainer(state.list))
                    viewModel.checkAndSetUnreadForInbox()
                }
                is PostfachUIStates.UnreadInbox -> {
                    inboxUnread = state.unread
                    // Example: the inbox reports 3 unread while the archive is still unknown, so
                    // the labels show 3 and 0. The archive load that follows replaces the 0.
                    showUnread(inboxUnread, archiveUnread)
                    viewModel.loadArchive()
                }
                is PostfachUIStates.Archive -> {
                    archiveController.setData(PostfachCotainer(state.list))
                    viewModel.checkAndSetUnreadForArhiv()
                }
                is PostfachUIStates.UnreadArhive -> {
                    archiveUnread = state.unread
                    // The archive count ends the chain, so nothing more is requested after it.
                    showUnread(inboxUnread, archiveUnread)
                }
                // Reading, archiving, restoring and deleting change both lists and their counts.
                is PostfachUIStates.MarkRead,
                PostfachUIStates.DocumentArchived,
                PostfachUIStates.DocumentRestored,
                PostfachUIStates.DocumentDeleted -> viewModel.loadPosteigang()
            }
        }
        viewModel.pdfState.asLiveData().observe(viewLifecycleOwner) { state ->
            when (state) {
                is PostfachPDFUIState.None -> {}
                is PostfachPDFUIState.Loaded -> {
                    binding.clPdfContainerPostfach.show()
                    Analytics.logScreen(ScreenNames.MAILBOX_DOCUMENT)
                    // FitPolicy.BOTH fits the whole page on the screen in both directions.
                    // Horizontal swiping with snapping and flinging moves one page per swipe.
                    binding.pdfView.fromStream(state.stream).pageFitPolicy(FitPolicy.BOTH)
                        .swipeHorizontal(true).pageSnap(true).onPageChange { page, pageCount ->
                            val current = page + 1
                            // The page index starts at 0. For example, index 4 of 5 pages gives
                            // current 5, so the label reads 5/5 and current equals pageCount.
                            binding.pageCountLabel.text = "$current/$pageCount"
                            // The forward control is hidden on the last page.
                            binding.goForward.visibility = if (current == pageCount) View.GONE else View.VISIBLE
                        }.autoSpacing(true).pageFling(true).load()
                }
            }
        }

        // Starts the chain every time the view is created, so returning to the tab reloads both
        // lists and both counts.
        viewModel.loadPosteigang()
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, not only on first creation. Opening a document logs its own
        // screen separately.
        Analytics.logScreen(ScreenNames.MAILBOX)
    }

    /**
     * The document is marked read before it loads. The MarkRead state that follows reloads both
     * lists, so the unread counts drop.
     */
    private fun openDocument(documentId: String, refreshType: RefreshType) {
        viewModel.markedRead(documentId, refreshType)
        viewModel.loadDocument(documentId)
    }

    private fun showInbox(inbox: Boolean) {
        // The two panes and the two buttons are always set as opposites, so exactly one list is
        // showing and its button is selected.
        binding.postegaingFrameLayout.isVisible = inbox
        binding.arhivFrameLayout.isVisible = !inbox
        binding.btnPostengang.isSelected = inbox
        binding.btnArchiv.isSelected = !inbox
    }

    /**
     * Each string resource takes the count as its single integer format argument.
     */
    private fun showUnread(inbox: Int, archive: Int) {
        binding.btnPostengang.text = getString(R.string.postfach_inbox, inbox)
        binding.btnArchiv.text = getString(R.string.postfach_archive, archive)
    }
}
