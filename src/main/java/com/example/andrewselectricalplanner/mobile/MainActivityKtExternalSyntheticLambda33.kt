package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

class MainActivityKtExternalSyntheticLambda33(val `f$0`: MutableState<Any?>) : Function1<Any?, Unit> {
    /**
     * The single argument must be a non-null String, or the cast fails before the target runs.
     */
    override fun invoke(p0: Any?): Unit = MainActivityKt.`Greeting$lambda$800$lambda$652$lambda$645$lambda$644`(this.`f$0`, p0 as String)

    companion object {
        @JvmStatic
        fun create(state: MutableState<Any?>): MainActivityKtExternalSyntheticLambda33 =
            MainActivityKtExternalSyntheticLambda33(state)
    }
}
