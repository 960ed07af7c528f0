/*
 * Tap-selection clear callback: holds two states as public fields and, on invoke, passes f$0 and
 * f$1 to MainActivityKt.onClearTapSelectionClick, returning what that call returns.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

class ClearTapSelectionClick(mutableState: MutableState<*>, mutableState2: MutableState<*>) : Function0<Any?> {
    @JvmField
    val `f$0`: MutableState<*> = mutableState
    @JvmField
    val `f$1`: MutableState<*> = mutableState2

    /**
     * The state objects themselves are passed, so the handler sees their current values.
     */
    override fun invoke(): Any? {
        return MainActivityKt.onClearTapSelectionClick(this.`f$0`, this.`f$1`)
    }

    companion object {
        @JvmStatic
        fun create(mutableState: MutableState<*>, mutableState2: MutableState<*>): ClearTapSelectionClick {
            return ClearTapSelectionClick(mutableState, mutableState2)
        }
    }
}
