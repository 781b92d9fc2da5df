/*
 * Five constant arrays of attribute ids, each listed in ascending numeric order; baseAttrs and
 * iconAttrs share their first entry.
 */
package app.resources;

// Attribute id arrays used for styled-attribute lookups.
public final class ResourceIds {

  /**
   * Keep each array in ascending order when adding ids, matching the order already kept in all
   * five.
   */
  public static final int[] baseAttrs = {
    16843173,
    16843551,
    16844359,
    2130968625,
    2130969087,
  };

  public static final int[] panelAttrs = {
    2130968991,
    2130968992,
    2130968993,
    2130968994,
    2130968995,
    2130968996,
    2130968997,
  };

  public static final int[] viewAttrs = {
    16844082,
    16844083,
    16844095,
    16844143,
    16844144,
    2130968989,
    2130968998,
    2130968999,
    2130969000,
    2130969616,
  };

  public static final int[] textAttrs = {
    16843165,
    16843166,
    16843169,
    16843170,
    16843171,
    16843172,
    16843265,
    16843275,
    16844048,
    16844049,
    16844050,
    16844051,
  };

  public static final int[] iconAttrs = {
    16843173,
    16844052,
  };
}
