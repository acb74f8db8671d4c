/*
 * One class implements many single-method interfaces from RxJava, LiveData and ExoPlayer, and each
 * shared INSTANCE_n fixes kind n for the lifetime of the object. Only some methods branch on kind:
 * the Rx mappers, the two-argument combiner, createExtractors and fromBundle. The Rx side passes
 * Booleans through a filter, keeps the user or the ForceUpdate out of combined pairs and triples,
 * and unwraps notices, URLs, a first call id or card validity. onChanged dismisses the held dialog
 * on the main thread. The ExoPlayer side picks an extractor set by kind and delegates its other
 * factories to ExoPlayer's defaults.
 */
package app.data;

import app.textutil.ActionConsumer;
import app.callbacks.RxActionConsumer;
import ai.prirolix.switch_android.ui.SplashActivity;
import ai.prirolix.switch_android.ui.home.tab2.GroupManageActivity;
import ai.prirolix.switch_android.ui.home.tab4.billing.AccountInfoSubscribeActivity;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;

import app.model4.Url;
import app.model4.Call2;
import app.model4.CreditCard;
import app.model4.Notice;
import retrofit2.Response;
import app.model4.ForceUpdate;
import app.model4.UserConfigs;
import app.model4.UserRaw;
import io.reactivex.internal.functions.Functions;
import ui.DialogHolder;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.flac.FlacExtractor;
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.ogg.OggExtractor;
import com.google.android.exoplayer2.extractor.ts.Ac4Extractor;
import com.google.android.exoplayer2.extractor.ts.PsExtractor;
import com.google.android.exoplayer2.extractor.wav.WavExtractor;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.chunk.BundledChunkExtractor;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.source.hls.HlsDataSourceFactory;
import com.google.android.exoplayer2.source.hls.HlsExtractorFactory;
import com.google.android.exoplayer2.source.hls.HlsMediaChunkExtractor;
import com.google.android.exoplayer2.source.hls.MediaParserHlsMediaChunkExtractor;
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistTracker;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.TimestampAdjuster;

import androidx.lifecycle.Observer;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

// Each instance provides one of the shared implementations, selected by its kind.
public final class MultiFunction implements Function, BiFunction, Predicate, Function3, Observer,
        Bundleable.Creator, Consumer, DrmSessionManager.DrmSessionReference,
        ExtractorsFactory, Id3Decoder.FramePredicate, ChunkExtractor.Factory, HlsExtractorFactory,
        HlsPlaylistTracker.Factory {

    /**
     * Callers normally use the static INSTANCE_n fields rather than building new objects.
     */
    public MultiFunction(int kind) {
        this.kind = kind;
    }

    /**
     * Every kind returns the unboxed Boolean, so as a filter it lets an item through only when it
     * is true; a null item fails the check.
     */
    @Override
    public boolean test(Object o) {
        Boolean it = (Boolean) o;
        Intrinsics.checkNotNullParameter(it, "it");
        return it;
    }

    /**
     * Kind 1 keeps the user and drops the configs. Every other kind keeps the ForceUpdate and drops
     * the Integer. Both arguments must be non-null even though one is discarded.
     */
    @Override
    public Object apply(Object t1, Object t2) {
        // For example, kind 1 with (user, configs) returns user, and kind 0 with (3, update)
        // returns update; a kind 1 instance given an Integer fails the UserRaw cast.
        switch (kind) {
            case 1: {
                UserRaw user = (UserRaw) t1;
                UserConfigs userConfigs = (UserConfigs) t2;
                Intrinsics.checkNotNullParameter(user, "user");
                Intrinsics.checkNotNullParameter(userConfigs, "$noName_1");
                return user;
            }
            default: {
                Integer t1i = (Integer) t1;
                ForceUpdate t2i = (ForceUpdate) t2;
                int state = SplashActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(t1i, "t1");
                Intrinsics.checkNotNullParameter(t2i, "t2");
                return t2i;
            }
        }
    }

    /**
     * Every kind returns the middle argument, the user. The response and configs must be non-null
     * but are not read.
     */
    @Override
    public Object apply(Object t1, Object t2, Object t3) {
        Response t1i = (Response) t1;
        UserRaw t2i = (UserRaw) t2;
        UserConfigs t3i = (UserConfigs) t3;
        Intrinsics.checkNotNullParameter(t1i, "$noName_0");
        Intrinsics.checkNotNullParameter(t2i, "user");
        Intrinsics.checkNotNullParameter(t3i, "$noName_2");
        return t2i;
    }

    /**
     * Kinds 2 and 4 do the same thing. Kind 9 and every kind not listed map an Response to its
     * card's validity. Any other kind whose input is not an Response fails the cast.
     */
    @Override
    public Object apply(Object o) {
        // Kind 0 returns the notice list, and kind 3 returns the id of the first call in the list.
        switch (kind) {
            case 0: {
                Notice it = (Notice) o;
                Intrinsics.checkNotNullParameter(it, "it");
                return it.getNotices();
            }

            case 2: {
                Url it = (Url) o;
                Intrinsics.checkNotNullParameter(it, "it");
                return it.getUrl();
            }

            case 3: {
                List it = (List) o;
                Intrinsics.checkNotNullParameter(it, "it");
                // CollectionsKt.first throws NoSuchElementException if the call list is empty.
                return ((Call2) CollectionsKt.first(it)).getId();
            }

            case 4: {
                Url it = (Url) o;
                Intrinsics.checkNotNullParameter(it, "it");
                return it.getUrl();
            }
            case 9: {
                Response it2 = (Response) o;
                int state = AccountInfoSubscribeActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(it2, "it");
                CreditCard creditCard = (CreditCard) it2.body();
                // A non-success Retrofit response has a null body, so it yields false rather than
                // throwing.
                return creditCard != null ? creditCard.getValid() : false;
            }
            default: {
                Response it = (Response) o;
                Intrinsics.checkNotNullParameter(it, "it");
                CreditCard creditCard = (CreditCard) it.body();
                return creditCard != null ? creditCard.getValid() : false;
            }
        }
    }

    @Override
    public void onChanged(Object o) {
        // The emitted list is not read; any change dismisses DialogHolder.dialog if one is held,
        // and does nothing if it is null.
        List list = (List) o;
        int state = GroupManageActivity.DEFAULT_MODE;
        Dialog dialog = DialogHolder.dialog;
        if (dialog != null) {
            // The dialog is wrapped in Observable.just so dismissHandler runs on the main thread,
            // and errors go to defaultErrorConsumer.
            Observable.just(dialog).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(RxActionConsumer.dismissHandler, ActionConsumer.defaultErrorConsumer, Functions.EMPTY_ACTION,
                            Functions.emptyConsumer());
        }
    }

    @Override
    public Extractor[] createExtractors() {
        Extractor[] extractors;
        // Kind 15 returns no extractors, and kinds 16, 17 and 19 to 22 return FLAC, Matroska, MP4,
        // Ogg, AC-4 and PS extractors; kind 18 and every other unlisted kind, such as 0, get WAV.
        switch (this.kind) {
            case 15:
                extractors = this.defaultExtractors();
                break;
            case 16:
                extractors = FlacExtractor.FACTORY.createExtractors();
                break;
            case 17:
                extractors = MatroskaExtractor.FACTORY.createExtractors();
                break;
            case 19:
                extractors = Mp4Extractor.FACTORY.createExtractors();
                break;
            case 20:
                extractors = OggExtractor.FACTORY.createExtractors();
                break;
            case 21:
                extractors = Ac4Extractor.FACTORY.createExtractors();
                break;
            case 22:
                extractors = PsExtractor.FACTORY.createExtractors();
                break;
            default:
                extractors = WavExtractor.FACTORY.createExtractors();
        }

        return extractors;
    }

    /**
     * ExtractorsFactory.EMPTY returns an empty array.
     */
    private final Extractor[] defaultExtractors() {
        return ExtractorsFactory.EMPTY.createExtractors();
    }

    /**
     * Ignores kind and builds a new DefaultHlsPlaylistTracker on each call.
     */
    @Override
    public HlsPlaylistTracker createTracker(HlsDataSourceFactory dataSourceFactory, LoadErrorHandlingPolicy loadErrorHandlingPolicy, HlsPlaylistParserFactory playlistParserFactory) {
        return new DefaultHlsPlaylistTracker(dataSourceFactory, loadErrorHandlingPolicy, playlistParserFactory);
    }

    /**
     * Every kind defers to Id3Decoder. The tag header values
     * are forwarded unchanged.
     */
    @Override
    public boolean evaluate(int majorVersion, int minorVersion, int revision, int tagSizeBytes, int flags) {
        // NO_FRAMES_PREDICATE rejects every frame, so a decoder using this predicate decodes no
        // ID3 frames.
        boolean result;
        switch (this.kind) {
            case 18:
            default:
                result = Id3Decoder.NO_FRAMES_PREDICATE.evaluate(majorVersion, minorVersion, revision, tagSizeBytes, flags);
        }

        return result;
    }

    /**
     * Ignores kind; the argument must be an EventDispatcher, or the cast throws.
     */
    @Override
    public void accept(Object o) {
        ((DrmSessionEventListener.EventDispatcher) o).drmKeysLoaded();
    }

    @Override
    public void release() {
        // The EMPTY reference's release does nothing.
        DrmSessionManager.DrmSessionReference.EMPTY.release();
    }

    /**
     * Kind 12 restores audio attributes and kind 25 an ad playback state. Any other kind restores
     * an ad playback state too.
     */
    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Case 25 falls through to default, so only kind 12 differs from the rest.
        Bundleable bundleable;
        switch (this.kind) {
            case 12:
                bundleable = AudioAttributes.CREATOR.fromBundle(bundle);
                break;
            case 25:
            default:
                bundleable = AdPlaybackState.CREATOR.fromBundle(bundle);
                break;
        }

        return bundleable;
    }

    /**
     * Ignores kind and delegates to the MediaParser-based factory, which depends on Android's
     * MediaParser API.
     */
    @Override
    public HlsMediaChunkExtractor createExtractor(Uri uri, Format format, List muxedCaptionFormats, TimestampAdjuster timestampAdjuster, Map responseHeaders, ExtractorInput previousExtractorInput) throws IOException {
        return MediaParserHlsMediaChunkExtractor.FACTORY.createExtractor(uri, format, muxedCaptionFormats, timestampAdjuster, responseHeaders, previousExtractorInput);
    }

    /**
     * ExoPlayer's default implementation calls createExtractors(), so the kind-based choice above
     * still applies here.
     */
    @Override
    public Extractor[] createExtractors(Uri uri, Map responseHeaders) {
        return ExtractorsFactory.super.createExtractors(uri, responseHeaders);
    }

    /**
     * Ignores kind and delegates to BundledChunkExtractor.FACTORY.
     */
    @Override
    public ChunkExtractor createProgressiveMediaExtractor(int primaryTrackType, Format representationFormat, boolean enableEventMessageTrack, List closedCaptionFormats, TrackOutput playerEmsgTrackOutput) {
        return BundledChunkExtractor.FACTORY.createProgressiveMediaExtractor(primaryTrackType, representationFormat, enableEventMessageTrack, closedCaptionFormats, playerEmsgTrackOutput);
    }

    public final int kind;
    /**
     * There is one shared instance for each kind from 0 to 29, though several kinds behave the
     * same in every method.
     */
    public static final MultiFunction INSTANCE_0 = new MultiFunction(0);
    public static final MultiFunction INSTANCE_1 = new MultiFunction(1);
    public static final MultiFunction INSTANCE_2 = new MultiFunction(2);
    public static final MultiFunction INSTANCE_3 = new MultiFunction(3);
    public static final MultiFunction INSTANCE_4 = new MultiFunction(4);
    public static final MultiFunction INSTANCE_5 = new MultiFunction(5);
    public static final MultiFunction INSTANCE_6 = new MultiFunction(6);
    public static final MultiFunction INSTANCE_7 = new MultiFunction(7);
    public static final MultiFunction INSTANCE_8 = new MultiFunction(8);
    public static final MultiFunction INSTANCE_9 = new MultiFunction(9);
    public static final MultiFunction INSTANCE_10 = new MultiFunction(10);
    public static final MultiFunction INSTANCE_11 = new MultiFunction(11);
    public static final MultiFunction INSTANCE_12 = new MultiFunction(12);
    public static final MultiFunction INSTANCE_13 = new MultiFunction(13);
    public static final MultiFunction INSTANCE_14 = new MultiFunction(14);
    public static final MultiFunction INSTANCE_15 = new MultiFunction(15);
    public static final MultiFunction INSTANCE_16 = new MultiFunction(16);
    public static final MultiFunction INSTANCE_17 = new MultiFunction(17);
    public static final MultiFunction INSTANCE_18 = new MultiFunction(18);
    public static final MultiFunction INSTANCE_19 = new MultiFunction(19);
    public static final MultiFunction INSTANCE_20 = new MultiFunction(20);
    public static final MultiFunction INSTANCE_21 = new MultiFunction(21);
    public static final MultiFunction INSTANCE_22 = new MultiFunction(22);
    public static final MultiFunction INSTANCE_23 = new MultiFunction(23);
    public static final MultiFunction INSTANCE_24 = new MultiFunction(24);
    public static final MultiFunction INSTANCE_25 = new MultiFunction(25);
    public static final MultiFunction INSTANCE_26 = new MultiFunction(26);
    public static final MultiFunction INSTANCE_27 = new MultiFunction(27);
    public static final MultiFunction INSTANCE_28 = new MultiFunction(28);
    public static final MultiFunction INSTANCE_29 = new MultiFunction(29);
}
