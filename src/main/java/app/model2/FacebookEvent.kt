/*
 * Pairs each event constant with its event-name string, which need not match the constant name.
 */
package app.model2

enum class FacebookEvent(
    val eventName: String
) {
    CompleteRegistration("fb_mobile_complete_registration"),
    Subscribe("Subscribe"),
    UnlockAchievement("fb_mobile_achievement_unlocked"),
    CustomizeProduct("CustomizeProduct");
}
