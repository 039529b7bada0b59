/*
 * Loads a list of roaming countries for a service number through the injected repository, shows it
 * in a list, narrows it as search text changes, and opens a web page for a tapped country.
 * onCreate reads the navigation arguments, parses the service number and calls loadData, and
 * onServiceSelected reloads for a newly picked number. loadData waits for the repository to fill
 * its data, then reads the country list back from it. The search filter and the detail lookup also
 * read the repository, so they only have data after a load has succeeded.
 */
package com.evnorix.vodafone.ui.myservices

import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import app.shared.core.data.repository.RoamingRepository
import mobile.selfcare.app.ui.common.TrackedPage as AnalyticsScreen
import app.deeplink.PageTracking
import app.client.base.util.error.handling.handleError
import org.koin.android.ext.android.inject as lazyInject
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import mobile.selfcare.app.ui.common.navigation.openWebView
import app.shared.core.ui.screen.widget.recycler.ListDecorations
import app.analytics.tracking.AnalyticsTags
import app.analytics.tracking.Analytics
import mobile.core.app.common.phone.ServiceNumberParser
import com.evnorix.vodafone.R
import com.evnorix.vodafone.common.servicenumber.ServiceNumber
import com.evnorix.vodafone.data.remote.model.EnumerationsCountryJson
import com.evnorix.vodafone.ui.common.activities.ActionBarActivity
import kotlinx.coroutines.launch

/**
 * Screen that represents RoamingCalculatorActivity - it is used to look up countries for roaming
 * and to open the roaming details of a selected country.
 */
@PageTracking("roaming_calculator")
@AnalyticsScreen(AnalyticsTags.AnalyticsPage.PAGE_ROAMING_CALCULATOR)
class RoamingCalculatorActivity : ActionBarActivity() {
    /**
     * Shared state: loadData fills it, and filterCountries and showCountryDetails read from it.
     */
    private val repository by lazyInject<RoamingRepository>()

    private var args : RoamingCalculatorActivityArgs? = null
    /**
     * Assigned in onCreate before loadData runs, because showCountries uses it without a check.
     */
    private lateinit var rvCountries : RecyclerView
    /**
     * Stays null until the first showCountries call, so a search typed before that point changes
     * nothing.
     */
    private var adapter : CountryAdapter? = null

    /**
     * Each reload builds a new adapter from the full list, so the current search text is not
     * applied to the new list.
     */
    override fun onServiceSelected(serviceNumber: String) {
        loadData(ServiceNumberParser.parse(serviceNumber))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_roaming_calculator)
        setScreenTitleRes(R.string.roaming_calculator_title)

        // Arguments may be missing, in which case null is passed to the parser.
        args = ActivityNavigator.getArgs(this)
        val serviceNumber = ServiceNumberParser.parse(args?.serviceNumber)
        showServiceSelector(serviceNumber)
        applyToolbarStyle()

        rvCountries = findViewById(R.id.rv_countries)
        loadData(serviceNumber)
    }

    val navigationIndex: Int
        get() = 8

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)

        val menuItem = menu.findItem(R.id.action_search)
        val searchView = menuItem.actionView as SearchView
        searchView.queryHint = getString(R.string.roaming_calculator_hint_search)
        searchView.setIconifiedByDefault(true)
        // Filtering runs on every keystroke, not only on submit.
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            override fun onQueryTextChange(newText: String): Boolean {
                filterCountries(newText)
                return true
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                // Returning false leaves submit handling to the SearchView's default behaviour.
                return false
            }
        })

        return super.onCreateOptionsMenu(menu)
    }

    private fun loadData(serviceNumber : ServiceNumber?) {
        launch {
            try {
                withLoading {
                    repository.loadCountries(serviceNumber)
                }
                // The list is read after the loading block completes, so it reflects the
                // just-finished load.
                showCountries(repository.getCountries())
            } catch (ex : Exception) {
                handleError(this@RoamingCalculatorActivity, ex)
                finish()
            }
        }
    }

    private fun filterCountries(query : String) {
        // Queries shorter than two characters show every country
        val filtered = repository.getCountries().filter {
            // For example, the query "ge" matches "Germany" because both sides are lowercased
            // before the substring check. A country with a null description never matches.
            if (query.length < 2) true else it.description?.lowercase()?.contains(query.lowercase()) ?: false
        }
        adapter?.updateCountries(filtered)
    }

    fun showCountries(countries : List<EnumerationsCountryJson>) {
        showFooterContent()
        // showCountries runs on every reload, so this check adds the separator only once instead
        // of stacking one per load.
        if (rvCountries.itemDecorationCount == 0) {
            ListDecorations.addSeparator(rvCountries, R.drawable.separator)
        }
        val adapter = CountryAdapter(countries)
        this.adapter = adapter
        rvCountries.adapter = adapter
    }

    private fun showCountryDetails(country : EnumerationsCountryJson) {
        // If the code or the URL is missing, the method returns without opening anything and
        // without tracking.
        val code = country.code ?: return
        val url = repository.getCountryUrl(code) ?: return
        openWebView(url, country.description)
        // The action is tracked only when the screen has an analytics page.
        getAnalyticsPage()?.let { analyticsTracker().trackAction(it, Analytics.Builder().addTags(AnalyticsTags.roamingCalculatorTag(country.code)).build()) }
    }

    inner class CountryAdapter(private var countries : List<EnumerationsCountryJson>) : RecyclerView.Adapter<CountryViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
            val itemView = layoutInflater.inflate(R.layout.item_country, parent, false)
            return CountryViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
            holder.bind(countries[position])
        }

        override fun getItemCount(): Int {
            return countries.size
        }

        fun updateCountries(countries : List<EnumerationsCountryJson>) {
            this.countries = countries
            // Notifies a full refresh because the whole list is swapped out.
            notifyDataSetChanged()
        }
    }

    inner class CountryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val nameView : TextView = itemView.findViewById(R.id.txt_country_name)

        fun bind(country : EnumerationsCountryJson) {
            nameView.text = country.description
            // The listener is set again on every bind, so a recycled row opens the country it
            // currently shows.
            itemView.setOnClickListener { showCountryDetails(country) }
        }
    }
}
