package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

class MainActivityKtExternalSyntheticLambda190(val `f$0`: MutableState<Any?>, val `f$1`: Int, val `f$2`: PlanExternalOverlay) : Function0<Unit> {
    /**
     * The state, index and overlay are forwarded by position, so they must stay in the order the
     * target declares.
     */
    override fun invoke(): Unit = MainActivityKt.`Greeting$lambda$800$lambda$628$lambda$627$lambda$625$lambda$624`(this.`f$0`, this.`f$1`, this.`f$2`)

    companion object {
        @JvmStatic
        fun create(state: MutableState<Any?>, i: Int, overlay: PlanExternalOverlay): MainActivityKtExternalSyntheticLambda190 =
            MainActivityKtExternalSyntheticLambda190(state, i, overlay)
    }
}
