/*
 * Immutable value that describes one external asset laid over a plan.
 */
package com.example.andrewselectricalplanner.mobile

import android.graphics.Bitmap

/**
 * Defaults give an enabled, fully opaque, unshifted "pdf" asset on page 0 with zero width and
 * height and no bitmap; use copy() to make changed versions.
 */
data class PlanExternalOverlay(
    val name: String,
    val relativePath: String,
    val enabled: Boolean = true,
    val pageIndex: Int = 0,
    val opacity: Float = 1f,
    val offsetX: Float = 0f,
    val offsetY: Float = 0f,
    val width: Float = 0f,
    val height: Float = 0f,
    val assetType: String = "pdf",
    val bitmap: Bitmap? = null
)
