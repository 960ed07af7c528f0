package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

/**
 * Captures an index with six Compose states for onSelectPlanSetClick; the index is fixed at creation,
 * the states are read at invoke time.
 */
class SelectPlanSetClick constructor(
    val index: Int,
    val state: MutableState<*>,
    val state1: MutableState<*>,
    val state2: MutableState<*>,
    val state3: MutableState<*>,
    val state4: MutableState<*>,
    val state5: MutableState<*>
) : Function0<Any> {
    override operator fun invoke(): Any {
        // Order is positional and all states share one type, so reordering compiles without error.
        return onSelectPlanSetClick(index, state, state1, state2, state3, state4, state5)
    }

    companion object {
        /**
         * JvmStatic exposes create as a static method. Each call returns a new holder, and index
         * keeps the value passed here for that holder's whole life.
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
        ): SelectPlanSetClick {
            return SelectPlanSetClick(index, state, state1, state2, state3, state4, state5)
        }
    }
}
