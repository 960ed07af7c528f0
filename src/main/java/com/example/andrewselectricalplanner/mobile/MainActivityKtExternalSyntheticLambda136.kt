package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

/**
 * Captures two states and calls the target with no arguments. The states are passed in field
 * order, so swapping the constructor arguments swaps their roles in the target.
 */
class `MainActivityKt$$ExternalSyntheticLambda136`(mutableState: MutableState<*>, mutableState2: MutableState<*>) : Function0<Any?> {
    @JvmField
    val `f$0`: MutableState<*> = mutableState
    @JvmField
    val `f$1`: MutableState<*> = mutableState2

    override fun invoke(): Any? {
        return MainActivityKt.`Greeting$lambda$800$lambda$556$lambda$519$lambda$517$lambda$510$lambda$509`(this.`f$0`, this.`f$1`)
    }

    companion object {
        @JvmStatic
        fun create(mutableState: MutableState<*>, mutableState2: MutableState<*>): `MainActivityKt$$ExternalSyntheticLambda136` {
            return `MainActivityKt$$ExternalSyntheticLambda136`(mutableState, mutableState2)
        }
    }
}
