/*
 * Declares a Binder interface with five calls: a boolean check, a keyed string lookup, two string
 * fetches with and without a filter argument, and a status string. Stub dispatches incoming
 * transactions to a local implementation in onTransact. Proxy2 turns each call into a Parcel
 * transaction on a remote IBinder, and asInterface chooses between a same-process object and a new
 * proxy. Both sides must agree on the transaction codes and on the interface token that the proxy
 * writes and the stub enforces. Two private decoders produce that token and descriptor text using
 * the same scheme with different constants.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IRemoteConfig extends IInterface {

    /**
     * Each method can throw RemoteException when it is called through a proxy across processes.
     */
    boolean isEnabled() throws RemoteException;

    String queryValue(String key) throws RemoteException;

    String fetchConfig() throws RemoteException;

    String fetchConfig(String filterText) throws RemoteException;

    String fetchStatus() throws RemoteException;

    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends Binder implements IRemoteConfig {
        private static final String DESCRIPTOR = decodeString("", 79);

        /**
         * Cast an IBinder object into an IRemoteConfig interface,
         * generating a proxy if needed.
         */
        public static IRemoteConfig asInterface(IBinder binder) {
            // A null binder yields null rather than a proxy, so callers must check the result.
            if ((binder == null)) {
                return null;
            }
            // queryLocalInterface returns the object registered under the descriptor when the
            // binder lives in the same process. That object is returned directly, and calls on it
            // skip parceling.
            IInterface iin = binder.queryLocalInterface(decodeString("", 125));
            if (((iin != null) && (iin instanceof IRemoteConfig))) {
                return ((IRemoteConfig) iin);
            }
            // Otherwise a new proxy wraps the binder on each call, and no proxy is cached here.
            return new Proxy2(binder);
        }

        public static IRemoteConfig getDefaultImpl() {
            // The fallback lives as a static field on Proxy2. The proxy consults it only when
            // transact reports that the remote side did not handle a code.
            return Proxy2.sDefaultImpl;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The descriptor is decoded on every transaction and must match the token the proxy
            // writes, or enforceInterface throws a SecurityException.
            String descriptor = decodeString("", 24);
            switch (code) {
                // INTERFACE_TRANSACTION is the platform's descriptor query, and it carries no
                // token to check.
                case INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);
                    return true;
                case TRANSACTION_isEnabled: {
                    data.enforceInterface(descriptor);
                    boolean _result = this.isEnabled();
                    reply.writeNoException();
                    // The boolean travels as an int, 1 or 0, and the proxy reads any nonzero value
                    // as true.
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_queryValue: {
                    data.enforceInterface(descriptor);
                    String arg0;
                    // Arguments are read in the order the proxy wrote them, so the single key
                    // string follows the token.
                    arg0 = data.readString();
                    String _result = this.queryValue(arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_fetchConfig0: {
                    data.enforceInterface(descriptor);
                    String _result = this.fetchConfig();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_fetchConfig1: {
                    data.enforceInterface(descriptor);
                    String arg0;
                    arg0 = data.readString();
                    String _result = this.fetchConfig(arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_fetchStatus: {
                    data.enforceInterface(descriptor);
                    String _result = this.fetchStatus();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                default: {
                    // Unknown codes go to Binder's default handling, which serves the platform's
                    // own codes and otherwise returns false.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Proxy implementation communicating on ipc system.
         */
        public static class Proxy2 implements IRemoteConfig {
            /**
             * Shared by all proxies. It is public and assigned nowhere in this interface, so it
             * stays null unless other code sets it.
             */
            public static IRemoteConfig sDefaultImpl;
            private IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            /**
             * Turns an encoded string into text in two stages: hex-like character pairs become
             * bytes, and then a chained XOR using the key unmasks them.
             */
            private static String decodeProxyString(String encoded, int key) {
                try {
                    // Map character pairs to bytes
                    int len = encoded.length();
                    // Two input characters make one byte, so an odd trailing character is ignored.
                    byte[] result = new byte[len / 2];
                    char[] input = encoded.toCharArray();
                    for (int i = 0; i < len / 2; i++) {
                        // The first character's position in the lookup alphabet gives the high
                        // four bits, and the second character's position gives the low four bits.
                        result[i] = (byte) (("".indexOf(input[i * 2]) << 4) | "".indexOf(input[2 * i + 1]));
                    }

                    // Decrypt using key
                    byte k = (byte) (key ^ 0x46);
                    // The first byte is unmasked with a fixed constant. Each later byte is XORed
                    // with the previously decoded byte and with k, so every byte depends on all
                    // bytes before it. For example, key 29 gives k = 29 ^ 0x46 = 91.
                    result[0] ^= 0x6b;
                    byte prev = result[0];
                    for (int i = 1; i < result.length; i++) {
                        result[i] ^= prev ^ k;
                        // prev holds the decoded byte, not the raw one, so decoding must run from
                        // front to back.
                        prev = result[i];
                    }

                    // Return decoded string
                    return new String(result, "");
                } catch (Exception e) {
                    // Any failure, such as an index out of range on input that is too short, is
                    // printed and returned as an empty string instead of being thrown.
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public boolean isEnabled() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean _result;
                try {
                    // The token goes first so that the stub's enforceInterface accepts the parcel.
                    data.writeInterfaceToken(decodeProxyString("", 29));
                    // Flags 0 make this a blocking two-way call. transact returns false when the
                    // remote side did not handle the code.
                    boolean _status = this.remote.transact(TRANSACTION_isEnabled, data, reply, 0);
                    // Only in that case is the default implementation tried; without one, the
                    // reply is read anyway.
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().isEnabled();
                    }
                    // readException rethrows an exception the stub recorded in place of
                    // writeNoException, so a remote failure surfaces before the result is read.
                    reply.readException();
                    _result = (0 != reply.readInt());
                } finally {
                    // Both parcels return to the pool here, including on the early
                    // default-implementation return and when readException throws.
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public String queryValue(String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String _result;
                try {
                    data.writeInterfaceToken(decodeProxyString("", 15));
                    // The key is written after the token, in the order onTransact reads it.
                    data.writeString(key);
                    boolean _status = this.remote.transact(TRANSACTION_queryValue, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().queryValue(key);
                    }
                    reply.readException();
                    _result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public String fetchConfig() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String _result;
                try {
                    data.writeInterfaceToken(decodeProxyString("", 116));
                    boolean _status = this.remote.transact(TRANSACTION_fetchConfig0, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().fetchConfig();
                    }
                    reply.readException();
                    _result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public String fetchConfig(String filterText) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String _result;
                try {
                    data.writeInterfaceToken(decodeProxyString("", 52));
                    // The filter string follows the token, in the same order that onTransact reads
                    // it back.
                    data.writeString(filterText);
                    boolean _status = this.remote.transact(TRANSACTION_fetchConfig1, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().fetchConfig(filterText);
                    }
                    reply.readException();
                    _result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public String fetchStatus() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String _result;
                try {
                    data.writeInterfaceToken(decodeProxyString("", 19));
                    boolean _status = this.remote.transact(TRANSACTION_fetchStatus, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().fetchStatus();
                    }
                    reply.readException();
                    _result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }
        }

        // Transaction codes shared by onTransact and the proxy
        static final int TRANSACTION_isEnabled = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_queryValue = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_fetchConfig0 = IBinder.FIRST_CALL_TRANSACTION + 2;
        /**
         * The offsets do not follow declaration order: the filtered fetchConfig uses 4 and
         * fetchStatus uses 3. Both sides use these constants, but any peer built with different
         * numbering would dispatch calls to other methods.
         */
        static final int TRANSACTION_fetchConfig1 = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_fetchStatus = IBinder.FIRST_CALL_TRANSACTION + 3;

        /**
         * Uses the same pair-to-byte and chained XOR scheme as the proxy's decoder, with its own
         * constants for mixing the key and unmasking the first byte.
         */
        private static String decodeString(String encoded, int key) {
            try {
                // Map character pairs to bytes
                int len = encoded.length();
                byte[] result = new byte[len / 2];
                char[] input = encoded.toCharArray();
                for (int i = 0; i < len / 2; i++) {
                    result[i] = (byte) (("".indexOf(input[i * 2]) << 4) | "".indexOf(input[2 * i + 1]));
                }

                // Decrypt using key
                byte k = (byte) (key ^ 0x67);
                result[0] ^= 0x56;
                byte prev = result[0];
                for (int i = 1; i < result.length; i++) {
                    result[i] ^= prev ^ k;
                    prev = result[i];
                }

                // Return decoded string
                return new String(result, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
    }
}
