/*
 * Lets the user attach receipt images for an indication-based expense claim and then continue to
 * the next step. Images come from the camera or the gallery: the add button opens a source dialog,
 * the choice comes back through the activity-scoped view model, and the matching result launcher
 * runs. Each returned image is resized, appended to the inherited file list and pushed to the grid
 * adapter. Continue hands the collected images to the view model, which decides whether navigation
 * proceeds or an error dialog appears. Camera access goes through a permission check, and
 * EasyPermissions reopens the camera once the grant arrives.
 */
package mm.com.merkurworld.soldator.ui.insurance.dzo.dodclaim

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

class IndicationReceiptFragment :
    BaseImageUploadFragment(R.layout.fragment_d_o_d_claim, ScreenTitles.CLAIM),
    EasyPermissions.PermissionCallbacks {

    private val binding: FragmentDODClaimBinding by viewBinding(FragmentDODClaimBinding::bind)
    private val sharedViewModel: InsuranceViewModel by sharedViewModel()
    private val imageConversion: ImageConversion by inject()

    /**
     * Registered as a field because result launchers must be registered before the fragment is
     * started. The contract yields a success flag together with the target uri, so the uri is used
     * only when the capture succeeded.
     */
    private val takeImageResult = registerForActivityResult(TakePictureWithUriReturnContract()) {
            (isSuccess, imageUri) ->
        if (isSuccess) {
            // Camera photos are resized with camera set to true, unlike gallery picks.
            val convertedImage = imageConversion.resizeImage(image = imageUri, camera = true)
            fileList.add(
                ClaimDataItem(
                    uri = convertedImage,
                    type = ClaimDataType.IMAGE
                )
            )
            claimsFilesAdapter?.submitList(fileList)
            binding.rvPhotoList.smoothScrollToPosition(claimsFilesAdapter?.itemCount!!)
        }
    }
    /**
     * GetContent returns null when the user backs out of the picker, so nothing is added in that
     * case.
     */
    private val selectImageFromGalleryResult =
        registerForActivityResult(ActivityResultContracts.GetContent()) { imageUri ->
            if (imageUri != null) {
                val convertedImage = imageConversion.resizeImage(image = imageUri)
                fileList.add(
                    ClaimDataItem(
                        uri = convertedImage,
                        type = ClaimDataType.IMAGE
                    )
                )
                claimsFilesAdapter?.submitList(fileList)
                binding.rvPhotoList.smoothScrollToPosition(claimsFilesAdapter?.itemCount!!)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvStepCount.text = getString(R.string.expense_return_by_indication)
        binding.claimInstructionsIndication.text =
            getString(R.string.expense_return_by_choice_instructions)
        binding.learnMoreInfo.setOnClickListener {
            dialogHandler.okDialog(
                context = requireActivity(),
                title = getString(R.string.additiona_info),
                message = getString(R.string.dod_claim_indication_info_popup_text_1)
            )
        }

        val recyclerViewPhotoList = binding.rvPhotoList
        claimsFilesAdapter = ClaimsFilesAdapter()
        recyclerViewPhotoList.apply {
            layoutManager = GridLayoutManager(activity, 2)
            adapter = claimsFilesAdapter
        }
        // Tapping a tile removes that item through the inherited deleteSelected.
        claimsFilesAdapter?.onItemClick = {
            deleteSelected(it)
        }
        binding.addPhoto.setOnClickListener {
            FileSourceDialog(FileSourceDialog.SourceFrom.CLAIM).show(childFragmentManager, "TEST")
        }
        // The source choice arrives as a one-shot event from the shared view model, and any value
        // other than camera or gallery is ignored.
        sharedViewModel.chooseImageFrom.observe(
            viewLifecycleOwner,
            EventObserver { chooseFrom ->
                when (chooseFrom) {
                    InsuranceViewModel.ChooseFrom.CAMERA -> chooseFromCamera()
                    InsuranceViewModel.ChooseFrom.GALLERY -> chooseFromGallery()
                    else -> {}
                }
            }
        )
        binding.claimContinue.setOnClickListener {
            goToIban()
        }
    }

    private fun goToIban() {
        // storeReceipts receives the taken images and the list size and returns whether they are
        // accepted. Only then does the screen move on to the medical step; otherwise an error
        // dialog says the images were not uploaded.
        if (sharedViewModel.storeReceipts(takeImages(), fileList.size)) {
            findNavController().navigateSafe(
                R.id.indicationReceiptFragment,
                R.id.action_indicationReceiptFragment_to_indicationMedicalFragment
            )
        } else {
            dialogHandler.errorDialog(
                context = requireActivity(),
                message = getString(R.string.alert_message_image_not_uploaded)
            )
        }
    }

    private fun chooseFromCamera() {
        // When permission is missing, the camera opens later from onPermissionsGranted instead.
        if (checkCameraPermissions()) {
            openCamera()
        }
    }

    private fun openCamera() {
        // Runs once the activity is at least started. If getImageStorage yields no uri, the camera
        // is not launched.
        activity?.lifecycleScope?.launchWhenStarted {
            sharedViewModel.getImageStorage(requireContext())?.let { imageUri ->
                takeImageResult.launch(imageUri)
            }
        }
    }

    private fun chooseFromGallery() {
        selectImageFromGalleryResult.launch("image/*")
    }

    override fun onResume() {
        super.onResume()
        Analytics.logScreen(ScreenNames.INDICATION_CLAIM_RECEIPT)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this
        )
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        openCamera()
    }

    /**
     * A denial leaves the screen unchanged.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
    }
}
