package com.example.andrewselectricalplanner.mobile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * The state is captured once, while the row scope, composer and changed value arrive with each
 * call.
 */
class ProjectMenuLabel(val state: MutableState<*>) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(rowScope: Any?, composer: Any?, changed: Any?): Any? {
        // Unchecked casts throw ClassCastException unless callers pass a RowScope, a Composer and
        // an Int, in that order.
        return projectMenuLabel(state, rowScope as RowScope, composer as Composer, changed as Int)
    }
}
