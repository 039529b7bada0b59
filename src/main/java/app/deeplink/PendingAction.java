package app.deeplink;

/** What a screen reached through a deep link still has to open once it shows (DeeplinkHandler sets it). */
public enum PendingAction {
    OPEN_AUTOMATED_LOGIN,
    OPEN_CHANGE_SPEED_CAP,
    OPEN_CHAT_BOT,
    OPEN_CONTACT_US,
    OPEN_CURRENT_SPENDING,
    OPEN_INFO_CREDIT_DIALOG,
    OPEN_LAST_INVOICE,
    OPEN_MY_ACCOUNT_DIALOG,
    OPEN_ONE_SERVICES_USAGE,
    OPEN_OVERCHARGE,
    OPEN_PUSH_SETTINGS,
    OPEN_SUPERCHARGER,
    OPEN_VIRTUAL_BUNDLE,
    SHOW_PARTNERS_OFFERS
}
