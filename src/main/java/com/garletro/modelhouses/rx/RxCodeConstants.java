/*
 * Holds two integer jump-type codes, 0 and 1.
 */
package com.garletro.modelhouses.rx;

public class RxCodeConstants {

    public static final int JUMP_TYPE = 0;

    public static final int JUMP_TYPE_TO_ONE = 1;
}
