/*
 * A rounded material card that works as an expandable picker, with a header text and arrow above a
 * list. Each setAdapter overload installs one adapter type into the shared RecyclerView. It wraps
 * that adapter's item callback so a pick is reported and then the list collapses, and it hooks
 * header taps to the same toggle. animateDropDown keeps the open or closed state only in the
 * list's visibility, and the arrow rotation and separator follow from it.
 */
package mm.com.merkurworld.soldator.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.soldator.core.entities.profile.croatia.PaymentOptions
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import mm.com.merkurworld.soldator.databinding.DropdownMenuBinding
import mm.com.merkurworld.soldator.ui.insurance.dzo.ClaimOptions
import mm.com.merkurworld.soldator.ui.insurance.dzo.dzoclaim.PaymentAdapter
import mm.com.merkurworld.soldator.ui.insurance.dzo.history.OptionsClaimsAdapter
import mm.com.merkurworld.soldator.ui.profile.changelanguages.LanguageAdapter
import mm.com.merkurworld.soldator.ui.profile.changelanguages.LanguageItem

class DropdownMenu @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    /**
     * The two-argument inflate attaches the layout's views directly to this card as their parent.
     */
    private val binding: DropdownMenuBinding =
        DropdownMenuBinding.inflate(LayoutInflater.from(context), this)

    init {

        // Converts 10dp to pixels for the screen density, for example 10 × 2.0 = 20px at density
        // 2.0.
        val radiusPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 10f, context.resources.displayMetrics
        )

        // Round all corners with a 10dp radius
        shapeAppearanceModel =
            ShapeAppearanceModel().toBuilder().setAllCorners(CornerFamily.ROUNDED, radiusPx)
                .build()

    }

    /**
     * A tap on tvSelectItem or ivArrow toggles the list. Calling this again replaces the adapter
     * and all three listeners.
     */
    fun setAdapter(rvListAdapter: CountriesAdapter, onItemSelected: (CountryData) -> Unit) {
        with(binding.rvListItems) {
            adapter = rvListAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }

        // The item is reported first, then the list is toggled, which closes it because it had to
        // be open to be picked.
        rvListAdapter.onItemClick = {
            onItemSelected(it)
            animateDropDown()
        }

        binding.tvSelectItem.setOnClickListener {
            animateDropDown()
        }
        binding.ivArrow.setOnClickListener {
            animateDropDown()
        }
    }

    /**
     * Only tvSelectItem is given a toggle listener here; this overload sets none on the arrow.
     */
    fun setAdapter(rvListAdapter: StringBasedAdapter, onItemSelected: (String) -> Unit) {
        with(binding.rvListItems) {
            adapter = rvListAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }

        rvListAdapter.onItemClick = {
            onItemSelected(it)
            animateDropDown()
        }

        binding.tvSelectItem.setOnClickListener {
            animateDropDown()
        }
    }

    fun setHistoryAdapter(
        rvListAdapter: OptionsClaimsAdapter,
        onItemSelected: (ClaimOptions) -> Unit
    ) {
        with(binding.rvListItems) {
            adapter = rvListAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }

        // A null adapter counts as 0. With zero or one item the arrow is hidden and this call sets
        // no listeners, so it gives no way to open the list.
        if (binding.rvListItems.adapter?.itemCount ?: 0 > 1) {
            binding.ivArrow.visibility = VISIBLE
            rvListAdapter.onItemClick = {
                onItemSelected(it)
                animateDropDown()
            }

            binding.tvSelectItem.setOnClickListener {
                animateDropDown()
            }
            binding.ivArrow.setOnClickListener {
                animateDropDown()
            }
        } else binding.ivArrow.visibility = INVISIBLE
    }

    /**
     * Same wiring as the string overload, so only tvSelectItem toggles the list.
     */
    fun setAdapter(
        rvListAdapter: LanguageAdapter, onItemSelected: (LanguageItem) -> Unit
    ) {
        with(binding.rvListItems) {
            adapter = rvListAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }

        rvListAdapter.onItemClick = {
            onItemSelected(it)
            animateDropDown()
        }

        binding.tvSelectItem.setOnClickListener {
            animateDropDown()
        }
    }


    /**
     * Same wiring as the country overload, so both tvSelectItem and ivArrow toggle the list.
     */
    fun setAdapter(
        rvListAdapter: PaymentAdapter,
        onItemSelected: (PaymentOptions.PaymentOptionsItem) -> Unit
    ) {
        with(binding.rvListItems) {
            adapter = rvListAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
        rvListAdapter.onItemClick = {
            onItemSelected(it)
            animateDropDown()
        }

        binding.tvSelectItem.setOnClickListener {
            animateDropDown()
        }
        binding.ivArrow.setOnClickListener {
            animateDropDown()
        }
    }

    /**
     * Changes only the header text and leaves the list's open state alone.
     */
    fun setSelection(textToSet: String) {

        binding.tvSelectItem.text = textToSet
    }

    /**
     * A visible list means collapse: hide the list and separator and turn the arrow to 0°.
     * Otherwise expand to 180°. The rotations target absolute angles over 300 ms, so rapid taps
     * never drift past 0° or 180°.
     */
    internal fun animateDropDown() {
        if (binding.rvListItems.visibility == VISIBLE) {
            binding.rvListItems.visibility = GONE
            binding.separator.visibility = GONE
            binding.ivArrow.animate().rotation(0f).setDuration(300).start()
        } else {
            binding.ivArrow.animate().rotation(180f).setDuration(300).start()
            binding.rvListItems.visibility = VISIBLE
            binding.separator.visibility = VISIBLE
        }
    }
}
