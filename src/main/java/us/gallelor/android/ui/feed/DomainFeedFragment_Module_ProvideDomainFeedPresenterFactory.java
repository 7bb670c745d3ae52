/*
 * Creates the DomainFeedPresenter from four collaborators pulled from providers: a pinned-post
 * interactor, a domain feed interactor keyed by a Triple of Boolean, Integer and Long, a
 * permission interactor keyed by Long, and a Scheduler. All four go to the module's
 * provideDomainFeedPresenter. Each get call repeats the lookups and calls the module again. This
 * class stores nothing beyond the module and the four providers.
 */
package us.gallelor.android.ui.feed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import kotlin.Triple;

import rx.Scheduler;

import us.gallelor.android.data.entity.DomainPermissions;
import us.gallelor.android.data.entity.Post;
import us.gallelor.android.domain.interactors.Interactor;

public final class DomainFeedFragment_Module_ProvideDomainFeedPresenterFactory implements Factory<DomainFeedPresenter> {
  private final DomainFeedFragment.Module module;

  private final Provider<Interactor<Void, Post>> getPinnedProvider;

  private final Provider<Interactor<Triple<Boolean, Integer, Long>, List<Post>>> getDomainFeedProvider;

  private final Provider<Interactor<Long, DomainPermissions>> checkDomainPermissionProvider;

  /**
   * The Scheduler is passed through unchanged; this factory does not decide which thread it
   * targets.
   */
  private final Provider<Scheduler> uiThreadProvider;

  public DomainFeedFragment_Module_ProvideDomainFeedPresenterFactory(
      DomainFeedFragment.Module module,
      Provider<Interactor<Void, Post>> getPinnedProvider,
      Provider<Interactor<Triple<Boolean, Integer, Long>, List<Post>>> getDomainFeedProvider,
      Provider<Interactor<Long, DomainPermissions>> checkDomainPermissionProvider,
      Provider<Scheduler> uiThreadProvider) {
    this.module = module;
    this.getPinnedProvider = getPinnedProvider;
    this.getDomainFeedProvider = getDomainFeedProvider;
    this.checkDomainPermissionProvider = checkDomainPermissionProvider;
    this.uiThreadProvider = uiThreadProvider;
  }

  @Override
  public DomainFeedPresenter get() {
    // Providers are queried in parameter order: pinned, feed, permissions, scheduler. A null
    // presenter becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideDomainFeedPresenter(getPinnedProvider.get(), getDomainFeedProvider.get(), checkDomainPermissionProvider.get(), uiThreadProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DomainFeedPresenter> create(DomainFeedFragment.Module module,
      Provider<Interactor<Void, Post>> getPinnedProvider,
      Provider<Interactor<Triple<Boolean, Integer, Long>, List<Post>>> getDomainFeedProvider,
      Provider<Interactor<Long, DomainPermissions>> checkDomainPermissionProvider,
      Provider<Scheduler> uiThreadProvider) {
    return new DomainFeedFragment_Module_ProvideDomainFeedPresenterFactory(module, getPinnedProvider, getDomainFeedProvider, checkDomainPermissionProvider, uiThreadProvider);
  }
}
