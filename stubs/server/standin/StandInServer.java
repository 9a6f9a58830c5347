// Stand-in for the app's remote services (test-only): one small server, JDK com.sun.net.httpserver,
// on port 80 (HTTP) and 443 (HTTPS, key from the keystore the build makes in target/). It answers
// the SOAP operations (SOAP 1.1, namespace http://tempuri.org/) and the JSON paths the app calls on
// every host name stubs/hosts maps to 127.0.0.1; the operations themselves are in Services.
// GET /standin/ lists the stored collections, GET /standin/<collection> returns their records.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class StandInServer {

    private static boolean started;

    /** Starts the server and keeps the process running (the README's start and a manual run). */
    public static void main(String[] args) throws Exception {
        start();
        System.out.println("Stand-in server: http on port 80, https on port 443. Records: GET /standin/");
    }

    /**
     * Starts the server for tests, once per JVM. Ports already bound by a running stand-in are
     * left to it. The threads are daemons, so the test JVM can exit.
     */
    public static synchronized void ensureStarted() {
        if (started) return;
        Exception[] failure = new Exception[1];
        Thread t = new Thread(() -> {
            try {
                start();
            } catch (Exception e) {
                failure[0] = e;
            }
        });
        t.setDaemon(true);
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        if (failure[0] != null) throw new IllegalStateException("stand-in server did not start", failure[0]);
        started = true;
    }

    private static void start() throws Exception {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(80), 50);
            serve(http);
        } catch (BindException e) {
            if (!running("http://127.0.0.1/standin/")) throw e;
        }
        try {
            HttpsServer https = HttpsServer.create(new InetSocketAddress(443), 50);
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            serve(https);
        } catch (BindException e) {
            if (!running("http://127.0.0.1/standin/")) throw e;
        }
    }

    private static void serve(HttpServer server) {
        server.createContext("/", StandInServer::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin");
            t.setDaemon(Thread.currentThread().isDaemon());
            return t;
        }));
        server.start();
    }

    private static boolean running(String url) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setConnectTimeout(2000);
            return c.getResponseCode() == 200;
        } catch (Exception e) {
            return false;
        }
    }

    /** The keystore the build makes (target/standin.p12), which the tests also use as trust store. */
    private static SSLContext sslContext() throws Exception {
        String path = System.getProperty("javax.net.ssl.trustStore", "target/standin.p12");
        char[] pass = System.getProperty("javax.net.ssl.trustStorePassword", "standin").toCharArray();
        KeyStore ks = KeyStore.getInstance(System.getProperty("javax.net.ssl.trustStoreType", "PKCS12"));
        try (InputStream in = new FileInputStream(new File(path))) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    private static void handle(HttpExchange ex) {
        int status = 200;
        String type = "application/json; charset=utf-8", reply;
        try {
            String path = ex.getRequestURI().getRawPath();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String action = ex.getRequestHeaders().getFirst("SOAPAction");
            synchronized (Services.class) {
                if (path.startsWith("/standin")) {
                    reply = Services.inspect(path.replaceFirst("^/standin/?", ""));
                } else if (action != null || body.trim().startsWith("<")) {
                    type = "text/xml; charset=utf-8";
                    reply = soap(action, body, ex instanceof HttpsExchange);
                    if (reply.contains("<soap:Fault>")) status = 500;
                } else {
                    reply = Services.json(operation(path), query(ex.getRequestURI().getRawQuery()), body);
                    if (reply == null) {
                        status = 404;
                        reply = "{\"Error\":\"404\"}";
                    }
                }
            }
        } catch (Exception e) {
            status = 500;
            reply = "{\"Error\":\"105\",\"Message\":\"" + String.valueOf(e).replace("\"", "'") + "\"}";
        }
        try {
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        } catch (Exception ignored) {
            ex.close();
        }
    }

    /** The JSON operation: the path segment after ".svc/", else the last segment (httpbin's /get). */
    static String operation(String path) {
        int svc = path.indexOf(".svc/");
        String rest = svc >= 0 ? path.substring(svc + 5) : path.substring(path.lastIndexOf('/') + 1);
        int slash = rest.indexOf('/');
        return slash >= 0 ? rest.substring(0, slash) : rest;
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq >= 0 ? pair.substring(0, eq) : pair, v = eq >= 0 ? pair.substring(eq + 1) : "";
            try {
                v = URLDecoder.decode(v, StandardCharsets.UTF_8);
            } catch (IllegalArgumentException ignored) {
                // not percent-encoded: keep as sent
            }
            q.put(k, v);
        }
        return q;
    }

    /** Reads the operation (body's first element, else SOAPAction) and its properties as child elements. */
    private static String soap(String action, String body, boolean https) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        Element env = f.newDocumentBuilder().parse(new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8)))
                .getDocumentElement();
        Element op = null;
        Element soapBody = firstChild(env, "Body");
        if (soapBody != null) op = firstChild(soapBody, null);
        String name = op != null ? local(op) : "";
        if (name.isEmpty() && action != null) {
            String a = action.replace("\"", "");
            name = a.substring(a.lastIndexOf('/') + 1);
        }
        Map<String, String> props = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        if (op != null) {
            NodeList kids = op.getChildNodes();
            for (int i = 0; i < kids.getLength(); i++) {
                if (kids.item(i) instanceof Element p) props.put(local(p), value(p));
            }
        }
        Services.called(name, https);
        Services.Result r = Services.soap(name, props);
        if (r == null) {
            return envelope("<soap:Fault><faultcode>soap:Client</faultcode><faultstring>Unknown operation "
                    + Services.esc(name) + "</faultstring></soap:Fault>");
        }
        return envelope("<" + name + "Response xmlns=\"http://tempuri.org/\"><" + name + "Result>"
                + (r.raw() ? r.text() : Services.esc(r.text())) + "</" + name + "Result></" + name + "Response>");
    }

    private static String envelope(String content) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">"
                + "<soap:Body>" + content + "</soap:Body></soap:Envelope>";
    }

    private static Element firstChild(Element parent, String localName) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element e && (localName == null || local(e).equals(localName))) return e;
        }
        return null;
    }

    private static String local(Element e) {
        return e.getLocalName() != null ? e.getLocalName() : e.getNodeName();
    }

    /** A property's text; a property that holds elements (XML not escaped) is given back as XML text. */
    private static String value(Element p) throws Exception {
        if ("true".equals(p.getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "nil"))
                || "true".equals(p.getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "null"))) return "";
        if (firstChild(p, null) == null) return p.getTextContent();
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
        StringWriter w = new StringWriter();
        for (Node n = p.getFirstChild(); n != null; n = n.getNextSibling()) t.transform(new DOMSource(n), new StreamResult(w));
        return w.toString();
    }

    private StandInServer() {}
}
