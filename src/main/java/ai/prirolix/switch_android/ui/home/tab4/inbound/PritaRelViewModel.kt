/*
 * Drives a scripted, chat-style flow for setting up call forwarding. Each list below holds message
 * rows and a menu row tagged with a step number, and each menu entry names the list that follows
 * it and may run an action. stepList starts with initialSteps and is what the screen observes,
 * while carrier keeps the choice made in a carrier menu and feeds buildForwardingCode and the
 * links and codes sent out. Side effects leave only through doInUi, which the hosting activity
 * must set before any menu action runs.
 */
package ai.prirolix.switch_android.ui.home.tab4.inbound

import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R
import androidx.lifecycle.MutableLiveData
import app.model3.ChattingBootData
import com.redbible.baseview.viewmodel.BaseViewModel
import app.model2.ChatBubbleStyle
import app.model2.SpeakerType
import app.prefs.PrefKey
import app.prefs.UserPrefs
import app.textutil.AppTextUtils

class PritaRelViewModel(private val repositoryCached: UserPrefs) : BaseViewModel() {

    /**
     * Each constant has a display label, a dial code and a web page; only ETC has neither code nor
     * url, and its label comes from a string resource.
     */
    enum class Carrier(
        val label: String,
        val code: String?,
        val url: String?
    ) {
        SKT(
            "SKT",
            "114",
            "http://www.tworld.co.kr/normal.do?serviceId=S_PROD2001&viewId=V_PROD7070&prod_id=NA00000318&uCode=u1_2"
        ),
        KT(
            "KT",
            "100",
            "https://product.kt.com/wDic/productDetail.do?ItemCode=411"
        ),
        LG(
            "LG U+",
            "101",
            "http://www.uplus.co.kr/css/pord/cosv/cosv/RetrievePsMbSDmsgInfo.hpi?catgCd=51436&prodCdKey=C000000101"
        ),
        ETC(
            MyApplication.stringResource(R.string.chipperPhone),
            null,
            null
        )
    }

    /**
     * Kinds of request passed to doInUi; the string beside it holds a url for WebView, a code or
     * number for Dial, and is empty for Complete and CustomService.
     */
    enum class Event {
        WebView,
        Dial,
        Complete,
        CustomService
    }

    /**
     * The menu lambdas read this only when they run, so building the lists during construction
     * does not need it.
     */
    lateinit var doInUi: (Event, String) -> Unit

    /**
     * The change-request action reads the current value with !!, so it relies on init having
     * posted a list first.
     */
    @JvmField val stepList = MutableLiveData<List<ChattingBootData>>()

    /**
     * Declared above the step lists because requestSteps calls buildForwardingCode while being
     * initialized, and that reads this field; it keeps the first constant until a carrier entry is
     * picked.
     */
    private var carrier: Carrier = Carrier.SKT

    /**
     * Listed as the next steps for the third constant in the ktSteps menu; one button opens that
     * carrier's url, the other asks for customer service.
     */
    private val lgSteps = listOf(
        ChattingBootData(
            SpeakerType.YOU,
            ChatBubbleStyle.FIRST,
            MyApplication.stringResource(R.string.inboundView13),
            step = 3,
            resultCode = 2
        ),
        ChattingBootData(
            SpeakerType.YOU,
            ChatBubbleStyle.LAST,
            MyApplication.stringResource(R.string.inboundView12),
            step = 3,
            resultCode = 2
        ),
        ChattingBootData(
            SpeakerType.MENU,
            ChatBubbleStyle.ALONE,
            menus = listOf(
                ChattingBootData.Menu(
                    MyApplication.stringResource(R.string.inboundView11),
                    null,
                    action = {
                        doInUi(Event.WebView, carrier.url!!)
                    }
                )
            ),
            step = 3,
            resultCode = 1,
            isSelected = false
        ),
        ChattingBootData(
            SpeakerType.MENU,
            ChatBubbleStyle.ALONE,
            menus = listOf(
                ChattingBootData.Menu(
                    MyApplication.stringResource(R.string.requestOne),
                    null,
                    action = {
                        doInUi(Event.CustomService, "")
                    }
                )
            ),
            step = 3,
            resultCode = 2,
            isSelected = false
        )
    )

    /**
     * Next steps for the ETC entry in both carrier menus: one message and a confirm button that
     * sends Complete.
     */
    private val etcSteps = listOf(
        ChattingBootData(
            SpeakerType.YOU,
            ChatBubbleStyle.ALONE,
            MyApplication.stringResource(R.string.inboundView1),
            step = 6,
            resultCode = 2
        ),
        ChattingBootData(
            SpeakerType.MENU,
            ChatBubbleStyle.ALONE,
            menus = listOf(
                ChattingBootData.Menu(
                    MyApplication.stringResource(R.string.confirm),
                    null,
                    action = {
                        doInUi(Event.Complete, "")
                    }
                )
            ),
            step = 6,
            resultCode = 2
        )
    )

    private val confirmSteps = listOf(
        ChattingBootData(
            SpeakerType.YOU,
            ChatBubbleStyle.ALONE,
            MyApplication.stringResource(R.string.inboundView2),
            step = 6,
            resultCode = 2
        ),
        ChattingBootData(
            SpeakerType.MENU,
            ChatBubbleStyle.ALONE,
            menus = listOf(
                ChattingBootData.Menu(
                    MyApplication.stringResource(R.string.complete),
                    null,
                    action = {
                        doInUi(Event.Complete, "")
                    }
                )
            ),
            step = 6,
            resultCode = 2
        )
    )

    /**
     * Follows the no answer in yesNoSteps. Its first button keeps only entries with step 4 or
     * less, so a list with steps 1,1,2,2,4,4,4,5,5,6,6 shrinks to its first seven and the request
     * can be made again.
     */
    private val changeRequestSteps = listOf(
        ChattingBootData(
            SpeakerType.YOU,
            ChatBubbleStyle.ALONE,
            MyApplication.stringResource(R.string.inboundView3),
            step = 6,
            resultCode = 2
        ),
        ChattingBootData(
            SpeakerType.MENU,
            ChatBubbleStyle.ALONE,
            menus = listOf(
                ChattingBootData.Menu(
                    MyApplication.stringResource(R.string.inboundChangeRequest),
                    null,
                    action = {
                        // Go back to the forwarding request step
                        stepList.postValue(stepList.value!!.filter { it.step <= 4 })
                    }
                ),
                ChattingBootData.Menu(
                    MyApplication.stringResource(R.string.requestOne),
                    null,
                    action = {
                        doInUi(Event.CustomService, "")
                    }
                )
            ),
            step = 6,
            resultCode = 2
        )
    )

    /**
     * confirmSteps and changeRequestSteps must stay declared above this, since property
     * initializers run top to bottom and a list declared later would still be null when read here.
     */
    private val yesNoSteps = listOf(
        ChattingBootData(
            SpeakerType.YOU,
            ChatBubbleStyle.ALONE,
            MyApplication.stringResource(R.string.inboundView4),
            step = 5
        ),
        ChattingBootData(
            SpeakerType.MENU,
            ChatBubbleStyle.ALONE,
            menus = listOf(
                ChattingBootData.Menu(
                    MyApplication.stringResource(R.string.yes),
                    confirmSteps
                ),
                ChattingBootData.Menu(
                    MyApplication.stringResource(R.string.no),
                    changeRequestSteps
                )
            ),
            step = 5
        )
    )

    /**
     * The button title is computed during construction for the default carrier, and the sktSteps
     * menu rewrites it; tapping it marks IS_FORWARDING in preferences and sends the code as Dial.
     */
    private val requestSteps = listOf(
        ChattingBootData(
            SpeakerType.YOU,
            ChatBubbleStyle.FIRST,
            MyApplication.stringResource(R.string.inboundView5),
            step = 4,
            resultCode = 2
        ),
        ChattingBootData(
            SpeakerType.YOU,
            ChatBubbleStyle.LAST,
            MyApplication.stringResource(R.string.inboundView6),
            step = 4,
            resultCode = 2
        ),
        ChattingBootData(
            SpeakerType.MENU,
            ChatBubbleStyle.ALONE,
            menus = listOf(
                ChattingBootData.Menu(
                    buildForwardingCode(),
                    yesNoSteps,
                    action = {
                        if (carrier.url == null) {
                            // return@Menu leaves only this lambda, so for a carrier without a url
                            // the preference is not written and nothing is dialed.
                            AppTextUtils.showToast(MyApplication.stringResource(R.string.inboundView7))
                            return@Menu
                        }

                        repositoryCached.put(PrefKey.IS_FORWARDING, true)

                        doInUi(Event.Dial, buildForwardingCode())
                    }
                )
            ),
            step = 4,
            resultCode = 2
        )
    )

    /**
     * Next steps for carriers other than ETC and the third constant in the ktSteps menu; both
     * buttons lead to requestSteps. The !! calls get non-null values in the routing here, because
     * ETC never leads to this list.
     */
    private val webRequestSteps = listOf(
        ChattingBootData(
            SpeakerType.YOU,
            ChatBubbleStyle.ALONE,
            MyApplication.stringResource(R.string.inboundView8),
            step = 3,
            resultCode = 2
        ),
        ChattingBootData(
            SpeakerType.MENU,
            ChatBubbleStyle.ALONE,
            menus = listOf(
                ChattingBootData.Menu(
                    MyApplication.stringResource(R.string.homepageRequest),
                    requestSteps,
                    action = {
                        doInUi(Event.WebView, carrier.url!!)
                    }
                ),
                ChattingBootData.Menu(
                    MyApplication.stringResource(R.string.phoneRequest),
                    requestSteps,
                    action = {
                        doInUi(Event.Dial, carrier.code!!)
                    }
                )
            ),
            step = 3,
            resultCode = 2
        )
    )

    /**
     * Offered after yes in initialSteps; every carrier except ETC goes straight to requestSteps.
     */
    private val sktSteps = listOf(
        ChattingBootData(
            SpeakerType.YOU,
            ChatBubbleStyle.ALONE,
            MyApplication.stringResource(R.string.inboundView9),
            step = 2
        ),
        ChattingBootData(
            SpeakerType.MENU,
            ChatBubbleStyle.ALONE,
            menus = run {
                // One entry for each Carrier constant in declaration order, so adding a constant
                // also adds a button here and in ktSteps.
                return@run arrayListOf<ChattingBootData.Menu>().apply {
                    for (it in Carrier.values()) {
                        // Picking an entry stores the carrier and recomputes the title of the
                        // first menu in the third requestSteps entry; the indices 2 and 0 must
                        // follow the layout of requestSteps.
                        add(ChattingBootData.Menu(
                            it.label,
                            if (it == Carrier.ETC) etcSteps else requestSteps,
                            action = {
                                carrier = it
                                // The request button shows the code for the chosen carrier
                                requestSteps[2].menus!![0].title = buildForwardingCode()
                            }
                        ))
                    }
                }
            },
            step = 2
        )
    )

    /**
     * Offered after no in initialSteps; unlike sktSteps it only stores the carrier and leaves the
     * requestSteps button title as it is.
     */
    private val ktSteps = listOf(
        ChattingBootData(
            SpeakerType.YOU,
            ChatBubbleStyle.ALONE,
            MyApplication.stringResource(R.string.inboundView9),
            step = 2
        ),
        ChattingBootData(
            SpeakerType.MENU,
            ChatBubbleStyle.ALONE,
            menus = run {
                return@run arrayListOf<ChattingBootData.Menu>().apply {
                    for (it in Carrier.values()) {
                        // ETC leads to etcSteps, the third constant to lgSteps, and the rest to
                        // webRequestSteps.
                        add(ChattingBootData.Menu(
                            it.label,
                            if (it == Carrier.ETC) etcSteps else if (it == Carrier.LG) lgSteps else webRequestSteps,
                            action = { carrier = it }
                        ))
                    }
                }
            },
            step = 2
        )
    )

    /**
     * Its yes and no answers choose between the two carrier menus.
     */
    private val initialSteps = listOf(
        ChattingBootData(
            SpeakerType.YOU,
            ChatBubbleStyle.ALONE,
            MyApplication.stringResource(R.string.inboundView10),
            step = 1
        ),
        ChattingBootData(
            SpeakerType.MENU,
            ChatBubbleStyle.ALONE,
            menus = listOf(
                ChattingBootData.Menu(
                    MyApplication.stringResource(R.string.yes),
                    sktSteps
                ),
                ChattingBootData.Menu(
                    MyApplication.stringResource(R.string.no),
                    ktSteps
                )
            ),
            step = 1
        )
    )

    /**
     * Joins the fixed prefix, a number and a trailing star for any carrier but the default one.
     * The number is the stored switch number unless it contains "082" anywhere, in which case the
     * FORWARDING_SWITCH_NUMBER preference is used. For example, 0201112222 gives *710201112222
     * with the default carrier and *710201112222* after the second constant is picked.
     */
    fun buildForwardingCode(): String {
        val originalNumber = repositoryCached.switchNumber
        val number =
            buildString {
                append("*71")
                append(
                    if (originalNumber.contains("082")) {
                        repositoryCached.getTyped(PrefKey.FORWARDING_SWITCH_NUMBER, "")
                    } else {
                        originalNumber
                    }
                )
                append(
                    if (carrier == Carrier.SKT) "" else "*"
                )
            }
        return number
    }

    /**
     * Runs after every property above is initialized, so initialSteps is ready; postValue hands
     * the list to the main thread, so stepList.value is still null just after construction.
     */
    init {
        stepList.postValue(initialSteps)
    }
}
