/*
 * Describes a dialer keyboard theme: a background resource, a call-button resource and a list of
 * per-key CharBean entries. A CharBean is built either from a resource id plus its character, or
 * from a character plus a name, a folder and a style background. Each key therefore carries one of
 * two sets of data, and readers must know which set was filled.
 */
package com.torteren.number.tracker.mobile.locator.callerid.bean;

import java.util.List;

public class KeyboardBean {
    private int background;
    private int callButtonResource;
    /**
     * The list is stored as passed, so later changes the caller makes to it show here too.
     */
    private List<CharBean> charBeanList;

    public KeyboardBean() {
    }

    public int getBackground() {
        return background;
    }

    public void setBackground(int background) {
        this.background = background;
    }

    public int getCallButtonResource() {
        return callButtonResource;
    }

    public void setCallButtonResource(int callButtonResource) {
        this.callButtonResource = callButtonResource;
    }

    public List<CharBean> getCharBeanList() {
        return charBeanList;
    }

    public void setCharBeanList(List<CharBean> charBeanList) {
        this.charBeanList = charBeanList;
    }

    /**
     * callButtonResource is not set here and stays 0 until setCallButtonResource is called.
     */
    public KeyboardBean(int background, List<CharBean> charBeanList) {
        this.background = background;
        this.charBeanList = charBeanList;
    }

    /**
     * One key of the keyboard. Which fields are filled depends on the constructor used.
     */
    public static class CharBean {
        private int resource;
        private String name;
        private int keyboardStyleBackground;
        private char character;
        private String folder;

        public CharBean() {
        }

        public String getFolder() {
            return folder;
        }

        public void setFolder(String folder) {
            this.folder = folder;
        }

        public int getKeyboardStyleBackground() {
            return keyboardStyleBackground;
        }

        public void setKeyboardStyleBackground(int keyboardStyleBackground) {
            this.keyboardStyleBackground = keyboardStyleBackground;
        }

        public char getCharacter() {
            return character;
        }

        public String getName() {
            return name;
        }

        public int getResource() {
            return resource;
        }

        public void setCharacter(char character) {
            this.character = character;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setResource(int resource) {
            this.resource = resource;
        }

        /**
         * Leaves name, folder and keyboardStyleBackground unset (null or 0).
         */
        public CharBean(int resource, char character) {
            this.resource = resource;
            this.character = character;
        }

        /**
         * Leaves resource at 0, so getResource on such a key returns 0.
         */
        public CharBean(char character, String name, String folder, int keyboardStyleBackground) {
            this.character = character;
            this.name = name;
            this.folder = folder;
            this.keyboardStyleBackground = keyboardStyleBackground;
        }
    }
}
