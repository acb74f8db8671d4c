/*
 * Each constant picks which variable a binding sets or refreshes when passed to
 * notifyPropertyChanged or setVariable; every value here is distinct, so a reused number would
 * make two variables answer to one id.
 */
package ai.prirolix.switch_android;

/** Ids of the bindable variables: what notifyPropertyChanged and setVariable take. */
public class BR {
    /**
     * Zero is the data binding library's id for every property at once, the id that notifyChange
     * sends.
     */
    public static final int _all = 0;
    public static final int dialog = 1;
    public static final int selectAll = 2;
    public static final int checked = 3;
    public static final int visible = 4;
    public static final int enabled = 5;
    public static final int switchEnabled = 6;
    public static final int item = 7;
    public static final int detailHandler = 8;
    public static final int title = 9;
    public static final int surveyViewModel = 10;
    public static final int enabledFlag = 11;
    public static final int serverViewModel = 12;
    public static final int tab4ViewModel = 13;
    public static final int tab3ViewModel = 14;
    public static final int text = 15;
    public static final int message = 16;
    public static final int text2 = 17;
    public static final int activity = 18;
    public static final int count = 19;
    public static final int viewModel = 20;
    public static final int tutorial = 21;
}
