/*
 * A no-argument callback that holds two Compose states and, when invoked, passes them to
 * MainActivityKt.onNoteModeItemClick and returns its result; create just calls the constructor.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

class NoteModeItemClick(mutableState: MutableState<*>, mutableState2: MutableState<*>) : Function0<Any?> {
    @JvmField
    val `f$0`: MutableState<*> = mutableState
    @JvmField
    val `f$1`: MutableState<*> = mutableState2

    override fun invoke(): Any? {
        return MainActivityKt.onNoteModeItemClick(this.`f$0`, this.`f$1`)
    }

    companion object {
        @JvmStatic
        fun create(mutableState: MutableState<*>, mutableState2: MutableState<*>): NoteModeItemClick {
            return NoteModeItemClick(mutableState, mutableState2)
        }
    }
}
