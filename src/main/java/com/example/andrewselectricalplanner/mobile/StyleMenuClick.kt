/*
 * Wraps one Compose state so onStyleMenuClick runs with it on each invoke, seeing the state's
 * current value rather than one fixed at construction.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

public class StyleMenuClick
  public constructor(
    private val getCategoryExpanded: MutableState<*>
  ) : Function0<Unit> {
  override fun invoke(): Unit =
      onStyleMenuClick(getCategoryExpanded)

  public companion object {
    @JvmStatic
    public fun create(categoryExpanded: MutableState<*>): StyleMenuClick =
        StyleMenuClick(getCategoryExpanded = categoryExpanded)
  }
}
