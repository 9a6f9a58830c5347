// Stand-in for the ksoap2-android library (org.ksoap2.serialization.SoapSerializationEnvelope),
// written for this project: writes the SoapObject request as a SOAP 1.1 envelope and reads the
// reply's Body into bodyIn.
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.IOException;
import java.io.StringReader;

public class SoapSerializationEnvelope extends SoapEnvelope {

    private static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

    /** true: the properties are written in the method's namespace, as .NET services expect. */
    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    /** The reply's single result (its text), or null; a fault reply is thrown. */
    public Object getResponse() throws SoapFault {
        if (bodyIn instanceof SoapFault) {
            throw (SoapFault) bodyIn;
        }
        if (!(bodyIn instanceof SoapObject) || ((SoapObject) bodyIn).properties.isEmpty()) {
            return null;
        }
        // Only the first result element is returned, as a String, or null when it is nil. ksoap2
        // returns a SoapPrimitive for a simple result, and returns every element when the result
        // holds several.
        return ((SoapObject) bodyIn).properties.get(0).value;
    }

    @Override
    public String createRequest() {
        SoapObject request = (SoapObject) bodyOut;
        String method = dotNet ? request.name : "n0:" + request.name;
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        sb.append("<soap:Envelope xmlns:soap=\"").append(ENV).append("\" xmlns:i=\"").append(XSI).append("\">");
        sb.append("<soap:Body><").append(method).append(dotNet ? " xmlns=\"" : " xmlns:n0=\"")
                .append(escape(request.namespace)).append("\">");
        for (PropertyInfo p : request.properties) {
            if (p.value == null) {
                sb.append('<').append(p.name).append(" i:nil=\"true\" />");
            } else {
                sb.append('<').append(p.name).append('>').append(escape(p.value.toString()))
                        .append("</").append(p.name).append('>');
            }
        }
        sb.append("</").append(method).append("></soap:Body></soap:Envelope>");
        return sb.toString();
    }

    @Override
    public void parseResponse(String xml) throws IOException {
        try {
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
            parser.setInput(new StringReader(xml));
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.getEventType() == XmlPullParser.START_TAG && ENV.equals(parser.getNamespace())
                        && "Body".equals(parser.getName())) {
                    parser.nextTag();
                    bodyIn = ENV.equals(parser.getNamespace()) && "Fault".equals(parser.getName())
                            ? readFault(parser) : readResult(parser);
                    return;
                }
            }
        } catch (XmlPullParserException e) {
            throw new IOException("Reply is not XML: " + e.getMessage(), e);
        }
        throw new IOException("Reply has no SOAP Body");
    }

    private static SoapFault readFault(XmlPullParser parser) throws IOException, XmlPullParserException {
        String faultstring = null;
        int depth = parser.getDepth();
        while (parser.next() != XmlPullParser.END_TAG || parser.getDepth() > depth) {
            if (parser.getEventType() == XmlPullParser.START_TAG && "faultstring".equals(parser.getName())) {
                faultstring = readText(parser);
            }
        }
        // This stub keeps only the faultstring. ksoap2's SoapFault also keeps the faultcode, the
        // faultactor and the detail element.
        return new SoapFault(faultstring);
    }

    /** The method response element; each child element becomes a property holding its text. */
    private static SoapObject readResult(XmlPullParser parser) throws IOException, XmlPullParserException {
        SoapObject result = new SoapObject(parser.getNamespace(), parser.getName());
        int depth = parser.getDepth();
        while (parser.next() != XmlPullParser.END_TAG || parser.getDepth() > depth) {
            if (parser.getEventType() == XmlPullParser.START_TAG) {
                PropertyInfo p = new PropertyInfo();
                p.setName(parser.getName());
                boolean nil = "true".equals(parser.getAttributeValue(XSI, "nil"));
                // Here the text of any nested elements is run together into one string. ksoap2
                // instead reads a child that has elements of its own into a nested SoapObject.
                String text = readText(parser);
                p.setValue(nil ? null : text);
                result.addProperty(p);
            }
        }
        return result;
    }

    /** All text inside the current element, up to and including its end tag. */
    private static String readText(XmlPullParser parser) throws IOException, XmlPullParserException {
        StringBuilder sb = new StringBuilder();
        int depth = parser.getDepth();
        while (parser.next() != XmlPullParser.END_TAG || parser.getDepth() > depth) {
            if (parser.getEventType() == XmlPullParser.TEXT) {
                sb.append(parser.getText());
            }
        }
        return sb.toString();
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
