/*
 * Backs a dashboard usage card with observable fields that a data-bound layout can read, built
 * from the user's subscription, account status and a dashboard response. The constructor registers
 * two change callbacks and then runs updateUi once. updateUi fills the title, service number,
 * usage percent, color and texts, and delegates the text pieces to buildPrimaryText,
 * buildSubtitle, formatLeftData and buildBoosterText. The callback on dashboardField reruns
 * updateUi through updateFrom, and the callback on usagePercent copies its value into
 * displayedPercent. The click handlers push NavigationEvent values into the actions holder only
 * when it is non-null, and they read the response passed to the constructor rather than
 * dashboardField.
 */
package app.dashboard.banner;

import androidx.annotation.ColorRes;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.evnorix.vodafone.common.servicenumber.ServiceNumber;
import com.evnorix.vodafone.common.utils.DateUtils;
import com.evnorix.vodafone.common.utils.Formatter;
import com.evnorix.vodafone.common.utils.ProjectExtensionsKt;
import com.evnorix.vodafone.common.utils.StringExtKt;
import com.evnorix.vodafone.data.remote.model.DashboardDataJson;
import com.evnorix.vodafone.data.remote.model.DashboardDataSelectedNumberJson;
import com.evnorix.vodafone.data.remote.model.DashboardDataSharedJson;
import com.evnorix.vodafone.data.remote.model.DashboardInfoJson;
import com.evnorix.vodafone.data.remote.model.EioStatusCode;
import com.evnorix.vodafone.data.remote.model.GetDashboardResponseJson;
import com.evnorix.vodafone.data.remote.model.LocalizedNameJson;
import com.evnorix.vodafone.data.remote.model.SubscriptionTypeJson;
import com.evnorix.vodafone.data.remote.model.UnitOfMeasurementJson;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import lib.mcare.core.services.language.LanguageService;
import app.mobile.core.common.localization.Localization;
import app.binding.model.Account;
import app.binding.domain.session.OutageType;
import app.binding.domain.session.PrivilegeInfo;
import com.evnorix.vodafone.data.remote.model.SubscriptionJson;
import app.binding.model.BillingDetails;
import app.binding.domain.session.UserModelProvider;
import mobile.selfcare.app.ui.common.livedata.ObservableLiveData;
import app.mobile.client.ui.main.NavigationEvent;

import org.joda.time.DateTime;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Holds one dashboard card's state. Account status is read the same way in several methods: the
 * billing account status is upper-cased and compared with "INACTIVE", and a null at any step
 * counts as not inactive.
 */
public final class DashboardViewModel {
  public final UserModelProvider userModel;
  public final ObservableField<String> titleText;
  public final ObservableField<String> serviceNumberText;
  public final ObservableField<String> subtitle;
  public final ObservableField<String> primaryText;
  public final ObservableField<String> secondaryText;
  public final ObservableField<String> loginText;
  public final ObservableField<String> boosterText;
  public final ObservableLiveData<Integer> statusColor;
  public final ObservableField<Boolean> hasNoData;
  public final ObservableField<String> buttonText;
  public final ObservableField<Boolean> boosterVisible;
  /**
   * Holds the response that drives updateUi. A new value set here reaches updateUi through
   * ResponseUpdater, while dashboardResponse keeps the constructor value.
   */
  public ObservableField<GetDashboardResponseJson> dashboardField;
  /**
   * Holds the raw percent written by updateUi. Its change callback mirrors the value into
   * displayedPercent.
   */
  public ObservableInt usagePercent;
  /**
   * Holds the percent the view shows. It is either copied from usagePercent or set to -1 when the
   * card shows no service number.
   */
  public final ObservableInt displayedPercent;
  /**
   * Holds the response given at construction. It is never reassigned, so onBoosterClick and
   * emitNavigationAction keep reading it after dashboardField changes.
   */
  public final GetDashboardResponseJson dashboardResponse;
  public final ServiceNumber serviceNumber;
  /**
   * Stays nullable because the three-argument constructor assigns it only after delegation. Every
   * emitter checks it for null before calling setValue.
   */
  public ObservableLiveData<NavigationEvent> actions;
  public final OutageType loginType;
  public final LanguageService languageService;
  /**
   * Is set by updateUi for GSM and FMS subscriptions whose account is not inactive. Later in the
   * same call it selects whether the usage percent is computed.
   */
  public boolean showServiceNumber;
  /**
   * Stays null until updateUi picks green for unlimited data or red for a remaining percentage
   * below 10. In every other case it keeps its previous value.
   */
  @ColorRes
  public Integer colorRes;

  public final ObservableField<String> getButtonText() {
    return buttonText;
  }

  public final ObservableField<Boolean> getBoosterVisible() {
    return boosterVisible;
  }

  public final ObservableField<String> getSubtitle() {
    return subtitle;
  }

  public final ObservableField<String> getBoosterText() {
    return boosterText;
  }

  public final ObservableInt getDisplayedPercent() {
    return displayedPercent;
  }

  public final ObservableField<String> getLoginText() {
    return loginText;
  }

  public final ObservableLiveData<Integer> getStatusColor() {
    return statusColor;
  }

  /**
   * Returns the sad chat drawable for an inactive account. Otherwise it returns the primary card
   * icon of the current subscription type, or null when no subscription type is known.
   */
  public final Integer getUsageIcon() {
    BillingDetails userInfo = userModel.getBillingDetails();
    Integer icon = null;
    String status;
    Account account;
    String accountStatus;
    if (userInfo != null && (account = userInfo.getAccount()) != null && (accountStatus = account.getStatus()) != null) {
      status = accountStatus.toUpperCase();
    } else {
      status = null;
    }
    if (Intrinsics.areEqual(status, "INACTIVE")) {
      icon = com.evnorix.vodafone.R.drawable.ic_sad_chat;
    } else {
      SubscriptionTypeJson type = getSubscriptionType();
      if (type != null) {
        icon = type.getUsagePrimaryCardIconRes();
      }
    }
    return icon;
  }

  public final LanguageService getLanguageService() {
    return languageService;
  }

  public final ObservableField<String> getServiceNumberText() {
    return serviceNumberText;
  }

  public final Integer getColorRes() {
    return colorRes;
  }

  /**
   * For an inactive account, emits a web page event labelled with the inactive button text.
   * Otherwise it emits the CytaRio event only when the constructor response carries a booster.
   * Nothing is emitted when actions is null.
   */
  public final void onBoosterClick() {
    BillingDetails userInfo = userModel.getBillingDetails();
    GetDashboardResponseJson.DashboardBoosterJson booster = null;
    String status;
    Account account;
    String accountStatus;
    if (userInfo != null && (account = userInfo.getAccount()) != null && (accountStatus = account.getStatus()) != null) {
      status = accountStatus.toUpperCase();
    } else {
      status = null;
    }
    if (Intrinsics.areEqual(status, "INACTIVE")) {
      ObservableLiveData<NavigationEvent> actions = this.actions;
      if (actions != null) {
        actions.setValue(new NavigationEvent.WebPage("https://www.carrier.example/prejdete-k-nam/",
            Localization.getText("dashboard.hp01.inactive_button"), false, 4, null));
      }
    } else {
      // Reads the constructor response and not dashboardField, so a booster that arrives later
      // through dashboardField does not enable this branch.
      GetDashboardResponseJson response = dashboardResponse;
      if (response != null) {
        DashboardDataJson data = response.getData();
        if (data != null) {
          booster = data.getBooster();
        }
      }
      if (booster != null) {
        ObservableLiveData<NavigationEvent> actions = this.actions;
        if (actions != null) {
          actions.setValue(NavigationEvent.CytaRio.INSTANCE);
        }
      }
    }
  }

  /**
   * Picks the button label from account status alone: the inactive label for "INACTIVE" and the
   * cytario data label for everything else, including a missing status.
   */
  public final String buildButtonLabel() {
    BillingDetails userInfo = userModel.getBillingDetails();
    String status = null;
    if (userInfo != null) {
      Account account = userInfo.getAccount();
      if (account != null) {
        String accountStatus = account.getStatus();
        if (accountStatus != null) {
          status = accountStatus.toUpperCase();
        }
      }
    }
    return Intrinsics.areEqual(status, "INACTIVE") ? Localization.getText("dashboard.hp01.inactive_button")
        : Localization.getText("dashboard.hp01.cytario.data_button");
  }

  /**
   * Follows UserModelProvider to the selected subscription. It returns null when the privilege
   * info or the subscription is absent, and callers treat null as matching no type.
   */
  public final SubscriptionTypeJson getSubscriptionType() {
    PrivilegeInfo privilegeInfo = userModel.getPrivilegeInfo();
    SubscriptionTypeJson type = null;
    if (privilegeInfo != null) {
      SubscriptionJson selected = privilegeInfo.getSubscription();
      if (selected != null) {
        type = selected.getSubscriptionType();
      }
    }
    return type;
  }

  /**
   * Returns the Czech name when the language service reports Czech and the English one otherwise.
   * A null name gives null, which lets updateUi fall back to the type title.
   */
  public final String localizeTariffName(LocalizedNameJson name) {
    return name == null ? null : getLanguageService().isCzech() ? name.getCze() : name.getEng();
  }

  public final ObservableInt getUsagePercent() {
    return usagePercent;
  }

  public final ObservableField<String> getTitleText() {
    return titleText;
  }

  public final ObservableField<String> getSecondaryText() {
    return secondaryText;
  }

  public final ObservableField<String> getPrimaryText() {
    return primaryText;
  }

  public final ObservableField<Boolean> getHasNoData() {
    return hasNoData;
  }

  /**
   * Chooses one event in priority order. An automated login wins; then FIX goes to the service
   * overview; then FBB, VTV, FMS and ADSL go to a fixed-service detail. Anything else, including a
   * null type, goes to mobile usage detail when the user has exactly one subscription and to the
   * service overview otherwise.
   */
  public final void emitNavigationAction() {
    ObservableLiveData<NavigationEvent> actions = this.actions;
    if (actions != null) {
      NavigationEvent event;
      if (loginType == OutageType.AUTOMATED_LOGIN) {
        event = new NavigationEvent.Login(null, 1, null);
      } else if (getSubscriptionType() == SubscriptionTypeJson.FIX) {
        event = NavigationEvent.ServiceOverview.INSTANCE;
      } else if (ArraysKt.contains(new SubscriptionTypeJson[]{SubscriptionTypeJson.FBB, SubscriptionTypeJson.VTV,
          SubscriptionTypeJson.FMS, SubscriptionTypeJson.ADSL}, getSubscriptionType())) {
        SubscriptionTypeJson type = getSubscriptionType();
        String formattedNumber = null;
        ServiceNumber number = this.serviceNumber;
        if (number != null) {
          String rawNumber = number.getNumber();
          if (rawNumber != null) {
            // Only the raw number is formatted. A missing service number passes null into the
            // detail event.
            formattedNumber = StringExtKt.formatServiceNumber(rawNumber);
          }
        }
        event = new NavigationEvent.FixedServiceDetail(type, formattedNumber);
      } else {
        PrivilegeInfo privilegeInfo = userModel.getPrivilegeInfo();
        boolean singleSubscription;
        List<SubscriptionJson> subscriptions;
        // Zero subscriptions, several subscriptions or missing privilege info all count as not
        // single, and they lead to the service overview.
        if (privilegeInfo != null && (subscriptions = privilegeInfo.getSubscriptions()) != null
            && subscriptions.size() == 1) {
          singleSubscription = true;
        } else {
          singleSubscription = false;
        }
        if (singleSubscription) {
          Number totalAmount = null;
          GetDashboardResponseJson response = this.dashboardResponse;
          if (response != null) {
            DashboardDataJson data = response.getData();
            if (data != null) {
              DashboardDataSharedJson shared = data.getShared();
              if (shared != null) {
                totalAmount = shared.getTotalAmount();
              }
            }
          }
          // The chained getters are reached only after totalAmount was found non-null, which
          // proves data and shared exist. For example, a total of 5 with a remaining amount of 2
          // gives true, and a total of 5 with a null remaining amount gives false.
          boolean hasSharedAmounts = totalAmount != null
              && this.dashboardResponse.getData().getShared().getRemainingAmount() != null;
          Boolean sharedAmountsAvailable = hasSharedAmounts;
          event = new NavigationEvent.MobileUsageDetail(this.serviceNumber, sharedAmountsAvailable);
        } else {
          event = NavigationEvent.ServiceOverview.INSTANCE;
        }
      }
      actions.setValue(event);
    }
  }

  /**
   * Static forwarder to updateUi used by the ResponseUpdater callback.
   */
  public static final void updateFrom(DashboardViewModel viewModel, GetDashboardResponseJson response) {
    viewModel.updateUi(response);
  }

  /**
   * Always asks for login, whatever the subscription or login type, provided actions is non-null.
   */
  public final void emitDefaultAction() {
    ObservableLiveData<NavigationEvent> actions = this.actions;
    if (actions != null) {
      actions.setValue(new NavigationEvent.Login(null, 1, null));
    }
  }

  /**
   * Refreshes every bound field from response in this order: title, service number, no-data flag,
   * percent and color, texts, button, and booster visibility. The order matters because
   * buildPrimaryText reads hasNoData, which this method sets just before calling it. A null
   * response is accepted and every lookup then falls back to its default.
   */
  public final void updateUi(GetDashboardResponseJson response) {
    ObservableField<String> title = titleText;
    String usagePrimaryCardTitle;
    // FIX always uses its type title, ignoring both account status and tariff name.
    if (getSubscriptionType() == SubscriptionTypeJson.FIX) {
      SubscriptionTypeJson type = getSubscriptionType();
      if (type != null) {
        usagePrimaryCardTitle = type.getUsagePrimaryCardTitle();
      } else {
        usagePrimaryCardTitle = null;
      }
    } else {
      BillingDetails userInfo = userModel.getBillingDetails();
      String status;
      Account account;
      String accountStatus;
      if (userInfo != null && (account = userInfo.getAccount()) != null && (accountStatus = account.getStatus()) != null) {
        status = accountStatus.toUpperCase();
      } else {
        status = null;
      }
      if (Intrinsics.areEqual(status, "INACTIVE")) {
        usagePrimaryCardTitle = Localization.getText("dashboard.hp01.inactive_title");
      } else {
        LocalizedNameJson tariffName;
        DashboardInfoJson info;
        if (response != null && (info = response.getInfo()) != null) {
          tariffName = info.getTariffName();
        } else {
          tariffName = null;
        }
        // A tariff name from the response wins. When it is absent, the subscription type's title
        // is used instead.
        usagePrimaryCardTitle = localizeTariffName(tariffName);
        if (usagePrimaryCardTitle == null) {
          SubscriptionTypeJson type = getSubscriptionType();
          if (type != null) {
            usagePrimaryCardTitle = type.getUsagePrimaryCardTitle();
          } else {
            usagePrimaryCardTitle = null;
          }
        }
      }
    }
    title.set(usagePrimaryCardTitle);

    boolean mobileService;
    // Only GSM and FMS show a service number, and only while the account is not inactive. The
    // result is stored in showServiceNumber for the percent branch below.
    if (getSubscriptionType() == SubscriptionTypeJson.GSM || getSubscriptionType() == SubscriptionTypeJson.FMS) {
      BillingDetails userInfo = userModel.getBillingDetails();
      String status;
      Account account;
      String accountStatus;
      if (userInfo != null && (account = userInfo.getAccount()) != null && (accountStatus = account.getStatus()) != null) {
        status = accountStatus.toUpperCase();
      } else {
        status = null;
      }
      mobileService = !Intrinsics.areEqual(status, "INACTIVE");
    } else {
      mobileService = false;
    }
    showServiceNumber = mobileService;
    if (mobileService) {
      ObservableField<String> numberText = serviceNumberText;
      ServiceNumber number = this.serviceNumber;
      // The text is written only when shown. Otherwise serviceNumberText keeps whatever an earlier
      // update left in it.
      numberText.set(number == null ? null : number.getNumber());
    }

    boolean dailyDataWithoutUsage;
    DashboardDataJson data;
    if (response != null && (data = response.getData()) != null) {
      // Only an explicit TRUE counts. A null flag behaves like FALSE.
      dailyDataWithoutUsage = Intrinsics.areEqual(data.getDailyDataActiveWithoutUsing(), Boolean.TRUE);
    } else {
      dailyDataWithoutUsage = false;
    }
    // The labelled block lets the no-data case skip every usage and text update, while the button
    // and booster updates after the block still run.
    usage: {
      if (dailyDataWithoutUsage) {
        DashboardDataSelectedNumberJson selectedNumber = response.getData().getSelectedNumber();
        // Daily data that is active but unused, with no remaining amount for the selected number,
        // marks the card as having no data and stops here.
        if ((selectedNumber == null ? null : selectedNumber.getRemainingAmount()) == null) {
          hasNoData.set(Boolean.TRUE);
          break usage;
        }
      }
      hasNoData.set(Boolean.FALSE);
      if (showServiceNumber) {
        boolean unlimited;
        DashboardDataJson usageData;
        if (response != null && (usageData = response.getData()) != null) {
          unlimited = Intrinsics.areEqual(usageData.getUnlimited(), Boolean.TRUE);
        } else {
          unlimited = false;
        }
        // Unlimited data pins the gauge at 100 and turns the color green without reading any
        // percentages.
        if (unlimited) {
          usagePercent.set(100);
          colorRes = com.evnorix.vodafone.R.color.green;
        } else {
          ObservableInt percent = usagePercent;
          Integer sharedPercentage;
          DashboardDataJson percentData;
          DashboardDataSharedJson shared;
          Double remainingPercentage;
          if (response != null && (percentData = response.getData()) != null && (shared = percentData.getShared()) != null
              && (remainingPercentage = shared.getRemainingPercentage()) != null) {
            // The percentage is truncated, so 99.9 becomes 99. A shared pool percentage takes
            // precedence over the selected number's percentage.
            sharedPercentage = (int) remainingPercentage.doubleValue();
          } else {
            sharedPercentage = null;
          }
          int percentValue;
          if (sharedPercentage == null) {
            DashboardDataJson selectedData;
            DashboardDataSelectedNumberJson selectedNumber;
            Double selectedPercentage;
            if (response != null && (selectedData = response.getData()) != null
                && (selectedNumber = selectedData.getSelectedNumber()) != null
                && (selectedPercentage = selectedNumber.getRemainingPercentage()) != null) {
              percentValue = (int) selectedPercentage.doubleValue();
            } else {
              // With no percentage at all, the gauge shows 0.
              percentValue = 0;
            }
          } else {
            percentValue = sharedPercentage;
          }
          // Setting usagePercent also triggers DisplayedPercentUpdater, which copies the same
          // value into displayedPercent.
          percent.set(percentValue);

          // Recomputes the same percentage for the color threshold. For example, a shared
          // remaining percentage of 9.7 truncates to 9, which is below 10 and selects red; 10.0
          // stays 10 and leaves colorRes unchanged.
          Integer thresholdSharedPercentage;
          DashboardDataJson thresholdData;
          DashboardDataSharedJson thresholdShared;
          Double thresholdRemaining;
          if (response != null && (thresholdData = response.getData()) != null
              && (thresholdShared = thresholdData.getShared()) != null
              && (thresholdRemaining = thresholdShared.getRemainingPercentage()) != null) {
            thresholdSharedPercentage = (int) thresholdRemaining.doubleValue();
          } else {
            thresholdSharedPercentage = null;
          }
          // a missing percentage counts as 10, which does not turn the color red
          int thresholdPercentage;
          if (thresholdSharedPercentage == null) {
            DashboardDataJson selectedData;
            DashboardDataSelectedNumberJson selectedNumber;
            Double selectedPercentage;
            if (response != null && (selectedData = response.getData()) != null
                && (selectedNumber = selectedData.getSelectedNumber()) != null
                && (selectedPercentage = selectedNumber.getRemainingPercentage()) != null) {
              thresholdPercentage = (int) selectedPercentage.doubleValue();
            } else {
              thresholdPercentage = 10;
            }
          } else {
            thresholdPercentage = thresholdSharedPercentage;
          }
          if (thresholdPercentage < 10) {
            colorRes = com.evnorix.vodafone.R.color.vodafone_red;
          }
        }
      } else {
        // Cards without a service number get -1, a value outside the 0 to 100 gauge range, and
        // usagePercent is left unchanged.
        displayedPercent.set(-1);
      }
      BillingDetails userInfo = userModel.getBillingDetails();
      String status;
      Account account;
      String accountStatus;
      if (userInfo != null && (account = userInfo.getAccount()) != null && (accountStatus = account.getStatus()) != null) {
        status = accountStatus.toUpperCase();
      } else {
        status = null;
      }
      // An inactive account gets only the inactive primary text. Subtitle, secondary and booster
      // texts keep their earlier values.
      if (Intrinsics.areEqual(status, "INACTIVE")) {
        primaryText.set(Localization.getText("dashboard.hp01.inactive_text"));
      } else {
        primaryText.set(buildPrimaryText(response));
        subtitle.set(buildSubtitle(response));
        secondaryText.set(formatLeftData(response));
        boosterText.set(buildBoosterText(response));
      }
    }

    ObservableField<String> button = buttonText;
    GetDashboardResponseJson.DashboardBoosterJson currentBooster;
    DashboardDataJson buttonData;
    if (response != null && (buttonData = response.getData()) != null) {
      currentBooster = buttonData.getBooster();
    } else {
      currentBooster = null;
    }
    // No button text appears while a booster exists. Otherwise GSM and FIX get the usage detail
    // label, and every other type, including null, gets the show-more label.
    button.set(currentBooster != null ? null
        : CollectionsKt.contains(CollectionsKt.listOf(SubscriptionTypeJson.GSM, SubscriptionTypeJson.FIX), getSubscriptionType())
        ? Localization.getText("dashboard.hp01.usage.detail") : Localization.getText("dashboard.hp01.show.more_button"));

    GetDashboardResponseJson.DashboardBoosterJson booster = null;
    if (response != null) {
      DashboardDataJson boosterData = response.getData();
      if (boosterData != null) {
        booster = boosterData.getBooster();
      }
    }
    // The booster row is visible only when a booster exists and its active flag is explicitly
    // FALSE. A null flag hides it.
    boosterVisible.set(booster != null && Intrinsics.areEqual(response.getData().getBooster().getActive(), Boolean.FALSE));
  }

  /**
   * Switches on the WhenMappings case number: 1 SEC, 2 VTV, 3 FIX, 4 FBB, 5 ADSL, 6 FMS, 7 GSM. A
   * null type maps to -1, and unmapped types map to 0; both take the default case and return an
   * empty string.
   */
  public final String buildSubtitle(GetDashboardResponseJson response) {
    SubscriptionTypeJson type = getSubscriptionType();
    int index = type == null ? -1
        : WhenMappings.$SwitchMap$com$evnorix$vodafone$data$remote$model$SubscriptionTypeJson[type.ordinal()];
    boolean unlimited = false;
    String text = "";
    switch (index) {
      case 1:
        text = Localization.getText("dashboard.hp01.cyberwall_subtitle");
        break;
      case 2: {
        Object programCount = null;
        if (response != null) {
          DashboardInfoJson info = response.getInfo();
          if (info != null) {
            programCount = info.getProgramCount();
          }
        }
        text = String.valueOf(programCount);
        break;
      }
      // For FIX, unlimited data shows the unlimited label. Otherwise it shows the localized tariff
      // name, which may be null.
      case 3: {
        if (response != null) {
          DashboardDataJson data = response.getData();
          if (data != null) {
            unlimited = Intrinsics.areEqual(data.getUnlimited(), Boolean.TRUE);
          }
        }
        if (unlimited) {
          text = Localization.getText("dashboard.hp01.unlimited");
          break;
        }
        LocalizedNameJson tariffName = null;
        if (response != null) {
          DashboardInfoJson info = response.getInfo();
          if (info != null) {
            tariffName = info.getTariffName();
          }
        }
        text = localizeTariffName(tariffName);
        break;
      }
      case 4:
      case 5: {
        if (response != null) {
          DashboardDataJson data = response.getData();
          if (data != null) {
            unlimited = Intrinsics.areEqual(data.getUnlimited(), Boolean.TRUE);
          }
        }
        // Unlimited FBB or ADSL keeps the empty subtitle. Otherwise the connection speed is used,
        // or null when the response has no info.
        if (unlimited) {
          break;
        }
        if (response != null) {
          DashboardInfoJson info = response.getInfo();
          if (info != null) {
            text = info.getConnectionSpeed();
            break;
          }
        }
        text = null;
        break;
      }
      // For FMS and GSM, a remaining amount from the shared pool or the selected number is
      // formatted, but only when unlimited is explicitly FALSE. With no amount, or with unlimited
      // TRUE or null, control reaches the booster check below.
      case 6:
      case 7: {
        Double remainingAmount;
        DashboardDataJson data;
        DashboardDataSharedJson shared;
        if (response != null && (data = response.getData()) != null && (shared = data.getShared()) != null) {
          remainingAmount = shared.getRemainingAmount();
        } else {
          remainingAmount = null;
        }
        amount: {
          if (remainingAmount == null) {
            Double selectedRemainingAmount;
            DashboardDataJson selectedData;
            DashboardDataSelectedNumberJson selectedNumber;
            if (response != null && (selectedData = response.getData()) != null
                && (selectedNumber = selectedData.getSelectedNumber()) != null) {
              selectedRemainingAmount = selectedNumber.getRemainingAmount();
            } else {
              selectedRemainingAmount = null;
            }
            if (selectedRemainingAmount == null) {
              break amount;
            }
          }
          // response and its data are non-null here, because a remaining amount was found through
          // them.
          if (Intrinsics.areEqual(response.getData().getUnlimited(), Boolean.FALSE)) {
            Formatter formatter = Formatter.INSTANCE;
            DashboardDataSharedJson currentShared = response.getData().getShared();
            Double amountValue = currentShared == null ? null : currentShared.getRemainingAmount();
            if (amountValue == null) {
              DashboardDataSelectedNumberJson selectedNumber = response.getData().getSelectedNumber();
              if (selectedNumber != null) {
                amountValue = selectedNumber.getRemainingAmount();
              }
            }
            text = formatter.formatAmount(amountValue);
            break;
          }
        }
        GetDashboardResponseJson.DashboardBoosterJson booster;
        DashboardDataJson boosterData;
        if (response != null && (boosterData = response.getData()) != null) {
          booster = boosterData.getBooster();
        } else {
          booster = null;
        }
        // With a booster present, a non-empty connection speed replaces the subtitle. Otherwise
        // the text stays as it was, usually empty.
        if (booster != null) {
          String connectionSpeed = null;
          DashboardInfoJson info = response.getInfo();
          if (info != null) {
            connectionSpeed = info.getConnectionSpeed();
          }
          if (connectionSpeed != null && connectionSpeed.length() != 0) {
            text = connectionSpeed;
          }
        }
        break;
      }
      default:
        break;
    }
    return text;
  }

  /**
   * With a booster, describes the available amount or the remaining active time. Without one,
   * reports outages, which also set statusColor red, or a per-type status line. It returns null
   * when no branch yields text.
   */
  public final String buildBoosterText(GetDashboardResponseJson response) {
    String text = null;
    GetDashboardResponseJson.DashboardBoosterJson booster;
    DashboardDataJson boosterData;
    if (response != null && (boosterData = response.getData()) != null) {
      booster = boosterData.getBooster();
    } else {
      booster = null;
    }
    if (booster != null) {
      if (Intrinsics.areEqual(response.getData().getBooster().getActive(), Boolean.FALSE)) {
        Object[] args = new Object[1];
        Integer availableAmount = response.getData().getBooster().getAvailableAmount();
        // A missing available amount is shown as 0.
        args[0] = availableAmount == null ? 0 : availableAmount.intValue();
        text = Localization.getFormattedText("dashboard.hp01.cytario.available", args);
      } else {
        Date expirationDate = response.getData().getBooster().getExpirationDate();
        if (expirationDate != null) {
          // The remaining time is measured from the current clock. For example, 9,000,000 ms gives
          // 2 hours and 150 minutes, and 150 modulo 60 shows 30 minutes.
          long remainingMillis = expirationDate.getTime() - Calendar.getInstance().getTime().getTime();
          text = Localization.getFormattedText("dashboard.hp01.cytario.active",
              TimeUnit.MILLISECONDS.toHours(remainingMillis),
              Localization.getHoursLabel((int) TimeUnit.MILLISECONDS.toHours(remainingMillis)),
              TimeUnit.MILLISECONDS.toMinutes(remainingMillis) % 60,
              Localization.getMinutesLabel((int) TimeUnit.MILLISECONDS.toMinutes(remainingMillis)));
        }
      }
    } else {
      boolean outage;
      List<EioStatusCode> statusCodes;
      if (response != null && (statusCodes = response.getStatusCodes()) != null
          && statusCodes.contains(EioStatusCode.IS_OUTAGE)) {
        outage = true;
      } else {
        outage = false;
      }
      if (outage) {
        statusColor.setValue(com.evnorix.vodafone.R.color.vodafone_red);
        text = Localization.getText("dashboard.hp01.outage.error");
      } else {
        boolean plannedOutage;
        List<EioStatusCode> plannedStatusCodes;
        if (response != null && (plannedStatusCodes = response.getStatusCodes()) != null
            && plannedStatusCodes.contains(EioStatusCode.OUTAGE)) {
          plannedOutage = true;
        } else {
          plannedOutage = false;
        }
        if (plannedOutage) {
          statusColor.setValue(com.evnorix.vodafone.R.color.vodafone_red);
          text = Localization.getText("dashboard.hp01.outage.planned");
        } else if (getSubscriptionType() == SubscriptionTypeJson.SEC) {
          text = Localization.getText("dashboard.hp01.cyberwall_active");
        } else if (getSubscriptionType() == SubscriptionTypeJson.VTV) {
          text = Localization.getText("dashboard.hp01.vtv.active.info");
        } else if (getSubscriptionType() == SubscriptionTypeJson.FIX) {
          text = Localization.getText("dashboard.hp01.fix.voice_active");
        } else if (CollectionsKt.contains(CollectionsKt.listOf(SubscriptionTypeJson.FBB, SubscriptionTypeJson.FMS,
            SubscriptionTypeJson.ADSL), getSubscriptionType())) {
          text = Localization.getText("dashboard.hp01.fix.outage.info");
        } else if (response != null && getSubscriptionType() == SubscriptionTypeJson.GSM) {
          DashboardDataJson data = response.getData();
          Double remainingAmount;
          DashboardDataSelectedNumberJson selectedNumber;
          if (data != null && (selectedNumber = data.getSelectedNumber()) != null) {
            remainingAmount = selectedNumber.getRemainingAmount();
          } else {
            remainingAmount = null;
          }
          // When the selected number has no remaining amount and data is not unlimited, the
          // billing-period text is tried and the buy-data hint is the fallback, so this path never
          // returns null.
          if (remainingAmount == null) {
            DashboardDataJson unlimitedData = response.getData();
            if (unlimitedData == null || !Intrinsics.areEqual(unlimitedData.getUnlimited(), Boolean.TRUE)) {
              DashboardDataJson periodData = response.getData();
              if (periodData != null) {
                Date timeUntilEnd = periodData.getTimeUntilEnd();
                if (timeUntilEnd != null) {
                  int remainingDays = DateUtils.INSTANCE.remainingDays(new DateTime(timeUntilEnd.getTime()));
                  // More than one day uses the plural formatted text. One day, zero days or a past
                  // end date all use the single-day text.
                  text = remainingDays > 1
                      ? Localization.getFormattedText("dashboard.hp01.billing.period.days", remainingDays)
                      : Localization.getText("dashboard.hp01.billing.period.day");
                }
              }
              if (text == null) {
                text = Localization.getText("dashboard.hp01.buy.data.info");
              }
              return text;
            }
          }
          // Reached when a remaining amount exists or data is unlimited. A missing period end
          // leaves text null.
          Date timeUntilEnd = response.getData().getTimeUntilEnd();
          if (timeUntilEnd != null) {
            int remainingDays = DateUtils.INSTANCE.remainingDays(new DateTime(timeUntilEnd.getTime()));
            text = remainingDays > 1
                ? Localization.getFormattedText("dashboard.hp01.billing.period.days", remainingDays)
                : Localization.getText("dashboard.hp01.billing.period.day");
          }
        }
      }
    }
    return text;
  }

  /**
   * Builds the "left data" line from the shared pool total, falling back to the selected number's
   * total. For example, a total of 10.0 with unit GB passes formatAmount(10.0) plus " GB" into the
   * template. It returns null when neither total exists.
   */
  public final String formatLeftData(GetDashboardResponseJson response) {
    String selectedNumberText = null;
    String leftData;
    DashboardDataJson data;
    DashboardDataSharedJson shared;
    Number totalAmount;
    if (response != null && (data = response.getData()) != null && (shared = data.getShared()) != null
        && (totalAmount = shared.getTotalAmount()) != null) {
      double amount = totalAmount.doubleValue();
      leftData = Localization.getFormattedText("dashboard.hp01.left.data",
          Formatter.INSTANCE.formatAmount(amount) + " " + response.getData().getShared().getTotalUnit());
    } else {
      leftData = null;
    }
    if (leftData == null) {
      if (response != null) {
        DashboardDataJson selectedData = response.getData();
        if (selectedData != null) {
          DashboardDataSelectedNumberJson selectedNumber = selectedData.getSelectedNumber();
          if (selectedNumber != null) {
            Number selectedTotalAmount = selectedNumber.getTotalAmount();
            if (selectedTotalAmount != null) {
              double amount = selectedTotalAmount.doubleValue();
              selectedNumberText = Localization.getFormattedText("dashboard.hp01.left.data",
                  Formatter.INSTANCE.formatAmount(amount) + " "
                      + response.getData().getSelectedNumber().getTotalUnit());
            }
          }
        }
      }
      leftData = selectedNumberText;
    }
    return leftData;
  }

  /**
   * Uses the same case numbers as buildSubtitle. SEC and VTV get their label prefixed with a
   * space. FBB gets the unlimited label only when unlimited. FIX, ADSL and unmapped types return
   * an empty string, and FMS and GSM show the remaining unit name.
   */
  public final String buildPrimaryText(GetDashboardResponseJson response) {
    SubscriptionTypeJson type = getSubscriptionType();
    int index = type == null ? -1
        : WhenMappings.$SwitchMap$com$evnorix$vodafone$data$remote$model$SubscriptionTypeJson[type.ordinal()];
    String text = "";
    if (index == 1) {
      text = Intrinsics.stringPlus(" ", Localization.getText("dashboard.hp01.cyberwall.security"));
    } else if (index == 2) {
      text = Intrinsics.stringPlus(" ", Localization.getText("dashboard.hp01.vtv.channels"));
    } else if (index == 4) {
      boolean unlimited = false;
      if (response != null) {
        DashboardDataJson data = response.getData();
        if (data != null) {
          unlimited = Intrinsics.areEqual(data.getUnlimited(), Boolean.TRUE);
        }
      }
      if (unlimited) {
        text = Localization.getText("dashboard.hp01.internet.unlimited");
      }
    } else if (index == 6 || index == 7) {
      boolean unlimited;
      DashboardDataJson data;
      if (response != null && (data = response.getData()) != null) {
        unlimited = Intrinsics.areEqual(data.getUnlimited(), Boolean.TRUE);
      } else {
        unlimited = false;
      }
      if (unlimited) {
        text = Localization.getText("dashboard.hp01.internet.unlimited");
      } else {
        Double remainingAmount;
        DashboardDataJson selectedData;
        DashboardDataSelectedNumberJson selectedNumber;
        if (response != null && (selectedData = response.getData()) != null
            && (selectedNumber = selectedData.getSelectedNumber()) != null) {
          remainingAmount = selectedNumber.getRemainingAmount();
        } else {
          remainingAmount = null;
        }
        // Within updateUi, hasNoData has just been set to FALSE, so a missing selected remaining
        // amount always returns the no-data text on that path.
        if (remainingAmount == null && !Intrinsics.areEqual(hasNoData.get(), Boolean.TRUE)) {
          return Localization.getText("dashboard.hp01.no.data");
        }
        DashboardDataJson unitData;
        DashboardDataSharedJson shared;
        UnitOfMeasurementJson remainingUnit;
        if (response != null && (unitData = response.getData()) != null && (shared = unitData.getShared()) != null
            && (remainingUnit = shared.getRemainingUnit()) != null) {
          // The shared pool's unit takes precedence. The selected number's unit is used only when
          // the shared unit is missing, and null is returned when neither exists.
          text = remainingUnit.name();
        } else {
          text = null;
        }
        if (text == null && response != null) {
          DashboardDataJson selectedUnitData = response.getData();
          if (selectedUnitData != null) {
            DashboardDataSelectedNumberJson selectedUnitNumber = selectedUnitData.getSelectedNumber();
            if (selectedUnitNumber != null) {
              UnitOfMeasurementJson selectedRemainingUnit = selectedUnitNumber.getRemainingUnit();
              if (selectedRemainingUnit != null) {
                return selectedRemainingUnit.name();
              }
            }
          }
        }
      }
    }
    return text;
  }

  /**
   * Stores the dependencies, creates every observable with its starting value, and registers both
   * change callbacks before the first updateUi. Registering them first means the writes made by
   * that first run, such as usagePercent, are already mirrored into displayedPercent.
   */
  public DashboardViewModel(UserModelProvider userModelProvider, GetDashboardResponseJson dashboardResponse,
      ServiceNumber serviceNumber, ObservableLiveData<NavigationEvent> actions, OutageType loginType,
      LanguageService languageService) {
    this.userModel = userModelProvider;
    this.dashboardResponse = dashboardResponse;
    this.serviceNumber = serviceNumber;
    this.actions = actions;
    this.loginType = loginType;
    this.languageService = languageService;
    this.titleText = new ObservableField<>();
    this.serviceNumberText = new ObservableField<>();
    this.subtitle = new ObservableField<>();
    this.primaryText = new ObservableField<>();
    this.secondaryText = new ObservableField<>();
    this.loginText = new ObservableField<>();
    this.boosterText = new ObservableField<>();
    // Starts green. buildBoosterText switches it to red on outages.
    this.statusColor = new ObservableLiveData<>(com.evnorix.vodafone.R.color.green);
    this.hasNoData = new ObservableField<>(Boolean.FALSE);
    this.buttonText = new ObservableField<>();
    this.boosterVisible = new ObservableField<>(Boolean.FALSE);
    // Is seeded with the constructor response, so the first updateUi call below uses the same
    // response as dashboardResponse.
    this.dashboardField = new ObservableField<>(this.dashboardResponse);
    this.usagePercent = new ObservableInt(0);
    this.displayedPercent = new ObservableInt();

    // Callback that copies the current usagePercent value into displayedPercent. It ignores a null
    // argument.
    final class DisplayedPercentUpdater extends Lambda implements Function1 {
      public final void onChanged(ObservableInt percent) {
        if (percent != null) {
          int value = percent.get();
          DashboardViewModel.this.getDisplayedPercent().set(value);
        }
      }

      @Override
      public Object invoke(Object value) {
        onChanged((ObservableInt) value);
        return Unit.INSTANCE;
      }

      DisplayedPercentUpdater() {
        super(1);
      }
    }
    ProjectExtensionsKt.addOnPropertyChanged(usagePercent, new DisplayedPercentUpdater());

    // Callback that reruns updateUi with the field's new value. The click handlers still use the
    // unchanged dashboardResponse.
    final class ResponseUpdater extends Lambda implements Function1 {
      public final void onChanged(ObservableField<GetDashboardResponseJson> field) {
        if (field != null) {
          updateFrom(DashboardViewModel.this, field.get());
        }
      }

      @Override
      public Object invoke(Object value) {
        onChanged((ObservableField) value);
        return Unit.INSTANCE;
      }

      ResponseUpdater() {
        super(1);
      }
    }
    ProjectExtensionsKt.addOnPropertyChanged(dashboardField, new ResponseUpdater());
    // The first update runs inside the constructor, so any subclass or caller sees fully populated
    // fields immediately.
    updateUi(dashboardField.get());
  }

  // Default-arguments constructor: set bits in defaultsMask replace the matching parameters with null.
  public DashboardViewModel(UserModelProvider userModelProvider, GetDashboardResponseJson dashboardResponse,
      ServiceNumber serviceNumber, ObservableLiveData actions, OutageType loginType,
      LanguageService languageService, int defaultsMask, DefaultConstructorMarker marker) {
    // Each listed bit forces its parameter to null: 2 the response, 8 the actions holder and 0x10
    // the login type. serviceNumber and languageService are always passed through.
    this(userModelProvider, (defaultsMask & 2) != 0 ? null : dashboardResponse, serviceNumber,
        (defaultsMask & 8) != 0 ? null : actions, (defaultsMask & 0x10) != 0 ? null : loginType, languageService);
  }

  public DashboardViewModel(ObservableLiveData<NavigationEvent> actions, UserModelProvider userModelProvider,
      LanguageService languageService) {
    // Mask 26 is 2 + 8 + 16, which nulls the response, actions and login type that are already
    // passed as null, so updateUi runs with no data.
    this(userModelProvider, null, null, null, null, languageService, 26, null);
    // Assigned after delegation, because the delegated constructor received a null actions holder.
    this.actions = actions;
    // Overwrites the title that the constructor's updateUi just set, and fills the not-logged-in
    // text that no other path sets.
    titleText.set(Localization.getText("dashboard.hp01.mobile.data_title"));
    loginText.set(Localization.getText("dashboard.hp01.not.logged"));
  }

  // Maps SubscriptionTypeJson ordinals to the case numbers used by buildSubtitle and buildPrimaryText.
  public static final class WhenMappings {
    public static final int[] $SwitchMap$com$evnorix$vodafone$data$remote$model$SubscriptionTypeJson;

    static {
      // The array is sized by the enum's value count, so every ordinal is a valid index. Constants
      // not listed below keep 0 and fall into the default branches.
      int[] mapping = new int[SubscriptionTypeJson.values().length];
      mapping[SubscriptionTypeJson.SEC.ordinal()] = 1;
      mapping[SubscriptionTypeJson.VTV.ordinal()] = 2;
      mapping[SubscriptionTypeJson.FIX.ordinal()] = 3;
      mapping[SubscriptionTypeJson.FBB.ordinal()] = 4;
      mapping[SubscriptionTypeJson.ADSL.ordinal()] = 5;
      mapping[SubscriptionTypeJson.FMS.ordinal()] = 6;
      mapping[SubscriptionTypeJson.GSM.ordinal()] = 7;
      $SwitchMap$com$evnorix$vodafone$data$remote$model$SubscriptionTypeJson = mapping;
    }
  }
}
