/*
 * Holds one captured MutableState and acts as a three-argument row-content function. Each invoke
 * forwards that state first, then the RowScope, Composer and changed flags it is given, to
 * jobsMenuLabel in that order.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

public class JobsMenuLabel
  public constructor(
    private val getSelection: MutableState<*>
  ) : Function3<RowScope, Composer, Int, Unit> {
  override fun invoke(rowScope: RowScope, composer: Composer, changed: Int): Unit =
      jobsMenuLabel(getSelection, rowScope, composer, changed)

  public companion object {
    @JvmStatic
    public fun create(selection: MutableState<*>): JobsMenuLabel = 
        JobsMenuLabel(getSelection = selection)
  }
}
