/*
 * Supplies the new-inbox view model by calling the module's provideNewInboxVM on each get() and
 * turns a null result into a NullPointerException; it takes no other dependencies, and the inbox
 * component scopes it with DoubleCheck.
 */
package us.gallelor.android.ui.new_inbox;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewInboxActivity_Module_ProvideNewInboxVMFactory
    implements Factory<NewInboxVM> {
  private final NewInboxActivity.Module module;

  public NewInboxActivity_Module_ProvideNewInboxVMFactory(NewInboxActivity.Module module) {
    this.module = module;
  }

  @Override
  public NewInboxVM get() {
    return Preconditions.checkNotNull(
        module.provideNewInboxVM(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewInboxVM> create(NewInboxActivity.Module module) {
    return new NewInboxActivity_Module_ProvideNewInboxVMFactory(module);
  }
}
