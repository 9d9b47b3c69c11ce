/*
 * Fetches the device advertising ID from the Google Play services identifier service and keeps it
 * for later reads. fetchAdvertisingId binds to the service with a BinderQueueConnection, blocks
 * until onServiceConnected puts the binder in the queue, wraps the binder with
 * AdvertisingIdServiceStub.asInterface and reads the ID over Binder transactions. It unbinds in
 * every case once bound. getAdvertisingId returns whatever the last successful fetch stored.
 */
package com.unity3d.mediation.utilities;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.unity3d.mediation.logger.Logger;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicReference;

public final class AdvertisingIdHelper implements AdvertisingIdSource {

    /**
     * Atomic so that a thread reading the ID sees the value set by the fetching thread; it stays
     * null until a fetch succeeds.
     */
    public AtomicReference<String> advertisingId = new AtomicReference<>();

    /**
     * Blocks the calling thread until the service connects. Connection callbacks arrive on the
     * app's main thread, so calling this on the main thread would wait on itself.
     */
    @Override
    public final void fetchAdvertisingId(Activity activity) {
        BinderQueueConnection connection = new BinderQueueConnection();
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
        // Setting the package makes the intent explicit, which bindService requires on current
        // Android versions.
        intent.setPackage("com.google.android.gms");

        // BIND_AUTO_CREATE starts the service if it is not running; false means no matching
        // service could be bound.
        boolean bound = activity.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        try {
            if ( bound ) {
                // takeBinder waits with no time limit for onServiceConnected to deliver the
                // binder.
                AdvertisingIdService service =
                      AdvertisingIdService.AdvertisingIdServiceStub.asInterface(connection.takeBinder());

                if (service != null) {
                    advertisingId.set(service.getId());
                    service.isLimitAdTrackingEnabled();
                }

            } else {
                Logger.finer("Could not bind to identifier service intent.");
            }
        } catch (RemoteException | IllegalStateException | InterruptedException e) {
            Logger.finer("Couldn't get advertising info: " + e);
            // Only an interrupt is handed on to the calling thread.
            if (e instanceof InterruptedException) {
                // Catching the exception cleared the thread's interrupt flag, so it is set again
                // here.
                Thread.currentThread().interrupt();
            }
        } finally {
            // Unbinding is guarded because unbindService throws for a connection that was never
            // bound.
            if ( bound ) {
                activity.unbindService(connection);
            }
        }
    }

    @Override
    public final String getAdvertisingId() {
        return advertisingId.get();
    }

    public interface AdvertisingIdService extends IInterface {

        String getId() throws RemoteException;

        boolean isLimitAdTrackingEnabled() throws RemoteException;

        abstract class AdvertisingIdServiceStub extends Binder implements AdvertisingIdService {

            /**
             * A binder in the same process answers queryLocalInterface with the real object. Any
             * other binder is wrapped in a proxy that marshals each call into a Parcel.
             */
            public static AdvertisingIdService asInterface(IBinder ibinder) {
                if (ibinder == null) {
                    return null;
                }
                IInterface iInterface = ibinder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                if (iInterface instanceof AdvertisingIdService) {
                    return (AdvertisingIdService) iInterface;
                }
                return new AdvertisingIdServiceProxy(ibinder);
            }

            public static final class AdvertisingIdServiceProxy implements AdvertisingIdService {
                public final IBinder binder;

                public AdvertisingIdServiceProxy(IBinder ibinder) {
                    binder = ibinder;
                }

                @Override
                public final IBinder asBinder() {
                    return binder;
                }

                @Override
                public final String getId() throws RemoteException {
                    // Both parcels come from the platform pool and are recycled in finally, even
                    // when the transaction throws.
                    Parcel _data = Parcel.obtain(), _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                        // Transaction code 1 with flags 0 is a synchronous call that waits for the
                        // reply.
                        binder.transact(1, _data, _reply, 0);
                        // Rethrows any exception the service wrote into the reply before the
                        // string is read.
                        _reply.readException();
                        return _reply.readString();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                }

                @Override
                public final boolean isLimitAdTrackingEnabled() throws RemoteException {
                    Parcel _data = Parcel.obtain(), _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                        // An int argument of 1 is sent ahead of transaction code 2. A nonzero
                        // reply int maps to true.
                        _data.writeInt(1);
                        binder.transact(2, _data, _reply, 0);
                        _reply.readException();
                        return _reply.readInt() != 0;
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                }
            }
        }
    }

    public final class BinderQueueConnection implements ServiceConnection {
        /**
         * The queue is unbounded, so the put in onServiceConnected never waits for space.
         */
        public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>();
        public boolean consumed = false;

        /**
         * Only one take is allowed. A second call throws IllegalStateException, which
         * fetchAdvertisingId catches.
         */
        public final IBinder takeBinder() throws InterruptedException, IllegalStateException {
            if (consumed) {
                throw new IllegalStateException();
            }
            consumed = true;
            return binderQueue.take();
        }

       @Override
        public final void onServiceConnected(ComponentName componentName, IBinder ibinder) {
            try {
                binderQueue.put(ibinder);
            } catch ( InterruptedException e ) {
                Logger.finer("Couldn't put service to binder queue");
                Thread.currentThread().interrupt();
            }
        }

        /**
         * A disconnect puts nothing in the queue, so a take that is still waiting keeps waiting.
         */
        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
            /* ignored */
        }
    }
}
