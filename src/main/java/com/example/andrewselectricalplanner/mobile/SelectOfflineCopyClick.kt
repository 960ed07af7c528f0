package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

/**
 * Holds eight Compose states and forwards them to onSelectOfflineCopyClick on every invoke, so the callee
 * sees their values at that moment rather than at construction.
 */
class SelectOfflineCopyClick constructor(
    val state: MutableState<*>,
    val state1: MutableState<*>,
    val state2: MutableState<*>,
    val state3: MutableState<*>,
    val state4: MutableState<*>,
    val state5: MutableState<*>,
    val state6: MutableState<*>,
    val state7: MutableState<*>
) : Function0<Any> {
    /**
     * The states are passed as objects rather than their values, so the callee reads and writes
     * whatever they hold at call time.
     */
    override operator fun invoke(): Any {
        // Order must match onSelectOfflineCopyClick's parameters exactly; all eight share one type, so a
        // swap would compile and misroute state.
        return onSelectOfflineCopyClick(
            state,
            state1,
            state2,
            state3,
            state4,
            state5,
            state6,
            state7
        )
    }

    companion object {
        /**
         * JvmStatic exposes create as a static method, so Java callers need not reach through the
         * companion instance. Each call returns a new holder.
         */
        @JvmStatic
        fun create(
            state: MutableState<*>,
            state1: MutableState<*>,
            state2: MutableState<*>,
            state3: MutableState<*>,
            state4: MutableState<*>,
            state5: MutableState<*>,
            state6: MutableState<*>,
            state7: MutableState<*>
        ): SelectOfflineCopyClick {
            // Keep the same order as the constructor parameters, since identical types hide any
            // mismatch.
            return SelectOfflineCopyClick(
                state,
                state1,
                state2,
                state3,
                state4,
                state5,
                state6,
                state7
            )
        }
    }
}
