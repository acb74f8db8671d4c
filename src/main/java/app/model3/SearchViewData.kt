/*
 * Tags optional search data with the section layout it belongs to.
 */
package app.model3

import app.model2.SectionLayout

data class SearchViewData(val viewType: SectionLayout, val rawData: SearchData? = null)
