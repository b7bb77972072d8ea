/*
 * Holds a flat set of request attributes behind getters and setters, plus three computed
 * operations. classifyStatus maps a numeric code to a CATEGORY_ value. toCodeString renders a code
 * as text. getDuration and getTimeToDeadline subtract stored times. classifyStatus writes its
 * argument into size and its result into category, so getSize and getCategory read back the last
 * classification. Every method reads System.currentTimeMillis before and after its work, and
 * prints the difference with a StringDecoder.decode suffix only when that difference exceeds a
 * fixed threshold.
 */
package unnamed;

/**
 * Mutable holder with only the default constructor, so numeric fields start at 0, booleans at
 * false, and String, Boolean and Long fields at null until a setter runs.
 */
public class RequestStatus {
	/**
	 * The category values overlap: CATEGORY_UNKNOWN, CATEGORY_OTHER and CATEGORY_FATAL all equal
	 * 4, and CATEGORY_SERVER_ERROR, CATEGORY_FAILURE and CATEGORY_GATEWAY all equal 2, so a value
	 * read from getCategory cannot tell the members of each group apart.
	 */
	public static final int CATEGORY_UNKNOWN = 4;
	public static final int CATEGORY_CLIENT_ERROR = 3;
	public static final int CATEGORY_SERVER_ERROR = 2;
	/**
	 * The value classifyStatus assigns to 501, 502, 503, 504, 506 and 507.
	 */
	public static final int CATEGORY_TRANSIENT = 1;
	public static final int CATEGORY_OTHER = 4;
	public static final int CATEGORY_FAILURE = 2;
	private static final int CATEGORY_OVERLOAD = 3;
	private static final int CATEGORY_GATEWAY = 2;
	private static final int CATEGORY_FATAL = 4;
	private static final int DEFAULT_CATEGORY = 1;
	/**
	 * Sentinel codes that toCodeString checks for by value. Both lie below 500, the smallest code
	 * classifyStatus puts in a category other than CATEGORY_UNKNOWN.
	 */
	public static final int CODE_NONE = -1;
	public static final int CODE_INVALID = -2;
	private String label;
	/**
	 * Written only by setStatusCode; classifyStatus leaves it untouched.
	 */
	private int statusCode;
	/**
	 * Holds a value from 1 to 4 after classifyStatus runs, and 0 before any classification or
	 * setCategory call.
	 */
	private int category;
	private String message;
	private String description;
	private String origin;
	private String path;
	private String host;
	/**
	 * Boxed, so it can be null as well as true or false; getEnabled returns null until setEnabled
	 * is called.
	 */
	private Boolean enabled;
	private String name;
	private String provider;
	private String detail;
	private String type;
	private long timestamp;
	/**
	 * Also receives the raw code passed to classifyStatus, so a classification overwrites any size
	 * set earlier.
	 */
	private int size;
	private String language;
	private int count;
	private long endTime;
	private int offset;
	private String summary;
	private String token;
	private double ratio;
	private int retryCount;
	/**
	 * Boxed so that null can mean no deadline; getTimeToDeadline tests for null before unboxing
	 * it.
	 */
	private Long deadline;
	private boolean verified;
	private double weight;
	private int limit;
	private int priority;
	private double score;
	private String content;
	/**
	 * Subtracted by both getDuration and getTimeToDeadline.
	 */
	private long startTime;
	private String author;
	private int flags;
	private int index;
	private boolean active;

	/**
	 * Accepts null. The clock readings around the assignment follow the same pattern used by every
	 * method in the class.
	 */
	public void setEnabled(Boolean value) {
		long t1 = System.currentTimeMillis();

		this.enabled = value;

		long t2 = System.currentTimeMillis();
		// Below the fixed threshold nothing is printed, and StringDecoder.decode is not called at
		// all, because the call sits inside the if.
		if (t2 - t1 > 1703229234952L) {
			// String concatenation evaluates left to right, so the long difference is added first
			// and then joined to the decoded text.
			System.out.println(t2 - t1 + StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
		}
	}

	public void setMessage(String message) {
		long t1 = System.currentTimeMillis();

		this.message = message;

		long t2 = System.currentTimeMillis();
		if (t2 - t1 > 1703229234952L) {
			System.out.println(t2 - t1 + StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
		}
	}

	/**
	 * Returns the value last passed to setTimestamp, or 0 if it was never called.
	 */
	public long getTimestamp() {
		long t1 = System.currentTimeMillis();

		long rv = this.timestamp;

		long finishVoidJom = System.currentTimeMillis();
		if (finishVoidJom - t1 > 1703229234952L) {
			System.out.println(finishVoidJom - t1 + StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
		}
		return rv;
	}

	public void setProvider(String provider) {
		long t1 = System.currentTimeMillis();

		this.provider = provider;

		long t2 = System.currentTimeMillis();
		if (t2 - t1 > 1703229234952L) {
			System.out.println(t2 - t1 + StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
		}
	}

	public String getOrigin() {
		long t1 = System.currentTimeMillis();

		String rv = this.origin;

		long finishVoidJom = System.currentTimeMillis();
		if (finishVoidJom - t1 > 1703229234952L) {
			System.out.println(finishVoidJom - t1 + StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
		}
		return rv;
	}

	/**
	 * Returns what classifyStatus or setCategory stored; for example, after classifyStatus(503) it
	 * is 1, and it is 0 if neither has run.
	 */
	public int getCategory() {
		long t1 = System.currentTimeMillis();

		int rv = this.category;

		long finishIntJom = System.currentTimeMillis();
		if (finishIntJom - t1 > 1703229234952L) {
			System.out.println(finishIntJom - t1 + StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
		}
		return rv;
	}

	/**
	 * Changes only statusCode and does not recompute category, which needs a separate
	 * classifyStatus call.
	 */
	public void setStatusCode(int statusCode) {
		long t1 = System.currentTimeMillis();

		this.statusCode = statusCode;

		long t2 = System.currentTimeMillis();
		if (t2 - t1 > 1703229234952L) {
			System.out.println(t2 - t1 + StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
		}
	}

	/**
	 * Primitive field, so this is false until setActive(true) is called.
	 */
	public boolean getActive() {
		long t1 = System.currentTimeMillis();

		boolean rv = active;

		long finishBjom = System.currentTimeMillis();
		if (finishBjom - t1 > 1703229234952L) {
			System.out.println(finishBjom - t1 + StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
		}
		return rv;
	}

	public void setAuthor(String author) {
		long t1 = System.currentTimeMillis();

		this.author = author;

		long t2 = System.currentTimeMillis();
		if (t2 - t1 > 1703229234952L) {
			System.out.println(t2 - t1 + StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
		}
	}

	/**
	 * Classifies the 'status' code
	 * 
	 * @param status
	 *            the code to classify
	 */
	public void classifyStatus(int status) {
		// Taken before setSize so that the printed time covers both the setSize and the
		// setCategory calls.
		long t1 = System.currentTimeMillis();

		// Keeps the raw code before assigning its category
		setSize(status);

		// Checked first, so these six codes never reach the later tests; for example, 503 stores
		// category 1.
		if ((status == 503) || (status == 501) || (status == 502) || (status == 504) || (status == 507) || (status == 506)) {
			setCategory(RequestStatus.CATEGORY_TRANSIENT);
		} else {
			// Only 500, 505 and 509 get category 2. A code such as 508 is in neither list, is
			// below 1000, and ends in CATEGORY_UNKNOWN.
			if ((status == 500) || (status == 509) || (status == 505)) {
				setCategory(RequestStatus.CATEGORY_SERVER_ERROR);
			} else {
				// Any code of 1000 or more gets category 3, for example 1200. Both earlier lists
				// hold only values below 1000, so they cannot catch such a code first.
				if (status >= 1000) {
					setCategory(RequestStatus.CATEGORY_CLIENT_ERROR);
				} else {
					// Every remaining code lands here with category 4, including 404, 0 and
					// negatives such as CODE_NONE.
					setCategory(RequestStatus.CATEGORY_UNKNOWN);
				}
			}
		}

		long t2 = System.currentTimeMillis();
		if (t2 - t1 > 1703229234952L) {
			System.out.println(t2 - t1 + StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
		}

	}

	public String getDetail() {
		long t1 = System.currentTimeMillis();

		String rv = this.detail;

		long finishVoidJom = System.currentTimeMillis();
		if (finishVoidJom - t1 > 1703229234952L) {
			System.out.println(finishVoidJom - t1 + StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
		}
		return rv;
	}

	public String getContent() {
		long t1 = System.currentTimeMillis();

		String rv = this.content;

		long finishVoidJom = System.currentTimeMillis();
		if (finishVoidJom - t1 > 1703229234952L) {
			System.out.println(finishVoidJom - t1 + StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
		}
		return rv;
	}

	public String getHost() {
		long t1 = System.currentTimeMillis();

		String rv = this.host;

		long finishVoidJom = System.currentTimeMillis();
		if (finishVoidJom - t1 > 1703229234952L) {
			System.out.println(finishVoidJom - t1 + StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
		}
		return rv;
	}

	public void setScore(double score) {
		long t1 = System.currentTimeMillis();

		this.score = score;

		long t2 = System.currentTimeMillis();
		if (t2 - t1 > 1703229234952L) {
			System.out.println(t2 - t1 + StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
		}
	}

	/**
	 * Used as the minuend in getDuration. If setStartTime was never called, startTime stays 0 and
	 * getDuration returns endTime itself.
	 */
	public void setEndTime(long endTime) {
		long t1 = System.currentTimeMillis();

		this.endTime = endTime;

		long t2 = System.currentTimeMillis();
		if (t2 - t1 > 1703229234952L) {
			System.out.println(t2 - t1 + StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
		}
	}

	public int getOffset() {
		long t1 = System.currentTimeMillis();

		int rv = this.offset;

		long finishIntJom = System.currentTimeMillis();
		if (finishIntJom - t1 > 1703229234952L) {
			System.out.println(finishIntJom - t1 + StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
		}
		return rv;
	}

	public String getLanguage() {
		long t1 = System.currentTimeMillis();

		String rv = this.language;

		long finishVoidJom = System.currentTimeMillis();
		if (finishVoidJom - t1 > 1703229234952L) {
			System.out.println(finishVoidJom - t1 + StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
		}
		return rv;
	}

	public double getRatio() {
		long t1 = System.currentTimeMillis();

		double rv = ratio;

		long finishVoidJom = System.currentTimeMillis();
		if (finishVoidJom - t1 > 1703229234952L) {
			System.out.println(finishVoidJom - t1 + StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
		}
		return rv;
	}

	/**
	 * Returns only what setStatusCode stored. The argument of the last classifyStatus call is read
	 * through getSize instead.
	 */
	public int getStatusCode() {
		long t1 = System.currentTimeMillis();

		int rv = this.statusCode;

		long finishIntJom = System.currentTimeMillis();
		if (finishIntJom - t1 > 1703229234952L) {
			System.out.println(finishIntJom - t1 + StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
		}
		return rv;
	}

	public void setOrigin(String origin) {
		long t1 = System.currentTimeMillis();

		this.origin = origin;

		long t2 = System.currentTimeMillis();
		if (t2 - t1 > 1703229234952L) {
			System.out.println(t2 - t1 + StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
		}
	}

	public int getLimit() {
		long t1 = System.currentTimeMillis();

		int rv = this.limit;

		long finishIntJom = System.currentTimeMillis();
		if (finishIntJom - t1 > 1703229234952L) {
			System.out.println(finishIntJom - t1 + StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
		}
		return rv;
	}

	public String getPath() {
		long t1 = System.currentTimeMillis();

		String rv = this.path;

		long finishVoidJom = System.currentTimeMillis();
		if (finishVoidJom - t1 > 1703229234952L) {
			System.out.println(finishVoidJom - t1 + StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
		}
		return rv;
	}

	/**
	 * Converts a numeric status code to its string form
	 * 
	 * @param code
	 *            the status code to translate
	 * @return the translated status code
	 */
	public String toCodeString(int code) {

		// A single start reading serves all three return paths, each of which does its own end
		// reading before returning.
		long t1 = System.currentTimeMillis();

		// CODE_INVALID (-2) is the only input not turned into its decimal text; it returns
		// whatever StringDecoder.decode yields for the arrays shown.
		if (code == RequestStatus.CODE_INVALID) {
			String rv = StringDecoder.decode(
					new byte[] {},
					new byte[] {});

			long finishStringJom = System.currentTimeMillis();
			if (finishStringJom - t1 > 1703229234952L) {
				System.out.println(finishStringJom - t1 + StringDecoder.decode(
						new byte[] {},
						new byte[] {}));
			}
			return rv;
		}

		// CODE_NONE yields "-1", the same text the general branch would produce, so this branch
		// changes the path taken but not the result.
		if (code == RequestStatus.CODE_NONE) {
			String rv = String.valueOf(RequestStatus.CODE_NONE);

			long finishStringJom = System.currentTimeMillis();
			if (finishStringJom - t1 > 1703229234952L) {
				System.out.println(finishStringJom - t1 + StringDecoder.decode(
						new byte[] {},
						new byte[] {}));
			}
			return rv;
		} else {
			// Any other code becomes its decimal text; for example, 404 returns "404" and 1200
			// returns "1200".
			String rv = String.valueOf(code);

			long finishStringJom = System.currentTimeMillis();
			if (finishStringJom - t1 > 1703229234952L) {
				System.out.println(finishStringJom - t1 + StringDecoder.decode(
						new byte[] {},
						new byte[] {}));
			}
			return rv;
		}
	}

	public void setToken(String token) {
		long t1 = System.currentTimeMillis();

		this.token = token;

		long t2 = System.currentTimeMillis();
		if (t2 - t1 > 1703229234952L) {
			System.out.println(t2 - t1 + StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
		}
	}

	public void setPriority(int priority) {
		long t1 = System.currentTimeMillis();

		this.priority = priority;

		long t2 = System.currentTimeMillis();
		if (t2 - t1 > 1703229234952L) {
			System.out.println(t2 - t1 + StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
		}
	}

	public void setHost(String host) {
		long t1 = System.currentTimeMillis();

		this.host = host;

		long t2 = System.currentTimeMillis();
		if (t2 - t1 > 1703229234952L) {
			System.out.println(t2 - t1 + StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
		}
	}

	public String getProvider() {
		long t1 = System.currentTimeMillis();

		String rv = this.provider;

		long finishVoidJom = System.currentTimeMillis();
		if (finishVoidJom - t1 > 1703229234952L) {
			System.out.println(finishVoidJom - t1 + StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
		}
		return rv;
	}

	public String getToken() {
		long t1 = System.currentTimeMillis();

		String rv = this.token;

		long finishVoidJom = System.currentTimeMillis();
		if (finishVoidJom - t1 > 1703229234952L) {
			System.out.println(finishVoidJom - t1 + StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
		}
		return rv;
	}

	public String getName() {
		long t1 = System.currentTimeMillis();

		String rv = this.name;

		long finishVoidJom = System.currentTimeMillis();
		if (finishVoidJom - t1 > 1703229234952L) {
			System.out.println(finishVoidJom - t1 + StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
		}
		return rv;
	}

	public void setVerified(boolean verified) {
		long t1 = System.currentTimeMillis();

		this.verified = verified;

		long t2 = System.currentTimeMillis();
		if (t2 - t1 > 1703229234952L) {
			System.out.println(t2 - t1 + StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
		}
	}

	public void setLimit(int limit) {
		long t1 = System.currentTimeMillis();

		this.limit = limit;

		long t2 = System.currentTimeMillis();
		if (t2 - t1 > 1703229234952L) {
			System.out.println(t2 - t1 + StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
		}
	}

	/**
	 * May return null when no deadline is set, so a caller that unboxes the result must check for
	 * null first.
	 */
	public Long getDeadline() {
		long t1 = System.currentTimeMillis();

		Long rv = deadline;

		long finishLongJom = System.currentTimeMillis();
		if (finishLongJom - t1 > 1703229234952L) {
			System.out.println(finishLongJom - t1 + StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
		}
		return rv;
	}

	public void setContent(String content) {
		long t1 = System.currentTimeMillis();

		this.content = content;

		long t2 = System.currentTimeMillis();
		if (t2 - t1 > 1703229234952L) {
			System.out.println(t2 - t1 + StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
		}
	}

	public double getWeight() {
		long t1 = System.currentTimeMillis();

		double rv = weight;

		long finishVoidJom = System.currentTimeMillis();
		if (finishVoidJom - t1 > 1703229234952L) {
			System.out.println(finishVoidJom - t1 + StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
		}
		return rv;
	}

	public void setLabel(String label) {
		long t1 = System.currentTimeMillis();

		this.label = label;

		long t2 = System.currentTimeMillis();
		if (t2 - t1 > 1703229234952L) {
			System.out.println(t2 - t1 + StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
		}
	}

	public int getPriority() {
		long t1 = System.currentTimeMillis();

		int rv = this.priority;

		long finishIntJom = System.currentTimeMillis();
		if (finishIntJom - t1 > 1703229234952L) {
			System.out.println(finishIntJom - t1 + StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
		}
		return rv;
	}

	public String getType() {
		long t1 = System.currentTimeMillis();

		String rv = this.type;

		long finishVoidJom = System.currentTimeMillis();
		if (finishVoidJom - t1 > 1703229234952L) {
			System.out.println(finishVoidJom - t1 + StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
		}
		return rv;
	}

	/**
	 * After classifyStatus(status) this returns that status, because classifyStatus stores its
	 * argument here.
	 */
	public int getSize() {
		long t1 = System.currentTimeMillis();

		int rv = this.size;

		long finishIntJom = System.currentTimeMillis();
		if (finishIntJom - t1 > 1703229234952L) {
			System.out.println(finishIntJom - t1 + StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
		}
		return rv;
	}

	public String getLabel() {
		long t1 = System.currentTimeMillis();

		String rv = this.label;

		long finishVoidJom = System.currentTimeMillis();
		if (finishVoidJom - t1 > 1703229234952L) {
			System.out.println(finishVoidJom - t1 + StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
		}
		return rv;
	}

	/**
	 * Changing this shifts the results of both getDuration and getTimeToDeadline.
	 */
	public void setStartTime(long startTime) {
		long t1 = System.currentTimeMillis();

		this.startTime = startTime;

		long t2 = System.currentTimeMillis();
		if (t2 - t1 > 1703229234952L) {
			System.out.println(t2 - t1 + StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
		}

	}

	public long getStartTime() {
		long t1 = System.currentTimeMillis();

		long rv = startTime;

		long finishVoidJom = System.currentTimeMillis();
		if (finishVoidJom - t1 > 1703229234952L) {
			System.out.println(finishVoidJom - t1 + StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
		}

		return rv;
	}

	public void setCount(int count) {
		long t1 = System.currentTimeMillis();

		this.count = count;

		long t2 = System.currentTimeMillis();
		if (t2 - t1 > 1703229234952L) {
			System.out.println(t2 - t1 + StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
		}
	}

	/**
	 * Also called by classifyStatus, so a later classification overwrites a size set here.
	 */
	public void setSize(int size) {

		long t1 = System.currentTimeMillis();

		this.size = size;

		long t2 = System.currentTimeMillis();
		if (t2 - t1 > 1703229234952L) {
			System.out.println(t2 - t1 + StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
		}
	}

	public void setType(String type) {
		long t1 = System.currentTimeMillis();

		this.type = type;

		long t2 = System.currentTimeMillis();
		if (t2 - t1 > 1703229234952L) {
			System.out.println(t2 - t1 + StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
		}
	}

	public void setLanguage(String language) {
		long t1 = System.currentTimeMillis();

		this.language = language;

		long t2 = System.currentTimeMillis();
		if (t2 - t1 > 1703229234952L) {
			System.out.println(t2 - t1 + StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
		}
	}

	public int getIndex() {
		long t1 = System.currentTimeMillis();

		int rv = index;

		long finishIntJom = System.currentTimeMillis();
		if (finishIntJom - t1 > 1703229234952L) {
			System.out.println(finishIntJom - t1 + StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
		}
		return rv;
	}

	public String getDescription() {
		long t1 = System.currentTimeMillis();

		String rv = this.description;

		long finishVoidJom = System.currentTimeMillis();
		if (finishVoidJom - t1 > 1703229234952L) {
			System.out.println(finishVoidJom - t1 + StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
		}
		return rv;
	}

	/**
	 * 
	 * @return the time between the start and the end time
	 */
	public long getDuration() {
		long t1 = System.currentTimeMillis();

		// Plain long subtraction with no check on order. Start 1000 and end 1500 give 500, an end
		// before the start gives a negative value, and an unset field counts as 0.
		long duration = endTime - startTime;

		long t2 = System.currentTimeMillis();
		if (t2 - t1 > 1703229234952L) {
			System.out.println(t2 - t1 + StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
		}
		return duration;
	}

	public int getRetryCount() {
		long t1 = System.currentTimeMillis();

		int rv = this.retryCount;

		long finishIntJom = System.currentTimeMillis();
		if (finishIntJom - t1 > 1703229234952L) {
			System.out.println(finishIntJom - t1 + StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
		}
		return rv;
	}

	public void setTimestamp(long timestamp) {
		long t1 = System.currentTimeMillis();

		this.timestamp = timestamp;

		long t2 = System.currentTimeMillis();
		if (t2 - t1 > 1703229234952L) {
			System.out.println(t2 - t1 + StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
		}
	}

	public void setSummary(String summary) {
		long t1 = System.currentTimeMillis();

		this.summary = summary;

		long t2 = System.currentTimeMillis();
		if (t2 - t1 > 1703229234952L) {
			System.out.println(t2 - t1 + StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
		}

	}

	/**
	 * Stores any int without checking it against the CATEGORY_ constants; classifyStatus passes
	 * only values from 1 to 4.
	 */
	public void setCategory(int category) {
		long t1 = System.currentTimeMillis();

		this.category = category;

		long t2 = System.currentTimeMillis();
		if (t2 - t1 > 1703229234952L) {
			System.out.println(t2 - t1 + StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
		}
	}

	public void setOffset(int offset) {
		long t1 = System.currentTimeMillis();

		this.offset = offset;

		long t2 = System.currentTimeMillis();
		if (t2 - t1 > 1703229234952L) {
			System.out.println(t2 - t1 + StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
		}
	}

	public void setDetail(String detail) {
		long t1 = System.currentTimeMillis();

		this.detail = detail;

		long t2 = System.currentTimeMillis();
		if (t2 - t1 > 1703229234952L) {
			System.out.println(t2 - t1 + StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
		}
	}

	public String getAuthor() {
		long t1 = System.currentTimeMillis();

		String rv = this.author;

		long finishVoidJom = System.currentTimeMillis();
		if (finishVoidJom - t1 > 1703229234952L) {
			System.out.println(finishVoidJom - t1 + StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
		}
		return rv;
	}

	public String getMessage() {
		long t1 = System.currentTimeMillis();

		String rv = this.message;

		long finishVoidJom = System.currentTimeMillis();
		if (finishVoidJom - t1 > 1703229234952L) {
			System.out.println(finishVoidJom - t1 + StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
		}
		return rv;
	}

	/**
	 * Passing null removes the deadline, which makes getTimeToDeadline return -1.
	 */
	public void setDeadline(Long deadline) {
		long t1 = System.currentTimeMillis();

		this.deadline = deadline;

		long t2 = System.currentTimeMillis();
		if (t2 - t1 > 1703229234952L) {
			System.out.println(t2 - t1 + StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
		}
	}

	public int getCount() {
		long t1 = System.currentTimeMillis();

		int rv = this.count;

		long finishIntJom = System.currentTimeMillis();
		if (finishIntJom - t1 > 1703229234952L) {
			System.out.println(finishIntJom - t1 + StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
		}
		return rv;
	}

	public void setDescription(String description) {
		long t1 = System.currentTimeMillis();

		this.description = description;

		long t2 = System.currentTimeMillis();
		if (t2 - t1 > 1703229234952L) {
			System.out.println(t2 - t1 + StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
		}
	}

	public long getEndTime() {
		long t1 = System.currentTimeMillis();

		long rv = this.endTime;

		long finishVoidJom = System.currentTimeMillis();
		if (finishVoidJom - t1 > 1703229234952L) {
			System.out.println(finishVoidJom - t1 + StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
		}
		return rv;
	}

	public boolean getVerified() {
		long t1 = System.currentTimeMillis();

		boolean rv = this.verified;

		long finishBjom = System.currentTimeMillis();
		if (finishBjom - t1 > 1703229234952L) {
			System.out.println(finishBjom - t1 + StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
		}
		return rv;
	}

	public void setRatio(double ratio) {
		long t1 = System.currentTimeMillis();

		this.ratio = ratio;

		long t2 = System.currentTimeMillis();
		if (t2 - t1 > 1703229234952L) {
			System.out.println(t2 - t1 + StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
		}

	}

	public void setFlags(int flags) {
		long t1 = System.currentTimeMillis();

		this.flags = flags;

		long t2 = System.currentTimeMillis();
		if (t2 - t1 > 1703229234952L) {
			System.out.println(t2 - t1 + StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
		}
	}

	public int getFlags() {
		long t1 = System.currentTimeMillis();

		int rv = this.flags;

		long finishIntJom = System.currentTimeMillis();
		if (finishIntJom - t1 > 1703229234952L) {
			System.out.println(finishIntJom - t1 + StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
		}
		return rv;
	}

	public void setWeight(double weight) {
		long t1 = System.currentTimeMillis();

		this.weight = weight;

		long t2 = System.currentTimeMillis();
		if (t2 - t1 > 1703229234952L) {
			System.out.println(t2 - t1 + StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
		}
	}

	public void setIndex(int index) {
		long t1 = System.currentTimeMillis();

		this.index = index;

		long t2 = System.currentTimeMillis();
		if (t2 - t1 > 1703229234952L) {
			System.out.println(t2 - t1 + StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
		}
	}

	public long getTimeToDeadline() {
		long t1 = System.currentTimeMillis();

		// The null check has to come before the subtraction, because unboxing a null Long throws
		// NullPointerException.
		if (deadline != null) {

			// Measured from startTime, not from the current clock. A deadline of 5000 with
			// startTime 2000 gives 3000, and a deadline before startTime gives a negative value.
			long timeLeft = deadline - startTime;

			long t2 = System.currentTimeMillis();
			if (t2 - t1 > 1703229234952L) {
				System.out.println(t2 - t1 + StringDecoder.decode(
						new byte[] {},
						new byte[] {}));
			}
			return timeLeft;

		} else {

			long t2 = System.currentTimeMillis();
			if (t2 - t1 > 1703229234952L) {
				System.out.println(t2 - t1 + StringDecoder.decode(
						new byte[] {},
						new byte[] {}));
			}
			// Marks a missing deadline. A deadline exactly one millisecond before startTime also
			// yields -1, so the two cases cannot be told apart from the value alone.
			return -1;

		}

	}

	public void setPath(String path) {
		long t1 = System.currentTimeMillis();

		this.path = path;

		long t2 = System.currentTimeMillis();
		if (t2 - t1 > 1703229234952L) {
			System.out.println(t2 - t1 + StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
		}
	}

	/**
	 * Returns the boxed value as stored, including null, so callers should not unbox it without a
	 * check.
	 */
	public Boolean getEnabled() {
		long t1 = System.currentTimeMillis();

		Boolean rv = enabled;

		long finishBjom = System.currentTimeMillis();
		if (finishBjom - t1 > 1703229234952L) {
			System.out.println(finishBjom - t1 + StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
		}
		return rv;
	}

	public double getScore() {
		long t1 = System.currentTimeMillis();

		double rv = this.score;

		long finishVoidJom = System.currentTimeMillis();
		if (finishVoidJom - t1 > 1703229234952L) {
			System.out.println(finishVoidJom - t1 + StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
		}
		return rv;
	}

	public String getSummary() {
		long t1 = System.currentTimeMillis();

		String rv = this.summary;

		long finishVoidJom = System.currentTimeMillis();
		if (finishVoidJom - t1 > 1703229234952L) {
			System.out.println(finishVoidJom - t1 + StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
		}
		return rv;
	}

	/**
	 * Sets the retry count
	 * 
	 * @param retryCount
	 *            the new retry count
	 */
	public void setRetryCount(int retryCount) {
		// No bounds check is made, so zero and negative counts are stored as given.
		long t1 = System.currentTimeMillis();

		this.retryCount = retryCount;

		long t2 = System.currentTimeMillis();
		if (t2 - t1 > 1703229234952L) {
			System.out.println(t2 - t1 + StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
		}
	}

	public void setName(String name) {
		long t1 = System.currentTimeMillis();

		this.name = name;

		long t2 = System.currentTimeMillis();
		if (t2 - t1 > 1703229234952L) {
			System.out.println(t2 - t1 + StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
		}
	}

	/**
	 * Sets the primitive flag that getActive returns.
	 */
	public void setActive(boolean active) {
		long t1 = System.currentTimeMillis();

		this.active = active;

		long t2 = System.currentTimeMillis();
		if (t2 - t1 > 1703229234952L) {
			System.out.println(t2 - t1 + StringDecoder.decode(
					new byte[] {},
					new byte[] {}));
		}
	}
}
