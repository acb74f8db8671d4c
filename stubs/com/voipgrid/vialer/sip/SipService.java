// Stand-in for the SIP stack's Android service (com.voipgrid.vialer.sip, embedded in the app and absent from it):
// takes the app's "Voip.*" actions and hands them to the engine, SipService2 (from Koin).
package com.voipgrid.vialer.sip;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import app.audio.AudioRouter;
import app.calls.ForegroundServiceKt;

import org.koin.java.KoinJavaComponent;

public class SipService extends Service {
    public static final String ACTION_CALL_OUTGOING = "Voip.CALL_OUTGOING";
    public static final String ACTION_ANSWER_INCOMING_CALL = "Voip.ANSWER_INCOMING_CALL";
    public static final String ACTION_DECLINE_INCOMING_CALL = "Voip.DECLINE_INCOMING_CALL";
    public static final String ACTION_END_CALL = "Voip.END_CALL";
    public static final String EXTRA_PHONE_NUMBER = "EXTRA_PHONE_NUMBER";
    public static final String EXTRA_DISMISS_NOTIFICATION_CHANNEL_ID = "EXTRA_DISMISS_NOTIFICATION_CHANNEL_ID";

    public final CallRinger ringtone = new CallRinger(this);
    public final CallNotifier notifier = new CallNotifier();
    /** The call's audio routing and focus; set in onCreate, once the service has its context. */
    public AudioRouter audioRouter;
    private SipService2 engine;

    /** A PendingIntent that runs action (with extras) on this service, for notification buttons. */
    public static PendingIntent b(String action, Bundle extras) {
        Context context = KoinJavaComponent.get(Context.class);
        Intent intent = new Intent(context, SipService.class).setAction(action).putExtras(extras);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
        return PendingIntent.getService(context, action.hashCode(), intent, flags);
    }

    /** Runs action on this service. */
    public static void g(Context context, String action) {
        context.startService(new Intent(context, SipService.class).setAction(action));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        audioRouter = new AudioRouter(this);
        engine = KoinJavaComponent.get(SipService2.class);
        engine.attach(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ForegroundServiceKt.startForeground(this);
        if (intent == null || intent.getAction() == null) {
            return START_NOT_STICKY;
        }
        int dismiss = intent.getIntExtra(EXTRA_DISMISS_NOTIFICATION_CHANNEL_ID, -1);
        if (dismiss != -1) {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(dismiss);
        }
        switch (intent.getAction()) {
            case ACTION_CALL_OUTGOING: {
                String number = intent.getStringExtra(EXTRA_PHONE_NUMBER);
                if (number == null && intent.getData() != null) {
                    // sip:<number>@<domain>
                    number = intent.getData().getSchemeSpecificPart().split("@")[0];
                }
                engine.placeCall(number);
                break;
            }
            case ACTION_ANSWER_INCOMING_CALL:
                engine.answer();
                break;
            case ACTION_DECLINE_INCOMING_CALL:
                engine.decline();
                break;
            case ACTION_END_CALL:
                engine.hangup();
                break;
        }
        if (engine.getCurrentCall() == null) {
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        engine.attach(null);
        ringtone.stop();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public SipCall getCurrentCall() {
        return engine.getCurrentCall();
    }

    public SipEventListener getEventListener() {
        return engine.getEventListener();
    }

    /** True while none of the app's screens is in the foreground. */
    public boolean isBackground() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }
}
