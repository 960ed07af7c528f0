/*
 * Packages a string and a Compose state object as a function of a RowScope, a Composer and an Int,
 * the shape of a composable row-content slot. Each call forwards both captured values and the
 * three arguments to folderItemLabel.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class FolderItemLabel(
    private val str: String,
    private val mutableState: MutableState<*>
) : Function3<RowScope, Composer, Int, Unit> {

    /**
     * The Int arrives from the caller and is passed through unmodified, after the row scope and
     * Composer.
     */
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        folderItemLabel(str, mutableState, rowScope, composer, changed)
    }

    companion object {
        @JvmStatic
        fun create(str: String, mutableState: MutableState<*>): FolderItemLabel {
            return FolderItemLabel(str, mutableState)
        }
    }
}
