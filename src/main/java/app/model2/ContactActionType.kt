/*
 * Bundles, per contact action, the title and button text resource ids, two colors resolved through
 * getColor once at enum initialization, and a checkbox drawable.
 */
package app.model2

import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R

/***
 * action type 별 문구, 색상, checkbox
 */

enum class ContactActionType (
    @JvmField
    val titleRes : Int,
    @JvmField
    val buttonTextRes : Int,
    @JvmField
    val titleColor : Int,
    @JvmField
    val buttonColor : Int,
    val checkboxDrawable : Int,
){
    /**
     * Shares its title color and checkbox drawable with RECORD_OFF; all three actions use the same
     * button color.
     */
    ADD_GROUP_MEMBER(
        R.string.Contacts17,
        R.string.Contacts22,
        MyApplication.getContext().getColor(R.color.primary_sb_600),
        MyApplication.getContext().getColor(R.color.grayscale_2_sg_2_300_35),
        R.drawable.selector_checkbox_blue_2022),
    /**
     * The only action with the red title color and the red checkbox.
     */
    DELETE_CONTACT(
        R.string.contactDelete,
        R.string.delete,
        MyApplication.getContext().getColor(R.color.negativeRed),
        MyApplication.getContext().getColor(R.color.grayscale_2_sg_2_300_35),
        R.drawable.selector_checkbox_red_2022),
    RECORD_OFF(
        R.string.Contacts52,
        R.string.confirm,
        MyApplication.getContext().getColor(R.color.primary_sb_600),
        MyApplication.getContext().getColor(R.color.grayscale_2_sg_2_300_35),
        R.drawable.selector_checkbox_blue_2022),
}
