/*
 * Keeps the charging-period type names as string constants. The nested enum ties each name to a
 * numeric code from 1 to 3, so a stored byte can be turned back into its period name and the
 * reverse.
 */
package com.taltevo.rest.asset;

public class AssetPeriodType{
    /**
     * 长期
     */
    public final static String CONTRACT = "contract";

    /**
     * 自定义周期
     */
    public final static String CUSTOM = "custom";

    /**
     * 一次性
     */
    public final static String DISPOSABLE = "disposable";

    public enum AssetPeriodEnumType {

        /*长期*/
        CONTRACT((byte)1,AssetPeriodType.CONTRACT),

        /*自定义周期*/
        CUSTOM((byte)2, AssetPeriodType.CUSTOM),

        /*一次性*/
        DISPOSABLE((byte)3, AssetPeriodType.DISPOSABLE);

        public byte code;
        public String assetPeriodType;

        AssetPeriodEnumType(byte code, String assetPeriodType) {
            this.code = code;
            this.assetPeriodType = assetPeriodType;
        }

        /**
         * 根据收费周期code查找周期类型
         * @param code 收费周期code
         * @return 周期类型
         */
        public static AssetPeriodEnumType fromCode(Byte code) {
            // A null code skips the loop and returns null. Otherwise getCode's Byte is unboxed and
            // compared numerically with code.byteValue(). For example, 2 matches CUSTOM and 4
            // falls through to null.
            if (code != null) for (AssetPeriodEnumType value : AssetPeriodEnumType.values()) {
                if (value.getCode() == code.byteValue()) {
                    return value;
                }
            }
            return null;
        }

        public String getAssetPeriodType() {
            return assetPeriodType;
        }

        public Byte getCode() {
            return code;
        }

        /**
         * These setters change a shared enum constant, so every user of that constant sees the new
         * value for the rest of the process.
         */
        public void setAssetPeriodType(String assetPeriodType) {
            this.assetPeriodType = assetPeriodType;
        }

        public void setCode(byte code) {
            this.code = code;
        }
    }
}
