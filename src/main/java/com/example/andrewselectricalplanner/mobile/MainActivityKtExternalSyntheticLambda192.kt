package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

class MainActivityKtExternalSyntheticLambda192(val `f$0`: MutableState<Any?>) : Function0<Unit> {
    /**
     * There are no call arguments, so every invocation acts on the one captured state holder.
     */
    override fun invoke(): Unit = MainActivityKt.`Greeting$lambda$800$lambda$641$lambda$630$lambda$629`(this.`f$0`)

    companion object {
        @JvmStatic
        fun create(state: MutableState<Any?>): MainActivityKtExternalSyntheticLambda192 =
            MainActivityKtExternalSyntheticLambda192(state)
    }
}
