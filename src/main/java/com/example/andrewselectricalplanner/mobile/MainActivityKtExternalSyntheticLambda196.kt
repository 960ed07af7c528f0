package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

class MainActivityKtExternalSyntheticLambda196(val `f$0`: MutableState<Any?>) : Function0<Unit> {
    /**
     * Nothing is passed at call time, and the captured state is the sole input to the target.
     */
    override fun invoke(): Unit = MainActivityKt.`Greeting$lambda$800$lambda$641$lambda$637$lambda$636`(this.`f$0`)

    companion object {
        @JvmStatic
        fun create(state: MutableState<Any?>): MainActivityKtExternalSyntheticLambda196 =
            MainActivityKtExternalSyntheticLambda196(state)
    }
}
