/*
 * Wraps one captured MutableState as a no-argument Unit callback. Each invoke passes that same
 * state to onJobsMenuClick, and create builds one.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

public class JobsMenuClick
  public constructor(
    private val getSelection: MutableState<*>
  ) : Function0<Unit> {
  override fun invoke(): Unit =
      onJobsMenuClick(getSelection)

  public companion object {
    @JvmStatic
    public fun create(selection: MutableState<*>): JobsMenuClick = 
        JobsMenuClick(getSelection = selection)
  }
}
