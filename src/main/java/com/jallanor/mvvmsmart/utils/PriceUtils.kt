package com.jallanor.mvvmsmart.utils

import java.math.BigDecimal
import java.math.RoundingMode

/** Money arrives from the server as whole fen (1/100 yuan). */
object PriceUtils {

    /** Fen to yuan with two decimals: 1250 gives "12.50". */
    fun formatPrice(fen: BigDecimal): String =
        fen.divide(BigDecimal(100)).setScale(2, RoundingMode.HALF_UP).toPlainString()
}
