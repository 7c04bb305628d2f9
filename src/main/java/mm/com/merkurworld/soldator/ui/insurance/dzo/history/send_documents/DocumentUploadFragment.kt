/*
 * Lets the user gather photos from the camera or gallery and PDF files into a grid, then sends
 * them as extra documents for a claim. A pick from the source dialog arrives as a chooseImageFrom
 * event from the view model, which starts the matching result launcher. Each launcher callback
 * appends a ClaimDataItem to the inherited fileList, resubmits that list to the adapter and
 * scrolls the grid. Continue hands the images and their count to the view model before asking it
 * to send, and its claimSent and loading events drive the success dialog and the progress
 * indicator.
 */
package mm.com.merkurworld.soldator.ui.insurance.dzo.history.send_documents

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.analytics.ScreenTitles
import mm.com.merkurworld.soldator.databinding.FragmentDocumentUploadBinding
import mm.com.merkurworld.soldator.ui.MainContentActivity
import mm.com.merkurworld.soldator.ui.insurance.FileSourceDialog
import mm.com.merkurworld.soldator.ui.insurance.SuccessToast
import mm.com.merkurworld.soldator.ui.insurance.claims.ClaimDataItem
import mm.com.merkurworld.soldator.ui.insurance.claims.ClaimDataType
import mm.com.merkurworld.soldator.ui.insurance.claims.ClaimsFilesAdapter
import mm.com.merkurworld.soldator.ui.insurance.dzo.dodclaim.BaseImageUploadFragment
import mm.com.merkurworld.soldator.ui.insurance.dzo.dodclaim.StateDialogInterface
import mm.com.merkurworld.soldator.ui.insurance.dzo.dodclaim.TakePictureWithUriReturnContract
import mm.com.merkurworld.soldator.ui.insurance.dzo.dodclaim.pdf_support.DocumentUtils
import mm.com.merkurworld.soldator.ui.insurance.dzo.dodclaim.pdf_support.FilePickerContract
import mm.com.merkurworld.soldator.ui.insurance.image_handling.ImageConversion
import mm.com.merkurworld.soldator.utils.EventObserver
import mm.com.merkurworld.soldator.utils.extenions.viewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import pub.devrel.easypermissions.EasyPermissions

class DocumentUploadFragment : BaseImageUploadFragment(
    R.layout.fragment_document_upload,
    ScreenTitles.CLAIM
    ), EasyPermissions.PermissionCallbacks,
    StateDialogInterface {

    private val binding by viewBinding(FragmentDocumentUploadBinding::bind)
    /**
     * The view model comes from Koin's sharedViewModel, so it is scoped to the host activity and
     * its state and events are shared with other screens in that activity.
     */
    private val viewModel: DocumentUploadViewModel by sharedViewModel()
    private val imageConversion: ImageConversion by inject()

    /**
     * The contract returns a pair: first is the success flag and second is the Uri the picture was
     * written to. Only a successful capture is resized and added to the list.
     */
    private val takeImageResult: ActivityResultLauncher<Uri> =
        registerForActivityResult(TakePictureWithUriReturnContract()) { result ->
            result.first.let {
               if (it) {
                    val imageFilePath =
                        imageConversion.resizeImage(result.second, true)
                    fileList.add(ClaimDataItem(imageFilePath, ClaimDataType.IMAGE))
                    claimsFilesAdapter?.submitList(fileList)
                    // The adapter is created in onViewCreated, and the non-null assertion relies
                    // on that having run before any result arrives.
                    binding.rvPhotoList.smoothScrollToPosition(claimsFilesAdapter?.itemCount!!)
                }

            }
        }

    /**
     * GetContent yields null when the user backs out without choosing, and then nothing is added.
     */
    private val selectImageFromGalleryResult: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let {
                val imageFilePath = imageConversion.resizeImage(it)
                fileList.add(ClaimDataItem(imageFilePath, ClaimDataType.IMAGE))
                claimsFilesAdapter?.submitList(fileList)
                binding.rvPhotoList.smoothScrollToPosition(claimsFilesAdapter?.itemCount!!)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvExplaintionTitle.text  = getString(R.string.new_claim_upload)

        // For the "en" language the instruction text is a fixed English string; every other
        // language uses the string resource.
        if(viewModel.selectedLanguage().contentEquals("en")){
            binding.documentUploadInstructions.text = "To add additional documents to your submission, use the \"+\" button."
        }else{
            binding.documentUploadInstructions.text = getString(R.string.expense_return_by_choice_instructions)
        }
        binding.learnMoreInfo.setOnClickListener {
            // The popup body joins two string resources with a line break between them.
            val message = getString(R.string.dod_claim_indication_info_popup_text_1) +
                "\n" +
                getString(R.string.dod_claim_indication_info_popup_text_1_mst_additon)
            dialogHandler.okDialog(
                requireActivity(),
                getString(R.string.additiona_info),
                message)
        }

        binding.addPhoto.setOnClickListener {
            FileSourceDialog(FileSourceDialog.SourceFrom.DOCUMENT).show(
                childFragmentManager,
                "IMAGE_SELECTION_DOCUMENT"
            )
        }

        binding.rvPhotoList.apply {
            claimsFilesAdapter = ClaimsFilesAdapter()
            layoutManager = GridLayoutManager(activity, 2)
            adapter = claimsFilesAdapter
        }

        // Tapping a tile in the grid passes that item to the inherited deleteSelected.
        claimsFilesAdapter?.onItemClick = {
            deleteSelected(it)
        }

        binding.claimContinue.setOnClickListener {
            // At least one file must be attached; with an empty list only a toast is shown and
            // nothing is sent.
            if (fileList.size < 1) {
                Toast.makeText(requireContext(), "No Image uploaded", Toast.LENGTH_SHORT).show()
            } else {
                // The images are stored with the file count before the send starts, so the send
                // works on this submission's files.
                viewModel.storeChoiceImages(takeImages(),fileList.size)
                viewModel.sendDodChoiceAdditional()
            }
        }

        viewModel.claimSent.observe(viewLifecycleOwner,EventObserver(){ isClaimSuccess ->
            SuccessToast(isClaimSuccess).show(childFragmentManager,"TEST")
        })

        // The cast assumes the host activity is MainContentActivity; under any other host it
        // throws ClassCastException.
        viewModel.loading.observe(viewLifecycleOwner,EventObserver(){ isLoading ->
            (activity as MainContentActivity).showProgress(isLoading)
        })

        viewModel.chooseImageFrom.observe(viewLifecycleOwner,EventObserver(){
            when(it){
                DocumentUploadViewModel.ChooseFrom.CAMERA -> chooseFromCamera()
                DocumentUploadViewModel.ChooseFrom.GALLERY -> chooseFromGallery()
                DocumentUploadViewModel.ChooseFrom.PDF -> choosePDF()
            }
        })
    }

    private fun choosePDF() {
        openPdf()
    }

    /**
     * FilePickerContract takes no input and returns a nullable Uri, where null means the picker
     * was cancelled.
     */
    private val resultLauncher = registerForActivityResult(
        FilePickerContract()
    ) { result ->
        result ?: return@registerForActivityResult

        // The read grant is made persistable so access to the chosen document does not end with
        // the current grant.
        activity?.contentResolver?.takePersistableUriPermission(
            result,
            Intent.FLAG_GRANT_READ_URI_PERMISSION
        )

        // DocumentUtils turns the content Uri into a file before it is listed as a PDF item.
        val file = DocumentUtils.getFile(activity, result)
        fileList.add(ClaimDataItem(file, ClaimDataType.PDF))
        claimsFilesAdapter?.submitList(fileList)
        binding.rvPhotoList.smoothScrollToPosition(claimsFilesAdapter?.itemCount!!)
    }


    private fun openPdf() {
        resultLauncher.launch(Unit)
    }

    private fun chooseFromCamera(){
        // Without permission nothing opens here; the camera is started later from
        // onPermissionsGranted.
        if (checkCameraPermissions()) {
            openCamera()
        }
    }

    private fun chooseFromGallery() {
        selectImageFromGalleryResult.launch("image/*")
    }

    private fun openCamera() {
        // launchWhenStarted on the activity's scope holds the launch until the activity is
        // started, such as after a permission dialog closes. A null storage Uri ends the block
        // without opening the camera.
        activity?.lifecycleScope?.launchWhenStarted {
            takeImageResult.launch(viewModel.getImageStorage(requireContext()) ?: return@launchWhenStarted)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The result is passed on to EasyPermissions so that it calls onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Any grant opens the camera, whatever the request code.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        openCamera()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
    }

    override fun onOK() {
        // When the state dialog reports OK, this screen is popped off the navigation back stack.
        findNavController().popBackStack()
    }


}
