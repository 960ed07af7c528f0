package com.example.andrewselectricalplanner.mobile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

class OverlayLabel(val `f$0`: PlanExternalOverlay) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * The arguments arrive untyped. A null or mistyped value, or any order other than RowScope,
     * Composer, Int, makes a cast throw before the target runs.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Unit = MainActivityKt.overlayLabel(this.`f$0`, p0 as RowScope, p1 as Composer, p2 as Int)

    companion object {
        @JvmStatic
        fun create(overlay: PlanExternalOverlay): OverlayLabel =
            OverlayLabel(overlay)
    }
}
