/*
 * Dagger MembersInjector that fills LocalEventNotifier's package-private context and
 * notificationFactory fields from two providers. injectMembers sets both fields at once, and the
 * static helpers each set one. A fresh get() is taken from each provider on every injection.
 */
package com.quarilin.android.device;

import android.content.Context;

import dagger.MembersInjector;

import com.quarilin.android.factory.NotificationFactory;

import javax.inject.Provider;

public final class LocalEventNotifier_MembersInjector implements MembersInjector<LocalEventNotifier> {
	private final Provider<Context> contextProvider;
	private final Provider<NotificationFactory> notificationFactoryProvider;

	public LocalEventNotifier_MembersInjector(Provider<Context> contextProvider, Provider<NotificationFactory> notificationFactoryProvider) {
		// These assert checks run only when assertions are enabled; otherwise a null provider
		// fails later, inside get().
		assert contextProvider != null;
		this.contextProvider = contextProvider;
		assert notificationFactoryProvider != null;
		this.notificationFactoryProvider = notificationFactoryProvider;
		}

	public static MembersInjector<LocalEventNotifier> create(Provider<Context> contextProvider, Provider<NotificationFactory> notificationFactoryProvider) {
	return new LocalEventNotifier_MembersInjector(contextProvider, notificationFactoryProvider);
	}

	@Override
	public void injectMembers(LocalEventNotifier instance) {
		// A null target fails immediately, before any provider is consulted.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
	instance.context = contextProvider.get();
	instance.notificationFactory = notificationFactoryProvider.get();
	}

	public static void injectContext(LocalEventNotifier instance, Provider<Context> contextProvider) {
	instance.context = contextProvider.get();
	}

	public static void injectNotificationFactory(LocalEventNotifier instance, Provider<NotificationFactory> notificationFactoryProvider) {
	instance.notificationFactory = notificationFactoryProvider.get();
	}
}
