/*
 * User state flags as bare constants; the empty constructor parentheses add no fields.
 */
package app.model2

/***
 * user 상태 flag
 */

enum class UserFlag(

){
    email_verified,
    mobile_verified,
    new_user,
    kct_user,
    has_twilio_number_on_subscribe,
    has_twilio_number_off_subscribe,
    none_twilio_number_on_subscribe,
    none_twilio_number_off_subscribe,
}
