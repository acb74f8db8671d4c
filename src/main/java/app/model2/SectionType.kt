/*
 * Three section kinds: header, contact and search.
 */
package app.model2

enum class SectionType {
    HEADER,
    CONTACT,
    SEARCH
}
