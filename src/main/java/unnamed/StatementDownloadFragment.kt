/*
 * Base fragment for statement screens that downloads a statement into a file under the app's files
 * directory. onCreate builds a StateHolder whose StatementResponseHandler has this fragment as its
 * view. downloadStatement hands that handler to a RemoteStatementUseCase, so it needs onCreate to
 * have run first. Subclasses override the empty hooks.
 */
package unnamed

import android.os.Bundle

import com.rentatro.njezpass.entities.statements.DownLoadStatementModel
import com.rentatro.njezpass.entities.statements.GetStatementsModel

import java.io.File

abstract class StatementDownloadFragment : BaseFragment(), PopCurrentable {
    /**
     * Null until onCreate; while null, downloadStatement only shows the progress dialog.
     */
    var presenter: StateHolder? = null

    open fun onDownloadLoaded(model: DownLoadStatementModel.PresentationModel) {}

    open fun onStatementsLoaded(model: GetStatementsModel.PresentationModel) {}

    open fun onDownloadEmpty() {}

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // fails fast when no activity is attached
        mActivity!!
        presenter = StateHolder().apply {
            state = StatementResponseHandler().apply { view = this@StatementDownloadFragment }
        }
    }

    fun downloadStatement(statementId: String) {
        showProgressDialog()

        // temp file path that receives the downloaded statement.
        val tempFile = File(requireContext().filesDir, "temp123.pdf")

        val holder = presenter
        if (holder != null) {
            // Fixed to REMOTE, so the holder's handler is set as the use case's view.
            val dataSource = DataSource.REMOTE
            val callback = holder.state
            val repo: StatementUseCase =
                when (dataSource) {
                    DataSource.LOCAL -> LocalStatementUseCase().also { it.callback = callback }
                    DataSource.REMOTE -> RemoteStatementUseCase().also { it.view = callback }
                }
            // Build request for downloading a statement.
            val request = AppConfig.serviceId?.let { DownLoadStatementModel.Request(it, statementId) }
                ?.apply {
                    action = "downLoadStatementCorrespondenceView"
                }
                ?.apply {
                    // The absolute path of the temp file travels with the request as its
                    // destination.
                    destinationFile = tempFile.absolutePath
                }

            // Make API call
            request?.let {
                // Reached only when AppConfig.serviceId was non-null; otherwise the chain yields
                // null and no download call is made.
                repo.downLoadStatementCorrespondenceView(it)
            }
        }
    }
}
