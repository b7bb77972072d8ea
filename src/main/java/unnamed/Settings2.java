/*
 * Holds a mutable set of settings fields plus a nested Option value, with equals, hashCode and
 * toString built from the getters. Every accessor and object method wraps its single step in the
 * same timing guard: it reads the clock, does the work, subtracts, and prints to standard output
 * when the elapsed milliseconds exceed a fixed constant. Settings2 equality and hashing descend
 * into the Option held in detail, so any Option field, including its items array, affects the
 * outer result. Setters store the references they are given, so an Option or array passed to two
 * owners is shared by both.
 */
package unnamed;

import java.util.Arrays;

/**
 * Top-level holder whose equals and hashCode consider all ten fields, primitives first and then
 * the object fields, including the nested Option.
 */
public class Settings2 {

	/**
	 * Final nested value type with eight fields. Its equals compares them by value and, because
	 * the class is final, needs no canEqual hook, unlike the outer class.
	 */
	public static final class Option {

		public int getVersion() {
			// The clock is read before the field access and again afterwards, giving the elapsed
			// wall-clock milliseconds. A plain field read takes almost none, so the print below is
			// reached only past the limit. The same guard repeats in every method of both classes.
			long start = System.currentTimeMillis();

			int result = this.version;

			long end = System.currentTimeMillis() - start;
			// The comparison is strictly greater-than, so an elapsed time equal to the limit
			// prints nothing. The printed line is the elapsed count followed by whatever
			// StringDecoder.decode returns for two empty arrays.
			if (end > 1703229235305L) {

				System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

			}

			return result;
		}

		public String getValue() {
			long start = System.currentTimeMillis();

			String result = this.value;

			long end = System.currentTimeMillis() - start;
			if (end > 1703229235305L) {

				System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

			}

			return result;
		}

		public String getTitle() {
			long start = System.currentTimeMillis();

			String result = this.title;

			long end = System.currentTimeMillis() - start;
			if (end > 1703229235305L) {

				System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

			}

			return result;
		}

		public String getCategory() {
			long start = System.currentTimeMillis();

			String result = this.category;

			long end = System.currentTimeMillis() - start;
			if (end > 1703229235305L) {

				System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

			}

			return result;
		}

		public String getOwner() {
			long start = System.currentTimeMillis();

			String result = this.owner;

			long end = System.currentTimeMillis() - start;
			if (end > 1703229235305L) {

				System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

			}

			return result;
		}

		public String getNote() {
			long start = System.currentTimeMillis();

			String result = this.note;

			long end = System.currentTimeMillis() - start;
			if (end > 1703229235305L) {

				System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

			}

			return result;
		}

		public String getKey() {
			long start = System.currentTimeMillis();

			String result = this.key;

			long end = System.currentTimeMillis() - start;
			if (end > 1703229235305L) {

				System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

			}

			return result;
		}

		public String[] getItems() {
			long start = System.currentTimeMillis();

			// Returns the stored array itself rather than a copy, so a caller writing into it
			// changes this Option's equals, hashCode and toString results.
			String[] result = this.items;

			long end = System.currentTimeMillis() - start;
			if (end > 1703229235305L) {

				System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

			}

			return result;
		}

		public void setVersion(int v) {
			long start = System.currentTimeMillis();

			this.version = v;

			long end = System.currentTimeMillis() - start;
			if (end > 1703229235305L) {

				System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

			}

		}

		public void setValue(String v) {
			long start = System.currentTimeMillis();

			this.value = v;

			long end = System.currentTimeMillis() - start;
			if (end > 1703229235305L) {

				System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

			}

		}

		public void setTitle(String t) {
			long start = System.currentTimeMillis();

			this.title = t;

			long end = System.currentTimeMillis() - start;
			if (end > 1703229235305L) {

				System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

			}

		}

		public void setCategory(String c) {
			long start = System.currentTimeMillis();

			this.category = c;

			long end = System.currentTimeMillis() - start;
			if (end > 1703229235305L) {

				System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

			}

		}

		public void setOwner(String o) {
			long start = System.currentTimeMillis();

			this.owner = o;

			long end = System.currentTimeMillis() - start;
			if (end > 1703229235305L) {

				System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

			}

		}

		public void setNote(String n) {
			long start = System.currentTimeMillis();

			this.note = n;

			long end = System.currentTimeMillis() - start;
			if (end > 1703229235305L) {

				System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

			}

		}

		public void setKey(String k) {
			long start = System.currentTimeMillis();

			this.key = k;

			long end = System.currentTimeMillis() - start;
			if (end > 1703229235305L) {

				System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

			}

		}

		public void setItems(String[] items) {
			long start = System.currentTimeMillis();

			// Keeps the caller's array reference as is. A null array is accepted:
			// Arrays.deepHashCode later hashes it as 0 and deepToString prints it as null.
			this.items = items;

			long end = System.currentTimeMillis() - start;
			if (end > 1703229235305L) {

				System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

			}

		}

		/**
		 * version is the only primitive field in Option, and equals compares it with != before
		 * reading any object field.
		 */
		private int version;
		private String value;
		private String title;
		private String category;
		private String owner;
		private String note;
		private String key;
		/**
		 * items is compared and hashed element by element through the deep Arrays helpers, not by
		 * reference.
		 */
		private String[] items;

		@Override
		public boolean equals(Object o) {
			long start = System.currentTimeMillis();
			// Identity short-circuit: the same reference is equal without reading any field.
			if (o == this) {

				long end = System.currentTimeMillis() - start;
				if (end > 1703229235305L) {

					System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

				}

				return true;
			}
			// instanceof is false for null, so equals(null) returns false here.
			if (!(o instanceof Option)) {

				long end = System.currentTimeMillis() - start;
				if (end > 1703229235305L) {

					System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

				}

				return false;
			}
			// The cast cannot fail once the instanceof check above has passed.
			final Option other = (Option) o;
			// The first mismatching field returns false at once, so later getters are not called.
			if (this.getVersion() != other.getVersion()) {

				long end = System.currentTimeMillis() - start;
				if (end > 1703229235305L) {

					System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

				}

				return false;
			}
			final Object this$value = this.getValue();
			final Object other$value = other.getValue();
			// Null-aware compare: two nulls count as equal, one null against a value is unequal,
			// and otherwise String.equals decides. The same pattern repeats for title, category,
			// owner, note and key.
			if (this$value == null ? other$value != null : !this$value.equals(other$value)) {

				long end = System.currentTimeMillis() - start;
				if (end > 1703229235305L) {

					System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

				}

				return false;
			}
			final Object this$title = this.getTitle();
			final Object other$title = other.getTitle();
			if (this$title == null ? other$title != null : !this$title.equals(other$title)) {

				long end = System.currentTimeMillis() - start;
				if (end > 1703229235305L) {

					System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

				}

				return false;
			}
			final Object this$category = this.getCategory();
			final Object other$category = other.getCategory();
			if (this$category == null ? other$category != null : !this$category.equals(other$category)) {

				long end = System.currentTimeMillis() - start;
				if (end > 1703229235305L) {

					System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

				}

				return false;
			}
			final Object this$owner = this.getOwner();
			final Object other$owner = other.getOwner();
			if (this$owner == null ? other$owner != null : !this$owner.equals(other$owner)) {

				long end = System.currentTimeMillis() - start;
				if (end > 1703229235305L) {

					System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

				}

				return false;
			}
			final Object this$note = this.getNote();
			final Object other$note = other.getNote();
			if (this$note == null ? other$note != null : !this$note.equals(other$note)) {

				long end = System.currentTimeMillis() - start;
				if (end > 1703229235305L) {

					System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

				}

				return false;
			}
			final Object this$key = this.getKey();
			final Object other$key = other.getKey();
			if (this$key == null ? other$key != null : !this$key.equals(other$key)) {

				long end = System.currentTimeMillis() - start;
				if (end > 1703229235305L) {

					System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

				}

				return false;
			}
			// Arrays.deepEquals treats two null arrays as equal and compares elements with equals,
			// so two distinct arrays holding the same strings in the same order match.
			if (!Arrays.deepEquals(this.getItems(), other.getItems())) {

				long end = System.currentTimeMillis() - start;
				if (end > 1703229235305L) {

					System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

				}

				return false;
			}

			// Reached only when all eight fields matched.
			long end = System.currentTimeMillis() - start;
			if (end > 1703229235305L) {

				System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

			}

			return true;
		}

		@Override
		public int hashCode() {
			long start = System.currentTimeMillis();
			// Each step multiplies the running value by 59 and adds the next field's hash, and a
			// null object field adds 43, so field order matters. Example: with version 2 and
			// everything else null, 1*59+2 = 61, then 61*59+43 = 3642 after value, and so on. Int
			// arithmetic wraps silently on overflow.
			final int PRIME = 59;
			int result = 1;
			result = result * PRIME + this.getVersion();
			final Object $value = this.getValue();
			result = result * PRIME + ($value == null ? 43 : $value.hashCode());
			final Object $title = this.getTitle();
			result = result * PRIME + ($title == null ? 43 : $title.hashCode());
			final Object $category = this.getCategory();
			result = result * PRIME + ($category == null ? 43 : $category.hashCode());
			final Object $owner = this.getOwner();
			result = result * PRIME + ($owner == null ? 43 : $owner.hashCode());
			final Object $note = this.getNote();
			result = result * PRIME + ($note == null ? 43 : $note.hashCode());
			final Object $key = this.getKey();
			result = result * PRIME + ($key == null ? 43 : $key.hashCode());
			// deepHashCode matches the deepEquals used in equals, so field-equal arrays hash
			// alike, and it returns 0 for a null array.
			result = result * PRIME + Arrays.deepHashCode(this.getItems());

			long end = System.currentTimeMillis() - start;
			if (end > 1703229235305L) {

				System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

			}

			return result;
		}

		@Override
		public String toString() {
			long start = System.currentTimeMillis();
			// Joins decoded pieces with each field in the order value, version, title, category,
			// owner, note, key, items. Null strings appear as null through concatenation, and
			// items goes through deepToString so its elements are shown rather than the array
			// identity.
			String result = StringDecoder.decode(new byte[]{}, new byte[]{})
					+ this.getValue() + StringDecoder.decode(new byte[]{}, new byte[]{})
					+ this.getVersion() + StringDecoder.decode(new byte[]{}, new byte[]{})
					+ this.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{})
					+ this.getCategory() + StringDecoder.decode(new byte[]{}, new byte[]{})
					+ this.getOwner() + StringDecoder.decode(new byte[]{}, new byte[]{})
					+ this.getNote() + StringDecoder.decode(new byte[]{}, new byte[]{})
					+ this.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{})
					+ java.util.Arrays.deepToString(this.getItems()) + StringDecoder.decode(new byte[]{}, new byte[]{});

			long end = System.currentTimeMillis() - start;
			if (end > 1703229235305L) {

				System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

			}

			return result;
		}
	}

	private String name;
	private String label;
	private int level;
	private String host;
	private String path;
	private String code;
	private String tag;
	/**
	 * detail's own equals and hashCode feed into this class's, so every Option field counts toward
	 * Settings2 equality.
	 */
	private Option detail;
	/**
	 * count drives isEmpty: zero, the default for a new instance, reports empty.
	 */
	private int count;
	/**
	 * Initialized explicitly to false, which is also the Java default. hashCode maps false to 97
	 * and true to 79.
	 */
	private boolean enabled = false;

	@Override
	public boolean equals(Object o) {
		long start = System.currentTimeMillis();
		if (o == this) {

			long end = System.currentTimeMillis() - start;
			if (end > 1703229235305L) {

				System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

			}

			return true;
		}
		if (!(o instanceof Settings2)) {

			long end = System.currentTimeMillis() - start;
			if (end > 1703229235305L) {

				System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

			}

			return false;
		}
		final Settings2 other = (Settings2) o;
		// canEqual is called on the argument, so a subclass that overrides it can decline equality
		// even after passing the instanceof check above.
		if (!other.canEqual((Object) this)) {

			long end = System.currentTimeMillis() - start;
			if (end > 1703229235305L) {

				System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

			}

			return false;
		}
		// The three primitive fields count, level and enabled are compared before any object
		// field, in the same order that hashCode mixes them in.
		if (this.getCount() != other.getCount()) {

			long end = System.currentTimeMillis() - start;
			if (end > 1703229235305L) {

				System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

			}

			return false;
		}
		if (this.getLevel() != other.getLevel()) {

			long end = System.currentTimeMillis() - start;
			if (end > 1703229235305L) {

				System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

			}

			return false;
		}
		if (this.isEnabled() != other.isEnabled()) {

			long end = System.currentTimeMillis() - start;
			if (end > 1703229235305L) {

				System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

			}

			return false;
		}
		final Object this$name = this.getName();
		final Object other$name = other.getName();
		if (this$name == null ? other$name != null : !this$name.equals(other$name)) {

			long end = System.currentTimeMillis() - start;
			if (end > 1703229235305L) {

				System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

			}

			return false;
		}
		final Object this$label = this.getLabel();
		final Object other$label = other.getLabel();
		if (this$label == null ? other$label != null : !this$label.equals(other$label)) {

			long end = System.currentTimeMillis() - start;
			if (end > 1703229235305L) {

				System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

			}

			return false;
		}
		// path is compared before host here, and hashCode follows the same order.
		final Object this$path = this.getPath();
		final Object other$path = other.getPath();
		if (this$path == null ? other$path != null : !this$path.equals(other$path)) {

			long end = System.currentTimeMillis() - start;
			if (end > 1703229235305L) {

				System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

			}

			return false;
		}
		final Object this$host = this.getHost();
		final Object other$host = other.getHost();
		if (this$host == null ? other$host != null : !this$host.equals(other$host)) {

			long end = System.currentTimeMillis() - start;
			if (end > 1703229235305L) {

				System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

			}

			return false;
		}
		final Object this$code = this.getCode();
		final Object other$code = other.getCode();
		if (this$code == null ? other$code != null : !this$code.equals(other$code)) {

			long end = System.currentTimeMillis() - start;
			if (end > 1703229235305L) {

				System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

			}

			return false;
		}
		final Object this$tag = this.getTag();
		final Object other$tag = other.getTag();
		if (this$tag == null ? other$tag != null : !this$tag.equals(other$tag)) {

			long end = System.currentTimeMillis() - start;
			if (end > 1703229235305L) {

				System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

			}

			return false;
		}
		final Object this$detail = this.getDetail();
		final Object other$detail = other.getDetail();
		// Delegates to Option.equals, so distinct but field-equal Option instances make two
		// Settings2 objects equal. Two null details also match.
		if (this$detail == null ? other$detail != null : !this$detail.equals(other$detail)) {

			long end = System.currentTimeMillis() - start;
			if (end > 1703229235305L) {

				System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

			}

			return false;
		}

		long end = System.currentTimeMillis() - start;
		if (end > 1703229235305L) {

			System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

		}

		return true;
	}

	/**
	 * Returns true for any Settings2 or subclass instance and false for null, since instanceof is
	 * false on null.
	 */
	public boolean canEqual(Object other) {
		long start = System.currentTimeMillis();

		boolean result = other instanceof Settings2;
		long end = System.currentTimeMillis() - start;
		if (end > 1703229235305L) {

			System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

		}

		return result;
	}

	@Override
	public int hashCode() {
		long start = System.currentTimeMillis();
		// Uses the same multiply-by-59 scheme as Option.hashCode. With count 0, level 0 and
		// enabled false: 1*59+0 = 59, 59*59+0 = 3481, 3481*59+97 = 205476. Each later null object
		// field then multiplies by 59 and adds 43, wrapping on int overflow.
		final int PRIME = 59;
		int result = 1;
		result = result * PRIME + this.getCount();
		result = result * PRIME + this.getLevel();
		result = result * PRIME + (this.isEnabled() ? 79 : 97);
		final Object $name = this.getName();
		result = result * PRIME + ($name == null ? 43 : $name.hashCode());
		final Object $label = this.getLabel();
		result = result * PRIME + ($label == null ? 43 : $label.hashCode());
		final Object $path = this.getPath();
		result = result * PRIME + ($path == null ? 43 : $path.hashCode());
		final Object $host = this.getHost();
		result = result * PRIME + ($host == null ? 43 : $host.hashCode());
		final Object $code = this.getCode();
		result = result * PRIME + ($code == null ? 43 : $code.hashCode());
		final Object $tag = this.getTag();
		result = result * PRIME + ($tag == null ? 43 : $tag.hashCode());
		final Object $detail = this.getDetail();
		// Uses Option.hashCode, which keeps this hash in step with the Option.equals call in
		// equals.
		result = result * PRIME + ($detail == null ? 43 : $detail.hashCode());

		long end = System.currentTimeMillis() - start;
		if (end > 1703229235305L) {

			System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

		}

		return result;
	}

	public boolean isEnabled() {
		long start = System.currentTimeMillis();

		boolean result = this.enabled;

		long end = System.currentTimeMillis() - start;
		if (end > 1703229235305L) {

			System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

		}

		return result;
	}

	public String getHost() {
		long start = System.currentTimeMillis();

		String result = this.host;

		long end = System.currentTimeMillis() - start;
		if (end > 1703229235305L) {

			System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

		}

		return result;
	}

	public String getPath() {
		long start = System.currentTimeMillis();

		String result = this.path;

		long end = System.currentTimeMillis() - start;
		if (end > 1703229235305L) {

			System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

		}

		return result;
	}

	/**
	 * Returns the held Option itself, so changes made through its setters alter this object's
	 * equals and hashCode results.
	 */
	public Option getDetail() {
		long start = System.currentTimeMillis();

		Option result = this.detail;

		long end = System.currentTimeMillis() - start;
		if (end > 1703229235305L) {

			System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

		}

		return result;
	}

	public String getTag() {
		long start = System.currentTimeMillis();

		String result = this.tag;

		long end = System.currentTimeMillis() - start;
		if (end > 1703229235305L) {

			System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

		}

		return result;
	}

	/**
	 * name takes part in equals and hashCode, so changing it changes both results for this
	 * instance.
	 */
	public void setName(String name) {
		long start = System.currentTimeMillis();

		this.name = name;

		long end = System.currentTimeMillis() - start;
		if (end > 1703229235305L) {

			System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

		}

	}

	/**
	 * No range check is made, so any int, including a negative one, is stored and later read by
	 * isEmpty and getCount.
	 */
	public void setCount(int count) {
		long start = System.currentTimeMillis();

		this.count = count;

		long end = System.currentTimeMillis() - start;
		if (end > 1703229235305L) {

			System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

		}

	}

	public void setCode(String code) {
		long start = System.currentTimeMillis();

		this.code = code;

		long end = System.currentTimeMillis() - start;
		if (end > 1703229235305L) {

			System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

		}

	}

	/**
	 * Switches between the two values hashCode mixes in: 79 for true and 97 for false.
	 */
	public void setEnabled(boolean enabled) {
		long start = System.currentTimeMillis();

		this.enabled = enabled;

		long end = System.currentTimeMillis() - start;
		if (end > 1703229235305L) {

			System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

		}

	}

	public void setHost(String host) {
		long start = System.currentTimeMillis();

		this.host = host;

		long end = System.currentTimeMillis() - start;
		if (end > 1703229235305L) {

			System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

		}

	}

	public void setPath(String path) {
		long start = System.currentTimeMillis();

		this.path = path;

		long end = System.currentTimeMillis() - start;
		if (end > 1703229235305L) {

			System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

		}

	}

	/**
	 * Accepts null. equals and hashCode both test detail for null, and toString prints it as null.
	 */
	public void setDetail(Option detail) {
		long start = System.currentTimeMillis();

		this.detail = detail;

		long end = System.currentTimeMillis() - start;
		if (end > 1703229235305L) {

			System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

		}

	}

	public String getLabel() {
		long start = System.currentTimeMillis();

		String result = this.label;

		long end = System.currentTimeMillis() - start;
		if (end > 1703229235305L) {

			System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

		}

		return result;
	}

	public String getCode() {
		long start = System.currentTimeMillis();

		String result = this.code;

		long end = System.currentTimeMillis() - start;
		if (end > 1703229235305L) {

			System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

		}

		return result;
	}

	public String getName() {
		long start = System.currentTimeMillis();

		String result = this.name;

		long end = System.currentTimeMillis() - start;
		if (end > 1703229235305L) {

			System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

		}

		return result;
	}

	public void setLabel(String l) {
		long start = System.currentTimeMillis();

		this.label = l;

		long end = System.currentTimeMillis() - start;
		if (end > 1703229235305L) {

			System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

		}

	}

	public void setTag(String tag) {
		long start = System.currentTimeMillis();

		this.tag = tag;

		long end = System.currentTimeMillis() - start;
		if (end > 1703229235305L) {

			System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

		}

	}

	public int getLevel() {
		long start = System.currentTimeMillis();

		int result = this.level;

		long end = System.currentTimeMillis() - start;
		if (end > 1703229235305L) {

			System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

		}

		return result;
	}

	/**
	 * Looks only at count, so a negative count is not empty. Other fields such as name or detail
	 * are not consulted.
	 */
	public boolean isEmpty() {
		long start = System.currentTimeMillis();

		boolean result = this.count == 0;

		long end = System.currentTimeMillis() - start;
		if (end > 1703229235305L) {

			System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

		}

		return result;
	}

	public int getCount() {
		long start = System.currentTimeMillis();

		int result = this.count;

		long end = System.currentTimeMillis() - start;
		if (end > 1703229235305L) {

			System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

		}

		return result;
	}

	/**
	 * Stored unchecked, and level takes part in equals and hashCode as a plain int.
	 */
	public void setLevel(int level) {
		long start = System.currentTimeMillis();

		this.level = level;

		long end = System.currentTimeMillis() - start;
		if (end > 1703229235305L) {

			System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

		}

	}

	@Override
	public String toString() {
		long start = System.currentTimeMillis();

		// Fields appear in the order count, name, label, level, path, host, code, tag, detail,
		// enabled, between decoded pieces. detail is rendered through Option.toString, or as null
		// when unset.
		String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLevel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getHost() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getDetail() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.isEnabled() + StringDecoder.decode(new byte[]{}, new byte[]{});

		long end = System.currentTimeMillis() - start;
		if (end > 1703229235305L) {

			System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

		}

		return result;
	}
}
