/*
 * Three country codes as bare constants with no data.
 */
package app.model2

enum class CountryCode {
    KR,
    US,
    JP,
}
