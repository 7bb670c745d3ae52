/*
 * Declares the view fields and two bindable variables for the header_post_article layout, leaving
 * the variable setters to a subclass. Each inflate overload ends in DataBindingUtil.inflate with
 * that layout. Overloads without a component pass DataBindingUtil's default component, and those
 * without a parent pass null and false. bind wraps a view already inflated from the same layout
 * and casts the result to this type. The protected constructor takes every view already resolved,
 * so each view field is final and set once.
 */
package us.gallelor.android.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
* DataBinder
*/
abstract public class HeaderPostArticleBinding extends android.databinding.ViewDataBinding {
    // views
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final FrameLayout avatarContainer;
    @NonNull
    public final LinearLayout blocks;
    @NonNull
    public final ConstraintLayout bottom;
    @NonNull
    public final Button buttonComments;
    @NonNull
    public final CircleImageView circleAvatar;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final TextView domainName;
    @NonNull
    public final ImageButton dropDown;
    @NonNull
    public final TextView estimate;
    @NonNull
    public final FrameLayout imageContainer;
    @NonNull
    public final ImageView mainImage;
    @NonNull
    public final TextView sorting;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final FrameLayout tagsLayout;
    @NonNull
    public final TextView timestamp;
    @NonNull
    public final TextView title;
    @NonNull
    public final ConstraintLayout titleBox;
    @NonNull
    public final TextView username;
    // variables
    @Bindable
    protected us.gallelor.android.data.entity.ArticlePostData mData;
    /**
     * Returns the last stored value, which is null until a subclass setter stores one.
     */
    @Nullable
    public us.gallelor.android.data.entity.ArticlePostData getData() {
        return mData;
    }
    /**
     * Implemented by the concrete binding, which decides whether storing the value also schedules
     * a rebind.
     */
    public abstract void setData(@Nullable us.gallelor.android.data.entity.ArticlePostData Data);
    @Bindable
    protected us.gallelor.android.ui.post.PostVM mArticlePostVm;
    @Nullable
    public us.gallelor.android.ui.post.PostVM getArticlePostVm() {
        return mArticlePostVm;
    }
    /**
     * Follows the same contract as setData, for the post view model held in mArticlePostVm.
     */
    public abstract void setArticlePostVm(@Nullable us.gallelor.android.ui.post.PostVM ArticlePostVm);
    /**
     * Parameters follow the field order, and each one is stored unchanged. localFieldCount goes to
     * the parent class and sets how many observable slots this binding can register.
     */
    protected HeaderPostArticleBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
          , ImageView avatar
          , FrameLayout avatarContainer
          , LinearLayout blocks
          , ConstraintLayout bottom
          , Button buttonComments
          , CircleImageView circleAvatar
          , ConstraintLayout constraintLayout
          , TextView domainName
          , ImageButton dropDown
          , TextView estimate
          , FrameLayout imageContainer
          , ImageView mainImage
          , TextView sorting
          , TextView subtitle
          , FrameLayout tagsLayout
          , TextView timestamp
          , TextView title
          , ConstraintLayout titleBox
          , TextView username
        ) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.avatarContainer = avatarContainer;
        this.blocks = blocks;
        this.bottom = bottom;
        this.buttonComments = buttonComments;
        this.circleAvatar = circleAvatar;
        this.constraintLayout = constraintLayout;
        this.domainName = domainName;
        this.dropDown = dropDown;
        this.estimate = estimate;
        this.imageContainer = imageContainer;
        this.mainImage = mainImage;
        this.sorting = sorting;
        this.subtitle = subtitle;
        this.tagsLayout = tagsLayout;
        this.timestamp = timestamp;
        this.title = title;
        this.titleBox = titleBox;
        this.username = username;
    }

    @NonNull
    public static HeaderPostArticleBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // With attachToParent false, the parent only supplies layout parameters and the caller
        // adds the root view itself; with true, the view is added to parent.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderPostArticleBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent,
        @Nullable android.databinding.DataBindingComponent bindingComponent
    ) {
        
        // The type argument fixes the returned binding type, while the layout resource decides
        // which views exist.
        return android.databinding.DataBindingUtil.<HeaderPostArticleBinding>inflate(inflater, us.gallelor.android.R.layout.header_post_article, parent, attachToParent, bindingComponent);
    }
    @NonNull
    public static HeaderPostArticleBinding inflate(
        @NonNull LayoutInflater inflater
    ) {
        // With no parent, the root view is inflated detached and without parent layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderPostArticleBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent
    ) {
        
    return inflate(inflater, null, false,bindingComponent);
    }
    public static HeaderPostArticleBinding bind(@NonNull View view) {
        // Uses whatever default component DataBindingUtil currently holds.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HeaderPostArticleBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout id tells the binder which binding class to build for the view, and the cast
        // assumes the view came from header_post_article.
        return (HeaderPostArticleBinding)bind(bindingComponent, view, us.gallelor.android.R.layout.header_post_article);
    }
}
