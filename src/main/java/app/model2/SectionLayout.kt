/*
 * Header and content layout kinds for contact and call sections.
 */
package app.model2

enum class SectionLayout() {
    HEADER_CONTACT,
    HEADER_CALL,
    CONTENT_CONTACT,
    CONTENT_CALL,
}
