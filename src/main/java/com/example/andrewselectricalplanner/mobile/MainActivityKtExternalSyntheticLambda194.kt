package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

class MainActivityKtExternalSyntheticLambda194(val `f$0`: MutableState<Any?>) : Function0<Unit> {
    /**
     * The call takes no arguments and passes only the captured state, so every invocation reaches
     * that same holder.
     */
    override fun invoke(): Unit = MainActivityKt.`Greeting$lambda$800$lambda$641$lambda$634$lambda$633`(this.`f$0`)

    companion object {
        @JvmStatic
        fun create(state: MutableState<Any?>): MainActivityKtExternalSyntheticLambda194 =
            MainActivityKtExternalSyntheticLambda194(state)
    }
}
