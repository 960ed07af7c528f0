package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

// No-argument callback that forwards its captured scope and states to the Greeting handler.
class RefreshProjectsClick(
    @JvmField val scope: CoroutineScope,
    @JvmField val state: MutableState<*>,
    @JvmField val state1: MutableState<*>,
    @JvmField val state2: MutableState<*>,
    @JvmField val state3: MutableState<*>,
    @JvmField val state4: MutableState<*>,
    @JvmField val state5: MutableState<*>,
    @JvmField val state6: MutableState<*>,
    @JvmField val state7: MutableState<*>,
    @JvmField val state8: MutableState<*>,
    @JvmField val state9: MutableState<*>
) : Function0<Any?> {

    /**
     * The scope comes first and is followed by ten states in field order. The handler relies on
     * this order, so reordering the fields or these arguments would hand states to the wrong
     * parameters.
     */
    override fun invoke(): Any? {
        // Each call passes the same eleven captured objects. The states are live, so the handler
        // sees their values at call time.
        return MainActivityKt.onRefreshProjectsClick(scope, state, state1, state2, state3, state4, state5, state6, state7, state8, state9)
    }

    companion object {
        /**
         * Static factory that takes its arguments in the same order as the constructor and passes
         * them straight through.
         */
        @JvmStatic
        fun create(scope: CoroutineScope, state: MutableState<*>, state1: MutableState<*>, state2: MutableState<*>, state3: MutableState<*>, state4: MutableState<*>, state5: MutableState<*>, state6: MutableState<*>, state7: MutableState<*>, state8: MutableState<*>, state9: MutableState<*>): RefreshProjectsClick {
            // Returns a new instance on every call. JvmField on the fields exposes them to Java as
            // plain public fields, without getters.
            return RefreshProjectsClick(scope, state, state1, state2, state3, state4, state5, state6, state7, state8, state9)
        }
    }
}
