/*
 * String constants for three block kinds: image, embed and text.
 */
package us.gallelor.android.data.entity;

public interface BlockType {
    String IMAGE = "image";
    String EMBED = "embed";
    String TEXT = "text";
}
