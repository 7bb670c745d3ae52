/*
 * Supplies the domain spinner adapter by calling the module method, which takes no arguments, and
 * throws a NullPointerException if the module returns null. The factory does not cache; each get()
 * calls the module again.
 */
package us.gallelor.android.ui.new_post;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewPostActivity_Module_ProvideDomainSpinnerAdapterFactory
    implements Factory<DomainSpinnerAdapter> {
  private final NewPostActivity.Module module;

  public NewPostActivity_Module_ProvideDomainSpinnerAdapterFactory(NewPostActivity.Module module) {
    this.module = module;
  }

  @Override
  public DomainSpinnerAdapter get() {
    return Preconditions.checkNotNull(
        module.provideDomainSpinnerAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DomainSpinnerAdapter> create(NewPostActivity.Module module) {
    return new NewPostActivity_Module_ProvideDomainSpinnerAdapterFactory(module);
  }
}
