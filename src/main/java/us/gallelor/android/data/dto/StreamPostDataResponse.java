/*
 * Carries the data of a post as mutable fields, including three arrays of nested responses, and
 * supplies the type string that PostDataResponse requires. Arrays passed to the constructor or
 * setters are stored as the same references, so later changes to a caller's array alter this
 * object's equals and hashCode results. Equality and hashing go element by element through
 * java.util.Arrays, and toString prints array contents instead of array identities.
 */
package us.gallelor.android.data.dto;

import java.util.Arrays;

public class StreamPostDataResponse implements PostDataResponse{
    private long online_expires_at;
    private UserResponse[] contributors;
    private String title;
    private long last_online_at;
    private String text;
    private RelatedPostResponse[] related_posts;
    private boolean is_online;
    private String type;
    private EventResponse[] events;

    public StreamPostDataResponse() {
    }

    /**
     * Any argument may be null. The equals, hashCode and toString methods below handle null
     * strings and null arrays without failing.
     */
    public StreamPostDataResponse(long online_expires_at, UserResponse[] contributors, String title, long last_online_at, String text, RelatedPostResponse[] related_posts, boolean is_online, String type, EventResponse[] events) {
        this.online_expires_at = online_expires_at;
        this.contributors = contributors;
        this.title = title;
        this.last_online_at = last_online_at;
        this.text = text;
        this.related_posts = related_posts;
        this.is_online = is_online;
        this.type = type;
        this.events = events;
    }

    public long getOnline_expires_at() {
        return online_expires_at;
    }

    public void setOnline_expires_at(long online_expires_at) {
        this.online_expires_at = online_expires_at;
    }

    public UserResponse[] getContributors() {
        return contributors;
    }

    public void setContributors(UserResponse[] contributors) {
        this.contributors = contributors;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getLast_online_at() {
        return last_online_at;
    }

    public void setLast_online_at(long last_online_at) {
        this.last_online_at = last_online_at;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public RelatedPostResponse[] getRelated_posts() {
        return related_posts;
    }

    public void setRelated_posts(RelatedPostResponse[] related_posts) {
        this.related_posts = related_posts;
    }

    public boolean is_online() {
        return is_online;
    }

    public void setIs_online(boolean is_online) {
        this.is_online = is_online;
    }

    @Override
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public EventResponse[] getEvents() {
        return events;
    }

    public void setEvents(EventResponse[] events) {
        this.events = events;
    }

    @Override
    public String toString() {
        return "StreamPostDataResponse{" +
                "online_expires_at=" + online_expires_at +
                ", contributors=" + Arrays.toString(contributors) +
                ", title='" + title + '\'' +
                ", last_online_at=" + last_online_at +
                ", text='" + text + '\'' +
                ", related_posts=" + Arrays.toString(related_posts) +
                ", is_online=" + is_online +
                ", type='" + type + '\'' +
                ", events=" + Arrays.toString(events) +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        StreamPostDataResponse response = (StreamPostDataResponse) o;

        // The two long timestamps and the flag are compared first. The arrays follow with
        // Arrays.equals, which is true for two nulls or for equal lengths with pairwise equal
        // elements, and false when only one side is null.
        if (online_expires_at != response.online_expires_at) return false;
        if (last_online_at != response.last_online_at) return false;
        if (is_online != response.is_online) return false;
        // Element equality relies on UserResponse.equals. An empty array and a null array are not
        // equal here.
        if (!Arrays.equals(contributors, response.contributors)) return false;
        if (title != null ? !title.equals(response.title) : response.title != null) return false;
        if (text != null ? !text.equals(response.text) : response.text != null) return false;
        if (!Arrays.equals(related_posts, response.related_posts)) return false;
        if (type != null ? !type.equals(response.type) : response.type != null) return false;
        return Arrays.equals(events, response.events);

    }

    @Override
    public int hashCode() {
        // Starts from the folded online_expires_at and mixes in the same nine fields as equals.
        // Arrays.hashCode gives 0 for a null array and 1 for an empty one, so those two cases hash
        // differently.
        int result = (int) (online_expires_at ^ (online_expires_at >>> 32));
        result = 31 * result + Arrays.hashCode(contributors);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (int) (last_online_at ^ (last_online_at >>> 32));
        result = 31 * result + (text != null ? text.hashCode() : 0);
        result = 31 * result + Arrays.hashCode(related_posts);
        result = 31 * result + (is_online ? 1 : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + Arrays.hashCode(events);
        return result;
    }
}
