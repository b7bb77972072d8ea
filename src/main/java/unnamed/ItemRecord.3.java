/*
 * Holds a large set of item properties on top of ConnectionInfo, along with groups of integer
 * codes and four string keys, and defines value equality for these records. equals runs a fixed
 * chain of checks: identity, class, a type-acceptance call made on the other record, the inherited
 * comparison in ConnectionInfo, and then one getter pair after another. It returns false at the
 * first difference. Primitive-style getters are compared with !=, doubles with Double.compare, and
 * reference values with Objects.equals. Every exit measures the milliseconds spent since entry and
 * prints them only when they exceed a fixed constant.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Extends ConnectionInfo, so two records are equal only if ConnectionInfo.equals accepts them and
 * every getter pair checked below matches. The inherited part is checked before any ItemRecord
 * getter is read.
 */
public class ItemRecord extends ConnectionInfo {
   /**
    * MODE_ codes cover 0 (MODE_NONE) to 4 (MODE_CUSTOM), each value used once, though they are
    * declared out of numeric order. A new mode needs a number outside 0..4 to stay distinct from
    * the existing ones.
    */
   public static final int MODE_BASIC = 1;
   public static final int MODE_CUSTOM = 4;
   /**
    * STATE_ codes also cover 0..4 with no repeats: NONE 0, READY 1, LOADING 2, DONE 3, FAILED 4.
    * They reuse the MODE_ numbers, so a bare int does not show which group it belongs to.
    */
   public static final int STATE_READY = 1;
   public static final int MODE_EXTENDED = 2;
   public static final int MODE_FULL = 3;
   public static final int STATE_DONE = 3;
   public static final int MODE_NONE = 0;
   public static final int STATE_LOADING = 2;
   /**
    * TYPE_ codes are 1 and 2, and LEVEL_ codes are 2 and 4. TYPE_MULTIPLE and LEVEL_MEDIUM are
    * both 2, so only the context in which a value is used tells the groups apart.
    */
   public static final int TYPE_MULTIPLE = 2;
   public static final int LEVEL_MEDIUM = 2;
   public static final int TYPE_SINGLE = 1;
   public static final int STATE_FAILED = 4;
   public static final int STATE_NONE = 0;
   /**
    * NO_VALUE is -1, the same number selectedIndex starts with below. -1 lies outside every code
    * group declared here, so it cannot be mistaken for a real mode, state, type or level.
    */
   public static final int NO_VALUE = -1;
   public static final int LEVEL_HIGH = 4;
   /**
    * Each key is computed once, during class initialisation, by a StringFog.decrypt call. The same
    * call pattern builds the text that equals prints after the elapsed time.
    */
   public static final String CONFIG_KEY = StringFog.decrypt(new byte[]{}, new byte[]{});
   public static final String STORE_KEY = StringFog.decrypt(new byte[]{}, new byte[]{});
   public static final String PARAM_KEY = StringFog.decrypt(new byte[]{}, new byte[]{});
   public static final String EXTRA_KEY = StringFog.decrypt(new byte[]{}, new byte[]{});
   /**
    * equals reads state only through getters and never through these fields directly. A field
    * therefore affects equality only through whichever getter returns it, and a getter change
    * alters equality even if the fields stay the same.
    */
   private String name;
   private String label;
   private int count;
   private String title;
   /**
    * expiresAt is a boxed Long and may be null. The primitive long fields such as createdAt and
    * updatedAt cannot be null; they default to 0 until assigned.
    */
   private Long expiresAt;
   private int index;
   private String subtitle;
   private String description;
   /**
    * Only the list reference is stored here. When list values reach Objects.equals, List.equals
    * compares their elements in order.
    */
   private List<String> tags;
   /**
    * score is a boxed Double, so it has a null state that the primitive doubles such as price and
    * weight do not have; those default to 0.0.
    */
   private Double score;
   private String summary;
   private int position;
   private JSONObject params;
   private String category;
   private long createdAt;
   private int width;
   private String source;
   private String target;
   private String content;
   private String message;
   /**
    * Boxed Booleans such as enabled, active and available can be TRUE, FALSE or null. The
    * primitive booleans such as visible, selected and cached default to false.
    */
   private Boolean enabled;
   private String note;
   private int height;
   private String url;
   private String link;
   private String path;
   private String host;
   private String region;
   private String locale;
   private List<String> tags2;
   private long updatedAt;
   private String version;
   private String format;
   private String mimeType;
   private String encoding;
   private boolean visible;
   private String code;
   private Boolean active;
   private String key;
   private String token;
   private int priority;
   private boolean selected;
   private String signature;
   private int level;
   private long duration;
   private String checksum;
   private String identifier;
   private String reference;
   private String alias;
   private boolean cached;
   private long timeout;
   private int retries;
   private String owner;
   private double price;
   private String author;
   private long size;
   private String status;
   private String state;
   private String mode;
   private int type;
   private String style;
   private boolean loaded;
   private String theme;
   private String icon;
   private String image;
   private int flags;
   private String caption;
   private int revision;
   private Boolean available;
   private String extra;
   private long startTime;
   private int maxCount;
   private int minCount;
   private long endTime;
   private boolean expired;
   private String payload;
   private String body;
   private String header;
   @Deprecated
   private String legacyCode;
   private String apiKey;
   private double weight;
   private String comment;
   /**
    * expireTime and the four price fields start at -1 instead of the default 0. An unassigned
    * value therefore differs from an explicit 0; for example, Double.compare(-1.0, 0.0) is -1.
    */
   private long expireTime = -1L;
   private double minPrice = -1.0;
   private double maxPrice = -1.0;
   private double bidPrice = -1.0;
   private double floorPrice = -1.0;
   /**
    * retryCount is set to 0 explicitly. selectedIndex starts at -1, the same number as NO_VALUE,
    * so a record that was never given an index does not read as index 0.
    */
   private int retryCount = 0;
   private int selectedIndex = -1;
   /**
    * FeatureFlags.isEnabled() is called once per instance, when the field initialiser runs during
    * construction. The initialiser alone does not follow later changes in that flag.
    */
   private boolean featureEnabled = FeatureFlags.isEnabled();

   // Field-by-field comparison; every exit prints the elapsed time if it passes the threshold.
   @Override
   public boolean equals(Object o) {
      // Starts the timing. Each return path below subtracts this value from a fresh
      // currentTimeMillis reading, so time then holds the milliseconds spent inside equals; for
      // example, entry at 5000 and exit at 5002 gives 2.
      long time = System.currentTimeMillis();
      // Identity shortcut: an object always equals itself, which keeps equals reflexive.
      if (o == this) {
         time = System.currentTimeMillis() - time;
         // Printing happens only when the elapsed milliseconds are strictly greater than this
         // constant; a value exactly equal to it does not print. The same test runs before every
         // return in the method.
         if (time > 1703229234960L) {
            // String concatenation turns the long into its decimal digits and appends the text
            // returned by StringFog.decrypt, so the output line starts with the elapsed number.
            System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
         }

         // Returning here skips super.equals and every getter, so a self-comparison never calls a
         // getter.
         return true;
      } else if (!(o instanceof ItemRecord)) {
         time = System.currentTimeMillis() - time;
         if (time > 1703229234960L) {
            System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
         }

         // Null and objects of other classes end here. For example, a plain ConnectionInfo that is
         // not an ItemRecord is unequal even if its inherited state matches.
         return false;
      } else {
         // The cast cannot fail, because the instanceof test above has already passed.
         ItemRecord other = (ItemRecord)o;
         // The check is called on the other record with this one as the argument. If the other
         // object's class overrides matchesType, that override decides whether the two records may
         // be equal.
         if (!other.matchesType(this)) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            // A false from matchesType ends the comparison before super.equals runs, so the
            // inherited state of a rejected pair is never compared.
            return false;
         } else if (!super.equals(o)) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            // If the inherited parts differ, no ItemRecord getter is read.
            return false;
         } else if (this.getOffset() != other.getOffset()) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getStartMillis() != other.getStartMillis()) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getRetryCount() != other.getRetryCount()) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getPosition() != other.getPosition()) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getIndex2() != other.getIndex2()) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getTotal() != other.getTotal()) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getRetryCount2() != other.getRetryCount2()) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (Double.compare(this.getRatio4(), other.getRatio4()) != 0) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (Double.compare(this.getRatio2(), other.getRatio2()) != 0) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getTimestamp() != other.getTimestamp()) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getDuration() != other.getDuration()) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getTimestamp2() != other.getTimestamp2()) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getCreatedAtMillis() != other.getCreatedAtMillis()) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getLimit() != other.getLimit()) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getStartedAt() != other.getStartedAt()) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (Double.compare(this.getCost(), other.getCost()) != 0) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (Double.compare(this.getMinEcpm(), other.getMinEcpm()) != 0) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getWidth() != other.getWidth()) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getPriority() != other.getPriority()) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getLevel() != other.getLevel()) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getCacheTime() != other.getCacheTime()) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (Double.compare(this.getAmount(), other.getAmount()) != 0) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (Double.compare(this.getRatio(), other.getRatio()) != 0) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getRetries() != other.getRetries()) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getMaxSize() != other.getMaxSize()) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.isVisible2() != other.isVisible2()) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.isActive() != other.isActive()) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.isEnabled2() != other.isEnabled2()) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getLimit2() != other.getLimit2()) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getCount3() != other.getCount3()) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getPriority2() != other.getPriority2()) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.isVisible3() != other.isVisible3()) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getRank() != other.getRank()) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.isVisible() != other.isVisible()) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.isEnabled() != other.isEnabled()) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.isLocked() != other.isLocked()) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getIndex() != other.getIndex()) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (Double.compare(this.getWeight(), other.getWeight()) != 0) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (Double.compare(this.getRatio3(), other.getRatio3()) != 0) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getStatus() != other.getStatus()) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getCount2() != other.getCount2()) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getSortIndex() != other.getSortIndex()) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getPosition2() != other.getPosition2()) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (this.getAttempts() != other.getAttempts()) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (!Objects.equals(this.getTimestamp3(), other.getTimestamp3())) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (!Objects.equals(this.getRating(), other.getRating())) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (!Objects.equals(this.getEnabled(), other.getEnabled())) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (!Objects.equals(this.getActive(), other.getActive())) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (!Objects.equals(this.getFlag(), other.getFlag())) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (!Objects.equals(this.getRating2(), other.getRating2())) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (!Objects.equals(this.getPrecheckFlag(), other.getPrecheckFlag())) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (!Objects.equals(this.getLabel2(), other.getLabel2())) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (!Objects.equals(this.getCaption(), other.getCaption())) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (!Objects.equals(this.getPath3(), other.getPath3())) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (!Objects.equals(this.getHost2(), other.getHost2())) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (!Objects.equals(this.getRegion2(), other.getRegion2())) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (!Objects.equals(this.getOwner(), other.getOwner())) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (!Objects.equals(this.getDeviceName(), other.getDeviceName())) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (!Objects.equals(this.getLabel6(), other.getLabel6())) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (!Objects.equals(this.getSubject(), other.getSubject())) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (!Objects.equals(this.getMessage(), other.getMessage())) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (!Objects.equals(this.getLabel3(), other.getLabel3())) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (!Objects.equals(this.getToken4(), other.getToken4())) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (!Objects.equals(this.getSubtitle(), other.getSubtitle())) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (!Objects.equals(this.getHost3(), other.getHost3())) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (!Objects.equals(this.getCodeId(), other.getCodeId())) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (!Objects.equals(this.getDescription4(), other.getDescription4())) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (!Objects.equals(this.getVersion2(), other.getVersion2())) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (!Objects.equals(this.getName2(), other.getName2())) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (!Objects.equals(this.getToken3(), other.getToken3())) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (!Objects.equals(this.getPayload(), other.getPayload())) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (!Objects.equals(this.getKey(), other.getKey())) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (!Objects.equals(this.getTitle3(), other.getTitle3())) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (!Objects.equals(this.getDisplayName(), other.getDisplayName())) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (!Objects.equals(this.getTitle4(), other.getTitle4())) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (!Objects.equals(this.getNote(), other.getNote())) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (!Objects.equals(this.getVersion(), other.getVersion())) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (!Objects.equals(this.getSummary(), other.getSummary())) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (!Objects.equals(this.getUrl(), other.getUrl())) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (!Objects.equals(this.getAuthor(), other.getAuthor())) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (!Objects.equals(this.getCode(), other.getCode())) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (!Objects.equals(this.getMimeType(), other.getMimeType())) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (!Objects.equals(this.getAlias(), other.getAlias())) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (!Objects.equals(this.getUrl2(), other.getUrl2())) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (!Objects.equals(this.getTitle2(), other.getTitle2())) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (!Objects.equals(this.getBody(), other.getBody())) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (!Objects.equals(this.getToken2(), other.getToken2())) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (!Objects.equals(this.getRegion(), other.getRegion())) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (!Objects.equals(this.getPath4(), other.getPath4())) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (!Objects.equals(this.getLegacyKey(), other.getLegacyKey())) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (!Objects.equals(this.getSummary2(), other.getSummary2())) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (!Objects.equals(this.getPayload2(), other.getPayload2())) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (!Objects.equals(this.getPath2(), other.getPath2())) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234960L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (!Objects.equals(this.getTag(), other.getTag())) {
            // This and every remaining branch print only above a limit one higher than the earlier
            // branches use. An elapsed time exactly one above the earlier limit prints in the
            // earlier branches but not from here on.
            time = System.currentTimeMillis() - time;
            if (time > 1703229234961L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (!Objects.equals(this.getCode2(), other.getCode2())) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234961L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (!Objects.equals(this.getHeadline2(), other.getHeadline2())) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234961L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (!Objects.equals(this.getTags2(), other.getTags2())) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234961L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (!Objects.equals(this.getTags(), other.getTags())) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234961L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (!Objects.equals(this.getHeadline(), other.getHeadline())) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234961L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (!Objects.equals(this.getSerializedParams(), other.getSerializedParams())) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234961L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (!Objects.equals(this.getTitle(), other.getTitle())) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234961L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (!Objects.equals(this.getSummary3(), other.getSummary3())) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234961L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (!Objects.equals(this.getFileName(), other.getFileName())) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234961L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (!Objects.equals(this.getCategory2(), other.getCategory2())) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234961L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (!Objects.equals(this.getDescription2(), other.getDescription2())) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234961L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (!Objects.equals(this.getDescription3(), other.getDescription3())) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234961L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (!Objects.equals(this.getLabel4(), other.getLabel4())) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234961L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else if (!Objects.equals(this.getLabel5(), other.getLabel5())) {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234961L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
         } else {
            time = System.currentTimeMillis() - time;
            if (time > 1703229234961L) {
               System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            return true;
         }
      }
   }
}
