/*
 * Builds the FAQ screen. init labels the views with text from StringResources, sets up the list
 * and a back-stack listener, and, when a network is present, sends one FAQ request. The request
 * goes through a remote data source whose callback is the presenter's view. The result comes back
 * through showFaqs, which either fills the list from the "faqgroups" array or shows the no-data
 * state. init must run before showFaqs because the view fields it uses are lateinit, and onDestroy
 * removes the listener that init added.
 */
package unnamed

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.rentatro.apollo.ui.CMSearchView
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.faqs.GetFaqModel
import com.rentatro.njezpass.presentation.NJEZPassApplication
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import java.util.Objects
import org.json.JSONObject
import unnamed.DataSource as DataSourceType

class FaqFragment : FaqBaseFragment() {

    lateinit var txtNoDataFound: CMTextView
    /**
     * Passed unchanged to each FaqAdapter that showFaqs builds, so it must be set before the
     * response arrives for the adapter to receive it.
     */
    var faqClickListener: MoreFragment? = null
    lateinit var searchFaqs: CMSearchView
    lateinit var rvFaqList: RecyclerView
    var faqAdapter: FaqAdapter? = null
    /**
     * The same listener object is kept so onDestroy can remove exactly the instance registered in
     * init.
     */
    private var backStackListener: FragmentManager.OnBackStackChangedListener? = null


    override fun getResourceId(): Int {
        return R.layout.fragment_faq
    }

    override fun init(view: View) {
       val sdkSearchView: CMSearchView = view.findViewById(R.id.search_view)
        sdkSearchView.hint = StringResources.json?.optString("faq_search")?: ""
        val noDataText: CMTextView = view.findViewById(R.id.txt_no_data_found)
        noDataText.text = StringResources.json?.optString("global_no_result_found")?: ""
        val toolbarTitle: CMTextView = view.findViewById(R.id.toolbar_title)
        toolbarTitle.setTextColor(mActivity!!.getColor(R.color.colorBlack))
        toolbarTitle.text = StringResources.json?.optString("more_faqs")?: ""
        toolbarTitle.contentDescription =
            StringResources.json?.optString("frequently_asked_questions")?: ""
        rvFaqList = view.findViewById(R.id.rv_faqs_list)
        rvFaqList.isNestedScrollingEnabled=false
        (rvFaqList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        searchFaqs = view.findViewById(R.id.search_view)
        txtNoDataFound = view.findViewById(R.id.txt_no_data_found)
        searchFaqs.setContentDescription(StringResources.json?.optString("faq_search_content")?: "")
        rvFaqList.layoutManager = LinearLayoutManager(mActivity)
        val fragmentManager: FragmentManager = requireActivity().supportFragmentManager
        val listener = BackStackListener(fragmentManager)
        backStackListener = listener
        fragmentManager.addOnBackStackChangedListener(listener)
        // When offline, no request is sent and showFaqs is never reached from here. Only the
        // connection error dialog appears.
        if(AppUtils.isNetworkConnected(mActivity!!)) {
            val currentLanguage = NJEZPassApplication.language!!
            showProgressDialog()
            presenter?.let { faqPresenter ->
                val responseHandler = faqPresenter.view!!
                val dataSourceType = DataSourceType.REMOTE
                // dataSourceType is fixed to REMOTE, so the LOCAL branch is not taken. The when
                // still has to cover both cases to be exhaustive.
                val repository: FaqRequestHandler = when (dataSourceType) {
                    DataSourceType.LOCAL -> LocalFaqDataSource()
                    DataSourceType.REMOTE -> RemoteFaqDataSource().also { it.callback = responseHandler }
                }
                val request = GetFaqModel.Request(currentLanguage, "FAQS")
                request.action = "loadStaticCache"
                repository.requestFaqs(request)
            }
        }
        else{
            CsBaseActivity.showErrorDialog(requireActivity(),
                StringResources.json?.optString("global_check_connection")?: "",
               StringResources.json?.optString("global_ok")?: "", AlertType.ERROR,null)
        }
        // The listener gets a reference to this fragment so it can act on the list as the search
        // text changes.
        searchFaqs.setSearchTextChangeListener(SearchTextChangeListener(27,this))
    }

    override fun showFaqs(response: GetFaqModel.PresentationModel) {
        // A response with no data goes straight to the no-data state, the same as a parse failure.
        if (response.faqList?.staticPageLoad?.data!=null) {
            try {
                val root = JSONObject(response.faqList?.staticPageLoad?.data!!.toString())
                // If the JSON has no "faqgroups" array, requireNonNull throws. The catch below
                // handles that the same way as malformed JSON.
                faqAdapter = FaqAdapter(mActivity, Objects.requireNonNull(root.optJSONArray("faqgroups")), faqClickListener)
                rvFaqList.adapter = faqAdapter
            } catch (e: Throwable) {
                // A parse error is logged, and the no-data views are shown in that case.
                e.printStackTrace()
                txtNoDataFound.visibility = View.VISIBLE
                rvFaqList.visibility = View.GONE
                searchFaqs.visibility = View.GONE
            }
        }else{
            txtNoDataFound.visibility = View.VISIBLE
            rvFaqList.visibility = View.GONE
            searchFaqs.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        // The listener is removed through the current activity. If activity is already null, the
        // call is skipped and only the reference is cleared.
        backStackListener?.let { activity?.supportFragmentManager?.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroy()
    }
}
