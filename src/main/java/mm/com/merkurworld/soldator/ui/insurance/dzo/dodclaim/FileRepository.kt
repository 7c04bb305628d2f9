/*
 * Keeps file lists in memory for the claim screens, with one slot for each ImageType. Each store
 * call replaces that slot's whole list, and getImages reads it back. A slot is null until it is
 * stored or, for additional requests, after it is cleared. CHOICE alone is returned reordered and
 * never null.
 */
package mm.com.merkurworld.soldator.ui.insurance.dzo.dodclaim

import com.soldator.core.FileItem
import com.soldator.core.FileType

class FileRepository {

    enum class ImageType {
        RECEIPT, MEDICAL, DZOLIST, CHOICE, ADDITIONAL_REQUEST
    }

    private var receiptList: List<FileItem>? = null
    private var medicalList: List<FileItem>? = null
    private var dzoList: List<FileItem>? = null
    private var choicelList: List<FileItem>? = null
    private var additionalList: List<FileItem>? = null


    fun storeReceipts(images: List<FileItem>) {
        this.receiptList = images
    }

    fun storeMedical(images: List<FileItem>) {
        this.medicalList = images
    }

    fun storeDzo(images: List<FileItem>) {
        this.dzoList = images
    }

    fun storeChoice(images: List<FileItem>) {
        this.choicelList = images
    }

    fun storeAdditional(images: List<FileItem>) {
        this.additionalList = images
    }

    /**
     * After clearing, getImages(ADDITIONAL_REQUEST) returns null, not an empty list.
     */
    fun clearAdditional(){
        this.additionalList = null
    }

    /**
     * The inferred result is List<FileItem>?. The CHOICE branch builds a new list on every call.
     */
    fun getImages(type: ImageType) = when (type) {
        ImageType.DZOLIST -> dzoList
        ImageType.MEDICAL -> medicalList
        ImageType.RECEIPT -> receiptList
        ImageType.CHOICE -> sortList(choicelList)
        ImageType.ADDITIONAL_REQUEST -> additionalList
    }

    // Images first, then PDFs; items of other types are left out
    private fun sortList(unsortedList: List<FileItem>?): List<FileItem> {
        val imageList = ArrayList<FileItem>()
        val pdfList = ArrayList<FileItem>()
        unsortedList?.forEach {
            when (it.type) {
                FileType.IMAGE -> imageList.add(it)
                FileType.PDF -> pdfList.add(it)
                else -> {}
            }
        }
        // PDFs are appended after the images, each group keeping its stored order. For example,
        // [pdf A, image B, pdf C] becomes [B, A, C], and a null or empty input gives an empty
        // list.
        imageList.addAll(pdfList)
        return imageList
    }

}
