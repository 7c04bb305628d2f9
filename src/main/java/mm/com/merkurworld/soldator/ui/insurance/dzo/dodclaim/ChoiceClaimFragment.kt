/*
 * Collects photos and PDF files for a claim, shows them in a two-column grid, and passes them to
 * the shared insurance view model before moving on to the account step. The add button opens a
 * source dialog, and the chosen source comes back through the view model's chooseImageFrom event.
 * That event routes to the camera, gallery or PDF launchers. Each launcher's callback appends an
 * item to the inherited fileList, resubmits that list to the adapter and scrolls the grid. Header,
 * instruction and popup texts depend on isSouthTyrol and the selected language.
 */
package mm.com.merkurworld.soldator.ui.insurance.dzo.dodclaim

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager

import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.analytics.Analytics
import mm.com.merkurworld.soldator.analytics.ScreenNames
import mm.com.merkurworld.soldator.analytics.ScreenTitles
import mm.com.merkurworld.soldator.databinding.FragmentDODClaimBinding
import mm.com.merkurworld.soldator.ui.insurance.FileSourceDialog
import mm.com.merkurworld.soldator.ui.insurance.InsuranceViewModel
import mm.com.merkurworld.soldator.ui.insurance.claims.ClaimDataItem
import mm.com.merkurworld.soldator.ui.insurance.claims.ClaimDataType
import mm.com.merkurworld.soldator.ui.insurance.claims.ClaimsFilesAdapter
import mm.com.merkurworld.soldator.ui.insurance.claims.GridSpacingDecoration
import mm.com.merkurworld.soldator.ui.insurance.dzo.dodclaim.pdf_support.DocumentUtils
import mm.com.merkurworld.soldator.ui.insurance.dzo.dodclaim.pdf_support.FilePickerContract
import mm.com.merkurworld.soldator.ui.insurance.image_handling.ImageConversion
import mm.com.merkurworld.soldator.utils.EventObserver
import mm.com.merkurworld.soldator.utils.extenions.viewBinding

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import pub.devrel.easypermissions.EasyPermissions

/**
 * Implements PermissionCallbacks so EasyPermissions can report the results that
 * onRequestPermissionsResult forwards to it.
 */
class ChoiceClaimFragment :
    BaseImageUploadFragment(R.layout.fragment_d_o_d_claim, ScreenTitles.CLAIM),
    EasyPermissions.PermissionCallbacks {

    private val binding by viewBinding(FragmentDODClaimBinding::bind)
    /**
     * Koin's sharedViewModel scopes this to the host activity, so data stored here outlives this
     * fragment and is seen by later screens.
     */
    private val sharedViewModel: InsuranceViewModel by sharedViewModel()
    private val imageConversion: ImageConversion by inject()

    /**
     * The contract yields a pair that is destructured into a success flag and the Uri the photo
     * was written to; nothing is added when capture fails or is cancelled.
     */
    private val takeImageResult =
        registerForActivityResult(TakePictureWithUriReturnContract()) { (isSuccess, photoUri) ->
            if (isSuccess) {
                // The resized copy's Uri, not the camera Uri, is what goes into the list.
                val fileUri = imageConversion.resizeImage(photoUri, true)
                val item = ClaimDataItem(fileUri, ClaimDataType.IMAGE)
                fileList.add(item)
                claimsFilesAdapter?.submitList(fileList)
                binding.rvPhotoList.smoothScrollToPosition(claimsFilesAdapter?.itemCount!!)
            }
        }

    /**
     * GetContent returns null when the user backs out of the picker, so the null check skips
     * adding an item.
     */
    private val selectImageFromGalleryResult =
        registerForActivityResult(ActivityResultContracts.GetContent()) { fileUri ->
            if (fileUri != null) {
                val uri = imageConversion.resizeImage(fileUri)
                val item = ClaimDataItem(uri, ClaimDataType.IMAGE)
                fileList.add(item)
                claimsFilesAdapter?.submitList(fileList)
                binding.rvPhotoList.smoothScrollToPosition(claimsFilesAdapter?.itemCount!!)
            }
        }

    private val resultLauncher = registerForActivityResult(
        FilePickerContract()
    ) { uri: Uri? ->
        uri?.also {

            // Keeps read access to the picked document beyond the current session, since the file
            // is read again later when the claim is stored.
            activity?.contentResolver?.takePersistableUriPermission(
                it,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
            // Turns the content Uri into the object that ClaimDataItem holds for a PDF entry.
            val file = DocumentUtils.getFile(activity, it)
            val item = ClaimDataItem(file, ClaimDataType.PDF)
            fileList.add(item)
            claimsFilesAdapter?.submitList(fileList)
            binding.rvPhotoList.smoothScrollToPosition(claimsFilesAdapter?.itemCount!!)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The header differs between the South Tyrol flow and the by-choice expense flow.
        if (sharedViewModel.isSouthTyrol()) {
            binding.tvStepCount.text = getString(R.string.new_claim_upload)
        } else {
            binding.tvStepCount.text = getString(R.string.expense_return_by_choice)
        }
        // Only the South Tyrol flow with language "en" gets the literal text; every other
        // combination uses the string resource.
        if (sharedViewModel.isSouthTyrol() && sharedViewModel.selectedLanguage()
                .contentEquals("en")
        ) {
            binding.claimInstructionsIndication.text =
                "To add additional documents to your submission, use the \"+\" button."
        } else {
            binding.claimInstructionsIndication.text =
                getString(R.string.expense_return_by_choice_instructions)
        }



        binding.learnMoreInfo.setOnClickListener {
            if (sharedViewModel.isSouthTyrol()) {
                // The South Tyrol popup appends an extra paragraph to the shared base text,
                // separated by a newline.
                val message = getString(R.string.dod_claim_indication_info_popup_text_1) + "\n" +
                        getString(R.string.dod_claim_indication_info_popup_text_1_mst_additon)

                dialogHandler.okDialog(
                    requireActivity(),
                    getString(R.string.additiona_info),
                    message
                )
            } else {
                dialogHandler.okDialog(
                    requireActivity(),
                    getString(R.string.additiona_info),
                    getString(R.string.dod_claim_indication_info_popup_text_1)
                )
            }
        }

        val rv = binding.rvPhotoList
        claimsFilesAdapter = ClaimsFilesAdapter()
        // The span count of 2 here must match the 2 passed to GridSpacingDecoration, or the
        // spacing will not line up with the columns.
        rv.layoutManager = GridLayoutManager(activity, 2)
        rv.adapter = claimsFilesAdapter

        val spacing = rv.resources.getInteger(R.integer.image_spacing)
        rv.addItemDecoration(GridSpacingDecoration(2, spacing, true))
        // Tapping a grid item hands it to the inherited deleteSelected.
        claimsFilesAdapter?.onItemClick = {
            deleteSelected(it)
        }

        binding.addPhoto.setOnClickListener {
            val dialog = FileSourceDialog(FileSourceDialog.SourceFrom.CLAIM)
            dialog.show(childFragmentManager, "TEST")
        }

        binding.claimContinue.setOnClickListener {
            goToIban()
        }

        // Observed with viewLifecycleOwner, so the observer is removed when the view is destroyed;
        // the three branches map one to one to the dialog's sources.
        sharedViewModel.chooseImageFrom.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                InsuranceViewModel.ChooseFrom.CAMERA -> chooseFromCamera()
                InsuranceViewModel.ChooseFrom.GALLERY -> chooseFromGallery()
                InsuranceViewModel.ChooseFrom.PDF -> choosePDF()
            }
        })

    }

    private fun goToIban() {

        // Navigation happens only if the view model accepts the images from takeImages() together
        // with the current item count; otherwise an error dialog is shown and the user stays here.
        if (sharedViewModel.storeChoiceImages(takeImages(), fileList.size)) {
            findNavController().navigateSafe(
                R.id.choiceClaimFragment,
                R.id.action_choiceClaimFragment_to_indicationAccountFragment
                ,null

            )
        } else {
            dialogHandler.errorDialog(
                requireActivity(),
                getString(R.string.alert_message_image_not_uploaded)
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Without this forwarding, EasyPermissions would never call onPermissionsGranted, and the
        // camera would not open after the user grants access.
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this
        )
    }

    private fun chooseFromCamera() {
        // When permission is still missing, checkCameraPermissions returns false, and openCamera
        // runs later from onPermissionsGranted.
        if (checkCameraPermissions()) {
            openCamera()
        }
    }

    private fun chooseFromGallery() {
        selectImageFromGalleryResult.launch("image/*")
    }

    private fun choosePDF() {
        openPdf()
    }

    override fun onResume() {
        super.onResume()
        Analytics.logScreen(ScreenNames.CHOICE_CLAIM)
    }


    // permission check
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // Matches the request code against the inherited constants, so a grant for the camera or
        // file request reopens the action that asked for it.
        when (requestCode) {
            CAMERA_PERMISION -> openCamera()
        }
        if (requestCode == FILE_PERMISSION) openPdf()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {

    }

    private fun openPdf() {
        resultLauncher.launch(Unit)
    }

    private fun openCamera() {
        // launchWhenStarted waits until the activity is at least started before launching the
        // camera; a null storage Uri means the camera is not opened.
        activity?.lifecycleScope?.launchWhenStarted {
            val uri = sharedViewModel.getImageStorage(requireContext())
            if (uri != null)
                takeImageResult.launch(uri)
        }
    }
}
