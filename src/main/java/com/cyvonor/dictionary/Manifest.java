/*
 * Holds the name of the custom permission for receiving push message broadcasts.
 */
package com.cyvonor.dictionary;

public final class Manifest {

    public static final class permission {

        /**
         * 自定义接收广播权限
         */

        public static final String JPUSH_MESSAGE = "com.cyvonor.dictionary.permission.JPUSH_MESSAGE";
    }
}
