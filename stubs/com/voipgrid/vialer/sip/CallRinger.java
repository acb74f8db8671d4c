// Stand-in for the SIP stack's ringer (com.voipgrid.vialer.sip, absent from the app): plays the device's default ringtone.
package com.voipgrid.vialer.sip;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;

public class CallRinger {
    private final Context context;
    private Ringtone ringtone;

    CallRinger(Context context) {
        this.context = context;
    }

    public void start() {
        if (ringtone == null) {
            ringtone = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
        }
        if (ringtone != null && !ringtone.isPlaying()) {
            ringtone.play();
        }
    }

    public void stop() {
        if (ringtone != null && ringtone.isPlaying()) {
            ringtone.stop();
        }
    }

    public boolean isRinging() {
        return ringtone != null && ringtone.isPlaying();
    }
}
