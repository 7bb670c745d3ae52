/*
 * String constants for the post data kinds article, link, gallery and stream.
 */
package us.gallelor.android.data.entity;

public interface PostDataType {
    String ARTICLE = "article";
    String LINK = "link";
    String GALLERY = "gallery";
    String STREAM = "stream";
}
