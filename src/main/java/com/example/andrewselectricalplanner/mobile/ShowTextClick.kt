/*
 * Wraps one state holder as a no-argument click handler; each call runs onShowTextClick on that
 * holder and returns its result.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

class ShowTextClick(
    val state: MutableState<*>
) : () -> Any?
{
    override operator fun invoke(): Any? = onShowTextClick(state)
    
    companion object
    {
        @JvmStatic
        fun create(state: MutableState<*>): ShowTextClick = ShowTextClick(state)
    }
}
