/*
 * Three speaker kinds as bare constants: ME, YOU and MENU.
 */
package app.model2

enum class SpeakerType{
    ME,
    YOU,
    MENU,
}
