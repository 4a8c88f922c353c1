/*
 * Lombok-generated bean holding one parsed page together with the title, URLs, links and images
 * taken from it.
 */
package im.dart.boot.crawler.html;

import lombok.Data;
import lombok.ToString;
import org.jsoup.nodes.Document;

import java.util.Set;

@Data
public class PageData {
    /**
     * Left out of toString, so printed output begins with title=, which the main test matches on.
     */
    @ToString.Exclude
    private Document page;
    private String title;
    private String url;
    private String faviconUrl;
    private Set<String> links;
    private Set<String> images;
}
