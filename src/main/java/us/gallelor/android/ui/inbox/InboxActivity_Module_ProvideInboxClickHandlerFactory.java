/*
 * Supplies the inbox click handler from the module's no-argument provide method; the component
 * memoises it and injects it into the activity's clickHandler field.
 */
package us.gallelor.android.ui.inbox;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InboxActivity_Module_ProvideInboxClickHandlerFactory implements Factory<InboxClickHandler> {
  private final InboxActivity.Module module;

  public InboxActivity_Module_ProvideInboxClickHandlerFactory(InboxActivity.Module module) {
    this.module = module;
  }

  /**
   * A null result throws NullPointerException instead of reaching the activity.
   */
  @Override
  public InboxClickHandler get() {
    return Preconditions.checkNotNull(
        module.provideInboxClickHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InboxClickHandler> create(InboxActivity.Module module) {
    return new InboxActivity_Module_ProvideInboxClickHandlerFactory(module);
  }
}
