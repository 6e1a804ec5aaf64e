package com;

/** One styled span of a {@link TextStyleState}. */
public class TextStyleItem {
}
