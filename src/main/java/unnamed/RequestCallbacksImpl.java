package unnamed;

/** The host's RequestCallbacks module (ClassPairRegistry.registerAll): AdModuleRegistry creates it and hands it the Application. */
public class RequestCallbacksImpl extends BaseAppContext implements RequestCallbacks {
}
