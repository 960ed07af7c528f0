/*
 * Holds three Compose states and, each time this no-argument function is invoked, hands them to
 * MainActivityKt.onShowAllLayersItemClick in field order f$0, f$1, f$2.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

class ShowAllLayersItemClick(mutableState: MutableState<*>, mutableState2: MutableState<*>, mutableState3: MutableState<*>) : Function0<Any?> {
    @JvmField
    val `f$0`: MutableState<*> = mutableState
    @JvmField
    val `f$1`: MutableState<*> = mutableState2
    @JvmField
    val `f$2`: MutableState<*> = mutableState3

    override fun invoke(): Any? {
        // The three fields share one type, so only the constructor's parameter order decides which
        // state fills which handler argument.
        return MainActivityKt.onShowAllLayersItemClick(this.`f$0`, this.`f$1`, this.`f$2`)
    }

    companion object {
        @JvmStatic
        fun create(mutableState: MutableState<*>, mutableState2: MutableState<*>, mutableState3: MutableState<*>): ShowAllLayersItemClick {
            return ShowAllLayersItemClick(mutableState, mutableState2, mutableState3)
        }
    }
}
