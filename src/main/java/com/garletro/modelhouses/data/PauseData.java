/*
 * Holds a single text flag, is_pause, with a getter and setter. There is no toString, so printing
 * one shows only the default object identity.
 */
package com.garletro.modelhouses.data;

import java.io.Serializable;

public class PauseData implements Serializable {
        private String is_pause;

    public String getIs_pause() {
        return is_pause;
    }

    public void setIs_pause(String is_pause) {
        this.is_pause = is_pause;
    }
}
