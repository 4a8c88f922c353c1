/*
 * Fetches one web page and prints the data extracted from it.
 */
package im.dart.boot;

import im.dart.boot.common.utils.Print;
import im.dart.boot.crawler.html.HtmlDownloader;
import im.dart.boot.crawler.html.PageData;

public class Main {

    public static void main(String args[]) {
        // Without arguments, falls back to a built-in address.
        String path = args.length > 0 ? args[0] : "https://www.blog.example/p/5456347.html";
        PageData data = HtmlDownloader.of(path);
        Print.log(data);
    }
}
