/*
 * Adapts one Compose state object into a function taking a RowScope, a Composer and an Int,
 * matching a composable row-content slot. Each call forwards the state and all three arguments, in
 * order, to folderMenuLabel.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class FolderMenuLabel(
    private val mutableState: MutableState<*>
) : Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        folderMenuLabel(mutableState, rowScope, composer, changed)
    }

    companion object {
        @JvmStatic
        fun create(mutableState: MutableState<*>): FolderMenuLabel {
            return FolderMenuLabel(mutableState)
        }
    }
}
