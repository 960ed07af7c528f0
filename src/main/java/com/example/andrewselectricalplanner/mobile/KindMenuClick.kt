/*
 * A no-argument Unit callback over one captured MutableState: invoke hands that state to
 * onKindMenuClick, and create is a static factory callable from Java.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

public class KindMenuClick
  public constructor(
    private val getTypeExpanded: MutableState<*>
  ) : Function0<Unit> {
  override fun invoke(): Unit =
      onKindMenuClick(getTypeExpanded)

  public companion object {
    @JvmStatic
    public fun create(typeExpanded: MutableState<*>): KindMenuClick = 
        KindMenuClick(getTypeExpanded = typeExpanded)
  }
}
