/*
 * Ampere menu item callback: invoke calls onAmpsItemClick. That closes the menu held in
 * getAmpereExpanded only when enabled is true and label is not blank, so the blank "All" item
 * leaves it open.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

public class AmpsItemClick
  public constructor(
    private val enabled: Boolean,
    private val label: String,
    private val getAmpereExpanded: MutableState<*>
  ) : Function0<Unit> {
  override fun invoke(): Unit =
      onAmpsItemClick(enabled, label, getAmpereExpanded)

  public companion object {
    @JvmStatic
    public fun create(
      enabled: Boolean,
      label: String,
      ampereExpanded: MutableState<*>
    ): AmpsItemClick = AmpsItemClick(enabled = enabled, label = label,
        getAmpereExpanded = ampereExpanded)
  }
}
