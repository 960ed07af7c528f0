/*
 * Report cancel callback: each time it is invoked, its four public states go to
 * MainActivityKt.onCancelReportClick in constructor order, and that call's result is returned.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

// No-argument callback that forwards its captured states to the Greeting handler.
class CancelReportClick(
    @JvmField val state: MutableState<*>,
    @JvmField val state1: MutableState<*>,
    @JvmField val state2: MutableState<*>,
    @JvmField val state3: MutableState<*>
) : Function0<Any?> {

    override fun invoke(): Any? {
        return MainActivityKt.onCancelReportClick(state, state1, state2, state3)
    }

    companion object {
        /**
         * Static factory for Java callers; it builds the same object as the constructor.
         */
        @JvmStatic
        fun create(state: MutableState<*>, state1: MutableState<*>, state2: MutableState<*>, state3: MutableState<*>): CancelReportClick {
            return CancelReportClick(state, state1, state2, state3)
        }
    }
}
