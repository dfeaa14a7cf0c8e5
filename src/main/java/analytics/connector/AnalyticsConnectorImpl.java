/*
 * Keeps one process-wide connector that forwards analytics calls to a measurement API object. Most
 * forwarding methods first pass their arguments through static checks in the internal helper class
 * and drop the call silently when a check fails. Listener registration is keyed by origin string
 * in a concurrent map, so at most one listener exists per origin.
 */
package analytics.connector;

import android.content.Context;
import android.os.Bundle;

import b5.o_2;

import com.google.android.gms.internal.measurement.h2_2;

import g8.d_2;

import h7.f_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import analytics.connector.a_2;

public class AnalyticsConnectorImpl implements a_2 {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built connector to
     * other threads.
     */
    private static volatile a_2 instance;
    private final u5.a_2 measurementApi;
    /**
     * Maps an origin string to its registered listener object; a present entry blocks a second
     * registration for that origin.
     */
    final Map listeners;

    private AnalyticsConnectorImpl(u5.a_2 api) {
        o_2.j(api);
        this.measurementApi = api;
        this.listeners = new ConcurrentHashMap();
    }

    public static a_2 getInstance(f_2 app, Context context, d_2 subscriber) {
        o_2.j(app);
        o_2.j(context);
        o_2.j(subscriber);
        o_2.j(context.getApplicationContext());
        // The second null check inside the class lock keeps two racing threads from each building
        // an instance; every later call returns the first one.
        if (instance == null) {
            synchronized (AnalyticsConnectorImpl.class) {
                if (instance == null) {
                    Bundle bundle = new Bundle(1);
                    // The dataCollectionDefaultEnabled flag goes into the bundle only when app.u()
                    // is true; otherwise the bundle stays empty.
                    if (app.u()) {
                        subscriber.b(h7.b_2.class, Runnable::run, event -> {
                            throw null;
                        });
                        bundle.putBoolean("dataCollectionDefaultEnabled", app.t());
                    }
                    instance = new AnalyticsConnectorImpl(h2_2.g(context, null, null, null, bundle).x());
                }
            }
        }
        return instance;
    }

    /**
     * True only for a non-empty origin whose map entry exists and is non-null.
     */
    private final boolean hasListener(String str) {
        return (str.isEmpty() || !this.listeners.containsKey(str) || this.listeners.get(str) == null) ? false : true;
    }

    @Override
    public void clearConditionalUserProperty(String str, String str2, Bundle bundle) {
        if (str2 == null || com.google.firebase.analytics.connector.internal.a_2.e(str2, bundle)) {
            this.measurementApi.b(str, str2, bundle);
        }
    }

    @Override
    public Map a(boolean z) {
        return this.measurementApi.m(null, null, z);
    }

    @Override
    public void d(String str, String str2, Bundle bundle) {
        // A null bundle becomes an empty one so the checks and the forward never see null.
        if (bundle == null) {
            bundle = new Bundle();
        }
        if (com.google.firebase.analytics.connector.internal.a_2.j(str) && com.google.firebase.analytics.connector.internal.a_2.e(str2, bundle) && com.google.firebase.analytics.connector.internal.a_2.g(str, str2, bundle)) {
            com.google.firebase.analytics.connector.internal.a_2.d(str, str2, bundle);
            this.measurementApi.n(str, str2, bundle);
        }
    }

    @Override
    public void b(a_2.c_2 property) {
        if (com.google.firebase.analytics.connector.internal.a_2.h(property)) {
            this.measurementApi.r(com.google.firebase.analytics.connector.internal.a_2.a(property));
        }
    }

    @Override
    public int e(String str) {
        return this.measurementApi.l(str);
    }

    @Override
    public List f(String str, String str2) {
        // Each returned Bundle is converted by the helper; an empty result yields an empty list,
        // never null.
        ArrayList arrayList = new ArrayList();
        Iterator it = this.measurementApi.g(str, str2).iterator();
        while (it.hasNext()) {
            arrayList.add(com.google.firebase.analytics.connector.internal.a_2.c((Bundle) it.next()));
        }
        return arrayList;
    }

    @Override
    public void g(String str, String str2, Object obj) {
        if (com.google.firebase.analytics.connector.internal.a_2.j(str) && com.google.firebase.analytics.connector.internal.a_2.f(str, str2)) {
            this.measurementApi.u(str, str2, obj);
        }
    }

    @Override
    public a_2.a_3 c(String str, a_2.b_2 listener) {
        Object obj;
        o_2.j(listener);
        // Returns null when the origin fails the check or already has a listener, so the first
        // registration for an origin stays in place.
        if (!com.google.firebase.analytics.connector.internal.a_2.j(str) || hasListener(str)) {
            return null;
        }
        u5.a_2 api = this.measurementApi;
        // Only the "fiam" and "clx" origins get a listener.
        if ("fiam".equals(str)) {
            obj = new com.google.firebase.analytics.connector.internal.d_2(api, listener);
        } else {
            obj = "clx".equals(str) ? new com.google.firebase.analytics.connector.internal.f_2(api, listener) : null;
        }
        if (obj == null) {
            return null;
        }
        // The returned handle has no members; this map entry is the only record of the
        // registration.
        this.listeners.put(str, obj);
        return new a_2.a_3() {
        };
    }
}
