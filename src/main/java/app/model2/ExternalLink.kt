/*
 * Holds the outside web pages the app can show, each with a display title, a URL for Korean-region
 * devices, a URL for every other region and an openExternally flag that defaults to true. Titles
 * come from string resources read once when the enum class is first initialized, so they stay in
 * the language active at that moment. getLocalizedUrl is the single place that picks between the
 * two URLs.
 */
package app.model2

import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R
import java.util.Locale

/***
 * 외부 링크 자원 저장
 */

enum class ExternalLink (
    @JvmField val title : String,
    val koreanUrl : String,
    val englishUrl : String,
    val openExternally : Boolean = true,
) {
    /**
     * Uses the default openExternally of true, as do agreement, privacyJp, agreementJp,
     * companyInfo, marketing and verify.
     */
    privacy (
        MyApplication.getString(R.string.privacy),
        "https://www.voiceline.example/privacy",
        "https://www.voiceline.example/privacy-en",
    ),
    agreement (
        MyApplication.getString(R.string.agreement),
        "https://www.voiceline.example/terms",
        "https://www.voiceline.example/terms-en",
    ),
    /**
     * Both URLs are equal here, so getLocalizedUrl gives the same page whatever the device region.
     */
    privacyJp (
        MyApplication.getString(R.string.privacy),
        "https://voiceline-jp.example/privacy",
        "https://voiceline-jp.example/privacy",
    ),
    agreementJp (
        MyApplication.getString(R.string.agreement),
        "https://voiceline-jp.example/terms",
        "https://voiceline-jp.example/terms",
    ),
    companyInfo(
        MyApplication.getString(R.string.aboutCompany),
        "https://www.voiceline.example/companyinfo",
        "https://www.voiceline.example/companyinfo",
    ),
    /**
     * From here on every entry passes false for openExternally, except marketing and verify.
     */
    companyInfoJp(
        MyApplication.getString(R.string.aboutCompany),
        "https://voiceline-corp.example/aboutus.html",
        "https://voiceline-corp.example/aboutus.html",
        false),
    marketing(
        MyApplication.getString(R.string.marketingAgree),
        "https://voiceline-v2.example/marketing-agreement",
        "https://www.voiceline.example/marketing-agreement-en",
    ),
    verify(
        MyApplication.getString(R.string.terms3),
        "https://www.voiceline.example/verify-agreement",
        "https://www.voiceline.example/verify-agreement",
    ),
    changeInbound(
        MyApplication.getString(R.string.whatChangeInbound),
        "https://voiceline.example/call-forwarding",
        "https://voiceline.example/call-forwarding",
        false,
    ),
    /**
     * Its title is a literal rather than a string resource, so it does not follow the app
     * language.
     */
    lgHomePage (
        "lgHomePage",
        "http://www.uplus.co.kr/css/pord/cosv/cosv/RetrievePsMbSDmsgInfo.hpi?catgCd=51436&prodCdKey=C000000101",
        "http://www.uplus.co.kr/css/pord/cosv/cosv/RetrievePsMbSDmsgInfo.hpi?catgCd=51436&prodCdKey=C000000101",
        false
    ),
    faqJp (
        "",
        "https://voiceline-jp.example/faq.html",
        "https://voiceline-jp.example/faq.html",
        false,
    ),
    callForwardingJp (
        MyApplication.getString(R.string.whatChangeInbound),
        "https://voiceline-jp.example/call-forwarding",
        "https://voiceline-jp.example/call-forwarding",
        false,
    ),
    docomo(
        MyApplication.getString(R.string.moveDocomo),
        "https://www.nttdocomo.co.jp/service/transfer/usage",
        "https://www.nttdocomo.co.jp/service/transfer/usage",
        false),
    au (
        MyApplication.getString(R.string.moveAu),
        "https://www.au.com/mobile/service/tensou",
        "https://www.au.com/mobile/service/tensou",
        false),
    softbank (
        MyApplication.getString(R.string.moveSoftBank),
        "https://www.softbank.jp/support/faq/view/10112",
        "https://www.softbank.jp/support/faq/view/10112",
        false),
    rakuten (
        MyApplication.getString(R.string.moveRakuten),
        "https://network.mobile.rakuten.co.jp/service/call-forwarding",
        "https://network.mobile.rakuten.co.jp/service/call-forwarding",
        false),
    decreeJp (
        "",
        "https://voiceline-jp.example/decree-notation",
        "https://voiceline-jp.example/decree-notation",
        false,
    ),
    zoom (
        "",
        "https://meet.voiceline.example/?utm_source=App_banner&utm_medium=220404&utm_campaign=homepage&utm_term=meeting",
        "https://meet.voiceline.example/?utm_source=App_banner&utm_medium=220404&utm_campaign=homepage&utm_term=meeting",
        false,
    );

    /**
     * Chooses by the country of the default locale, not its language: ko_KR gives koreanUrl, while
     * en_US or ja_JP give englishUrl, so a Korean-language device set to another region gets the
     * other URL. The locale is read on each call, so a change takes effect on the next call.
     */
    fun getLocalizedUrl(): String {
        return if (Locale.getDefault().country == "KR"){
            koreanUrl
        } else {
            englishUrl
        }
    }
}
