package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

class OverlayClick(val `f$0`: MutableState<Any?>, val `f$1`: Int, val `f$2`: PlanExternalOverlay) : Function0<Unit> {
    /**
     * The state, index and overlay are forwarded by position, so they must stay in the order the
     * target declares.
     */
    override fun invoke(): Unit = MainActivityKt.onOverlayClick(this.`f$0`, this.`f$1`, this.`f$2`)

    companion object {
        @JvmStatic
        fun create(state: MutableState<Any?>, i: Int, overlay: PlanExternalOverlay): OverlayClick =
            OverlayClick(state, i, overlay)
    }
}
