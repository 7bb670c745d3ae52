/*
 * Holds the view references and two bindable variables for a gallery post header, plus factories
 * that inflate or bind the header_post_gallery layout. A concrete subclass supplies the setters
 * and the binding logic. Callers get an instance through inflate or bind, then call
 * setGalleryPostVm and setData to supply values.
 */
package us.gallelor.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.wefika.flowlayout.FlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import us.gallelor.android.data.entity.GalleryPostData;
import us.gallelor.android.ui.post.PostVM;

/**
 * Each view field is final and set once in the constructor, so the references stay fixed for the
 * life of the binding.
 */
public abstract class HeaderPostGalleryBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final ConstraintLayout bottom;
    @NonNull
    public final Button buttonComments;
    @NonNull
    public final CircleImageView circleAvatar;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final TextView counter;
    @NonNull
    public final TextView domainName;
    @NonNull
    public final ImageButton dropDown;
    @NonNull
    public final FlowLayout galleryContent;
    @NonNull
    public final TextView sorting;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final FrameLayout subtitleContainer;
    @NonNull
    public final FrameLayout tagsLayout;
    @NonNull
    public final TextView text;
    @NonNull
    public final TextView timestamp;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView username;
    /**
     * Protected so the subclass setter can assign it; getGalleryPostVm returns whatever was last
     * stored here.
     */
    @Bindable
    protected PostVM mGalleryPostVm;
    @Bindable
    protected GalleryPostData mData;

    /**
     * localFieldCount goes straight to the base class and gives how many observable objects the
     * subclass tracks.
     */
    protected HeaderPostGalleryBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView avatar
        , ConstraintLayout bottom
        , Button buttonComments
        , CircleImageView circleAvatar
        , ConstraintLayout constraintLayout
        , TextView counter
        , TextView domainName
        , ImageButton dropDown
        , FlowLayout galleryContent
        , TextView sorting
        , TextView subtitle
        , FrameLayout subtitleContainer
        , FrameLayout tagsLayout
        , TextView text
        , TextView timestamp
        , TextView title
        , TextView username
    ) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.bottom = bottom;
        this.buttonComments = buttonComments;
        this.circleAvatar = circleAvatar;
        this.constraintLayout = constraintLayout;
        this.counter = counter;
        this.domainName = domainName;
        this.dropDown = dropDown;
        this.galleryContent = galleryContent;
        this.sorting = sorting;
        this.subtitle = subtitle;
        this.subtitleContainer = subtitleContainer;
        this.tagsLayout = tagsLayout;
        this.text = text;
        this.timestamp = timestamp;
        this.title = title;
        this.username = username;
    }
    /**
     * Abstract, so the subclass decides how a new view model is stored and when the views refresh;
     * the getter below only reads the field.
     */
    public abstract void setGalleryPostVm(@Nullable PostVM galleryPostVm);
    @Nullable
    public PostVM getGalleryPostVm() {
        return mGalleryPostVm;
    }
    /**
     * Same arrangement as the view model: the subclass stores the gallery data in mData and
     * getData reads it back.
     */
    public abstract void setData(@Nullable GalleryPostData data);
    @Nullable
    public GalleryPostData getData() {
        return mData;
    }

    @NonNull
    public static HeaderPostGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderPostGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast matches because the layout inflated is header_post_gallery, the layout this
        // class describes.
        return (HeaderPostGalleryBinding)DataBindingUtil.inflate(inflater, us.gallelor.android.R.layout.header_post_gallery, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HeaderPostGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderPostGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (HeaderPostGalleryBinding)DataBindingUtil.inflate(inflater, us.gallelor.android.R.layout.header_post_gallery, null, false, bindingComponent);
    }
    /**
     * Wraps an already inflated header_post_gallery view instead of inflating a new one, using the
     * default component.
     */
    public static HeaderPostGalleryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HeaderPostGalleryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (HeaderPostGalleryBinding)bind(bindingComponent, view, us.gallelor.android.R.layout.header_post_gallery);
    }
}
