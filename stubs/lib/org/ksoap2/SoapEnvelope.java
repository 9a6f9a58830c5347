// Stand-in for the ksoap2-android library (org.ksoap2.SoapEnvelope), written for this project:
// only what the app's web-service classes use. SOAP 1.1 only.
package org.ksoap2;

import java.io.IOException;

public abstract class SoapEnvelope {

    public static final int VER11 = 110;

    /** What the last reply's Body held: a SoapObject for a result, a SoapFault for a fault. */
    public Object bodyIn;

    /** The request body, a SoapObject. */
    public Object bodyOut;

    public SoapEnvelope(int version) {
    }

    /** The whole request envelope as XML text. */
    public abstract String createRequest();

    /** Fills bodyIn from a reply envelope; IOException if the text is not one. */
    public abstract void parseResponse(String xml) throws IOException;
}
