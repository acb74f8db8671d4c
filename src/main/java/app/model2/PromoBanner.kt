/*
 * Holds a Korean and an English drawable for each of the two banners.
 */
package app.model2

import ai.prirolix.switch_android.R

/***
 * 광고 배너들
 */

enum class PromoBanner(
    val koreanBannerRes: Int,
    val englishBannerRes : Int,
){
    inbound( R.drawable.btn_banner_kr, R.drawable.btn_banner_en),
    zoom( R.drawable.img_recommend_banner_kr, R.drawable.img_recommend_banner_en),
}
