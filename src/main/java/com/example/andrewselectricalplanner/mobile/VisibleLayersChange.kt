/*
 * Forwards each call's argument, cast to List<*>, with the held state to
 * MainActivityKt.onVisibleLayersChange; a non-List argument throws, and the element type is not
 * checked.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

class VisibleLayersChange(mutableState: MutableState<*>) : Function1<Any?, Any?> {
    @JvmField
    val `f$0`: MutableState<*> = mutableState

    override fun invoke(obj: Any?): Any? {
        return MainActivityKt.onVisibleLayersChange(this.`f$0`, obj as List<*>)
    }

    companion object {
        @JvmStatic
        fun create(mutableState: MutableState<*>): VisibleLayersChange {
            return VisibleLayersChange(mutableState)
        }
    }
}
