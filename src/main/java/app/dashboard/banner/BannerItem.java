package app.dashboard.banner;

import androidx.annotation.DrawableRes;

import app.dashboard.banner.DashboardBanner.BannerType;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One banner of the dashboard: title, info text, icon, an optional action label and its type
 * (null for banners that lead nowhere of their own, such as the PayGo ones).
 */
public final class BannerItem {
    public final String title;
    public final String info;
    @DrawableRes
    public final Integer icon;
    public final String actionLabel;
    public final BannerType type;

    public BannerItem(String title, String info, Integer icon, String actionLabel, BannerType type) {
        this.title = title;
        this.info = info;
        this.icon = icon;
        this.actionLabel = actionLabel;
        this.type = type;
    }

    // Default-arguments constructor: bit 1 clears title, 8 clears actionLabel and 0x10 clears type.
    public BannerItem(String title, String info, Integer icon, String actionLabel, BannerType type,
            int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? null : title, info, icon,
                (defaultsMask & 8) != 0 ? null : actionLabel, (defaultsMask & 0x10) != 0 ? null : type);
    }

    public String getTitle() {
        return title;
    }

    public String getInfo() {
        return info;
    }

    public Integer getIcon() {
        return icon;
    }

    public String getActionLabel() {
        return actionLabel;
    }

    public BannerType getType() {
        return type;
    }
}
