package unnamed;

/**
 * 创建主页面 fragment 的参数：首次引导页地址与主页地址
 */
public class FragmentParams {

    public String mainUrl;

    public String onboardingUrl;
}
