/*
 * Bundles three Compose state holders into a no-argument Unit callback, so a click handler can run
 * MainActivityKt.onContinueClick on them later.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

class ContinueClick(
    val `f$0`: MutableState<Any?>,
    val `f$1`: MutableState<Any?>,
    val `f$2`: MutableState<Any?>
) : Function0<Unit> {
    /**
     * Passes the states in constructor order, so each field goes to the matching handler
     * parameter.
     */
    override fun invoke(): Unit = MainActivityKt.onContinueClick(this.`f$0`, this.`f$1`, this.`f$2`)

    companion object {
        @JvmStatic
        fun create(state: MutableState<Any?>, state1: MutableState<Any?>, state2: MutableState<Any?>): ContinueClick =
            ContinueClick(state, state1, state2)
    }
}
