/*
 * Holds one Compose state and calls MainActivityKt.onTimesClick with it each time this no-argument
 * function is invoked.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

class TimesClick(val `f$0`: MutableState<Any?>) : Function0<Unit> {
    override fun invoke(): Unit = MainActivityKt.onTimesClick(this.`f$0`)

    companion object {
        @JvmStatic
        fun create(state: MutableState<Any?>): TimesClick =
            TimesClick(state)
    }
}
