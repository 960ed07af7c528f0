package com.example.andrewselectricalplanner.mobile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function3

/**
 * Three-argument function taking untyped parameters; invoke casts them to a row scope, a composer
 * and an Int.
 */
public class OpenPlanSetLabel(
    private val text: String
) : Function3<Any?, Any?, Any?, Any> {
  @Override
  public override fun invoke(
    p0: Any?,
    p1: Any?,
    p2: Any?
  ): Any = openPlanSetLabel(text, p0 as RowScope, p1 as Composer,
      p2 as Int)

  public companion object {
    @JvmStatic
    public fun create(text: String): OpenPlanSetLabel =
        OpenPlanSetLabel(text)
  }
}
