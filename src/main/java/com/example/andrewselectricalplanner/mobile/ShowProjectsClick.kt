package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

/**
 * Wraps a single Compose state so onShowProjectsClick can be run later as a no-argument function.
 */
class ShowProjectsClick constructor(
    val state: MutableState<*>
) : Function0<Any> {
    override operator fun invoke(): Any {
        // Passes the state object itself, so the callee sees its value at call time, not at
        // construction.
        return onShowProjectsClick(state)
    }

    companion object {
        @JvmStatic
        fun create(state: MutableState<*>): ShowProjectsClick {
            return ShowProjectsClick(state)
        }
    }
}
