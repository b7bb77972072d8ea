/*
 * Manages ad components keyed by an id read from incoming JSON. getOrCreateComponent builds an
 * AdWrapper through the provider, caches it and loads it, and sends each lifecycle event to a
 * ResponseCallback as a JSON string with a numeric status code. An id counts as loaded only after
 * onLoaded, and scheduleLaunch launches a cached component only then, on a ThreadUtil task, onto
 * the top activity. tryShowComponent and tryHideComponent act only on components already cached.
 * The static reloadPending and lastTimeMillis are shared by all instances: onComplete sets the
 * pending flag, onClosed clears it and records the time, and onError clears it.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ComponentLoader {

    private static final String actionKey = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });

    /**
     * One AdWrapper per id; this class adds entries only in getOrCreateComponent and never removes
     * any.
     */
    public HashMap<String, AdWrapper> componentMap = new HashMap<>();
    /**
     * Set to false at the start of every getOrCreateComponent call for an id and to true by
     * onLoaded; a missing key counts as not loaded because Boolean.TRUE.equals(null) is false.
     */
    public HashMap<String, Boolean> loadedFlags = new HashMap<>();
    private Activity activity;
    /**
     * Static, so every instance shares it; onClosed writes it only when a reload was pending.
     */
    private static long lastTimeMillis = 0;

    /**
     * Set true by onComplete and cleared by onClosed or onError, across all instances.
     */
    private static boolean reloadPending;

    /**
     * Returns its argument so the assignment can be used inside an expression.
     */
    public static long setLastTimeMillis(long param) {
        lastTimeMillis = param;
        return param;
    }


    public static boolean setReloadPending(boolean param) {
        reloadPending = param;
        return param;
    }

    public static boolean getReloadPending() {
        return reloadPending;
    }

    public static long getLastTimeMillis() {
        return lastTimeMillis;
    }

    /**
     * Set by dispose and never reset; launchComponent is its only reader, so show, hide and load
     * still work after disposal.
     */
    private boolean disposed;

    public ComponentLoader(Activity activity) {
        this.activity = activity;
    }

    /**
     * The disposed check runs when the queued task executes, so a dispose between scheduling and
     * execution still blocks the launch; the constructor's activity is used only when
     * ActivityUtils finds no top activity.
     */
    private void launchComponent(AdWrapper container) {
        if (disposed) return;
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity == null) {
            container.launch(activity);
        } else {
            container.launch(topActivity);
        }
    }

    /**
     * Returns true only for a non-empty id with a cached component; loadedFlags is not consulted,
     * so a component whose load has not finished can still be shown.
     */
    public boolean tryShowComponent(JSONObject jsonObject) {
        if (jsonObject == null) return false;

        String componentId = jsonObject.optString(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }));
        if (TextUtils.isEmpty(componentId)) {
            return false;
        }

        AdWrapper container = componentMap.get(componentId);
        if (container != null) {
            container.show();
            StringDecoder.decode(new byte[]{
            }, new byte[]{
            });
            return true;
        } else {
            return false;
        }
    }

    /**
     * Does nothing, and tells the caller nothing, when the id is unknown or its component has not
     * reported onLoaded since its last getOrCreateComponent call.
     */
    public void scheduleLaunch(JSONObject jsonObject) throws JSONException {
        if (componentMap == null) return;
        String app_id = jsonObject.optString(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }));
        AdWrapper container = componentMap.get(app_id);
        if (container != null) {
            // 组件已经加载完成 直接进入广告流程
            if (Boolean.TRUE.equals(loadedFlags.get(app_id))) {
                ThreadUtil.execute(() -> launchComponent(container), false);
            }
        }

    }

    /**
     * Returns null on null input; otherwise returns the cached or new component after calling load
     * on it. The callback, reporter and result object are bound when the component is first
     * created, so a later call for the same id reloads it but events still go to the first
     * reporter.
     */
    public AdWrapper getOrCreateComponent(JSONObject jsonObject, ResponseCallback reporter) throws JSONException {
        if (jsonObject == null || componentMap == null) return null;

        // 获取组件
        String appId = jsonObject.optString(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }));
        // A single object per component: it holds the id, each event overwrites the same status
        // entry, and the whole object is sent as a string.
        JSONObject result = new JSONObject();
        result.put(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }), appId);
        AdWrapper container = componentMap.get(appId);
        // Resetting before load means scheduleLaunch waits for onLoaded from this load, not an
        // earlier one.
        loadedFlags.put(appId, false);
        if (container == null) {
            AdRequestBuilder builder = new AdRequestBuilder();
            builder.setActivity(activity);
            builder.setSlot(appId);
            // Status codes sent to the reporter: 1 loaded, 2 failure, 3 impression, 4 complete, 5
            // error, 6 closed, 7 shown, 8 expired, 9 pause, 10 resume.
            AdCallbackAdapter adCallback = new AdCallbackAdapter() {
                @Override
                public void onLoaded() {
                    // 保存组件态
                    loadedFlags.put(appId, true);
                    // 上报加载成功
                    StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    });
                    StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    });
                    try {
                        result.put(StringDecoder.decode(new byte[]{
                        }, new byte[]{
                        }), 1);
                        // A JSONException from put is only printed, so the reporter gets nothing
                        // for that event.
                        reporter.onResponse(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onShown() {
                    StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    });
                    StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    });
                    try {
                        result.put(StringDecoder.decode(new byte[]{
                        }, new byte[]{
                        }), 7);
                        reporter.onResponse(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onClosed() {
                    StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    });
                    StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    });
                    try {
                        result.put(StringDecoder.decode(new byte[]{
                        }, new byte[]{
                        }), 6);
                        reporter.onResponse(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Only a close that follows onComplete clears the flag and stamps the time; a
                    // close with nothing pending leaves lastTimeMillis unchanged.
                    if (ComponentLoader.getReloadPending()) {
                        ComponentLoader.setReloadPending(false); // 重置状态
                        ComponentLoader.setLastTimeMillis(System.currentTimeMillis());
                    }
                }

                @Override
                public void onError(LabeledCount labeledCount) {
                    super.onError(labeledCount);
                    StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    });
                    StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    });
                    try {
                        result.put(StringDecoder.decode(new byte[]{
                        }, new byte[]{
                        }), 5);
                        reporter.onResponse(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Cleared whether or not it was set, and unlike onClosed the timestamp is left
                    // alone.
                    ComponentLoader.setReloadPending(false); // 重置状态
                }

                @Override
                public void onExpired() {
                    StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    });
                    StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    });
                    try {
                        result.put(StringDecoder.decode(new byte[]{
                        }, new byte[]{
                        }), 8);
                        reporter.onResponse(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onImpression() {
                    StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    });
                    StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    });
                    try {
                        result.put(StringDecoder.decode(new byte[]{
                        }, new byte[]{
                        }), 3);
                        reporter.onResponse(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onPause() {
                    StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    });
                    StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    });
                    try {
                        result.put(StringDecoder.decode(new byte[]{
                        }, new byte[]{
                        }), 9);
                        reporter.onResponse(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onComplete() {
                    StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    });
                    StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    });
                    try {
                        result.put(StringDecoder.decode(new byte[]{
                        }, new byte[]{
                        }), 4);
                        reporter.onResponse(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Marks a reload as pending, to be consumed by a later onClosed or onError on
                    // any instance.
                    ComponentLoader.setReloadPending(true);

                }

                @Override
                public void onResume() {
                    StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    });
                    StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    });
                    try {
                        result.put(StringDecoder.decode(new byte[]{
                        }, new byte[]{
                        }), 10);
                        reporter.onResponse(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String s) {
                    StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    });
                    s = StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    }) + s;
                    try {
                        result.put(StringDecoder.decode(new byte[]{
                        }, new byte[]{
                        }), 2);
                        reporter.onResponse(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            };
            // The builder carries the constructor's activity and the id as the slot; the returned
            // container is stored under the id.
            container = ComponentManager.Companion.getInstance().getAdProvider().createAd(builder, adCallback);
            String callerName = StringDecoder.decode(new byte[]{
            }, new byte[]{
            }) + appId;
            // 暂存已经创建过的组件
            componentMap.put(appId, container);
        }
        // Runs for new and cached components alike, so every call starts a fresh load.
        container.load();
        return container;

    }

    /**
     * Same lookup and return rules as tryShowComponent, but calls hide on the cached component.
     */
    public boolean tryHideComponent(JSONObject jsonObject) {
        if (jsonObject == null) return false;

        String componentId = jsonObject.optString(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }));
        if (TextUtils.isEmpty(componentId)) {
            return false;
        }

        AdWrapper container = componentMap.get(componentId);
        if (container != null) {
            container.hide();
            StringDecoder.decode(new byte[]{
            }, new byte[]{
            });
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only blocks future launches; cached components and their callbacks stay in place.
     */
    public void dispose() {
        disposed = true;
    }

}
