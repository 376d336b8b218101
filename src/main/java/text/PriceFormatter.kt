package text

import com.ixdanex.store.ui.util.priceText

/** The other versions' price text, in the program's own format (ui/util/Format.kt). */
object PriceFormatter {
    @JvmStatic
    fun format(price: Double): String = price.priceText()
}
