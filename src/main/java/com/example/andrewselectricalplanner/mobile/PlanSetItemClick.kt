package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

/**
 * Captures an index with six Compose states for onPlanSetItemClick; the index is frozen at creation
 * while the states are read when invoked.
 */
class PlanSetItemClick constructor(
    val index: Int,
    val state: MutableState<*>,
    val state1: MutableState<*>,
    val state2: MutableState<*>,
    val state3: MutableState<*>,
    val state4: MutableState<*>,
    val state5: MutableState<*>
) : Function0<Any> {
    override operator fun invoke(): Any {
        // Order is positional and every state has the same type, so a swapped argument would still
        // compile.
        return onPlanSetItemClick(index, state, state1, state2, state3, state4, state5)
    }

    companion object {
        /**
         * JvmStatic exposes create as a static method for Java callers. Each call returns a new
         * holder, so holders built from equal arguments are still distinct objects.
         */
        @JvmStatic
        fun create(
            index: Int,
            state: MutableState<*>,
            state1: MutableState<*>,
            state2: MutableState<*>,
            state3: MutableState<*>,
            state4: MutableState<*>,
            state5: MutableState<*>
        ): PlanSetItemClick {
            return PlanSetItemClick(index, state, state1, state2, state3, state4, state5)
        }
    }
}
