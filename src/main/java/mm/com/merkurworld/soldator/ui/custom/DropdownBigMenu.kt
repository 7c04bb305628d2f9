/*
 * A dropdown view whose header row opens and closes a list below it. Each setAdapter overload puts
 * one of four adapter types into the list and wraps its item click so the caller's callback runs
 * and then the list toggles shut. Clicking the header also toggles, but only after a setAdapter
 * call has set that listener. animateDropDown is the one toggle for both paths. Picking an item
 * leaves the header text unchanged; callers show the choice with setSelection.
 */
package mm.com.merkurworld.soldator.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import mm.com.merkurworld.soldator.databinding.DropdownMenuBigBinding
import mm.com.merkurworld.soldator.ui.insurance.dzo.ClaimOptions
import mm.com.merkurworld.soldator.ui.insurance.dzo.history.OptionsClaimsAdapter
import mm.com.merkurworld.soldator.ui.profile.changelanguages.LanguageAdapter
import mm.com.merkurworld.soldator.ui.profile.changelanguages.LanguageItem

class DropdownBigMenu @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as parent places the layout's views directly inside this LinearLayout,
     * so the header, arrow, separator and list all live in it.
     */
    private val binding : DropdownMenuBigBinding =
        DropdownMenuBigBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Assigning onItemClick replaces any handler already set on the adapter, and calling
     * setAdapter again swaps both the adapter and the header listener.
     */
    fun setAdapter(rvListAdapter: CountriesAdapter, onItemSelected: (CountryData) -> Unit){
        binding.rvListItems.adapter = rvListAdapter
        binding.rvListItems.layoutManager = LinearLayoutManager(binding.rvListItems.context)

        rvListAdapter.onItemClick = {
            onItemSelected(it)
            animateDropDown()
        }

        binding.tvSelectItem.setOnClickListener {
            animateDropDown()
        }
    }

    /**
     * Same wiring as the CountriesAdapter overload, for String items.
     */
    fun setAdapter(rvListAdapter: StringBasedAdapter, onItemSelected: (String) -> Unit){
        binding.rvListItems.adapter = rvListAdapter
        binding.rvListItems.layoutManager = LinearLayoutManager(binding.rvListItems.context)

        rvListAdapter.onItemClick = {
            onItemSelected(it)
            animateDropDown()
        }

        binding.tvSelectItem.setOnClickListener {
            animateDropDown()
        }
    }

    fun setAdapter(rvListAdapter: OptionsClaimsAdapter, onItemSelected: (ClaimOptions) -> Unit){
        binding.rvListItems.adapter = rvListAdapter
        binding.rvListItems.layoutManager = LinearLayoutManager(binding.rvListItems.context)

        rvListAdapter.onItemClick = {
            onItemSelected(it)
            animateDropDown()
        }

        binding.tvSelectItem.setOnClickListener {
            animateDropDown()
        }
    }

    fun setAdapter(rvListAdapter: LanguageAdapter, onItemSelected: (LanguageItem) -> Unit){
        binding.rvListItems.adapter = rvListAdapter
        binding.rvListItems.layoutManager = LinearLayoutManager(binding.rvListItems.context)

        rvListAdapter.onItemClick = {
            onItemSelected(it)
            animateDropDown()
        }

        binding.tvSelectItem.setOnClickListener {
            animateDropDown()
        }
    }

    /**
     * The direction comes from the list's current visibility, so the layout's starting state
     * decides what the first click does. GONE takes the list out of the layout, so the view
     * shrinks when it closes.
     */
    private fun animateDropDown() {
        if (binding.rvListItems.visibility == View.VISIBLE) {
            binding.rvListItems.visibility = View.GONE
            binding.separator.visibility = View.GONE
            binding.ivArrow.animate().rotation(0f).setDuration(300).start()
        } else {
            binding.ivArrow.animate().rotation(180f).setDuration(300).start()
            binding.rvListItems.visibility = View.VISIBLE
            binding.separator.visibility = View.VISIBLE
        }
    }

    /**
     * Changes only the header text; it neither opens nor closes the list.
     */
    fun setSelection(textToSet: String) {
        binding.tvSelectItem.text = textToSet
    }

}
