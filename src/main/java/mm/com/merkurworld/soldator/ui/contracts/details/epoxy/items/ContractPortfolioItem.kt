/*
 * Renders the portfolio section of a contract's details as a card row in an Epoxy list. Epoxy sets
 * the portfolio and the visibility flag, then calls bind, which shows each of name, email, phones
 * and address only when it holds text. Phone numbers go into a nested list run by a controller
 * built with mapToListItems, and each phone row forwards its clicks to the callback stored by
 * setClickAction. Tapping the email opens a chooser for sending mail, and the card has square top
 * corners and rounded bottom corners.
 */
package mm.com.merkurworld.soldator.ui.contracts.details.epoxy.items

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import kotlin.random.Random
import mm.com.merkurworld.soldator.baseui.BaseEpoxyController
import mm.com.merkurworld.soldator.databinding.ContractPortfolioItemBinding
import mm.com.merkurworld.soldator.ui.contracts.details.ContractPortfolioData
import mm.com.merkurworld.soldator.utils.hide
import mm.com.merkurworld.soldator.utils.show

@SuppressLint("SetTextI18n")
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class ContractPortfolioItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToParent true adds the layout to this view, so no separate addView call
     * is needed.
     */
    private val binding: ContractPortfolioItemBinding =
            ContractPortfolioItemBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Holds the caller's phone-click callback, which Epoxy resets to null when the view is
     * unbound, so a tap after that does nothing.
     */
    private var phoneNumberCall: ((String) -> Unit)? = null
    /**
     * A single controller runs the nested phone list for the life of this view and gets fresh data
     * on each bind.
     */
    private val controller: BaseEpoxyController<List<String>> = BaseEpoxyController(::mapToListItems)

    /**
     * This is a required prop and bind reads it, so the generated model must set it before bind
     * runs.
     */
    @set:ModelProp
    lateinit var portfolio: ContractPortfolioData

    /**
     * Each row calls itemClicked instead of capturing phoneNumberCall, so a callback set after the
     * rows were built still gets the tap; for example, ["111", "222"] gives two rows.
     */
    private fun mapToListItems(data: List<String>): List<EpoxyModel<*>> {
        return data.map {
            PortfolioPhoneItemModel_()
                    .id(Random.nextLong())
                    .phoneNumber(it)
                    .clickAction { phoneNumber -> itemClicked(phoneNumber) }
        }
    }

    init {
        // Only the bottom corners of the card are rounded
        with(binding.cardView) {
            // Corner sizes are in pixels, so 20f is 20 px at any screen density.
            shapeAppearanceModel = shapeAppearanceModel.toBuilder()
                    .setTopLeftCornerSize(0f)
                    .setTopRightCornerSize(0f)
                    .setBottomLeftCornerSize(CORNER_RADIUS)
                    .setBottomRightCornerSize(CORNER_RADIUS)
                    .build()
        }
    }

    /**
     * The Kotlin default makes this prop optional, and a model that never sets it hides the
     * content.
     */
    @JvmOverloads
    @ModelProp
    fun shouldShow(show: Boolean = false) {
        with(binding.contentLayout) { if (show) this.show() else this.hide() }
    }

    @AfterPropsSet
    fun bind() {
        with(portfolio) {
            when {
                // Null and empty both count as missing, so fullName = "" hides both the label and
                // the value.
                !fullName.isNullOrEmpty() -> {
                    binding.tvPortfolioName.text = fullName
                    binding.labelPortfolioName.visibility = View.VISIBLE
                    binding.tvPortfolioName.visibility = View.VISIBLE
                }
                else -> {
                    binding.labelPortfolioName.visibility = View.GONE
                    binding.tvPortfolioName.visibility = View.GONE
                }
            }
            when {
                !email.isNullOrEmpty() -> {
                    binding.tvPortfolioEmail.text = email
                    binding.labelPortfolioEmail.visibility = View.VISIBLE
                    binding.tvPortfolioEmail.visibility = View.VISIBLE

                    binding.tvPortfolioEmail.setOnClickListener {
                        // ACTION_SEND with the address in EXTRA_EMAIL lets every app that accepts
                        // text/html offer itself in the chooser.
                        val i = Intent(Intent.ACTION_SEND)
                        i.type = "text/html"
                        i.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
                        try {
                            context.startActivity(Intent.createChooser(i, "Send mail"))
                        } catch (e: ActivityNotFoundException) {
                            // No app can handle the intent; ignore the click
                        }
                    }
                }
                else -> {
                    binding.labelPortfolioEmail.visibility = View.GONE
                    binding.tvPortfolioEmail.visibility = View.GONE
                }
            }
            when {
                !phones.isNullOrEmpty() -> {
                    binding.labelPortfolioPhone.visibility = View.VISIBLE
                    binding.phoneList.visibility = View.VISIBLE
                    // The controller is attached again on each bind, and setData then rebuilds the
                    // rows from phones, so two numbers give two rows.
                    binding.phoneList.setController(controller)
                    controller.setData(phones!!)
                }
                else -> {
                    binding.labelPortfolioPhone.visibility = View.GONE
                    binding.phoneList.visibility = View.GONE
                }
            }
            when {
                !address.isNullOrEmpty() -> {
                    binding.tvPortfolioAddress.text = address
                    binding.labelPortfolioAddress.visibility = View.VISIBLE
                    binding.tvPortfolioAddress.visibility = View.VISIBLE
                }
                else -> {
                    binding.labelPortfolioAddress.visibility = View.GONE
                    binding.tvPortfolioAddress.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Epoxy generates this as an optional callback prop, and passing null clears it.
     */
    @CallbackProp
    fun setClickAction(action: ((String) -> Unit)?) {
        phoneNumberCall = action
    }

    private fun itemClicked(phoneNumber: String) {
        phoneNumberCall?.invoke(phoneNumber)
    }

    companion object {
        private const val CORNER_RADIUS: Float = 20f
    }
}
