package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

class MainActivityKtExternalSyntheticLambda34(val `f$0`: MutableState<Any?>) : Function1<Any?, Unit> {
    /**
     * The argument is cast to String, so a null or non-String value throws before the state is
     * touched.
     */
    override fun invoke(p0: Any?): Unit = MainActivityKt.`Greeting$lambda$800$lambda$652$lambda$647$lambda$646`(this.`f$0`, p0 as String)

    companion object {
        @JvmStatic
        fun create(state: MutableState<Any?>): MainActivityKtExternalSyntheticLambda34 =
            MainActivityKtExternalSyntheticLambda34(state)
    }
}
