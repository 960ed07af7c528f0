/*
 * Cleanup result for a Compose disposable effect that removes the fragment hosted in one container
 * when the effect leaves composition.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.DisposableEffectResult
import androidx.fragment.app.FragmentActivity

class NativePdfViewerDisposable(
    private val activity: FragmentActivity,
    private val containerId: Int
) : DisposableEffectResult {
    override fun dispose() {
        try {
            // An empty container does nothing, and state loss is allowed so removal still works
            // after state has been saved.
            activity.supportFragmentManager.findFragmentById(containerId)?.let { fragment ->
                activity.supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
            }
        } catch (e: Exception) {
            // Failures while removing the fragment are ignored.
        }
    }
}
