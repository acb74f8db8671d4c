/*
 * Starts a download on the call-detail view model from an emitted value. Variant 0 receives a path
 * string and downloads it as transcriptions. Any other variant receives a Url and downloads audio,
 * with the MIME type and extension taken from that Url.
 */
package app.callactions;

import ai.prirolix.switch_android.ui.call.detail.CallDetailViewModel;

import android.content.Context;

import app.model2.DownloadType;
import app.model4.Url;



import java.util.Objects;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class TranscriptionConsumer implements Consumer {
    public final int variant;
    public final CallDetailViewModel viewModel;
    public final Context context;

    public TranscriptionConsumer(CallDetailViewModel callDetailViewModel, Context context, int i) {
        this.variant = i;
        this.viewModel = callDetailViewModel;
        this.context = context;
    }

    @Override
    public final void accept(Object obj) {
        if (this.variant == 0) {
            CallDetailViewModel viewModel = this.viewModel;
            Context context = this.context;
            String path = (String) obj;
            Intrinsics.checkNotNullParameter(viewModel, "this$0");
            Intrinsics.checkNotNullParameter(context, "$context");
            // The download type is set before startDownload, so the download that starts is tagged
            // with it.
            viewModel.setCurrentDownloadType(DownloadType.TRANSCRIPTIONS);
            viewModel.startDownload(context, path);
            return;
        }
        CallDetailViewModel viewModel = this.viewModel;
        Context context = this.context;
        Url callUrl = (Url) obj;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(context, "$context");
        DownloadType kind = DownloadType.AUDIO;
        // The MIME type is built by string concatenation, for example the extension "mp3" gives
        // "audio/mp3".
        String mimeType = Intrinsics.stringPlus("audio/", callUrl.getExtension());
        Objects.requireNonNull(kind);
        Intrinsics.checkNotNullParameter(mimeType, "<set-?>");
        // These fields are written onto the single AUDIO constant, so every holder of
        // DownloadType.AUDIO sees the values from the latest call. A null extension throws at the
        // check below.
        kind.setMimeType(mimeType);
        String extension = callUrl.getExtension();
        Intrinsics.checkNotNullParameter(extension, "<set-?>");
        kind.setExtension(extension);
        // The type is set on the view model only after its MIME type and extension are filled in,
        // and before the download starts. The download therefore uses this Url's values.
        viewModel.setCurrentDownloadType(kind);
        // Audio downloads use the Url's own address, while variant 0 uses the emitted string as it
        // is.
        viewModel.startDownload(context, callUrl.getUrl());
    }
}
