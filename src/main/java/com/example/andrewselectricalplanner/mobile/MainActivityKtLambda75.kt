package com.example.andrewselectricalplanner.mobile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * Row content slot. Compose calls it with the row scope, the current composer and a change
 * bitmask.
 */
class MainActivityKtLambda75(
    private val mutableState: MutableState<*>
) : Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        // The composer and the changed mask go through untouched, so Compose can skip
        // recomposition correctly.
        `Greeting$lambda$800$lambda$775$lambda$744`(mutableState, rowScope, composer, changed)
    }

    companion object {
        @JvmStatic
        fun create(mutableState: MutableState<*>): MainActivityKtLambda75 {
            return MainActivityKtLambda75(mutableState)
        }
    }
}
