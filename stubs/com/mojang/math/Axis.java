// Mojang stand-in: a rotation is its angle.
package com.mojang.math;

public enum Axis {
    XP, YP;

    /**
     * Returns the angle itself, unlike Minecraft, which returns a quaternion.
     */
    public float rotationDegrees(float degrees) { return degrees; }
}
