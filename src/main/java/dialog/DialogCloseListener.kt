package dialog

/**
 * Told when the user confirms leaving in LeavePayDialog.
 */
interface DialogCloseListener {
    fun onCloseDialog()
}
