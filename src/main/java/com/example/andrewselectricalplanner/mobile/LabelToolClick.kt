package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

/**
 * Unlike the Function0<Unit> callbacks, invoke returns whatever onLabelToolClick returns.
 */
class LabelToolClick(val state: MutableState<*>) : () -> Any? {

    override fun invoke(): Any? {
        // Each call forwards the same captured state to onLabelToolClick.
        return onLabelToolClick(state)
    }
}
