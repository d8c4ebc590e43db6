// Stand-in for the billing SDK: nothing is charged; it answers unpaid.
package stubs.billing

import android.app.Activity

object Billing {
    var paid = false // only a test may set it

    fun pay(activity: Activity, productId: Int, price: String?, callback: (Boolean) -> Unit) = callback(paid)
}
