/*
 * Sets the application's image loader and worker factory fields from two providers. Each
 * injectMembers call asks each provider once, image loader first, then worker factory.
 */
package com.quavenia.steprize;

import androidx.hilt.work.HiltWorkerFactory;
import coil.ImageLoader;
import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SteprizeApplication_MembersInjector implements MembersInjector {
  private final Provider imageLoaderProvider;

  private final Provider workerFactoryProvider;

  private SteprizeApplication_MembersInjector(Provider imageLoaderProvider,
      Provider workerFactoryProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.workerFactoryProvider = workerFactoryProvider;
  }

  public static MembersInjector create(Provider imageLoaderProvider,
      Provider workerFactoryProvider) {
    return new SteprizeApplication_MembersInjector(imageLoaderProvider, workerFactoryProvider);
  }

  /**
   * Casts each provider's value to the field type; a provider of the wrong type fails here with
   * ClassCastException.
   */
  public void injectMembers(SteprizeApplication instance) {
    injectImageLoader(instance, (ImageLoader) imageLoaderProvider.get());
    injectWorkerFactory(instance, (HiltWorkerFactory) workerFactoryProvider.get());
  }

  /**
   * Raw-type bridge: any object that is not a SteprizeApplication throws ClassCastException at the
   * cast.
   */
  public void injectMembers(Object instance) {
    injectMembers((SteprizeApplication) instance);
  }

  /**
   * These static setters write the fields directly, so those fields must stay visible from this
   * package.
   */
  public static void injectImageLoader(SteprizeApplication instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectWorkerFactory(SteprizeApplication instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
