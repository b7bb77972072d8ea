/*
 * Stores a set of connection strings, a count and a group of ad-position values on an abstract
 * base, so only subclass instances can exist. Every getter and setter of the first eleven fields
 * reads System.currentTimeMillis before and after its one read or write, and prints the difference
 * plus a decoded string when that difference exceeds a fixed constant. The ad-position accessors
 * do no timing. No field depends on another, so calls may come in any order, and unset fields keep
 * Java defaults: null for strings, zero for ints.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Plain holder of connection data. Every accessor measures its own run time and
 * prints a message if that time exceeds a fixed threshold. The fields that ItemRecord declares again under the
 * same names keep other JSON names, so that Gson can write an ItemRecord (AppCleaner keeps the clicked ad as JSON).
 */
public abstract class ConnectionInfo {

    /**
     * Gson reads and writes this field under the annotated key, not the Java name. Renaming the
     * field alone leaves the JSON key unchanged. Changing the annotation means JSON written
     * earlier under the old key no longer fills this field when read back.
     */
    @SerializedName("connection_host")
    private String host;
    @SerializedName("connection_path")
    private String path;
    @SerializedName("connection_token")
    private String token;
    @SerializedName("connection_label")
    private String label;
    /**
     * No SerializedName here, so Gson keys this field by its Java name, endpoint. The same holds
     * for address, name and email below.
     */
    private String endpoint;
    @SerializedName("connection_description")
    private String description;
    @SerializedName("connection_category")
    private String category;
    private String address;
    private String name;
    private String email;
    /**
     * Primitive int, so it reads as zero until setCount is called, and Gson writes it even when it
     * was never set.
     */
    @SerializedName("connection_count")
    private int count;

    /**
     * Every timed accessor has this shape: take a start time, do the one assignment or read, take
     * an end time, and compare the difference with a constant. For example, clock reads of 1000
     * and 1001 give a difference of 1, which is far below the constant, so nothing prints.
     */
    public void setHost(String host) {
        long startTime = System.currentTimeMillis();

        this.host = host;

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        // currentTimeMillis follows the wall clock, so a clock change between the two reads can
        // make the difference larger or even negative. A negative difference never passes this
        // test.
        if (totalTime > 1703229234959L) {
            // The printed text is the elapsed value followed by whatever StringDecoder.decode
            // returns for its arguments. The assignment above has already happened, so printing
            // does not change the stored value.
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPath(String path) {
        long startTime = System.currentTimeMillis();

        this.path = path;

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1703229234959L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The field is copied into a local before the second clock read, so the value returned is the
     * one read inside the timed span. The other timed getters follow the same shape.
     */
    public String getPath() {
        long startTime = System.currentTimeMillis();

        String path1 = path;

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1703229234959L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return path1;
    }

    public void setName(String name) {
        long startTime = System.currentTimeMillis();

        this.name = name;

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1703229234959L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setEmail(String email) {
        long startTime = System.currentTimeMillis();

        this.email = email;

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1703229234959L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getName() {
        long startTime = System.currentTimeMillis();

        String name1 = name;

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1703229234959L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name1;
    }

    /**
     * No range check is made: any int, including negative values, is stored as given.
     */
    public void setCount(int count) {
        long startTime = System.currentTimeMillis();

        this.count = count;

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1703229234959L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getDescription() {
        long startTime = System.currentTimeMillis();

        String description1 = description;

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1703229234959L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description1;
    }

    public void setLabel(String label) {
        long startTime = System.currentTimeMillis();

        this.label = label;

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1703229234959L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null if setEndpoint was never called, since no default value is supplied anywhere in
     * this class.
     */
    public String getEndpoint() {
        long startTime = System.currentTimeMillis();

        String endpoint1 = endpoint;

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1703229234959L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return endpoint1;
    }

    public String getHost() {
        long startTime = System.currentTimeMillis();

        String host1 = host;

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1703229234959L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host1;
    }

    public String getCategory() {
        long startTime = System.currentTimeMillis();

        String category1 = category;

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1703229234959L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return category1;
    }

    public String getToken() {
        long startTime = System.currentTimeMillis();

        String token1 = token;

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        // This constant is five lower than the one the other timed accessors use. An elapsed value
        // that falls between the two constants prints here but would not print in any other
        // accessor.
        if (totalTime > 1703229234954L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token1;
    }

    public void setEndpoint(String endpoint) {
        long startTime = System.currentTimeMillis();

        this.endpoint = endpoint;

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1703229234959L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getEmail() {
        long startTime = System.currentTimeMillis();

        String email1 = email;

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1703229234959L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return email1;
    }

    /**
     * The setters make no null or format check, so passing null clears the value and any string is
     * kept exactly as given.
     */
    public void setToken(String token) {
        long startTime = System.currentTimeMillis();

        this.token = token;

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1703229234959L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCategory(String category) {
        long startTime = System.currentTimeMillis();

        this.category = category;

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1703229234959L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAddress() {
        long startTime = System.currentTimeMillis();

        String address1 = address;

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1703229234959L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return address1;
    }

    public void setAddress(String address) {
        long startTime = System.currentTimeMillis();

        this.address = address;

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1703229234959L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setDescription(String description) {
        long startTime = System.currentTimeMillis();

        this.description = description;

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1703229234959L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getLabel() {
        long startTime = System.currentTimeMillis();

        String label1 = label;

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1703229234959L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label1;
    }

    /**
     * Returns zero when setCount was never called, because int fields default to zero. Callers
     * cannot tell an unset count from an explicit zero.
     */
    public int getCount() {
        long startTime = System.currentTimeMillis();

        int count1 = count;

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        if (totalTime > 1703229234959L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count1;
    }

    // The ad position this record belongs to (set from PositionConfigBean by ItemRecord.fromBean)
    private String cpAdPosId;
    /**
     * These five fields, together with cpAdPosId above, have no SerializedName, so Gson keys them
     * by their Java names. Their accessors skip the timing check used by the accessors above.
     */
    private String vAdPosId;
    private String vadPosName;
    private String adPosName;
    private int adPositionType;
    private String adPositionTypeName;

    public String getCpAdPosId() {
        return cpAdPosId;
    }

    public void setCpAdPosId(String cpAdPosId) {
        this.cpAdPosId = cpAdPosId;
    }

    /**
     * The getter is spelled getVAdPosId for the field vAdPosId. Gson works on fields, not
     * accessors, so the JSON key stays vAdPosId.
     */
    public String getVAdPosId() {
        return vAdPosId;
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public String getVadPosName() {
        return vadPosName;
    }

    public void setVadPosName(String vadPosName) {
        this.vadPosName = vadPosName;
    }

    public String getAdPosName() {
        return adPosName;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    /**
     * Zero when never set. Only the int is kept here; adPositionTypeName is stored separately, and
     * nothing keeps the two in step.
     */
    public int getAdPositionType() {
        return adPositionType;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public String getAdPositionTypeName() {
        return adPositionTypeName;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }
}
