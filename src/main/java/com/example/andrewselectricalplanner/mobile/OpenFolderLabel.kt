/*
 * Holds one label text and acts as a RowScope-content function, passing each call's scope,
 * Composer and change flags to openFolderLabel along with that text.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

class OpenFolderLabel(
    val text: String
) : (RowScope, Composer, Int) -> Any?
{
    override operator fun invoke(
        rowScope: RowScope,
        composer: Composer,
        changed: Int): Any? = openFolderLabel(text, rowScope, composer,
        changed)
    
    companion object
    {
        @JvmStatic
        fun create(text: String): OpenFolderLabel = OpenFolderLabel(text)
    }
}
