/*
 * Maps screens to the labels reported to analytics. Code refers to a screen by its constant and
 * reads screenName for the label. The labels are free-form strings, not derived from the constant
 * names, and they mix spaced, bracketed and hyphenated forms.
 */
package ui

enum class AnalyticsScreen(val screenName: String) {
    TYPE1("[Sign Up] Start Auth"),
    TYPE2("CallScreen"),
    TYPE3("CallDetail"),
    TYPE4("RecentActivity"),
    TYPE5("ContactDetail"),
    TYPE6("Contact"),
    TYPE7("Keypad"),
    TYPE8("InboundCallSettingJp"),
    TYPE9("Call Forwarding Pop Up View"),
    TYPE10("CallForwarding"),
    TYPE11("AppSettings"),
    TYPE12("Find Password Page View"),
    TYPE13("Invite Referral"),
    TYPE14("Survey Start"),
    TYPE15("Terms Pop Up View"),
    TYPE16("Email Login Pop Up View"),
    TYPE17("Auth Pop Up View"),
    TYPE18("[Sign Up] Enter Email"),
    TYPE19("[Sign Up] Set Password"),
    TYPE20("Log In Page View"),
    TYPE21("sign-up"),
    TYPE22("sign-in"),
    TYPE23("[Sign Up] Auth Email"),
    TYPE24("TODO")
}
