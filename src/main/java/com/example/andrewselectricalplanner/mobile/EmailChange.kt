/*
 * Email text callback: each new value is cast to String and given with the state to
 * MainActivityKt.onEmailChange. The value must be a String or the cast throws.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

class EmailChange(val `f$0`: MutableState<Any?>) : Function1<Any?, Unit> {
    override fun invoke(p0: Any?): Unit = MainActivityKt.onEmailChange(this.`f$0`, p0 as String)

    companion object {
        @JvmStatic
        fun create(state: MutableState<Any?>): EmailChange =
            EmailChange(state)
    }
}
