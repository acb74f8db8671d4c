/*
 * Lists twelve selectable locales, each with a language-region tag, a name written in its own
 * language and a flag label; values() returns them in the order declared here.
 */
package app.model2

enum class LocaleOption(
    val localeTag: String,
    @JvmField
    val displayName: String,
    @JvmField
    val flagLabel: String,
) {
    ZH_CN("zh-CN", "普通话", "🇨🇳 (CN)"),
    DE_DE("de-DE", "Deutsch", "🇩🇪 (DE)"),
    EN_AU("en-AU", "English (Australia)", "🇦🇺 (EN)"),
    EN_US("en-US", "English (United States)", "🇺🇸 (EN)"),
    EN_GB("en-GB", "English (Great Britain)", "🇬🇧 (EN)"),
    ES_US("es-US", "Español", "🇪🇸 (ES)"),
    FR_CA("fr-CA", "Français (Canada)", "🇨🇦 (FR)"),
    FR_FR("fr-FR", "Français (France)", "🇫🇷 (FR)"),
    IT_IT("it-IT", "Italiano (Italia)", "🇮🇹 (IT)"),
    JA_JP("ja-JP", "日本語", "🇯🇵 (JP)"),
    KO_KR("ko-KR", "한국어", "🇰🇷 (KR)"),
    PT_BR("pt-BR", "Português (Brasil)", "🇧🇷 (BR)")
}
