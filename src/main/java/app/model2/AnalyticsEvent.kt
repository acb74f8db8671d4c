/*
 * Names the analytics events as bare constants carrying no extra data.
 */
package app.model2

enum class AnalyticsEvent {
    Sign_Up_Successful,
    Phone_Number_Registration_Completed,
    Call_Callbot,
    Outbound_Call,
    Share_Button,
    marketingPush_Update,
    plan_Updated,
}
