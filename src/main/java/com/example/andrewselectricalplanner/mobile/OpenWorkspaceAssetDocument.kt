/*
 * Downloads one named workspace file, trying each job alias from workspaceJobAliases in turn. The
 * first successful download is written into a cache tree of company, job and folder under the
 * app's files directory, then wrapped by buildWorkspaceAssetDocument and tagged with the job that
 * served it. A failed download or a failed write moves on to the next alias. If no alias succeeds,
 * a text-kind document whose preview holds the last error message is returned. isInsideDirectory
 * keeps cache writes within the cache root.
 */
package com.example.andrewselectricalplanner.mobile

import android.content.Context
import androidx.compose.runtime.MutableState
import java.io.File

suspend fun openWorkspaceAssetDocument(
    assetFolder: String,
    fileName: String,
    context: Context,
    title: String,
    selectedCompany: MutableState<String>,
    selectedProjectId: MutableState<String>,
    selectedPlanSetId: MutableState<String>,
    selectedProjectName: MutableState<String>,
    selectedPlanSet: MutableState<String>,
    authToken: MutableState<String>
): WorkspaceAssetDocument {
    // A blank company falls back to "Personal", so both the request and the cache path always have
    // a company segment.
    val company = selectedCompany.value.ifBlank { "Personal" }
    val jobCandidates = workspaceJobAliases(
        selectedProjectId = selectedProjectId,
        selectedPlanSetId = selectedPlanSetId,
        selectedProjectName = selectedProjectName,
        selectedPlanSet = selectedPlanSet
    )
    var last = "Workspace file not found."
    for (job in jobCandidates) {
        val download = WorkspaceSync.downloadWorkspaceAsset(company, job, assetFolder, fileName, authToken.value)
        val response = download.first
        val body = download.second
        if (!response.ok || body == null) {
            last = "$job failed (${response.statusCode}): ${response.error}"
            continue
        }
        return try {
            val cacheRoot = context.filesDir.resolve("workspace_asset_cache")
            val cacheDir = cacheRoot
                .resolve(company)
                .resolve(job)
                .resolve(assetFolder)
            // Backslashes become slashes and edge slashes are trimmed, so "\sub\a.pdf" becomes
            // "sub/a.pdf" and stays relative to cacheDir; a name that trims to empty gets a
            // timestamped name instead.
            val safeName = fileName.replace("\\", "/").trim('/').ifBlank { "asset_${System.currentTimeMillis()}" }
            val targetFile = File(cacheDir, safeName)
            // Rejects folder, job or file names whose ".." segments would resolve outside the
            // cache; the thrown IllegalArgumentException is caught below and recorded as this
            // job's error.
            require(isInsideDirectory(cacheRoot, cacheDir) && isInsideDirectory(cacheDir, targetFile)) {
                "Invalid workspace asset path."
            }
            val outFile = targetFile.apply {
                parentFile?.mkdirs()
                writeBytes(body)
            }
            buildWorkspaceAssetDocument(
                title = title,
                assetFolder = assetFolder,
                fileName = fileName,
                bytes = body,
                file = outFile
            ).copy(job = job)
        } catch (ex: Exception) {
            last = "$job open error: ${ex.message}"
            continue
        }
    }

    return WorkspaceAssetDocument(
        title = title,
        assetFolder = assetFolder,
        fileName = fileName,
        textPreview = last,
        kind = "text"
    )
}

/**
 * Canonicalizes both paths, then walks upward from target through its parents; the result is true
 * only when target itself or one of its ancestors equals base.
 */
private fun isInsideDirectory(base: File, target: File): Boolean {
    val basePath = base.canonicalFile
    var current: File? = target.canonicalFile
    while (current != null) {
        if (current == basePath) return true
        current = current.parentFile
    }
    return false
}
