/*
 * Reuses the contract details header as the documents header, keeping its layout and binding and
 * changing only the title text.
 */
package mm.com.merkurworld.soldator.ui.insurance.dzo.history.document_list

import android.content.Context
import android.util.AttributeSet

import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.ui.contracts.details.epoxy.headers.ContractDetailsHeader

class DocumentListHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ContractDetailsHeader(context, attrs, defStyleAttr) {
  override fun bind() {
    super.bind()
    // Set after super.bind() so this title replaces any text the parent's bind writes here.
    binding.tvSelectItem.text = context.getString(R.string.documents_title)
  }
}
