package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

class MainActivityKtExternalSyntheticLambda35(val `f$0`: MutableState<Any?>) : Function1<Any?, Unit> {
    /**
     * Only a non-null String is accepted, and any other argument makes the cast throw before the
     * target is called.
     */
    override fun invoke(p0: Any?): Unit = MainActivityKt.`Greeting$lambda$800$lambda$652$lambda$649$lambda$648`(this.`f$0`, p0 as String)

    companion object {
        @JvmStatic
        fun create(state: MutableState<Any?>): MainActivityKtExternalSyntheticLambda35 =
            MainActivityKtExternalSyntheticLambda35(state)
    }
}
