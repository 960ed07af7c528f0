/*
 * Bumps the local plan set's version, stamps the editor, zips the folder and uploads it. If the
 * upload fails, the original planset.json text is restored. The Triple holds the success flag, the
 * new version and an error message. The file is rewritten before the upload, so the zip includes
 * the new version.
 */
package com.example.andrewselectricalplanner.mobile

import android.content.Context
import androidx.compose.runtime.MutableState
import org.json.JSONObject
import java.io.File

internal suspend fun syncCompletedResult(
    context: Context,
    downloadedVersion: String,
    serverVersion: String,
    selectedPlanSetIdDelegate: MutableState<String>,
    currentEmployeeNameDelegate: MutableState<String>,
    emailDelegate: MutableState<String>,
    selectedCompanyDelegate: MutableState<String>,
    authTokenDelegate: MutableState<String>
): Triple<Boolean, String, String> {
    return try {
        val folder = context.filesDir.resolve(getSelectedPlanSetId(selectedPlanSetIdDelegate))
        // Early returns skip the rewrite, so nothing on disk changes.
        if (!folder.exists()) return Triple(false, "", "Local plan-set folder is missing.")

        val file = File(folder, "planset.json")
        if (!file.exists()) return Triple(false, "", "planset.json is missing.")

        val originalText = file.readText()
        val json = JSONObject(originalText)

        val localVersion = json.optInt("version", 0)
        // The new version is one above the highest known version. For example, local 4, downloaded
        // "v5" and server "7" give 7 + 1 = 8.
        val newVersion = maxOf(
            localVersion,
            maxOf(versionNumber(downloadedVersion), versionNumber(serverVersion))
        ) + 1

        json.put("version", newVersion)

        if (getCurrentEmployeeName(currentEmployeeNameDelegate).isNotBlank()) {
            json.put("last_edit_by", getCurrentEmployeeName(currentEmployeeNameDelegate))
        }
        if (getEmail(emailDelegate).isNotBlank()) {
            json.put("last_edit_email", getEmail(emailDelegate).trim())
        }
        // The timestamp is epoch milliseconds stored as a string.
        json.put("last_edit_time", System.currentTimeMillis().toString())

        file.writeText(json.toString(2))

        val zipBytes = zipPlanSetFolderForCompletedSync(folder)
        val uploadResponse = ApiClient.postBytes(
            path = "/api/upload_plan_set",
            queryParams = mapOf(
                "id" to getSelectedPlanSetId(selectedPlanSetIdDelegate),
                "version" to newVersion.toString(),
                "company" to getSelectedCompany(selectedCompanyDelegate)
            ),
            bytes = zipBytes,
            contentType = "application/zip",
            token = getAuthToken(authTokenDelegate)
        )

        if (!uploadResponse.ok) {
            // The rollback writes back the exact original text. An exception thrown after the
            // write above leaves the bumped file in place.
            file.writeText(originalText)
            Triple(false, "", "Upload failed (${uploadResponse.statusCode}): ${uploadResponse.error}")
        } else {
            Triple(true, newVersion.toString(), "")
        }
    } catch (e: Exception) {
        Triple(false, "", e.message ?: "Unknown sync error.")
    }
}

internal fun versionNumber(value: String): Int {
    // All digits are joined together, so "1.2.3" gives 123. Text with no digits, or digits too
    // large for Int, gives 0.
    return value.filter { it.isDigit() }.toIntOrNull() ?: 0
}
