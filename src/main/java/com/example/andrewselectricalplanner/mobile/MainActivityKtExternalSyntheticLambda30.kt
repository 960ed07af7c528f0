package com.example.andrewselectricalplanner.mobile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class MainActivityKtExternalSyntheticLambda30(val `f$0`: MutableState<Any?>) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * The untyped arguments must be a RowScope, a Composer and a non-null Int, in that order, or
     * the cast throws.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Unit = MainActivityKt.`Greeting$lambda$800$lambda$641$lambda$638`(this.`f$0`, p0 as RowScope, p1 as Composer, p2 as Int)

    companion object {
        @JvmStatic
        fun create(state: MutableState<Any?>): MainActivityKtExternalSyntheticLambda30 =
            MainActivityKtExternalSyntheticLambda30(state)
    }
}
