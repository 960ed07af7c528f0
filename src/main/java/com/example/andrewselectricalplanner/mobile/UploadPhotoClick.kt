/*
 * Ties a Bitmap, a coroutine scope and fourteen Compose state objects into a no-argument callback
 * that passes them all to onUploadPhotoClick when invoked. Arguments go through in constructor
 * order: the bitmap, three states, the scope, then the other eleven states. The bitmap is fixed
 * when the instance is built, so a new instance is needed for each different image.
 */
package com.example.andrewselectricalplanner.mobile

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class UploadPhotoClick(
    private val bitmap: Bitmap,
    private val mutableState: MutableState<*>,
    private val mutableState2: MutableState<*>,
    private val mutableState3: MutableState<*>,
    private val coroutineScope: CoroutineScope,
    private val mutableState4: MutableState<*>,
    private val mutableState5: MutableState<*>,
    private val mutableState6: MutableState<*>,
    private val mutableState7: MutableState<*>,
    private val mutableState8: MutableState<*>,
    private val mutableState9: MutableState<*>,
    private val mutableState10: MutableState<*>,
    private val mutableState11: MutableState<*>,
    private val mutableState12: MutableState<*>,
    private val mutableState13: MutableState<*>,
    private val mutableState14: MutableState<*>
) : Function0<Unit> {

    /**
     * All fourteen states share the type MutableState<*>, so the compiler cannot catch two of them
     * being swapped. Keep this list aligned with both the constructor and onUploadPhotoClick.
     */
    override fun invoke() {
        onUploadPhotoClick(bitmap, mutableState, mutableState2, mutableState3, coroutineScope, mutableState4, mutableState5, mutableState6, mutableState7, mutableState8, mutableState9, mutableState10, mutableState11, mutableState12, mutableState13, mutableState14)
    }

    companion object {
        /**
         * create only calls the constructor; JvmStatic exposes it as a static method to Java
         * callers.
         */
        @JvmStatic
        fun create(bitmap: Bitmap, mutableState: MutableState<*>, mutableState2: MutableState<*>, mutableState3: MutableState<*>, coroutineScope: CoroutineScope, mutableState4: MutableState<*>, mutableState5: MutableState<*>, mutableState6: MutableState<*>, mutableState7: MutableState<*>, mutableState8: MutableState<*>, mutableState9: MutableState<*>, mutableState10: MutableState<*>, mutableState11: MutableState<*>, mutableState12: MutableState<*>, mutableState13: MutableState<*>, mutableState14: MutableState<*>): UploadPhotoClick {
            return UploadPhotoClick(bitmap, mutableState, mutableState2, mutableState3, coroutineScope, mutableState4, mutableState5, mutableState6, mutableState7, mutableState8, mutableState9, mutableState10, mutableState11, mutableState12, mutableState13, mutableState14)
        }
    }
}
