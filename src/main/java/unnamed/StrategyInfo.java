package unnamed;

/** The user part of the app server's session answer (AppConfig5.strategy). */
public class StrategyInfo {
    public String userId;
}
