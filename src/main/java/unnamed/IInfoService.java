/*
 * Defines a Binder interface with four string getters and one boolean query, built on the stub and
 * proxy pattern of android.os.Binder. On the service side, Stub.onTransact maps transaction codes
 * 1 to 5 onto isEnabled, getThirdValue, getFourthValue, getFirstValue and getSecondValue. It
 * checks the interface token, calls the local implementation, and writes writeNoException followed
 * by the result. On the client side, asInterface returns the local object when the binder is in
 * the same process, and otherwise wraps the binder in Proxy2. Proxy2 writes a token, sends the
 * matching code, and reads the reply. When transact reports a code as unhandled, Proxy2 hands the
 * call to the static defaultImpl if one is set.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IInfoService extends IInterface {

    /**
     * When called through Proxy2, each method can throw RemoteException if the transaction to the
     * remote process fails.
     */
    public String getFirstValue() throws RemoteException;
    public String getSecondValue() throws RemoteException;
    public String getThirdValue() throws RemoteException;
    public String getFourthValue() throws RemoteException;
    public boolean isEnabled() throws RemoteException;
    public abstract static class Stub extends Binder implements IInfoService {
        /**
         * Computed once when the class loads; onTransact derives its own descriptor separately,
         * with a different key argument.
         */
        private static final String descriptor = decodeString("", 67);

        /**
         * Turns each pair of characters into one byte, using the high nibble then the low nibble.
         * It XORs the first byte with a fixed constant and chains every later byte through the
         * previously decoded one.
         */
        private static String decodeString(String encodedString, int key2) {
            try {
                int length = encodedString.length() / 2;
                char[] hexChars = encodedString.toCharArray();
                byte[] encoded = new byte[length];
                for (int i = 0; i < length; i++) {
                    int highNibble = "".indexOf(hexChars[i * 2]) << 4;
                    int lowNibble = "".indexOf(hexChars[i * 2 + 1]);
                    encoded[i] = (byte) (highNibble | lowNibble);
                }
                // Folds key2 with a fixed constant into the one-byte key applied to every byte
                // after the first.
                byte key = (byte) (key2 ^ 67);
                encoded[0] = (byte) (encoded[0] ^ 96);
                // each byte is chained with the previously decoded byte
                byte previousByte = encoded[0];
                // Example with arbitrary values: previous byte 0x10, encoded byte 0x05 and key
                // 0x01 give 0x10^0x05^0x01 = 0x14, which becomes the previous byte for the next
                // step. Because of this chain, decoding must run strictly left to right.
                for (int i = 1; i < length; i++) {
                    byte decodedByte = (byte) (previousByte ^ encoded[i] ^ key);
                    encoded[i] = decodedByte;
                    previousByte = decodedByte;
                }
                return new String(encoded, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
        /**
         * Returns the fallback the proxies use when transact reports a code as unhandled; it is
         * null until some caller assigns Proxy2.defaultImpl.
         */
        public static IInfoService getDefaultImpl() {
            return Proxy2.defaultImpl;
        }

        /**
         * A null binder gives null. If queryLocalInterface yields an IInfoService, that object is
         * returned directly and no parceling takes place. Any other binder is wrapped in a new
         * Proxy2 on every call.
         */
        public static IInfoService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(decodeString("", 36));
            return queryLocalInterface != null && (queryLocalInterface instanceof IInfoService)
                    ? (IInfoService) queryLocalInterface : new Proxy2(iBinder);
        }

        /**
         * For codes 1 to 5, enforceInterface first checks the caller's token and throws on a
         * mismatch. The stub then calls the local method and writes writeNoException before the
         * result, which is the header Proxy2's readException expects.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = decodeString("", 117);
            // For this one code the stub writes only the descriptor and runs no token check.
            if (code != 1598968902) {
                switch (code) {
                    case 1:
                        data.enforceInterface(descriptor);
                        boolean _result = isEnabled();
                        reply.writeNoException();
                        // A boolean is sent as an int, 1 for true and 0 for false;
                        // Proxy2.isEnabled treats any non-zero value as true.
                        reply.writeInt(_result ? 1 : 0);
                        return true;
                    case 2:
                        data.enforceInterface(descriptor);
                        String _result2 = getThirdValue();
                        reply.writeNoException();
                        reply.writeString(_result2);
                        return true;
                    case 3:
                        data.enforceInterface(descriptor);
                        String _result3 = getFourthValue();
                        reply.writeNoException();
                        reply.writeString(_result3);
                        return true;
                    case 4:
                        data.enforceInterface(descriptor);
                        String _result4 = getFirstValue();
                        reply.writeNoException();
                        reply.writeString(_result4);
                        return true;
                    case 5:
                        data.enforceInterface(descriptor);
                        String _result5 = getSecondValue();
                        reply.writeNoException();
                        reply.writeString(_result5);
                        return true;

                }
            } else {
                reply.writeString(descriptor);
                return true;
            }
            // Codes not matched above fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }
        /**
         * Client-side implementation: each call becomes one synchronous transaction on the remote
         * binder, with flags 0.
         */
        public static class Proxy2 implements IInfoService {

            private IBinder remote;
            /**
             * Static fallback shared by every proxy; it is consulted only when transact returns
             * false.
             */
            public static IInfoService defaultImpl;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }


            /**
             * Performs the same conversion as Stub.decodeString but uses different constants for
             * the key and for the first byte.
             */
            private static String decodeString(String encodedString, int key2) {
                try {
                    int length = encodedString.length() / 2;
                    char[] hexChars = encodedString.toCharArray();
                    byte[] encoded = new byte[length];
                    for (int i = 0; i < length; i++) {
                        int highNibble = "".indexOf(hexChars[i * 2]) << 4;
                        int lowNibble = "".indexOf(hexChars[i * 2 + 1]);
                        encoded[i] = (byte) (highNibble | lowNibble);
                    }
                    byte key = (byte) (key2 ^ 111);
                    encoded[0] = (byte) (encoded[0] ^ 60);
                    // each byte is chained with the previously decoded byte
                    byte previousByte = encoded[0];
                    for (int i = 1; i < length; i++) {
                        byte decodedByte = (byte) (previousByte ^ encoded[i] ^ key);
                        encoded[i] = decodedByte;
                        previousByte = decodedByte;
                    }
                    return new String(encoded, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * Sends code 4, which Stub.onTransact maps to getFirstValue.
             */
            @Override
            public String getFirstValue() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeString("", 65));
                    // A false return means the remote side did not handle the code. If defaultImpl
                    // is set, the call is answered locally; otherwise execution continues and
                    // reads whatever the reply holds.
                    if (!remote.transact(4, data, reply, 0)) {
                        if (Stub.getDefaultImpl() != null) {
                            return Stub.getDefaultImpl().getFirstValue();
                        }
                    }
                    // Rethrows any exception the service side wrote into the reply, before the
                    // result is read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Both parcels return to the pool on every path, including the defaultImpl
                    // return and any thrown exception.
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends code 5, mapped to getSecondValue, with the same transact, fallback and recycle
             * steps as getFirstValue.
             */
            @Override
            public String getSecondValue() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeString("", 3));
                    if (!remote.transact(5, data, reply, 0)) {
                        if (Stub.getDefaultImpl() != null) {
                            return Stub.getDefaultImpl().getSecondValue();
                        }
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends code 2, mapped to getThirdValue.
             */
            @Override
            public String getThirdValue() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeString("", 55));
                    if (!remote.transact(2, data, reply, 0)) {
                        if (Stub.getDefaultImpl() != null) {
                            return Stub.getDefaultImpl().getThirdValue();
                        }
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends code 3, mapped to getFourthValue.
             */
            @Override
            public String getFourthValue() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeString("", 20));
                    if (!remote.transact(3, data, reply, 0)) {
                        if (Stub.getDefaultImpl() != null) {
                            return Stub.getDefaultImpl().getFourthValue();
                        }
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends code 1, mapped to isEnabled; the reply int counts as true when it is non-zero.
             */
            @Override
            public boolean isEnabled() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeString("", 10));
                    if (!remote.transact(1, data, reply, 0)) {
                        if (Stub.getDefaultImpl() != null) {
                            return Stub.getDefaultImpl().isEnabled();
                        }
                    }
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
