/*
 * Shows one news item passed in as a parcelable under the "newsContent" argument: it sets the
 * headline, crossfades the cover image in with Glide, and fills a vertical RecyclerView with the
 * item's content blocks. onViewCreated creates the adapter before calling submitList, because
 * submitList writes to that lateinit adapter. The close button pops the back stack, and every
 * resume logs the screen to analytics.
 */
package mm.com.merkurworld.soldator.ui.news

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.soldator.core.persistance.database.entitites.NewsContentEntity
import com.soldator.core.persistance.database.entitites.NewsEntity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.analytics.Analytics
import mm.com.merkurworld.soldator.analytics.ScreenNames
import mm.com.merkurworld.soldator.analytics.ScreenTitles
import mm.com.merkurworld.soldator.baseui.BaseFragment
import mm.com.merkurworld.soldator.databinding.FragmentNewsDetailsBinding
import mm.com.merkurworld.soldator.utils.extenions.viewBinding

class NewsDetailsFragment : BaseFragment(
    R.layout.fragment_news_details,
    ScreenTitles.EMPTY,
    true,
    true,
) {
    private val binding by viewBinding(FragmentNewsDetailsBinding::bind)
    private lateinit var newsContentAdapter: NewsContentAdapter

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(
            view,
            savedInstanceState,
        )
        // If the argument is absent, the headline, image and list stay empty, but the close button
        // below is still wired.
        val newsEntity = arguments?.getParcelable<NewsEntity>("newsContent")
        newsEntity?.let { news ->
            binding.tvHeadline.setText(news.title)
            Glide.with(this).load(news.coverImg).transition(
                DrawableTransitionOptions.withCrossFade(
                    500,
                ),
            )
                .into(binding.ivImage)
            binding.rvContent.apply {
                // Built inside the non-null branch just before submitList runs, so that call
                // always finds the lateinit adapter set.
                newsContentAdapter = NewsContentAdapter()
                layoutManager = LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.VERTICAL,
                    false,
                )
                adapter = newsContentAdapter
            }
            submitList(news.content)
        }

        binding.floatingCloseButton.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    // Entries without a content type or content are skipped
    private fun submitList(contentEntityList: List<NewsContentEntity>?) {
        // A null list submits nothing, leaving the adapter with no items.
        contentEntityList?.let {
            // The !! assertions below rely on this filter; for example, three entities with one
            // null content produce two items.
            val listOfNewsContent =
                it.filter { entity -> (entity.newsContentTypeId != null && entity.content != null) }
                    .map { entity ->
                        NewsContentItem(
                            entity.content!!,
                            entity.newsContentTypeId!!,
                        )
                    }
            newsContentAdapter.submitList(listOfNewsContent)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so coming back from another screen logs the view again.
        Analytics.logScreen(ScreenNames.NEWS_DETAILS)
    }
}
