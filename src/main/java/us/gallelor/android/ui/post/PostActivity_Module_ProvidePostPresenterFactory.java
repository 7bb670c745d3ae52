/*
 * Supplies a PostPresenter to Dagger by calling PostActivity.Module.providePostPresenter with
 * thirteen interactors, each taken from its own Provider. The constructor or the static create
 * stores the module and the providers. Each get() call then resolves every provider and hands the
 * results to the module in one fixed order. A null result is turned into an exception rather than
 * returned. Whether each call yields a new presenter, or new interactors, depends on the module
 * and on the providers passed in.
 */
package us.gallelor.android.ui.post;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import kotlin.Pair;

import us.gallelor.android.data.entity.Comment;
import us.gallelor.android.data.entity.Post;
import us.gallelor.android.data.entity.PostPermissions;
import us.gallelor.android.domain.interactors.Interactor;

/**
 * Holds no state beyond the final references set at construction, so one instance can serve any
 * number of get() calls.
 */
public final class PostActivity_Module_ProvidePostPresenterFactory implements Factory<PostPresenter> {
  private final PostActivity.Module module;

  /**
   * Five providers share the type Interactor<Long, Post> (getPost, addToMy, removeFromMy,
   * addToFav, removeFromFav), so the compiler cannot catch them being swapped. Only their position
   * in the constructor and in the get() call keeps each one tied to the right presenter parameter.
   */
  private final Provider<Interactor<Long, Post>> getPostProvider;

  private final Provider<Interactor<Long, List<Comment>>> getCommentsProvider;

  private final Provider<Interactor<Pair<Long, Integer>, Post>> votePostProvider;

  private final Provider<Interactor<Long, Post>> addToMyProvider;

  private final Provider<Interactor<Long, Post>> removeFromMyProvider;

  private final Provider<Interactor<Long, Post>> addToFavProvider;

  private final Provider<Interactor<Long, Post>> removeFromFavProvider;

  private final Provider<Interactor<Long, PostPermissions>> checkPermissionsProvider;

  /**
   * ignorePostProvider, ignoreDomainProvider and reportPostProvider also share one type,
   * Interactor<Long, Boolean>, so the same positional care applies to them.
   */
  private final Provider<Interactor<Long, Boolean>> ignorePostProvider;

  private final Provider<Interactor<Pair<Long, Long>, Boolean>> ignoreUserProvider;

  private final Provider<Interactor<Long, Boolean>> ignoreDomainProvider;

  private final Provider<Interactor<Long, Boolean>> reportPostProvider;

  private final Provider<Interactor<Pair<Long, Integer>, Comment>> voteCommentProvider;

  /**
   * Parameter order must match the order used by create and by get(). Because several parameters
   * have identical generic types, passing them in a different order still compiles but wires the
   * wrong interactor into the presenter.
   */
  public PostActivity_Module_ProvidePostPresenterFactory(PostActivity.Module module,
      Provider<Interactor<Long, Post>> getPostProvider,
      Provider<Interactor<Long, List<Comment>>> getCommentsProvider,
      Provider<Interactor<Pair<Long, Integer>, Post>> votePostProvider,
      Provider<Interactor<Long, Post>> addToMyProvider,
      Provider<Interactor<Long, Post>> removeFromMyProvider,
      Provider<Interactor<Long, Post>> addToFavProvider,
      Provider<Interactor<Long, Post>> removeFromFavProvider,
      Provider<Interactor<Long, PostPermissions>> checkPermissionsProvider,
      Provider<Interactor<Long, Boolean>> ignorePostProvider,
      Provider<Interactor<Pair<Long, Long>, Boolean>> ignoreUserProvider,
      Provider<Interactor<Long, Boolean>> ignoreDomainProvider,
      Provider<Interactor<Long, Boolean>> reportPostProvider,
      Provider<Interactor<Pair<Long, Integer>, Comment>> voteCommentProvider) {
    this.module = module;
    this.getPostProvider = getPostProvider;
    this.getCommentsProvider = getCommentsProvider;
    this.votePostProvider = votePostProvider;
    this.addToMyProvider = addToMyProvider;
    this.removeFromMyProvider = removeFromMyProvider;
    this.addToFavProvider = addToFavProvider;
    this.removeFromFavProvider = removeFromFavProvider;
    this.checkPermissionsProvider = checkPermissionsProvider;
    this.ignorePostProvider = ignorePostProvider;
    this.ignoreUserProvider = ignoreUserProvider;
    this.ignoreDomainProvider = ignoreDomainProvider;
    this.reportPostProvider = reportPostProvider;
    this.voteCommentProvider = voteCommentProvider;
  }

  @Override
  public PostPresenter get() {
    // Java evaluates the thirteen provider.get() calls left to right, before providePostPresenter
    // runs, so a provider that throws stops construction early. If the module returns null,
    // checkNotNull throws a NullPointerException carrying the given message.
    return Preconditions.checkNotNull(module.providePostPresenter(getPostProvider.get(), getCommentsProvider.get(), votePostProvider.get(), addToMyProvider.get(), removeFromMyProvider.get(), addToFavProvider.get(), removeFromFavProvider.get(), checkPermissionsProvider.get(), ignorePostProvider.get(), ignoreUserProvider.get(), ignoreDomainProvider.get(), reportPostProvider.get(), voteCommentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory with the same parameter list and order as the constructor; it only forwards to
   * it, so both ways of building produce the same result.
   */
  public static Factory<PostPresenter> create(PostActivity.Module module,
      Provider<Interactor<Long, Post>> getPostProvider,
      Provider<Interactor<Long, List<Comment>>> getCommentsProvider,
      Provider<Interactor<Pair<Long, Integer>, Post>> votePostProvider,
      Provider<Interactor<Long, Post>> addToMyProvider,
      Provider<Interactor<Long, Post>> removeFromMyProvider,
      Provider<Interactor<Long, Post>> addToFavProvider,
      Provider<Interactor<Long, Post>> removeFromFavProvider,
      Provider<Interactor<Long, PostPermissions>> checkPermissionsProvider,
      Provider<Interactor<Long, Boolean>> ignorePostProvider,
      Provider<Interactor<Pair<Long, Long>, Boolean>> ignoreUserProvider,
      Provider<Interactor<Long, Boolean>> ignoreDomainProvider,
      Provider<Interactor<Long, Boolean>> reportPostProvider,
      Provider<Interactor<Pair<Long, Integer>, Comment>> voteCommentProvider) {
    return new PostActivity_Module_ProvidePostPresenterFactory(module, getPostProvider, getCommentsProvider, votePostProvider, addToMyProvider, removeFromMyProvider, addToFavProvider, removeFromFavProvider, checkPermissionsProvider, ignorePostProvider, ignoreUserProvider, ignoreDomainProvider, reportPostProvider, voteCommentProvider);
  }
}
