/*
 * Shows the details of one contract. The first ui state that carries a usable partner number
 * builds the Epoxy list controller, wires its document and phone callbacks, and only then requests
 * the contract, whose fetched details are handed to that controller. Tapping a document asks the
 * view model for its stream; the Loaded pdf state opens a full-screen PDF overlay. While the
 * overlay is open, back closes it instead of leaving the screen. Loading events drive the host
 * activity's progress indicator.
 */
package mm.com.merkurworld.soldator.ui.contracts.details

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.github.barteksc.pdfviewer.util.FitPolicy
import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.analytics.ScreenTitles
import mm.com.merkurworld.soldator.baseui.BaseFragment
import mm.com.merkurworld.soldator.databinding.FragmentContractDetailsBinding
import mm.com.merkurworld.soldator.ui.MainContentActivity
import mm.com.merkurworld.soldator.ui.contracts.MarginTopItemDecoration
import mm.com.merkurworld.soldator.ui.contracts.details.epoxy.ContractDetailsListController
import mm.com.merkurworld.soldator.ui.contracts.details.epoxy.DetailsContainer
import mm.com.merkurworld.soldator.utils.EventObserver
import mm.com.merkurworld.soldator.utils.hide
import mm.com.merkurworld.soldator.utils.show
import mm.com.merkurworld.soldator.utils.extenions.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ContractDetailsFragment :
    BaseFragment(
        R.layout.fragment_contract_details,
        ScreenTitles.CONTRACTS,
        hideNavIcon = false
    ) {

    /**
     * Stays null until a partner number other than -1 arrives, so a ContractDetailsFetched state
     * seen before then is dropped by the safe call.
     */
    private var controller: ContractDetailsListController? = null
    private val binding by viewBinding(FragmentContractDetailsBinding::bind)
    private val viewModel: ContractDetailsViewModel by viewModel()
    /**
     * The contract number from the navigation arguments is used both to fetch the contract and as
     * the top bar title.
     */
    private val args: ContractDetailsFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with the fragment as lifecycle owner, so it is only active while the fragment
        // is started. It replaces the default back handling, which is why leaving the screen needs
        // the explicit popBackStack.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            // Back with the PDF overlay open hides it and calls resetPDF, and the user stays on
            // the details list.
            if (binding.clPdfContainerContract.isVisible) {
                binding.clPdfContainerContract.hide()
                viewModel.resetPDF()
            } else findNavController().popBackStack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This requires the host activity to be a MainContentActivity, because the cast fails
        // under any other activity.
        viewModel.loading.observe(viewLifecycleOwner, EventObserver { loading ->
            Log.d("INSURANCEDETAILS", "loading")
            (activity as MainContentActivity).showProgress(loading)
        })
        // Only the fetched-details and partner-number states change the UI; None, failure and
        // in-progress states are ignored here.
        viewModel.uiState.asLiveData().apply {
            observe(viewLifecycleOwner) { states ->
                when (states) {
                    is ContractDetailsViewModel.ContractDetailsUIStates.None -> return@observe
                    is ContractDetailsViewModel.ContractDetailsUIStates.ContractDetailsFetched -> controller?.setData(
                        DetailsContainer(contractDetails = states.list))
                    is ContractDetailsViewModel.ContractDetailsUIStates.ContractDetailsFetchFailed -> return@observe
                    is ContractDetailsViewModel.ContractDetailsUIStates.ContractDetailsFetchInProgress -> return@observe

                    is ContractDetailsViewModel.ContractDetailsUIStates.PartnerNumberFetched -> {
                        // A partner number of -1 builds no controller and never requests the
                        // contract, so the list stays empty.
                        if (states.partnerNumber != -1) {
                            controller = ContractDetailsListController(states.partnerNumber)
                            controller?.let {
                                binding.recyclerView.apply {
                                    // Each PartnerNumberFetched state replaces the controller on the
                                    // same list; the decoration is added once.
                                    if (itemDecorationCount == 0) addItemDecoration(MarginTopItemDecoration(requireContext()))
                                    setController(it)
                                }
                                // A document without a uri is ignored, because the labelled return
                                // leaves only this lambda.
                                it.documentClicked = documentClicked@{ document ->
                                    viewModel.fetchDocumentStream(
                                        uri = document.uri ?: return@documentClicked
                                    )
                                }
                                // ACTION_DIAL only opens the dialer with the number filled in, so
                                // no call permission is involved; phone "123" becomes the data uri
                                // "tel:123".
                                it.phoneClicked = { phone ->
                                    activity?.startActivity(Intent(Intent.ACTION_DIAL).also { intent ->
                                        intent.data = Uri.parse("tel:$phone")
                                    })
                                }
                                // Fetched only now, so the details never arrive before the list
                                // that shows them.
                                viewModel.fetchContract(args.contractNumber)
                            }
                        }
                    }
                }
            }
        }
        viewModel.pdfState.asLiveData().apply {
            observe(viewLifecycleOwner) {
                when (it) {
                    is ContractDetailsViewModel.ContractPDFUIState.None -> {}
                    is ContractDetailsViewModel.ContractPDFUIState.Loaded -> {
                        binding.clPdfContainerContract.show()
                        // The stream is shown one page at a time with horizontal swiping, snapping
                        // and fling, and each page is scaled to fit both width and height.
                        binding.pdfView.fromStream(it.stream).pageFitPolicy(FitPolicy.BOTH)
                            .swipeHorizontal(true).pageSnap(true).onPageChange { page, pageCount ->
                                val current = page + 1
                                binding.pageCountLabel.text = "$current/$pageCount"
                                binding.goForward.visibility = if (current == pageCount) {
                                    View.GONE
                                } else {
                                    View.VISIBLE
                                }
                            }.autoSpacing(true).pageFling(true).load()
                    }
                }
            }
        }
    }


    /**
     * Runs on every start, so state is cleared and the contract is fetched again each time the
     * screen returns to the foreground, not just on first creation: the partner number is asked
     * for first, and its state builds the list controller and then fetches the contract.
     */
    override fun onStart() {
        super.onStart()
        viewModel.apply {
            clean()
            loggedPartnerNumber()
        }
        // The top bar shows the contract number instead of a fixed screen title.
        setTopBarTitle(args.contractNumber)
    }
}
