// Stand-in for the ksoap2-android library (org.ksoap2.transport.HttpTransportSE), written for this
// project: one SOAP 1.1 request/reply over HttpURLConnection.
package org.ksoap2.transport;

import org.ksoap2.SoapEnvelope;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpTransportSE {

    private final String url;
    private final int timeout;

    /** true: the raw reply body is kept in responseDump. */
    public boolean debug;
    public String responseDump;

    public HttpTransportSE(String url) {
        this(url, 20000);
    }

    public HttpTransportSE(String url, int timeout) {
        this.url = url;
        this.timeout = timeout;
    }

    /**
     * POSTs the envelope's request to the URL and fills envelope.bodyIn from the reply (a SoapFault
     * for a fault reply; getResponse() throws it). IOException if there is no URL, the exchange
     * fails, or the reply is not a SOAP envelope.
     */
    public void call(String soapAction, SoapEnvelope envelope) throws IOException {
        if (url == null || url.length() == 0) {
            throw new IOException("No URL");
        }
        byte[] request = envelope.createRequest().getBytes("UTF-8");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
            connection.setRequestProperty("SOAPAction", soapAction.startsWith("\"") ? soapAction : "\"" + soapAction + "\"");
            connection.setFixedLengthStreamingMode(request.length);
            OutputStream os = connection.getOutputStream();
            os.write(request);
            os.close();

            int status = connection.getResponseCode();
            InputStream is = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (is != null) {
                byte[] buf = new byte[8192];
                for (int n; (n = is.read(buf)) != -1; ) {
                    bytes.write(buf, 0, n);
                }
                is.close();
            }
            String reply = bytes.toString("UTF-8");
            if (debug) {
                responseDump = reply;
            }
            try {
                envelope.parseResponse(reply);
            } catch (IOException e) {
                throw new IOException("HTTP " + status + ": " + e.getMessage(), e);
            }
        } finally {
            connection.disconnect();
        }
    }
}
