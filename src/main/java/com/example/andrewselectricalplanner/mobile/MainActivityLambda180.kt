package com.example.andrewselectricalplanner.mobile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * Composable row content carrying only selection state; the RowScope, Composer and changed values
 * come from the caller each call.
 */
public class MainActivityLambda180
  public constructor(
    private val getSelection: MutableState<*>
  ) : Function3<RowScope, Composer, Int, Unit> {
  // The changed bitmask goes through untouched, since the Compose runtime reads it to decide
  // recomposition.
  override fun invoke(rowScope: RowScope, composer: Composer, changed: Int): Unit =
      `Greeting$lambda$800$lambda$602$lambda$601$lambda$600`(getSelection, rowScope, composer, changed)

  public companion object {
    @JvmStatic
    public fun create(selection: MutableState<*>): MainActivityLambda180 = 
        MainActivityLambda180(getSelection = selection)
  }
}
