/*
 * Conduit schedule toggle: invoke calls onConduitScheduleClick, which flips the captured state to
 * false when it is true and to true otherwise.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

public class ConduitScheduleClick
  public constructor(
    private val getExpanded: MutableState<*>
  ) : Function0<Unit> {
  override fun invoke(): Unit =
      onConduitScheduleClick(getExpanded)

  public companion object {
    @JvmStatic
    public fun create(expanded: MutableState<*>): ConduitScheduleClick = ConduitScheduleClick(getExpanded
        = expanded)
  }
}
