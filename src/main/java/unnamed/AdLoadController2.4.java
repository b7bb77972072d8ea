package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AdLoadController2 extends AdWaterfall implements Observer {

    public static final int DEFAULT_STATE = 1;

    public boolean autoRefill;

    public boolean attached;

    public AdWaterfall delegate;

    public boolean allowFallback;

    private boolean isCancelled;

    public ChildWaterfall child;

    public boolean loading;

    private boolean finished = false;

    private void startLoad(AdLoader loader) {
        final long t0 = System.currentTimeMillis();
        loading = true;
        AdLog.info(logTag,
                logPrefix + StringCodec.decode(new byte[] {  }, new byte[] {  }), logContext);
        prepareLoad(loader);
        final long dt = System.currentTimeMillis() - t0;
        if (dt > 1703229234879L) {
            System.out.println(dt + StringCodec.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    private void dispatchLoaderReady(AdLoader loader) {
        final long t0 = System.currentTimeMillis();
        loader.liIii1(true);
        final long dt = System.currentTimeMillis() - t0;
        if (dt > 1703229234878L) {
            System.out.println(dt + StringCodec.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    private void notifyFailed() {
        final long t0 = System.currentTimeMillis();
        if (adChainLog != null) {
            adChainLog.append(StringCodec.decode(new byte[] {  }, new byte[] {  }));
        }
        AdLog.info(logTag,
                logPrefix + StringCodec.decode(new byte[] {  }, new byte[] {  }), logContext);
        if (eventSink != null) {
            eventSink.onAdFailed(StringCodec.decode(new byte[] {  }, new byte[] {  }));
        }
        final long dt = System.currentTimeMillis() - t0;
        if (dt > 1703229234879L) {
            System.out.println(dt + StringCodec.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    private void notifyLoaded() {
        final long t0 = System.currentTimeMillis();
        AdLoader loader = peekLoader();
        boolean shouldNotify = (adChainLog != null && loader != null);

        if (shouldNotify) {
            adChainLog.append(StringCodec.decode(new byte[] {  }, new byte[] {  }) + loader.Il1lI().II1l1Ilii());
            adChainLog.append(StringCodec.decode(new byte[] {  }, new byte[] {  }) + loader.IIli1lI1());
            adChainLog.append(StringCodec.decode(new byte[] {  }, new byte[] {  }) + loader.Il1l1lliII());
            adChainLog.append(StringCodec.decode(new byte[] {  }, new byte[] {  }) + adChainLog.isEnabled());
            adChainLog.append(StringCodec.decode(new byte[] {  }, new byte[] {  }) + loader.i1ii1iI());
        }

        String adNet = loader != null ? loader.i1ii1iI() : "";
        AdLog.info(logTag,
                logPrefix + StringCodec.decode(new byte[] {  }, new byte[] {  }) + adNet
                        + StringCodec.decode(new byte[] {  }, new byte[] {  }), logContext);

        if (eventSink != null) {
            eventSink.onAdLoaded();
        }
        final long dt = System.currentTimeMillis() - t0;
        if (dt > 1703229234879L) {
            System.out.println(dt + StringCodec.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    private void refreshState() {
        final long t0 = System.currentTimeMillis();
        AdLog.debug(logTag,
                logPrefix + StringCodec.decode(new byte[] {  }, new byte[] {  }));
        boolean fetchConditionsMet = (allowFallback || allLoadersReady());
        boolean statsEnabled = (delegate == null);
        boolean childGuard = (attached && (child == null));
        boolean childValid = (child != null)
            && (child.checkCycles() || child.statsEnabled);
        statsEnabled = statsEnabled || (childGuard || childValid);

        AdLog.debug(logTag,
                logPrefix + StringCodec.decode(new byte[] {  }, new byte[] {  }) + fetchConditionsMet
                        + StringCodec.decode(new byte[] {  }, new byte[] {  }) + statsEnabled);

        if (fetchConditionsMet && statsEnabled) {
            getAdSlot().fetchAd(placementId);
            AdLog.debug(logTag,
                    logPrefix + StringCodec.decode(new byte[] {  }, new byte[] {  }));
        }
        final long dt = System.currentTimeMillis() - t0;
        if (dt > 1703229234879L) {
            System.out.println(dt + StringCodec.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    private void prepareLoad(AdLoader loader) {
        final long t0 = System.currentTimeMillis();
        if (loader != null) {
            logBuffer.append(StringCodec.decode(new byte[] {  }, new byte[] {  }));
            addLoader(loader);
        }
        autoRefill = false;
        filled = false;
        isCancelled = true;
        if (hasBidder) {
            initInBackground();
        } else {
            scheduleLoad();
        }
        final long dt = System.currentTimeMillis() - t0;
        if (dt > 1703229234878L) {
            System.out.println(dt + StringCodec.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Walks at most 25 loaders of the chain; returns false as soon as a loader
     * lacks the Iilllli flag or has the iilli flag set.
     */
    private boolean checkChainValid() {
        final long t0 = System.currentTimeMillis();
        AdLoader cursor = headLoader;
        int guard = 25;
        while (cursor != null && guard > 0) {
            boolean valid = cursor.Iilllli;
            if (!valid) {
                final long dt = System.currentTimeMillis() - t0;
                if (dt > 1703229234878L) {
                    System.out.println(dt + StringCodec.decode(new byte[] {  }, new byte[] {  }));
                }
                return false;
            }
            if (cursor.iilli) {
                final long dt = System.currentTimeMillis() - t0;
                if (dt > 1703229234878L) {
                    System.out.println(dt + StringCodec.decode(new byte[] {  }, new byte[] {  }));
                }
                return false;
            }
            guard--;
            cursor = cursor.iIili();
        }
        if (guard == 0 && AdLog.isDebugEnabled()) {
            AdLog.warn(logTag,
                    logPrefix + StringCodec.decode(new byte[] {  }, new byte[] {  }),
                    new Throwable());
        }
        final long dt = System.currentTimeMillis() - t0;
        if (dt > 1703229234878L) {
            System.out.println(dt + StringCodec.decode(new byte[] {  }, new byte[] {  }));
        }
        return true;
    }

    private void notifyLoadedLoader(AdLoader loader) {
        final long t0 = System.currentTimeMillis();
        AdLog.info(logTag,
                logPrefix + StringCodec.decode(new byte[] {  }, new byte[] {  }) + loader.i1ii1iI()
                        + StringCodec.decode(new byte[] {  }, new byte[] {  }), logContext);
        if (eventSink != null) {
            eventSink.onAdLoaded();
        }
        final long dt = System.currentTimeMillis() - t0;
        if (dt > 1703229234879L) {
            System.out.println(dt + StringCodec.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /** Passes the score carried by the given data on to setFloorPrice. */
    private void onEvent(AdData3 bid) {
        final long t0 = System.currentTimeMillis();
        setFloorPrice(bid.score);
        final long dt = System.currentTimeMillis() - t0;
        if (dt > 1703229234879L) {
            System.out.println(dt + StringCodec.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    private void reportLoaded() {
        final long t0 = System.currentTimeMillis();
        AdLoader loader = peekLoader();
        boolean shouldReport = (adChainLog != null && loader != null);

        if (shouldReport) {
            adChainLog.append(StringCodec.decode(new byte[] {  }, new byte[] {  }) + loader.Il1lI().II1l1Ilii());
            adChainLog.append(StringCodec.decode(new byte[] {  }, new byte[] {  }) + loader.IIli1lI1());
            adChainLog.append(StringCodec.decode(new byte[] {  }, new byte[] {  }) + loader.Il1l1lliII());
            adChainLog.append(StringCodec.decode(new byte[] {  }, new byte[] {  }) + adChainLog.isEnabled());
            adChainLog.append(StringCodec.decode(new byte[] {  }, new byte[] {  }) + loader.i1ii1iI());
        }

        String adNet = loader != null ? loader.i1ii1iI() : "";
        AdLog.info(logTag,
                logPrefix + StringCodec.decode(new byte[] {  }, new byte[] {  }) + adNet
                        + StringCodec.decode(new byte[] {  }, new byte[] {  }), logContext);

        if (eventSink != null) {
            eventSink.onAdLoaded();
        }
        final long dt = System.currentTimeMillis() - t0;
        if (dt > 1703229234879L) {
            System.out.println(dt + StringCodec.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Runs once: hands the loader picked by getNextLoader() to the other eligible
     * loaders of the chain, then clears the chain and puts that loader at its head.
     */
    private void attemptLoad() {
        final long t0 = System.currentTimeMillis();
        if (finished) {
            final long dt = System.currentTimeMillis() - t0;
            if (dt > 1703229234878L) {
                System.out.println(dt + StringCodec.decode(new byte[] {  }, new byte[] {  }));
            }
            return;
        }
        AdLog.trace(logTag,
                logPrefix + StringCodec.decode(new byte[] {  }, new byte[] {  }));
        if (headLoader == null) {
            final long dt = System.currentTimeMillis() - t0;
            if (dt > 1703229234878L) {
                System.out.println(dt + StringCodec.decode(new byte[] {  }, new byte[] {  }));
            }
            return;
        }
        AdLoader winner = getNextLoader();
        if (winner == null) {
            final long dt = System.currentTimeMillis() - t0;
            if (dt > 1703229234878L) {
                System.out.println(dt + StringCodec.decode(new byte[] {  }, new byte[] {  }));
            }
            return;
        }
        AdLoader probe = headLoader;
        while (probe != null) {
            if (probe == winner || !probe.lllIl11()) {
                probe = probe.iIili();
                continue;
            }
            if (probe.lI11()) {
                probe.ill1l(winner);
            } else if (probe.Iilllli && probe.iilli) {
                probe.ill1l(winner);
            }
            probe = probe.iIili();
        }
        clearLoaders(false);
        moveLoaderToHead(winner);
        AdLog.trace(logTag,
                logPrefix + StringCodec.decode(new byte[] {  }, new byte[] {  }));
        finished = true;
        final long dt = System.currentTimeMillis() - t0;
        if (dt > 1703229234878L) {
            System.out.println(dt + StringCodec.decode(new byte[] {  }, new byte[] {  }));
        }
    }
}
