package unnamed

/**
 * A screen that asked for a runtime permission (camera, storage, file access) through
 * BaseFragment.checkRuntimePermission and is told when it is granted, to run the action it
 * asked for. The screens name that action differently (open the scanner, download a notice or a
 * statement, attach a file, retry a download ...): they are one method; an implementation
 * overrides the name it uses and the others lead to it.
 */
interface PermissionGrantedListener {
    fun onGranted(): Unit = openScanner()
    fun openScanner(): Unit = downloadNoticePdf()
    fun downloadNoticePdf(): Unit = openSelectedNotice()
    fun openSelectedNotice(): Unit = onAttachRequested()
    fun onAttachRequested(): Unit = checkConnectionAndLoad()
    fun checkConnectionAndLoad(): Unit = launchCamera()
    fun launchCamera(): Unit = downloadStatement()
    fun downloadStatement(): Unit = onFilePickRequested()
    fun onFilePickRequested(): Unit = downloadInvoice()
    fun downloadInvoice(): Unit = onAddAttachment()
    fun onAddAttachment(): Unit = downloadSelectedAttachment()
    fun downloadSelectedAttachment(): Unit = onRetry()
    fun onRetry(): Unit = onGranted()
}
