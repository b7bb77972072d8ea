/*
 * Defines a Binder IPC contract of five calls (two name lookups, two value lookups and an enabled
 * check), with a Stub that serves them and a Proxy2 that calls them from another process. A caller
 * turns an IBinder into an IValueService with Stub.asInterface, which returns the local object
 * when one is registered and otherwise wraps the binder in Proxy2. Each Proxy2 method writes an
 * interface token and any argument into a Parcel, sends it under a fixed transaction code, then
 * reads the exception status and the result. Stub.onTransact reads the same layout for the same
 * codes, so codes and parcel order must change together on both sides.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IValueService extends IInterface {

    /**
     * Sent as transaction code 1.
     */
    String getName() throws RemoteException;

    /**
     * Sent as transaction code 4, with type written after the interface token.
     */
    String getName(String type) throws RemoteException;

    /**
     * Sent as transaction code 2.
     */
    String getValue() throws RemoteException;

    /**
     * Sent as transaction code 5, with type written after the interface token.
     */
    String getValue(String type) throws RemoteException;

    /**
     * Sent as transaction code 3; the answer travels as an int.
     */
    boolean isEnabled() throws RemoteException;

    /**
     * Server-side base class: a subclass supplies the five methods and onTransact routes each
     * incoming code to one of them.
     */
    abstract class Stub extends Binder implements IValueService {
        /**
         * Built once by decodeText when the class loads.
         */
        private static final String DESCRIPTOR = decodeText("", 101);

        /**
         * Reads str two characters at a time, looks each character up in a lookup string to get
         * the high and low four bits of one byte, then unchains the bytes with XOR; an odd
         * trailing character is dropped because len is str.length() / 2.
         */
        private static String decodeText(String str, int num) {
            try {
                int len = str.length() / 2;
                char[] ch = str.toCharArray();
                byte[] bt = new byte[len];
                for (int i = 0; i < len; ++i) {
                    bt[i] = (byte) ("".indexOf(ch[i * 2]) << 4 |
                            "".indexOf(ch[i * 2 + 1]));
                }
                // The key mixes in num, so each call site gets a different result from the same
                // scheme, e.g. num 101 gives t = 0x15 ^ 0x65 = 0x70.
                byte t = (byte) (0x15 ^ num);
                bt[0] ^= 0x1e;
                byte s = bt[0];
                // Each byte is XORed with the previously decoded byte and t, so one wrong byte
                // corrupts every byte after it.
                for (int i = 1; i < len; ++i) {
                    bt[i] = (byte) (s ^ bt[i] ^ t);
                    s = bt[i];
                }

                return new String(bt, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        /**
         * Fallback used by Proxy2 when a transaction is not handled; null unless something assigns
         * Proxy2.sDefaultImpl.
         */
        public static IValueService getDefaultImpl() {
            return Proxy2.sDefaultImpl;
        }

        /**
         * A null binder gives null; a same-process object is returned as is, with no marshalling;
         * anything else gets a new Proxy2 on each call.
         */
        public static IValueService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(decodeText("", 69));
            if (iin != null && iin instanceof IValueService) {
                return (IValueService) iin;
            }
            return new Proxy2(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The descriptor is decoded again on every incoming transaction.
            String descriptor = decodeText("", 32);
            String result;
            // INTERFACE_TRANSACTION is answered by writing the descriptor at the end instead of
            // dispatching.
            if (code != INTERFACE_TRANSACTION) {
                switch (code) {
                    case 1:
                        // enforceInterface throws SecurityException unless the token written by
                        // the proxy matches this descriptor.
                        data.enforceInterface(descriptor);
                        result = getName();
                        // The no-exception marker must precede the result, because the proxy calls
                        // readException before readString.
                        reply.writeNoException();
                        reply.writeString(result);
                        return true;
                    case 2:
                        data.enforceInterface(descriptor);
                        result = getValue();
                        reply.writeNoException();
                        reply.writeString(result);
                        return true;
                    case 5:
                        data.enforceInterface(descriptor);
                        // The argument comes right after the token, in the order
                        // Proxy2.getValue(String) wrote it.
                        String key = data.readString();
                        result = getValue(key);
                        reply.writeNoException();
                        reply.writeString(result);
                        return true;
                    case 4:
                        data.enforceInterface(descriptor);
                        String key1 = data.readString();
                        result = getName(key1);
                        reply.writeNoException();
                        reply.writeString(result);
                        return true;
                    case 3:
                        data.enforceInterface(descriptor);
                        boolean result2 = isEnabled();
                        reply.writeNoException();
                        // true is sent as 1 and false as 0; Proxy2 reads any nonzero value as
                        // true.
                        reply.writeInt(result2 ? 1 : 0);
                        return true;
                }
                // Codes other than 1 to 5 fall to Binder's default handling.
                return super.onTransact(code, data, reply, flags);
            }
            reply.writeString(descriptor);
            return true;
        }

        /**
         * Client side: holds the remote binder and turns each method into one transact call.
         */
        public static class Proxy2 implements IValueService {
            private IBinder remote;

            public Proxy2(IBinder iBinder) {
                this.remote = iBinder;
            }

            /**
             * Shared by all proxies and read through Stub.getDefaultImpl.
             */
            public static IValueService sDefaultImpl;

            /**
             * Same decoding scheme as Stub.decodeText but with the constants 0x5a and 0x6e.
             */
            private static String decodeText2(String str, int num) {
                try {
                    int len = str.length() / 2;
                    char[] ch = str.toCharArray();
                    byte[] bt = new byte[len];
                    for (int i = 0; i < len; ++i) {
                        bt[i] = (byte) ("".indexOf(ch[i * 2]) << 4 |
                                "".indexOf(ch[i * 2 + 1]));
                    }
                    // For example, num 10 gives t = 0x6e ^ 0x0a = 0x64.
                    byte t = (byte) (0x6e ^ num);
                    bt[0] ^= 0x5a;
                    byte s = bt[0];
                    for (int i = 1; i < len; ++i) {
                        bt[i] = (byte) (s ^ bt[i] ^ t);
                        s = bt[i];
                    }

                    return new String(bt, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String getName() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The server compares this token with its own descriptor, so the two decoded
                    // strings must match for the call to be accepted.
                    _data.writeInterfaceToken(decodeText2("", 10));
                    // transact returns false when the remote does not handle the code; only then,
                    // and only if a default implementation is set, does the call go to that
                    // fallback.
                    if (!remote.transact(1, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getName();
                    }
                    // Rethrows any exception the server wrote before reading the result.
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    // Both parcels are returned to the pool in finally, so they are released on
                    // every path, including the early fallback return.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getName(String type) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decodeText2("", 110));
                    _data.writeString(type);
                    if (!remote.transact(4, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getName(type);
                    }
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getValue() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decodeText2("", 89));
                    if (!remote.transact(2, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getValue();
                    }
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getValue(String type) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decodeText2("", 55));
                    _data.writeString(type);
                    if (!remote.transact(5, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getValue(type);
                    }
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isEnabled() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decodeText2("", 111));
                    // A false status with no default implementation falls through and reads
                    // whatever the reply holds.
                    boolean _status = remote.transact(3, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isEnabled();
                    }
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
