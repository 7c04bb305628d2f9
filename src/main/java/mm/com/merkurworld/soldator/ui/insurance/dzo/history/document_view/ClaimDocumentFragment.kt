/*
 * Shows one claim document as a rendered PDF. When the view is created, the screen subscribes to
 * the view model's loading events, which drive the activity's progress indicator, and to its PDF
 * data, which goes to the renderer. Only then does it request the PDF by document id and set the
 * top bar title to the claim id.
 */
package mm.com.merkurworld.soldator.ui.insurance.dzo.history.document_view

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.navArgs

import org.koin.androidx.viewmodel.ext.android.viewModel

import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.analytics.ScreenTitles
import mm.com.merkurworld.soldator.baseui.BaseFragment
import mm.com.merkurworld.soldator.databinding.FragmentClaimDocumentBinding
import mm.com.merkurworld.soldator.ui.MainContentActivity
import mm.com.merkurworld.soldator.utils.EventObserver
import mm.com.merkurworld.soldator.utils.extenions.viewBinding

class ClaimDocumentFragment : BaseFragment(R.layout.fragment_claim_document, ScreenTitles.EMPTY) {

    private val binding by viewBinding(FragmentClaimDocumentBinding::bind)
    private val sharedViewModel: ClaimsDocumentViewModel by viewModel()

    val args: ClaimDocumentFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast requires the host activity to be MainContentActivity; any other host throws
        // ClassCastException.
        sharedViewModel.loading.observe(viewLifecycleOwner, EventObserver {
            (activity as MainContentActivity).showProgress(it)
        })
        sharedViewModel.pdf.observe(viewLifecycleOwner) {
            binding.pdfRender.loadPdf(it)
        }
        // The observers are registered before this request so its result reaches them; a null
        // document id skips loading entirely.
        args.documentId?.let { sharedViewModel.claimPdf(it) }
        args.claimId?.let { setTopBarTitle(it) }
    }
}
