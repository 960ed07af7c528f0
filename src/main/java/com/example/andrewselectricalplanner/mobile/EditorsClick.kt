/*
 * Editors button callback: each invoke passes the one captured state to
 * MainActivityKt.onEditorsClick and returns Unit.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

class EditorsClick(val `f$0`: MutableState<Any?>) : Function0<Unit> {
    override fun invoke(): Unit = MainActivityKt.onEditorsClick(this.`f$0`)

    companion object {
        @JvmStatic
        fun create(state: MutableState<Any?>): EditorsClick =
            EditorsClick(state)
    }
}
