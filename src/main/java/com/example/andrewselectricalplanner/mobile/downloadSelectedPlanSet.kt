/*
 * Downloads the selected plan set as a zip through WorkspaceSync, saves it in app storage, unpacks
 * it into a folder named after the plan set id, and loads overlay data from that folder. Only
 * after a successful load does it write local metadata to disk and update the shared Compose
 * states. An HTTP failure, or any exception while unpacking or loading, instead yields a
 * DownloadResult with an error status, "Overlay: Not loaded", empty lists and a single "New Layer"
 * entry.
 */
package com.example.andrewselectricalplanner.mobile

import android.content.Context
import androidx.compose.runtime.MutableState
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipInputStream

internal suspend fun downloadSelectedPlanSet(
    context: Context,
    selectedPlanSetId: MutableState<String>,
    selectedCompany: MutableState<String>,
    authToken: MutableState<String>,
    selectedPlanVersion: MutableState<String>,
    localPlanMeta: MutableState<LocalPlanSetMeta?>,
    planOutOfDateMessage: MutableState<String>
): DownloadResult {
    // The plan set id, company and token are read from their states once here, but the id is read
    // again below, so it should not change during the download.
    val (response, zipBytes) = WorkspaceSync.downloadPlanSetZip(
        planSetId = getSelectedPlanSetId(selectedPlanSetId),
        companyName = getSelectedCompany(selectedCompany),
        authToken = getAuthToken(authToken)
    )

    if (!response.ok || zipBytes == null) {
        return DownloadResult(
            "Download failed (${response.statusCode}): ${response.error}",
            emptyList(),
            "Overlay: Not loaded",
            "",
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            listOf("New Layer"),
            listOf("New Layer"),
            emptyList()
        )
    }

    return try {
        val tempZip = context.filesDir.resolve("${getSelectedPlanSetId(selectedPlanSetId)}.zip")
        tempZip.writeBytes(zipBytes)

        val folder = context.filesDir.resolve(getSelectedPlanSetId(selectedPlanSetId))
        // Deleting any previous copy first means files left over from an older version cannot mix
        // with the new contents.
        if (folder.exists()) folder.deleteRecursively()
        folder.mkdirs()

        // The canonical base path is what each entry's resolved path is compared against.
        val baseDir = folder.canonicalFile

        ZipInputStream(tempZip.inputStream()).use { zipIn ->
            var entry = zipIn.nextEntry

            while (entry != null) {
                val outFile = folder.resolve(entry.name).canonicalFile
                // Entries that resolve outside the folder abort the whole extraction. For example,
                // with base /files/abc, the entry "../b.txt" resolves to /files/b.txt and throws.
                // The separator suffix also stops a sibling such as /files/abc2 from passing the
                // prefix check.
                if (outFile != baseDir && !outFile.path.startsWith(baseDir.path + File.separator)) {
                    throw SecurityException("Zip entry is outside the target folder: ${entry.name}")
                }

                if (entry.isDirectory) {
                    outFile.mkdirs()
                } else {
                    // Parent folders are created because a file entry can appear before its
                    // directory entry, or without one.
                    outFile.parentFile?.mkdirs()
                    FileOutputStream(outFile).use { out ->
                        zipIn.copyTo(out)
                    }
                }

                zipIn.closeEntry()
                entry = zipIn.nextEntry
            }
        }

        // If loading throws, the catch below runs and no metadata is written.
        val result = loadOverlayData(folder)

        val meta = LocalPlanSetMeta(
            planSetId = getSelectedPlanSetId(selectedPlanSetId),
            companyName = getSelectedCompany(selectedCompany),
            version = getSelectedPlanVersion(selectedPlanVersion),
            downloadedAtMillis = System.currentTimeMillis(),
            localPdfPath = result.pdfPath
        )

        writeLocalPlanSetMeta(folder, meta)
        setLocalPlanMeta(localPlanMeta, meta)
        // Clearing the out-of-date message marks the local copy as current.
        setPlanOutOfDateMessage(planOutOfDateMessage, "")

        // The load status is kept, and a note with the saved version is appended to it.
        result.copy(
            status = result.status + "\nSaved for offline use. Version: ${getSelectedPlanVersion(selectedPlanVersion)}"
        )
    } catch (e: Exception) {
        DownloadResult(
            "Download unzip error: ${e.message}",
            emptyList(),
            "Overlay: Not loaded",
            "",
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            listOf("New Layer"),
            listOf("New Layer"),
            emptyList()
        )
    }
}
