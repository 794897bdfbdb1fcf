/*
 * Exposes the ImageLoader built by CoilModule to Dagger. get takes a Context from its provider and
 * calls provideImageLoader, which delegates to the CoilModule singleton and rejects a null result
 * before returning it.
 */
package com.quavenia.steprize.di;

import android.content.Context;

import coil.ImageLoader;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class CoilModule_ProvideImageLoaderFactory implements Provider<ImageLoader> {
  private final Provider<Context> contextProvider;

  private CoilModule_ProvideImageLoaderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageLoader get() {
    return provideImageLoader(contextProvider.get());
  }

  public static CoilModule_ProvideImageLoaderFactory create(Provider<Context> contextProvider) {
    return new CoilModule_ProvideImageLoaderFactory(contextProvider);
  }

  public static ImageLoader provideImageLoader(Context context) {
    // CoilModule is reached through its INSTANCE field, so no module object has to be passed to
    // this factory.
    ImageLoader imageLoader = CoilModule.INSTANCE.provideImageLoader(context);
    // Null check on the provided value
    Preconditions.checkNotNullFromProvides(imageLoader);
    return imageLoader;
  }
}
