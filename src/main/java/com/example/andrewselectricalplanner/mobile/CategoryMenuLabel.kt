/*
 * Category button label: Compose invokes it with the row scope, composer and change flags.
 * categoryMenuLabel then shows "Category: " followed by the state's text, with nothing after the
 * colon when the value is not a String.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

public class CategoryMenuLabel
  public constructor(
    private val getCategory: MutableState<*>
  ) : Function3<RowScope, Composer, Int, Unit> {
  override fun invoke(rowScope: RowScope, composer: Composer, changed: Int): Unit =
      categoryMenuLabel(getCategory, rowScope, composer, changed)

  public companion object {
    @JvmStatic
    public fun create(category: MutableState<*>): CategoryMenuLabel = 
        CategoryMenuLabel(getCategory = category)
  }
}
