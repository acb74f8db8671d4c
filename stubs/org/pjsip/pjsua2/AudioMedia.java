// Stand-in for PJSIP's pjsua2 Java binding: an audio port whose transmit level the app adjusts (mute/unmute).
package org.pjsip.pjsua2;

public class AudioMedia extends Media {
    private float txLevel = 1f;

    /** The media itself when it is audio, else null (pjsua2 casts the SWIG pointer). */
    public static AudioMedia typecastFromMedia(Media media) {
        return media instanceof AudioMedia ? (AudioMedia) media : null;
    }

    /** Scales what the bridge sends to this port, i.e. to the far end: 0 silences it, 1 leaves it unchanged. */
    public void adjustTxLevel(float level) {
        txLevel = level;
    }

    public float getTxLevelAdjustment() {
        return txLevel;
    }
}
