/*
 * Wraps one state holder as a no-argument click handler; each call runs onShowFilesClick on that
 * holder and returns its result.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

class ShowFilesClick(
    val state: MutableState<*>
) : () -> Any?
{
    override operator fun invoke(): Any? = onShowFilesClick(state)
    
    companion object
    {
        @JvmStatic
        fun create(state: MutableState<*>): ShowFilesClick = ShowFilesClick(state)
    }
}
