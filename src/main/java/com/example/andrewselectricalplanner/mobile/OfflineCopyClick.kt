/*
 * A no-argument click callback that passes its stored state to MainActivityKt.onOfflineCopyClick;
 * create just calls the constructor.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

class OfflineCopyClick(val `f$0`: MutableState<Any?>) : Function0<Unit> {
    override fun invoke(): Unit = MainActivityKt.onOfflineCopyClick(this.`f$0`)

    companion object {
        @JvmStatic
        fun create(state: MutableState<Any?>): OfflineCopyClick =
            OfflineCopyClick(state)
    }
}
