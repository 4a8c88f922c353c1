/*
 * Runs the program's entry point against a local test page and checks that standard output
 * contains the printed page data.
 */
package im.dart.boot;

import im.dart.boot.crawler.html.HtmlDownloaderTest;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import static org.junit.Assert.assertTrue;

public class MainTest {

    @Test
    public void printsPageDataOfGivenAddress() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Output goes to a buffer, and the original stream is put back before asserting.
        System.setOut(new PrintStream(buffer));
        Main.main(new String[]{HtmlDownloaderTest.serve() + "p.html"});
        System.setOut(out);
        // Only a prefix is matched because the server port changes on each run.
        assertTrue(buffer.toString().contains("PageData(title=T, url=http://127.0.0.1:"));
    }
}
