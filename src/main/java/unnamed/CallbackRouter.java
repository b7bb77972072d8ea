/*
 * Routes login results to groups of LoginListener objects. The router builds two composite
 * listeners from lists the caller supplies, then hands one out by an integer type. Each composite
 * forwards onResp to its members. On dispatch, it either forwards a Settings2 at once or first
 * asks the UserInfoProvider from AdModuleRegistry for user info, then forwards from that request's
 * success or error callback. After each forwarding pass the list members are cleared, so a list
 * delivers one dispatch, while the single default listener of DefaultCallbackChain stays and gets
 * every dispatch.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.net.YGServerError;

import java.util.List;

/**
 * Holds the two composites built once at construction; selectChain only picks between them and
 * creates nothing new.
 */
public class CallbackRouter {

    /**
     * Built from newloginListener alone.
     */
    private final LoginListener callbackChain;
    /**
     * Built from the single oldLoginDefaultListener plus newloginDefaultListener; the single
     * listener is served first in each pass.
     */
    private final LoginListener defaultChain;


    /**
     * The lists are stored by reference, not copied, so clearing inside a chain also empties the
     * list the caller passed in.
     */
    public CallbackRouter(List<LoginListener> newloginDefaultListener, List<LoginListener> newloginListener, LoginListener oldLoginDefaultListener) {
        callbackChain = new CallbackChain(newloginListener);
        defaultChain = new DefaultCallbackChain(oldLoginDefaultListener, newloginDefaultListener);
    }


    /**
     * Type 2 picks the default chain; type 1 and every other value, for example 0 or 7, pick the
     * plain chain, so an unknown type never yields null.
     */
    public LoginListener selectChain(int callbackType) {
        // The finally block measures elapsed wall-clock time and prints only when it exceeds the
        // fixed constant; it runs on every return path, and the same pattern repeats in each
        // method below.
        long startTime = System.currentTimeMillis();
        try {
            if (callbackType == 1) {
                return callbackChain;
            } else if (callbackType == 2) {
                return defaultChain;
            } else {
                return callbackChain;
            }
        } finally {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1703229235531L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static final class CallbackChain implements LoginListener {
        /**
         * Held by reference; dispatchAndClear empties this same list, and the caller sees the
         * change.
         */
        private final List<LoginListener> callbacks;

        public CallbackChain(List<LoginListener> callbacks) {
            this.callbacks = callbacks;
        }

        @Override
        public void onUserInfo(UserInfo userInfo) {

            long startTime = System.currentTimeMillis();
            try {
            } finally {
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1703229235531L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        /**
         * Forwards resp to each non-null member in list order; unlike dispatch it does not clear
         * the list, so repeated calls reach the same members.
         */
        @Override
        public void onResp(BaseResp resp) {
            long startTime = System.currentTimeMillis();
            try {
                for (LoginListener callback : callbacks) {
                    if (callback != null) {
                        callback.onResp(resp);
                    }
                }
            } finally {
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1703229235531L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        /**
         * Three cases: a null config is replaced by a new Settings2 with count -1 and a decoded
         * label, then forwarded; a non-empty config is forwarded as is; an empty config is
         * forwarded directly when enabled, and otherwise only after an asynchronous user-info
         * request finishes.
         */
        @Override
        public void dispatch(Settings2 loginDefaultCfg) {
            long startTime = System.currentTimeMillis();
            try {
                // The null test comes first so that isEmpty is never called on null.
                if (loginDefaultCfg == null || !loginDefaultCfg.isEmpty()) {
                    if (loginDefaultCfg == null) {
                        loginDefaultCfg = new Settings2();
                        // Count -1 matches the value dispatchError uses for errors that carry no
                        // server code.
                        loginDefaultCfg.setCount(-1);
                        loginDefaultCfg.setLabel(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    dispatchAndClear(loginDefaultCfg);
                    // The return keeps the empty-config branch below from running for these cases;
                    // the finally block still runs.
                    return;
                }

                if (loginDefaultCfg.isEnabled()) {
                    dispatchAndClear(loginDefaultCfg);
                } else {

                    // 强制finality 捕获
                    final Settings2 capturedConfig = loginDefaultCfg;

                    // Nothing is dispatched here; members get the config later, from whichever
                    // callback the provider invokes, and until then the list is not cleared.
                    AdModuleRegistry.getInstance(UserInfoProvider.class)
                            .requestUserInfo(loginDefaultCfg,
                                    userInfo -> dispatchWithUserInfo(capturedConfig, userInfo),
                                    volleyError -> dispatchError(volleyError));
                }
            } finally {
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1703229235531L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        /**
         * Success path: the user info goes only into the log line; members receive the original
         * config, not the user info.
         */
        private void dispatchWithUserInfo(Settings2 config, UserInfo userInfo) {
            long startTime = System.currentTimeMillis();
            try {
                LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + userInfo);
                dispatchAndClear(config);
            } finally {
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1703229235531L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        /**
         * Error path: builds a fresh Settings2 whose count is the server error code for a
         * YGServerError and -1 for any other VolleyError, with the error message as label.
         */
        private void dispatchError(VolleyError volleyError) {
            long startTime = System.currentTimeMillis();
            try {
                Settings2 config = new Settings2();
                if (volleyError instanceof YGServerError) {
                    config.setCount(((YGServerError) volleyError).getErrorCode());
                } else {
                    config.setCount(-1);
                }
                config.setLabel(volleyError.getMessage());
                dispatchAndClear(config);
            } finally {
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1703229235531L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        /**
         * Forwards to every non-null member in list order, then empties the list; a member that
         * throws ends the pass before the clear, leaving the list as it was.
         */
        private void dispatchAndClear(Settings2 config) {
            long startTime = System.currentTimeMillis();
            try {

                for (LoginListener callback : callbacks) {
                    if (callback != null) {
                        callback.dispatch(config);
                    }
                }
                // Clearing after the loop, not before, keeps every member in place for the pass;
                // afterwards this chain delivers nothing until listeners are added to the list
                // again.
                callbacks.clear();

            } finally {
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1703229235531L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

    }

    /**
     * Same flow as CallbackChain, plus one default listener that is served before the list in both
     * onResp and dispatch.
     */
    public static final class DefaultCallbackChain implements LoginListener {
        private final List<LoginListener> callbacks;
        /**
         * Not removed by dispatchAndClear, so it receives every dispatch and onResp; it may be
         * null, and every use checks for that.
         */
        private LoginListener defaultCallback; // 单个默认回调

        public DefaultCallbackChain(LoginListener defaultCallback, List<LoginListener> callbacks) {
            this.callbacks = callbacks;
            this.defaultCallback = defaultCallback;
        }

        @Override
        public void onUserInfo(UserInfo userInfo) {
            long startTime = System.currentTimeMillis();
            try {

            } finally {
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1703229235531L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        /**
         * Default listener first, then list members in order; nothing is cleared here.
         */
        @Override
        public void onResp(BaseResp resp) {
            long startTime = System.currentTimeMillis();
            try {
                if (defaultCallback != null) {
                    defaultCallback.onResp(resp);
                }
                for (LoginListener callback : callbacks) {
                    if (callback != null) {
                        callback.onResp(resp);
                    }
                }
            } finally {
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1703229235531L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        /**
         * Same three-case choice as CallbackChain.dispatch; only dispatchAndClear differs in who
         * is reached.
         */
        @Override
        public void dispatch(Settings2 loginDefaultCfg) {
            long startTime = System.currentTimeMillis();
            try {
                // 不满足条件时直接分发，为空则先构造错误结果
                if (loginDefaultCfg == null || !loginDefaultCfg.isEmpty()) {
                    if (loginDefaultCfg == null) {
                        loginDefaultCfg = new Settings2();
                        loginDefaultCfg.setCount(-1);
                        loginDefaultCfg.setLabel(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    dispatchAndClear(loginDefaultCfg);
                    return;
                }

                if (loginDefaultCfg.isEnabled()) {
                    dispatchAndClear(loginDefaultCfg);
                } else {

                    // 强制finality 捕获
                    final Settings2 capturedConfig = loginDefaultCfg;

                    AdModuleRegistry.getInstance(UserInfoProvider.class)
                            .requestUserInfo(loginDefaultCfg,
                                    userInfo -> dispatchWithUserInfo(capturedConfig, userInfo),
                                    volleyError -> dispatchError(volleyError));
                }
            } finally {
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1703229235531L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        /**
         * As in CallbackChain: the user info is logged and the original config is forwarded.
         */
        private void dispatchWithUserInfo(Settings2 config, UserInfo userInfo) {
            long startTime = System.currentTimeMillis();
            try {
                LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + userInfo);
                dispatchAndClear(config);
            } finally {
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1703229235531L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        /**
         * Count rule as in CallbackChain: server code for YGServerError, else -1, with the error
         * message as label.
         */
        private void dispatchError(VolleyError volleyError) {
            long startTime = System.currentTimeMillis();
            try {
                Settings2 config = new Settings2();
                if (volleyError instanceof YGServerError) {
                    config.setCount(((YGServerError) volleyError).getErrorCode());
                } else {
                    config.setCount(-1);
                }
                config.setLabel(volleyError.getMessage());
                dispatchAndClear(config);
            } finally {
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1703229235531L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        /**
         * Order is default listener, then list members, then clear; for example, with default D
         * and list [A, B], a first dispatch reaches D, A, B and a second reaches only D.
         */
        private void dispatchAndClear(Settings2 config) {
            long startTime = System.currentTimeMillis();
            try {
                if (defaultCallback != null) {
                    defaultCallback.dispatch(config);
                }
                for (LoginListener callback : callbacks) {
                    if (callback != null) {
                        callback.dispatch(config);
                    }
                }
                // Only the list is cleared; defaultCallback is kept for later dispatches.
                callbacks.clear();
            } finally {
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1703229235531L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

    }

}
