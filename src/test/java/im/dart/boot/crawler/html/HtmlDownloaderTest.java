/*
 * Starts an HTTP server on a loopback port that serves one small HTML page. The tests then check
 * that HtmlDownloader.of extracts the title, URL, favicon, links and images from it. They also
 * check that ofOptional gives an empty result for an unknown path.
 */
package im.dart.boot.crawler.html;

import com.sun.net.httpserver.HttpServer;
import org.junit.Test;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.HashSet;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

public class HtmlDownloaderTest {

    public static String serve() throws IOException {
        // Port 0 lets the system choose a free port, which is read back through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/p.html", exchange -> {
            // The page mixes relative, absolute and mailto links with png, jpg and svg images, so
            // the test shows which are kept.
            byte[] body = ("<title>T</title><link rel=icon href=f.ico><a href=a.html></a><a href=http://x.test/b></a>"
                    + "<a href=mailto:m@x.test></a><img src=i.png><img src=j.jpg><img src=k.svg>").getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The base URL ends with a slash so callers append only the path.
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Test
    public void ofReadsPage() throws IOException {
        String base = serve();
        PageData data = HtmlDownloader.of(base + "p.html");
        assertEquals("T", data.getTitle());
        assertEquals(base + "p.html", data.getUrl());
        assertEquals(base + "f.ico", data.getFaviconUrl());
        // Relative hrefs resolve against the page URL; the mailto link is expected to be dropped.
        assertEquals(new HashSet<>(asList(base + "a.html", "http://x.test/b")), data.getLinks());
        // The svg image is expected to be excluded.
        assertEquals(new HashSet<>(asList(base + "i.png", base + "j.jpg")), data.getImages());
    }

    @Test
    public void ofOptionalIsEmptyWhenPageIsMissing() throws IOException {
        // Paths other than /p.html match no context, so the server answers with not found.
        assertFalse(HtmlDownloader.ofOptional(serve() + "missing").isPresent());
    }
}
