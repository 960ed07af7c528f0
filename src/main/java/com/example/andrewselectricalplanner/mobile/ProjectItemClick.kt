package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

/**
 * Captures one string and eight Compose states for a later call to onProjectItemClick; the string
 * is fixed at construction while the states stay live.
 */
class ProjectItemClick constructor(
    val s: String,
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
     * Each call passes the same state objects, so the callee sees their values at call time. s
     * stays the string given at construction.
     */
    override operator fun invoke(): Any {
        // Arguments must keep this exact order, since onProjectItemClick receives them by position
        // and every state parameter shares the same type, so a swap would still compile.
        return onProjectItemClick(
            s,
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
         * JvmStatic exposes create as a static method, so Java callers need not go through the
         * companion instance.
         */
        @JvmStatic
        fun create(
            s: String,
            state: MutableState<*>,
            state1: MutableState<*>,
            state2: MutableState<*>,
            state3: MutableState<*>,
            state4: MutableState<*>,
            state5: MutableState<*>,
            state6: MutableState<*>,
            state7: MutableState<*>
        ): ProjectItemClick {
            // Argument order must match the constructor's parameter order; all states share one
            // type, so a mismatch compiles silently.
            return ProjectItemClick(
                s,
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
