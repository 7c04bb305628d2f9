/*
 * Shows a dialog where the user picks camera, gallery or, when the insurance view model reports
 * South Tyrol, PDF as the file source. Each pick is forwarded to one of two activity-scoped view
 * models, chosen by the SourceFrom argument, and then the dialog dismisses itself. The layout is
 * inflated in onCreateDialog rather than onCreateView, and the binding is cleared in
 * onDestroyView. onStart widens the window once it exists.
 */
package mm.com.merkurworld.soldator.ui.insurance

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import mm.com.merkurworld.soldator.databinding.DialogImageSourceBinding
import mm.com.merkurworld.soldator.ui.insurance.dzo.history.send_documents.DocumentUploadViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * source is kept in the arguments, so it is restored when the fragment is recreated.
 */
class FileSourceDialog() :
    DialogFragment() {

    /**
     * Used by callers; the empty primary constructor is what the framework calls when it recreates
     * the fragment.
     */
    constructor(source: SourceFrom) : this() {
        arguments = bundleOf("source" to source)
    }

    /**
     * Throws if the arguments or the "source" entry are missing, for example when the empty
     * constructor is used directly.
     */
    val source get() = requireArguments().getSerializable("source") as SourceFrom

    private var _binding: DialogImageSourceBinding? = null
    /**
     * Valid only between onCreateDialog and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the hosting activity, so the screen that opened the dialog observes the same
     * instance.
     */
    private val sharedViewModelDocuments: DocumentUploadViewModel by sharedViewModel(
        owner = { ViewModelOwner.from(requireActivity(), requireActivity()) }
    )

    /**
     * Resolved even for DOCUMENT sources, because isSouthTyrol is read from it in every case.
     */
    private val sharedViewModelCroatia: InsuranceViewModel by sharedViewModel(
        owner = { ViewModelOwner.from(requireActivity(), requireActivity()) }
    )


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Must run before setContentView, or Android throws.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        val colorDrawable = ColorDrawable(Color.TRANSPARENT)
        // A transparent background inset by 50 pixels leaves a visible margin around the card.
        val insetDrawable = InsetDrawable(colorDrawable, 50)
        dialog.window!!.setBackgroundDrawable(insetDrawable)
        _binding = DialogImageSourceBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        binding.cameraPick.setOnClickListener {
            // SourceFrom has only two values, so exactly one of these branches fires.
            if (source == SourceFrom.CLAIM)
                sharedViewModelCroatia.chooseImageFrom(InsuranceViewModel.ChooseFrom.CAMERA)
            if (source == SourceFrom.DOCUMENT)
                sharedViewModelDocuments.chooseImageFrom(DocumentUploadViewModel.ChooseFrom.CAMERA)
            this.dismiss()
        }

        binding.galleryPick.setOnClickListener {
            if (source == SourceFrom.CLAIM)
                sharedViewModelCroatia.chooseImageFrom(InsuranceViewModel.ChooseFrom.GALLERY)
            if (source == SourceFrom.DOCUMENT)
                sharedViewModelDocuments.chooseImageFrom(DocumentUploadViewModel.ChooseFrom.GALLERY)

            this.dismiss()
        }

        // The PDF option is only offered for South Tyrol
        if (sharedViewModelCroatia.isSouthTyrol()) {
            binding.pdfPick.visibility = View.VISIBLE
            binding.pdfText.visibility = View.VISIBLE
            // Three equal-ish columns: the guides split the row at 30% and 66%.
            binding.pickGuideFirst.setGuidelinePercent(0.3f)
            binding.pickGuideSecond.setGuidelinePercent(0.66f)

            binding.pdfPick.setOnClickListener {
                if (source == SourceFrom.CLAIM)
                    sharedViewModelCroatia.chooseImageFrom(InsuranceViewModel.ChooseFrom.PDF)
                if (source == SourceFrom.DOCUMENT)
                    sharedViewModelDocuments.chooseImageFrom(DocumentUploadViewModel.ChooseFrom.PDF)
                this.dismiss()
            }

        } else {
            binding.pdfPick.visibility = View.GONE
            binding.pdfText.visibility = View.GONE
            // With PDF hidden, the row splits in halves and the second guide moves to the right
            // edge.
            binding.pickGuideFirst.setGuidelinePercent(0.5f)
            binding.pickGuideSecond.setGuidelinePercent(1f)
        }

        binding.dissmiss.setOnClickListener {
            this.dismiss()
        }

        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Replaces the default wrap-content width so the dialog spans the screen, minus the inset.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views so the fragment does not hold them after they are destroyed.
        _binding = null
    }

    /**
     * Enums are Serializable, which lets the value travel in the arguments bundle.
     */
    enum class SourceFrom { CLAIM, DOCUMENT }

}
