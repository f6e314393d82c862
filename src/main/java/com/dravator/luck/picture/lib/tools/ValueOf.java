/*
 * Converts loosely typed values to primitives and strings. When the input is null, or its trimmed
 * toString() text cannot be parsed, it falls back to a default. The one-argument forms pass a
 * zero, false or empty default to the two-argument forms, which do the work.
 */
package com.dravator.luck.picture.lib.tools;

/**
 * 
 *@explain 默认值为0的类型转换
 */
public class ValueOf {
	public static <T> T to(Object obj, T default_) {
		if (obj != null) {
			// The cast is unchecked, so a value of the wrong type is returned as is and only fails
			// where the caller uses it as T.
			return (T)(obj);
		}
		return default_;
	}
	/**
	 * boolean
	 * default false
	 */
	public static boolean toBoolean(Object obj) {
		return toBoolean(obj, false);
	}

	/**
	 * double
	 */
	public static double toDouble(Object obj) {
		return toDouble(obj, 0);
	}

	/**
	 * float
	 */
	public static float toFloat(Object obj) {
		return toFloat(obj, (long) 0);
	}

	/**
	 * int
	 */
	public static int toInt(Object obj) {
		return toInt(obj, 0);
	}

	/**
	 * Long
	 */
	public static long toLong(Object obj) {
		return toLong(obj, (long) 0);
	}

	/**
	 * String
	 */
	public static String toString(Object obj) {
		try {
			// A null obj throws here, and the catch turns that into an empty string.
			return obj.toString();
		} catch (Exception e) {
			return "";
		}

	}

	/**
	 * boolean; null gives default_
	 */
	public static boolean toBoolean(Object obj, boolean default_) {
		// null gives default_.
		if (obj == null) {
			return default_;
		} else {
			try {
				// Only the exact lowercase text "false" gives false; "False", "0" or an empty
				// string all give true.
				return "false".equals(obj.toString().trim().trim()) ? false : true;
			} catch (Exception e) {
				return default_;
			}
		}
	}

	/**
	 * double
	 */
	public static double toDouble(Object obj, int default_) {
		if (obj == null) {
			return default_;
		} else {
			try {
				return Double.valueOf(obj.toString().trim());
			} catch (Exception e) {
				return default_;
			}
		}
	}
	/**
	 * float
	 */
	public static float toFloat(Object obj, long default_) {
		if (obj == null) {
			return default_;
		} else {
			try {
				return Float.valueOf(obj.toString().trim());
			} catch (Exception e) {
				return default_;
			}
		}
	}
	/**
	 * int.like that :<br>
	 * toInt("1.5")==1<br>
	 * toInt("225.255")==225<br>
	 */
	public static int toInt(Object obj, int default_) {
		if (obj == null) {
			return default_;
		} else
			try {
				String toString = obj.toString().trim();
				if (toString.contains(".")) {
					// Everything from the last dot on is cut off. So "225.255" becomes "225" and
					// parses to 225, while "1.2.3" leaves "1.2", which Integer.valueOf rejects,
					// giving default_.
					toString = toString.substring(0, toString.lastIndexOf("."));
				}
				return Integer.valueOf(toString);
			} catch (Exception e) {
				return default_;
			}
	}

	/**
	 * long.like that :<br>
	 * toLong("1.5")==1<br>
	 * toLong("225.255")==225<br>
	 */
	public static long toLong(Object obj, long default_) {
		if (obj == null) {
			return default_;
		} else {
			try {
				String toString = obj.toString().trim();
				if (toString.contains(".")) {
					// Cutting at the last dot truncates toward zero: "-3.9" becomes "-3", which
					// parses to -3.
					toString = toString.substring(0, toString.lastIndexOf("."));
				}
				return Long.valueOf(toString);
			} catch (Exception e) {
				return default_;
			}
		}
	}
}
