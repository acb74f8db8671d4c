// Stand-in for PJSIP's pjsua2 Java binding (native, served by no registry): a call's media and DTMF, kept in memory.
package org.pjsip.pjsua2;

public class Call {
    private final AudioMedia audio = new AudioMedia();
    private final StringBuilder dtmf = new StringBuilder();

    protected Call() {
    }

    /** Sends the digits in-band; the stand-in keeps every digit sent, in order. */
    public void dialDtmf(String digits) {
        dtmf.append(digits);
    }

    /** Every call of the stand-in carries one audio stream, at index 0. */
    public CallInfo getInfo() {
        CallMediaInfoVector media = new CallMediaInfoVector();
        media.add(new CallMediaInfo(CallMediaInfo.PJMEDIA_TYPE_AUDIO));
        return new CallInfo(media);
    }

    public Media getMedia(long medIdx) {
        return medIdx == 0 ? audio : null;
    }

    /** The digits sent with dialDtmf so far. */
    public String getDialedDtmf() {
        return dtmf.toString();
    }
}
