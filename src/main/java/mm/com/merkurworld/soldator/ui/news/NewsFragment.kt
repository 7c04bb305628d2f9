/*
 * Shows up to five news items in a swipeable pager, with a title and body block above it that
 * follows the selected page, plus an optional dismissible banner at the top. onViewCreated
 * connects the view-model observers, and a NewsList state triggers setupNews, which builds the
 * adapter, registers the page callback and sets the click handlers. The page callback keeps
 * listPosition in step for the learn-more button. onPause unregisters the callback and onResume
 * registers it again once an adapter exists.
 */
package mm.com.merkurworld.soldator.ui.news

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.soldator.core.persistance.database.entitites.NewsEntity
import com.soldator.core.tracking.EventSender
import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.analytics.Analytics
import mm.com.merkurworld.soldator.analytics.ScreenNames
import mm.com.merkurworld.soldator.analytics.ScreenTitles
import mm.com.merkurworld.soldator.baseui.BaseFragment
import mm.com.merkurworld.soldator.databinding.FragmentNewsBinding
import mm.com.merkurworld.soldator.ui.MainContentActivity
import mm.com.merkurworld.soldator.utils.EventObserver
import mm.com.merkurworld.soldator.utils.extenions.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class NewsFragment : BaseFragment(R.layout.fragment_news,ScreenTitles.NEWS,true) {

    private val binding by viewBinding(FragmentNewsBinding::bind)

    private val mViewModel: NewsViewModel by viewModel()
    /**
     * Holds at most five items after setupNews, and null if the state carries a null list; the
     * pager's positions index into it.
     */
    private var pagerList : List<NewsEntity>? = ArrayList()
    /**
     * Stays -1 until onPageSelected fires, and getOrNull(-1) returns null, so learn-more does
     * nothing before a page is selected.
     */
    private var listPosition = -1
    /**
     * Created in onViewCreated; onResume and onPause need it to be initialised before they run.
     */
    private lateinit var callback: ViewPager2.OnPageChangeCallback
            private lateinit var newsAdapter: NewsAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(mViewModel)

        callback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The position comes from the pager, whose adapter was built from this same list,
                // so it indexes pagerList.
                pagerList?.let {
                    it[position]?.let { news ->
                        binding.newsTitle.text = news.title
                        // Only the first content element is shown, parsed as legacy-mode HTML.
                        binding.newsInfo.text = Html.fromHtml(news.content[0].content, Html.FROM_HTML_MODE_LEGACY)
                        listPosition = position
                        binding.newsLearnMore.text =
                            resources.getString(R.string.learn_more)
                    }
                }
            }
        }
        // The state flow is observed as LiveData tied to the view lifecycle, so updates stop when
        // the view is destroyed.
        mViewModel.uiState.asLiveData().observe(viewLifecycleOwner){
            when (it) {
                is NewsViewModel.NewsListUIStates.NewsList -> setupNews(it.newsList)
                NewsViewModel.NewsListUIStates.None -> {

                }
            }
        }
        // A dialog opens only when the event carries true; false is ignored.
        mViewModel.noInternet.observe(viewLifecycleOwner, EventObserver{
            if (it) dialogHandler.errorDialog(requireContext(), getString(R.string.alert_message_no_internet))
        })
        mViewModel.generalError.observe(viewLifecycleOwner, EventObserver{
            if (it) dialogHandler.errorDialog(requireContext(), getString(R.string.message_general_error))
        })
        mViewModel.loading.observe(viewLifecycleOwner, EventObserver{
            (activity as MainContentActivity).showProgress(it)
        })

        binding.topWidgetHolder.let {
            // The view model's widget is shown only when it asks for VISIBLE and also returns a
            // non-null widget.
            if (mViewModel.showTopWidgetIfNeed() == View.VISIBLE) {
                mViewModel.topWidget()?.let {
                    topWidgetMakeVisible()
                    setTitleAndContentInTopWidget(it.title, it.description)
                }
            }
        }

        // The e-communication notice is checked only when isSouthTyrol or isCroatiaCheck is true,
        // and the status arrives through a callback.
        if (mViewModel.isSouthTyrol() || mViewModel.isCroatiaCheck()) {
            mViewModel.eCommunicationStatus { isActiveStatus ->
                // Skip when the fragment's view no longer exists
                if (this@NewsFragment.view != null) {
                    binding.topWidgetHolder.let { topWidget ->
                        if (mViewModel.showTopWidgetIfNeed() == View.GONE) {
                            // Shown only when the status is inactive and alreadyShown reports
                            // false.
                            if (!isActiveStatus && !mViewModel.alreadyShown()) {
                                topWidgetMakeVisible()
                                setTitleAndContentInTopWidget(topWidget.context.getString(
                                    R.string.e_communication_notice_title),
                                    topWidget.context.getString(
                                        R.string.e_communication_notice_text))
                                // Tapping the notice opens the profile screen.
                                binding.topWidgetHolder.setOnClickListener {
                                    findNavController().navigateSafe(
                                        R.id.newsFragment,
                                        R.id.action_newsFragment_to_profileFragment)
                                }
                            }
                        }
                    }
                }
            }
        }

        // Dismissal is reported to the view model before the banner is hidden.
        binding.floatingCloseButton.setOnClickListener {
            mViewModel.topWidgetShown()
            hiddeTopWidget()
        }

    }

    /**
     * Underlines the first match of the notice's underline string and colours it white. For
     * example, if the content is "Update your profile" and the match is "profile" at index 12, the
     * spans cover 12 to 19. With no match the text is set without spans.
     */
    private fun setTitleAndContentInTopWidget(title: String?, content: String?) {
        val underlineSpanText = getString(R.string.e_communication_notice_text_underline)
        val wordToSpan: Spannable = SpannableString(content)
        val startIndexOfLink = wordToSpan.indexOf(underlineSpanText)
        if (startIndexOfLink >= 0) {
            val endIndexOfLink = startIndexOfLink + underlineSpanText.length
            wordToSpan.setSpan(
                UnderlineSpan(),
                startIndexOfLink,
                endIndexOfLink,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            wordToSpan.setSpan(
                ForegroundColorSpan(Color.WHITE),
                startIndexOfLink,
                endIndexOfLink,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.topWidgetTitle.text = title
        binding.topWidgetText.text = wordToSpan
    }

    private fun topWidgetMakeVisible() {
        binding.topWidgetHolder.visibility = View.VISIBLE
        binding.floatingCloseButton.visibility = View.VISIBLE
        // The scroll container is invalidated so it redraws with the banner's new size.
        binding.nestedNewsScroll.invalidate()
    }

    private fun hiddeTopWidget() {
        binding.topWidgetHolder.visibility = View.GONE
        binding.floatingCloseButton.visibility = View.GONE
        binding.nestedNewsScroll.invalidate()

    }

    private fun setupNews(newsList: List<NewsEntity>?){
           // Only the first five items are kept.
           pagerList = newsList?.take(5)
         newsAdapter = NewsAdapter(pagerList)
        // Fills the text block from the first item straight away, since no page has been selected
        // yet.
        pagerList?.firstOrNull()?.let {
            binding.newsTitle.text = it.title
            binding.newsInfo .text = Html.fromHtml(it.content[0].content, Html.FROM_HTML_MODE_LEGACY)
        }
        // Turning off clipping and keeping two offscreen pages lets neighbouring pages be drawn
        // into the padding.
        binding.vpNews.let {
            it.clipToPadding = false
            it.clipChildren = false
            it.offscreenPageLimit = 2
            it.adapter = newsAdapter
        }
        binding.vpNews.registerOnPageChangeCallback(callback)
        binding.indicatorViewNews.let {
            // Unselected dots use dp_8 for their width and the selected dot uses
            // indicator_selected_width.
            val width = it.resources.getDimension(R.dimen.dp_8)
            val selectedWidth = it.resources.getDimension(R.dimen.indicator_selected_width)
            it.sliderHeight = it.resources.getDimensionPixelOffset(R.dimen.dp_6)
            it.setSliderWidth(width, selectedWidth)
                    it.setupWithViewPager(binding.vpNews)
        }

        binding.newsLearnMore.setOnClickListener {
            // Uses the page last reported by onPageSelected, and stops if there is none.
            val newsContent = pagerList?.getOrNull(listPosition) ?: return@setOnClickListener
            val bundle = Bundle()
            bundle.putParcelable("newsContent", newsContent)
            findNavController().navigateSafe(
                R.id.newsFragment,
                R.id.action_from_news_to_newsDetails, bundle)
        }
        // A tapped item is logged as country_localId, for example "HR_7", and then opened in the
        // details screen under the same key, "newsContent".
        newsAdapter.onItemClick = { newsContent ->
            newsContent?.let {
                mViewModel.logEventWitOpt(EventSender.ON_NEWS_DETAILS_OPENED,
                newsContent.country + "_" + newsContent.localId)
            }
            val bundle = Bundle()
            bundle.putParcelable("newsContent", newsContent)
            findNavController().navigateSafe(
                R.id.newsFragment,
                R.id.action_from_news_to_newsDetails,bundle)
        }
    }

    override fun onResume() {
        super.onResume()
        Analytics.logScreen(ScreenNames.NEWS_LIST)
        // Unregistering first stops a second copy of the callback being added; with no adapter,
        // setupNews will register it later.
        if (binding.vpNews.adapter != null) {
            binding.vpNews.unregisterOnPageChangeCallback(callback)
            binding.vpNews.registerOnPageChangeCallback(callback)
        }
    }

    override fun onPause() {
        // Unregistered before super.onPause so no page events arrive while paused.
        binding.vpNews.unregisterOnPageChangeCallback(callback)
        super.onPause()
    }
}
