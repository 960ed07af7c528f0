/*
 * Wraps the library PDF viewer fragment so that a document load can be watched, retried and
 * followed by a scroll restore. loadDocument resets the counters and calls beginLoad, which sets
 * documentUri through applyUri, optionally after clearing it and waiting 120 ms. A 5 s watchdog
 * and the error callback both lead to retryLoad, which reloads at most MAX_RETRIES times. Each
 * attempt, scheduled retry and success bumps loadGeneration, and every delayed callback compares
 * its captured generation with it, so stale timers do nothing. Status text, taps and viewport
 * changes reach the host through the three nullable callbacks.
 */
package com.example.andrewselectricalplanner.mobile

import android.annotation.SuppressLint
import android.net.Uri
import android.graphics.RectF
import android.util.Log
import android.util.SparseArray
import android.view.MotionEvent
import androidx.pdf.PdfDocument
import androidx.pdf.view.PdfView
import androidx.pdf.viewer.fragment.PdfViewerFragment
import java.util.Locale
import kotlin.math.sqrt

class AepPdfViewerFragment : PdfViewerFragment() {

    private var requestedUri: Uri? = null
    private var livePdfView: PdfView? = null
    private var loadSucceeded = false
    private var retryCount = 0
    /**
     * Delayed callbacks capture this value and act only if it is still unchanged when they run.
     */
    private var loadGeneration = 0
    private var postSuccessRecoveryCount = 0

    /**
     * Read and cleared by onLoadDocumentSuccess; a scroll happens only when both values are
     * non-null.
     */
    private var restoreScrollX: Int? = null
    private var restoreScrollY: Int? = null

    /**
     * Makes sure the initialRestoreScroll offsets are used at most once per fragment instance,
     * even across later reloads.
     */
    private var initialRestoreApplied = false
    /**
     * Starting offset in view pixels set by the host; the pair 0,0 means no initial scroll.
     */
    var initialRestoreScrollX: Int = 0
    var initialRestoreScrollY: Int = 0

    /**
     * Receives status text; an empty string is sent on success to clear it.
     */
    var onPdfLoadStatus: ((String) -> Unit)? = null
    var onPdfTap: ((Float, Float) -> Unit)? = null
    var onPdfViewportChanged: ((PdfView, Float) -> Unit)? = null

    override fun onStart() {
        super.onStart()
        Log.i(TAG, "AEP PDF FRAGMENT: onStart")
    }

    override fun onResume() {
        super.onResume()
        Log.i(TAG, "AEP PDF FRAGMENT: onResume")
    }

    override fun onPause() {
        Log.i(TAG, "AEP PDF FRAGMENT: onPause")
        super.onPause()
    }

    override fun onStop() {
        Log.i(TAG, "AEP PDF FRAGMENT: onStop")
        super.onStop()
    }


    /**
     * Starts a fresh load with a full retry budget and no pending scroll restore.
     */
    fun loadDocument(uri: Uri) {
        requestedUri = uri
        retryCount = 0
        postSuccessRecoveryCount = 0
        restoreScrollX = null
        restoreScrollY = null

        beginLoad(uri, clearFirst = false)
    }

    /**
     * Reloads only when the URI differs, so repeated calls with the same URI leave the current
     * load and retry state untouched.
     */
    fun ensureDocument(uri: Uri) {
        if (requestedUri != uri) {
            Log.i(TAG, "AEP PDF DOCUMENT URI CHANGED: $uri")
            loadDocument(uri)
        }
    }

    /**
     * Starts a new attempt. With clearFirst, the viewer's URI is first set to null and the new one
     * is applied 120 ms later, unless another attempt has started in the meantime. With no
     * attached view, the URI is applied at once.
     */
    private fun beginLoad(uri: Uri, clearFirst: Boolean) {
        requestedUri = uri
        loadSucceeded = false
        loadGeneration++
        val generation = loadGeneration

        if (clearFirst) {
            try {
                documentUri = null
            } catch (e: Exception) {
            }

            val root = view
            if (root != null) {
                root.postDelayed({ if (generation == loadGeneration) applyUri(uri, clearFirst, generation) }, 120L)
            } else {
                applyUri(uri, clearFirst, generation)
            }
        } else {
            applyUri(uri, clearFirst, generation)
        }
    }

    /**
     * Assigning documentUri starts the load; any exception from it goes to retryLoad instead of
     * propagating.
     */
    private fun applyUri(uri: Uri, clearFirst: Boolean, generation: Int) {
        try {
            Log.i(TAG, "AEP PDF LOAD ATTEMPT: uri=$uri retry=$retryCount clearFirst=$clearFirst")
            documentUri = uri
            onPdfLoadStatus?.invoke(
                if (retryCount == 0) {
                    "Loading PDF..."
                } else {
                    "Retrying PDF load ($retryCount/$MAX_RETRIES)..."
                }
            )

            scheduleBlankViewerWatchdog(generation)
        } catch (e: Exception) {
            retryLoad("PDF open error: ${e.message ?: e.javaClass.simpleName}")
        }
    }

    // Retries if this load attempt has neither succeeded nor been superseded after a while.
    private fun scheduleBlankViewerWatchdog(generation: Int) {
        // When view is null, no watchdog is scheduled.
        view?.postDelayed({
            if (!loadSucceeded && generation == loadGeneration) {
                retryLoad("PDF viewer stayed blank.")
            }
        }, 5000L)
    }

    /**
     * Does nothing once a load has succeeded or when no URI was requested. With MAX_RETRIES = 2,
     * the first two failures schedule reloads shown as 1/2 and 2/2; the third only reports the
     * reason and stops.
     */
    private fun retryLoad(reason: String) {
        if (loadSucceeded) return
        val uri = requestedUri ?: return

        Log.w(TAG, "AEP PDF RETRY REQUEST: reason=$reason retryCount=$retryCount")

        if (retryCount >= MAX_RETRIES) {
            onPdfLoadStatus?.invoke("$reason Tap Back and open the PDF again if needed.")
            return
        }

        retryCount++
        loadGeneration++
        val generation = loadGeneration

        onPdfLoadStatus?.invoke("$reason Retrying ($retryCount/$MAX_RETRIES)...")

        // A load of another document asked for in the meantime bumps the generation and wins.
        view?.postDelayed({
            if (!loadSucceeded && generation == loadGeneration) {
                beginLoad(uri, clearFirst = true)
            }
        }, 350L)
    }

    /**
     * Clears the status text and resets retries; bumping loadGeneration makes any pending watchdog
     * or retry timer a no-op.
     */
    override fun onLoadDocumentSuccess(document: PdfDocument) {
        super.onLoadDocumentSuccess(document)

        loadSucceeded = true
        loadGeneration++
        retryCount = 0
        Log.i(TAG, "AEP PDF SUCCESS: document loaded")
        onPdfLoadStatus?.invoke("")

        // A pending explicit restore takes precedence over the one-time initial offset.
        val targetX = restoreScrollX
        val targetY = restoreScrollY
        restoreScrollX = null
        restoreScrollY = null

        if (targetX != null && targetY != null) {
            // Scrolling by the difference reaches the absolute target 450 ms later: a target of
            // 800 with scrollY at 200 scrolls by 600. Failures are ignored.
            livePdfView?.postDelayed({
                try {
                    val now = livePdfView ?: return@postDelayed
                    val dx = targetX - now.scrollX
                    val dy = targetY - now.scrollY
                    now.scrollBy(dx, dy)
                } catch (e: Exception) {}
            }, 450L)
        } else if (!initialRestoreApplied && (initialRestoreScrollX != 0 || initialRestoreScrollY != 0)) {
            initialRestoreApplied = true
            livePdfView?.postDelayed({
                try {
                    val now = livePdfView ?: return@postDelayed
                    val dx = initialRestoreScrollX - now.scrollX
                    val dy = initialRestoreScrollY - now.scrollY
                    now.scrollBy(dx, dy)
                } catch (e: Exception) {}
            }, 450L)
        }
    }

    override fun onLoadDocumentError(error: Throwable) {
        super.onLoadDocumentError(error)

        // Errors whose class name or message contains "cancel", in any letter case, are dropped
        // with no report or retry.
        val errorName = error.javaClass.simpleName.lowercase(Locale.US)
        val errorMessage = error.message.orEmpty().lowercase(Locale.US)
        if (errorName.contains("cancel") || errorMessage.contains("cancel")) {
            return
        }

        Log.e(TAG, "AEP PDF ERROR: ${error.javaClass.name}")
        Log.e(TAG, "AEP PDF ERROR MESSAGE: ${error.message ?: "(no message)"}", error)
        // After a success, no reload is attempted; only a message is shown.
        if (loadSucceeded) {
            onPdfLoadStatus?.invoke("Cannot load PDF page. Check Logcat tag AEP_PDF.")
        } else {
            retryLoad("Cannot load PDF.")
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onPdfViewCreated(pdfView: PdfView) {
        super.onPdfViewCreated(pdfView)
        livePdfView = pdfView

        pdfView.maxZoom = 25f
        pdfView.addOnViewportChangedListener(object : PdfView.OnViewportChangedListener {
            override fun onViewportChanged(
                firstVisiblePageIndex: Int,
                visiblePagesCount: Int,
                pageLocations: SparseArray<RectF>,
                zoomLevel: Float,
            ) {
                Log.d(
                    TAG,
                    "AEP PDF VIEWPORT: firstPage=$firstVisiblePageIndex visiblePages=$visiblePagesCount zoom=$zoomLevel scrollX=${pdfView.scrollX} scrollY=${pdfView.scrollY}",
                )
                onPdfViewportChanged?.invoke(pdfView, zoomLevel)
            }
        })

        // The listener closure keeps the down position across events.
        var downX = 0f
        var downY = 0f

        // A touch that ends close to where it started counts as a tap; the event is never consumed.
        pdfView.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.x
                    downY = event.y
                }
                MotionEvent.ACTION_UP -> {
                    val dx = event.x - downX
                    val dy = event.y - downY
                    val dist = sqrt(dx * dx + dy * dy)
                    // The threshold is in view pixels: a move of 15 by 20 gives a distance of 25
                    // and is not a tap.
                    if (dist < 25f) {
                        onPdfTap?.invoke(event.x, event.y)
                    }
                }
            }
            false
        }
    }

    private companion object {
        const val TAG = "AEP_PDF"
        /**
         * Number of scheduled reloads allowed after the first attempt before giving up.
         */
        const val MAX_RETRIES = 2
    }
}
