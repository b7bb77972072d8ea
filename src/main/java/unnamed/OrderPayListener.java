package unnamed;

/** The WeChat pay result listener: the same callback as {@link PayCallback2}. */
public interface OrderPayListener extends PayCallback2 {
}
