/*
 * Picks each survey question's adapter view type as the ordinal of its type enum, ignoring
 * position and the multiType flag.
 */
package app.ui.survey

import app.model4.Survey

object ItemViewTypeSelector : Function3<Survey.Question, Int, Boolean, Int> {
    override fun invoke(item: Survey.Question, position: Int, multiType: Boolean): Int {
        return item.type.ordinal
    }
}
