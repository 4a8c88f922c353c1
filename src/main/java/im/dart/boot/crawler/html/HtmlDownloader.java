/*
 * Downloads a page with jsoup and packs the parsed document, title, location, favicon URL and sets
 * of link and image URLs into a PageData. Both public entries go through build, which fetches once
 * and runs each extractor on that same Document, each step under Runner.safeRun.
 */
package im.dart.boot.crawler.html;

import im.dart.boot.common.utils.Checker;
import im.dart.boot.common.utils.Print;
import im.dart.boot.common.utils.RegexUtil;
import im.dart.boot.common.utils.Runner;

import java.util.HashSet;
import java.util.Optional;
import java.util.Set;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class HtmlDownloader {

    /**
     * Returns null when the downloaded document is empty, so callers must check the result.
     */
    public static PageData of(String url) {
        return build(url);
    }

    /**
     * When build returns null, the Optional is empty instead of holding null.
     */
    public static Optional<PageData> ofOptional(String url) {
        return Optional.ofNullable(of(url));
    }

    private static Document down(String url) {
        return Runner.safeRun(() -> Jsoup.connect(url).get());
    }

    private static PageData build(String url) {
        Document document = down(url);
        if (Checker.isEmpty(document)) return null;
        String location = document.location();
        Print.log("Location: ", location);
        PageData data = new PageData();
        data.setPage(document);
        data.setTitle(document.title());
        data.setUrl(document.location());
        data.setFaviconUrl(favicon(document));
        data.setLinks(allLinks(document));
        data.setImages(images(document));
        return data;
    }

    /**
     * 获取网站的图标
     * @return url
     */
    private static String favicon(Document document) {
        String link = Runner.safeRun(() -> {
            // rel~=ico is a regex match, so "icon" and "shortcut icon" both qualify; only the
            // first matching link is used.
            Element element = document.select("link[rel~=ico]").first();
            return element != null ? element.attr("abs:href") : null;
        });
        return RegexUtil.isUrl(link) ? link : null;
    }

    /**
     * 获取网页内所有links：a[href]
     */
    private static Set<String> allLinks(Document document) {
        return Runner.safeRun(() -> {
            Set<String> urls = new HashSet<>();
            Elements links = document.select("a[href]");
            for (Element link : links) {
                String href = link.attr("abs:href");
                // Only URLs that isUrl accepts are kept, and the set drops duplicates.
                if (RegexUtil.isUrl(href)) urls.add(href);
            }
            return urls;
        });
    }

    /**
     * 获取网页内所有的images
     */
    private static Set<String> images(Document document) {
        return Runner.safeRun(() -> {
            Set<String> urls = new HashSet<>();
            // Case-insensitive match on .png, .jpg, .jpeg or .gif anywhere in src; .webp or .svg
            // images are skipped.
            Elements images = document.select("img[src~=(?i)\\.(png|jpe?g|gif)]");
            for (Element image : images) {
                String src = image.attr("abs:src");
                if (RegexUtil.isUrl(src)) urls.add(src);
            }
            return urls;
        });
    }
}
