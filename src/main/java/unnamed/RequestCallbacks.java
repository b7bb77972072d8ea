package unnamed;

/** The request-callbacks module that ClassPairRegistry registers (RequestCallbacksImpl); no member of it is called. */
public interface RequestCallbacks extends AdModule {
}
