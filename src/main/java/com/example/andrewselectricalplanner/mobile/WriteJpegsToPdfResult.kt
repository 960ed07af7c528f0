/*
 * Converts images into a PDF with one page per decodable image. Each image is rotated 90 degrees,
 * shrunk so its longer side is at most 1200 points, and drawn to fill a page of that size. The
 * file is written only when at least one page was added, and every outcome, errors included, comes
 * back as a message string.
 */
package com.example.andrewselectricalplanner.mobile

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.pdf.PdfDocument
import android.net.Uri
import kotlin.math.max
import kotlin.math.roundToInt

internal fun writeJpegsToPdfResult(
    imageUris: List<Uri>,
    context: Context,
    destination: Uri
): String {
    val pdf = PdfDocument()
    return try {
        var pageNumber = 1
        var addedPages = 0
        // Images that cannot be opened or decoded are skipped without adding a page.
        imageUris.forEach { imageUri ->
            val source = context.contentResolver.openInputStream(imageUri)?.use { input ->
                BitmapFactory.decodeStream(input)
            } ?: return@forEach
            try {
                val rotatedForLandscape = Matrix().apply { postRotate(90f) }.let { rotate ->
                    Bitmap.createBitmap(source, 0, 0, source.width, source.height, rotate, true)
                }
                val maxPageSide = 1200f
                val sourceW = rotatedForLandscape.width.coerceAtLeast(1).toFloat()
                val sourceH = rotatedForLandscape.height.coerceAtLeast(1).toFloat()
                // This never enlarges: a 3000x2000 rotated bitmap gets scale 0.4 and a 1200x800
                // page, while an 800x600 one keeps scale 1.
                val fitScale = minOf(1f, maxPageSide / maxOf(sourceW, sourceH))
                val pageW = max(1, (sourceW * fitScale).roundToInt())
                val pageH = max(1, (sourceH * fitScale).roundToInt())
                // The rotated bitmap is reused when scaling would not change its size, and the
                // identity checks before recycling depend on this.
                val fittedBitmap = if (pageW == rotatedForLandscape.width && pageH == rotatedForLandscape.height) {
                    rotatedForLandscape
                } else {
                    Bitmap.createScaledBitmap(rotatedForLandscape, pageW, pageH, true)
                }
                // Page numbers count only added pages, so skipped images leave no gap.
                val pageInfo = PdfDocument.PageInfo.Builder(pageW, pageH, pageNumber).create()
                val page = pdf.startPage(pageInfo)
                page.canvas.drawBitmap(
                    fittedBitmap,
                    null,
                    RectF(0f, 0f, pageW.toFloat(), pageH.toFloat()),
                    Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
                )
                pdf.finishPage(page)
                pageNumber += 1
                addedPages += 1
                // Intermediate bitmaps are recycled only when they are separate objects, so the
                // source is freed exactly once, in finally.
                if (fittedBitmap !== rotatedForLandscape) {
                    fittedBitmap.recycle()
                }
                if (rotatedForLandscape !== source) {
                    rotatedForLandscape.recycle()
                }
            } finally {
                source.recycle()
            }
        }
        // The destination is never opened when every image was skipped.
        if (addedPages == 0) {
            pdf.close()
            "No JPEG/images could be decoded."
        } else {
            (context.contentResolver.openOutputStream(destination, "w")
                ?: throw IllegalStateException("Could not open the selected save location.")).use { output ->
                pdf.writeTo(output)
            }
            pdf.close()
            "Created PDF with $addedPages page${if (addedPages == 1) "" else "s"}."
        }
    } catch (exception: Exception) {
        // A page left open by a failed draw makes close() throw; the error below is still returned.
        runCatching { pdf.close() }
        "JPEG to PDF error: ${exception.message ?: exception::class.java.simpleName}"
    }
}
