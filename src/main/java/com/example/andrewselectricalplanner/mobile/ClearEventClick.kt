/*
 * Event clear callback: invoke hands its two public states, in constructor order, to
 * MainActivityKt.onClearEventClick and returns that result.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

// No-argument callback that forwards its captured states to the Greeting handler.
class ClearEventClick(
    @JvmField val state: MutableState<*>,
    @JvmField val state1: MutableState<*>
) : Function0<Any?> {

    override fun invoke(): Any? {
        return MainActivityKt.onClearEventClick(state, state1)
    }

    companion object {
        /**
         * Static factory mirroring the constructor for Java callers.
         */
        @JvmStatic
        fun create(state: MutableState<*>, state1: MutableState<*>): ClearEventClick {
            return ClearEventClick(state, state1)
        }
    }
}
