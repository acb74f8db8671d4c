/*
 * Connects the call-detail controls (two audio time labels, a play button, and favorite, share and
 * two download icons) to LiveData from the fragment and the view model, and sends icon clicks back
 * to them. Setters and LiveData changes only OR bits into dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, reads only the values the bits
 * require, re-registers an observer on each LiveData it reads, and updates only the affected
 * views. Favorite, share and both download icons switch to disabled drawables when their
 * conditions fail, and clicks are dispatched by source id in onClick.
 */
package app.databinding;

import ai.prirolix.switch_android.R;
import ai.prirolix.switch_android.ui.call.detail.AudioWaveView;
import ai.prirolix.switch_android.ui.call.detail.CallDetailControlFragment;
import ai.prirolix.switch_android.ui.call.detail.CallDetailViewModel;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import callback.ClickListener;
import app.model2.PlaybackState;

import java.util.List;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public class CallDetailControlBinding2 extends CallDetailControlBinding implements ClickListener.ClickHandler {

    /**
     * Maps the id of vAudioWave to slot 8 of the bindings array so mapBindings can place it; the
     * other views are found by their binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.vAudioWave, 8);
    }

    public final TextView audioTimeText;
    public final TextView audioTotalTimeText;
    public final ImageView favoriteImage;
    public final ImageView shareImage;
    public final ImageView playImage;
    public final ImageView downloadTextImage;
    public final ImageView downloadAudioImage;
    /**
     * The five click listeners are built once in the constructor and attached to their views
     * during the first full rebind.
     */
    public final View.OnClickListener playClickListener;
    public final View.OnClickListener downloadTextClickListener;
    public final View.OnClickListener downloadAudioClickListener;
    public final View.OnClickListener favoriteClickListener;
    public final View.OnClickListener shareClickListener;

    // Bits 0x1-0x80: observed LiveData fields, 0x100: fragment, 0x200: view model, 0x400: full rebind
    public long dirtyFlags = -1L;

    public CallDetailControlBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 9-slot array: slot 0 is the container, slots 1 to 7 are the tagged
        // labels and icons, and slot 8 is the wave view found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private CallDetailControlBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 8 matches the LiveData slots 0 to 7 that onFieldChange and
        // updateLiveDataRegistration use.
        super(bindingComponent, root, 8
                , (LinearLayout) bindings[0], (AudioWaveView) bindings[8]
        );
        this.container.setTag(null);
        this.audioTimeText = (TextView) bindings[1];
        this.audioTimeText.setTag(null);
        this.audioTotalTimeText = (TextView) bindings[2];
        this.audioTotalTimeText.setTag(null);
        this.favoriteImage = (ImageView) bindings[3];
        this.favoriteImage.setTag(null);
        this.shareImage = (ImageView) bindings[4];
        this.shareImage.setTag(null);
        this.playImage = (ImageView) bindings[5];
        this.playImage.setTag(null);
        this.downloadTextImage = (ImageView) bindings[6];
        this.downloadTextImage.setTag(null);
        this.downloadAudioImage = (ImageView) bindings[7];
        this.downloadAudioImage.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
        // the view later.
        root.setTag(R.id.dataBinding, this);
        // listeners
        playClickListener = new ClickListener(this, 3);
        downloadTextClickListener = new ClickListener(this, 4);
        downloadAudioClickListener = new ClickListener(this, 5);
        favoriteClickListener = new ClickListener(this, 1);
        shareClickListener = new ClickListener(this, 2);
        // invalidateAll replaces the initial -1 with only the full-rebind bit 0x400 and schedules
        // the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, and slot N maps to dirty
        // bit 1 << N; for example, slot 4 (total time) sets 0x10 and slot 7 (audio time) sets
        // 0x80.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelLiveIsDummyCall((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 1 :
            return onChangeViewModelLiveEnableAudio((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 2 :
            return onChangeViewModelLiveTranscriptions((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 3 :
            return onChangeViewModelLiveAudioState((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 4 :
            return onChangeFragmentLiveAudioTotalTime((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 5 :
            return onChangeViewModelLiveIsFavorite((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 6 :
            return onChangeViewModelLiveShared((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 7 :
            return onChangeFragmentLiveAudioTime((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLiveIsDummyCall(androidx.lifecycle.MutableLiveData viewModelLiveIsDummyCall, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, marks the bit. Returning true
        // makes the base class schedule a rebind, and false ignores the event; the handlers below
        // follow the same pattern.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLiveEnableAudio(androidx.lifecycle.MutableLiveData viewModelLiveEnableAudio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLiveTranscriptions(androidx.lifecycle.MutableLiveData viewModelLiveTranscriptions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLiveAudioState(androidx.lifecycle.MutableLiveData viewModelLiveAudioState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentLiveAudioTotalTime(androidx.lifecycle.MutableLiveData fragmentLiveAudioTotalTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLiveIsFavorite(androidx.lifecycle.MutableLiveData viewModelLiveIsFavorite, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLiveShared(androidx.lifecycle.MutableLiveData viewModelLiveShared, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentLiveAudioTime(androidx.lifecycle.MutableLiveData fragmentLiveAudioTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking a snapshot and clearing it under the lock means changes that arrive during this
        // pass stay in the field and trigger the next pass. The branch bits ORed in below only
        // change this local copy.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CallDetailControlFragment fragment = this.fragment;
        CallDetailViewModel viewModel = this.viewModel;
        String audioTotalTime;
        String audioTime;
        // 0x590 covers full rebind, fragment, audio time or total time, so the fragment's LiveData
        // are read only when one of those changed. A null fragment yields null texts.
        if ((0x590L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x510L) != 0L) {
                LiveData liveAudioTotalTime;
                if (fragment != null) {
                    liveAudioTotalTime = fragment.getLiveAudioTotalTime();
                } else {
                    liveAudioTotalTime = null;
                }
                // Registering again on each read moves the observer to whatever LiveData the
                // getter now returns. Passing null drops the old observer for that slot.
                updateLiveDataRegistration(4, liveAudioTotalTime);
                if (liveAudioTotalTime != null) {
                    audioTotalTime = (String) liveAudioTotalTime.getValue();
                } else {
                    audioTotalTime = null;
                }
            } else {
                audioTotalTime = null;
            }
            if ((dirtyFlags & 0x580L) != 0L) {
                LiveData liveAudioTime;
                if (fragment != null) {
                    liveAudioTime = fragment.getLiveAudioTime();
                } else {
                    liveAudioTime = null;
                }
                updateLiveDataRegistration(7, liveAudioTime);
                if (liveAudioTime != null) {
                    audioTime = (String) liveAudioTime.getValue();
                } else {
                    audioTime = null;
                }
            } else {
                audioTime = null;
            }
        } else {
            audioTime = null;
            audioTotalTime = null;
        }
        boolean enableAudio;
        LiveData liveTranscriptions;
        List transcriptions;
        boolean transcriptionsEmpty;
        boolean hasTranscriptions;
        int audioStateIcon;
        int audioTimeColor;
        // 0x66f covers full rebind, view model and the view-model slots 0, 1, 2, 3, 5 and 6. Each
        // sub-block below narrows this to the bits it depends on.
        if ((0x66fL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x667L) != 0L) {
                LiveData liveEnableAudio;
                if (viewModel != null) {
                    liveEnableAudio = viewModel.getLiveEnableAudio();
                } else {
                    liveEnableAudio = null;
                }
                updateLiveDataRegistration(1, liveEnableAudio);
                // safeUnbox turns a null value into false, so a missing view model or unset
                // LiveData counts as audio disabled.
                enableAudio = ViewDataBinding.safeUnbox(liveEnableAudio != null ? (Boolean) liveEnableAudio.getValue() : null);
                // These branch bits record which side was taken. 0x4000 (audio enabled) later
                // forces a read of the dummy-call flag, and 0x200000 (audio disabled) forces a
                // read of the transcriptions.
                if ((dirtyFlags & 0x603L) != 0L) {
                    if (enableAudio) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x667L) != 0L) {
                    if (enableAudio) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
            } else {
                enableAudio = false;
            }
            // 0x605 covers full rebind, view model, transcriptions or dummy call. When
            // transcriptions exist, bit 0x100000 later makes the dummy-call flag be read again for
            // the text-download icon.
            long transcriptionsFlags = dirtyFlags & 0x605L;
            if (transcriptionsFlags != 0L) {
                if (viewModel != null) {
                    liveTranscriptions = viewModel.getLiveTranscriptions();
                } else {
                    liveTranscriptions = null;
                }
                updateLiveDataRegistration(2, liveTranscriptions);
                if (liveTranscriptions != null) {
                    transcriptions = (List) liveTranscriptions.getValue();
                } else {
                    transcriptions = null;
                }
                if (transcriptions != null) {
                    transcriptionsEmpty = transcriptions.isEmpty();
                } else {
                    transcriptionsEmpty = false;
                }
                hasTranscriptions = !transcriptionsEmpty;
                if (transcriptionsFlags != 0L) {
                    if (hasTranscriptions) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
            } else {
                transcriptionsEmpty = false;
                hasTranscriptions = false;
                liveTranscriptions = null;
                transcriptions = null;
            }
            // 0x608 covers full rebind, view model or audio state. The state supplies the play
            // icon, or 0 when it is null, and picks the time color: PlaybackState.play gives
            // primary_sb_600, while any other state or null gives textBox.
            long audioStateFlags = dirtyFlags & 0x608L;
            if (audioStateFlags != 0L) {
                LiveData liveAudioState;
                if (viewModel != null) {
                    liveAudioState = viewModel.getLiveAudioState();
                } else {
                    liveAudioState = null;
                }
                updateLiveDataRegistration(3, liveAudioState);
                PlaybackState audioState;
                if (liveAudioState != null) {
                    audioState = (PlaybackState) liveAudioState.getValue();
                } else {
                    audioState = null;
                }
                audioStateIcon = audioState != null ? audioState.getIconRes() : 0;
                boolean isPlaying = audioState == PlaybackState.play;
                if (audioStateFlags != 0L) {
                    dirtyFlags |= isPlaying ? 0x40000L : 0x20000L;
                }
                int colorRes;
                if (isPlaying) {
                    colorRes = R.color.primary_sb_600;
                } else {
                    colorRes = R.color.textBox;
                }
                audioTimeColor = ViewDataBinding.getColorFromResource(audioTimeText, colorRes);
            } else {
                audioTimeColor = 0;
                audioStateIcon = 0;
            }
        } else {
            audioTimeColor = 0;
            enableAudio = false;
            audioStateIcon = 0;
            transcriptionsEmpty = false;
            hasTranscriptions = false;
            liveTranscriptions = null;
            transcriptions = null;
        }
        LiveData liveIsDummyCall;
        Boolean isDummyCall;
        // Starts as "not a dummy call"; later narrowed to whether the favorite and share actions are enabled
        boolean notDummyCall;
        // Bit 0x4000 is set only when audio is enabled, so the dummy-call flag is read here only
        // in that case; otherwise notDummyCall starts as false.
        if ((dirtyFlags & 0x4000L) != 0L) {
            if (viewModel != null) {
                liveIsDummyCall = viewModel.getLiveIsDummyCall();
            } else {
                liveIsDummyCall = null;
            }
            updateLiveDataRegistration(0, liveIsDummyCall);
            if (liveIsDummyCall != null) {
                isDummyCall = (Boolean) liveIsDummyCall.getValue();
            } else {
                isDummyCall = null;
            }
            notDummyCall = !ViewDataBinding.safeUnbox(isDummyCall);
        } else {
            notDummyCall = false;
            liveIsDummyCall = null;
            isDummyCall = null;
        }
        // With audio disabled, hasContent falls back to hasTranscriptions, so the transcriptions
        // are loaded here even when no bit in 0x605 changed. For example, a change to enableAudio
        // alone (0x2) skips the earlier read but sets 0x200000 and reaches this one.
        if ((dirtyFlags & 0x200000L) != 0L) {
            if (viewModel != null) {
                liveTranscriptions = viewModel.getLiveTranscriptions();
            }
            updateLiveDataRegistration(2, liveTranscriptions);
            if (liveTranscriptions != null) {
                transcriptions = (List) liveTranscriptions.getValue();
            }
            hasTranscriptions = !(transcriptions != null ? transcriptions.isEmpty() : transcriptionsEmpty);
            if ((dirtyFlags & 0x605L) != 0L) {
                if (hasTranscriptions) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
        }
        // 0x603 covers full rebind, view model, enable audio or dummy call. The audio-download
        // icon is enabled only when audio is enabled and the call is not a dummy: enableAudio true
        // with isDummyCall false gives ic_down_voice, and any other combination gives
        // ic_down_voice_disable.
        long downloadAudioFlags = dirtyFlags & 0x603L;
        Drawable downloadAudioDrawable;
        if (downloadAudioFlags != 0L) {
            boolean downloadAudioEnabled;
            if (enableAudio) {
                downloadAudioEnabled = notDummyCall;
            } else {
                downloadAudioEnabled = false;
            }
            if (downloadAudioFlags != 0L) {
                dirtyFlags |= downloadAudioEnabled ? 0x1000000L : 0x800000L;
            }
            downloadAudioDrawable = AppCompatResources.getDrawable(downloadAudioImage.getContext(), downloadAudioEnabled ? R.drawable.ic_down_voice : R.drawable.ic_down_voice_disable);
        } else {
            downloadAudioDrawable = null;
        }
        // hasContent is true when audio is enabled or transcriptions exist. Its true branch bit,
        // 0x40000000, makes the next block read the dummy-call flag.
        long contentFlags = dirtyFlags & 0x667L;
        boolean hasContent;
        if (contentFlags != 0L) {
            if (enableAudio) {
                hasContent = true;
            } else {
                hasContent = hasTranscriptions;
            }
            if (contentFlags != 0L) {
                dirtyFlags |= hasContent ? 0x40000000L : 0x20000000L;
            }
        } else {
            hasContent = false;
        }
        // Runs when there is content or there are transcriptions (bits 0x40000000 or 0x100000). It
        // refreshes notDummyCall so the text-download, favorite and share decisions below use the
        // current dummy-call flag.
        if ((dirtyFlags & 0x40100000L) != 0L) {
            if (viewModel != null) {
                liveIsDummyCall = viewModel.getLiveIsDummyCall();
            }
            updateLiveDataRegistration(0, liveIsDummyCall);
            notDummyCall = !ViewDataBinding.safeUnbox(liveIsDummyCall != null ? (Boolean) liveIsDummyCall.getValue() : isDummyCall);
        }
        // The text-download icon is enabled only when transcriptions exist and the call is not a
        // dummy; otherwise it shows ic_down_text_disable.
        long downloadTextFlags = dirtyFlags & 0x605L;
        Drawable downloadTextDrawable;
        if (downloadTextFlags != 0L) {
            boolean downloadTextEnabled;
            if (hasTranscriptions) {
                downloadTextEnabled = notDummyCall;
            } else {
                downloadTextEnabled = false;
            }
            if (downloadTextFlags != 0L) {
                dirtyFlags |= downloadTextEnabled ? 0x10000L : 0x8000L;
            }
            downloadTextDrawable = AppCompatResources.getDrawable(downloadTextImage.getContext(), downloadTextEnabled ? R.drawable.ic_down_text : R.drawable.ic_down_text_disable);
        } else {
            downloadTextDrawable = null;
        }
        // Without content (audio disabled and no transcriptions), notDummyCall is forced to false,
        // so favorite and share get disabled icons. When it stays true, bits 0x1000 and 0x4000000
        // trigger the reads of the shared and favorite flags below.
        if ((dirtyFlags & 0x667L) != 0L) {
            if (!hasContent) {
                notDummyCall = false;
            }
            if ((dirtyFlags & 0x647L) != 0L) {
                if (notDummyCall) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x627L) != 0L) {
                if (notDummyCall) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
        } else {
            notDummyCall = false;
        }
        // The favorite flag picks ic_star_on or ic_star, and a null value unboxes to false.
        long favoriteFlags = dirtyFlags & 0x4000000L;
        Drawable favoriteDrawable;
        if (favoriteFlags != 0L) {
            LiveData liveIsFavorite;
            if (viewModel != null) {
                liveIsFavorite = viewModel.getLiveIsFavorite();
            } else {
                liveIsFavorite = null;
            }
            updateLiveDataRegistration(5, liveIsFavorite);
            boolean isFavorite = ViewDataBinding.safeUnbox(liveIsFavorite != null ? (Boolean) liveIsFavorite.getValue() : null);
            if (favoriteFlags != 0L) {
                dirtyFlags |= isFavorite ? 0x10000000L : 0x8000000L;
            }
            favoriteDrawable = AppCompatResources.getDrawable(favoriteImage.getContext(), isFavorite ? R.drawable.ic_star_on : R.drawable.ic_star);
        } else {
            favoriteDrawable = null;
        }
        long sharedFlags = dirtyFlags & 0x1000L;
        Drawable shareDrawable;
        if (sharedFlags != 0L) {
            LiveData liveShared;
            if (viewModel != null) {
                liveShared = viewModel.getLiveShared();
            } else {
                liveShared = null;
            }
            updateLiveDataRegistration(6, liveShared);
            boolean isShared = ViewDataBinding.safeUnbox(liveShared != null ? (Boolean) liveShared.getValue() : null);
            if (sharedFlags != 0L) {
                dirtyFlags |= isShared ? 0x100000000L : 0x80000000L;
            }
            shareDrawable = AppCompatResources.getDrawable(shareImage.getContext(), isShared ? R.drawable.ic_share_on : R.drawable.ic_share);
        } else {
            shareDrawable = null;
        }
        // 0x647 covers every input of the share decision. When share is enabled, the on or off
        // drawable chosen above is kept; otherwise ic_share_disable replaces it. When none of
        // these bits is set, the icon is left unchanged.
        long shareImageFlags = dirtyFlags & 0x647L;
        if (shareImageFlags != 0L) {
            if (!notDummyCall) {
                shareDrawable = AppCompatResources.getDrawable(shareImage.getContext(), R.drawable.ic_share_disable);
            }
        } else {
            shareDrawable = null;
        }
        // Favorite follows the same rule as share, using 0x627, which includes the favorite slot
        // in place of the shared slot.
        long favoriteImageFlags = dirtyFlags & 0x627L;
        if (favoriteImageFlags != 0L) {
            if (!notDummyCall) {
                favoriteDrawable = AppCompatResources.getDrawable(favoriteImage.getContext(), R.drawable.ic_star_disable);
            }
        } else {
            favoriteDrawable = null;
        }
        // Each text label is set only when its own bits changed, and
        // TextViewBindingAdapter.setText skips the update when the text is unchanged.
        if ((dirtyFlags & 0x580L) != 0L) {
            TextViewBindingAdapter.setText(this.audioTimeText, audioTime);
        }
        if ((dirtyFlags & 0x608L) != 0L) {
            this.audioTimeText.setTextColor(audioTimeColor);
            this.playImage.setImageResource(audioStateIcon);
        }
        if ((0x510L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.audioTotalTimeText, audioTotalTime);
        }
        // The listeners never change, so they are attached only on a full rebind.
        if ((0x400L & dirtyFlags) != 0L) {
            this.favoriteImage.setOnClickListener(favoriteClickListener);
            this.shareImage.setOnClickListener(shareClickListener);
            this.playImage.setOnClickListener(playClickListener);
            this.downloadTextImage.setOnClickListener(downloadTextClickListener);
            this.downloadAudioImage.setOnClickListener(downloadAudioClickListener);
        }
        if (favoriteImageFlags != 0L) {
            this.favoriteImage.setImageDrawable(favoriteDrawable);
        }
        if (shareImageFlags != 0L) {
            this.shareImage.setImageDrawable(shareDrawable);
        }
        if ((dirtyFlags & 0x605L) != 0L) {
            this.downloadTextImage.setImageDrawable(downloadTextDrawable);
        }
        if ((dirtyFlags & 0x603L) != 0L) {
            this.downloadAudioImage.setImageDrawable(downloadAudioDrawable);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public void setFragment(CallDetailControlFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void setViewModel(CallDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        switch(sourceId) {
            // Play passes the current playback state to the fragment, so it needs both the
            // fragment and the view model.
            case 3: {
                CallDetailViewModel viewModel = this.viewModel;
                CallDetailControlFragment fragment = this.fragment;
                if (fragment != null && viewModel != null) {
                    LiveData liveAudioState = viewModel.getLiveAudioState();
                    if (liveAudioState != null) {
                        fragment.onClickPlayAudio((PlaybackState) liveAudioState.getValue());
                    }
                }
                break;
            }
            case 4: {
                CallDetailControlFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.onClickDownloadText();
                }
                break;
            }
            case 5: {
                CallDetailControlFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.onClickDownloadAudio();
                }
                break;
            }
            // Favorite passes the negation of the current favorite value; for example, a stored
            // true reaches the fragment as false.
            case 1: {
                CallDetailViewModel viewModel = this.viewModel;
                CallDetailControlFragment fragment = this.fragment;
                if (fragment != null && viewModel != null) {
                    LiveData liveIsFavorite = viewModel.getLiveIsFavorite();
                    if (liveIsFavorite != null) {
                        fragment.onClickFavorite(Boolean.valueOf(!((Boolean) liveIsFavorite.getValue()).booleanValue()));
                    }
                }
                break;
            }
            case 2: {
                CallDetailControlFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.onClickShare();
                }
                break;
            }
        }
    }
}
