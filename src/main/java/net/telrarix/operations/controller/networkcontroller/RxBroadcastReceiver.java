package net.telrarix.operations.controller.networkcontroller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.subscriptions.Subscriptions;

public final class RxBroadcastReceiver {
    private RxBroadcastReceiver() {
        throw new AssertionError("no instances");
    }

    /**
     * Returns an observable that will register a {@link BroadcastReceiver} with the appContext and
     * catch any events
     *
     * @param appContext Application AppContext
     * @param intentFilter Filter to register <code>BroadcastReceiver</code> to appContext
     * @return Observable of Intent
     */
    public static Observable<Intent> create(@NonNull final Context appContext,
                                            @NonNull final IntentFilter intentFilter) {
        // Each subscriber gets its own receiver, registered on subscribe.
        return Observable.create(new Observable.OnSubscribe<Intent>() {
            @Override
            public void call(final Subscriber<? super Intent> subscriber) {
                final BroadcastReceiver receiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        // Intents are delivered on whatever thread the receiver is called on, with
                        // no scheduler applied here.
                        subscriber.onNext(intent);
                    }
                };

                appContext.registerReceiver(receiver, intentFilter);
                // Unsubscribing unregisters the receiver, so the subscription must be released to
                // avoid leaking the registration.
                subscriber.add(Subscriptions.create(new Action0() {
                    @Override
                    public void call() {
                        appContext.unregisterReceiver(receiver);
                    }
                }));
            }
        });
    }
}
