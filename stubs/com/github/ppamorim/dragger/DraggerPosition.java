package com.github.ppamorim.dragger;

/**
 * Stand-in for Dragger's position enum (com.github.ppamorim:Dragger, not served): the side a
 * screen is dragged from, passed as the "drag_position" extra.
 */
public enum DraggerPosition {
    LEFT
}
