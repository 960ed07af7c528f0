/*
 * Wraps one Compose state so onStatusMenuClick runs with it only when this Unit-returning function
 * is invoked; create is a named-argument shortcut to the constructor.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

public class StatusMenuClick
  public constructor(
    private val getStatusExpanded: MutableState<*>
  ) : Function0<Unit> {
  override fun invoke(): Unit =
      onStatusMenuClick(getStatusExpanded)

  public companion object {
    @JvmStatic
    public fun create(statusExpanded: MutableState<*>): StatusMenuClick =
        StatusMenuClick(getStatusExpanded = statusExpanded)
  }
}
