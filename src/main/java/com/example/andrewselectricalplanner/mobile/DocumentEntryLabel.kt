/*
 * Holds one label text and matches the shape of a composable RowScope content lambda, passing the
 * RowScope, Composer and change flags straight to documentEntryLabel with that text.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

class DocumentEntryLabel(
    val text: String
) : (RowScope, Composer, Int) -> Any?
{
    override operator fun invoke(
        rowScope: RowScope,
        composer: Composer,
        changed: Int): Any? =
        documentEntryLabel(text, rowScope, composer, changed)
    
    companion object
    {
        @JvmStatic
        fun create(text: String): DocumentEntryLabel = DocumentEntryLabel(text)
    }
}
