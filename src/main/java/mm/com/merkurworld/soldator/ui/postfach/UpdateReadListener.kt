/*
 * Interface whose one method, updateRead, takes and returns nothing.
 */
package mm.com.merkurworld.soldator.ui.postfach

interface UpdateReadListener {

    fun updateRead()
}
