/*
 * Holds one domain record as plain mutable fields, with a getter and setter per field and
 * value-based equals, hashCode and toString. The field names keep underscores, and the boolean
 * accessors are named after the fields themselves rather than with a get or is prefix. Two
 * instances are equal only when all ten fields match. Any field added here must also be added to
 * equals, hashCode and toString to keep them consistent.
 */
package us.gallelor.android.data.dto;

public class SimpleDomainResponse {
    private String title;
    private String url;
    private int readers_count;
    private boolean is_subscribed;
    private boolean is_ignored;
    /**
     * Compared through its own equals. If that class does not define value equality, two responses
     * holding different but identical schema objects are not equal.
     */
    private DomainColorSchemaResponse color_schema;
    private boolean is_adult;
    private String prefix;
    private String logo_url;
    private long id;

    public SimpleDomainResponse() {
    }

    /**
     * Leaves is_ignored and is_adult false and color_schema null. Callers that need those values
     * must set them afterwards, or equals and hashCode will treat the object as having these
     * defaults.
     */
    public SimpleDomainResponse(String title, String url, int readers_count, boolean is_subscribed, String prefix, String logo_url, long id) {
        this.title = title;
        this.url = url;
        this.readers_count = readers_count;
        this.is_subscribed = is_subscribed;
        this.prefix = prefix;
        this.logo_url = logo_url;
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getReaders_count() {
        return readers_count;
    }

    public void setReaders_count(int readers_count) {
        this.readers_count = readers_count;
    }

    public boolean is_subscribed() {
        return is_subscribed;
    }

    public void setIs_subscribed(boolean is_subscribed) {
        this.is_subscribed = is_subscribed;
    }

    public boolean is_ignored() {
        return is_ignored;
    }

    public void setIs_ignored(boolean is_ignored) {
        this.is_ignored = is_ignored;
    }

    public DomainColorSchemaResponse getColor_schema() {
        return color_schema;
    }

    public void setColor_schema(DomainColorSchemaResponse color_schema) {
        this.color_schema = color_schema;
    }

    public boolean is_adult() {
        return is_adult;
    }

    public void setIs_adult(boolean is_adult) {
        this.is_adult = is_adult;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a
        // SimpleDomainResponse even when every field matches, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        SimpleDomainResponse response = (SimpleDomainResponse) o;

        // The cheap primitive fields are checked first. The reference fields after them use
        // null-safe comparisons, where two nulls count as equal.
        if (readers_count != response.readers_count) return false;
        if (is_subscribed != response.is_subscribed) return false;
        if (is_ignored != response.is_ignored) return false;
        if (is_adult != response.is_adult) return false;
        if (id != response.id) return false;
        if (title != null ? !title.equals(response.title) : response.title != null) return false;
        if (url != null ? !url.equals(response.url) : response.url != null) return false;
        if (color_schema != null ? !color_schema.equals(response.color_schema) : response.color_schema != null)
            return false;
        if (prefix != null ? !prefix.equals(response.prefix) : response.prefix != null) return false;
        return logo_url != null ? logo_url.equals(response.logo_url) : response.logo_url == null;

    }

    @Override
    public int hashCode() {
        // Combines the same ten fields as equals in a fixed order, multiplying by 31 at each step.
        // A null reference contributes 0 and a true flag contributes 1.
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + readers_count;
        result = 31 * result + (is_subscribed ? 1 : 0);
        result = 31 * result + (is_ignored ? 1 : 0);
        result = 31 * result + (color_schema != null ? color_schema.hashCode() : 0);
        result = 31 * result + (is_adult ? 1 : 0);
        result = 31 * result + (prefix != null ? prefix.hashCode() : 0);
        result = 31 * result + (logo_url != null ? logo_url.hashCode() : 0);
        // Folds the 64-bit id into 32 bits. For id = (1L << 32) + 5, the high half 1 is XORed into
        // the low half 5, giving 4.
        result = 31 * result + (int) (id ^ (id >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "SimpleDomainResponse{" +
                "title='" + title + '\'' +
                ", url='" + url + '\'' +
                ", readers_count=" + readers_count +
                ", is_subscribed=" + is_subscribed +
                ", is_ignored=" + is_ignored +
                ", color_schema=" + color_schema +
                ", is_adult=" + is_adult +
                ", prefix='" + prefix + '\'' +
                ", logo_url='" + logo_url + '\'' +
                ", id=" + id +
                '}';
    }
}
