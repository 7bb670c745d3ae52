/*
 * Numbers the binding variables from 0 to 23 in the same order as DataBinderMapper's
 * InnerBrLookup.sKeys, so convertBrIdToString(BR.x) returns the name "x".
 */
package us.gallelor.android;

/**
 * Ids of the data-binding variables, as the data-binding compiler would have written them: the
 * committed *BindingImpl.setVariable methods hard-code these numbers.
 */
public class BR {
    /**
     * _all takes id 0, which is also index 0 of sKeys.
     */
    public static final int _all = 0;
    public static final int inboxVm = 1;
    public static final int handler = 2;
    public static final int leader = 3;
    public static final int data = 4;
    public static final int presenter = 5;
    public static final int eventVm = 6;
    public static final int galleryPostVm = 7;
    public static final int streamPostVm = 8;
    public static final int moderator = 9;
    public static final int newComment = 10;
    public static final int validator = 11;
    public static final int linkPostVm = 12;
    public static final int articlePostVm = 13;
    public static final int dataVm = 14;
    public static final int notification = 15;
    public static final int router = 16;
    public static final int domain = 17;
    public static final int vm = 18;
    public static final int newPost = 19;
    public static final int newInbox = 20;
    public static final int model = 21;
    public static final int inbox = 22;
    /**
     * At 23, info is the highest id: one less than sKeys.length and the last id
     * convertBrIdToString accepts.
     */
    public static final int info = 23;
}
