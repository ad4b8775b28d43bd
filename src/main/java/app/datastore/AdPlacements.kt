/*
 * Keeps a fixed starting set of thirty ad placement key strings in one app-wide list. The prefixes
 * group the keys by ad format, such as native_, inter_, rewarded_, banner_ and appopen_.
 */
package app.datastore

/**
 * placementNames is a mutable ArrayList in a singleton, so any caller can change its contents or
 * order at run time.
 */
object AdPlacements {
    // Ad placement keys
    val placementNames = arrayListOf(
        "native_language",
        "native_permission",
        "native_intro",
        "native_intro_full",
        "inter_intro",
        "native_interest",
        "appopen_resume",
        "resume_wb",
        "native_wb",
        "banner_all",
        "collapse_banner",
        "inter_emoji_maker",
        "inter_suggest",
        "native_popup",
        "rewarded_suggest",
        "native_suggest",
        "native_package",
        "inter_permission",
        "collapse_banner_item",
        "rewarded",
        "rewarded_create_special",
        "rewarded_downshare",
        "inter_add_package",
        "native_success",
        "inter_success",
        "native_creation",
        "inter_creation",
        "inter_edit",
        "native_home",
        "native_item"
    )
}
