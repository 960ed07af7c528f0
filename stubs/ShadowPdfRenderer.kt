package com.example.andrewselectricalplanner.mobile

import android.graphics.pdf.LoadParams
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.IOException

/**
 * Stand-in for the device's PDF renderer, which Robolectric lacks: the real one fails inside with
 * a NoSuchMethodError on the host JVM, which reaches no callback. Registered in
 * robolectric.properties, this one refuses every document with an IOException, which the PDF
 * library reports as a load error; the viewer fragment's own retry and status logic (and its
 * watchdog, when that error is slower than it) then runs. Nothing is rendered here.
 */
@Implements(PdfRenderer::class)
class ShadowPdfRenderer {
    @Implementation
    fun __constructor__(input: ParcelFileDescriptor, params: LoadParams) {
        input.close()
        throw IOException("No PDF renderer on this host.")
    }
}
