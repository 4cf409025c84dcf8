package util

import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * The number with two decimals, e.g. 3.14159f gives "3.14" and 2f gives "2.00".
 */
fun Float.formatFloat(): String {
    val format = DecimalFormat("0.00")
    // HALF_UP turns 0.125f into "0.13" where the default HALF_EVEN gives "0.12". The decimal
    // separator follows the default locale.
    format.roundingMode = RoundingMode.HALF_UP
    return format.format(this.toDouble())
}

/**
 * Runs block with this as its receiver and returns the block's result.
 */
inline fun <T, R> T.myLet(block: T.() -> R): R {
    return block()
}
