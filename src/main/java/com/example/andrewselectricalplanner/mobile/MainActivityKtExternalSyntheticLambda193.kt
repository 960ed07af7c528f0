package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

class MainActivityKtExternalSyntheticLambda193(val `f$0`: MutableState<Any?>) : Function0<Unit> {
    /**
     * The only input is the captured state, so repeated calls all act on the same holder.
     */
    override fun invoke(): Unit = MainActivityKt.`Greeting$lambda$800$lambda$641$lambda$632$lambda$631`(this.`f$0`)

    companion object {
        @JvmStatic
        fun create(state: MutableState<Any?>): MainActivityKtExternalSyntheticLambda193 =
            MainActivityKtExternalSyntheticLambda193(state)
    }
}
