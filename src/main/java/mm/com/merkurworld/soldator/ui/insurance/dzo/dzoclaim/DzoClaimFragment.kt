/*
 * Lets the user collect claim photos from the camera or the gallery, shows them in a two-column
 * grid, and on continue hands them to the shared InsuranceViewModel before moving to payment
 * options. The add button opens FileSourceDialog, whose choice comes back through the ViewModel's
 * chooseImageFrom event and is routed to the camera or gallery launcher. Both launchers resize the
 * picked image with ImageConversion, append it to the inherited fileList and resubmit that list to
 * the adapter. Tapping a grid item passes it to deleteSelected.
 */
package mm.com.merkurworld.soldator.ui.insurance.dzo.dzoclaim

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
import mm.com.merkurworld.soldator.databinding.FragmentClaimsBinding
import mm.com.merkurworld.soldator.ui.insurance.FileSourceDialog
import mm.com.merkurworld.soldator.ui.insurance.InsuranceViewModel
import mm.com.merkurworld.soldator.ui.insurance.claims.ClaimDataItem
import mm.com.merkurworld.soldator.ui.insurance.claims.ClaimDataType
import mm.com.merkurworld.soldator.ui.insurance.claims.ClaimsFilesAdapter
import mm.com.merkurworld.soldator.ui.insurance.dzo.dodclaim.BaseImageUploadFragment
import mm.com.merkurworld.soldator.ui.insurance.dzo.dodclaim.TakePictureWithUriReturnContract
import mm.com.merkurworld.soldator.ui.insurance.image_handling.ImageConversion
import mm.com.merkurworld.soldator.utils.EventObserver
import mm.com.merkurworld.soldator.utils.extenions.viewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import pub.devrel.easypermissions.EasyPermissions

class DzoClaimFragment: BaseImageUploadFragment(R.layout.fragment_claims,ScreenTitles.CLAIM), EasyPermissions.PermissionCallbacks {
    private val binding by viewBinding(FragmentClaimsBinding::bind)
    private val sharedViewModel: InsuranceViewModel by sharedViewModel()
    private val imageConversion by inject<ImageConversion>()

    /**
     * Registered as a property because activity-result launchers must be registered before the
     * fragment is started. The result is destructured into a success flag and the Uri the camera
     * wrote to, so a cancelled or failed capture adds nothing.
     */
    private val takeImageResult =
        registerForActivityResult(TakePictureWithUriReturnContract()) { (isSuccess, imageUri) ->
            if (isSuccess) {
                val resizeUri = imageConversion.resizeImage(imageUri, true)
                fileList.add(ClaimDataItem(resizeUri, ClaimDataType.IMAGE))
                claimsFilesAdapter?.submitList(fileList)
                binding.rvPhotoList.smoothScrollToPosition(claimsFilesAdapter!!.getItemCount());
            }
        }

    /**
     * GetContent yields null when the user leaves the picker without choosing, and the let then
     * skips the add.
     */
    private val selectImageFromGalleryResult =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let {
                val resizeUri = imageConversion.resizeImage(uri)
                fileList.add(ClaimDataItem(resizeUri, ClaimDataType.IMAGE))
                claimsFilesAdapter?.submitList(fileList)
                binding.rvPhotoList.smoothScrollToPosition(claimsFilesAdapter!!.getItemCount());
            }
        }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // FileSourceDialog reports the user's source choice through this shared ViewModel; any
        // value other than CAMERA or GALLERY is ignored.
        sharedViewModel.chooseImageFrom.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                InsuranceViewModel.ChooseFrom.CAMERA -> chooseFromCamera()
                InsuranceViewModel.ChooseFrom.GALLERY -> chooseFromGallery()
                else -> {}
            }
        })


        // The adapter goes into the inherited property so that both result callbacks can resubmit
        // the list to it.
        binding.rvPhotoList.run {
            claimsFilesAdapter = ClaimsFilesAdapter()
            layoutManager = GridLayoutManager(activity, 2)
            adapter = claimsFilesAdapter

            resources.getInteger(R.integer.image_spacing)

            claimsFilesAdapter?.onItemClick = { deleteSelected(it) }
        }

        binding.addPhoto.setOnClickListener {
            val chooser = FileSourceDialog(FileSourceDialog.SourceFrom.CLAIM)
            chooser.show(childFragmentManager, "TEST")
        }


        binding.claimContinue.setOnClickListener {
            goToIban()
        }
    }

    /**
     * storeDzoImages receives the images and their count. Navigation happens only when it returns
     * true; otherwise an error dialog is shown and the user stays on this screen.
     */
    private fun goToIban() {
        if (sharedViewModel.storeDzoImages(
                images = takeImages(),
                size = fileList.size
            )
        ) {
            findNavController().navigateSafe(
                R.id.dzoClaimFragment,
                R.id.action_dzoClaimFragment_to_DODPaymentOptionsFragment
            )
        } else {
            dialogHandler.errorDialog(
                requireActivity(), getString(R.string.alert_message_image_not_uploaded)
            )
        }
    }

    /**
     * The camera opens at once only when the permission check passes; after a later grant,
     * onPermissionsGranted opens it instead.
     */
    private fun chooseFromCamera() {
        if (checkCameraPermissions()) {
            openCamera()
        }
    }

    /**
     * Launching is deferred until the activity is started. A null storage Uri means the camera is
     * never launched, because the Uri is where the photo gets written.
     */
    private fun openCamera() {
        activity?.lifecycleScope?.launchWhenStarted {
            sharedViewModel.getImageStorage(requireContext())?.let { uri ->
                takeImageResult.launch(uri)
            }
        }
    }


    private fun chooseFromGallery() {
        // The MIME filter limits the picker to images.
        selectImageFromGalleryResult.launch("image/*")

    }

    override fun onResume() {
        super.onResume()
        Analytics.logScreen(ScreenNames.DZO_CROATIA)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding to EasyPermissions makes it call back onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        openCamera()
    }

    /**
     * A denial does nothing, so no photo is taken.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {}

}
