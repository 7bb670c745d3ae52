/*
 * Builds a new binding object from a layout id and its inflated root view, and answers two reverse
 * lookups: a root tag back to its layout id, and a variable id to its name. getDataBinder first
 * switches on the layout id, then requires the root view's tag to be exactly that layout's
 * "layout/<name>_0" string before it constructs the binding. getLayoutId accepts the same 23
 * strings and returns the ids that getDataBinder switches on. convertBrIdToString reads names from
 * InnerBrLookup, whose order has to stay in step with the numbering in BR. Nothing is cached, so
 * each successful call constructs a fresh binding.
 */
package android.databinding;

/**
 * The mapper that data-binding library 1.3.1 leaves to the app, as the data-binding compiler writes
 * it: each binding layout to its binding class, chosen by the layout's root tag.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 16;

    public DataBinderMapper() {
    }

    /**
     * Returns null for any id outside the 23 cases, but throws for a known id whose view carries
     * the wrong tag. For example, a view tagged "layout/item_event_0" passed with
     * R.layout.item_comment fails the tag check and throws IllegalArgumentException.
     */
    public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
        switch(layoutId) {
            case us.gallelor.android.R.layout.activity_new_comment: {
                // Every case repeats the same steps: read the tag, reject null, compare it with
                // the layout's own string, then construct the binding.
                Object tag = view.getTag();
                // A root view with no tag cannot be matched to any layout, so this throws before
                // the tag comparison is reached.
                if (tag == null) throw new java.lang.RuntimeException("view must have a tag");
                // The literal is the receiver of equals, so a tag that is not a String, such as an
                // Integer, fails to match and reaches the IllegalArgumentException below.
                if ("layout/activity_new_comment_0".equals(tag)) {
                    // The constructor runs on every call, so two calls with the same view give two
                    // distinct binding objects.
                    return new us.gallelor.android.databinding.ActivityNewCommentBindingImpl(bindingComponent, view);
                }
                // The message embeds the tag's string form, e.g. "The tag for activity_new_comment
                // is invalid. Received: layout/activity_new_inbox_0" when an inbox root is passed
                // with the comment layout id.
                throw new java.lang.IllegalArgumentException("The tag for activity_new_comment is invalid. Received: " + tag);
            }
            case us.gallelor.android.R.layout.activity_new_inbox: {
                Object tag = view.getTag();
                if (tag == null) throw new java.lang.RuntimeException("view must have a tag");
                if ("layout/activity_new_inbox_0".equals(tag)) {
                    return new us.gallelor.android.databinding.ActivityNewInboxBindingImpl(bindingComponent, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for activity_new_inbox is invalid. Received: " + tag);
            }
            case us.gallelor.android.R.layout.activity_new_post: {
                Object tag = view.getTag();
                if (tag == null) throw new java.lang.RuntimeException("view must have a tag");
                if ("layout/activity_new_post_0".equals(tag)) {
                    return new us.gallelor.android.databinding.ActivityNewPostBindingImpl(bindingComponent, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for activity_new_post is invalid. Received: " + tag);
            }
            // The fragment layouts follow the same pattern. Adding a layout here also needs a
            // matching case in getLayoutId, or its tag cannot be turned back into this id.
            case us.gallelor.android.R.layout.fragment_amnezia: {
                Object tag = view.getTag();
                if (tag == null) throw new java.lang.RuntimeException("view must have a tag");
                if ("layout/fragment_amnezia_0".equals(tag)) {
                    return new us.gallelor.android.databinding.FragmentAmneziaBindingImpl(bindingComponent, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for fragment_amnezia is invalid. Received: " + tag);
            }
            // The case order has no effect on the result, because each layout id can match only
            // one case label.
            case us.gallelor.android.R.layout.fragment_authorization: {
                Object tag = view.getTag();
                if (tag == null) throw new java.lang.RuntimeException("view must have a tag");
                if ("layout/fragment_authorization_0".equals(tag)) {
                    return new us.gallelor.android.databinding.FragmentAuthorizationBindingImpl(bindingComponent, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for fragment_authorization is invalid. Received: " + tag);
            }
            case us.gallelor.android.R.layout.fragment_domain_info: {
                Object tag = view.getTag();
                if (tag == null) throw new java.lang.RuntimeException("view must have a tag");
                if ("layout/fragment_domain_info_0".equals(tag)) {
                    return new us.gallelor.android.databinding.FragmentDomainInfoBindingImpl(bindingComponent, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for fragment_domain_info is invalid. Received: " + tag);
            }
            case us.gallelor.android.R.layout.fragment_registration: {
                Object tag = view.getTag();
                if (tag == null) throw new java.lang.RuntimeException("view must have a tag");
                if ("layout/fragment_registration_0".equals(tag)) {
                    return new us.gallelor.android.databinding.FragmentRegistrationBindingImpl(bindingComponent, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for fragment_registration is invalid. Received: " + tag);
            }
            // Each header layout and the item layout with the same suffix, such as
            // header_post_article and item_post_article, have separate ids and separate tags. So a
            // header root passed with an item id throws rather than being bound.
            case us.gallelor.android.R.layout.header_inbox: {
                Object tag = view.getTag();
                if (tag == null) throw new java.lang.RuntimeException("view must have a tag");
                if ("layout/header_inbox_0".equals(tag)) {
                    return new us.gallelor.android.databinding.HeaderInboxBindingImpl(bindingComponent, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for header_inbox is invalid. Received: " + tag);
            }
            case us.gallelor.android.R.layout.header_post_article: {
                Object tag = view.getTag();
                if (tag == null) throw new java.lang.RuntimeException("view must have a tag");
                if ("layout/header_post_article_0".equals(tag)) {
                    return new us.gallelor.android.databinding.HeaderPostArticleBindingImpl(bindingComponent, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for header_post_article is invalid. Received: " + tag);
            }
            case us.gallelor.android.R.layout.header_post_gallery: {
                Object tag = view.getTag();
                if (tag == null) throw new java.lang.RuntimeException("view must have a tag");
                if ("layout/header_post_gallery_0".equals(tag)) {
                    return new us.gallelor.android.databinding.HeaderPostGalleryBindingImpl(bindingComponent, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for header_post_gallery is invalid. Received: " + tag);
            }
            case us.gallelor.android.R.layout.header_post_link: {
                Object tag = view.getTag();
                if (tag == null) throw new java.lang.RuntimeException("view must have a tag");
                if ("layout/header_post_link_0".equals(tag)) {
                    return new us.gallelor.android.databinding.HeaderPostLinkBindingImpl(bindingComponent, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for header_post_link is invalid. Received: " + tag);
            }
            case us.gallelor.android.R.layout.header_post_stream: {
                Object tag = view.getTag();
                if (tag == null) throw new java.lang.RuntimeException("view must have a tag");
                if ("layout/header_post_stream_0".equals(tag)) {
                    return new us.gallelor.android.databinding.HeaderPostStreamBindingImpl(bindingComponent, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for header_post_stream is invalid. Received: " + tag);
            }
            // The item layouts start here. As above, only the whole tag string matches; a tag that
            // differs only in its trailing number is rejected.
            case us.gallelor.android.R.layout.item_comment: {
                Object tag = view.getTag();
                if (tag == null) throw new java.lang.RuntimeException("view must have a tag");
                if ("layout/item_comment_0".equals(tag)) {
                    return new us.gallelor.android.databinding.ItemCommentBindingImpl(bindingComponent, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
            }
            case us.gallelor.android.R.layout.item_domain: {
                Object tag = view.getTag();
                if (tag == null) throw new java.lang.RuntimeException("view must have a tag");
                if ("layout/item_domain_0".equals(tag)) {
                    return new us.gallelor.android.databinding.ItemDomainBindingImpl(bindingComponent, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for item_domain is invalid. Received: " + tag);
            }
            case us.gallelor.android.R.layout.item_event: {
                Object tag = view.getTag();
                if (tag == null) throw new java.lang.RuntimeException("view must have a tag");
                if ("layout/item_event_0".equals(tag)) {
                    return new us.gallelor.android.databinding.ItemEventBindingImpl(bindingComponent, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for item_event is invalid. Received: " + tag);
            }
            case us.gallelor.android.R.layout.item_inbox: {
                Object tag = view.getTag();
                if (tag == null) throw new java.lang.RuntimeException("view must have a tag");
                if ("layout/item_inbox_0".equals(tag)) {
                    return new us.gallelor.android.databinding.ItemInboxBindingImpl(bindingComponent, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for item_inbox is invalid. Received: " + tag);
            }
            case us.gallelor.android.R.layout.item_leader: {
                Object tag = view.getTag();
                if (tag == null) throw new java.lang.RuntimeException("view must have a tag");
                if ("layout/item_leader_0".equals(tag)) {
                    return new us.gallelor.android.databinding.ItemLeaderBindingImpl(bindingComponent, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for item_leader is invalid. Received: " + tag);
            }
            case us.gallelor.android.R.layout.item_moderator: {
                Object tag = view.getTag();
                if (tag == null) throw new java.lang.RuntimeException("view must have a tag");
                if ("layout/item_moderator_0".equals(tag)) {
                    return new us.gallelor.android.databinding.ItemModeratorBindingImpl(bindingComponent, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for item_moderator is invalid. Received: " + tag);
            }
            case us.gallelor.android.R.layout.item_notification: {
                Object tag = view.getTag();
                if (tag == null) throw new java.lang.RuntimeException("view must have a tag");
                if ("layout/item_notification_0".equals(tag)) {
                    return new us.gallelor.android.databinding.ItemNotificationBindingImpl(bindingComponent, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
            }
            // The four item_post_* cases differ only in the tag string and the binding class, so a
            // post view must arrive with the id of its own post kind.
            case us.gallelor.android.R.layout.item_post_article: {
                Object tag = view.getTag();
                if (tag == null) throw new java.lang.RuntimeException("view must have a tag");
                if ("layout/item_post_article_0".equals(tag)) {
                    return new us.gallelor.android.databinding.ItemPostArticleBindingImpl(bindingComponent, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for item_post_article is invalid. Received: " + tag);
            }
            case us.gallelor.android.R.layout.item_post_gallery: {
                Object tag = view.getTag();
                if (tag == null) throw new java.lang.RuntimeException("view must have a tag");
                if ("layout/item_post_gallery_0".equals(tag)) {
                    return new us.gallelor.android.databinding.ItemPostGalleryBindingImpl(bindingComponent, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for item_post_gallery is invalid. Received: " + tag);
            }
            case us.gallelor.android.R.layout.item_post_link: {
                Object tag = view.getTag();
                if (tag == null) throw new java.lang.RuntimeException("view must have a tag");
                if ("layout/item_post_link_0".equals(tag)) {
                    return new us.gallelor.android.databinding.ItemPostLinkBindingImpl(bindingComponent, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for item_post_link is invalid. Received: " + tag);
            }
            case us.gallelor.android.R.layout.item_post_stream: {
                Object tag = view.getTag();
                if (tag == null) throw new java.lang.RuntimeException("view must have a tag");
                if ("layout/item_post_stream_0".equals(tag)) {
                    return new us.gallelor.android.databinding.ItemPostStreamBindingImpl(bindingComponent, view);
                }
                throw new java.lang.IllegalArgumentException("The tag for item_post_stream is invalid. Received: " + tag);
            }
        }
        // This is reached only when layoutId matches no case. Callers get null rather than an
        // exception, unlike the tag failures above.
        return null;
    }

    /**
     * Returns null whatever the arguments, so no layout is bound from an array of root views
     * through this mapper.
     */
    android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View[] views, int layoutId) {
        return null;
    }

    /**
     * Reverses the tag check: each accepted tag returns the layout id whose case in getDataBinder
     * requires that tag. So getDataBinder(c, v, getLayoutId((String) v.getTag())) succeeds for any
     * of these 23 tags.
     */
    int getLayoutId(String tag) {
        // Null and unknown tags both give 0. Android never assigns 0 as a resource id, so passing
        // it on to getDataBinder yields null.
        if (tag == null) {
            return 0;
        }
        // A switch on a String compares with equals, so matching is exact and case-sensitive.
        switch(tag) {
            case "layout/activity_new_comment_0":
                return us.gallelor.android.R.layout.activity_new_comment;
            case "layout/activity_new_inbox_0":
                return us.gallelor.android.R.layout.activity_new_inbox;
            case "layout/activity_new_post_0":
                return us.gallelor.android.R.layout.activity_new_post;
            case "layout/fragment_amnezia_0":
                return us.gallelor.android.R.layout.fragment_amnezia;
            case "layout/fragment_authorization_0":
                return us.gallelor.android.R.layout.fragment_authorization;
            case "layout/fragment_domain_info_0":
                return us.gallelor.android.R.layout.fragment_domain_info;
            case "layout/fragment_registration_0":
                return us.gallelor.android.R.layout.fragment_registration;
            case "layout/header_inbox_0":
                return us.gallelor.android.R.layout.header_inbox;
            case "layout/header_post_article_0":
                return us.gallelor.android.R.layout.header_post_article;
            case "layout/header_post_gallery_0":
                return us.gallelor.android.R.layout.header_post_gallery;
            case "layout/header_post_link_0":
                return us.gallelor.android.R.layout.header_post_link;
            case "layout/header_post_stream_0":
                return us.gallelor.android.R.layout.header_post_stream;
            case "layout/item_comment_0":
                return us.gallelor.android.R.layout.item_comment;
            case "layout/item_domain_0":
                return us.gallelor.android.R.layout.item_domain;
            case "layout/item_event_0":
                return us.gallelor.android.R.layout.item_event;
            case "layout/item_inbox_0":
                return us.gallelor.android.R.layout.item_inbox;
            case "layout/item_leader_0":
                return us.gallelor.android.R.layout.item_leader;
            case "layout/item_moderator_0":
                return us.gallelor.android.R.layout.item_moderator;
            case "layout/item_notification_0":
                return us.gallelor.android.R.layout.item_notification;
            case "layout/item_post_article_0":
                return us.gallelor.android.R.layout.item_post_article;
            case "layout/item_post_gallery_0":
                return us.gallelor.android.R.layout.item_post_gallery;
            case "layout/item_post_link_0":
                return us.gallelor.android.R.layout.item_post_link;
            case "layout/item_post_stream_0":
                return us.gallelor.android.R.layout.item_post_stream;
        }
        // Any other string, including a layout name with a suffix other than _0, falls through to
        // 0.
        return 0;
    }

    /**
     * Looks the name up by array index: id 18 (BR.vm) returns "vm", and id 0 returns "_all".
     */
    String convertBrIdToString(int id) {
        // The bound is the array length, 24, so ids -1 and 24 both give null instead of throwing
        // ArrayIndexOutOfBoundsException.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }

    /**
     * Because it is nested, the JVM initializes this class, and so builds the array, only when
     * convertBrIdToString first reads sKeys.
     */
    private static class InnerBrLookup {
        /**
         * Index i holds the name of the BR field whose value is i. Inserting or reordering a name
         * here shifts every later name out of step with BR.
         */
        static String[] sKeys = new String[]{
            "_all",
            "inboxVm",
            "handler",
            "leader",
            "data",
            "presenter",
            "eventVm",
            "galleryPostVm",
            "streamPostVm",
            "moderator",
            "newComment",
            "validator",
            "linkPostVm",
            "articlePostVm",
            "dataVm",
            "notification",
            "router",
            "domain",
            "vm",
            "newPost",
            "newInbox",
            "model",
            "inbox",
            "info"
        };
    }
}
