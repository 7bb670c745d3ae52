/*
 * Makes a PostClickHandler by handing the Gson from its provider to
 * PostActivity.Module.providePostClickHandler. Each get() asks the Gson provider again and calls
 * the module method anew.
 */
package us.gallelor.android.ui.post;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostActivity_Module_ProvidePostClickHandlerFactory implements Factory<PostClickHandler> {
  private final PostActivity.Module module;

  private final Provider<Gson> gsonProvider;

  public PostActivity_Module_ProvidePostClickHandlerFactory(PostActivity.Module module, Provider<Gson> gsonProvider) {  
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override 
  public PostClickHandler get() {  
    // If the module returns null, checkNotNull throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePostClickHandler(gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PostClickHandler> create(PostActivity.Module module, Provider<Gson> gsonProvider) {  
    return new PostActivity_Module_ProvidePostClickHandlerFactory(module, gsonProvider);
  }
}
