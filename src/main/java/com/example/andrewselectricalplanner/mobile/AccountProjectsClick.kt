/*
 * Holds one MutableState and, when called with no arguments, passes it to onAccountProjectsClick
 * and returns that function's result.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

public class AccountProjectsClick(
    private val state: MutableState<*>
) : () -> Any {
  @Override
  public override fun invoke(): Any = onAccountProjectsClick(state)

  public companion object {
    @JvmStatic
    public fun create(state: MutableState<*>): AccountProjectsClick =
        AccountProjectsClick(state)
  }
}
