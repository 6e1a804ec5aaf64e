package com;

/**
 * A named entry of a composition, found by its name (see AnimationComposition.findCharacter).
 */
public class FontCharacter {
    public final String name;

    public FontCharacter(String name) {
        this.name = name;
    }
}
