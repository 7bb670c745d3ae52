/*
 * Shows one domain's info screen. The fragment reads a serialized domain from its arguments,
 * builds its own Dagger graph, and on start passes the domain prefix to DomainInfoPresenter. The
 * presenter switches loading and error states through the View callbacks and finally delivers a
 * DomainInfo. That DomainInfo goes to the data binding and to the leaders and moderators adapters.
 * The nested Module supplies the presenter, its GetDomainInfo interactor and both adapters, while
 * the Binding object fills a FlowLayout with tag views.
 */
package us.gallelor.android.ui.domain_info

import android.databinding.BindingAdapter
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.google.gson.Gson
import com.wefika.flowlayout.FlowLayout

import dagger.Provides

import java.util.concurrent.Executor

import javax.inject.Inject

import kotlin.jvm.JvmStatic

import rx.Scheduler

import us.gallelor.android.R
import us.gallelor.android.core.DirtyApp
import us.gallelor.android.core.PerFragment
import us.gallelor.android.data.dto.DomainResponse
import us.gallelor.android.data.dto.SimpleDomainResponse
import us.gallelor.android.data.entity.Domain
import us.gallelor.android.data.entity.DomainInfo
import us.gallelor.android.data.entity.SimpleDomain
import us.gallelor.android.data.mappers.toEntity
import us.gallelor.android.data.repository.Repository
import us.gallelor.android.databinding.FragmentDomainInfoBinding
import us.gallelor.android.domain.interactors.GetDomainInfo
import us.gallelor.android.domain.interactors.Interactor
import us.gallelor.android.ui.BaseFragment
import us.gallelor.android.ui.feed.adapters.FeedDividerDecorator

class DomainInfoFragment : BaseFragment(), DomainInfoMVP.View {

    @Inject lateinit var presenter: DomainInfoPresenter
    @Inject lateinit var leadersAdapter: LeadersAdapter
    @Inject lateinit var moderatorsAdapter: ModeratorsAdapter
    private lateinit var binding: FragmentDomainInfoBinding
    /**
     * inject sets exactly one of domain and simpleDomain, and the prefix for loading and the title
     * is read from whichever of them is non-null.
     */
    private var domain: Domain? = null
    private var simpleDomain: SimpleDomain? = null

    /**
     * A full domain under "domain name" wins; only when that argument is absent is the "domain
     * name simple" JSON parsed. Dagger then fills presenter, leadersAdapter and moderatorsAdapter
     * from the app component plus Module.
     */
    fun inject() {
        val component = ((activity?.application) as DirtyApp).appComponent
        val gson = Gson()
        val domainString = arguments?.getString("domain name")
        if (domainString != null) {
            domain = gson.fromJson(domainString, DomainResponse::class.java).toEntity()
        } else {
            val savedSimpleDomain = gson.fromJson(arguments?.getString("domain name simple"), SimpleDomainResponse::class
                    .java)
            simpleDomain = savedSimpleDomain.toEntity()
        }
        DaggerDomainInfoFragment_Component.builder()
                .module(Module())
                .component(component)
                .build()
                .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs ahead of super.onCreate, so presenter and adapters are set before any
        // later lifecycle method touches them.
        inject()
        super.onCreate(savedInstanceState)
        // The fragment instance is kept across configuration changes, so the injected presenter
        // and the parsed domain survive rotation without re-parsing.
        setRetainInstance(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
            = FragmentDomainInfoBinding.inflate(inflater, container, false).let {
                // The binding is kept so that showInfo can later set its info variable.
                binding = it
                binding.root
            }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view?.findViewById<RecyclerView>(R.id.leaders)?.adapter = leadersAdapter
        view?.findViewById<RecyclerView>(R.id.moderators)?.adapter = moderatorsAdapter
        // Only the moderators list gets the line divider; the leaders list is left undecorated.
        view?.findViewById<RecyclerView>(R.id.moderators)?.addItemDecoration(FeedDividerDecorator(context, R
                .drawable.line_divider))
    }

    override fun onStart() {
        super.onStart()
        // The view is attached and the data reloaded on every start, so returning to the screen
        // fetches the domain info again.
        presenter.takeView(this)
        val prefix = if (domain != null) domain?.prefix else simpleDomain?.prefix
        presenter.loadDomainInfo(prefix)
    }

    /**
     * This is the prefix with its first letter upper-cased, for example "music" becomes "Music",
     * and it is null when neither domain is set.
     */
    override fun getTitle(): String?
            = (if (domain != null) domain?.prefix else simpleDomain?.prefix)?.capitalize()

    override fun getNavIcon(): Int
            = R.drawable.ic_action_navigation_arrow_back

    override fun getNavIconTint(): Int
            = Color.parseColor("#ffffff")

    override fun handlesBack(): Boolean
            = true

    override fun hasDropDown()
            = false

    override fun hasFab()
            = false

    override fun hasInfo()
            = false

    override fun hasSubtitle()
            = false

    override fun hasToolbar()
            = true

    override fun showLoading()
            = view?.findViewById<ProgressBar>(R.id.progress)?.let {
                it?.visibility = View.VISIBLE
            }.let { Unit }

    override fun hideLoading()
            = view?.findViewById<ProgressBar>(R.id.progress)?.let {
                it?.visibility = View.GONE
            }.let { Unit }

    override fun showError()
            = view?.findViewById<TextView>(R.id.error)?.let { it?.visibility = View.VISIBLE }
            .let { Unit }

    override fun hideError()
            = view?.findViewById<TextView>(R.id.error)?.let { it?.visibility = View.GONE }
            .let { Unit }

    override fun showInfo(info: DomainInfo) {
        // Reveals the content container, binds a view model over the info, and replaces both
        // adapters' lists with the info's leaders and moderators.
        view?.findViewById<LinearLayout>(R.id.content_view)?.visibility = View.VISIBLE
        binding.info = DomainInfoVM(info)
        leadersAdapter.setLeaders(info.domainLeaders)
        moderatorsAdapter.setModerators(info.moderators)
    }

    /**
     * Every binding here is PerFragment-scoped, so one fragment component hands out a single
     * presenter, interactor and pair of adapters.
     */
    @dagger.Module
    class Module {

        @Provides
        @PerFragment
        fun provideDomainInfoPresenter(getDomainInfo: Interactor<String,
                DomainInfo>)
                : DomainInfoPresenter
                = DomainInfoPresenter(getDomainInfo)

        @Provides
        @PerFragment
        fun provideGetDomainInfo(threadWorker: Executor, uiThread: Scheduler, repository: Repository)
                : Interactor<String, DomainInfo>
                = GetDomainInfo(threadWorker, uiThread, repository)


        @Provides
        @PerFragment
        fun provideModeratorsAdapter()
                : ModeratorsAdapter
                = ModeratorsAdapter()

        @Provides
        @PerFragment
        fun provideLeadersAdapter()
                : LeadersAdapter
                = LeadersAdapter()
    }

    object Binding {
        /**
         * This is the data-binding adapter for the "tags" attribute, and a null list leaves the
         * FlowLayout exactly as it was.
         */
        @BindingAdapter("tags")
        @JvmStatic
        fun setTags(flowLayout: FlowLayout, tags: List<String>?) {
            if (tags == null) {
                return
            }
            // Remove every child except the last one
            if (flowLayout.childCount > 0) {
                flowLayout.removeViews(0, flowLayout.childCount-1)
            }
            // Tags are walked in reverse and each is inserted at index 0, so they end up in their
            // original order ahead of the kept last child. For example, [a, b] inserts b and then
            // a, giving a, b, last.
            tags.reversed().forEach {
                val textView = LayoutInflater.from(flowLayout.context).inflate(R.layout.item_tag, flowLayout, false) as TextView
                textView.text = it
                flowLayout.addView(textView, 0)
            }
        }
    }

    /**
     * The component extends and depends on DirtyApp.Component, which is where Module's Executor,
     * Scheduler and Repository arguments are resolved.
     */
    @dagger.Component(
            dependencies = arrayOf(DirtyApp.Component::class),
            modules = arrayOf(Module::class)
    )
    @PerFragment
    interface Component : DirtyApp.Component {

        fun inject(fragment: DomainInfoFragment)
    }
}
