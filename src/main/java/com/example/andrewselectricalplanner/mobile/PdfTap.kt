package com.example.andrewselectricalplanner.mobile

import android.content.Context
import androidx.compose.runtime.MutableState

/**
 * Holds sixteen captured values and forwards them, with two Float arguments, to one function in
 * MainActivityKt. Field order must match that function's parameter order, because all the
 * references are passed by position.
 */
class PdfTap(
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
    mutableState11: MutableState<*>,
    mutableState12: MutableState<*>,
    mutableState13: MutableState<*>,
    mutableState14: MutableState<*>,
    mutableState15: MutableState<*>
) : Function2<Any?, Any?, Any?> {
    @JvmField
    val `f$0`: MutableState<*> = mutableState
    @JvmField
    val `f$1`: MutableState<*> = mutableState2
    @JvmField
    val `f$2`: MutableState<*> = mutableState3
    @JvmField
    val `f$3`: MutableState<*> = mutableState4
    @JvmField
    val `f$4`: MutableState<*> = mutableState5
    @JvmField
    val `f$5`: MutableState<*> = mutableState6
    /**
     * The Context is the seventh constructor parameter, so it lands in `f$6`. The states after it
     * shift by one: mutableState7 is stored in `f$7`.
     */
    @JvmField
    val `f$6`: Context = context
    @JvmField
    val `f$7`: MutableState<*> = mutableState7
    @JvmField
    val `f$8`: MutableState<*> = mutableState8
    @JvmField
    val `f$9`: MutableState<*> = mutableState9
    @JvmField
    val `f$10`: MutableState<*> = mutableState10
    @JvmField
    val `f$11`: MutableState<*> = mutableState11
    @JvmField
    val `f$12`: MutableState<*> = mutableState12
    @JvmField
    val `f$13`: MutableState<*> = mutableState13
    @JvmField
    val `f$14`: MutableState<*> = mutableState14
    @JvmField
    val `f$15`: MutableState<*> = mutableState15

    /**
     * Both arguments are cast to non-null Float. A null or any other type throws here instead of
     * reaching the target.
     */
    override fun invoke(obj: Any?, obj2: Any?): Any? {
        // The states are passed as references, not copied, so writes made by the target go to the
        // same MutableState objects the caller holds.
        return MainActivityKt.handlePdfTap(this.`f$0`, this.`f$1`, this.`f$2`, this.`f$3`, this.`f$4`, this.`f$5`, this.`f$6`, this.`f$7`, this.`f$8`, this.`f$9`, this.`f$10`, this.`f$11`, this.`f$12`, this.`f$13`, this.`f$14`, this.`f$15`, obj as Float, obj2 as Float)
    }

    companion object {
        /**
         * This factory only forwards its arguments in the same order as the constructor.
         * Reordering either one silently swaps which state the target receives.
         */
        @JvmStatic
        fun create(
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
            mutableState11: MutableState<*>,
            mutableState12: MutableState<*>,
            mutableState13: MutableState<*>,
            mutableState14: MutableState<*>,
            mutableState15: MutableState<*>
        ): PdfTap {
            return PdfTap(mutableState, mutableState2, mutableState3, mutableState4, mutableState5, mutableState6, context, mutableState7, mutableState8, mutableState9, mutableState10, mutableState11, mutableState12, mutableState13, mutableState14, mutableState15)
        }
    }
}
