/*
 * Cancel action for the quick-photo dialog: invoke passes the four states to
 * onCancelQuickPhotoClick. That handler empties the selected jobs, sets submitting to false,
 * blanks the error and closes the dialog.
 */
package com.example.andrewselectricalplanner.mobile

import androidx.compose.runtime.MutableState

public class CancelQuickPhotoClick
  public constructor(
    private val getSelectedJobs: MutableState<*>,
    private val getIsSubmitting: MutableState<*>,
    private val getSubmitError: MutableState<*>,
    private val getDialogState: MutableState<*>
  ) : Function0<Unit> {
  // The states are read when invoked, so one instance resets whatever they hold at that moment.
  override fun invoke(): Unit =
      onCancelQuickPhotoClick(getSelectedJobs,
          getIsSubmitting, getSubmitError, getDialogState)

  public companion object {
    @JvmStatic
    public fun create(
      selectedJobs: MutableState<*>,
      isSubmitting: MutableState<*>,
      submitError: MutableState<*>,
      dialogState: MutableState<*>
    ): CancelQuickPhotoClick = CancelQuickPhotoClick(getSelectedJobs = selectedJobs, getIsSubmitting =
        isSubmitting, getSubmitError = submitError, getDialogState = dialogState)
  }
}
