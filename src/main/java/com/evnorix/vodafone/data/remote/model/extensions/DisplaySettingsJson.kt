/*
 * Resolves localized display strings from a DisplaySettingsJson, which carries separate Czech and
 * English properties for each text. Each string function takes a LanguageService and returns the
 * Czech property when isCzech is true, otherwise the English one, so every non-Czech language
 * falls back to English. The xbot helpers read the first entry of xbotSettings.settings and
 * resolve title and subtitle through text with the same LanguageService, while the disable flag
 * and topic ID need no language. None of these functions change the settings object, so they can
 * be called in any order.
 */
package com.evnorix.vodafone.data.remote.model.extensions

import lib.mcare.core.services.language.LanguageService
import com.evnorix.vodafone.data.remote.model.DisplaySettingsJson

/**
 * Every function below follows this rule and never falls back to the other language, so with
 * isCzech false this returns convergencePageUpcServicesEn even when only the Czech property
 * carries text.
 */
fun DisplaySettingsJson.convergencePageUpcServices(languageService: LanguageService): String =
    if (languageService.isCzech) convergencePageUpcServicesCz else convergencePageUpcServicesEn

fun DisplaySettingsJson.emComboSocialChat(languageService: LanguageService): String =
    if (languageService.isCzech) emComboSocialChatCz else emComboSocialChatEn

/**
 * Backed by the abbreviated emComboSocChatPack5 properties rather than ones matching this
 * function's name; the enjoyMore package functions below use the same Pack5 naming.
 */
fun DisplaySettingsJson.emComboSocialChatPackage(languageService: LanguageService): String =
    if (languageService.isCzech) emComboSocChatPack5Cz else emComboSocChatPack5En

fun DisplaySettingsJson.emComboVideoMusicChat(languageService: LanguageService): String =
    if (languageService.isCzech) emComboVideoMusicChatCz else emComboVideoMusicChatEn

fun DisplaySettingsJson.emComboVideoMusicChatSocial(languageService: LanguageService): String =
    if (languageService.isCzech) emComboVideoMusicChatSocialCz else emComboVideoMusicChatSocialEn

fun DisplaySettingsJson.emComboVideoMusicSocial(languageService: LanguageService): String =
    if (languageService.isCzech) emComboVideoMusicSocialCz else emComboVideoMusicSocialEn

fun DisplaySettingsJson.enjoyMoreChat(languageService: LanguageService): String =
    if (languageService.isCzech) enjoyMoreChatCz else enjoyMoreChatEn

fun DisplaySettingsJson.enjoyMoreChatPackage(languageService: LanguageService): String =
    if (languageService.isCzech) enjoyMoreChatPack5Cz else enjoyMoreChatPack5En

fun DisplaySettingsJson.enjoyMoreCloud(languageService: LanguageService): String =
    if (languageService.isCzech) enjoyMoreCloudCz else enjoyMoreCloudEn

fun DisplaySettingsJson.enjoyMoreCloudPackage(languageService: LanguageService): String =
    if (languageService.isCzech) enjoyMoreCloPack5Cz else enjoyMoreCloPack5En

/**
 * Despite the function name, this reads the enjoyMorePassForGood properties, not a Pack5 pair.
 */
fun DisplaySettingsJson.enjoyMoreGoodPackage(languageService: LanguageService): String =
    if (languageService.isCzech) enjoyMorePassForGoodCz else enjoyMorePassForGoodEn

fun DisplaySettingsJson.enjoyMoreInetServiceText(languageService: LanguageService): String =
    if (languageService.isCzech) enjoyMoreInetServiceTextCz else enjoyMoreInetServiceTextEn

fun DisplaySettingsJson.enjoyMoreMusic(languageService: LanguageService): String =
    if (languageService.isCzech) enjoyMoreMusicCz else enjoyMoreMusicEn

fun DisplaySettingsJson.enjoyMoreMusicPackage(languageService: LanguageService): String =
    if (languageService.isCzech) enjoyMoreMusPack5Cz else enjoyMoreMusPack5En

fun DisplaySettingsJson.enjoyMoreSocial(languageService: LanguageService): String =
    if (languageService.isCzech) enjoyMoreSocialCz else enjoyMoreSocialEn

fun DisplaySettingsJson.enjoyMoreSocialPackage(languageService: LanguageService): String =
    if (languageService.isCzech) enjoyMoreSocPack5Cz else enjoyMoreSocPack5En

fun DisplaySettingsJson.enjoyMoreVideo(languageService: LanguageService): String =
    if (languageService.isCzech) enjoyMoreVideoCz else enjoyMoreVideoEn

fun DisplaySettingsJson.enjoyMoreVideoPackage(languageService: LanguageService): String =
    if (languageService.isCzech) enjoyMoreVidPack5Cz else enjoyMoreVidPack5En

/**
 * The GDPR opt-in texts follow the same rule, so a user on any non-Czech language sees the English
 * consent wording.
 */
fun DisplaySettingsJson.gdprLocationMarketingOptin(languageService: LanguageService): String =
    if (languageService.isCzech) gdprLocationMarketingOptinCz else gdprLocationMarketingOptinEn

fun DisplaySettingsJson.gdprThirdPartyMarketingOptin(languageService: LanguageService): String =
    if (languageService.isCzech) gdprThirdPartyMarketingOptinCz else gdprThirdPartyMarketingOptinEn

fun DisplaySettingsJson.minimumMonthlyInstallments(languageService: LanguageService): String =
    if (languageService.isCzech) minimumMonthlyInstallmentsCz else minimumMonthlyInstallmentsEn

fun DisplaySettingsJson.myCountry(languageService: LanguageService): String =
    if (languageService.isCzech) myCountryCz else myCountryEn

fun DisplaySettingsJson.myEu(languageService: LanguageService): String =
    if (languageService.isCzech) myEuCz else myEuEn

fun DisplaySettingsJson.onlineTopupBonus(languageService: LanguageService): String =
    if (languageService.isCzech) onlineTopupBonusCz else onlineTopupBonusEn

fun DisplaySettingsJson.onlineTopupBonus2(languageService: LanguageService): String =
    if (languageService.isCzech) onlineTopupBonus2Cz else onlineTopupBonus2En

fun DisplaySettingsJson.overchargerInetServices(languageService: LanguageService): String =
    if (languageService.isCzech) overchargerInetServicesCz else overchargerInetServicesEn

fun DisplaySettingsJson.overchargerRoamServicesZone2(languageService: LanguageService): String =
    if (languageService.isCzech) overchargerRoamServicesZone2Cz else overchargerRoamServicesZone2En

fun DisplaySettingsJson.paygoActiveDashboardHint(languageService: LanguageService): String =
    if (languageService.isCzech) paygoActiveDashboardHintCz else paygoActiveDashboardHintEn

fun DisplaySettingsJson.paygoActiveHint(languageService: LanguageService): String =
    if (languageService.isCzech) paygoActiveHintCz else paygoActiveHintEn

fun DisplaySettingsJson.paygoInactiveWarning(languageService: LanguageService): String =
    if (languageService.isCzech) paygoInactiveWarningCz else paygoInactiveWarningEn

fun DisplaySettingsJson.redDataSpeedCurrentDetail(languageService: LanguageService): String =
    if (languageService.isCzech) redDataSpeedCurrentDetailCz else redDataSpeedCurrentDetailEn

fun DisplaySettingsJson.redDataSpeedCurrentHint(languageService: LanguageService): String =
    if (languageService.isCzech) redDataSpeedCurrentHintCz else redDataSpeedCurrentHintEn

fun DisplaySettingsJson.redDataSpeedPlatinum(languageService: LanguageService): String =
    if (languageService.isCzech) redDataSpeedPlatinumCz else redDataSpeedPlatinumEn

fun DisplaySettingsJson.redDataSpeedSuper(languageService: LanguageService): String =
    if (languageService.isCzech) redDataSpeedSuperCz else redDataSpeedSuperEn

fun DisplaySettingsJson.roamingCalculator(languageService: LanguageService): String =
    if (languageService.isCzech) roamingCalculatorCz else roamingCalculatorEn

fun DisplaySettingsJson.roamingCardTariff(languageService: LanguageService): String =
    if (languageService.isCzech) roamingCardTariffCz else roamingCardTariffEn

fun DisplaySettingsJson.roamingDataBusinessZonePackage(languageService: LanguageService): String =
    if (languageService.isCzech) roamingDataBusinessZonePackageCz else roamingDataBusinessZonePackageEn

fun DisplaySettingsJson.roamingDayTariff(languageService: LanguageService): String =
    if (languageService.isCzech) roamingDayTariffCz else roamingDayTariffEn

fun DisplaySettingsJson.roamingDayTariffPackage(languageService: LanguageService): String =
    if (languageService.isCzech) roamingDayTariffPackageCz else roamingDayTariffPackageEn

fun DisplaySettingsJson.roamingVoiceBusinessZonePackage(languageService: LanguageService): String =
    if (languageService.isCzech) roamingVoiceBusinessZonePackageCz else roamingVoiceBusinessZonePackageEn

fun DisplaySettingsJson.roamingWorldTariff(languageService: LanguageService): String =
    if (languageService.isCzech) roamingWorldTariffCz else roamingWorldTariffEn

/**
 * The Czech property here has a Cs suffix instead of Cz, so code that derives property names from
 * the Cz pattern would miss it.
 */
fun DisplaySettingsJson.speedTestData(languageService: LanguageService): String =
    if (languageService.isCzech) speedTestDataCs else speedTestDataEn

/**
 * A missing disableXbot flag counts as disabled, so the bot stays off unless the settings
 * explicitly send false.
 */
fun DisplaySettingsJson.xbotDisabled(): Boolean = disableXbot ?: true

/**
 * Only the first settings entry is used; a null xbotSettings, a null or empty list, or a null
 * title yields null rather than an empty string.
 */
fun DisplaySettingsJson.xbotTitle(languageService: LanguageService): String? =
    xbotSettings?.settings?.firstOrNull()?.title?.text(languageService)

/**
 * Mirrors xbotTitle and reads the subtitle of the same first entry, so title and subtitle always
 * come from one configuration.
 */
fun DisplaySettingsJson.xbotSubtitle(languageService: LanguageService): String? =
    xbotSettings?.settings?.firstOrNull()?.subtitle?.text(languageService)

/**
 * Takes no LanguageService because the topic ID is a single value, not a localized pair; it is
 * null under the same conditions as xbotTitle.
 */
fun DisplaySettingsJson.xbotTopicId(): String? = xbotSettings?.settings?.firstOrNull()?.topicId
