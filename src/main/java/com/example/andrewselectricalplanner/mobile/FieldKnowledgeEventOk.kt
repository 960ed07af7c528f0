/*
 * Reports a field knowledge event and its JSON payload to WorkspaceSync, using the company, email
 * and token read from the given states, and returns the Boolean result unchanged.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState
import org.json.JSONObject

internal suspend fun fieldKnowledgeEventOk(
    event: String,
    payload: JSONObject,
    selectedCompanyDelegate: MutableState<String>,
    emailDelegate: MutableState<String>,
    authTokenDelegate: MutableState<String>
): Boolean {
    return WorkspaceSync.sendFieldKnowledgeEvent(
        company = getSelectedCompany(selectedCompanyDelegate),
        email = getEmail(emailDelegate),
        token = getAuthToken(authTokenDelegate),
        event = event,
        payload = payload
    )
}
