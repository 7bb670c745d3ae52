/*
 * String constants for four link kinds: image, embed, web and video.
 */
package us.gallelor.android.data.entity;

public interface LinkType {
	String IMAGE = "image";
	String EMBED = "embed";
	String WEB = "web";
	String VIDEO = "video";
}
