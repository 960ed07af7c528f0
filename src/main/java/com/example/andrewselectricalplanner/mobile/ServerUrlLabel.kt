/*
 * Adapts serverUrlLabel to a three-argument function type by keeping one MutableState and passing
 * it ahead of the call's arguments.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function3

public class ServerUrlLabel(
    private val state: MutableState<*>
) : Function3<Any?, Any?, Any?, Any> {
  /**
   * The arguments are cast to RowScope, Composer and Int, in that order. A null or wrongly typed
   * argument makes its cast throw.
   */
  @Override
  public override fun invoke(
    p0: Any?,
    p1: Any?,
    p2: Any?
  ): Any = serverUrlLabel(state, p0 as RowScope, p1 as Composer, p2 as Int)

  public companion object {
    @JvmStatic
    public fun create(state: MutableState<*>): ServerUrlLabel =
        ServerUrlLabel(state)
  }
}
