/*
 * Provides shared stateless callbacks as numbered singletons of one class that implements RxJava
 * Function and Action and several ExoPlayer callback interfaces. Each interface method switches on
 * the instance's type on its own: apply covers 0 to 9, run treats 6 specially, accept covers 21
 * and 22, createExtractors 23 to 28, fromBundle 10 to 20, and invoke ignores the type. An instance
 * passed to a method outside its range takes that method's default branch, which may then fail at
 * a cast.
 */
package app.data;

import app.textutil.ActionConsumer;
import ai.prirolix.switch_android.ui.call.detail.CallDetailActivity;
import ai.prirolix.switch_android.ui.home.tab4.billing.AccountInfoActivity;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;

import app.callbacks.RxActionConsumer;
import retrofit2.Response;
import app.model4.Url;
import app.model4.ReferralCode;
import ui.DialogHolder;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PercentageRating;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.StarRating;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.amr.AmrExtractor;
import com.google.android.exoplayer2.extractor.flv.FlvExtractor;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import com.google.android.exoplayer2.extractor.ts.Ac3Extractor;
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.List;
import java.util.Map;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;
import io.reactivex.functions.Action;

public final class SharedFunctions implements Function, Action, Bundleable.Creator, ListenerSet.Event, Consumer, ExtractorsFactory {
    /**
     * Type 0 maps any non-null Response to true, which turns a finished request into the Boolean
     * trigger that the request functions in this package take.
     */
    public static final SharedFunctions ALWAYS_TRUE = new SharedFunctions(0);
    /**
     * Type 1 maps a Url to its string, or to an empty string when the string is null.
     */
    public static final SharedFunctions URL_OF = new SharedFunctions(1);
    /**
     * Type 2 applies the same fallback to a ReferralCode's code; ActionFunction's default branch
     * maps through it.
     */
    public static final SharedFunctions CODE_OF = new SharedFunctions(2);
    /**
     * Type 3 passes a non-null Url through unchanged.
     */
    public static final SharedFunctions IDENTITY = new SharedFunctions(3);
    /**
     * Type 4 is true when a list holds fewer than 20 items: 19 gives true and 20 gives false. 20
     * is also the page size MultiCallback passes to getCalls.
     */
    public static final SharedFunctions SIZE_UNDER_20 = new SharedFunctions(4);
    /**
     * Type 5 maps any non-null Response to an empty string.
     */
    public static final SharedFunctions EMPTY_STRING = new SharedFunctions(5);
    /**
     * Type 6 dismisses the shared dialog in run; passed to apply, it behaves like the list
     * wrappers.
     */
    public static final SharedFunctions CALL_DIALOG_RUNNER = new SharedFunctions(6);
    /**
     * Types 7 to 9 all emit a list's elements one by one through Observable.fromIterable and
     * differ only in name.
     */
    public static final SharedFunctions LIST_WRAPPER = new SharedFunctions(7);
    public static final SharedFunctions DEFAULT_LIST_WRAPPER = new SharedFunctions(8);
    public static final SharedFunctions LIST_WRAPPER_ALT = new SharedFunctions(9);
    public static final SharedFunctions EXO_PLAYBACK_EXCEPTION_FROM_BUNDLE = new SharedFunctions(10);
    public static final SharedFunctions TRACK_GROUP_INFO_FROM_BUNDLE = new SharedFunctions(11);
    public static final SharedFunctions FORMAT_FROM_BUNDLE = new SharedFunctions(12);
    public static final SharedFunctions MEDIA_ITEM_FROM_BUNDLE = new SharedFunctions(13);
    public static final SharedFunctions LIVE_CONFIGURATION_FROM_BUNDLE = new SharedFunctions(14);
    public static final SharedFunctions PERCENTAGE_RATING_FROM_BUNDLE = new SharedFunctions(15);
    public static final SharedFunctions PLAYBACK_PARAMETERS_FROM_BUNDLE = new SharedFunctions(16);
    public static final SharedFunctions POSITION_INFO_FROM_BUNDLE = new SharedFunctions(17);
    public static final SharedFunctions STAR_RATING_FROM_BUNDLE = new SharedFunctions(18);
    public static final SharedFunctions TIMELINE_FROM_BUNDLE = new SharedFunctions(19);
    public static final SharedFunctions TIMELINE_WINDOW_FROM_BUNDLE = new SharedFunctions(20);
    /**
     * Types 21 and 22 forward a DRM key event to the dispatcher given to accept.
     */
    public static final SharedFunctions DRM_KEYS_RESTORED = new SharedFunctions(21);
    public static final SharedFunctions DRM_KEYS_REMOVED = new SharedFunctions(22);
    /**
     * Types 23 to 28 each delegate to one ExoPlayer extractor factory; 23 and any unlisted type
     * get the ADTS one.
     */
    public static final SharedFunctions ADTS_EXTRACTORS = new SharedFunctions(23);
    public static final SharedFunctions AMR_EXTRACTORS = new SharedFunctions(24);
    public static final SharedFunctions FLV_EXTRACTORS = new SharedFunctions(25);
    public static final SharedFunctions MP3_EXTRACTORS = new SharedFunctions(26);
    public static final SharedFunctions FRAGMENTED_MP4_EXTRACTORS = new SharedFunctions(27);
    public static final SharedFunctions AC3_EXTRACTORS = new SharedFunctions(28);
    /**
     * Type 29 is meant for invoke, which fires onSeekProcessed for any instance.
     */
    public static final SharedFunctions SEEK_PROCESSED_LISTENER = new SharedFunctions(29);
    /**
     * Each interface method reads this value separately, so one value has a meaning in some
     * methods and falls to the default branch in the others.
     */
    public final int type;

    public SharedFunctions(int i) {
        this.type = i;
    }

    @Override
    public Object apply(Object obj) {
        switch (this.type) {
            case 0:
                // A null input throws; otherwise the Response is not read at all, so an error
                // status also yields true.
                Intrinsics.checkNotNullParameter((Response) obj, "it");
                return Boolean.TRUE;
            case 1:
                Url it = (Url) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                String url = it.getUrl();
                String str = "";
                return url == null ? str : url;
            case 2:
                ReferralCode it2 = (ReferralCode) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                String code = it2.getCode();
                String str2 = "";
                return code == null ? str2 : code;
            case 3:
                Url it3 = (Url) obj;
                Intrinsics.checkNotNullParameter(it3, "it");
                return it3;
            case 4:
                List it4 = (List) obj;
                Intrinsics.checkNotNullParameter(it4, "it");
                return Boolean.valueOf(it4.size() < 20);
            case 5:
                Intrinsics.checkNotNullParameter((Response) obj, "it");
                return "";
            // Types 7, 8, 9 and every type not listed above wrap the list in
            // Observable.fromIterable. Type 6 also lands in the default branch here.
            case 7:
                List it5 = (List) obj;
                Intrinsics.checkNotNullParameter(it5, "it");
                return Observable.fromIterable(it5);
            default:
                List it6 = (List) obj;
                Intrinsics.checkNotNullParameter(it6, "it");
                return Observable.fromIterable(it6);
        }
    }

    @Override
    public void run() {
        // Both branches dismiss the shared DialogHolder dialog in the same way, posted to the main
        // thread; when the dialog is null nothing is scheduled.
        switch (this.type) {
            case 6:
                CallDetailActivity.Companion companion = CallDetailActivity.Companion;
                Dialog dialog = DialogHolder.dialog;
                if (dialog != null) {
                    // The dismissal is posted through AndroidSchedulers.mainThread() rather than done
                    // inline.
                    Observable.just(dialog).observeOn(AndroidSchedulers.mainThread()).subscribe(RxActionConsumer.dismissHandler, ActionConsumer.defaultErrorConsumer);
                }
                return;
            default:
                int i = AccountInfoActivity.requestCode;
                Dialog dialog2 = DialogHolder.dialog;
                if (dialog2 != null) {
                    Observable.just(dialog2).observeOn(AndroidSchedulers.mainThread()).subscribe(RxActionConsumer.dismissHandler, ActionConsumer.defaultErrorConsumer);
                }
                return;
        }
    }

    @Override
    public void accept(Object obj) {
        // Type 22 reports keys removed; 21 and every other type report keys restored.
        switch (this.type) {
            case 22:
                ((DrmSessionEventListener.EventDispatcher) obj).drmKeysRemoved();
                return;
            default:
                ((DrmSessionEventListener.EventDispatcher) obj).drmKeysRestored();
                return;
        }
    }

    @Override
    public Extractor[] createExtractors() {
        switch (this.type) {
            case 24:
                return AmrExtractor.FACTORY.createExtractors();
            case 25:
                return FlvExtractor.FACTORY.createExtractors();
            case 26:
                return Mp3Extractor.FACTORY.createExtractors();
            case 27:
                return FragmentedMp4Extractor.FACTORY.createExtractors();
            case 28:
                return Ac3Extractor.FACTORY.createExtractors();
            default:
                return AdtsExtractor.FACTORY.createExtractors();
        }
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // The type is not read here; ExoPlayer's default method for this overload calls the
        // no-argument createExtractors, so the factory chosen by type still applies.
        return ExtractorsFactory.super.createExtractors(uri, map);
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Type 20 and every unlisted type parse the bundle as a Timeline.Window.
        switch (this.type) {
            // Each branch hands the bundle to that class's own CREATOR, so the bundle must come
            // from the matching class's toBundle.
            case 10:
                return ExoPlaybackException.CREATOR.fromBundle(bundle);
            case 13:
                return MediaItem.CREATOR.fromBundle(bundle);
            case 14:
                return MediaItem.LiveConfiguration.CREATOR.fromBundle(bundle);
            case 15:
                return PercentageRating.CREATOR.fromBundle(bundle);
            case 16:
                return PlaybackParameters.CREATOR.fromBundle(bundle);
            case 17:
                return Player.PositionInfo.CREATOR.fromBundle(bundle);
            case 18:
                return StarRating.CREATOR.fromBundle(bundle);
            case 19:
                return Timeline.CREATOR.fromBundle(bundle);
            case 20:
            default:
                return Timeline.Window.CREATOR.fromBundle(bundle);
        }
    }

    /**
     * This is the only method that ignores type, so any instance used as a ListenerSet.Event fires
     * onSeekProcessed on the listener.
     */
    @Override
    public void invoke(Object obj) {
        ((Player.EventListener) obj).onSeekProcessed();
    }
}
