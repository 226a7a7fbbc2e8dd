/*
 * Stand-in for RxLife (not served): ties a request's answer to a lifecycle owner, delivering it
 * on the main thread, and nothing once that owner is destroyed.
 */
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableConverter;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class RxLife {

    private RxLife() {
    }

    public static <T> ObservableConverter<T, Observable<T>> toMain(LifecycleOwner owner) {
        Scheduler main = Schedulers.from(new Handler(Looper.getMainLooper())::post);
        return upstream -> upstream.observeOn(main).materialize()
                .filter(signal -> owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED)
                .dematerialize(signal -> signal);
    }
}
