package unnamed;

/** The launcher module that ClassMapper registers (TimedLauncher); no member of it is called. */
public interface Launcher extends AdModule {
}
