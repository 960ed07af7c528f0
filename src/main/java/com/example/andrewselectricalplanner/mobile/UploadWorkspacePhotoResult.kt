/*
 * Zips one photo under a category folder and uploads it to the workspace Photos area, trying each
 * candidate job key in turn until one succeeds. The result is a pipe-separated string that begins
 * with OK or FAIL.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

internal fun uploadWorkspacePhotoResult(
    fileName: String,
    bytes: ByteArray,
    selectedCompany: MutableState<String>,
    selectedPhotoCategory: MutableState<String>,
    selectedWorkspacePhotoJobKey: MutableState<String>,
    selectedProjectName: MutableState<String>,
    selectedProjectId: MutableState<String>,
    selectedPlanSetId: MutableState<String>,
    selectedPlanSet: MutableState<String>,
    authToken: MutableState<String>
): String {
    val company = selectedCompany.value.ifBlank { "Personal" }
    // A blank or "All" selection counts as no category, so "All" uploads under Uncategorized/.
    val picked = selectedPhotoCategory.value
        .takeIf { it.isNotBlank() && it != "All" }
        ?: "Uncategorized"
    // Path separators would create nested folders inside the zip entry name.
    val uploadCategory = picked.replace("/", "_").replace("\\", "_").trim().ifBlank { "Uncategorized" }
    val uploadBytes = makeSingleFileZip(
        "$uploadCategory/$fileName",
        bytes
    )
    // Candidates are trimmed, blanks are dropped and duplicates are removed in first-seen order,
    // so the explicit job key is tried first.
    val aliases = listOf(
        selectedWorkspacePhotoJobKey.value,
        selectedProjectName.value
    ).plus(
        workspaceJobAliases(
            selectedProjectId,
            selectedPlanSetId,
            selectedProjectName,
            selectedPlanSet
        )
    )
        .map { it.trim() }
        .filter { it.isNotBlank() }
        .distinct()
    var lastError = "No workspace job aliases available."
    for (jobKey in aliases) {
        val response = WorkspaceSync.uploadWorkspaceAssetZip(company, jobKey, "Photos", uploadBytes, authToken.value)
        if (response.ok) {
            return "OK|Photo uploaded|$jobKey"
        }
        // Only the last failure is reported, and with no candidates the initial message is kept.
        lastError = "$jobKey failed (${response.statusCode}): ${response.error}"
    }
    return "FAIL|Photo upload failed: $lastError"
}
