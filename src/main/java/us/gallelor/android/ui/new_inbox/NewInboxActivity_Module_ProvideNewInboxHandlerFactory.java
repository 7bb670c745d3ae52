/*
 * Supplies the new-inbox Handler by calling the module's provideNewInboxHandler on each get(), and
 * throws a NullPointerException with a fixed message if that method returns null; the inbox
 * component caches the result with DoubleCheck.
 */
package us.gallelor.android.ui.new_inbox;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewInboxActivity_Module_ProvideNewInboxHandlerFactory
    implements Factory<Handler> {
  private final NewInboxActivity.Module module;

  public NewInboxActivity_Module_ProvideNewInboxHandlerFactory(NewInboxActivity.Module module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    return Preconditions.checkNotNull(
        module.provideNewInboxHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Handler> create(NewInboxActivity.Module module) {
    return new NewInboxActivity_Module_ProvideNewInboxHandlerFactory(module);
  }
}
