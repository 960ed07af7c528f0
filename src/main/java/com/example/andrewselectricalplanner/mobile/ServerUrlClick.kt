/*
 * Holds one MutableState and forwards it to onServerUrlClick on every no-argument call, returning
 * that function's result unchanged.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

public class ServerUrlClick(
    private val state: MutableState<*>
) : () -> Any {
  @Override
  public override fun invoke(): Any = onServerUrlClick(state)

  public companion object {
    @JvmStatic
    public fun create(state: MutableState<*>): ServerUrlClick =
        ServerUrlClick(state)
  }
}
