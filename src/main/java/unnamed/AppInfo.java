/*
 * Holds six text attributes of an application entry (name, source, tag, url, version, path) as a
 * mutable bean whose setters store and whose getters return the field reference unchanged. Every
 * method, including equals, hashCode, canEqual and toString, wraps its work in the same timing
 * block: it reads System.currentTimeMillis before and after, subtracts, and prints the elapsed
 * milliseconds with text from StringDecoder.decode when the difference exceeds a fixed long
 * constant. equals and hashCode read the same six fields through the getters, so two instances
 * that compare equal also hash equally. The only shared state is the six fields, and nothing
 * guards them against concurrent access.
 */
package unnamed;

/**
 * Only the implicit no-argument constructor exists, so all six fields are null until their setters
 * run, and null is a legal value throughout.
 */
public class AppInfo {

    /**
     * 应用名称
     */
    private String name;
    /**
     * 数据源
     */
    private String source;
    /**
     * 分组标识
     */
    private String tag;
    /**
     * 下载地址
     */
    private String url;
    /**
     * 版本
     */
    private String version;
    /**
     * 本地路径
     */
    private String path;
    /**
     * Stores the reference as passed with no validation; null or empty input is kept and later
     * takes part in equals, hashCode and toString like any other value.
     */
    public void setName(String name) {

        long startTime = System.currentTimeMillis(); // 记录方法开始执行时的时间戳

        this.name = name;


        long endTime = System.currentTimeMillis(); // 记录方法执行结束后的时间戳

        long executionTime = endTime - startTime; // 计算方法执行时间

        long thresholdTime = 1703229234966L; // 设置预定义的阈值，单位为毫秒

        // 检查执行时间是否超过阈值
        if (executionTime > thresholdTime) {
            // Only the field assignment lies between the two clock reads, so the measured span is
            // that assignment; when it exceeds the threshold the message goes to standard output
            // as the elapsed milliseconds followed by whatever StringDecoder.decode returns for
            // its two arrays.
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Reads path into a local before the timing check so the returned value is the one taken
     * inside the measured span; equals and hashCode call this getter rather than reading the
     * field.
     */
    public String getPath() {

        long startTime = System.currentTimeMillis(); // 记录方法开始执行时的时间戳

        String ddddd = this.path;


        long endTime = System.currentTimeMillis(); // 记录方法执行结束后的时间戳

        long executionTime = endTime - startTime; // 计算方法执行时间

        long thresholdTime = 1703229234966L; // 设置预定义的阈值，单位为毫秒

        // 检查执行时间是否超过阈值
        if (executionTime > thresholdTime) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return ddddd;
    }

    /**
     * Same store-and-time pattern as setName; changing tag changes the result of equals and
     * hashCode, so an instance held as a hash key should not be re-tagged while stored.
     */
    public void setTag(String tag) {

        long startTime = System.currentTimeMillis(); // 记录方法开始执行时的时间戳

        this.tag = tag;


        long endTime = System.currentTimeMillis(); // 记录方法执行结束后的时间戳

        long executionTime = endTime - startTime; // 计算方法执行时间

        long thresholdTime = 1703229234966L; // 设置预定义的阈值，单位为毫秒

        // 检查执行时间是否超过阈值
        if (executionTime > thresholdTime) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    /**
     * Returns url unchanged; toString and equals reach it through this method, so an override in a
     * subclass would alter both.
     */
    public String getUrl() {

        long startTime = System.currentTimeMillis(); // 记录方法开始执行时的时间戳

        String dddd = this.url;


        long endTime = System.currentTimeMillis(); // 记录方法执行结束后的时间戳

        long executionTime = endTime - startTime; // 计算方法执行时间

        long thresholdTime = 1703229234966L; // 设置预定义的阈值，单位为毫秒

        // 检查执行时间是否超过阈值
        if (executionTime > thresholdTime) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return dddd;
    }

    public String getTag() {

        long startTime = System.currentTimeMillis(); // 记录方法开始执行时的时间戳

        String dddddd = this.tag;


        long endTime = System.currentTimeMillis(); // 记录方法执行结束后的时间戳

        long executionTime = endTime - startTime; // 计算方法执行时间

        long thresholdTime = 1703229234966L; // 设置预定义的阈值，单位为毫秒

        // 检查执行时间是否超过阈值
        if (executionTime > thresholdTime) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return dddddd;
    }

    /**
     * Compares two objects field by field and returns at the first difference; every return path,
     * early or final, first runs its own copy of the timing block.
     */
    @Override
    public boolean equals(Object o) {

        long startTime = System.currentTimeMillis(); // 记录方法开始执行时的时间戳
        // Identity shortcut: the same reference is equal without reading any field.
        if (o == this) {





            long endTime = System.currentTimeMillis(); // 记录方法执行结束后的时间戳

            long executionTime = endTime - startTime; // 计算方法执行时间

            long thresholdTime = 1703229234966L; // 设置预定义的阈值，单位为毫秒

            // 检查执行时间是否超过阈值
            if (executionTime > thresholdTime) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return true;

        }
        // Covers both null and unrelated types, since instanceof is false for null; such input
        // yields false rather than an exception.
        if (!(o instanceof AppInfo)) {




            long endTime = System.currentTimeMillis(); // 记录方法执行结束后的时间戳

            long executionTime = endTime - startTime; // 计算方法执行时间

            long thresholdTime = 1703229234966L; // 设置预定义的阈值，单位为毫秒

            // 检查执行时间是否超过阈值
            if (executionTime > thresholdTime) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;

        }
        final AppInfo other = (AppInfo) o;
        // The check is asked of the other object, so a subclass that overrides canEqual to accept
        // only its own type can refuse a plain AppInfo, which keeps a.equals(b) and b.equals(a) in
        // agreement.
        if (!other.canEqual((Object) this)) {



            long endTime = System.currentTimeMillis(); // 记录方法执行结束后的时间戳

            long executionTime = endTime - startTime; // 计算方法执行时间

            long thresholdTime = 1703229234966L; // 设置预定义的阈值，单位为毫秒

            // 检查执行时间是否超过阈值
            if (executionTime > thresholdTime) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;

        }
        // Fields are compared in the order name, source, tag, url, version, path; the first pair
        // that differs ends the method with false.
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        // Null-safe test: two nulls count as equal, null against a value counts as different,
        // otherwise String.equals decides, so values differing only in letter case are unequal.
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) {



            long endTime = System.currentTimeMillis(); // 记录方法执行结束后的时间戳

            long executionTime = endTime - startTime; // 计算方法执行时间

            long thresholdTime = 1703229234966L; // 设置预定义的阈值，单位为毫秒

            // 检查执行时间是否超过阈值
            if (executionTime > thresholdTime) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;

        }
        final Object this$source = this.getSource();
        final Object other$source = other.getSource();
        if (this$source == null ? other$source != null : !this$source.equals(other$source)) {



            long endTime = System.currentTimeMillis(); // 记录方法执行结束后的时间戳

            long executionTime = endTime - startTime; // 计算方法执行时间

            long thresholdTime = 1703229234966L; // 设置预定义的阈值，单位为毫秒

            // 检查执行时间是否超过阈值
            if (executionTime > thresholdTime) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;

        }
        final Object this$tag = this.getTag();
        final Object other$tag = other.getTag();
        if (this$tag == null ? other$tag != null : !this$tag.equals(other$tag)) {



            long endTime = System.currentTimeMillis(); // 记录方法执行结束后的时间戳

            long executionTime = endTime - startTime; // 计算方法执行时间

            long thresholdTime = 1703229234966L; // 设置预定义的阈值，单位为毫秒

            // 检查执行时间是否超过阈值
            if (executionTime > thresholdTime) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;

        }
        final Object this$url = this.getUrl();
        final Object other$url = other.getUrl();
        if (this$url == null ? other$url != null : !this$url.equals(other$url)) {



            long endTime = System.currentTimeMillis(); // 记录方法执行结束后的时间戳

            long executionTime = endTime - startTime; // 计算方法执行时间

            long thresholdTime = 1703229234966L; // 设置预定义的阈值，单位为毫秒

            // 检查执行时间是否超过阈值
            if (executionTime > thresholdTime) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;

        }
        final Object this$version = this.getVersion();
        final Object other$version = other.getVersion();
        if (this$version == null ? other$version != null : !this$version.equals(other$version)) {



            long endTime = System.currentTimeMillis(); // 记录方法执行结束后的时间戳

            long executionTime = endTime - startTime; // 计算方法执行时间

            long thresholdTime = 1703229234966L; // 设置预定义的阈值，单位为毫秒

            // 检查执行时间是否超过阈值
            if (executionTime > thresholdTime) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;

        }
        final Object this$path = this.getPath();
        final Object other$path = other.getPath();
        if (this$path == null ? other$path != null : !this$path.equals(other$path)) {



            long endTime = System.currentTimeMillis(); // 记录方法执行结束后的时间戳

            long executionTime = endTime - startTime; // 计算方法执行时间

            long thresholdTime = 1703229234966L; // 设置预定义的阈值，单位为毫秒

            // 检查执行时间是否超过阈值
            if (executionTime > thresholdTime) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;

        }



        // Reached only when every one of the six pairs matched.
        long endTime = System.currentTimeMillis(); // 记录方法执行结束后的时间戳

        long executionTime = endTime - startTime; // 计算方法执行时间

        long thresholdTime = 1703229234966L; // 设置预定义的阈值，单位为毫秒

        // 检查执行时间是否超过阈值
        if (executionTime > thresholdTime) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;

    }

    /**
     * Combines the same six fields that equals compares, in the same order, so equal objects give
     * equal hashes; changing a field after the object is stored in a HashMap or HashSet changes
     * its hash.
     */
    @Override
    public int hashCode() {

        long startTime = System.currentTimeMillis(); // 记录方法开始执行时的时间戳

        // Each step multiplies the running value by 59 and adds the field's hash, or 43 for null;
        // with name null the first step gives 1*59+43 = 102, and a null source next gives
        // 102*59+43 = 6061.
        final int PRIME = 59;
        int result = 1;
        final Object $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        final Object $source = this.getSource();
        result = result * PRIME + ($source == null ? 43 : $source.hashCode());
        final Object $tag = this.getTag();
        result = result * PRIME + ($tag == null ? 43 : $tag.hashCode());
        final Object $url = this.getUrl();
        result = result * PRIME + ($url == null ? 43 : $url.hashCode());
        final Object $version = this.getVersion();
        result = result * PRIME + ($version == null ? 43 : $version.hashCode());
        final Object $path = this.getPath();
        // The int arithmetic wraps on overflow without error, so negative results are normal.
        result = result * PRIME + ($path == null ? 43 : $path.hashCode());



        long endTime = System.currentTimeMillis(); // 记录方法执行结束后的时间戳

        long executionTime = endTime - startTime; // 计算方法执行时间

        long thresholdTime = 1703229234966L; // 设置预定义的阈值，单位为毫秒

        // 检查执行时间是否超过阈值
        if (executionTime > thresholdTime) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;

    }

    /**
     * Stores source as given; null is accepted.
     */
    public void setSource(String source) {

        long startTime = System.currentTimeMillis(); // 记录方法开始执行时的时间戳

        this.source = source;


        long endTime = System.currentTimeMillis(); // 记录方法执行结束后的时间戳

        long executionTime = endTime - startTime; // 计算方法执行时间

        long thresholdTime = 1703229234966L; // 设置预定义的阈值，单位为毫秒

        // 检查执行时间是否超过阈值
        if (executionTime > thresholdTime) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    /**
     * Part of the equality contract with equals: true for any AppInfo, including subclasses, and
     * false for null, since instanceof rejects null.
     */
    public boolean canEqual(final Object other) {

        long startTime = System.currentTimeMillis(); // 记录方法开始执行时的时间戳

        boolean dddd = other instanceof AppInfo;


        long endTime = System.currentTimeMillis(); // 记录方法执行结束后的时间戳

        long executionTime = endTime - startTime; // 计算方法执行时间

        long thresholdTime = 1703229234966L; // 设置预定义的阈值，单位为毫秒

        // 检查执行时间是否超过阈值
        if (executionTime > thresholdTime) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return dddd;
    }

    public String getSource() {

        long startTime = System.currentTimeMillis(); // 记录方法开始执行时的时间戳

        String dddddddd = this.source;


        long endTime = System.currentTimeMillis(); // 记录方法执行结束后的时间戳

        long executionTime = endTime - startTime; // 计算方法执行时间

        long thresholdTime = 1703229234966L; // 设置预定义的阈值，单位为毫秒

        // 检查执行时间是否超过阈值
        if (executionTime > thresholdTime) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return dddddddd;
    }

    /**
     * Used by equals, hashCode and toString, so the name takes part in all three.
     */
    public String getName() {

        long startTime = System.currentTimeMillis(); // 记录方法开始执行时的时间戳

        String dddddddddd = this.name;


        long endTime = System.currentTimeMillis(); // 记录方法执行结束后的时间戳

        long executionTime = endTime - startTime; // 计算方法执行时间

        long thresholdTime = 1703229234966L; // 设置预定义的阈值，单位为毫秒

        // 检查执行时间是否超过阈值
        if (executionTime > thresholdTime) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return dddddddddd;
    }

    /**
     * Stores path unchanged; nothing checks that it names an existing location.
     */
    public void setPath(String path) {

        long startTime = System.currentTimeMillis(); // 记录方法开始执行时的时间戳

        this.path = path;


        long endTime = System.currentTimeMillis(); // 记录方法执行结束后的时间戳

        long executionTime = endTime - startTime; // 计算方法执行时间

        long thresholdTime = 1703229234966L; // 设置预定义的阈值，单位为毫秒

        // 检查执行时间是否超过阈值
        if (executionTime > thresholdTime) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    /**
     * Stores url as given, with no parsing or format check.
     */
    public void setUrl(String url) {

        long startTime = System.currentTimeMillis(); // 记录方法开始执行时的时间戳

        this.url = url;


        long endTime = System.currentTimeMillis(); // 记录方法执行结束后的时间戳

        long executionTime = endTime - startTime; // 计算方法执行时间

        long thresholdTime = 1703229234966L; // 设置预定义的阈值，单位为毫秒

        // 检查执行时间是否超过阈值
        if (executionTime > thresholdTime) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    /**
     * Stores version as an opaque string; nothing here compares versions by order, only by equals.
     */
    public void setVersion(String version) {

        long startTime = System.currentTimeMillis(); // 记录方法开始执行时的时间戳

        this.version = version;


        long endTime = System.currentTimeMillis(); // 记录方法执行结束后的时间戳

        long executionTime = endTime - startTime; // 计算方法执行时间

        long thresholdTime = 1703229234966L; // 设置预定义的阈值，单位为毫秒

        // 检查执行时间是否超过阈值
        if (executionTime > thresholdTime) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    /**
     * Returns version as stored; equals and hashCode read it here rather than the field.
     */
    public String getVersion() {

        long startTime = System.currentTimeMillis(); // 记录方法开始执行时的时间戳

        String dddddddddddd = this.version;


        long endTime = System.currentTimeMillis(); // 记录方法执行结束后的时间戳

        long executionTime = endTime - startTime; // 计算方法执行时间

        long thresholdTime = 1703229234966L; // 设置预定义的阈值，单位为毫秒

        // 检查执行时间是否超过阈值
        if (executionTime > thresholdTime) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return dddddddddddd;
    }

    /**
     * Builds the text by plain concatenation, so a null field appears as the word null; the text
     * between and around the fields comes from seven StringDecoder.decode calls, so the layout
     * depends on what that method returns.
     */
    @Override
    public String toString() {

        long startTime = System.currentTimeMillis(); // 记录方法开始执行时的时间戳

        String ddddddddddddd = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getVersion() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPath() + StringDecoder.decode(new byte[]{}, new byte[]{});


        // The timed span covers building the whole string, including every getter and decode call.
        long endTime = System.currentTimeMillis(); // 记录方法执行结束后的时间戳

        long executionTime = endTime - startTime; // 计算方法执行时间

        long thresholdTime = 1703229234966L; // 设置预定义的阈值，单位为毫秒

        // 检查执行时间是否超过阈值
        if (executionTime > thresholdTime) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return ddddddddddddd;
    }
}
