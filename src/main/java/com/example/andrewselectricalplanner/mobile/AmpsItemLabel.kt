/*
 * Row content for one ampere menu item. Compose invokes it with the row scope, composer and change
 * flags. ampsItemLabel then shows the label plus " A", or "All" when the label is blank, greyed
 * when enabled is false.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

public class AmpsItemLabel
  public constructor(
    private val enabled: Boolean,
    private val label: String
  ) : Function3<RowScope, Composer, Int, Unit> {
  override fun invoke(rowScope: RowScope, composer: Composer, changed: Int): Unit =
      ampsItemLabel(enabled, label, rowScope, composer, changed)

  public companion object {
    @JvmStatic
    public fun create(enabled: Boolean, label: String): AmpsItemLabel =
        AmpsItemLabel(enabled = enabled, label = label)
  }
}
