package unnamed;

import java.util.List;

/** The white, black and gray lists of a config bundle (ConfigJsonParser.parseBundle). */
public class ListConfig {
    public List<String> whiteList;
    public List<String> blackList;
    public List<String> grayList;
}
