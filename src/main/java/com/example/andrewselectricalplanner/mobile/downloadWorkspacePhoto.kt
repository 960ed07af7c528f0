/*
 * Fetches a named photo from a workspace's Photos folder by trying each candidate job key in turn.
 * It stops at the first key whose bytes decode to a bitmap; if none does, it returns the status of
 * the last failed attempt.
 */
package com.example.andrewselectricalplanner.mobile

import android.graphics.BitmapFactory
import androidx.compose.runtime.MutableState

internal suspend fun downloadWorkspacePhoto(
    fileName: String,
    selectedCompany: MutableState<String>,
    selectedWorkspacePhotoJobKey: MutableState<String>,
    selectedProjectId: MutableState<String>,
    selectedPlanSetId: MutableState<String>,
    selectedProjectName: MutableState<String>,
    selectedPlanSet: MutableState<String>,
    authToken: MutableState<String>
): PhotoLoadResult {
    // A blank company falls back to "Personal".
    val company = getSelectedCompany(selectedCompany).ifBlank { "Personal" }
    var lastStatus = "Photo not found for this project."

    // The selected job key is tried first, then the aliases. Values are trimmed, blanks are
    // dropped and duplicates keep their first position, so " A", "A", "" becomes just "A".
    val jobCandidates = (
            listOf(getSelectedWorkspacePhotoJobKey(selectedWorkspacePhotoJobKey)) +
                    workspaceJobAliases(selectedProjectId, selectedPlanSetId, selectedProjectName, selectedPlanSet)
            )
        .map { it.trim() }
        .filter { it.isNotBlank() }
        .distinct()

    for (job in jobCandidates) {
        val (response, bytes) = WorkspaceSync.downloadWorkspaceAsset(
            companyName = company,
            job = job,
            folder = "Photos",
            fileName = fileName,
            authToken = getAuthToken(authToken)
        )

        if (response.ok && bytes != null) {
            val bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            // A null bitmap means the bytes are not a decodable image, so the loop moves on to the
            // next job.
            if (bmp != null) {
                return PhotoLoadResult(
                    status = "OK ($job)",
                    bitmap = bmp
                )
            }

            lastStatus = "Could not decode photo from $job"
        } else {
            lastStatus = "$job failed (${response.statusCode}): ${response.error}"
        }
    }

    // With no candidates at all, the initial "Photo not found" status is returned.
    return PhotoLoadResult(
        status = lastStatus,
        bitmap = null
    )
}
