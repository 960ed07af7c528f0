/*
 * Holds one Compose state and forwards it to MainActivityKt.onVersionClick on every invoke,
 * returning Unit.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

class VersionClick(val `f$0`: MutableState<Any?>) : Function0<Unit> {
    override fun invoke(): Unit = MainActivityKt.onVersionClick(this.`f$0`)

    companion object {
        @JvmStatic
        fun create(state: MutableState<Any?>): VersionClick =
            VersionClick(state)
    }
}
