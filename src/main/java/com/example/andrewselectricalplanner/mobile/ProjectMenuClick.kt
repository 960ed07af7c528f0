package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

/**
 * Holds one state, fixed at construction and never replaced.
 */
class ProjectMenuClick(val state: MutableState<*>) : () -> Any? {

    override fun invoke(): Any? {
        // Each call forwards the same captured state to onProjectMenuClick.
        return onProjectMenuClick(state)
    }
}
