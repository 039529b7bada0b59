/*
 * Shows the subscriptions for the role chosen on the account selection screen, with its view model
 * built from the args passed by the starting activity. A Success event returns RESULT_OK with
 * finishActivity set to true, which makes AccountSelectionActivity close as well. A Dismissed
 * event only closes this screen and sets no result.
 */
package com.evnorix.vodafone.ui.login

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.mobile.core.common.localization.Localization
import app.mobile.core.common.report.report
import app.ui.databinding.ActivityAccountSelectionSubscriptionsBinding
import app.billing.BottomSheetState
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import app.mobile.core.presentation.login.AccountSelectionSubscriptionsViewModel
import app.mobile.core.presentation.login.SubscriptionsState
import com.evnorix.vodafone.R
import com.evnorix.vodafone.ui.common.activities.BaseActivity
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

internal class AccountSelectionSubscriptionsActivity : BaseActivity() {

    private val viewModel: AccountSelectionSubscriptionsViewModel by lazy {
        // The args are read from this activity's intent on first access and handed to Koin's
        // factory through parametersOf.
        getViewModel(clazz = AccountSelectionSubscriptionsViewModel::class) {
            parametersOf(ActivityNavigator.getArgs<AccountSelectionSubscriptionsActivityArgs>(this))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityAccountSelectionSubscriptionsBinding.inflate(layoutInflater)

        val title = SpannableStringBuilder(Localization.getText("account.my.accounts_title"))
        val subTitle = SpannableStringBuilder(Localization.getText("general.vodafone"))

        title.setSpan(StyleSpan(Typeface.BOLD), 0, title.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        subTitle.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.turquoise)), 0, subTitle.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )

        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        binding.setHeaderState(
            BottomSheetState(
                preTitle = title.toString(),
                subTitle = subTitle.toString()
            ).apply { prepare() }
        )

        setupAppBar(binding.appBarLayout)
        setupContent(binding.scrollContainer)
        enableViewBinding()

        setContentView(binding.root)

        viewModel.resultEvents().observe(this, Observer {
            when (it) {
                is SubscriptionsState.Success -> {
                    // The result must be set before finish so that the caller receives it in
                    // onActivityResult.
                    ActivityNavigator.setActivityResult(
                        this, RESULT_OK,
                        AccountSelectionSubscriptionsActivityResult(finishActivity = true))
                    finish()
                }
                // No result is set here, so the caller gets no data and AccountSelectionActivity
                // stays open.
                SubscriptionsState.Dismissed -> {
                    finish()
                }
            }.report()
        })
    }
}
