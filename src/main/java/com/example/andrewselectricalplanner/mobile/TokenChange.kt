/*
 * Turns each one-argument call into MainActivityKt.onTokenChange with the held state; a null or
 * non-String argument fails the cast before the handler runs.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

class TokenChange(val `f$0`: MutableState<Any?>) : Function1<Any?, Unit> {
    override fun invoke(p0: Any?): Unit = MainActivityKt.onTokenChange(this.`f$0`, p0 as String)

    companion object {
        @JvmStatic
        fun create(state: MutableState<Any?>): TokenChange =
            TokenChange(state)
    }
}
