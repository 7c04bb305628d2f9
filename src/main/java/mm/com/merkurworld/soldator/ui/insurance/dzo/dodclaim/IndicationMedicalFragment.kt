/*
 * Collects images of medical documents for a claim and stores them in the shared insurance view
 * model before moving on to the account step. Tapping add photo opens a source dialog, and its
 * choice comes back through the shared view model's chooseImageFrom event. That event is routed to
 * the camera, behind a permission check, or to the gallery picker. Each returned image is resized,
 * appended to fileList and resubmitted to the grid adapter, and tapping a thumbnail removes it
 * through deleteSelected. Continue passes takeImages() and the list size to storeMedical and
 * navigates only when that returns true.
 */
package mm.com.merkurworld.soldator.ui.insurance.dzo.dodclaim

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
import mm.com.merkurworld.soldator.ui.insurance.image_handling.ImageConversion
import mm.com.merkurworld.soldator.utils.EventObserver
import mm.com.merkurworld.soldator.utils.extenions.viewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import pub.devrel.easypermissions.EasyPermissions

class IndicationMedicalFragment : BaseImageUploadFragment(R.layout.fragment_d_o_d_claim, ScreenTitles.CLAIM), EasyPermissions.PermissionCallbacks {

    private val binding: FragmentDODClaimBinding by viewBinding(FragmentDODClaimBinding::bind)

    private val sharedViewModel: InsuranceViewModel by sharedViewModel()

    private val imageConversion: ImageConversion by inject()


    // --------- image handling section -----------//

    private val takeImageResult = registerForActivityResult(TakePictureWithUriReturnContract()) { (booleanResult, returnedUri) ->
        if (booleanResult) {
            // Camera shots are resized with the extra true argument, while gallery picks use the
            // default.
            val uri = imageConversion.resizeImage(returnedUri, true)
            fileList.add(ClaimDataItem(uri, ClaimDataType.IMAGE))
            claimsFilesAdapter?.submitList(fileList)
            binding.rvPhotoList.smoothScrollToPosition(claimsFilesAdapter?.itemCount!!)
        }
    }

    /**
     * GetContent returns null when the user backs out of the picker, so the let block skips it and
     * nothing is added.
     */
    private val selectImageFromGalleryResult = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        // Handle the returned Uri
        uri?.let {
            val newUri = imageConversion.resizeImage(it)
            fileList.add(ClaimDataItem(newUri, ClaimDataType.IMAGE))
            claimsFilesAdapter?.submitList(fileList)
            binding.rvPhotoList.smoothScrollToPosition(claimsFilesAdapter?.itemCount!!)
        }
    }

// --------- end image handling section -----------//


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view?.let {

            binding.claimInstructionsIndication.setText(getString((R.string.expense_return_by_choice_instructions_medical)))
            binding.learnMoreInfo.setOnClickListener {

                dialogHandler.okDialog(
                    requireActivity(),
                    "Info",
                    getString(R.string.dod_claim_indication_info_popup_text_2)
                )
            }
            binding.tvStepCount.setText(getString(R.string.expense_return_by_indication))

            binding.rvPhotoList.apply {
                // The adapter is created only here, so the result callbacks above use safe calls
                // on claimsFilesAdapter.
                claimsFilesAdapter = ClaimsFilesAdapter()
                // Thumbnails are laid out in a two-column grid.
                layoutManager = GridLayoutManager(activity, 2)
                adapter = claimsFilesAdapter
            }

            // A tap on a thumbnail removes that file from the list rather than opening it.
            claimsFilesAdapter?.onItemClick = {
                deleteSelected(it)
            }

            binding.addPhoto.setOnClickListener {
                // The dialog does not return a result directly; the user's choice arrives through
                // sharedViewModel.chooseImageFrom, which is observed below.
                FileSourceDialog(FileSourceDialog.SourceFrom.CLAIM).show(childFragmentManager, "TEST")
            }

            // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed.
            // Any ChooseFrom value other than CAMERA or GALLERY is ignored.
            sharedViewModel.chooseImageFrom.observe(viewLifecycleOwner, EventObserver {
                when (it) {
                    InsuranceViewModel.ChooseFrom.CAMERA -> chooseFromCamera()
                    InsuranceViewModel.ChooseFrom.GALLERY -> chooseFromGallery()
                    else -> {}
                }
            })

            binding.claimContinue.setOnClickListener {
                goToIban()
            }
        }

    }
    private fun goToIban() {
        // If storeMedical returns false, the user stays on this screen and sees the
        // image-not-uploaded error instead of moving on.
        if(sharedViewModel.storeMedical(takeImages(), fileList.size)) {
            findNavController().navigateSafe(
                R.id.indicationMedicalFragment,
                R.id.action_indicationMedicalFragment_to_indicationAccountFragment
            )
        } else {
            dialogHandler.errorDialog(
                requireActivity(),
                getString(R.string.alert_message_image_not_uploaded)
            )
        }
    }

    private fun chooseFromCamera() {
        // When permissions are missing, the camera is opened later from onPermissionsGranted once
        // the user grants them.
        if(checkCameraPermissions()) {
            openCamera()
        }
    }
    private fun openCamera() {
        // The launch is deferred until the activity is started. If getImageStorage returns null,
        // no camera intent is launched.
        activity?.lifecycleScope?.launchWhenStarted {
            sharedViewModel.getImageStorage(requireContext())?.let {
                takeImageResult.launch(it)
            }
        }
    }

    private fun chooseFromGallery() {
        // The MIME filter limits the picker to images of any subtype.
        selectImageFromGalleryResult.launch("image/*")
    }

    override fun onResume() {
        super.onResume()
        Analytics.logScreen(ScreenNames.INDICATION_CLAIM_MEDICAL)

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        openCamera()
    }

    /**
     * A denial leaves the screen unchanged and adds no image.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
    }
}
