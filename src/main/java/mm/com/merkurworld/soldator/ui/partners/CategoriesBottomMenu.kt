/*
 * A bottom sheet that lists categories for a country taken from the view model's code. On creation
 * it requests those categories and builds a vertical list whose adapter shares the view model's
 * selection LiveData. Two observers then link the view model to the list. A close button pops the
 * sheet off the navigation stack.
 */
package mm.com.merkurworld.soldator.ui.partners

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.soldator.core.persistance.appdata.AppStorage
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.constants.CountriesConstants
import mm.com.merkurworld.soldator.databinding.FragmentCategoriesBottomMenuBinding
import mm.com.merkurworld.soldator.ui.custom.CountriesAdapter
import mm.com.merkurworld.soldator.ui.profile.CategoriesViewModel
import mm.com.merkurworld.soldator.utils.extenions.viewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CategoriesBottomMenu : BottomSheetDialogFragment() {
    /**
     * This binds to the view returned by onCreateView, so it can only be used from onViewCreated
     * onward.
     */
    private val binding by viewBinding(FragmentCategoriesBottomMenuBinding::bind)
    private lateinit var categoryAdapter: CategoryAdapter
    private val appStorage: AppStorage by inject()
    private val categoriesViewModel: CategoriesViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_categories_bottom_menu, container, false)
    }

    /**
     * The order matters here. The adapter must be assigned to categoryAdapter before
     * observeCategories runs. LiveData may deliver a stored value at once, and the lateinit field
     * would then throw if it were still unset.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadCountryCategories(requireContext())
        binding.rvCategoriesBottomMenu.apply {
            adapter = CategoryAdapter(requireContext(), categoriesViewModel.ldCategorySelected)
                .also { categoryAdapter = it }
            layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }
        observeCategorySelection()
        observeCategories()
        setOnClickListeners()
    }

    /**
     * countryFromCountryCode is an extension declared inside CountriesConstants, which is why the
     * call is wrapped in with. The request's result arrives through ldCategories.
     */
    private fun loadCountryCategories(context: Context) {
        categoriesViewModel.getCountryCategories(
            with(CountriesConstants) { categoriesViewModel.getCode().countryFromCountryCode }
        )
        val countryAdapterPopup = CountriesAdapter(
            R.layout.dropdown_item_country_small,
            CountriesConstants.countryListCategories
        )
    }

    /**
     * Each value posted to the shared selection LiveData, including one set by the adapter, is
     * passed back into setCategorySelected. Observing with viewLifecycleOwner stops this when the
     * sheet's view is destroyed.
     */
    private fun observeCategorySelection() {
        categoriesViewModel.ldCategorySelected.observe(viewLifecycleOwner) {
            categoriesViewModel.setCategorySelected(it)
        }
    }

    /**
     * Each new category list replaces the adapter's contents.
     */
    private fun observeCategories() {
        categoriesViewModel.ldCategories.observe(viewLifecycleOwner) {
            categoryAdapter.updateCategories(it)
        }
    }

    private fun setOnClickListeners() {
        // Navigating up closes this sheet through the navigation controller rather than by calling
        // dismiss.
        binding.bottomSheetClose.setOnClickListener {
            findNavController().navigateUp()
        }
    }
}
