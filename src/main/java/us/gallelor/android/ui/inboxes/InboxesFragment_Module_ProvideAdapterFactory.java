/*
 * Holds the module and, on each get(), calls its provideAdapter. create is a static shorthand for
 * the constructor.
 */
package us.gallelor.android.ui.inboxes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * No inputs; each get() asks the module for a new adapter unless a caching wrapper sits in front.
 */
public final class InboxesFragment_Module_ProvideAdapterFactory implements Factory<InboxesAdapter> {
  private final InboxesFragment.Module module;

  public InboxesFragment_Module_ProvideAdapterFactory(InboxesFragment.Module module) {
    this.module = module;
  }

  @Override
  public InboxesAdapter get() {
    // A null returned by provideAdapter throws here with the given message instead of being
    // injected.
    return Preconditions.checkNotNull(
        module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InboxesAdapter> create(InboxesFragment.Module module) {
    return new InboxesFragment_Module_ProvideAdapterFactory(module);
  }
}
