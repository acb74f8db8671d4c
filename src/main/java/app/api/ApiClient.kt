/*
 * A Retrofit interface: each method returns an RxJava Observable, and the request is only sent
 * once that Observable is subscribed. Methods typed Observable<Response<…>> emit the HTTP response
 * even for error statuses, so callers check isSuccessful or body(); methods with a bare model type
 * emit an error for any non-2xx status. Paths are relative to the Retrofit base URL. The nested
 * Calls object lets Java callers reach getCalls with its defaults.
 */
package app.api

import app.model2.BillingCycle
import app.model2.SubscriptionTier
import app.model4.Alarm
import app.model4.AvailableActions
import app.model4.Banners
import app.model4.Call2
import app.model4.CallIds
import app.model4.CallLog
import app.model4.ContactList
import app.model4.Coupon
import app.model4.CreditCard
import app.model4.EmailSignIn
import app.model4.Favorite
import app.model4.ForceUpdate
import app.model4.MyPlan
import app.model4.Notice
import app.model4.Plan
import app.model4.ProductItem
import app.model4.RedecodingRequest
import app.model4.RedecodingResponse
import app.model4.ReferralCode
import app.model4.SnsSignUp
import app.model4.Survey
import app.model4.SurveyAnswers
import app.model4.TagList
import app.model4.TranscriptionUpdate
import app.model4.UnsubscriptionRequest
import app.model4.Url
import app.model4.UserConfigs
import app.model4.UserRaw
import app.model4.VoipConfig
import app.model4.VoipResponse
import io.reactivex.Observable
import response.EmailResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The backend's REST service. Each path is named after its method; scalars go as query or form
 * fields, objects as a JSON body.
 */
interface ApiClient {

    // Account

    @FormUrlEncoded
    @POST("refresh")
    fun refresh(@Field("refreshToken") refreshToken: String): Observable<EmailSignIn>

    @FormUrlEncoded
    @POST("login")
    fun login(@Field("email") email: String?, @Field("password") password: String?): Observable<EmailSignIn>

    // Google sign-in: the Firebase ID token
    @POST("login")
    fun login(@Body body: SnsSignUp): Observable<EmailSignIn>

    /**
     * The four consent Booleans are sent as the text "true" or "false".
     */
    @FormUrlEncoded
    @POST("signUp")
    fun signUp(
        @Field("email") email: String?,
        @Field("password") password: String?,
        @Field("termsOfUse") termsOfUse: Boolean,
        @Field("privacyPolicy") privacyPolicy: Boolean,
        @Field("personalInformation") personalInformation: Boolean,
        @Field("marketingInformation") marketingInformation: Boolean
    ): Observable<Response<Void>>

    /**
     * The reply is parsed into EmailResponse, so a failing status errors the stream instead of
     * emitting.
     */
    @FormUrlEncoded
    @POST("verifyEmail")
    fun verifyEmail(@Field("email") email: String?): Observable<EmailResponse>

    /**
     * Only the status matters here; Response<Void> carries no parsed body.
     */
    @FormUrlEncoded
    @POST("resendAuthEmail")
    fun resendAuthEmail(@Field("email") email: String?): Observable<Response<Void>>

    /**
     * Like resendAuthEmail, only the response status is returned to the caller.
     */
    @FormUrlEncoded
    @POST("findPassword")
    fun findPassword(@Field("email") email: String?): Observable<Response<Void>>

    /**
     * Both fields are non-null, so both are always sent.
     */
    @FormUrlEncoded
    @POST("registerDevice")
    fun registerDevice(@Field("userId") userId: String, @Field("token") token: String): Observable<Response<Void>>

    // Signs out
    @POST("fetchNotices")
    fun fetchNotices(): Observable<Response<Void>>

    // The app version record
    @GET("fetchProfile")
    fun fetchProfile(): Observable<ForceUpdate>

    // The user with its usage
    @GET("fetchSubscription")
    fun fetchSubscription(): Observable<UserRaw>

    // The notice list
    @GET("fetchPoints")
    fun fetchPoints(): Observable<Notice>

    /**
     * Returns the same UserRaw type as fetchSubscription, and UsageResponseConsumer stores it.
     */
    @GET("fetchUser")
    fun fetchUser(): Observable<UserRaw>

    // The latest event popup
    @GET("fetchVersion")
    fun fetchVersion(): Observable<Alarm>

    /**
     * Returns the same ReferralCode model as fetchReferralCode.
     */
    @GET("fetchRewards")
    fun fetchRewards(): Observable<ReferralCode>

    /**
     * The reply is parsed as the nested UserRaw.Charge type.
     */
    @GET("fetchBalance")
    fun fetchBalance(): Observable<UserRaw.Charge>

    /**
     * ReferralActivity reads code, usedCount and unlimitedPlanWeeks from this model.
     */
    @GET("fetchReferralCode")
    fun fetchReferralCode(): Observable<ReferralCode>

    /**
     * A null userId is left out of the query.
     */
    @GET("getAlarms")
    fun getAlarms(@Query("kind") kind: Int, @Query("userId") userId: String?): Observable<List<Alarm>>

    /**
     * All banners come back in one Banners object.
     */
    @GET("getBanners")
    fun getBanners(): Observable<Banners>

    /**
     * Both the reason and the detail text are required form fields.
     */
    @FormUrlEncoded
    @POST("withdraw")
    fun withdraw(@Field("reason") reason: String, @Field("detail") detail: String): Observable<Response<Void>>

    /**
     * Unlike withdraw, the request is sent as a JSON body.
     */
    @POST("unsubscribe")
    fun unsubscribe(@Body body: UnsubscriptionRequest): Observable<Response<Void>>

    /**
     * The reply body is parsed as a plain String.
     */
    @FormUrlEncoded
    @POST("sendRedirection")
    fun sendRedirection(@Field("section") section: String): Observable<String>

    /**
     * The whole contact list goes in a single JSON body.
     */
    @POST("uploadContacts")
    fun uploadContacts(@Body body: ContactList): Observable<Response<Void>>

    /**
     * Parsed into the same UserConfigs that CallSettingActivity edits and sends back.
     */
    @GET("getUserConfigs")
    fun getUserConfigs(): Observable<UserConfigs>

    // The same request under the name the Java callbacks use
    @GET("getUserConfigs")
    fun getUserConfig(): Observable<UserConfigs>

    /**
     * The server's reply is parsed as the resulting configs.
     */
    @POST("updateUserConfigs")
    fun updateUserConfigs(@Body body: UserConfigs?): Observable<UserConfigs>

    /**
     * Fetches the survey questions.
     */
    @GET("getSurvey")
    fun getSurvey(): Observable<Survey>

    /**
     * Fetches the user's stored survey answers.
     */
    @GET("getSurveyAnswers")
    fun getSurveyAnswers(): Observable<SurveyAnswers>

    /**
     * Sends answers in the same SurveyAnswers shape that getSurveyAnswers returns.
     */
    @POST("submitSurvey")
    fun submitSurvey(@Body body: SurveyAnswers): Observable<SurveyAnswers>

    // Phone number and identity

    @FormUrlEncoded
    @POST("requestVerification")
    fun requestVerification(@Field("number") number: String): Observable<Response<Void>>

    /**
     * sendCode is sent as "true" or "false".
     */
    @FormUrlEncoded
    @POST("sendPhoneNumber")
    fun sendPhoneNumber(@Field("phoneNumber") phoneNumber: String, @Field("sendCode") sendCode: Boolean): Observable<Response<Void>>

    /**
     * Only the response status tells whether the code was accepted.
     */
    @FormUrlEncoded
    @POST("verifyCode")
    fun verifyCode(@Field("code") code: String): Observable<Response<Void>>

    /**
     * This posts to a different path from applyReferralCode, though both send one code field.
     */
    @FormUrlEncoded
    @POST("redeemCode")
    fun redeemCode(@Field("code") code: String): Observable<Response<Void>>

    // A friend's invite code
    @FormUrlEncoded
    @POST("applyReferralCode")
    fun applyReferralCode(@Field("code") code: String): Observable<Response<Void>>

    /**
     * Both values go as form fields; the birth format is whatever the caller passes.
     */
    @FormUrlEncoded
    @POST("verifyBirth")
    fun verifyBirth(@Field("verificationCode") verificationCode: String, @Field("birth") birth: String): Observable<Response<Void>>

    // The identity check result (iamport imp_uid)
    @FormUrlEncoded
    @POST("sendAuth")
    fun sendAuth(@Field("impUid") impUid: String?): Observable<Response<Void>>

    // Billing

    @FormUrlEncoded
    @POST("verifyInAppPurchase")
    fun verifyInAppPurchase(@Field("purchaseData") purchaseData: String): Observable<Response<Void>>

    /**
     * Sends the same purchaseData field as verifyInAppPurchase, but to a different path.
     */
    @FormUrlEncoded
    @POST("verifySubscription")
    fun verifySubscription(@Field("purchaseData") purchaseData: String): Observable<Response<Void>>

    /**
     * The product is sent as a JSON body.
     */
    @POST("purchaseProduct")
    fun purchaseProduct(@Body body: ProductItem): Observable<Response<Void>>

    /**
     * Returns the raw response, so an error status still reaches the caller.
     */
    @GET("getCoupons")
    fun getCoupons(): Observable<Response<List<Coupon>>>

    // No card: an empty body
    @GET("getCreditCard")
    fun getCreditCard(): Observable<Response<CreditCard>>

    /**
     * Only the response status is returned.
     */
    @POST("deleteCreditCard")
    fun deleteCreditCard(): Observable<Response<Void>>

    // No plan: an empty body
    @GET("getSubscribedPlan")
    fun getSubscribedPlan(): Observable<Response<MyPlan>>

    // No next subscription: an empty body
    @GET("getNextSubscription")
    fun getNextSubscription(): Observable<Response<MyPlan>>

    /**
     * The enums become form text through Retrofit's string conversion; a null couponCode is left
     * out, changing the plan with no coupon.
     */
    @FormUrlEncoded
    @POST("changePlan")
    fun changePlan(
        @Field("planId") planId: SubscriptionTier,
        @Field("cycle") cycle: BillingCycle,
        @Field("couponCode") couponCode: String?
    ): Observable<Response<Void>>

    /**
     * PlanInfoCombiner receives this list as its products.
     */
    @GET("getProducts")
    fun getProducts(): Observable<List<ProductItem>>

    /**
     * PlanInfoCombiner splits this list by cycle into yearly and other plans.
     */
    @GET("getPlans")
    fun getPlans(): Observable<List<Plan>>

    // No promotion: an empty body
    @GET("getPromotion")
    fun getPromotion(): Observable<Response<Coupon>>

    // Calls

    // Newest first; createdAt is the cursor (the last item's createdAt) of the next page
    @GET("getCalls")
    fun getCalls(
        @Query("absent") absent: Boolean? = null,
        @Query("favorites") favorites: Boolean? = null,
        @Query("createdAt") createdAt: String? = null,
        @Query("number") number: String? = null,
        @Query("deleted") deleted: Boolean = false,
        @Query("limit") limit: Int = 20
    ): Observable<List<Call2>>

    /**
     * Every argument is passed explicitly; a null query or createdAt is left out of the URL.
     */
    @GET("searchCalls")
    fun searchCalls(
        @Query("query") query: String?,
        @Query("createdAt") createdAt: String?,
        @Query("limit") limit: Int,
        @Query("deleted") deleted: Boolean
    ): Observable<List<Call2>>

    // Calls with any of the comma-joined numbers; callId holds the createdAt cursor
    @GET("sendSearch")
    fun sendSearch(@Query("callId") callId: String?, @Query("number") number: String): Observable<List<Call2>>

    /**
     * A null intentId is left out of the URL.
     */
    @GET("searchCallLog")
    fun searchCallLog(@Query("text") text: String, @Query("intentId") intentId: String?): Observable<CallLog>

    // The example call
    @GET("getCurrent")
    fun getCurrent(): Observable<Call2>

    /**
     * Fetches one call by its id.
     */
    @GET("getCall")
    fun getCall(@Query("callId") callId: String): Observable<Call2>

    // What the user's plan lets them do now (the call gate reads makeCalls)
    @POST("syncCalls")
    fun syncCalls(): Observable<AvailableActions>

    /**
     * markCallRead and markCallUnread each take one id, while the plural forms take a CallIds
     * body.
     */
    @FormUrlEncoded
    @POST("markCallRead")
    fun markCallRead(@Field("callId") callId: String): Observable<Response<Void>>

    /**
     * This is the single-call counterpart of markCallsUnread.
     */
    @FormUrlEncoded
    @POST("markCallUnread")
    fun markCallUnread(@Field("callId") callId: String): Observable<Response<Void>>

    /**
     * The ids are sent together in one JSON body.
     */
    @POST("markCallsRead")
    fun markCallsRead(@Body body: CallIds): Observable<Response<Void>>

    /**
     * The unread counterpart of markCallsRead, using the same body type.
     */
    @POST("markCallsUnread")
    fun markCallsUnread(@Body body: CallIds): Observable<Response<Void>>

    // Moves the calls to the trash
    @POST("deleteCalls")
    fun deleteCalls(@Body body: CallIds): Observable<Response<Void>>

    // Deletes a call for good
    @FormUrlEncoded
    @POST("deleteCall")
    fun deleteCall(@Field("callId") callId: String): Observable<Response<Void>>

    // Takes a call back out of the trash
    @FormUrlEncoded
    @POST("restoreCall")
    fun restoreCall(@Field("callId") callId: String): Observable<Response<Void>>

    /**
     * The call id goes in the query string and the favorite state in the JSON body.
     */
    @POST("setFavorite")
    fun setFavorite(@Query("callId") callId: String, @Body body: Favorite): Observable<Response<Void>>

    /**
     * The reply is parsed as a Url.
     */
    @FormUrlEncoded
    @POST("shareCall")
    fun shareCall(@Field("callId") callId: String): Observable<Url>

    /**
     * ShareOffDialog asks for confirmation before this request.
     */
    @FormUrlEncoded
    @POST("unshareCall")
    fun unshareCall(@Field("callId") callId: String): Observable<Response<Void>>

    /**
     * A null callId is left out of the query, while the tag list is still sent.
     */
    @POST("setTags")
    fun setTags(@Query("callId") callId: String?, @Body body: TagList): Observable<Response<Void>>

    // Highlights one transcript segment
    @FormUrlEncoded
    @POST("getTranscription")
    fun getTranscription(@Field("callId") callId: String, @Field("transcriptionId") transcriptionId: String): Observable<Call2.Highlight>

    // Removes a highlight
    @FormUrlEncoded
    @POST("getHighlight")
    fun getHighlight(@Field("callId") callId: String, @Field("highlightId") highlightId: String): Observable<Response<Void>>

    /**
     * The ids go in the query string and the edited text in the JSON body.
     */
    @POST("updateTranscription")
    fun updateTranscription(
        @Query("callId") callId: String,
        @Query("transcriptionId") transcriptionId: String,
        @Body body: TranscriptionUpdate
    ): Observable<Response<Void>>

    // Transcribes the call again in another language
    @FormUrlEncoded
    @POST("translateCall")
    fun translateCall(@Field("callId") callId: String, @Field("languageCode") languageCode: String): Observable<Response<Void>>

    // The address of the transcript text file
    @GET("getTranscriptionFile")
    fun getTranscriptionFile(@Query("callId") callId: String): Observable<String>

    /**
     * Unlike getTranscriptionFile, the reply is parsed as a Url model rather than a plain String.
     */
    @GET("getAudioFile")
    fun getAudioFile(@Query("callId") callId: String): Observable<Url>

    // message: the status of the call with this SIP call id
    @GET("getCallState")
    fun getCallState(@Query("callId") callId: String): Observable<VoipResponse>

    /**
     * Both the call id and the message are required form fields.
     */
    @FormUrlEncoded
    @POST("reportCallError")
    fun reportCallError(@Field("callId") callId: String, @Field("message") message: String): Observable<Response<Void>>

    /**
     * The reply is parsed into RedecodingResponse.
     */
    @POST("redecode")
    fun redecode(@Body body: RedecodingRequest): Observable<RedecodingResponse>

    /**
     * The SIP call id goes in the query string and the config in the JSON body.
     */
    @POST("updateVoipConfig")
    fun updateVoipConfig(@Query("sipCallId") sipCallId: String, @Body body: VoipConfig): Observable<VoipResponse>

    // getCalls as the Java callbacks call it, in Kotlin's compiled default-argument form: a set
    // mask bit 5 means limit takes its default; the other defaults are the values passed in their place
    object Calls {
        // With mask 32, limit becomes 20 whatever was passed; with mask 0 and limit 50, 50 is
        // used. Filters passed as null are left out of the URL.
        @JvmStatic
        fun getCalls(api: ApiClient, absent: Boolean?, favorites: Boolean?, createdAt: String?, number: String?,
                     deleted: Boolean, limit: Int, mask: Int, marker: Any?): Observable<List<Call2>> =
            api.getCalls(absent, favorites, createdAt, number, deleted, if (mask and 32 != 0) 20 else limit)
    }
}
