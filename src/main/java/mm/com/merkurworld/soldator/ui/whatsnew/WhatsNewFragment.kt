/*
 * Shows a paged carousel of what's-new entries and routes the user onward. onViewCreated sets up
 * the skip button and two LiveData observers, then asks the view model to fetch. Each list
 * emission builds the adapter, the page callback, the learn-more handler and the indicator. The
 * page callback keeps listPosition and the header text in step with the visible page. The login
 * observer ends the flow: it clears the task and opens the main or auth screen. Every navigation
 * casts the host to WhatsNewActivity, so this fragment works only inside that activity.
 */
package mm.com.merkurworld.soldator.ui.whatsnew

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.soldator.core.entities.whatsnew.WhatNewReponse
import com.soldator.core.extensions.launchActivity
import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.analytics.ScreenTitles
import mm.com.merkurworld.soldator.baseui.BaseActivity
import mm.com.merkurworld.soldator.baseui.BaseFragment
import mm.com.merkurworld.soldator.databinding.FragmentWhatsNewBinding
import mm.com.merkurworld.soldator.ui.MainContentActivity
import mm.com.merkurworld.soldator.ui.auth.AuthActivity
import mm.com.merkurworld.soldator.utils.extenions.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class WhatsNewFragment :
    BaseFragment(R.layout.fragment_whats_new, ScreenTitles.WHATSNEW, true) {

    private val binding by viewBinding(FragmentWhatsNewBinding::bind)

    private val mViewModel by viewModel<WhatsNewViewModel>()

    private lateinit var whatsNewAdapter: WhatsNewAdapter

    /**
     * Stays -1 until the pager reports a selected page, so a tap on learn-more before then does
     * nothing.
     */
    private var listPosition = -1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setClickListeners()

        observeWhatsNew()

        observeLogging()

        mViewModel.fetchWhatsNew()
    }

    private fun observeLogging() {
        mViewModel.userLoged.observe(viewLifecycleOwner) {
            // A true value opens MainContentActivity and a false value opens AuthActivity.
            val intent = if (it) Intent(requireContext(), MainContentActivity::class.java) else {
                Intent(requireContext(), AuthActivity::class.java)
            }
            // finishAffinity closes this activity and the ones below it in the task, so pressing
            // back on the next screen does not come back here.
            activity?.finishAffinity()
            (activity as WhatsNewActivity).launchActivity(intent)
        }
    }

    private fun createRecyclerViewAndAdapter(whatsNewList: List<WhatNewReponse>) {
        // Tapping a page opens its details through the host with a fade-in, the same route as
        // learn-more.
        whatsNewAdapter = WhatsNewAdapter(whatsNewList) { whatsnewData ->
            (activity as WhatsNewActivity).fragmentTransaction(
                WhatsNewDetailsFragment(whatsnewData),
                BaseActivity.AnimDirection.FADE_IN
            )
        }
        binding.vpWhatsNewPartners.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The header shows the selected page's entry: swiping to position 2 shows entry
                // 2's title and info and sets listPosition to 2.
                val whatsnewData = whatsNewList[position]
                binding.whatsnewTitle.text = whatsnewData.title
                binding.whatsnewInfo.text = whatsnewData.info
                listPosition = position
                binding.whatsLearnMore.text = resources.getString(R.string.learn_more)
            }
        })

        binding.whatsLearnMore.setOnClickListener {
            // getOrNull turns -1 or any index past the list into a silent no-op.
            val whatsnewData = whatsNewList.getOrNull(listPosition) ?: return@setOnClickListener
            (activity as WhatsNewActivity).fragmentTransaction(
                WhatsNewDetailsFragment(whatsnewData),
                BaseActivity.AnimDirection.FADE_IN
            )
        }

        binding.vpWhatsNewPartners.apply {
            // With clipping off, neighbouring pages show inside the pager's padding, and
            // offscreenPageLimit 2 keeps two pages on each side laid out.
            clipToPadding = false
            clipChildren = false
            offscreenPageLimit = 2
            adapter = whatsNewAdapter
        }

        with(binding.indicatorViewMain) {
            val normalWidth = resources.getDimension(R.dimen.dp_8)
            val selectedWidth = resources.getDimension(R.dimen.indicator_selected_width)
            sliderHeight = resources.getDimensionPixelOffset(R.dimen.dp_6)
            // Dots use the dp_8 width and grow to indicator_selected_width for the selected page.
            setSliderWidth(normalWidth, selectedWidth)
            setupWithViewPager(binding.vpWhatsNewPartners)
        }
    }

    private fun setClickListeners() {
        // Skip always goes to AuthActivity whatever the login state, and unlike the login observer
        // it does not clear the task.
        binding.tvSkip.setOnClickListener {
            val intent = Intent(requireContext(), AuthActivity::class.java)
            (activity as WhatsNewActivity).launchActivity(intent)
        }
    }

    private fun observeWhatsNew() {
        // A null list becomes an empty one, which gives a pager with no pages and a learn-more
        // button that does nothing.
        mViewModel.ldWhatsNewList.observe(viewLifecycleOwner) { whatsNewList ->
            createRecyclerViewAndAdapter(whatsNewList.orEmpty())
        }
    }
}
