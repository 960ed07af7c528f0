/*
 * Company text callback: each new value is cast to String and passed with the state to
 * MainActivityKt.onCompanyChange. The value must be a String or the cast throws.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

class CompanyChange(val `f$0`: MutableState<Any?>) : Function1<Any?, Unit> {
    override fun invoke(p0: Any?): Unit = MainActivityKt.onCompanyChange(this.`f$0`, p0 as String)

    companion object {
        @JvmStatic
        fun create(state: MutableState<Any?>): CompanyChange =
            CompanyChange(state)
    }
}
