/*
 * Four alignment values: left, center, right, or a mixed case.
 */
package ai.prirolix.switch_android.ui.common

enum class Alignment {
    LEFT, CENTER, RIGHT, MIXED
}
