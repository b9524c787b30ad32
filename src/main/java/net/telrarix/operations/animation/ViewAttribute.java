package net.telrarix.operations.animation;

/**
 * Names the view property that a ViewAttributeUpdater writes.
 */
public enum ViewAttribute {

    X, // X Position
    Y, // Y Position
    WIDTH, // View Width
    HEIGHT, // View Height
    APLHA // View Alpha Value

}
