/*
 * Binds a coroutine scope, a Context and eleven Compose states to MainActivityKt.onSyncClick as a
 * no-argument function. Constructor parameters are copied into fields f$0 to f$12 in the same
 * order, and invoke passes those fields back out in that order, so the handler receives the
 * Context eighth, between the sixth and seventh states. Because the states are held by reference,
 * the handler sees their values at the moment of the click.
 */
package com.example.andrewselectricalplanner.mobile

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class SyncClick(
    coroutineScope: CoroutineScope,
    mutableState: MutableState<*>,
    mutableState2: MutableState<*>,
    mutableState3: MutableState<*>,
    mutableState4: MutableState<*>,
    mutableState5: MutableState<*>,
    mutableState6: MutableState<*>,
    context: Context,
    mutableState7: MutableState<*>,
    mutableState8: MutableState<*>,
    mutableState9: MutableState<*>,
    mutableState10: MutableState<*>,
    mutableState11: MutableState<*>
) : Function0<Any?> {
    @JvmField
    val `f$0`: CoroutineScope = coroutineScope
    @JvmField
    val `f$1`: MutableState<*> = mutableState
    @JvmField
    val `f$2`: MutableState<*> = mutableState2
    @JvmField
    val `f$3`: MutableState<*> = mutableState3
    @JvmField
    val `f$4`: MutableState<*> = mutableState4
    @JvmField
    val `f$5`: MutableState<*> = mutableState5
    @JvmField
    val `f$6`: MutableState<*> = mutableState6
    /**
     * f$7 holds the Context; the numbering follows position, so f$8 holds mutableState7, not
     * mutableState8.
     */
    @JvmField
    val `f$7`: Context = context
    @JvmField
    val `f$8`: MutableState<*> = mutableState7
    @JvmField
    val `f$9`: MutableState<*> = mutableState8
    @JvmField
    val `f$10`: MutableState<*> = mutableState9
    @JvmField
    val `f$11`: MutableState<*> = mutableState10
    @JvmField
    val `f$12`: MutableState<*> = mutableState11

    override fun invoke(): Any? {
        // Fields go out in f$0 to f$12 order; adding a capture means renumbering every later field
        // and updating this call, the constructor and create together.
        return MainActivityKt.onSyncClick(this.`f$0`, this.`f$1`, this.`f$2`, this.`f$3`, this.`f$4`, this.`f$5`, this.`f$6`, this.`f$7`, this.`f$8`, this.`f$9`, this.`f$10`, this.`f$11`, this.`f$12`)
    }

    companion object {
        @JvmStatic
        fun create(
            coroutineScope: CoroutineScope,
            mutableState: MutableState<*>,
            mutableState2: MutableState<*>,
            mutableState3: MutableState<*>,
            mutableState4: MutableState<*>,
            mutableState5: MutableState<*>,
            mutableState6: MutableState<*>,
            context: Context,
            mutableState7: MutableState<*>,
            mutableState8: MutableState<*>,
            mutableState9: MutableState<*>,
            mutableState10: MutableState<*>,
            mutableState11: MutableState<*>
        ): SyncClick {
            return SyncClick(coroutineScope, mutableState, mutableState2, mutableState3, mutableState4, mutableState5, mutableState6, context, mutableState7, mutableState8, mutableState9, mutableState10, mutableState11)
        }
    }
}
