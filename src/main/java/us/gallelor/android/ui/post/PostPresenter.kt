/*
 * Drives a post screen: it loads a post and its comments, sends post and comment votes, adds or
 * removes the post in the my and fav lists, checks permissions, and sends ignore and report
 * requests, passing each result to the view. Every action follows one pattern: set the input on
 * its Interactor with updateParameter, call execute with a Subscriber, then unsubscribe that
 * Interactor in onCompleted or onError. Each Interactor is a single constructor field, so running
 * an action again reuses the same object with a new parameter. The view comes from BasePresenter
 * and may be null, so each view call uses ?. and is skipped when it is absent.
 */
package us.gallelor.android.ui.post

import java.lang.ref.WeakReference

import rx.Subscriber

import timber.log.Timber

import us.gallelor.android.data.analytics.AnalyticsWrapper
import us.gallelor.android.data.api.RetrofitException
import us.gallelor.android.data.dto.APIError
import us.gallelor.android.data.entity.Comment
import us.gallelor.android.data.entity.Post
import us.gallelor.android.data.entity.PostPermissions
import us.gallelor.android.domain.interactors.Interactor
import us.gallelor.android.ui.BasePresenter

/**
 * Each constructor argument is one use case, and its type parameters give its input and result.
 * For example, votePost takes a Pair of post id and vote value and returns the updated Post.
 * ignoreUser takes a Pair of post id and user id and returns a success flag.
 */
class PostPresenter(
    private val getPost: Interactor<Long, Post>,
    private val getComments: Interactor<Long, List<Comment>>,
    private val votePost: Interactor<Pair<Long, Int>, Post>,
    private val addToMy: Interactor<Long, Post>,
    private val removeFromMy: Interactor<Long, Post>,
    private val addToFav: Interactor<Long, Post>,
    private val removeFromFav: Interactor<Long, Post>,
    private val checkPermissions: Interactor<Long, PostPermissions>,
    private val ignorePost: Interactor<Long, Boolean>,
    private val ignoreUser: Interactor<Pair<Long, Long>, Boolean>,
    private val ignoreDomain: Interactor<Long, Boolean>,
    private val reportPost: Interactor<Long, Boolean>,
    private val voteComment: Interactor<Pair<Long, Int>, Comment>
) : BasePresenter<PostMVP.View>(), PostMVP.Presenter {
    // Holds the view weakly so a pending vote does not keep it alive
    private class VoteSubscriber(view: PostMVP.View?, val votePost: Interactor<Pair<Long, Int>, Post>) : Subscriber<Post>() {
        /**
         * get() returns null once the view has been collected, so onNext then only unsubscribes.
         * The field is a var, but nothing in this class reassigns it.
         */
        var viewRef: WeakReference<PostMVP.View?> = WeakReference(view)

        /**
         * Refreshes the toolbar with the Post the vote returned. It then unsubscribes votePost
         * right away instead of waiting for onCompleted.
         */
        override fun onNext(post: Post) {
            viewRef.get()?.updateToolbar(post)
            votePost.unsubscribe()
        }

        /**
         * Each terminal path ends in votePost.unsubscribe, whichever callback the stream reaches.
         */
        override fun onCompleted() {
            votePost.unsubscribe()
        }

        /**
         * A failed post vote is only logged and no view method is called. The list toggles below
         * differ: they redraw the toolbar on error.
         */
        override fun onError(e: Throwable?) {
            Timber.e(e, e?.message)
            votePost.unsubscribe()
        }
    }

    /**
     * Unlike VoteSubscriber, this keeps a direct nullable reference to the view that was current
     * when the vote started.
     */
    private class CommentVoteSubscriber(private val commentVote: Interactor<Pair<Long, Int>, Comment>, private val view: PostMVP.View?) : Subscriber<Comment>() {

        /**
         * A null comment is skipped. Otherwise the returned comment goes to view.updateComment,
         * and then voteComment is unsubscribed.
         */
        override fun onNext(comment: Comment?) {
            comment?.let { view?.updateComment(it) }
            commentVote.unsubscribe()
        }

        override fun onCompleted() {
            commentVote.unsubscribe()
        }

        /**
         * Only an API error whose first entry has the code self_voting reaches the view, as
         * showBannedSelfVoting. Any other failure is only logged. The error body is parsed up to
         * twice, once for the emptiness check and once for the code.
         */
        override fun onError(e: Throwable?) {
            Timber.e(e?.message)
            if (e is RetrofitException
                && e.getErrorBodyAsAPIError<APIError>()?.errors?.isNotEmpty() == true
                && e.getErrorBodyAsAPIError<APIError>()?.errors?.get(0)?.description?.code == "self_voting") {
                view?.showBannedSelfVoting()
            }
            commentVote.unsubscribe()
        }
    }

    /**
     * Shows three loading states before the request. On success it hides the post loading, shows
     * the post, hides main progress with false, starts checkPermissions for the same id and
     * prepares the context menu.
     */
    override fun loadPost(postId: Long) {
        view?.hidePostError()
        view?.showMainProgress()
        view?.showPostLoading()

        getPost.updateParameter(postId)
        getPost.execute(object: Subscriber<Post>() {
            override fun onNext(post: Post) {
                view?.hidePostLoading()
                view?.showPost(post)
                view?.hideMainProgress(false)
                // Permissions are requested only after the post has loaded, so a failed load never
                // reaches enableFab or enableVote from here.
                checkPermissions(postId)
                view?.prepareContextMenu(post)
            }

            override fun onCompleted() {
                getPost.unsubscribe()
            }

            // Maps the first API error code. deleted goes to postDeleted, post_not_published goes
            // to postNotPublished, and anything else, including errors that are not
            // RetrofitException, goes to showPostError. Example: a RetrofitException whose errors
            // list starts with the code deleted calls postDeleted and returns without calling
            // showPostError. Every branch unsubscribes getPost before it leaves.
            override fun onError(e: Throwable?) {
                Timber.e(e, e?.message)
                view?.hidePostLoading()
                // isNotEmpty() == true is false for both a null list and an empty one, so get(0)
                // runs only when there is at least one entry.
                if (e is RetrofitException
                    && e.getErrorBodyAsAPIError<APIError>()?.errors?.isNotEmpty() == true
                    && e.getErrorBodyAsAPIError<APIError>()?.errors?.get(0)?.description?.code == "deleted") {
                    view?.postDeleted()
                    getPost.unsubscribe()
                    return
                }
                if (e is RetrofitException
                    && e.getErrorBodyAsAPIError<APIError>()?.errors?.isNotEmpty() == true
                    && e.getErrorBodyAsAPIError<APIError>()?.errors?.get(0)?.description?.code == "post_not_published") {
                    view?.postNotPublished()
                    getPost.unsubscribe()
                    return
                }
                view?.showPostError()
                getPost.unsubscribe()
            }

        })
    }

    /**
     * Same shape as loadPost. On success it also builds the sorting menu from the comments and
     * sets the OK result.
     */
    override fun loadComments(postId: Long) {
        view?.hideCommentsError()
        view?.showMainProgress()
        view?.showCommentsLoading()

        getComments.updateParameter(postId)
        getComments.execute(object: Subscriber<List<Comment>>() {
            override fun onNext(comments: List<Comment>) {
                view?.hideCommentsLoading()
                view?.showComments(comments)
                view?.setSortingMenu(comments)
                view?.hideMainProgress(false)
                view?.setResultOk()
            }

            override fun onCompleted() {
                getComments.unsubscribe()
            }

            // One if/else chain calls exactly one of postDeleted, postNotPublished or
            // showCommentsError. Then, in every case, it unsubscribes and sets the cancel result.
            override fun onError(e: Throwable?) {
                Timber.e(e, e?.message)
                view?.hideCommentsLoading()
                if (e is RetrofitException
                    && e.getErrorBodyAsAPIError<APIError>()?.errors?.isNotEmpty() == true
                    && e.getErrorBodyAsAPIError<APIError>()?.errors?.get(0)?.description?.code == "deleted") {
                    view?.postDeleted()
                }
                else if (e is RetrofitException
                    && e.getErrorBodyAsAPIError<APIError>()?.errors?.isNotEmpty() == true
                    && e.getErrorBodyAsAPIError<APIError>()?.errors?.get(0)?.description?.code == "post_not_published") {
                    view?.postNotPublished()
                }
                else {
                    view?.showCommentsError()
                }
                getComments.unsubscribe()
                view?.setResultCancel()
            }
        })
    }

    /**
     * Toggles the up vote. A positive userVote sends 0 to clear it, while a null, zero or negative
     * one sends 1. Example: userVote 1 gives Pair(id, 0), and userVote -1 or null gives Pair(id,
     * 1).
     */
    override fun voteUpPost(post: Post) {
        view?.showPendingVotePost(post)
        post.id?.let {
            if ((post.userVote ?: 0) > 0) {
                // Clearing an up vote is recorded with the dislike analytics events.
                AnalyticsWrapper.disLikePost(post.id)
                AnalyticsWrapper.trackEvent(
                    "dislike post", mapOf(
                        "postId" to it.toString()
                    )
                )
                votePost.updateParameter(Pair(it, 0))
                // Each vote builds a new VoteSubscriber around the view current at call time.
                votePost.execute(VoteSubscriber(view, votePost))
            } else {
                AnalyticsWrapper.likePost(post.id)
                AnalyticsWrapper.trackEvent(
                    "like post", mapOf(
                        "postId" to it.toString()
                    )
                )
                votePost.updateParameter(Pair(it, 1))
                votePost.execute(VoteSubscriber(view, votePost))
            }
        }
    }

    /**
     * Mirror of voteUpPost. A negative userVote sends 0 and anything else sends -1. For example,
     * userVote -1 gives Pair(id, 0) and userVote 1 gives Pair(id, -1). Here the pending state is
     * shown only when id is not null.
     */
    override fun voteDownPost(post: Post) {
        post.id?.let {
            view?.showPendingVotePost(post)
            if ((post.userVote ?: 0) < 0) {
                // Clearing a down vote is recorded with the like analytics events.
                AnalyticsWrapper.likePost(post.id)
                AnalyticsWrapper.trackEvent(
                    "like post", mapOf(
                        "postId" to it.toString()
                    )
                )
                votePost.updateParameter(Pair(it, 0))
                votePost.execute(VoteSubscriber(view, votePost))
            } else {
                AnalyticsWrapper.disLikePost(post.id)
                AnalyticsWrapper.trackEvent(
                    "dislike post", mapOf(
                        "postId" to it.toString()
                    )
                )
                votePost.updateParameter(Pair(it, -1))
                votePost.execute(VoteSubscriber(view, votePost))
            }
        }
    }

    /**
     * Marks the my toggle as pending, then redraws the toolbar. On success it uses the Post from
     * the server. On error it uses the Post passed in, so the toolbar falls back to that Post's
     * state.
     */
    override fun addToMy(post: Post) {
        post.id?.let {
            AnalyticsWrapper.trackEvent(
                "add post to notifications", mapOf(
                    "postId" to it.toString()
                )
            )
            view?.showPendingMy(post)
            addToMy.updateParameter(it)
            addToMy.execute(object: Subscriber<Post>() {
                // This post parameter shadows the method's post. The outer one is used only in
                // onError.
                override fun onNext(post: Post) {
                    view?.updateToolbar(post)
                }

                override fun onCompleted() {
                    addToMy.unsubscribe()
                }

                override fun onError(e: Throwable?) {
                    Timber.e(e, e?.message)
                    view?.updateToolbar(post)
                    addToMy.unsubscribe()
                }

            })
        }
    }

    /**
     * Same flow as addToMy, run through the removeFromMy Interactor with its own analytics event.
     */
    override fun removeFromMy(post: Post) {
        post.id?.let {
            AnalyticsWrapper.trackEvent(
                "remove post from notifications", mapOf(
                    "postId" to it.toString()
                )
            )
            view?.showPendingMy(post)
            removeFromMy.updateParameter(it)
            removeFromMy.execute(object: Subscriber<Post>() {
                override fun onNext(post: Post) {
                    view?.updateToolbar(post)
                }

                override fun onCompleted() {
                    removeFromMy.unsubscribe()
                }

                override fun onError(e: Throwable?) {
                    Timber.e(e, e?.message)
                    view?.updateToolbar(post)
                    removeFromMy.unsubscribe()
                }

            })
        }
    }

    /**
     * Same flow as addToMy, with an extra favePost analytics call before the event is tracked.
     */
    override fun addToFav(post: Post) {
        post.id?.let {
            AnalyticsWrapper.favePost(post.id)
            AnalyticsWrapper.trackEvent(
                "add post to fav", mapOf(
                    "postId" to it.toString()
                )
            )
            view?.showPendingFav(post)
            addToFav.updateParameter(it)
            addToFav.execute(object: Subscriber<Post>() {
                override fun onNext(post: Post) {
                    view?.updateToolbar(post)
                }

                override fun onCompleted() {
                    addToFav.unsubscribe()
                }

                override fun onError(e: Throwable?) {
                    Timber.e(e, e?.message)
                    view?.updateToolbar(post)
                    addToFav.unsubscribe()
                }

            })
        }
    }

    /**
     * Same flow as addToMy, run through removeFromFav and shown with showPendingFav.
     */
    override fun removeFromFav(post: Post) {
        post.id?.let {
            AnalyticsWrapper.trackEvent(
                "remove post from fav", mapOf(
                    "postId" to it.toString()
                )
            )
            view?.showPendingFav(post)
            removeFromFav.updateParameter(it)
            removeFromFav.execute(object: Subscriber<Post>() {
                override fun onNext(post: Post) {
                    view?.updateToolbar(post)
                }

                override fun onCompleted() {
                    removeFromFav.unsubscribe()
                }

                override fun onError(e: Throwable?) {
                    Timber.e(e, e?.message)
                    view?.updateToolbar(post)
                    removeFromFav.unsubscribe()
                }

            })
        }
    }

    /**
     * Called from loadPost's success path as well as through the presenter interface. On success,
     * both the fab and the vote controls get the permissions. On failure, both get null before the
     * error code is looked at.
     */
    override fun checkPermissions(postId: Long) {
        checkPermissions.updateParameter(postId)
        checkPermissions.execute(object: Subscriber<PostPermissions>() {
            override fun onNext(permissions: PostPermissions) {
                view?.enableFab(permissions)
                view?.enableVote(permissions)
            }

            override fun onCompleted() {
                checkPermissions.unsubscribe()
            }

            override fun onError(e: Throwable?) {
                Timber.e(e, e?.message)
                view?.enableFab(null)
                view?.enableVote(null)
                // Unsubscribes before the code checks, so both the early return and the
                // fall-through leave the Interactor released. A code other than deleted or
                // post_not_published shows nothing beyond the null permissions.
                checkPermissions.unsubscribe()
                if (e is RetrofitException
                    && e.getErrorBodyAsAPIError<APIError>()?.errors?.isNotEmpty() == true
                    && e.getErrorBodyAsAPIError<APIError>()?.errors?.get(0)?.description?.code == "deleted") {
                    view?.postDeleted()
                    return
                }
                if (e is RetrofitException
                    && e.getErrorBodyAsAPIError<APIError>()?.errors?.isNotEmpty() == true
                    && e.getErrorBodyAsAPIError<APIError>()?.errors?.get(0)?.description?.code == "post_not_published") {
                    view?.postNotPublished()
                }
            }

        })
    }

    /**
     * A null id returns before any analytics or view change. hideMainProgress(true) runs on both
     * outcomes. A false result and a thrown error both end in showIgnorePostError.
     */
    override fun ignorePost(postId: Long?) {
        postId ?: return
        AnalyticsWrapper.trackEvent(
            "ignore post", mapOf(
                "postId" to postId.toString()
            )
        )
        view?.showMainProgress()
        ignorePost.updateParameter(postId)
        ignorePost.execute(object: Subscriber<Boolean>() {
            override fun onNext(success: Boolean) {
                view?.hideMainProgress(true)
                if (success) {
                    view?.showIgnorePostSuccess()
                } else {
                    view?.showIgnorePostError()
                }
            }

            override fun onCompleted() {
                ignorePost.unsubscribe()
            }

            override fun onError(e: Throwable?) {
                Timber.e(e, e?.message)
                view?.hideMainProgress(true)
                view?.showIgnorePostError()
                ignorePost.unsubscribe()
            }

        })
    }

    /**
     * Both ids are required. The Pair order is postId then userId, but only userId is sent to
     * analytics.
     */
    override fun ignoreUser(postId: Long?, userId: Long?) {
        if (userId == null || postId == null) {
            return
        }
        AnalyticsWrapper.trackEvent(
            "ignore user", mapOf(
                "userId" to userId.toString()
            )
        )
        view?.showMainProgress()
        ignoreUser.updateParameter(Pair(postId, userId))
        ignoreUser.execute(object: Subscriber<Boolean>() {
            override fun onNext(success: Boolean) {
                view?.hideMainProgress(true)
                if (success) {
                    view?.showIgnoreUserSuccess()
                } else {
                    view?.showIgnoreUserError()
                }
            }

            override fun onCompleted() {
                ignoreUser.unsubscribe()
            }

            override fun onError(e: Throwable?) {
                Timber.e(e, e?.message)
                view?.hideMainProgress(true)
                view?.showIgnoreUserError()
                ignoreUser.unsubscribe()
            }

        })
    }

    /**
     * Same flow as ignorePost, keyed by domain id.
     */
    override fun ignoreDomain(domainId: Long?) {
        domainId ?: return
        AnalyticsWrapper.trackEvent(
            "ignore domain", mapOf(
                "domainId" to domainId.toString()
            )
        )
        view?.showMainProgress()
        ignoreDomain.updateParameter(domainId)
        ignoreDomain.execute(object: Subscriber<Boolean>() {
            override fun onNext(success: Boolean) {
                view?.hideMainProgress(true)
                if (success) {
                    view?.showIgnoreDomainSuccess()
                } else {
                    view?.showIgnoreDomainError()
                }
            }

            override fun onCompleted() {
                ignoreDomain.unsubscribe()
            }

            override fun onError(e: Throwable?) {
                Timber.e(e, e?.message)
                view?.hideMainProgress(true)
                view?.showIgnoreDomainError()
                ignoreDomain.unsubscribe()
            }

        })
    }

    /**
     * Same flow as ignorePost. A false result and an error both end in showReportError.
     */
    override fun reportPost(postId: Long?) {
        postId ?: return
        AnalyticsWrapper.trackEvent(
            "report to post", mapOf(
                "postId" to postId.toString()
            )
        )
        view?.showMainProgress()
        reportPost.updateParameter(postId)
        reportPost.execute(object: Subscriber<Boolean>() {
            override fun onNext(success: Boolean) {
                view?.hideMainProgress(true)
                if (success) {
                    view?.showReportSuccess()
                } else {
                    view?.showReportError()
                }
            }

            override fun onCompleted() {
                reportPost.unsubscribe()
            }

            override fun onError(e: Throwable?) {
                Timber.e(e, e?.message)
                view?.hideMainProgress(true)
                view?.showReportError()
                reportPost.unsubscribe()
            }

        })
    }

    /**
     * Uses the same toggle rule as voteUpPost on the comment's userVote: a positive value sends 0,
     * anything else sends 1. It returns early when the comment has no id. No pending state is
     * shown, and the view hears back only through CommentVoteSubscriber.
     */
    override fun voteUpComment(commentVM: CommentVM) {
        val commentId = commentVM.comment.id ?: return
        if ((commentVM.comment.userVote ?: 0) > 0) {
            AnalyticsWrapper.trackEvent("dislike comment", mapOf("commentId" to commentId.toString()))
            voteComment.updateParameter(Pair(commentId, 0))
            voteComment.execute(CommentVoteSubscriber(voteComment, view))
        } else {
            AnalyticsWrapper.trackEvent("like comment", mapOf("commentId" to commentId.toString()))
            voteComment.updateParameter(Pair(commentId, 1))
            voteComment.execute(CommentVoteSubscriber(voteComment, view))
        }
    }

    /**
     * A negative userVote sends 0 and anything else sends -1. For example, userVote 0 gives
     * Pair(commentId, -1).
     */
    override fun voteDownComment(commentVM: CommentVM) {
        val commentId = commentVM.comment.id ?: return
        if ((commentVM.comment.userVote ?: 0) < 0) {
            AnalyticsWrapper.trackEvent("like comment", mapOf("commentId" to commentId.toString()))
            voteComment.updateParameter(Pair(commentId, 0))
            voteComment.execute(CommentVoteSubscriber(voteComment, view))
        } else {
            AnalyticsWrapper.trackEvent("dislike comment", mapOf("commentId" to commentId.toString()))
            voteComment.updateParameter(Pair(commentId, -1))
            voteComment.execute(CommentVoteSubscriber(voteComment, view))
        }
    }

    /**
     * Cancels pending work by delegating to unsubscribe.
     */
    override fun cancelSubscription() {
        unsubscribe()
    }

    /**
     * Forwards straight to the view without making any request.
     */
    override fun showNeedAuth() {
        view?.showNeedAuth()
    }

    /**
     * Checks isUnsubscribed first, so each listed Interactor is unsubscribed only if it has not
     * been released already.
     */
    override fun unsubscribe() {
        if (!getPost.isUnsubscribed) getPost.unsubscribe()
        if (!getComments.isUnsubscribed) getComments.unsubscribe()
        if (!votePost.isUnsubscribed) votePost.unsubscribe()
        if (!addToMy.isUnsubscribed) addToMy.unsubscribe()
        if (!removeFromMy.isUnsubscribed) removeFromMy.unsubscribe()
        if (!addToFav.isUnsubscribed) addToFav.unsubscribe()
        if (!removeFromFav.isUnsubscribed) removeFromFav.unsubscribe()
        if (!checkPermissions.isUnsubscribed) checkPermissions.unsubscribe()
        if (!ignorePost.isUnsubscribed) ignorePost.unsubscribe()
        if (!ignoreUser.isUnsubscribed) ignoreUser.unsubscribe()
        if (!ignoreDomain.isUnsubscribed) ignoreDomain.unsubscribe()
        if (!reportPost.isUnsubscribed) reportPost.unsubscribe()
    }
}
