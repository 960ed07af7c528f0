package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

/**
 * Captures four states and calls its target with no arguments. The states are passed by position
 * in field order, and since all share the type MutableState<*>, a swapped constructor argument
 * still compiles.
 */
class ResetFiltersClick(mutableState: MutableState<*>, mutableState2: MutableState<*>, mutableState3: MutableState<*>, mutableState4: MutableState<*>) : Function0<Any?> {
    /**
     * `f$0` through `f$3` are public JvmField values, set once from the constructor parameters in
     * order and never reassigned.
     */
    @JvmField
    val `f$0`: MutableState<*> = mutableState
    @JvmField
    val `f$1`: MutableState<*> = mutableState2
    @JvmField
    val `f$2`: MutableState<*> = mutableState3
    @JvmField
    val `f$3`: MutableState<*> = mutableState4

    override fun invoke(): Any? {
        return MainActivityKt.onResetFiltersClick(this.`f$0`, this.`f$1`, this.`f$2`, this.`f$3`)
    }

    companion object {
        /**
         * JvmStatic exposes create as a static method. It passes the four states through in the
         * same order.
         */
        @JvmStatic
        fun create(mutableState: MutableState<*>, mutableState2: MutableState<*>, mutableState3: MutableState<*>, mutableState4: MutableState<*>): ResetFiltersClick {
            return ResetFiltersClick(mutableState, mutableState2, mutableState3, mutableState4)
        }
    }
}
