/*
 * Shows the details of one insurance claim. The claim id comes from the fragment arguments and is
 * passed to HistoryViewModel.getInfo, and the views are filled when the claimDetail event arrives.
 * noInternet and generalError events open error dialogs. The request button puts account data into
 * an activity-shared DocumentUploadViewModel before it navigates to the upload screen. Each detail
 * event also builds a DocumentListController, whose document clicks navigate with the document uri
 * and the claim name.
 */
package mm.com.merkurworld.soldator.ui.insurance.dzo.history

import android.os.Bundle
import android.view.View

import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController

import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.analytics.Analytics
import mm.com.merkurworld.soldator.analytics.ScreenNames
import mm.com.merkurworld.soldator.analytics.ScreenTitles
import mm.com.merkurworld.soldator.baseui.BaseFragment
import mm.com.merkurworld.soldator.databinding.FragmentHistoryInfoBinding
import mm.com.merkurworld.soldator.ui.contracts.MarginTopItemDecoration
import mm.com.merkurworld.soldator.ui.insurance.dzo.history.document_list.ClaimDocumentData
import mm.com.merkurworld.soldator.ui.insurance.dzo.history.document_list.ClaimDocumentsList
import mm.com.merkurworld.soldator.ui.insurance.dzo.history.document_list.DocumentListController
import mm.com.merkurworld.soldator.ui.insurance.dzo.history.send_documents.DocumentUploadViewModel
import mm.com.merkurworld.soldator.utils.EventObserver
import mm.com.merkurworld.soldator.utils.extenions.viewBinding

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class HistoryInfoFragment : BaseFragment(R.layout.fragment_history_info, ScreenTitles.EMPTY) {
    private val binding by viewBinding(FragmentHistoryInfoBinding::bind)
    /**
     * Stays null until the first claimDetail event runs setController, so the document list has no
     * data before then.
     */
    private var controller: DocumentListController? = null

    /**
     * Despite its name, this view model is scoped to this fragment through Koin's viewModel().
     */
    private val sharedViewModel: HistoryViewModel by viewModel()
    /**
     * Koin's sharedViewModel() scopes this to the activity, so the upload fragment reached from
     * btnRequest reads the values written here.
     */
    private val docViewModel: DocumentUploadViewModel by sharedViewModel()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState);
        // Null only when the fragment has no arguments. In that case getInfo is never called, and
        // none of the observers below receive claim data from this fragment.
        sharedViewModel.claimId = arguments?.getInt("docId");
        sharedViewModel.claimId?.let {
            sharedViewModel.getInfo(it)
        }

        sharedViewModel.noInternet.observe(viewLifecycleOwner, EventObserver {
            if(it) dialogHandler.errorDialog(requireContext(), getString(R.string.alert_message_no_internet))
        })

        sharedViewModel.generalError.observe(viewLifecycleOwner, EventObserver {
            if(it) dialogHandler.errorDialog(requireContext(), getString(R.string.message_general_error))
        })

        // When contentIfNotHandled yields null, the observer returns before touching any view.
        sharedViewModel.claimDetail.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled.let { claimData ->
                claimData ?: return@observe

                binding.statusTitle.text = claimData.statusTitle

                // The button shows only when the status title equals that exact string and
                // isSouthTyrol() is true. INVISIBLE hides it but keeps its layout space.
                if(claimData.statusTitle.contentEquals("Anforderung") && sharedViewModel.isSouthTyrol()){
                    binding.btnRequest.visibility = View.VISIBLE
                    binding.btnRequest.setOnClickListener {
                        docViewModel.accountOwner = claimData.personFullName
                        docViewModel.iban = claimData.iban
                        // These values are read at click time, so they come from the claim data of
                        // the event that set the listener.
                        docViewModel.idForSending = sharedViewModel.claimId
                        this.findNavController().navigate(R.id.action_historyInfo2_to_documentUploadFragment)
                    }
                }else{
                    binding.btnRequest.visibility = View.INVISIBLE
                }

                binding.name.text = claimData.personFullName
                binding.accountNumberData.text = claimData.iban
                binding.expirtdata.text = claimData.name
                setTopBarTitle(claimData.name)

                // The claim name, not the id, goes to setController and later into the document
                // navigation arguments.
                setController(claimData.name)

                if(sharedViewModel.isSouthTyrol()) {
                    binding.option.visibility = View.GONE
                    binding.optiondata.visibility = View.GONE
                }
                else {
                    binding.option.visibility = View.VISIBLE
                    binding.optiondata.visibility = View.VISIBLE
                    binding.optiondata.text = claimData.optionTitle
                }
                // Option 1 hides the account holder and IBAN fields and option 2 shows them. Any
                // other value leaves their visibility unchanged.
                when (claimData.option) {
                    1 -> {

                        binding.accountNumber.visibility = View.GONE
                        binding.name.visibility = View.GONE
                        binding.nameLabel.visibility = View.GONE
                        binding.accountNumberData.visibility = View.GONE
                    }
                    2 -> {
                        binding.accountNumber.visibility = View.VISIBLE
                        binding.name.visibility = View.VISIBLE
                        binding.nameLabel.visibility = View.VISIBLE
                        binding.accountNumberData.visibility = View.VISIBLE
                    }
                }

                // This stays null when documentList is null, so setData receives null. Labels
                // count from one: index 0 gives the document_number string with "1".
                var documents: ClaimDocumentsList? = null;
                claimData.documentList?.let { infos ->
                    documents = ClaimDocumentsList(infos.mapIndexed { index, info ->
                        ClaimDocumentData(info.id.toString(), info.createdAt,
                            getString(R.string.document_number, (index + 1).toString()),
                            info.src, sharedViewModel.isSouthTyrol()
                        )
                    })
                }
                // setController ran earlier in this handler, so controller is non-null here.
                controller?.setData(documents)
            }
        }
    }
    /**
     * Creates a fresh controller, attaches it and a top-margin decoration to documentView, and
     * sets a click handler that captures claimId for the ClaimDocument navigation.
     */
    private fun setController(claimId: String) {
        controller = DocumentListController().apply documentController@{
            binding.documentView.apply {
                addItemDecoration(MarginTopItemDecoration(requireContext()))
                setController(this@documentController)
            }
            documentClicked = { docData ->
                val action =
                    HistoryInfoFragmentDirections.actionHistoryInfo2ToClaimDocumentFragment(
                        docData.uri,
                        claimId
                    )
                binding.documentView.findNavController().navigate(action)
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the screen is logged again each time the user returns to
        // it, not only when it is created.
        Analytics.logScreen(ScreenNames.CLAIM_HISTORY_DETAILS)

    }

}
