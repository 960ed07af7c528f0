/*
 * Bundles four Compose state holders into a no-argument Unit callback that passes them to
 * MainActivityKt.onSignOutClick when invoked.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

class SignOutClick(
    val `f$0`: MutableState<Any?>,
    val `f$1`: MutableState<Any?>,
    val `f$2`: MutableState<Any?>,
    val `f$3`: MutableState<Any?>
) : Function0<Unit> {
    /**
     * Passes f$0 through f$3 in constructor order, so swapping constructor arguments changes which
     * state each handler parameter receives.
     */
    override fun invoke(): Unit = MainActivityKt.onSignOutClick(this.`f$0`, this.`f$1`, this.`f$2`, this.`f$3`)

    companion object {
        // @JvmStatic lets Java callers call create as a static method on SignOutClick.
        @JvmStatic
        fun create(
            state: MutableState<Any?>,
            state1: MutableState<Any?>,
            state2: MutableState<Any?>,
            state3: MutableState<Any?>
        ): SignOutClick =
            SignOutClick(state, state1, state2, state3)
    }
}
