/*
 * Creates the DirtyDb by combining three dependencies, a SqlBrite instance, an SQLiteOpenHelper
 * and Gson, through Module.provideDatabase. The component wraps this factory so the database is
 * built once and then shared with the repository.
 */
package us.gallelor.android.core;

import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.squareup.sqlbrite.SqlBrite;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import us.gallelor.android.data.db.DirtyDb;

public final class Module_ProvideDatabaseFactory implements Factory<DirtyDb> {
  private final Module module;

  private final Provider<SqlBrite> sqlBriteProvider;

  private final Provider<SQLiteOpenHelper> helperProvider;

  private final Provider<Gson> gsonProvider;

  public Module_ProvideDatabaseFactory(Module module, Provider<SqlBrite> sqlBriteProvider, Provider<SQLiteOpenHelper> helperProvider, Provider<Gson> gsonProvider) {  
    this.module = module;
    this.sqlBriteProvider = sqlBriteProvider;
    this.helperProvider = helperProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Arguments are resolved left to right, so a first call creates SqlBrite, then the open helper,
   * then Gson if not yet cached; a null database throws NullPointerException.
   */
  @Override
  public DirtyDb get() {  
    return Preconditions.checkNotNull(
            module.provideDatabase(sqlBriteProvider.get(), helperProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DirtyDb> create(Module module, Provider<SqlBrite> sqlBriteProvider, Provider<SQLiteOpenHelper> helperProvider, Provider<Gson> gsonProvider) {  
    return new Module_ProvideDatabaseFactory(module, sqlBriteProvider, helperProvider, gsonProvider);
  }
}
