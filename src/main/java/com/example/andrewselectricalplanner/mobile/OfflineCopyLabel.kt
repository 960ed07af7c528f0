/*
 * A three-argument callback that casts its arguments to RowScope, Composer and Int and passes them
 * with its stored state to MainActivityKt.offlineCopyLabel; an argument of the wrong type throws
 * ClassCastException.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class OfflineCopyLabel(val `f$0`: MutableState<Any?>) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Unit = MainActivityKt.offlineCopyLabel(this.`f$0`, p0 as RowScope, p1 as Composer, p2 as Int)

    companion object {
        @JvmStatic
        fun create(state: MutableState<Any?>): OfflineCopyLabel =
            OfflineCopyLabel(state)
    }
}
