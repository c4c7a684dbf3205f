package com.ralbenor.client.utils

import java.math.BigDecimal
import java.math.RoundingMode

object PriceStringUtils {
    /** At most two decimals without trailing zeros, e.g. "9.90" gives "9.9" and "10.0" gives "10"; other text is returned as given. */
    fun formatPriceString(price: String): String {
        val value = price.toBigDecimalOrNull() ?: return price
        return value.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().let {
            if (it.signum() == 0) BigDecimal.ZERO else it
        }.toPlainString()
    }
}
