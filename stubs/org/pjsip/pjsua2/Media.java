// Stand-in for PJSIP's pjsua2 Java binding: the base of a call's media ports.
package org.pjsip.pjsua2;

public class Media {
}
