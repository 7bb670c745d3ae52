/*
 * Rewrites HTML from posts and comments into simpler markup: irony markers become italic red text,
 * video, external-image and link blocks become img tags, certain image tags are removed, and image
 * sources gain size suffixes. Most methods find markers with indexOf and cut substrings at fixed
 * offsets equal to the marker lengths, so they expect those markers to be present.
 * replaceImageUrls is the exception: it parses with Jsoup to find the img tags.
 */
package us.gallelor.android.ui.inboxes;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ReplaceUtil {

  public static String replaceTextIrony(String content) {
    // $1 keeps the text between the tags, and the class excludes '<', so irony text containing
    // nested tags does not match. Example: "<irony>so good</irony>" becomes "<i><font
    // color=\"#ff0000\">so good</i>".
    return content.replaceAll("<irony>([^<]+)</irony>", "<i><font color=\"#ff0000\">$1</i>");
  }

  public static String replaceCommentIrony(String commentBody) {
    // Every </span> becomes </i>, not only one that closes an irony span. A null body returns
    // null.
    return commentBody == null ? null : commentBody.replaceAll("<span class=\"irony\">", "<i><font color=\"#ff0000\">").replaceAll("</span>", "</i>");
  }

  public static String replaceVideoTag(String content) {

    // 11 is the length of data-orig=\", so the index lands on the first character of the URL,
    // which runs to the next quote.
    int dataOrigFrom = content.indexOf("data-orig=\"") + 11;

    int dataOrigTo = content.indexOf("\"", dataOrigFrom);

    String orig = content.substring(dataOrigFrom, dataOrigTo);

    int videoFrom = content.indexOf("<video loop");

    int videoTo = content.indexOf("</video>");

    String video = content.substring(videoFrom, videoTo + 8);

    // The whole video element, including its closing </video> tag (8 characters long), becomes an
    // image tag.
    String replacement = "<img src=\"" + orig + "\">";

    // replace swaps every identical copy of that element, although only the first video's position
    // and data-orig are read.
    content = content.replace(video, replacement);

    return content;
  }

  public static String replaceNinja(String body) {
    if (body == null) {
      return null;
    }
    // Only the first matching variant is removed. If the first tag is present, the second is never
    // checked.
    if (body.contains("<img src=\"http://d3.ru/static/i/ninja.gif\">")) {
      return body.replaceAll("<img src=\"http://d3.ru/static/i/ninja.gif\">", "");
    } else if (body.contains("<img src=\"http://g2.std3.ru/G/1/D4/7F/32209-d66c34f1cb7fd7e953ad1178614b9b8e.gif\" width=\"15\" height=\"15\">")) {
      return body.replaceAll("<img src=\"http://g2.std3.ru/G/1/D4/7F/32209-d66c34f1cb7fd7e953ad1178614b9b8e.gif\" width=\"15\" height=\"15\">", "");
    } else {
      return body;
    }
  }

  // Appends width and height to every image src, separated by "###".
  public static String replaceImageUrls(String content) {
    Document document = Jsoup.parse(content);
    Elements elements = document.getElementsByTag("img");

    // Keyed by src, so an image that appears twice gives one entry, and the later tag's width and
    // height win. Example: <img src="a.png" width="40"> yields a.png###40###0.
    Map<String, String> replacements = new HashMap<>(elements.size());
    for (Element element : elements) {
      String src = element.attr("src");
      if (TextUtils.isEmpty(src)) {
        continue;
      }
      String width = element.attr("width");
      String height = element.attr("height");

      if (TextUtils.isEmpty(width)) {
        width = "0";
      }

      if (TextUtils.isEmpty(height)) {
        height = "0";
      }

      replacements.put(src, src + "###" + width + "###" + height);
    }

    for (Map.Entry<String, String> entry : replacements.entrySet()) {
      content = content.replace(entry.getKey(), entry.getValue());
    }

    // Runs after the src rewrite, doubling each break, so "a<br>b" becomes "a<br><br>b".
    return content.replaceAll("<br>", "<br><br>");
  }

  public static String replaceExternalImage(String content) {
    String key = "data-src=\"";
    // The count is taken before any replacement. 10 is the length of data-src=\", so from points
    // at the URL's first character.
    int occurrences = ReplaceUtil.countOccurences(content, key);

    for (int i = 0, j = 0; i < occurrences; i++) {
      int from = content.indexOf(key, j) + 10;
      int to = content.indexOf("\"", from);
      String url = content.substring(from, to);

      int fromAll = content.indexOf("<span class");
      int toAll = content.indexOf("</span>", to);
      j = toAll;

      // 7 is the length of </span>, so the cut includes the closing tag. Both sides are quoted so
      // that characters such as $ or ( in the markup or URL are taken literally by replaceFirst.
      String all = content.substring(fromAll, toAll + 7);

      String replacement = "<img src=\"" + url + "\">";

      content = content.replaceFirst(Pattern.quote(all), Matcher.quoteReplacement(replacement));
    }

    return content;
  }

  public static String replaceVideoPreview(String content) {
    String key = "data-preview=\"";
    int occurrences = ReplaceUtil.countOccurences(content, key);

    int j = 0, lastHrefTo = 0;

    for (int i = 0; i < occurrences; i++) {
      // 14, 20 and 21 below are the lengths of the data-preview, data-preview_width and
      // data-preview_height markers, each including its opening quote.
      int from = content.indexOf(key, j) + 14;
      int to = content.indexOf("\"", from);
      String url = content.substring(from, to);

      int widthFrom = content.indexOf("data-preview_width=\"", to) + 20;
      int widthTo = content.indexOf("\"", widthFrom);
      String width = content.substring(widthFrom, widthTo);

      int heightFrom = content.indexOf("data-preview_height=\"", widthTo) + 21;
      int heightTo = content.indexOf("\"", heightFrom);
      String height = content.substring(heightFrom, heightTo);

      // Links are searched from the previous preview's href end, so each preview pairs with the
      // next link after the one used last.
      int hrefFrom = content.indexOf("<a href=\"", lastHrefTo) + 9;
      int hrefTo = content.indexOf("\"", hrefFrom);
      // The next preview is looked for after this one's attributes, which may follow its href.
      j = heightTo;

      // Example: preview p.jpg with width 320, height 240 and link v.html gives <img
      // src="p.jpg###320###240###v.html">.
      String replacement = "<img src=\"" + url + "###" + width + "###" + height + "###" + content.substring(hrefFrom, hrefTo) + "\">";

      // The image is inserted before the closing anchor that follows this preview's own link.
      int closeFrom = content.indexOf("</a", hrefTo);
      content = content.substring(0, closeFrom) + replacement + content.substring(closeFrom);
      lastHrefTo = hrefTo;
    }

    // When the content contains that word anywhere, every https in the whole string becomes http.
    if (content.contains("coub")) {
      content = content.replaceAll("https", "http");
    }

    return content;
  }

  public static String replaceLinkWithImage(String content) {

    // Only the first link is read. The result is the img tag alone, and the rest of the content is
    // dropped.
    int from = content.indexOf("<a href=\"") + 9;
    int to = content.indexOf("\"", from);

    String url = content.substring(from, to);

    return "<img src=\"" + url + "\">";
  }

  private static int countOccurences(String content, String key) {
    int occurrences = 0, j = 0;
    // Counts non-overlapping matches by jumping past each hit. For example, "aaaa" with key "aa"
    // counts 2.
    while (j != -1) {
      j = content.indexOf(key, j);
      if (j != -1) {
        occurrences++;
        j += key.length();
      }
    }

    return occurrences;
  }
}
