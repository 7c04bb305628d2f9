/*
 * Renders one insured person's block in the contract details: a title plus one inflated row for
 * each coverage entry. Callers assign details and then call bind. Each call to bind rebuilds the
 * coverage rows from scratch.
 */
package mm.com.merkurworld.soldator.ui.contracts.details.epoxy.items

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.databinding.ViewInsuredPersonBinding
import mm.com.merkurworld.soldator.ui.contracts.details.ContractDetailsInsuranceData
import mm.com.merkurworld.soldator.utils.extenions.currencyFormat

class InsuredPersonItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Must be assigned before bind(); reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var details: ContractDetailsInsuranceData.ContractDetailsInsuranceDetails

    private val binding = ViewInsuredPersonBinding.inflate(LayoutInflater.from(context), this)

    fun bind() {
        binding.tvPremiumPersonTitle.text = details.insuranceNotation
        val llCoverages = binding.llCoverages
        // Clearing first stops rows from an earlier bind from piling up when the view is bound
        // again.
        binding.llCoverages.removeAllViews()

        // A null coverage list leaves the container empty.
        details.coverage?.forEach {
            val view =
                LayoutInflater.from(context).inflate(R.layout.view_coverage_row, null).apply {
                    // A missing notation shows as "/".
                    findViewById<TextView>(R.id.tvPCoveragePersonTitle).text = it.notaion ?: "/"
                    // A sum of exactly 0.0 hides the amount. A null sum fails this check and shows
                    // "/". For example, 1500.0 with currency EUR shows currencyFormat of 1500.0,
                    // then a space, then EUR.
                    if (it.coverageSum == 0.0) {
                        findViewById<TextView>(R.id.tvPCoveragePersonSum).visibility = View.GONE
                    } else {
                        findViewById<TextView>(R.id.tvPCoveragePersonSum).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tvPCoveragePersonSum).text =
                            it.coverageSum?.let { sum -> sum.currencyFormat() + " " + it.currency } ?: "/"
                    }
                }
            llCoverages.addView(view)
        }
    }
}
