/*
 * Defines a one-method binder interface that carries download MessageSnapshot objects between
 * processes. Stub is the receiving side: it decodes incoming transactions and calls onMessage.
 * asInterface gives callers either the local Stub or a Proxy2 that writes the same parcel layout
 * to a remote binder. Both sides must agree on the descriptor string and on a leading int flag
 * that says whether a snapshot follows.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public interface FileDownloadCallback extends IInterface {
    void onMessage(MessageSnapshot messageSnapshot) throws RemoteException;

    static abstract class Stub extends Binder implements FileDownloadCallback {
        private static final String DESCRIPTOR = "com.liulishuo.filedownloader.i.IFileDownloadIPCCallback";
        public static final int TRANSACTION_callback = 1;

        public Stub() {
            // Registering the descriptor lets queryLocalInterface return this object, so
            // same-process callers skip parceling.
            attachInterface(this, DESCRIPTOR);
        }

        public static FileDownloadCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // No local object, or one of another type, means the binder lives elsewhere, so calls
            // go through a parceling proxy.
            if (iin == null || !(iin instanceof FileDownloadCallback)) {
                return new Proxy2(obj);
            }
            return (FileDownloadCallback) iin;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The platform's interface-descriptor query code is answered with the descriptor.
            if (code == 1598968902) {
                reply.writeString(DESCRIPTOR);
                return true;
            } else if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            } else {
                // Rejects parcels written for another interface; a flag of 0 delivers a null
                // snapshot to onMessage.
                data.enforceInterface(DESCRIPTOR);
                onMessage(data.readInt() != 0 ? MessageSnapshot.CREATOR.createFromParcel(data) : null);
                return true;
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public static class Proxy2 implements FileDownloadCallback {
            private IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return remote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public void onMessage(MessageSnapshot messageSnapshot) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (messageSnapshot != null) {
                        _data.writeInt(1);
                        messageSnapshot.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Flag 1 makes the call one-way, so no reply parcel is used and the method
                    // returns without waiting for the remote onMessage.
                    remote.transact(1, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            }
        }
    }
}
