/*
 * Defines a six-method Binder interface and the AIDL-style plumbing that carries string queries
 * between processes. Callers get an instance through Stub.asInterface. A local object of this type
 * is returned directly; otherwise a Proxy2 wraps the IBinder and packs each call into a Parcel
 * with a transaction code from 1 to 6. A service extends the abstract Stub, whose onTransact
 * unpacks those parcels, calls the matching method and writes the reply. Proxy2.defaultImpl is one
 * shared static fallback, used when the remote side does not handle a transaction.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IAdConfigService extends IInterface {

    /**
     * Each method is tied to a fixed transaction code in both Proxy2 and onTransact: loadSource 1,
     * getSource 2, checkVersion 3, getConfigValue 4, isReady 5 and getName 6. Both sides must keep
     * these numbers in step.
     */
    String getConfigValue(String key) throws RemoteException;

    String getName() throws RemoteException;

    String getSource(String key) throws RemoteException;

    String checkVersion(String key) throws RemoteException;

    boolean isReady() throws RemoteException;

    String loadSource(String key) throws RemoteException;



    /**
     * Service side: a subclass supplies the six methods, and as a Binder it receives the
     * transactions that proxies send.
     */
    abstract class Stub extends Binder implements IAdConfigService {

        private static final String DESCRIPTOR = decodeString("", 104);

        // Decodes a hex string whose bytes are XOR-chained with the given key
        private static String decodeString(String hexString, int key) {
            try {
                int len = hexString.length() / 2;
                char[] chars = hexString.toCharArray();
                byte[] data = new byte[len];
                for (int i = 0; i < len; i++) {
                    data[i] = (byte) (("".indexOf(chars[i * 2]) << 4) | "".indexOf(chars[i * 2 + 1]));
                }

                // The mixing constants here differ from those in Proxy2.decodeString, so the same
                // input and key decode differently in the two classes.
                byte lastPlain = (byte) (key ^ 0xe);
                data[0] ^= 59;
                byte previousByte = data[0];
                for (int i = 1; i < len; i++) {
                    byte decodedByte = (byte) (previousByte ^ data[i] ^ lastPlain);
                    data[i] = decodedByte;
                    previousByte = decodedByte;
                }
                return new String(data, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        /**
         * Returns the shared Proxy2.defaultImpl field, which stays null until outside code assigns
         * it.
         */
        public static IAdConfigService getDefaultImpl() {
            return Proxy2.defaultImpl;
        }

        public static class Proxy2 implements IAdConfigService {
            /**
             * One value shared by every proxy; each Proxy2 method uses it as a fallback only when
             * transact returns false.
             */
            public static IAdConfigService defaultImpl;
            private IBinder remote;

            public Proxy2(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            /**
             * Uses the same nibble-and-chain scheme as Stub.decodeString but with its own XOR
             * constants.
             */
            private static String decodeString(String hexString, int key) {
                try {
                    int len = hexString.length() / 2;
                    char[] chars = hexString.toCharArray();
                    byte[] data = new byte[len];
                    for (int i = 0; i < len; i++) {
                        data[i] = (byte) (("".indexOf(chars[i * 2]) << 4) | "".indexOf(chars[i * 2 + 1]));
                    }

                    byte lastPlain = (byte) (key ^ 0x56);
                    data[0] ^= 104;
                    byte previousByte = data[0];
                    for (int i = 1; i < len; i++) {
                        byte decodedByte = (byte) (previousByte ^ data[i] ^ lastPlain);
                        data[i] = decodedByte;
                        previousByte = decodedByte;
                    }
                    return new String(data, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public String loadSource(String str) throws RemoteException {
                // One Parcel carries the request and the other the reply. Both come from the pool,
                // and the finally block recycles both on every path, including the fallback return
                // and thrown exceptions.
                Parcel instance = Parcel.obtain();
                Parcel instance2 = Parcel.obtain();
                try {
                    // The token written here must match the one the service checks with
                    // enforceInterface, or the remote side rejects the call.
                    instance.writeInterfaceToken(decodeString("", 54));
                    instance.writeString(str);
                    // Flag 0 makes the call synchronous, so it blocks until the reply comes. If
                    // transact returns false and defaultImpl is set, the call goes to defaultImpl;
                    // if defaultImpl is null, the reply is read as usual.
                    if (!this.remote.transact(1, instance, instance2, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().loadSource(str);
                    }
                    // readException rethrows any exception the service wrote in place of
                    // writeNoException, so it has to run before the result string is read.
                    instance2.readException();
                    return instance2.readString();
                } finally {
                    instance2.recycle();
                    instance.recycle();
                }
            }

            @Override
            public String getSource(String str) throws RemoteException {
                Parcel instance = Parcel.obtain();
                Parcel instance2 = Parcel.obtain();
                try {
                    instance.writeInterfaceToken(decodeString("", 13));
                    instance.writeString(str);
                    // Same pattern as loadSource, with transaction code 2.
                    if (!this.remote.transact(2, instance, instance2, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getSource(str);
                    }
                    instance2.readException();
                    return instance2.readString();
                } finally {
                    instance2.recycle();
                    instance.recycle();
                }
            }

            @Override
            public String checkVersion(String str) throws RemoteException {
                Parcel instance = Parcel.obtain();
                Parcel instance2 = Parcel.obtain();
                try {
                    instance.writeInterfaceToken(decodeString("", 17));
                    instance.writeString(str);
                    if (!this.remote.transact(3, instance, instance2, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().checkVersion(str);
                    }
                    instance2.readException();
                    return instance2.readString();
                } finally {
                    instance2.recycle();
                    instance.recycle();
                }
            }

            @Override
            public String getConfigValue(String str) throws RemoteException {
                Parcel instance = Parcel.obtain();
                Parcel instance2 = Parcel.obtain();
                try {
                    instance.writeInterfaceToken(decodeString("", 67));
                    instance.writeString(str);
                    // Same pattern, with code 4; the key string is the only argument.
                    if (!this.remote.transact(4, instance, instance2, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getConfigValue(str);
                    }
                    instance2.readException();
                    return instance2.readString();
                } finally {
                    instance2.recycle();
                    instance.recycle();
                }
            }

            @Override
            public boolean isReady() throws RemoteException {
                Parcel instance = Parcel.obtain();
                Parcel instance2 = Parcel.obtain();
                // The boolean travels as an int. Any nonzero value reads as true, which matches
                // onTransact writing 1 or 0.
                boolean z = false;
                try {
                    instance.writeInterfaceToken(decodeString("", 14));
                    IBinder remote = this.remote;

                    if (!remote.transact(5, instance, instance2, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isReady();
                    }

                    instance2.readException();
                    if (instance2.readInt() != 0) {
                        z = true;
                    }
                    return z;
                } finally {
                    instance2.recycle();
                    instance.recycle();
                }
            }

            @Override
            public String getName() throws RemoteException {
                Parcel instance = Parcel.obtain();
                Parcel instance2 = Parcel.obtain();
                try {
                    // Only the token is written and no argument follows, which matches case 6 in
                    // onTransact reading nothing after enforceInterface.
                    instance.writeInterfaceToken(decodeString("", 122));
                    if (!this.remote.transact(6, instance, instance2, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getName();
                    }
                    instance2.readException();
                    return instance2.readString();
                } finally {
                    instance2.recycle();
                    instance.recycle();
                }
            }
        }


        /**
         * A null binder gives null. A local interface that is an IAdConfigService is returned as
         * it is, with no parceling. Anything else is wrapped in a new Proxy2, so each call crosses
         * the Binder.
         */
        public static IAdConfigService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(decodeString("", 107));
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IAdConfigService)) {
                return new Proxy2(iBinder);
            }
            return (IAdConfigService) queryLocalInterface;
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            // The descriptor is decoded again on every transaction and serves both as the reply to
            // the interface query and as the token that is checked.
            String r0 = decodeString("", 58);
            // INTERFACE_TRANSACTION is the system's query for the interface descriptor; the reply
            // holds only that string.
            if (i == IBinder.INTERFACE_TRANSACTION) {
                parcel2.writeString(r0);
                return true;
            } else if (i == 1) {
                // enforceInterface throws SecurityException when the caller's token differs, so a
                // mismatched client never reaches loadSource.
                parcel.enforceInterface(r0);
                String source = loadSource(parcel.readString());
                // writeNoException goes before the result, in the order the proxy reads them:
                // readException first, then the value.
                parcel2.writeNoException();
                parcel2.writeString(source);
                return true;
            } else if (i == 2) {
                parcel.enforceInterface(r0);
                String source2 = getSource(parcel.readString());
                parcel2.writeNoException();
                parcel2.writeString(source2);
                return true;
            } else if (i == 3) {
                parcel.enforceInterface(r0);
                String checkVersion = checkVersion(parcel.readString());
                parcel2.writeNoException();
                parcel2.writeString(checkVersion);
                return true;
            } else if (i == 4) {
                parcel.enforceInterface(r0);
                String configValue = getConfigValue(parcel.readString());
                parcel2.writeNoException();
                parcel2.writeString(configValue);
                return true;
            } else if (i == 5) {
                parcel.enforceInterface(r0);
                boolean isReady = isReady();
                parcel2.writeNoException();
                parcel2.writeInt(isReady ? 1 : 0);
                return true;
            } else if (i != 6) {
                return super.onTransact(i, parcel, parcel2, i2);
            } else {
                parcel.enforceInterface(r0);
                String name = getName();
                parcel2.writeNoException();
                parcel2.writeString(name);
                return true;
            }
        }

    }
}
