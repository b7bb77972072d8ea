package unnamed;

/** The host's Launcher module (ClassMapper.registerAll): AdModuleRegistry creates it and hands it the Application. */
public class TimedLauncher extends BaseAppContext implements Launcher {
}
